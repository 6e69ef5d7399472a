/*
 * Robolectric tests of the tool screens reached from the launcher's Tools menu: number properties,
 * the random generator, the on-this-day lookup, text compare, the name generator and the file
 * generator. tool() opens a screen the way a user would, and settle() spins the main looper
 * because several screens work in the background and show their answer later. Tests that reach the
 * network first point the quote.url and wikipedia.url system properties at a StubServer. Results
 * are checked on screen, in toasts, in the notes database or in files on external storage.
 */
package com.quabera.app.enotesclassiclite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.text.style.BackgroundColorSpan;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NumbersTest {

	// Runs the main looper until the screen's background task has shown its answer.
	static void settle(BooleanSupplier done) throws InterruptedException {
		// Up to 1000 rounds of idling with a 5 ms sleep, about five seconds plus idle time,
		// stopping once the condition holds; running out does not fail, so the caller's assertion
		// reports it.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		// One more idle runs anything posted after the condition became true.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts a tool as the app does: Notepadv3's options menu, Tools, the entry with this label. */
	static <T extends Activity> T tool(String label, Class<T> screen) {
		Notepadv3 start = Robolectric.buildActivity(Notepadv3.class).setup().get();
		shadowOf(start).clickMenuItem(R.id.tools);
		// The entry is found by its label, so the test does not depend on the menu's order.
		CharSequence[] items = shadowOf(NotesTest.dialog()).getItems();
		NotesTest.choose(java.util.Arrays.asList(items).indexOf(label));
		Intent started = shadowOf(start).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		// The tool is built from the intent the launcher started, so it gets the same extras.
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * The looper is drained after choosing the category so the change is handled before the number
	 * is typed; the wait ends once the result text is filled in.
	 */
	private static String property(NumberProperties screen, int category, String number) throws InterruptedException {
		((Spinner) screen.findViewById(R.id.spinner)).setSelection(category);
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) screen.findViewById(R.id.value)).setText(number);
		settle(() -> !text(screen, R.id.result).isEmpty());
		return text(screen, R.id.result);
	}

	@Test
	public void numberPropertyIsShownAndNoted() throws InterruptedException {
		NumberProperties screen = tool("Number properties", NumberProperties.class);
		// In category 20, the Smith test, 22 qualifies: its digits sum to 4, as do the digits of
		// its factors 2 and 11 (2 + 1 + 1).
		assertEquals("22 is a Smith number.", property(screen, 20, "22"));
		// Saving puts the result in a Default note, confirmed by the Noted toast and by reading
		// the body back.
		screen.findViewById(R.id.new_button).performClick();
		assertEquals("Noted", ShadowToast.getTextOfLatestToast());
		Cursor c = new NotesDbAdapter(screen).open().fetchAllNotes(1, "Default");
		c.moveToFirst();
		assertEquals("22 is a Smith number.", c.getString(c.getColumnIndex("body")));
	}

	@Test
	public void mendedPropertiesOnTheirBoundaries() throws InterruptedException {
		NumberProperties screen = Robolectric.buildActivity(NumberProperties.class).setup().get();
		// Cases at the edges of each category, the spinner index matching the property named in
		// the expected text.
		assertEquals("Since 2^666 contains 666, 666 is an apocalyptic number.", property(screen, 0, "666"));
		assertTrue(property(screen, 0, "363").contains("is not an apocalyptic"));
		// 2674440 is C(14), the Catalan number counted from C(0) = 1.
		assertEquals("2674440 is a Catalan number.", property(screen, 3, "2674440"));
		// 68799 lies between the pentagonal numbers 68587 (n = 214) and 69230 (n = 215).
		assertEquals("68799 is not a pentagonal number.", property(screen, 13, "68799"));
		assertEquals("0 is not a power of 2.", property(screen, 14, "0"));
		assertEquals("0 is neither prime nor composite.", property(screen, 17, "0"));
		// 65536 lies between 255 × 256 = 65280 and 256 × 257 = 65792, so no n(n+1) equals it.
		assertEquals("65536 is not a pronic number.", property(screen, 18, "65536"));
		assertTrue(property(screen, 12, "1").contains("is not both a palindrome and a prime"));
		// 23 is prime, and the expected answer leaves primes out of the Smith numbers.
		assertEquals("23 is not a Smith number.", property(screen, 20, "23"));
		// The tetrahedral numbers around it are 13244 (n = 42) and 14190 (n = 43).
		assertEquals("13438 is not a tetrahedral number.", property(screen, 23, "13438"));
		// 111 repeats a single digit; 121 alternates two different digits.
		assertEquals("111 is not an undulating number.", property(screen, 26, "111"));
		assertEquals("121 is an undulating number.", property(screen, 26, "121"));
		assertTrue(property(screen, 2, "0").contains("deficient")); // 0 has no proper divisors: no crash
		assertTrue(property(screen, 7, "3000000000").contains("evil")); // past an int: 12 ones in binary
	}

	/**
	 * The results field is cleared first so the wait can tell a new answer from the last one; any
	 * toast also ends the wait, since some modes report errors that way.
	 */
	private static String generate(RandomNumGen screen, int mode) throws InterruptedException {
		EditText results = screen.findViewById(R.id.results);
		results.setText("");
		((Spinner) screen.findViewById(R.id.Spinner02)).setSelection(mode);
		settle(() -> results.getText().length() > 0 || ShadowToast.getTextOfLatestToast() != null);
		return results.getText().toString();
	}

	@Test
	public void randomModesGenerateAndNote() throws Exception {
		// Two separate stub servers back the quote and Wikipedia modes.
		System.setProperty("quote.url", StubServer.start());
		System.setProperty("wikipedia.url", StubServer.start());
		RandomNumGen screen = tool("Random generator", RandomNumGen.class);
		// the Calculate label keeps the light button's dark text on the dark layout
		assertNotEquals(0xFFFFFFFF, ((TextView) screen.findViewById(R.id.button1)).getCurrentTextColor());
		// Mode 0 with the screen's starting fields is expected to give ten integers from 1 to 100.
		String[] ints = generate(screen, 0).split(", ");
		assertEquals(10, ints.length);
		for (String n : ints) assertTrue(n, Integer.parseInt(n) >= 1 && Integer.parseInt(n) <= 100);
		// Mode 2 is expected to give 20 values with no repeats.
		assertEquals(20, new HashSet<String>(List.of(generate(screen, 2).split(", "))).size());
		// even numbers from an odd start stay in start..end
		generate(screen, 5);
		((EditText) screen.findViewById(R.id.EditText03)).setText("11");
		((EditText) screen.findViewById(R.id.EditText02)).setText("13");
		// From 11 to 13 the only even number is 12, so every value shown must be 12.
		screen.findViewById(R.id.button1).performClick();
		assertEquals(Set.of("12"), new HashSet<String>(List.of(text(screen, R.id.results).split(", "))));
		((EditText) screen.findViewById(R.id.EditText04)).setText("0"); // no numbers asked: none shown, no crash
		screen.findViewById(R.id.button1).performClick();
		assertEquals("", text(screen, R.id.results));
		generate(screen, 4); // primes: a range that holds none ends with the error instead of hanging
		((EditText) screen.findViewById(R.id.EditText03)).setText("8");
		((EditText) screen.findViewById(R.id.EditText02)).setText("10");
		screen.findViewById(R.id.button1).performClick();
		// The error arrives as a toast after background work, so the test waits for that toast
		// rather than reading the field.
		settle(() -> "An error has occured".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("An error has occured", ShadowToast.getTextOfLatestToast());
		// Modes 7 to 12 are checked by shape only: a die label, a single line, ten characters, a
		// single line and a dated heading.
		assertEquals("Die 1: ", generate(screen, 7).substring(0, 7));
		assertEquals(1, generate(screen, 8).split("\n").length);
		assertEquals(10, generate(screen, 9).trim().length());
		assertEquals(1, generate(screen, 10).trim().split("\n").length);
		assertTrue(generate(screen, 12).startsWith("On this day in "));
		String quote = generate(screen, 11);
		assertTrue(quote, quote.length() > 0);
		// Saving the quote stores a note titled Quote whose body is the quote shown.
		screen.findViewById(R.id.new_button).performClick();
		Cursor c = new NotesDbAdapter(screen).open().fetchAllNotes(1, "Default");
		c.moveToFirst();
		assertEquals("Quote", c.getString(c.getColumnIndex("title")));
		assertEquals(quote, c.getString(c.getColumnIndex("body")));
	}

	@Test
	public void onThisDayLabelsEachEntryUnderItsOwnHeading() throws Exception {
		System.setProperty("wikipedia.url", StubServer.start());
		// Repeated calls must each give one of these three exact lines, whichever entry is
		// returned.
		for (int i = 0; i < 20; i++) {
			String entry = onthisday2.translate("January_8");
			assertTrue(entry, List.of("1815 - The Battle of New Orleans is fought.",
					"1935 - Elvis Presley, American singer born.", "1942 - Stephen Hawking, English physicist born.")
					.contains(entry));
		}
	}

	@Test
	public void textCompareImportsAFileAndMarksTheDifferences() throws Exception {
		// first.txt, holding abc, is written to a DIR folder on external storage, and storage
		// permissions are granted so the screen can read it.
		File dir = new File(Environment.getExternalStorageDirectory(), "DIR");
		dir.mkdirs();
		try (FileWriter w = new FileWriter(new File(dir, "first.txt"))) {
			w.write("abc");
		}
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		TextCompare screen = tool("Text compare", TextCompare.class);
		// The title bar opens the import choice; item 0 leads to a file list, where first.txt is
		// picked by its name.
		screen.findViewById(R.id.TitleBar).performClick();
		NotesTest.choose(0);
		NotesTest.choose(java.util.Arrays.asList(shadowOf(NotesTest.dialog()).getItems()).indexOf("first.txt"));
		assertEquals("File successfully imported", ShadowToast.getTextOfLatestToast());
		EditText first = screen.findViewById(R.id.note), second = screen.findViewById(R.id.compare);
		second.setText("abd");
		screen.findViewById(R.id.new_button).performClick();
		// "abc\n" against "abd": the c, the d and the first text's extra line end are marked.
		BackgroundColorSpan[] marked = first.getText().getSpans(0, first.length(), BackgroundColorSpan.class);
		// Index 2 is the c of abc and the d of abd, the first place the texts differ.
		assertEquals(2, first.getText().getSpanStart(marked[0]));
		assertEquals(2, second.getText().getSpanStart(second.getText().getSpans(0, 3, BackgroundColorSpan.class)[0]));
		// the dark text stands on a light field
		assertEquals(0xFFFFF8DC, ((ColorDrawable) first.getBackground()).getColor());
	}

	@Test
	public void nameGeneratorPicksFromTheChosenBlock() throws Exception {
		// The names asset is read from the source tree and lowercased, so picks can be matched
		// regardless of case.
		String[] lines = new String(java.nio.file.Files.readAllBytes(new File("src/main/assets/names.txt").toPath()))
				.toLowerCase().split("\n");
		nameGen screen = tool("Name generator", nameGen.class);
		// Waits until the dialog shown as the screen starts is no longer showing.
		settle(() -> !ShadowDialog.getLatestDialog().isShowing());
		// "Female only" picks from lines 1-4275, "Male only" from lines 4276-5494
		for (int choice : new int[] {2, 1}) {
			List<String> block = List.of(lines).subList(choice == 2 ? 0 : 4275, choice == 2 ? 4275 : 5494);
			screen.findViewById(R.id.TextView02).performClick();
			NotesTest.choose(choice);
			((EditText) screen.findViewById(R.id.EditText01)).setText("50");
			screen.findViewById(R.id.start).performClick();
			String[] picked = text(screen, R.id.TextView04).split("\n");
			// Fifty names are asked for, so fifty lines must appear, each from the chosen block.
			assertEquals(50, picked.length);
			for (String name : picked) assertTrue(name, block.contains(name.toLowerCase()));
		}
		// TextView06 saves the names, confirmed by a toast.
		screen.findViewById(R.id.TextView06).performClick();
		assertEquals("Names noted", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void fileGeneratorWritesTheFile() throws InterruptedException {
		fileGen screen = tool("File generator", fileGen.class);
		((EditText) screen.findViewById(R.id.EditText01)).setText("random");
		((EditText) screen.findViewById(R.id.shortcut)).setText("4");
		screen.findViewById(R.id.start).performClick();
		settle(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("File created in /Notes directory", ShadowToast.getTextOfLatestToast());
		// A size of 4 is expected to give a file of 4096 bytes, that is 4 × 1024.
		assertEquals(4096, new File(Environment.getExternalStorageDirectory(), "Notes/random.txt").length());
	}
}
