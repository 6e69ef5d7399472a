/*
 * Stand-in for the ads library's AdRequest and its Builder: a request that asks for nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
