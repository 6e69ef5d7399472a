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

/**
 * One random quote of a category ("fortune") from the quote service, whose base URL comes from
 * the "quote.url" system property. Returns null when the service has none.
 */
public class rQuote {

	private static final String ENCODING = "UTF-8";

	public static String translate(String category) throws Exception
	{
		String url = System.getProperty("quote.url", "http://localhost:8080")
				+ "/quote?category=" + URLEncoder.encode(category, ENCODING);
		HttpClient httpclient = new DefaultHttpClient();
		HttpResponse response = httpclient.execute(new HttpGet(url));
		if (response.getStatusLine().getStatusCode() != 200) {
			return null;
		}
		HttpEntity entity = response.getEntity();
		InputStream input = new BufferedHttpEntity(entity).getContent();
		StringBuilder result = new StringBuilder();
		BufferedReader reader = new BufferedReader(new InputStreamReader(input, ENCODING));
		String line;
		while ((line = reader.readLine()) != null) {
			result.append(line).append('\n');
		}
		input.close();
		return result.toString().trim();
	}
}
