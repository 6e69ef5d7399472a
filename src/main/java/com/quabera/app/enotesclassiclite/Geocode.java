/*
 * Collects the text inside city, statecode and countrycode elements of an XML document and joins
 * it into one "city, state country" string. A SAX parser drives the callbacks: startDocument
 * resets the builders and the result object, and startElement and endElement switch one flag per
 * element name. characters appends text to every builder whose flag is on, and endDocument formats
 * the result. Read getParsedData after parsing ends; before that it returns an object whose string
 * is still null.
 */
package com.quabera.app.enotesclassiclite;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class Geocode extends DefaultHandler {
	/**
	 * Each flag is true only between the start and end tags of its element name; the three are
	 * independent, so text inside a nested match lands in several builders.
	 */
	private boolean in_outertag = false;
	private boolean in_innertag = false;
	private boolean in_mytag = false;
	/**
	 * Receives the final formatted string, while the other three builders each gather raw text for
	 * one element.
	 */
	private StringBuilder builder;
	private StringBuilder citybuilder;
	private StringBuilder statebuilder;
	private StringBuilder countrybuilder;

	private ParsedGeoDataSet myParsedExampleDataSet = new ParsedGeoDataSet();

	public ParsedGeoDataSet getParsedData() {
		return this.myParsedExampleDataSet;
	}

	@Override
	public void startDocument() throws SAXException {
		this.myParsedExampleDataSet = new ParsedGeoDataSet();
		this.builder = new StringBuilder();
		this.citybuilder = new StringBuilder();
		this.statebuilder = new StringBuilder();
		this.countrybuilder = new StringBuilder();
	}

	@Override
	public void endDocument() throws SAXException {
		String city = this.citybuilder.toString();
		String state = this.statebuilder.toString();
		String country = this.countrybuilder.toString();
		// For city Austin, statecode TX and countrycode US this gives "Austin, TX US"; a missing
		// element leaves its part empty, for example "Austin,  US".
		this.builder.append(city+", "+state+" "+country);
		this.myParsedExampleDataSet.setExtractedString(builder.toString());
	}

	@Override
	public void startElement(String namespaceURI, String localName,String qName, Attributes atts) throws SAXException {
		// Matching uses localName, which SAX fills in only when the parser does namespace
		// processing; without it localName can be empty and no flag is ever set.
		if (localName.equals("city")) {
			this.in_outertag = true;
		}else if (localName.equals("statecode")) {
			this.in_innertag = true;
		}else if (localName.equals("countrycode")) {
			this.in_mytag = true;
		}
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName)throws SAXException {
		if (localName.equals("city")) {
			this.in_outertag = false;
		}else if (localName.equals("statecode")) {
			this.in_innertag = false;
		}else if (localName.equals("countrycode")) {
			this.in_mytag = false;
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)throws SAXException {
		// SAX may split one element's text over several calls, hence appending rather than
		// assigning; repeated elements of the same name are concatenated as well. DefaultHandler's
		// characters does nothing, so the super calls have no effect.
		if (this.in_outertag) {
			super.characters(ch, start, length);
			this.citybuilder.append(ch, start, length);
		}
		if (this.in_innertag) {
			super.characters(ch, start, length);
			this.statebuilder.append(ch,start,length);
		}
		if (this.in_mytag) {
			super.characters(ch, start, length);
			this.countrybuilder.append(ch,start,length);
		}
	}

	/**
	 * Non-static inner class, so each instance belongs to a Geocode; the handler only sets
	 * extractedString, and toString returns it, which may be null.
	 */
	public class ParsedGeoDataSet {
		private String extractedString = null;
		private int extractedInt = 0;

		public String getExtractedString() {
			return extractedString;
		}

		public void setExtractedString(String extractedString) {
			this.extractedString = extractedString;
		}

		public int getExtractedInt() {
			return extractedInt;
		}

		public void setExtractedInt(int extractedInt) {
			this.extractedInt = extractedInt;
		}

		public String toString(){
			return this.extractedString;
		}
	}
}
