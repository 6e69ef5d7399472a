/*
 * Runs the app's web clients against the local HTTP server from StubServer. Before each test, each
 * client's URL system property is pointed at that server. Screens or static translate methods are
 * then checked for the text and notes they build from the server's answers. The Wallpapers tests
 * drive the screen through menus and dialogs and wait for its background loading by polling. The
 * SAX handler tests parse inline XML with no server involved.
 */
package com.quabera.app.enotesclassiclite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.io.StringReader;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

	private String base;

	@Before
	public void pointClientsAtTheStandIn() throws Exception {
		// start() creates the server once per JVM and returns the same base URL on later calls, so
		// running it before every test costs little.
		base = StubServer.start();
		for (String service : new String[] {"colourlovers", "wikipedia", "rhymebrain", "rottentomatoes", "urbandictionary"}) {
			// Each client reads "<service>.url" as its base address; one test later overrides a
			// property, and the next @Before sets it back.
			System.setProperty(service + ".url", base);
		}
	}

	/** Runs the main looper until done holds; the screens' tasks run on other threads. */
	private static void await(BooleanSupplier done) throws InterruptedException {
		// Polls up to 250 times with 20 ms sleeps, about 5 seconds, idling the main looper each
		// time so results posted from worker threads are delivered. On timeout it returns quietly
		// and leaves the following assertions to fail.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static Wallpapers.SearchResults row(ListView list, int position) {
		return (Wallpapers.SearchResults) list.getItemAtPosition(position);
	}

	/** Wallpapers from Notepadv3's Tools: patterns, then palettes from the menu, a palette noted with its image. */
	@Test
	public void wallpapersListSwitchAndNote() throws Exception {
		Notepadv3 start = Robolectric.buildActivity(Notepadv3.class).setup().get();
		shadowOf(start).clickMenuItem(R.id.tools);
		ShadowAlertDialog tools = shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
		// The Wallpapers entry is found by its label, not a fixed index, so the order of the Tools
		// list doesn't matter.
		tools.clickOnItem(Arrays.asList(tools.getItems()).indexOf("Wallpapers"));
		Intent started = shadowOf(start).getNextStartedActivity();
		Wallpapers screen = Robolectric.buildActivity(Wallpapers.class, started).setup().get();
		ListView list = screen.getListView();
		await(() -> list.getCount() > 0);
		// The server sends 20 records per request, so the first page fills 20 rows; the screen
		// opens on patterns.
		assertEquals(20, list.getCount());
		assertEquals("Chess Board", row(list, 0).getTitle());
		assertEquals("alice", row(list, 0).getUser());

		shadowOf(screen).clickMenuItem(R.id.palettes);
		// The title is checked as well as the count, because the old pattern rows keep the count
		// above zero until the palettes replace them.
		await(() -> list.getCount() > 0 && row(list, 0).getTitle().equals("Desert Coast"));
		assertEquals("Palettes", ((TextView) screen.findViewById(R.id.TitleBar)).getText().toString());
		// For palettes the hex field holds the image URL the server built from the request's Host
		// header: rank 0's picture under /img/palettes/.
		assertEquals(base + "/img/palettes/0.png", row(list, 0).getHex());
		list.performItemClick(null, 0, 0);
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Make note
		Cursor notes = new NotesDbAdapter(RuntimeEnvironment.getApplication()).open().fetchAllNotes(1, "Default");
		// requery() refreshes the separately opened cursor on each poll until the note appears.
		await(() -> notes.requery() && notes.getCount() > 0);
		notes.moveToFirst();
		assertEquals("Desert Coast", notes.getString(notes.getColumnIndexOrThrow(NotesDbAdapter.KEY_TITLE)));
		assertEquals("Desert Coast by alice", notes.getString(notes.getColumnIndexOrThrow(NotesDbAdapter.KEY_BODY)));
		String image = notes.getString(notes.getColumnIndexOrThrow(NotesDbAdapter.IMAGE_URI));
		assertEquals(100, BitmapFactory.decodeFile(image).getWidth()); // five 20-pixel stripes

		// a colour is noted with a plain picture of it
		shadowOf(screen).clickMenuItem(R.id.colors);
		await(() -> list.getCount() > 0 && row(list, 0).getTitle().equals("Black Night"));
		list.performItemClick(null, 0, 0);
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Make note
		assertEquals("Black Night noted", ShadowToast.getTextOfLatestToast());
		assertEquals("Black Night: Black Night by alice", FinanceTest.lastNote());
	}

	/** A page that fails to load leaves the list and says so; a failed download sets no wallpaper. */
	@Test
	public void wallpapersFailuresStopCleanly() throws Exception {
		Wallpapers screen = Robolectric.buildActivity(Wallpapers.class).setup().get();
		ListView list = screen.getListView();
		await(() -> list.getCount() > 0);
		// Appending /none makes every colours request hit a path with no handler, so the server
		// answers 404; the toast appears and the pattern rows stay as they were.
		System.setProperty("colourlovers.url", base + "/none");
		shadowOf(screen).clickMenuItem(R.id.colors);
		await(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Error contacting server.", ShadowToast.getTextOfLatestToast());
		assertEquals("Chess Board", row(list, 0).getTitle());
		assertEquals(20, list.getCount());

		// The server finds no "none" data for this path and answers 404, so the download fails.
		row(list, 1).setHex(base + "/img/none/1.png");
		shadowOf(screen).clickMenuItem(R.id.patterns); // back to patterns without reloading the rows
		list.performItemClick(null, 1, 1);
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // Set as wallpaper
		// The latest dialog right after the click is the progress dialog for the download, and it
		// must close once the download fails.
		Dialog downloading = ShadowDialog.getLatestDialog();
		await(() -> !downloading.isShowing());
		assertFalse(downloading.isShowing());
		assertEquals("Download failed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void onThisDayListsTheDatePage() throws Exception {
		// Lines follow the page's sections (events, then births, then deaths), so the years are
		// not sorted.
		assertEquals("1903 - The Wright brothers make the first powered flight.\n1936 - Pope Francis born.\n"
				+ "1830 - Simon Bolivar, South American liberator died.\n", onthisday.translate("December_17"));
	}

	@Test
	public void rhymesComeWithSyllables() throws Exception {
		String rhymes = rhymeDict.translate("cat");
		// The server lists words with the query's syllable count first, then by length and
		// spelling, which puts "at" and "bat" ahead; "cut" is left out because its last vowel
		// differs.
		assertTrue(rhymes, rhymes.startsWith("Word: at\nSyllables: 1\n*************\nWord: bat\nSyllables: 1\n"));
		assertTrue(rhymes, rhymes.contains("Word: bobcat\nSyllables: 2\n"));
		assertFalse(rhymes, rhymes.contains("Word: cut\n"));
	}

	@Test
	public void moviesMatchingTheQuery() throws Exception {
		// The server sends no consensus or audience fields, so those lines come out empty while
		// the critics fields are filled.
		assertEquals("Title: Toy Story 2\nYear: 1999\nRating: G\nRuntime: 92\nCritics consensus: \n"
				+ "Critics rating: Certified Fresh\nCritics score: 100\nAudience rating: \nAudience score: \n*************\n",
				rottenTomatoes.translate("toy story 2"));
	}

	@Test
	public void definitionsOfTheTerm() throws Exception {
		// The server matches the term without regard to case, so "Yeet" returns both "yeet"
		// entries.
		assertEquals("Word: yeet\nDefinition: To throw something with great force.\nExample: He yeeted the ball over the fence.\n"
				+ "*************\nWord: yeet\nDefinition: A shout of excitement.\nExample: We won the game, yeet!\n*************\n",
				urbanDict.translate("Yeet"));
	}

	private static void parse(String xml, DefaultHandler handler) throws Exception {
		// Feeds an XML string straight to a SAX parser with the given handler, with no network
		// involved.
		SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
	}

	@Test
	public void geocodeJoinsThePlace() throws Exception {
		Geocode geocode = new Geocode();
		parse("<geo><city>Austin</city><statecode>TX</statecode><countrycode>US</countrycode></geo>", geocode);
		// The handler joins city, state code and country code as "city, state country".
		assertEquals("Austin, TX US", geocode.getParsedData().getExtractedString());
	}

	@Test
	public void referencesFlattenAGlossary() throws Exception {
		References references = new References(0);
		parse("<g><entry><term>API</term><definition>Interface</definition><category>Tech</category></entry></g>", references);
		// Each entry becomes Term, Definition and Category lines followed by a blank line.
		assertEquals("Term: API\nDefinition: Interface\nCategory: Tech\n\n", references.getParsedData().getExtractedString());
	}
}
