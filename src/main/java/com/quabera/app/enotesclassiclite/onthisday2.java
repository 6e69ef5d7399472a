/*
 * Fetches the raw wiki text of a page from the MediaWiki API and returns one randomly chosen entry
 * from its bulleted lists. retrieveTranslation buffers the response and shuts the HTTP client down
 * before parsing, then walks query, pages and revisions to the first revision's content. It drops
 * the text from the holidays heading on, splits the rest into list items, cleans each of link
 * brackets, and labels items under Births or Deaths with " born." or " died.". Items with a pipe
 * or editor notes become null and are removed. The remaining entries are shuffled and one is
 * picked at random.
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

public class onthisday2 {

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
		
		try
		{

			HttpGet httpRequest = new HttpGet(System.getProperty("wikipedia.url", "http://en.wikipedia.org") + URL_STRING + text);
			// The client is shut down right after buffering; BufferedHttpEntity keeps the body in
			// memory, so reading it after shutdown still works.
			HttpClient httpclient = new DefaultHttpClient();
			BufferedHttpEntity bufHttpEntity;
			try {
				HttpResponse response = (HttpResponse) httpclient.execute(httpRequest);
				HttpEntity entity = response.getEntity();
				bufHttpEntity = new BufferedHttpEntity(entity);
			} finally {
				httpclient.getConnectionManager().shutdown();
			}
			InputStream input = bufHttpEntity.getContent();  
			String result = toString(input);
			JSONObject json = new JSONObject(result);
			input.close();
			JSONObject query = new JSONObject(json.getString("query").toString());
			// Re-parses the nested object's JSON text; a missing key throws JSONException to the
			// caller.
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
			// If "pages" had no keys, j is still null and this throws NullPointerException.
			JSONArray contacts = j.getJSONArray("revisions");
			StringBuilder builder = new StringBuilder();
			
			String s = contacts.getString(0);
			String n = s.replaceAll("&ndash;"," - ");
			// Keeps the text before the holidays heading, or all of it when the heading is absent.
			String nn = n.split("==Holidays and observances==")[0];
			
			// Splits on the escaped "\n*" list item markers of the raw wiki text
			String[] splitArray = nn.split("\\\\n\\*");
			
			// Label for the current chunk: 0 plain, 1 born, 2 died.
			int status = 0;
			
			for (int x = 0; x <splitArray.length; x++) {
				
                String curr = splitArray[x];
                
                // status persists: chunks after Births get born, chunks after Deaths get died. A
                // heading ends the chunk before it, so it applies from the next chunk on, and the
                // entry is cut at its own line's end (an escaped "\n").
                int heading = curr.contains("==Births==") ? 1 : curr.contains("==Deaths==") ? 2 : status;
                // Cuts the chunk at its first literal "\n", e.g. "1990 - X\n==Births==" becomes
                // "1990 - X".
                curr = curr.split("\\\\n")[0];
                
                // Removes link brackets and collapses whitespace, e.g. "[[1969]] - [[Apollo 11]]
                // lands" becomes "1969 - Apollo 11 lands".
                String nCurr = curr.replaceAll("\\[\\[", "").replaceAll("\\]\\]", "").trim().replaceAll("\\s+"," ");

                // Piped links, templates and editor notes become null, and are left out of the
                // random pick below.
                if (nCurr.contains("|")) {
                	splitArray[x] = null;
                } else if (nCurr.contains("not add yourself") || nCurr.contains("Do not add your own name") || nCurr.contains("not add people")) {
                	splitArray[x] = null;
                } else {
                	
                	if (status==0) {
                		splitArray[x] = nCurr;
                		builder.append(splitArray[x]);
                		builder.append("\n");
                	}
                	
                	if (status==1) {
                		// The stored entry carries the suffix itself, so a pick from this section
                		// returns, for example, "1900 - X born.".
                		splitArray[x] = nCurr.concat(" born.");
                		builder.append(splitArray[x]).append(" born.");
                		builder.append("\n");
                    }
                	
                	if (status==2) {
                		splitArray[x] = nCurr.concat(" died.");
                		builder.append(splitArray[x]).append(" died.");
                		builder.append("\n");
                	}
                }
                status = heading;
			}
			
			long seed = System.nanoTime();
			ArrayList<String> fileList = new ArrayList<String>(Arrays.asList(splitArray));
			// Dropped chunks are not picked.
			fileList.removeAll(Collections.singleton(null));
			// The nanoTime seed gives a different order on each call.
			Collections.shuffle(fileList, new Random(seed));
			
			int svalue = 0;
			int evalue = fileList.size();
			int pickedNumber;
			Random rand = new Random();
			// Math.max keeps the bound at least 1 so nextInt accepts it; with 5 entries the index
			// is 0 to 4. With no entries left, the index is 0 and get throws
			// IndexOutOfBoundsException.
			pickedNumber = rand.nextInt(Math.max(evalue - svalue, 1)) + svalue;

			// Returns a single entry, not the whole list.
			return fileList.get(pickedNumber);
	
		}
		catch (Exception e)
		{
			// No finally is needed here because the client was already shut down after buffering.
			throw e;
		}
	}
	
	

	/**
	 * Reads line by line and appends '\n' after each line; a null stream gives "", and a read
	 * error is swallowed, returning the partial text.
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
