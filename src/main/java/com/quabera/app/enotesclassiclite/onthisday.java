/*
 * Fetches the raw wiki text of a page from the MediaWiki API and turns its bulleted entries into
 * plain text, one per line. retrieveTranslation builds the request from the "wikipedia.url"
 * property plus the given title, buffers the body, reads it through toString, then walks query,
 * pages and revisions to the first revision's content. Everything from the holidays heading on is
 * cut off, the rest is split into list items, and each item is cleaned of link brackets. Items
 * under Births or Deaths get " born." or " died." appended, while items with a pipe or editor
 * notes are skipped. The HTTP client is shut down in finally on success and on failure.
 */
package com.quabera.app.enotesclassiclite;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class onthisday {

	/**
	 * Charset used by toString to decode the response body.
	 */
	private static final String ENCODING = "UTF-8";

	// Appended to the base URL of the "wikipedia.url" system property.
	private static final String URL_STRING = "/w/api.php?format=json&action=query&rvprop=content&prop=revisions&titles=";
	

	/**
	 * The title is concatenated into the URL with no encoding, so it must already be URL-safe.
	 */
	public static String translate(String text) throws Exception
	{
		return retrieveTranslation(text);
	}

	private static String retrieveTranslation(String text) throws Exception
	{
		HttpClient httpclient = new DefaultHttpClient();
		try
		{
			// Falls back to the default host when the system property is unset.
			HttpGet httpRequest = new HttpGet(System.getProperty("wikipedia.url", "http://en.wikipedia.org") + URL_STRING + text);
			HttpResponse response = (HttpResponse) httpclient.execute(httpRequest);
			HttpEntity entity = response.getEntity();
			// Reads the whole entity into memory so its content can be read as a stream below.
			BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
			InputStream input = bufHttpEntity.getContent();  
			String result = toString(input);
			JSONObject json = new JSONObject(result);
			input.close();
			// Takes the nested object's JSON text and parses it again; a missing "query" or
			// "pages" key throws JSONException to the caller.
			JSONObject query = new JSONObject(json.getString("query").toString());
			JSONObject pages = new JSONObject(query.getString("pages").toString());
			Iterator i = pages.keys();
			JSONObject j = null;
			// Keeps the last page object of the response
			while (i.hasNext()) {
				try {
		            String key = i.next().toString();
		            j = pages.getJSONObject(key);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// If "pages" had no keys, j is still null here and this throws NullPointerException,
			// which reaches the caller.
			JSONArray contacts = j.getJSONArray("revisions");
			StringBuilder builder = new StringBuilder();
			
			// Only the first element of revisions is used; the splits below match literal
			// backslash-n sequences in this text, not real line breaks.
			String s = contacts.getString(0);
			String n = s.replaceAll("&ndash;"," - ");
			// Element 0 is the text before the holidays heading, or the whole text when the
			// heading is absent.
			String nn = n.split("==Holidays and observances==")[0];
			
			// Splits on the escaped "\n*" list item markers of the raw wiki text
			String[] splitArray = nn.split("\\\\n\\*");
			
			// Label for the current chunk: 0 plain, 1 born, 2 died.
			int status = 0;
			
			for (int x = 0; x <splitArray.length; x++) {
                String curr = splitArray[x];
                
                // status persists: every chunk after a Births heading is labelled born until a
                // Deaths heading switches it to died. A heading ends the chunk before it, so it
                // applies from the next chunk on, and the entry is cut at its own line's end (an
                // escaped "\n").
                int heading = curr.contains("==Births==") ? 1 : curr.contains("==Deaths==") ? 2 : status;
                // Keeps only the text before the first literal "\n", e.g. "1990 - X\n==Births=="
                // becomes "1990 - X".
                curr = curr.split("\\\\n")[0];
                
                // Removes link brackets and collapses whitespace, e.g. "[[1969]] - [[Apollo 11]]
                // lands" becomes "1969 - Apollo 11 lands".
                String nCurr = curr.replaceAll("\\[\\[", "").replaceAll("\\]\\]", "").trim().replaceAll("\\s+"," ");

                // Any pipe, as in a piped link or template, drops the whole entry from the output.
                if (nCurr.contains("|")) {
                	splitArray[x] = null;
                } else if (nCurr.contains("not add yourself") || nCurr.contains("Do not add your own name") || nCurr.contains("not add people")) {
                	splitArray[x] = null;
                } else {
                	
                	// Example: a chunk ending "\n==Births==" sets heading to 1, so the next chunk
                	// "1900 - X" is written as "1900 - X born.".
                	if (status==0) {
                		splitArray[x] = nCurr;
                		builder.append(splitArray[x]);
                		builder.append("\n");
                	}
                	
                	if (status==1) {
                		splitArray[x] = nCurr;
                		builder.append(splitArray[x]).append(" born.");
                		builder.append("\n");
                    }
                	
                	if (status==2) {
                		splitArray[x] = nCurr;
                		builder.append(splitArray[x]).append(" died.");
                		builder.append("\n");
                    }
                }
                status = heading;
            }
			
			long seed = System.nanoTime();
			ArrayList<String> fileList = new ArrayList<String>(Arrays.asList(splitArray));
			Collections.shuffle(fileList, new Random(seed));
			
			int svalue = 0;
			int evalue = fileList.size();
			Random rand = new Random();
			int randomIndex = rand.nextInt((evalue - svalue) + 1) + svalue;

			// Each kept entry ends with a newline; the string is empty if none were kept.
			return builder.toString();	
	
		}
		catch (Exception e)
		{
			// Rethrown unchanged; the finally block still shuts the client down.
			throw e;
		}
		finally
		{
			// Releases the connection manager's connections whether the request succeeded or
			// threw.
			httpclient.getConnectionManager().shutdown();
		}
	}

	/**
	 * Reads line by line and appends '\n' after each line, so non-empty output always ends in a
	 * newline. A null stream gives "", and a read error is swallowed, returning whatever was read
	 * so far.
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
