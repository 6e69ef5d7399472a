/*
 * Checks PrettyDate's wording for dates set seconds, minutes, hours and days before now, and that
 * a date thirty days back falls to the locale's default date format.
 */
package com.quabera.app.enotesclassiclite;

import static org.junit.Assert.assertEquals;

import java.text.DateFormat;
import java.util.Date;

import org.junit.Test;

public class PrettyDateTest {

	/**
	 * Each offset sits a few seconds past a boundary, so the time passing while the test runs
	 * cannot push it into another unit.
	 */
	private static String ago(long seconds) {
		return new PrettyDate(new Date(System.currentTimeMillis() - seconds * 1000)).toString();
	}

	@Test
	public void describesTheDateRelativeToNow() {
		assertEquals("just now", ago(5));
		assertEquals("1 minute ago", ago(61));
		assertEquals("5 minutes ago", ago(5 * 60 + 3));
		assertEquals("3 hours ago", ago(3 * 3600 + 10));
		assertEquals("yesterday", ago(30 * 3600));
		assertEquals("3 days ago", ago(3 * 86400 + 10));
		Date old = new Date(System.currentTimeMillis() - 30L * 86400 * 1000);
		assertEquals(DateFormat.getDateInstance().format(old), new PrettyDate(old).toString());
	}
}
