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
 * Currency conversion for the unit converter: asks the currency service for an amount in one
 * currency expressed in another. The service's base URL comes from the "currency.url" system
 * property.
 */
public class Converter {

	private static final String ENCODING = "UTF-8";

	/**
	 * Returns the service's reply, e.g. {"to": "EUR", "rate": 0.92, "from": "USD", "v": 1.84}, whose
	 * last space-separated token is the converted amount; null when the service refuses the request.
	 */
	public static String translate(String amount, String from, String to) throws Exception
	{
		return get(System.getProperty("currency.url", "http://localhost:8080")
				+ "/currency?from=" + URLEncoder.encode(from, ENCODING) + "&to=" + URLEncoder.encode(to, ENCODING)
				+ "&q=" + URLEncoder.encode(amount, ENCODING));
	}

	/**
	 * The body of a GET, its lines joined by newlines and trimmed; null unless the status is 200.
	 * rQuote asks its service the same way.
	 */
	static String get(String url) throws Exception
	{
		HttpClient httpclient = new DefaultHttpClient();
		try {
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
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
	}
}
