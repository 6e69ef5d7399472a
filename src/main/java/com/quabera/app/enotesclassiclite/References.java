/*
 * Turns an XML response into one formatted text string by reacting to SAX parser callbacks, with
 * the element names it listens for chosen by the integer passed to the constructor. A parser
 * drives it in a fixed order. startDocument creates a fresh StringBuilder and result holder.
 * startElement appends labels or attribute values and raises boolean in-element flags. characters
 * appends element text while the matching flags are up, and endElement lowers flags and appends
 * newlines or dashed separators. endDocument copies the built text into the ParsedExampleDataSet,
 * which callers read through getParsedData after parsing finishes, and every selection branch
 * shares the same flags, counter and builder.
 */
package com.quabera.app.enotesclassiclite;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parse state lives in plain instance fields with no synchronisation, so an instance can serve one
 * parse at a time. startDocument resets only the builder and the result holder; the boolean flags
 * and the counter keep whatever values the previous parse left them with.
 */
public class References extends DefaultHandler {

	// ===========================================================
	// Fields
	// ===========================================================

	private boolean in_definition = false;
	/**
	 * Each flag is true only between an opening tag and its closing tag, and characters copies
	 * text only while a flag is up. Many flags are reused by several selections with meanings
	 * unrelated to their names, so a flag's meaning depends on the current selection. Read the
	 * startElement branch of a selection to see which tag raises which flag.
	 */
	private boolean in_summary = false;
	private boolean in_content = false;
	private boolean in_mytag = false;
	private boolean in_artist = false;

	private boolean in_term = false;
	private boolean in_category = false;
	private boolean in_postalcode = false;
	private boolean in_name = false;
	private boolean in_countrycode = false;
	private boolean in_lat = false;
	private boolean in_lng = false;
	private boolean in_adminName3 = false;
	private boolean in_adminName1 = false;
	private boolean in_adminName2 = false;
	private boolean in_outertag = false;
	private boolean in_city = false;
	private boolean in_state = false;
	private boolean in_day = false;
	private boolean in_high = false;
	private boolean in_low = false;
	private boolean in_overview = false;
	private boolean in_tagline = false;
	private boolean in_certification = false;
	private boolean in_released = false;
	private boolean in_runtime = false;
	private boolean in_budget = false;
	private boolean in_revenue = false;
	private boolean in_trailer = false;
	private boolean in_person = false;
	private boolean in_known_movies = false;
	private boolean in_birthday = false;
	private boolean in_birthplace = false;
	private boolean in_movie = false;
	private boolean in_symbol = false;
	private boolean in_company = false;
	private boolean in_exchange = false;
	private boolean in_open = false;
	private boolean in_last = false;
	private boolean in_change = false;
	private boolean in_volume = false;
	private boolean in_close = false;
	private boolean in_perc_change = false;
	private boolean in_timestamp = false;
	private boolean in_subject = false;
	private boolean in_chosenanswer = false;
	private boolean in_descriptor = false;
	private boolean in_bankholiday = false;
	private boolean in_datetype = false;
	private boolean in_date = false;

	/**
	 * Sequence number used only by selection 41: startElement prints it in the label of each text
	 * element and endElement adds one after that element closes. It starts at 1 and startDocument
	 * does not reset it, so a second parse with the same instance continues numbering from where
	 * the first stopped.
	 */
	private Integer count = 1;

	/**
	 * Result holder handed out by getParsedData. The initializer gives it a value before any
	 * parse, so a call made before endDocument gets a holder whose string is still null.
	 * startDocument replaces it, so a holder taken from an earlier parse keeps that parse's text.
	 */
	private ParsedExampleDataSet myParsedExampleDataSet = new ParsedExampleDataSet(); // used
	/**
	 * Picks the branch in every callback. Values with no branch in any callback, such as 1, 5, 6,
	 * 11, 46 or 52, match nothing, so the builder stays empty and the stored result is the empty
	 * string rather than null.
	 */
	private int selection; // used
	/**
	 * Collects all output text for one document. It is null until startDocument runs, so
	 * startElement, characters and endDocument depend on the parser calling startDocument first,
	 * which a SAX parser does at the start of each document.
	 */
	private StringBuilder builder;

	// ===========================================================
	// Constructor
	// ===========================================================

