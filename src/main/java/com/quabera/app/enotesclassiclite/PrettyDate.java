package com.quabera.app.enotesclassiclite;

import java.text.DateFormat;
import java.util.Date;

/**
 * A short description of a date relative to now, for list rows: "just now", "5 minutes ago",
 * "3 hours ago", "yesterday", "4 days ago", and the plain date for anything a week or more old
 * (or in the future).
 */
public class PrettyDate {

	private Date date;

	public PrettyDate(Date date) {
		this.date = date;
	}

	public String toString() {
		long diff = (System.currentTimeMillis() - date.getTime()) / 1000;
		if (diff < 0 || diff >= 7 * 86400) return DateFormat.getDateInstance().format(date);
		if (diff < 60) return "just now";
		if (diff < 3600) return plural(diff / 60, "minute");
		if (diff < 86400) return plural(diff / 3600, "hour");
		if (diff < 2 * 86400) return "yesterday";
		return plural(diff / 86400, "day");
	}

	private static String plural(long n, String unit) {
		return n + " " + unit + (n == 1 ? "" : "s") + " ago";
	}
}
