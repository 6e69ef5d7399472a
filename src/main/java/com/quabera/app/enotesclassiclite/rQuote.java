package com.quabera.app.enotesclassiclite;

import java.net.URLEncoder;

/**
 * One random quote of a category ("fortune") from the quote service, whose base URL comes from
 * the "quote.url" system property. Returns null when the service has none.
 */
public class rQuote {

	public static String translate(String category) throws Exception
	{
		return Converter.get(System.getProperty("quote.url", "http://localhost:8080")
				+ "/quote?category=" + URLEncoder.encode(category, "UTF-8"));
	}
}