	public References(int inset) {

		// The value is stored as given and there is no setter, so it stays fixed for the life of
		// the handler; a different kind of response needs a new handler built with a different
		// value.
		selection = inset; // store which helper's tags are parsed

	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public ParsedExampleDataSet getParsedData() {

		// Returns the holder that endDocument fills, not a copy of its text, so the string is
		// complete only after the parser has reached the end of the document.
		return this.myParsedExampleDataSet; // return ParsedExampleDataSet
											// object

	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public void startDocument() throws SAXException { // start document section

		// Replacing the holder and the builder here makes each parse start from empty output and
		// leaves holders from earlier parses untouched.
		this.myParsedExampleDataSet = new ParsedExampleDataSet(); // init
																	// ParsedExample
																	// object

		builder = new StringBuilder(); // init StringBuilder

	}

	@Override
	public void endDocument() throws SAXException { // end document section

		// Stores the built text in the holder once, at the end of the document. A document in
		// which no element matched the selection stores an empty string here, not null.
		this.myParsedExampleDataSet.setExtractedString(builder.toString());

	}

	/**
	 * Called for each opening tag. Every selection block is tested with independent ifs, but only
	 * the block equal to selection can run. Tags are matched on localName with case-sensitive
	 * equals, so 'Description' and 'description' are different tags, and localName is filled in by
	 * namespace-aware SAX parsers. Each matched tag either appends a label and raises a flag so
	 * characters writes the text next, or reads an attribute and writes its value at once.
	 */
	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException { // start tag
																	// section
		// Tags vary depending on the requirements of individual API helpers.
		// Flags are shared between selections, so their names only fit some
		// of them.

		if (selection == 0) { // glossary
			// Glossary: each tag writes its label before its text arrives. For
			// <term>cat</term><definition>pet</definition><category>animals</category> the output
			// is 'Term: cat', 'Definition: pet' and 'Category: animals' on three lines, with a
			// blank line after the category line to separate entries.
			if (localName.equals("term")) {
				builder.append("Term: ");
				in_term = true;

			}
			if (localName.equals("definition")) {
				builder.append("Definition: ");
				in_definition = true;

			}
			if (localName.equals("category")) {
				builder.append("Category: ");
				in_category = true;

			}
		}
		if (selection == 2) { // Dictionary
			// Dictionary: no label; the text is written bare and endElement adds two newlines,
			// leaving a blank line between definitions.
			if (localName.equals("text")) {
				in_definition = true;
			}
		}
		if (selection == 3) { // Etymology
			// Etymology text is copied unchanged and endElement ends it with a single newline.
			if (localName.equals("etymology")) {
				in_definition = true;
			}
		}
		if (selection == 4) { // Dictionary text list
			if (localName.equals("text")) {

				// Dictionary list: ' - ' goes in front of each entry and characters ends it with a
				// newline, giving one dashed line per entry.
				builder.append(" - ");
				in_definition = true;
			}
		}
		if (selection == 7) { // postal codes
			// Postal codes (selection 53 is identical): these tags only raise flags. The labels
			// such as 'Postal Code: ' are written in characters rather than here, so a label is
			// written again for each chunk of text that arrives.
			if (localName.equals("postalcode")) {
				in_postalcode = true;
			}
			if (localName.equals("name")) {
				in_name = true;
			}
			if (localName.equals("countrycode")) {
				in_countrycode = true;
			}
			if (localName.equals("lat")) {
				in_lat = true;
			}
			if (localName.equals("lng")) {
				in_lng = true;
			}
			if (localName.equals("adminName1")) {
				in_adminName1 = true;
			}
			if (localName.equals("adminName2")) {
				in_adminName2 = true;
			}
			if (localName.equals("adminName3")) {
				in_adminName3 = true;
			}
		}
		if (selection == 8) { // questions and answers
			// The question reuses in_category and the answer in_definition; both texts are written
			// with no label and nothing between them, and endElement puts a dashed line after the
			// answer to close the pair.
			if (localName.equals("question")) {
				in_category = true;
			}
			if (localName.equals("answer")) {
				in_definition = true;
			}
		}
		if (selection == 9) { // example sentence
			// Example sentence: ' - ' goes in front here and endElement supplies the closing
			// newline.
			if (localName.equals("example")) {
				builder.append(" - ");
				in_definition = true;
			}
		}
		if (selection == 10) { // suggestions
			// Suggestion: ' - ' goes in front here and characters supplies the newline after the
			// text.
			if (localName.equals("suggestion")) {
				builder.append(" - ");
				in_definition = true;
			}
		}
		if (selection == 12) { // related words
			if (localName.equals("related")) { // add relationship type
				// The relationshipType attribute heads each group of related words, followed by a
				// colon and newline; a value of 'synonym' writes 'synonym:' on its own line. If
				// the attribute is absent, getValue returns null and string concatenation writes
				// 'null:'.
				String myLocalValue = atts.getValue("relationshipType");
				builder.append((myLocalValue + ":" + "\n"));
				in_definition = true;
			}
		}
		if (selection == 13) { // images
			// Images: this tag only raises a flag; characters follows each text with a comma,
			// giving a list such as 'a.jpg,b.jpg,' that ends with a trailing comma.
			if (localName.equals("image")) {
				in_mytag = true;
			}
		}
		if (selection == 14) { // Summary and description
			// Summary and description: a three-line asterisk banner goes in front of the summary
			// text. The summary text gets no newline of its own, so the content branch begins with
			// two newlines to leave a gap before its Description banner.
			if (localName.equals("summary")) {
				builder.append("*************");
				builder.append("\n");
				builder.append("** Summary **");
				builder.append("\n");
				builder.append("*************");
				builder.append("\n");
				in_summary = true;
			} else if (localName.equals("content")) {
				builder.append("\n");
				builder.append("\n");
				builder.append("**************");
				builder.append("\n");
				builder.append("** Description **");
				builder.append("\n");
				builder.append("**************");
				builder.append("\n");
				in_content = true;
			}
		}
		if (selection == 15) { // sizes
			// Sizes: same comma-separated output, with a trailing comma, as the images branch.
			if (localName.equals("size")) {
				in_mytag = true;
			}
		}
		if (selection == 16) { // names
			// Names: characters writes each name followed by a line of asterisks.
			if (localName.equals("name")) {
				in_artist = true;
			}
		}
		if (selection == 17) { // Summary and description
			// Same tags and the same banners as selection 14.
			if (localName.equals("summary")) {
				builder.append("*************");
				builder.append("\n");
				builder.append("** Summary **");
				builder.append("\n");
				builder.append("*************");
				builder.append("\n");
				in_summary = true;
			} else if (localName.equals("content")) {
				builder.append("\n");
				builder.append("\n");
				builder.append("**************");
				builder.append("\n");
				builder.append("** Description **");
				builder.append("\n");
				builder.append("**************");
				builder.append("\n");
				in_content = true;
			}
		}
		if (selection == 18 || selection == 28 || selection == 30) { // Weather
			// Weather (selections 18, 28 and 30): each value comes from the element's data
			// attribute and is written here at the opening tag. characters has no branch for these
			// selections, so element text is ignored and the flags raised in this block do not
			// change the output. A missing data attribute is written as 'null'.
			if (localName.equals("city")) {
				String mySymbol = atts.getValue("data");
				builder.append("City: " + mySymbol);
				builder.append("\n");
				in_symbol = true;
			}
			if (localName.equals("forecast_date")) {
				String mySymbol = atts.getValue("data");
				builder.append("Date: " + mySymbol);
				builder.append("\n");
				in_company = true;
			}
			if (localName.equals("condition")) {
				String mySymbol = atts.getValue("data");
				builder.append("Condition: " + mySymbol);
				builder.append("\n");
				in_high = true;
			}
			// Temperatures share one line: temp_f writes 'Temp. :70f/' with no newline, then
			// temp_c adds '21c' and the newline, giving 'Temp. :70f/21c'. The line comes out whole
			// only when temp_f arrives before temp_c.
			if (localName.equals("temp_f")) {
				String mySymbol = atts.getValue("data");
				builder.append("Temp. :" + mySymbol + "f/");
				in_low = true;
			}
			if (localName.equals("temp_c")) {
				String mySymbol = atts.getValue("data");
				builder.append(mySymbol + "c");
				builder.append("\n");
				in_open = true;
			}
			// Humidity and wind condition are written without a label, one value per line.
			if (localName.equals("humidity")) {
				String mySymbol = atts.getValue("data");
				builder.append(mySymbol);
				builder.append("\n");
				in_close = true;
			}
			if (localName.equals("wind_condition")) {
				String mySymbol = atts.getValue("data");
				builder.append(mySymbol);
				builder.append("\n");
				in_change = true;
			}
			// day_of_week, low and high write their lines straight from the attribute and raise no
			// flag.
			if (localName.equals("day_of_week")) {
				String mySymbol = atts.getValue("data");
				builder.append("Day of the week: "+ mySymbol);
				builder.append("\n");
			}
			if (localName.equals("low")) {
				String mySymbol = atts.getValue("data");
				builder.append("Temp. (low):" + mySymbol +  "f");
				builder.append("\n");
			}
			if (localName.equals("high")) {
				String mySymbol = atts.getValue("data");
				builder.append("Temp. (high):" + mySymbol + "f");
				builder.append("\n");
			}
		}
		if (selection == 19) { // Word details
			// Word details: each tag writes its label and raises its own flag, so characters adds
			// the text and a newline. The example text from <text> is followed by a short dashed
			// line that ends the entry.
			if (localName.equals("word")) {
				builder.append("Word: ");
				in_term = true;

			}
			if (localName.equals("partOfSpeech")) {
				builder.append("Part Of Speech: ");
				in_definition = true;

			}
			if (localName.equals("source")) {
				builder.append("Source: ");
				in_category = true;

			}
			if (localName.equals("text")) {
				builder.append("Example: ");
				in_company = true;

			}
		}
		if (selection == 20) { // Rhyming dictionary
			// Rhyming dictionary: the word and its rhymes each get a label and one line. The
			// else-if works because a tag name can match at most one of these strings.
			if (localName.equals("term")) {
				builder.append("Word: ");
				in_term = true;

			} else if (localName.equals("rhymes")) {
				builder.append("Rhyming words: ");
				in_mytag = true;
			}

		}
		if (selection == 21) { // Term explanations
			// Term explanations: characters adds a blank line after each explanation to separate
			// entries.
			if (localName.equals("term")) {
				builder.append("Term: ");
				in_term = true;

			} else if (localName.equals("explanation")) {
				builder.append("Explanation: ");
				in_mytag = true;
			}

		}
		if (selection == 22) { // id list
			// ID list: characters follows each id with a comma, giving output such as '12,34,'.
			if (localName.equals("id")) {
				in_term = true;

			}
		}
		if (selection == 23) { // id list
			// Same tag and the same comma-separated output as selection 22.
			if (localName.equals("id")) {
				in_term = true;

			}
		}
		if (selection == 24) { // Actor information
			// Actor information: the biography text gets an asterisk banner. known_movies,
			// birthday and birthplace only raise flags; their labels and dashed lines are written
			// in characters.
			if (localName.equals("biography")) {
				builder.append("*************");
				builder.append("\n");
				builder.append("** Biography **");
				builder.append("\n");
				builder.append("*************");
				builder.append("\n");
				in_overview = true;
			} else if (localName.equals("known_movies")) {
				in_known_movies = true;
			} else if (localName.equals("birthday")) {
				in_birthday = true;
			} else if (localName.equals("birthplace")) {
				in_birthplace = true;
			} else if (localName.equals("movie")) {
				in_movie = true;
				builder.append("----------------");
				builder.append("\n");
				String myMovieName = atts.getValue("name");
				builder.append("Film: " + myMovieName + "\n");

			}
		}
		if (selection == 25) { // Film information
			// Film information: the overview gets the Summary banner here, while each of the other
			// fields is labelled and framed in characters.
			if (localName.equals("overview")) {
				builder.append("*************");
				builder.append("\n");
				builder.append("** Summary **");
				builder.append("\n");
				builder.append("*************");
				builder.append("\n");
				in_overview = true;
			}
			if (localName.equals("tagline")) {

				in_tagline = true;
			}
			if (localName.equals("certification")) {
				in_certification = true;
			}
			if (localName.equals("released")) {
				in_released = true;
			}
			if (localName.equals("runtime")) {
				in_runtime = true;
			}
			if (localName.equals("budget")) {
				in_budget = true;
			}
			if (localName.equals("revenue")) {
				in_revenue = true;
			}
			if (localName.equals("trailer")) {
				in_trailer = true;
			}
			// Each cast member is built from the person element's name and character attributes as
			// 'Cast: <name> / Role: <character>' after a dashed line; an absent attribute appears
			// as 'null'.
			if (localName.equals("person")) {
				in_person = true;
				builder.append("----------------");
				builder.append("\n");
				String myPersonName = atts.getValue("name");
				String myPersonRole = atts.getValue("character");
				builder.append("Cast: " + myPersonName + " / " + "Role: "
						+ myPersonRole + "\n");
			}
		}
		if (selection == 26) { // Terms and descriptions
			// Terms and descriptions use capitalised tag names, so 'Text' and 'Description' match
			// only with exactly that case.
			if (localName.equals("Text")) {
				builder.append("Term: ");
				in_mytag = true;
			}
			if (localName.equals("Description")) {
				builder.append("Description: ");
				in_definition = true;
			}
		}
		if (selection == 27) { // Find location
			// Find location: all four fields come from attributes of a single location element,
			// one labelled line each; characters has no branch for this selection, so element text
			// is ignored.
			if (localName.equals("location")) {
				String name = atts.getValue("cityname");
				String area = atts.getValue("statename");
				String country = atts.getValue("countryname");
				String cityCode = atts.getValue("citycode");
				builder.append("City:" + name + "\n");
				builder.append("State:" + area + "\n");
				builder.append("Country:" + country + "\n");
				builder.append("Citycode:" + cityCode + "\n");
				// A comma follows each location's block, so consecutive locations are separated by
				// commas in the output.
				builder.append(",");

			}
		}
		if (selection == 29) { // Stock quotes
			// Stock quotes: as in the weather branches, every value is read from the data
			// attribute at the opening tag, and element text is ignored because characters has no
			// branch for this selection.
			if (localName.equals("symbol")) {
				String mySymbol = atts.getValue("data");
				builder.append("Symbol: " + mySymbol);
				builder.append("\n");
				in_symbol = true;
			}
			if (localName.equals("company")) {
				String mySymbol = atts.getValue("data");
				builder.append("Company: " + mySymbol);
				builder.append("\n");
				in_company = true;
			}
			// The exchange value is written on its own line without a label.
			if (localName.equals("exchange")) {
				String mySymbol = atts.getValue("data");
				builder.append(mySymbol);
				builder.append("\n");
				in_exchange = true;
			}
			if (localName.equals("high")) {
				String mySymbol = atts.getValue("data");
				builder.append("High: " + mySymbol);
				builder.append("\n");
				in_high = true;
			}
			if (localName.equals("low")) {
				String mySymbol = atts.getValue("data");
				builder.append("Low: " + mySymbol);
				builder.append("\n");
				in_low = true;
			}
			if (localName.equals("open")) {
				String mySymbol = atts.getValue("data");
				builder.append("Open: " + mySymbol);
				builder.append("\n");
				in_open = true;
			}
			if (localName.equals("y_close")) {
				String mySymbol = atts.getValue("data");
				builder.append("Prev. close: " + mySymbol);
				builder.append("\n");
				in_close = true;
			}
			if (localName.equals("change")) {
				String mySymbol = atts.getValue("data");
				builder.append("Change: " + mySymbol);
				builder.append("\n");
				in_change = true;
			}
			if (localName.equals("perc_change")) {
				String mySymbol = atts.getValue("data");
				builder.append("Percent change: " + mySymbol);
				builder.append("\n");
				in_perc_change = true;
			}
			if (localName.equals("trade_timestamp")) {
				String mySymbol = atts.getValue("data");
				builder.append("Updated: " + mySymbol);
				builder.append("\n");
				in_timestamp = true;
			}
		}
		if (selection == 31) { // Questions and best answers
			// Questions and best answers: labels are written here, text in characters and a
			// newline in endElement; the chosen answer closes each item with a dashed line.
			if (localName.equals("Subject")) {
				builder.append("Question: ");
				in_subject = true;
			}
			if (localName.equals("Content")) {
				builder.append("Description: ");
				in_content = true;
			}
			if (localName.equals("ChosenAnswer")) {
				builder.append("Best answer: ");
				in_chosenanswer = true;
			}
		}
		if (selection == 32) { // Holidays
			// Holidays: the holiday name and type reuse in_subject and in_content.
			if (localName.equals("Descriptor")) {
				builder.append("Holiday: ");
				in_subject = true;
			}
			if (localName.equals("HolidayType")) {
				builder.append("Type: ");
				in_content = true;
			}
			// HolidayType gets no newline, so the ', ' written here joins the date type onto the
			// type line: type 'National' and date type 'Fixed' give 'Type: National, Fixed'.
			if (localName.equals("DateType")) {
				builder.append(", ");
				in_datetype = true;
			}
			if (localName.equals("BankHoliday")) {
				builder.append("Bank holiday: ");
				in_bankholiday = true;
			}
			// Date is the last field of a holiday; endElement puts the dashed separator after it.
			if (localName.equals("Date")) {
				builder.append("Date: ");
				in_date = true;
			}
		}
		if (selection == 33) { // url
			// URL text is copied with no label and no separator.
			if (localName.equals("url")) {
				in_subject = true;
			}
		}
		if (selection == 34) { // Word, type and suggestions
			// Word, type and suggestions: the suggestions text gets no newline in characters;
			// endElement adds it together with a dashed line that closes the entry.
			if (localName.equals("string")) {
				builder.append("Word: ");
				in_overview = true;
			} else if (localName.equals("description")) {
				builder.append("Type: ");
				in_known_movies = true;
			} else if (localName.equals("suggestions")) {
				builder.append("Suggestions: ");
				in_birthday = true;
			}
		}
		if (selection == 35 || selection == 36) { // output text
			// Selections 35 and 36 share this branch and copy the output element's text unchanged.
			if (localName.equals("output")) {
				in_definition = true;
			}
		}
		if (selection == 37) { // Geo information
			// Geo information reuses the postal-code and film flags under new meanings;
			// countryCode, for example, raises in_postalcode and timezoneId raises in_countrycode.
			// Every label is written here and characters adds the text and a newline.
			if (localName.equals("countryCode")) {
				builder.append("Country code: ");
				in_postalcode = true;
			}
			if (localName.equals("countryName")) {
				builder.append("Country: ");
				in_name = true;
			}
			if (localName.equals("lat")) {
				builder.append("Latitude: ");
				in_lat = true;
			}
			if (localName.equals("lng")) {
				builder.append("Longitude: ");
				in_lng = true;
			}
			if (localName.equals("timezoneId")) {
				builder.append("Timezone ID: ");
				in_countrycode = true;
			}
			if (localName.equals("dstOffset")) {
				builder.append("DST offset: ");
				in_adminName1 = true;
			}
			if (localName.equals("gmtOffset")) {
				builder.append("GMT offset: ");
				in_adminName2 = true;
			}
			if (localName.equals("rawOffset")) {
				builder.append("Raw offset: ");
				in_adminName3 = true;
			}
			if (localName.equals("time")) {
				builder.append("Time: ");
				in_overview = true;
			}
			if (localName.equals("sunrise")) {
				builder.append("Sunrise: ");
				in_known_movies = true;
			}
			if (localName.equals("sunset")) {
				builder.append("Sunset: ");
				in_birthday = true;
			}
		}
		if (selection == 38) { // Whois record
			// Whois: the flag stays up until the WhoisRecord element closes, so text inside any
			// child elements is copied as well.
			if (localName.equals("WhoisRecord")) {
				in_definition = true;
			}
		}
		if (selection == 39) { // Message summary
			// Message summary text is copied bare and closed by a dashed line in endElement.
			if (localName.equals("msg-summary")) {
				in_definition = true;
			}
		}
		if (selection == 40) { // File url
			// File URL text is copied with no label or separator.
			if (localName.equals("fileUrl")) {
				in_definition = true;
			}
		}
		if (selection == 41) { // Syllable sequences
			// Each syllable sequence is numbered from count: with count at 1 the first reads
			// 'Syllable sequence 1: ', and endElement then raises count to 2 for the next one.
			if (localName.equals("text")) {
				final String countValue = count.toString();
				builder.append("Syllable sequence " + countValue + ": ");
				in_definition = true;
			}
		}
		if (selection == 42) { // Titles, summaries and features
			// Titles, summaries and features: each field gets a label; the feature closes a group
			// with a dashed line in endElement.
			if (localName.equals("title")) {
				builder.append("Title: ");
				in_definition = true;
			}
			if (localName.equals("summary")) {
				builder.append("Summary: ");
				in_summary = true;
			}
			if (localName.equals("feature")) {
				builder.append("Feature: ");
				in_category = true;
			}
		}
		if (selection == 43) { // Headwords
			// Headwords: ' - ' goes in front of each and endElement supplies the newline.
			if (localName.equals("headword")) {
				builder.append(" - ");
				in_definition = true;
			}
		}
		if (selection == 44 || selection == 45) { // Events
			// Events (selections 44 and 45): each field has its own flag and label, characters
			// adds the text and a newline, and the description closes an event with a dashed line.
			if (localName.equals("title")) {
				builder.append("Title: ");
				in_tagline = true;
			}
			if (localName.equals("artist")) {
				builder.append("Artist: ");
				in_certification = true;
			}
			if (localName.equals("headliner")) {
				builder.append("Headliner: ");
				in_released = true;
			}
			// A name element is labelled as the venue for these selections.
			if (localName.equals("name")) {
				builder.append("Venue: ");
				in_runtime = true;
			}
			if (localName.equals("city")) {
				builder.append("City: ");
				in_budget = true;
			}
			if (localName.equals("country")) {
				builder.append("Country: ");
				in_revenue = true;
			}
			if (localName.equals("street")) {
				builder.append("Street: ");
				in_trailer = true;
			}
			if (localName.equals("postalcode")) {
				builder.append("Postal code: ");
				in_person = true;
			}
			if (localName.equals("phonenumber")) {
				builder.append("Phone: ");
				in_definition = true;
			}
			if (localName.equals("startDate")) {
				builder.append("Date: ");
				in_category = true;
			}
			if (localName.equals("description")) {
				builder.append("Description: ");
				in_summary = true;
			}
		}
		if (selection == 47 || selection == 48) { // Address lookup
			// Address lookup: latitude, longitude, county and country get labels; line1 to line4
			// and postal are written bare, one per line.
			if (localName.equals("latitude")) {
				builder.append("Latitude: ");
				in_tagline = true;
			}
			if (localName.equals("longitude")) {
				builder.append("Longitude: ");
				in_certification = true;
			}
			if (localName.equals("line1")) {
				in_released = true;
			}
			if (localName.equals("line2")) {
				in_runtime = true;
			}
			if (localName.equals("line3")) {
				in_budget = true;
			}
			if (localName.equals("line4")) {
				in_revenue = true;
			}
			if (localName.equals("postal")) {
				in_trailer = true;
			}
			if (localName.equals("county")) {
				builder.append("County: ");
				in_person = true;
			}
			if (localName.equals("country")) {
				builder.append("Country: ");
				in_definition = true;
			}
		}
		if (selection == 49 || selection == 50 || selection == 51) { // Nearby places
			// Nearby places (selections 49, 50 and 51): five labelled lines per place, with no
			// separator line between places.
			if (localName.equals("name")) {
				builder.append("Name: ");
				in_tagline = true;
			}
			if (localName.equals("lat")) {
				builder.append("Latitude: ");
				in_certification = true;
			}
			if (localName.equals("lng")) {
				builder.append("Longitude: ");
				in_released = true;
			}
			if (localName.equals("countryName")) {
				builder.append("Country: ");
				in_runtime = true;
			}
			if (localName.equals("distance")) {
				builder.append("Distance: ");
				in_budget = true;
			}
		}
		if (selection == 53) { // Postal codes
			// Same tags and the same labelled output as selection 7.
			if (localName.equals("postalcode")) {
				in_postalcode = true;
			}
			if (localName.equals("name")) {
				in_name = true;
			}
			if (localName.equals("countrycode")) {
				in_countrycode = true;
			}
			if (localName.equals("lat")) {
				in_lat = true;
			}
			if (localName.equals("lng")) {
				in_lng = true;
			}
			if (localName.equals("adminName1")) {
				in_adminName1 = true;
			}
			if (localName.equals("adminName2")) {
				in_adminName2 = true;
			}
			if (localName.equals("adminName3")) {
				in_adminName3 = true;
			}
		}
		if (selection == 56) { // Grams
			// Grams: each of the two grams gets a label; gram2 ends each pair with a short dashed
			// line in endElement.
			if (localName.equals("gram1")) {
				builder.append("Gram 1: ");
				in_category = true;
			}
			if (localName.equals("gram2")) {
				builder.append("Gram 2: ");
				in_definition = true;
			}
		}
		if (selection == 57) { // Area code
			// Area code: the area code, state and current time each get a label; current_time
			// closes an entry with a short dashed line in characters.
			if (localName.equals("area_code")) {
				builder.append("Area code: ");
				in_term = true;
			}
			if (localName.equals("state")) {
				builder.append("State: ");
				in_definition = true;
			}
			if (localName.equals("time zone")) {
				builder.append("Timezone: ");
				in_company = true;
			}
			if (localName.equals("current_time")) {
				builder.append("Current time: ");
				in_category = true;
			}
		}
		if (selection == 58) { // Hex colour
			// Hex colour: characters follows each value with a comma, giving a comma-separated
			// list with a trailing comma.
			if (localName.equals("hex")) {
				in_definition = true;
			}
		}
		if (selection == 59) { // Country information
			// Country information: ten labelled fields reuse ten flags, continentName raising
			// in_countrycode, capital raising in_postalcode and so on down to south raising
			// in_definition.
			if (localName.equals("continentName")) {
				builder.append("Continent: ");
				in_countrycode = true;
			}
			if (localName.equals("capital")) {
				builder.append("Capital: ");
				in_postalcode = true;
			}
			if (localName.equals("areaInSqKm")) {
				builder.append("Area (Sq Km): ");
				in_name = true;
			}
			if (localName.equals("population")) {
				builder.append("Population: ");
				in_lat = true;
			}
			if (localName.equals("currencyCode")) {
				builder.append("Currency: ");
				in_lng = true;
			}
			if (localName.equals("languages")) {
				builder.append("Languages: ");
				in_adminName1 = true;
			}
			if (localName.equals("west")) {
				builder.append("West: ");
				in_adminName2 = true;
			}
			if (localName.equals("north")) {
				builder.append("North: ");
				in_adminName3 = true;
			}
			if (localName.equals("east")) {
				builder.append("East: ");
				in_term = true;
			}
			if (localName.equals("south")) {
				builder.append("South: ");
				in_definition = true;
			}
		}
		if (selection == 60) { // Postal lookup
			// Postal lookup: countryCode and countryName are labelled; the admin codes, admin
			// names, city and name are written bare, one per line.
			if (localName.equals("countryCode")) {
				builder.append("Country code: ");
				in_countrycode = true;
			}
			if (localName.equals("countryName")) {
				builder.append("Country: ");
				in_postalcode = true;
			}
			if (localName.equals("adminCode1")) {
				in_name = true;
			}
			if (localName.equals("adminName1")) {
				in_lat = true;
			}
			if (localName.equals("adminCode2")) {
				in_lng = true;
			}
			if (localName.equals("adminName2")) {
				in_adminName1 = true;
			}
			if (localName.equals("city")) {
				in_adminName2 = true;
			}
			if (localName.equals("name")) {
				in_adminName3 = true;
			}
		}
		if (selection == 61) { // Elevation by Lat / Long
			// Elevation: the else-if chain writes the elevation, latitude or longitude label for
			// whichever tag opened.
			if (localName.equals("astergdem")) {
				builder.append("Elevation (meters): ");
				in_overview = true;
			} else if (localName.equals("lat")) {
				builder.append("Latitude: ");
				in_known_movies = true;
			} else if (localName.equals("lng")) {
				builder.append("Longitude: ");
				in_birthday = true;
			}
		}
		if (selection == 62) { // Recipe ids
			// Recipe ids: the flag lets characters copy each id with nothing after it.
			if (localName.equals("RecipeID")) {
				in_overview = true;
			}
		}
		if (selection == 63) { // Recipe details
			// Recipe details: RecipeName and Description have no label, and each ingredient name
			// starts with '- '.
			if (localName.equals("RecipeName")) {
				in_countrycode = true;
			}
			if (localName.equals("NumberOfServings")) {
				builder.append("Servings: ");
				in_postalcode = true;
			}
			if (localName.equals("AvgRating")) {
				builder.append("Average Rating: ");
				in_name = true;
			}
			if (localName.equals("IngredientName")) {
				builder.append("- ");
				in_lat = true;
			}
			if (localName.equals("QuantityNum")) {
				builder.append("Quantity: ");
				in_lng = true;
			}
			if (localName.equals("PostPreparation")) {
				builder.append("Preparation: ");
				in_adminName1 = true;
			}
			if (localName.equals("Description")) {
				in_adminName2 = true;
			}

		}

	}

	/**
	 * Called for each closing tag with the same selection blocks as startElement. Lowering a flag
	 * here stops characters from copying text that follows the element, including whitespace
	 * between tags. Several blocks also append the newline or dashed line that ends a field or a
	 * whole record.
	 */
	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException { // end tag section

		// Same selections as for the start tag
		if (selection == 0) { // glossary
			// Glossary closes need no output because characters already ends each field with
			// newlines.
			if (localName.equals("term")) {
				in_term = false;

			}
			if (localName.equals("definition")) {
				in_definition = false;

			}
			if (localName.equals("category")) {
				in_category = false;

			}
		}
		if (selection == 2) { // Dictionary
			if (localName.equals("text")) {
				// Two newlines after each dictionary entry leave a blank line between entries;
				// because they come here rather than from characters, text split into several
				// chunks still stays on one line.
				in_definition = false;
				builder.append("\n");
				builder.append("\n");
			}
		}
		if (selection == 3) { // Etymology
			if (localName.equals("etymology")) {
				builder.append("\n");
				in_definition = false;
			}
		}
		if (selection == 4) { // Dictionary text list
			if (localName.equals("text")) {

				in_definition = false;
			}
		}
		if (selection == 7) { // postal codes
			if (localName.equals("postalcode")) {
				in_postalcode = false;
			}
			if (localName.equals("name")) {
				in_name = false;
			}
			if (localName.equals("countrycode")) {
				in_countrycode = false;
			}
			if (localName.equals("lat")) {
				in_lat = false;
			}
			if (localName.equals("lng")) {
				in_lng = false;
			}
			if (localName.equals("adminName1")) {
				in_adminName1 = false;
			}
			if (localName.equals("adminName2")) {
				in_adminName2 = false;
			}
			if (localName.equals("adminName3")) {
				// adminName3 is taken as the last field of each postal code record, so the dashed
				// separator between records goes here.
				builder.append("\n");
				builder.append("----------------");
				builder.append("\n");
				in_adminName3 = false;
			}
		}
		if (selection == 8) { // questions and answers
			if (localName.equals("question")) {
				in_category = false;
			}
			if (localName.equals("answer")) {
				builder.append("----------------");
				builder.append("\n");
				in_definition = false;
			}
		}
		if (selection == 9) { // example sentence
			if (localName.equals("example")) {
				// The newline that ends each example sentence is written here, once per element.
				builder.append("\n");
				in_definition = false;
			}
		}
		if (selection == 10) { // suggestions
			if (localName.equals("suggestion")) {

				in_definition = false;
			}
		}
		if (selection == 12) { // related words
			if (localName.equals("related")) {

				in_definition = false;
				// characters already ends the related words with a newline, so this extra newline
				// leaves a blank line after each relationship group.
				builder.append("\n");
			}
		}
		if (selection == 13) { // images
			if (localName.equals("image")) {
				in_mytag = false;
			}
		}
		if (selection == 14) { // Summary and description
			if (localName.equals("summary")) {
				in_summary = false;
			}
			if (localName.equals("content")) {
				in_content = false;
			}
		}
		if (selection == 15) { // sizes
			if (localName.equals("size")) {
				in_mytag = false;
			}
		}
		if (selection == 16) { // names
			if (localName.equals("name")) {
				in_artist = false;
			}
		}
		if (selection == 17) { // Summary and description
			if (localName.equals("summary")) {
				in_summary = false;
			}
			if (localName.equals("content")) {
				in_content = false;
			}
		}
		if (selection == 18 || selection == 28 || selection == 30) { // Weather
			if (localName.equals("city")) {
				// Only the city flag is lowered here; the other weather flags stay up, and since
				// characters has no weather branch they change no output.
				in_symbol = false;
			}
		}
		if (selection == 19) { // Word details
			if (localName.equals("word")) {
				in_term = false;

			}
			if (localName.equals("partOfSpeech")) {
				in_definition = false;

			}
			if (localName.equals("source")) {
				in_category = false;

			}
			if (localName.equals("text")) {
				in_company = false;

			}

		}
		if (selection == 20) { // Rhyming dictionary
			if (localName.equals("term")) {
				in_term = false;

			} else if (localName.equals("rhymes")) {
				in_mytag = false;
			}

		}
		if (selection == 21) { // Term explanations
			if (localName.equals("term")) {
				in_term = false;

			} else if (localName.equals("explanation")) {
				in_mytag = false;
			}

		}
		if (selection == 22) { // id list
			if (localName.equals("id")) {
				in_term = false;

			}
		}
		if (selection == 23) { // id list
			if (localName.equals("id")) {
				in_term = false;

			}
		}
		if (selection == 24) { // Actor information
			if (localName.equals("biography")) {
				in_overview = false;
			} else if (localName.equals("known_movies")) {
				in_known_movies = false;
			} else if (localName.equals("birthday")) {
				in_birthday = false;
			} else if (localName.equals("birthplace")) {
				in_birthplace = false;
			}
		}
		if (selection == 25) { // Film information
			if (localName.equals("overview")) {
				in_overview = false;
			}
			if (localName.equals("tagline")) {

				in_tagline = false;
			}
			if (localName.equals("certification")) {
				in_certification = false;
			}
			if (localName.equals("released")) {
				in_released = false;
			}
			if (localName.equals("runtime")) {
				in_runtime = false;
			}
			if (localName.equals("budget")) {
				in_budget = false;
			}
			if (localName.equals("revenue")) {
				in_revenue = false;
			}
			if (localName.equals("trailer")) {
				in_trailer = false;
			}
		}
		if (selection == 26) { // Terms and descriptions
			if (localName.equals("Text")) {
				// A newline ends the term line; the description ends with a newline and a dashed
				// line that close the entry.
				builder.append("\n");
				in_mytag = false;
			}
			if (localName.equals("Description")) {
				builder.append("\n");
				builder.append("----------------");
				builder.append("\n");
				in_definition = false;
			}
		}
		if (selection == 27) { // Find location
			if (localName.equals("location")) {

			}
		}
		if (selection == 29) { // Stock quotes
			if (localName.equals("symbol")) {
				in_symbol = false;
			}
		}
		if (selection == 31) { // Questions and best answers
			if (localName.equals("Subject")) {
				// Each question and description ends its line here; the chosen answer also gets
				// the dashed line that closes the item.
				builder.append("\n");
				in_subject = false;
			}
			if (localName.equals("Content")) {
				builder.append("\n");
				in_content = false;
			}
			if (localName.equals("ChosenAnswer")) {
				builder.append("\n");
				builder.append("----------------");
				builder.append("\n");
				in_chosenanswer = false;
			}
		}
		if (selection == 32) { // Holidays
			if (localName.equals("Descriptor")) {
				// Descriptor ends its line here; HolidayType gets no newline, so the DateType text
				// continues the type line.
				builder.append("\n");
				in_subject = false;
			}
			if (localName.equals("HolidayType")) {

				in_content = false;
			}
			if (localName.equals("DateType")) {
				builder.append("\n");
				in_datetype = false;
			}
			if (localName.equals("BankHoliday")) {
				builder.append("\n");
				in_bankholiday = false;
			}
			if (localName.equals("Date")) {
				builder.append("\n");
				builder.append("----------------");
				builder.append("\n");
				in_date = false;
			}
		}
		if (selection == 33) { // url
			if (localName.equals("url")) {
				in_subject = false;
			}
		}
		if (selection == 34) { // Word, type and suggestions
			if (localName.equals("string")) {
				in_overview = false;
			} else if (localName.equals("description")) {
				in_known_movies = false;
			} else if (localName.equals("suggestions")) {
				// The suggestions text gets its newline here, followed by the dashed line that
				// closes the entry for selection 34.
				builder.append("\n");
				builder.append("----------------");
				builder.append("\n");
				in_birthday = false;
			}
		}
		if (selection == 35 || selection == 36) { // output text
			if (localName.equals("output")) {
				in_definition = false;
			}
		}
		if (selection == 37) { // Geo information
			if (localName.equals("countryCode")) {
				in_postalcode = false;
			}
			if (localName.equals("countryName")) {
				in_name = false;
			}
			if (localName.equals("lat")) {
				in_lat = false;
			}
			if (localName.equals("lng")) {
				in_lng = false;
			}
			if (localName.equals("timezoneId")) {
				in_countrycode = false;
			}
			if (localName.equals("dstOffset")) {
				in_adminName1 = false;
			}
			if (localName.equals("gmtOffset")) {
				in_adminName2 = false;
			}
			if (localName.equals("rawOffset")) {
				in_adminName3 = false;
			}
			if (localName.equals("time")) {
				in_overview = false;
			}
			if (localName.equals("sunrise")) {
				in_known_movies = false;
			}
			if (localName.equals("sunset")) {
				in_birthday = false;
			}
		}
		if (selection == 38) { // Whois record
			if (localName.equals("WhoisRecord")) {
				in_definition = false;
			}
		}
		if (selection == 39) { // Message summary
			if (localName.equals("msg-summary")) {
				// The dashed line after the message summary is the only separator between
				// summaries.
				builder.append("\n");
				builder.append("----------------");
				builder.append("\n");
				in_definition = false;
			}
		}
		if (selection == 40) { // File url
			if (localName.equals("fileUrl")) {
				in_definition = false;
			}
		}
		if (selection == 41) { // Syllable sequences
			if (localName.equals("text")) {
				// count advances after each text element closes, so the next sequence gets the
				// next number.
				count++;
				in_definition = false;
			}
		}
		if (selection == 42) { // Titles, summaries and features
			if (localName.equals("title")) {
				// characters already ends the text with a newline, so this extra newline leaves a
				// blank line after each title and summary; the feature adds the dashed line that
				// closes a group.
				builder.append("\n");
				in_definition = false;
			}
			if (localName.equals("summary")) {
				builder.append("\n");
				in_summary = false;
			}
			if (localName.equals("feature")) {
				builder.append("\n");
				builder.append("----------------");
				builder.append("\n");
				in_category = false;
			}
		}
		if (selection == 43) { // Headwords
			if (localName.equals("headword")) {
				// The headword's newline comes from here because characters writes the text
				// without one.
				builder.append("\n");
				in_definition = false;
			}
		}
		if (selection == 44 || selection == 45) { // Events
			if (localName.equals("title")) {
				in_tagline = false;
			}
			if (localName.equals("artist")) {
				in_certification = false;
			}
			if (localName.equals("headliner")) {
				in_released = false;
			}
			if (localName.equals("name")) {
				in_runtime = false;
			}
			if (localName.equals("city")) {
				in_budget = false;
			}
			if (localName.equals("country")) {
				in_revenue = false;
			}
			if (localName.equals("street")) {
				in_trailer = false;
			}
			if (localName.equals("postalcode")) {
				in_person = false;
			}
			if (localName.equals("phonenumber")) {
				in_definition = false;
			}
			if (localName.equals("startDate")) {
				in_category = false;
			}
			if (localName.equals("description")) {
				// The description is taken as the last field of an event, so the dashed separator
				// between events is written here.
				builder.append("\n");
				builder.append("----------------");
				builder.append("\n");
				in_summary = false;
			}
		}
		if (selection == 47 || selection == 48) { // Address lookup
			if (localName.equals("latitude")) {
				in_tagline = false;
			}
			if (localName.equals("longitude")) {
				in_certification = false;
			}
			if (localName.equals("line1")) {
				in_released = false;
			}
			if (localName.equals("line2")) {
				in_runtime = false;
			}
			if (localName.equals("line3")) {
				in_budget = false;
			}
			if (localName.equals("line4")) {
				in_revenue = false;
			}
			if (localName.equals("postal")) {
				in_trailer = false;
			}
			if (localName.equals("county")) {
				in_person = false;
			}
			if (localName.equals("country")) {
				in_definition = false;
			}
		}
		if (selection == 49 || selection == 50 || selection == 51) { // Nearby
																		// places
			if (localName.equals("name")) {
				// Only flags are lowered for nearby places; each field's newline was already
				// written in characters.
				in_tagline = false;
			}
			if (localName.equals("lat")) {
				in_certification = false;
			}
			if (localName.equals("lng")) {
				in_released = false;
			}
			if (localName.equals("countryName")) {
				in_runtime = false;
			}
			if (localName.equals("distance")) {
				in_budget = false;
			}
		}
		if (selection == 53) { // Postal codes
			if (localName.equals("postalcode")) {
				in_postalcode = false;
			}
			if (localName.equals("name")) {
				in_name = false;
			}
			if (localName.equals("countrycode")) {
				in_countrycode = false;
			}
			if (localName.equals("lat")) {
				in_lat = false;
			}
			if (localName.equals("lng")) {
				in_lng = false;
			}
			if (localName.equals("adminName1")) {
				in_adminName1 = false;
			}
			if (localName.equals("adminName2")) {
				in_adminName2 = false;
			}
			if (localName.equals("adminName3")) {
				// Same record separator as selection 7, written after adminName3.
				builder.append("\n");
				builder.append("----------------");
				builder.append("\n");
				in_adminName3 = false;
			}
		}
		if (selection == 56) { // Grams
			if (localName.equals("gram1")) {
				in_category = false;
			}
			if (localName.equals("gram2")) {
				// The short dashed line after gram2 closes each gram pair.
				builder.append("-----");
				builder.append("\n");
				in_definition = false;
			}
		}
		if (selection == 57) { // Area code
			if (localName.equals("area_code")) {
				in_term = false;
			}
			if (localName.equals("state")) {
				in_definition = false;
			}
			if (localName.equals("time zone")) {
				in_company = false;
			}
			if (localName.equals("current_time")) {
				in_category = false;
			}
		}
		if (selection == 58) { // Hex colour
			if (localName.equals("hex")) {
				in_definition = false;
			}
		}
		if (selection == 59) { // Country information
			// Country information writes no separators on close; each field's newline comes from
			// characters.
			if (localName.equals("continentName")) {
				in_countrycode = false;
			}
			if (localName.equals("capital")) {
				in_postalcode = false;
			}
			if (localName.equals("areaInSqKm")) {
				in_name = false;
			}
			if (localName.equals("population")) {
				in_lat = false;
			}
			if (localName.equals("currencyCode")) {
				in_lng = false;
			}
			if (localName.equals("languages")) {
				in_adminName1 = false;
			}
			if (localName.equals("west")) {
				in_adminName2 = false;
			}
			if (localName.equals("north")) {
				in_adminName3 = false;
			}
			if (localName.equals("east")) {
				in_term = false;
			}
			if (localName.equals("south")) {
				in_definition = false;
			}
		}
		if (selection == 60) { // Postal lookup
			if (localName.equals("countryCode")) {
				in_countrycode = false;
			}
			if (localName.equals("countryName")) {
				in_postalcode = false;
			}
			if (localName.equals("adminCode1")) {
				in_name = false;
			}
			if (localName.equals("adminName1")) {
				in_lat = false;
			}
			if (localName.equals("adminCode2")) {
				in_lng = false;
			}
			if (localName.equals("adminName2")) {
				in_adminName1 = false;
			}
			if (localName.equals("city")) {
				in_adminName2 = false;
			}
			if (localName.equals("name")) {
				in_adminName3 = false;
			}
		}
		if (selection == 61) { // Elevation by Lat / Long
			if (localName.equals("astergdem")) {
				in_overview = false;
			} else if (localName.equals("lat")) {
				in_known_movies = false;
			} else if (localName.equals("lng")) {
				in_birthday = false;
			}
		}
		if (selection == 62) { // Recipe ids
			if (localName.equals("RecipeID")) {
				in_overview = false;
			}
		}
		if (selection == 63) { // Recipe details
			if (localName.equals("RecipeName")) {
				in_countrycode = false;
			}
			if (localName.equals("NumberOfServings")) {
				in_postalcode = false;
			}
			if (localName.equals("AvgRating")) {
				in_name = false;
			}
			if (localName.equals("IngredientName")) {
				in_lat = false;
			}
			if (localName.equals("QuantityNum")) {
				in_lng = false;
			}
			if (localName.equals("PostPreparation")) {
				in_adminName1 = false;
			}
			if (localName.equals("Description")) {
				in_adminName2 = false;
			}

		}

	}

	/**
	 * Receives element text, which a SAX parser may split over several calls for one element. Each
	 * matching block appends the chunk and, in many blocks, a suffix, so split text gets a suffix
	 * after every chunk, and for selections 7, 24, 25 and 53 a label as well. Text is copied only
	 * while a flag raised by startElement is up; when two flags of a block are up at once, the
	 * same chunk is appended once for each.
	 */
	@Override
	public void characters(char ch[], int start, int length)
			throws SAXException { // start characters section

		// Same selections as for the start and end tag sections
		if (selection == 0) { // glossary

			if (in_term) {

				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_definition) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_category) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
				builder.append("\n");
			}
		}
		if (selection == 2) { // Dictionary
			// No newline here; endElement supplies the two newlines after the whole definition.
			if (in_definition) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);

			}
		}
		if (selection == 3) { // Etymology
			if (in_definition) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);

			}
		}
		if (selection == 4) { // Dictionary text list
			if (in_definition) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
		}
		if (selection == 7) { // postal codes
			// The label is written inside characters, once per chunk: if the parser delivers
			// '12345' as '123' and '45', the output has 'Postal Code: 123' and 'Postal Code: 45'
			// on two lines.
			if (in_postalcode) {
				builder.append("Postal Code: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_name) {
				builder.append("Name: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_countrycode) {
				builder.append("Country Code: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_lat) {
				builder.append("Latitude: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_lng) {
				builder.append("Longitude: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_adminName1) {
				builder.append("Name One: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_adminName2) {
				builder.append("Name Two: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_adminName3) {
				builder.append("Name Three: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
		}
		if (selection == 8) { // questions and answers
			// Question and answer text are appended back to back with no label or newline; the
			// answer's dashed line comes from endElement.
			if (in_category) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);

			}
			if (in_definition) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);

			}
		}
		if (selection == 9) { // example sentence
			if (in_definition) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);

			}
		}
		if (selection == 10) { // suggestions
			if (in_definition) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
		}
		if (selection == 12) { // related words
			if (in_definition) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
		}
		if (selection == 13) { // images
			// A comma after each chunk builds the image list, leaving a trailing comma after the
			// last item.
			if (in_mytag) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append(",");
			}
		}
		if (selection == 14) { // Summary and description
			if (in_summary) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
			}
			if (in_content) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
			}
		}
		if (selection == 15) { // sizes
			if (in_mytag) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append(",");
			}
		}
		if (selection == 16) { // names
			// Each name is followed by a line of asterisks that separates it from the next.
			if (in_artist) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
				builder.append("**********");
				builder.append("\n");
			}
		}
		if (selection == 17) { // Summary and description
			if (in_summary) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
			}
			if (in_content) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
			}
		}
		if (selection == 19) { // Word details
			if (in_term) {

				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_definition) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_category) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			// The example text closes a word-details entry with a short dashed line.
			if (in_company) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
				builder.append("-----");
				builder.append("\n");

			}
		}
		if (selection == 20) { // Rhyming dictionary
			if (in_term) {

				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_mytag) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}

		}
		if (selection == 21) { // Term explanations
			if (in_term) {

				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			// Two newlines after the explanation separate one term from the next.
			if (in_mytag) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
				builder.append("\n");
			}

		}
		if (selection == 22) { // id list
			// A comma after each id builds the list, which ends with a trailing comma.
			if (in_term) {

				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append(",");
			}
		}
		if (selection == 23) { // id list
			if (in_term) {

				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append(",");
			}
		}
		if (selection == 24) { // Actor information
			// Biography text is copied with no newline, so the known films block starts with its
			// own newline and dashed line.
			if (in_overview) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);

			}
			// Known films text is framed by dashed lines above and below under a 'Known Films: '
			// label.
			if (in_known_movies) {
				builder.append("\n");
				builder.append("----------------");
				builder.append("\n");
				builder.append("Known Films: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
				builder.append("----------------");
				builder.append("\n");
			}
			if (in_birthday) {
				builder.append("Birthday: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
				builder.append("----------------");
				builder.append("\n");
			}
			if (in_birthplace) {
				builder.append("Place of birth: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
		}
		if (selection == 25) { // Film information
			// The overview runs on without a newline; the tagline block opens with a newline and a
			// dashed line so the next field starts on a fresh line.
			if (in_overview) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);

			}
			if (in_tagline) {
				builder.append("\n");
				builder.append("----------------");
				builder.append("\n");
				builder.append("Tagline: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
				builder.append("----------------");
				builder.append("\n");
			}
			if (in_certification) {
				builder.append("Certification: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
				builder.append("----------------");
				builder.append("\n");
			}
			if (in_released) {
				builder.append("Released: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
				builder.append("----------------");
				builder.append("\n");
			}
			// Runtime gets a unit suffix: text '120' becomes 'Runtime: 120 minutes' followed by a
			// dashed line.
			if (in_runtime) {
				builder.append("Runtime: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append(" minutes");
				builder.append("\n");
				builder.append("----------------");
				builder.append("\n");
			}
			// Budget and revenue are prefixed with a dollar sign and not reformatted, so '1000000'
			// becomes 'Budget: $1000000'.
			if (in_budget) {
				builder.append("Budget: $");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
				builder.append("----------------");
				builder.append("\n");
			}
			if (in_revenue) {
				builder.append("Revenue: $");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
				builder.append("----------------");
				builder.append("\n");
			}
			if (in_trailer) {
				builder.append("Trailer: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
				builder.append("----------------");
				builder.append("\n");

			}
		}
		if (selection == 26) { // Terms and descriptions
			// No newline here; endElement ends the term line and closes the description with a
			// dashed line.
			if (in_mytag) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
			}
			if (in_definition) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
			}
		}
		if (selection == 31) { // Questions and best answers
			// Question text is copied bare; labels come from startElement and newlines from
			// endElement.
			if (in_subject) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
			}
			if (in_content) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
			}
			if (in_chosenanswer) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
			}
		}
		if (selection == 32) { // Holidays
			// Holiday fields are copied bare; the ', ' and the newlines come from the tag
			// handlers.
			if (in_subject) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
			}
			if (in_content) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
			}
			if (in_datetype) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
			}
			if (in_bankholiday) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
			}
			if (in_date) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
			}
		}
		if (selection == 33) { // url
			if (in_subject) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);

			}
		}
		if (selection == 34) { // Word, type and suggestions
			// Word and type each end with a newline here; the suggestions text does not, because
			// endElement adds it.
			if (in_overview) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_known_movies) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_birthday) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);

			}
		}
		if (selection == 35 || selection == 36) { // output text
			if (in_definition) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);

			}
		}
		if (selection == 37) { // Geo information
			// Each geo field ends with a newline after the label written in startElement.
			if (in_postalcode) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_name) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_lat) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_lng) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_countrycode) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_adminName1) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_adminName2) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_adminName3) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_overview) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_known_movies) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_birthday) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
		}
		if (selection == 38) { // Whois record
			// Each chunk of the Whois record, including text from child elements, gets its own
			// newline.
			if (in_definition) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
		}
		if (selection == 39) { // Message summary
			// No newline after the summary text; endElement adds it with the dashed line.
			if (in_definition) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);

			}
		}
		if (selection == 40) { // File url
			if (in_definition) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);

			}
		}
		if (selection == 41) { // Syllable sequences
			// Sequence text ends with a newline after the numbered label.
			if (in_definition) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
		}
		if (selection == 42) { // Titles, summaries and features
			if (in_definition) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_summary) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_category) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
		}
		if (selection == 43) { // Headwords
			// Headword text has no newline here; endElement adds one.
			if (in_definition) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);

			}
		}
		if (selection == 44 || selection == 45) { // Events
			// Event fields: each chunk of text ends its own line after the label from
			// startElement.
			if (in_tagline) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_certification) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_released) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_runtime) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_budget) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_revenue) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_trailer) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_person) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_definition) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_category) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_summary) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
		}
		if (selection == 47 || selection == 48) { // Address lookup
			// Address fields follow the same pattern, with bare lines for line1 to line4 and
			// postal.
			if (in_tagline) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_certification) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_released) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_runtime) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_budget) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_revenue) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_trailer) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_person) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_definition) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
		}
		if (selection == 49 || selection == 50 || selection == 51) { // Nearby
																		// places
			if (in_tagline) {
				// Nearby-place fields each end with a newline after their label.
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_certification) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_released) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_runtime) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_budget) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
		}
		if (selection == 53) { // Postal codes
			// Same labels and output as selection 7, again written once per chunk.
			if (in_postalcode) {
				builder.append("Postal Code: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
			}
			if (in_name) {
				builder.append("Name: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_countrycode) {
				builder.append("Country Code: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_lat) {
				builder.append("Latitude: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_lng) {
				builder.append("Longitude: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_adminName1) {
				builder.append("Name One: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_adminName2) {
				builder.append("Name Two: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_adminName3) {
				builder.append("Name Three: ");
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
		}
		if (selection == 56) { // Grams
			if (in_category) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_definition) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
		}
		if (selection == 57) { // Area code
			if (in_term) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_definition) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_company) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			// current_time closes an area-code entry with a short dashed line.
			if (in_category) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
				builder.append("-----");
				builder.append("\n");
			}
		}
		if (selection == 58) { // Hex colour
			// Hex values are listed with a comma after each, including the last.
			if (in_definition) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append(",");

			}
		}
		if (selection == 59) { // Country information
			if (in_countrycode) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_postalcode) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_name) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_lat) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_lng) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_adminName1) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_adminName2) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_adminName3) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_term) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_definition) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
		}
		if (selection == 60) { // Postal lookup
			if (in_countrycode) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_postalcode) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_name) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_lat) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_lng) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_adminName1) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_adminName2) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_adminName3) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
		}
		if (selection == 61) { // Elevation by Lat / Long
			if (in_overview) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_known_movies) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			// Longitude is the last field and gets no newline.
			if (in_birthday) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
			}
		}
		if (selection == 62) { // Recipe ids
			// Recipe ids are copied with nothing after them, so consecutive ids run together in
			// the output.
			if (in_overview) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
			}
		}
		if (selection == 63) { // Recipe details
			// The recipe name gets a line of its own with no label.
			if (in_countrycode) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_postalcode) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			// The average rating and the preparation text are each followed by a blank line.
			if (in_name) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
				builder.append("\n");

			}
			if (in_lat) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_lng) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
			if (in_adminName1) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");
				builder.append("\n");

			}
			if (in_adminName2) {
				super.characters(ch, start, length);
				builder.append(ch, start, length);
				builder.append("\n");

			}
		}

	}

	/**
	 * Holds the result of a parse. It is a non-static inner class, so each instance is bound to a
	 * References instance, and outside code can create one only through an enclosing instance.
	 */
	public class ParsedExampleDataSet {
		/**
		 * Stays null until endDocument stores the built text.
		 */
		private String extractedString = null;
		/**
		 * References itself does not set this value, so unless a caller calls the setter it stays
		 * 0.
		 */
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

		@Override
		public String toString() {
			// Gives the extracted text only, not extractedInt, and returns null before endDocument
			// has run.
			return extractedString;// return string but we have an int as well
		}
	}
}
