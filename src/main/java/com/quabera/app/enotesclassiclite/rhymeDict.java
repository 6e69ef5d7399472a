/*
 * Looks up rhymes for a word from a rhyme web service and formats each result as a Word and
 * Syllables block, followed by a line of stars. retrieveTranslation URL-encodes the word, appends
 * it to the base URL from the "rhymebrain.url" property, buffers the response, reads it with
 * toString and parses it as a top-level JSON array. The HTTP client is shut down in finally
 * whether the lookup succeeds or throws.
 */
package com.quabera.app.enotesclassiclite;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;

public class rhymeDict {

	private static final String ENCODING = "UTF-8";

	// Appended to the base URL of the "rhymebrain.url" system property.
	private static final String URL_STRING = "/talk?function=getRhymes&word=";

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
			
			url.append(System.getProperty("rhymebrain.url", "http://rhymebrain.com") + URL_STRING);
			// Form-encodes the word so spaces and symbols survive in the query, e.g. "ice cream"
			// becomes "ice+cream".
			humnReadUrlEncoded = URLEncoder.encode(text, ENCODING);
			url.append(humnReadUrlEncoded);
			url.toString();
			
			HttpGet httpRequest = new HttpGet(url.toString());
			HttpResponse response = (HttpResponse) httpclient.execute(httpRequest);
			HttpEntity entity = response.getEntity();
			BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
			InputStream input = bufHttpEntity.getContent();  
			String result = toString(input);
			// The body must be a JSON array; anything else throws JSONException to the caller.
			JSONArray venues = new JSONArray(result);
			int vLength = venues.length();
			input.close();
			StringBuilder builder1 = new StringBuilder();
			
			// Every element needs "word" and "syllables"; one missing key throws and loses the
			// whole result. An empty array yields "".
			for (int i = 0; i < vLength; i++) {
				builder1.append("Word: ");
				builder1.append(venues.getJSONObject(i).getString("word").toString());
				builder1.append("\n");
				builder1.append("Syllables: ");
				builder1.append(venues.getJSONObject(i).getString("syllables").toString());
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
			// Runs on success and on failure, releasing the client's connections.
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
