/*
 * Looks up a term in an online slang dictionary and formats each entry as Word, Definition and
 * Example lines, followed by a line of stars. retrieveTranslation appends the URL-encoded term to
 * the base URL from the "urbandictionary.url" property, rejects any status other than 200, then
 * buffers and reads the body and takes its "list" array. The HTTP client is shut down in finally
 * on every path.
 */
package com.quabera.app.enotesclassiclite;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class urbanDict {

	private static final String ENCODING = "UTF-8";

	// Appended to the base URL of the "urbandictionary.url" system property.
	private static final String URL_STRING = "/iphone/search/define?term=";

	public static String translate(String text) throws Exception
	{
		return retrieveTranslation(text);
	}

	private static String retrieveTranslation(String text) throws Exception
	{
		
		HttpClient httpclient = new DefaultHttpClient();
		try
		{
			StringBuilder url = new StringBuilder();
			String humnReadUrlEncoded;
			
			url.append(System.getProperty("urbandictionary.url", "http://www.urbandictionary.com") + URL_STRING);
			// Form-encodes the term, e.g. "no way" becomes "no+way".
			humnReadUrlEncoded = URLEncoder.encode(text, ENCODING);
			url.append(humnReadUrlEncoded);
			url.toString();
			
			HttpGet httpRequest = new HttpGet(url.toString());
			HttpResponse response = (HttpResponse) httpclient.execute(httpRequest);
			// Fails before the body is read, so an error page is never parsed as JSON; finally
			// still shuts the client down.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				throw new Exception("Unexpected HTTP status: " + response.getStatusLine());
			}
			HttpEntity entity = response.getEntity();
			BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
			InputStream input = bufHttpEntity.getContent();  
			String result = toString(input);
			JSONObject json = new JSONObject(result);
			// A body without a "list" array throws JSONException to the caller.
			JSONArray venues = json.getJSONArray("list");
			input.close();
			int vLength = venues.length();
			StringBuilder builder1 = new StringBuilder();
			// Every entry needs "word", "definition" and "example"; one missing key throws and
			// loses the whole result. An empty list yields "".
			for (int i = 0; i < vLength; i++) {
				builder1.append("Word: ");
				builder1.append(venues.getJSONObject(i).getString("word").toString());
				builder1.append("\n");
				
				builder1.append("Definition: ");
				builder1.append(venues.getJSONObject(i).getString("definition").toString());
				builder1.append("\n");
								
				builder1.append("Example: ");
				builder1.append(venues.getJSONObject(i).getString("example").toString());
				
				builder1.append("\n");
				builder1.append("*************");
				
				builder1.append("\n");
			}
	
			return builder1.toString();
		}
		catch (Exception ex)
		{
			throw ex;
		}
		finally
		{
			// Runs on every path, including the status-code exception.
			httpclient.getConnectionManager().shutdown();
		}
	}

	/**
	 * Reads line by line and appends '\n' after each line; a null stream gives "", and read errors
	 * are swallowed, returning the partial text.
	 */
	private static String toString(InputStream inputStream) throws Exception
	{
		String string = "";
		StringBuilder outputBuilder = new StringBuilder();
		if (inputStream != null)
		{
			try
			{
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, ENCODING));
				while (null != (string = reader.readLine()))
				{
					outputBuilder.append(string).append('\n');
				}
			}
			catch (Exception e)
			{
			}
		}
		return outputBuilder.toString();
	}
}
