/*
 * Parses XML with SAX into a ColorDataSet of three-string records: title, userName, and a third
 * value taken from hex when selection is 0, or from imageUrl when selection is 1 or 2.
 * startElement and endElement switch flags for the element being read, and characters appends text
 * to the matching buffer. When text inside the third element brings its buffer to at least six
 * characters, the three buffers are stored in order through setExtractedString and emptied.
 * Closing the third element also empties them. startDocument replaces the data set, so
 * getParsedData should be read after parsing ends.
 */
package com.quabera.app.enotesclassiclite;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class getColors extends DefaultHandler {

	/**
	 * in_hex marks being inside the third element of a record: hex when selection is 0, imageUrl
	 * when it is 1 or 2.
	 */
	private boolean in_hex = false;
	private boolean in_title = false;
	private boolean in_username = false;
	/**
	 * These buffers keep text across characters calls until a full triple is stored or its third
	 * value's element ends.
	 */
	private StringBuilder title = new StringBuilder();
	private StringBuilder hex = new StringBuilder();
	private StringBuilder user = new StringBuilder();
	/**
	 * missingData blocks one store; it is set by an empty buffer or by a third value shorter than
	 * six characters, and cleared after every chunk of third-element text.
	 */
	private boolean missingData = false;
	private ColorDataSet myParsedExampleDataSet = new ColorDataSet();
	private int selection;

	/**
	 * selection picks the element read as the third value; any value other than 0, 1 or 2 matches
	 * no element in either branch, so no flag is set and nothing is stored.
	 */
	public getColors(int i) {
		selection = i;
	}

	public ColorDataSet getParsedData()
	{
		return this.myParsedExampleDataSet;
	}

	@Override
	public void startDocument() throws SAXException
	{
		// A fresh set is made for each parse, so reusing the handler drops earlier results.
		this.myParsedExampleDataSet = new ColorDataSet();
	}

	@Override
	public void endDocument() throws SAXException
	{
		// Nothing to do
	}

	/** Gets be called on opening tags like:
	 * <tag>
	 * Can provide attribute(s), when xml was like:
	 * <tag attribute="attributeValue">*/
	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		if (selection == 0) {
			if (localName.equals("title")) {
				this.in_title = true;
			}
			if (localName.equals("userName")) {
				this.in_username = true;
			}
			if (localName.equals("hex")) {
				this.in_hex = true;
			}
		}
		if (selection == 1 || selection == 2) {
			if (localName.equals("title")) {
				this.in_title = true;
			}
			if (localName.equals("userName")) {
				this.in_username = true;
			}
			if (localName.equals("imageUrl")) {
				this.in_hex = true;
			}
		}
	}

	/** Gets be called on closing tags like:
	 * </tag> */
	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		if (selection == 0) {
			if (localName.equals("title")) {
				this.in_title = false;
			}
			if (localName.equals("userName")) {
				this.in_username = false;
			}
			// Closing the third element ends a record, so any text left in the buffers, whether
			// stored or not, is cleared before the next record starts.
			if (localName.equals("hex")) {
				this.in_hex = false;
				title.replace(0, title.length(), "");
				user.replace(0, user.length(), "");
				hex.replace(0, hex.length(), "");
			}
		}
		if (selection == 1 || selection == 2) {
			if (localName.equals("title")) {
				this.in_title = false;
			}
			if (localName.equals("userName")) {
				this.in_username = false;
			}
			if (localName.equals("imageUrl")) {
				this.in_hex = false;
				title.replace(0, title.length(), "");
				user.replace(0, user.length(), "");
				hex.replace(0, hex.length(), "");
			}
		}
	}

	/** Gets be called on the following structure:
	 * <tag>characters</tag> */
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (selection == 0) {
			if (this.in_title) {
				this.title.append(ch, start, length);

				if (title.toString().equals("")) {
					missingData = true;
				}
			}

			if (this.in_username) {
				this.user.append(ch, start, length);

				if (user.toString().equals("")) {
					missingData = true;
				}
			}

			// Text can arrive over several characters calls, and a record is stored at the first
			// chunk that brings the third buffer to six or more characters. Example: FF00 then CC
			// gives length 4, not stored, then FF00CC with length 6, stored with the current title
			// and user.
			if (this.in_hex) {
				this.hex.append(ch, start, length);

				int len = hex.length();

				if (hex.toString().equals("") || len < 6) {
					missingData = true;
				}

				// Title and userName text must come before the third element in a record, since
				// the store happens here with whatever those buffers hold at that moment.
				if (missingData == false) {
					myParsedExampleDataSet.setExtractedString(title.toString());
					myParsedExampleDataSet.setExtractedString(user.toString());
					myParsedExampleDataSet.setExtractedString(hex.toString());

					// Buffers are emptied after a store, and also when the third value's element
					// ends, so text from a record that was not stored is dropped.
					title.replace(0, title.length(), "");
					user.replace(0, user.length(), "");
					hex.replace(0, hex.length(), "");
				}
				missingData = false;
			}
		}

		// Same steps as the branch above, with imageUrl feeding the third buffer.
		if (selection == 1 || selection == 2) {
			if (this.in_title) {
				this.title.append(ch, start, length);

				if (title.toString().equals("")) {
					missingData = true;
				}
			}

			if (this.in_username) {
				this.user.append(ch, start, length);

				if (user.toString().equals("")) {
					missingData = true;
				}
			}

			if (this.in_hex) {
				this.hex.append(ch, start, length);

				int len = hex.length();

				if (hex.toString().equals("") || len < 6) {
					missingData = true;
				}

				if (missingData == false) {
					myParsedExampleDataSet.setExtractedString(title.toString());
					myParsedExampleDataSet.setExtractedString(user.toString());
					myParsedExampleDataSet.setExtractedString(hex.toString());

					title.replace(0, title.length(), "");
					user.replace(0, user.length(), "");
					hex.replace(0, hex.length(), "");
				}
				missingData = false;
			}
		}
	}
}
