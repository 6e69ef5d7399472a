/*
 * Searches a movie web service for a title and formats each hit as a block of labelled lines,
 * ending with a line of stars. retrieveTranslation appends the URL-encoded query to the base URL
 * from the "rottentomatoes.url" property plus the fixed path, buffers and reads the response, and
 * takes its "movies" array. Title, year, rating and runtime are required, and a missing one throws
 * and ends the whole call. The critics consensus and the four rating fields are each read in their
 * own try block, so a missing value leaves only its label. The client is shut down in finally.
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
import org.json.JSONObject;

public class rottenTomatoes {

	private static final String ENCODING = "UTF-8";

	// Appended to the base URL of the "rottentomatoes.url" system property.
	private static final String URL_STRING = "/api/public/v1.0/movies.json?apikey=YOUR_API_KEY&q=";
	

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
			
			url.append(System.getProperty("rottentomatoes.url", "http://api.rottentomatoes.com") + URL_STRING);
			// Form-encodes the query so spaces and symbols are kept, e.g. "star wars" becomes
			// "star+wars".
			humnReadUrlEncoded = URLEncoder.encode(text, ENCODING);
			url.append(humnReadUrlEncoded);
			url.toString();
			
			HttpGet httpRequest = new HttpGet(url.toString());
			HttpResponse response = (HttpResponse) httpclient.execute(httpRequest);
			HttpEntity entity = response.getEntity();
			BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
			InputStream input = bufHttpEntity.getContent();  
			String result = toString(input);
			JSONObject json = new JSONObject(result);
			// A response without a "movies" array throws JSONException to the caller.
			JSONArray venues = json.getJSONArray("movies");
			input.close();
			int vLength = venues.length();
			StringBuilder builder1 = new StringBuilder();
			
			// An empty "movies" array yields "".
			for (int i = 0; i < vLength; i++) {
				builder1.append("Title: ");
				builder1.append(venues.getJSONObject(i).getString("title").toString());
				builder1.append("\n");
				
				builder1.append("Year: ");
				builder1.append(venues.getJSONObject(i).getString("year").toString());
				builder1.append("\n");
								
				builder1.append("Rating: ");
				builder1.append(venues.getJSONObject(i).getString("mpaa_rating").toString());
				builder1.append("\n");
				
				builder1.append("Runtime: ");
				builder1.append(venues.getJSONObject(i).getString("runtime").toString());
				builder1.append("\n");
				
				
				builder1.append("Critics consensus: ");
				// Not every movie has a consensus; on failure the stack trace is printed and the
				// label stays with an empty value.
				try {
					
					builder1.append(venues.getJSONObject(i).getString("critics_consensus").toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				builder1.append("\n");
				
				
				builder1.append("Critics rating: ");
				try {
                    // Each of the four rating lines parses "ratings" again on its own, so a
                    // failure blanks only that one line.
                    JSONObject rating = new JSONObject(venues.getJSONObject(i).getString("ratings"));
                    builder1.append(rating.get("critics_rating"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
				builder1.append("\n");
			
				
				builder1.append("Critics score: ");
				try {
                    JSONObject rating = new JSONObject(venues.getJSONObject(i).getString("ratings"));
                    // get returns an Object, appended through its string form, so a numeric score
                    // prints as digits such as 91.
                    builder1.append(rating.get("critics_score"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
				builder1.append("\n");
				
				
				builder1.append("Audience rating: ");
				try {
                    JSONObject rating = new JSONObject(venues.getJSONObject(i).getString("ratings"));
                    builder1.append(rating.get("audience_rating"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
				builder1.append("\n");
								
				builder1.append("Audience score: ");
				try {
                    JSONObject rating = new JSONObject(venues.getJSONObject(i).getString("ratings"));
                    builder1.append(rating.get("audience_score"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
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
			// Runs whether parsing succeeded or threw.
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
