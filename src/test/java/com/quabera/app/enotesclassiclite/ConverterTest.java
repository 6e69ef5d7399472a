/*
 * Robolectric tests for the unit converter (Convert_units), opened as a user reaches it: from
 * Notepadv3's Tools menu. open stores the activity in screen, which select, text and convert all
 * read, so each test calls open first. convert picks a category, idles so the change is handled,
 * sets the from and to units, types a value and returns the result text. The tests cover fractions
 * and bad input, saving a conversion as a note, currency rates from a StubServer given through
 * "currency.url", each category's table size and known unit pairs.
 */
package com.quabera.app.enotesclassiclite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ConverterTest {

	private Convert_units screen;

	/** Starts the converter as the app does: Notepadv3's options menu, Tools, Unit converter. */
	private Convert_units open() {
		Notepadv3 start = Robolectric.buildActivity(Notepadv3.class).setup().get();
		shadowOf(start).clickMenuItem(R.id.tools);
		// Item 0 of the Tools dialog must start Convert_units; the assert checks the started
		// component.
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent started = shadowOf(start).getNextStartedActivity();
		assertEquals(Convert_units.class.getName(), started.getComponent().getClassName());
		return screen = Robolectric.buildActivity(Convert_units.class, started).setup().get();
	}

	private void select(int id, int position) {
		Spinner spinner = (Spinner) screen.findViewById(id);
		// A negative position counts from the end of the list: -1 is the last unit.
		spinner.setSelection(position < 0 ? spinner.getCount() + position : position);
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Picks a category and its units (negative: from the end), types the value; returns the result shown. */
	private String convert(int category, int from, int to, String value) {
		select(R.id.Spinner02, category);
		// Idles after the category change so the unit spinners are handled before units are
		// picked.
		shadowOf(Looper.getMainLooper()).idle();
		select(R.id.convert_spinner, from);
		select(R.id.Spinner01, to);
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) screen.findViewById(R.id.convert_value)).setText(value);
		return text(R.id.unit);
	}

	@Test
	public void convertsAValueOrAFraction() {
		open();
		// 3 feet × 0.3048 = 0.9144 metres.
		assertEquals(0.9144, Double.parseDouble(convert(46, 81, 174, "3")), 1e-12); // foot to metre
		assertEquals(text(R.id.unit_name), ((Spinner) screen.findViewById(R.id.Spinner01)).getSelectedItem().toString());
		// "3/2" is read as 1.5 feet, so 1.5 × 0.3048 = 0.4572.
		assertEquals(0.4572, Double.parseDouble(convert(46, 81, 174, "3/2")), 1e-12);
		((EditText) screen.findViewById(R.id.convert_value)).setText("1//2"); // no number between the slashes:
		((EditText) screen.findViewById(R.id.convert_value)).setText("/2"); // ignored, no crash
		// The two malformed entries leave the earlier result in place.
		assertEquals(0.4572, Double.parseDouble(text(R.id.unit)), 1e-12);
		assertEquals("5.0", convert(96, 1, 1, "5")); // watts to watts
		// the chosen unit's dark text stands on a light button
		assertEquals(android.R.drawable.btn_dropdown,
				shadowOf(screen.findViewById(R.id.Spinner01).getBackground()).getCreatedFromResId());
	}

	@Test
	public void savesTheConversionAsANote() {
		open();
		// An empty value makes Save show a toast and store nothing.
		convert(46, 81, 174, "");
		screen.findViewById(R.id.new_button).performClick();
		assertEquals("No values inputted", ShadowToast.getTextOfLatestToast());
		convert(46, 81, 174, "3");
		screen.findViewById(R.id.new_button).performClick();
		assertEquals("Noted", ShadowToast.getTextOfLatestToast());
		Cursor notes = new NotesDbAdapter(RuntimeEnvironment.getApplication()).open().fetchAllNotes(1, "Default");
		notes.moveToFirst();
		assertEquals("Length / Distance", notes.getString(notes.getColumnIndexOrThrow("title")));
		// The body has the form "value fromUnit to toUnit = result".
		assertEquals("3 " + ((Spinner) screen.findViewById(R.id.convert_spinner)).getSelectedItem() + " to "
				+ text(R.id.unit_name) + " = " + text(R.id.unit), notes.getString(notes.getColumnIndexOrThrow("body")));
	}

	@Test
	public void currencyComesFromTheService() throws Exception {
		// Points currency lookups at the local stub; the result arrives later, which is why
		// answer() polls for it.
		System.setProperty("currency.url", StubServer.start());
		open();
		convert(15, 2, 1, "2"); // GBP to EUR
		String two = answer("");
		// 2 × 0.92 / 0.79 ≈ 2.329.
		assertEquals(2 * 0.92 / 0.79, Double.parseDouble(two), 1e-9);
		convert(15, 2, 1, "3/2"); // a fraction goes to the service as its value
		assertEquals(1.5 * 0.92 / 0.79, Double.parseDouble(answer(two)), 1e-9);
	}

	/** Waits for the service's answer to replace the one shown before. */
	private String answer(String before) throws InterruptedException {
		// Polls at most 100 times, 20 ms apart (about 2 s), idling the main Looper so a posted
		// result is shown. It stops once the text is non-empty and differs from before. On timeout
		// it returns the stale text and the assert fails.
		for (int i = 0; i < 100 && (text(R.id.unit).isEmpty() || text(R.id.unit).equals(before)); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return text(R.id.unit);
	}

	@Test
	public void everyTableFitsItsUnitNames() throws Exception {
		open();
		// Reads the private nums array by reflection to compare its length with the unit list.
		Field nums = Convert_units.class.getDeclaredField("nums");
		nums.setAccessible(true);
		for (int c = 0; c < 99; c++) {
			if (c == 15) continue; // Currency has no table
			// The last unit converted to itself must give 1.0. A table whose row at that position
			// is zero or wrong fails here.
			assertEquals("category " + c, 1.0, Double.parseDouble(convert(c, -1, -1, "1")), 1e-9);
			assertEquals("category " + c, ((Spinner) screen.findViewById(R.id.Spinner01)).getCount(),
					((double[]) nums.get(screen)).length);
		}
	}

	@Test
	public void newTablesConvertKnownPairs() {
		open();
		// Example: {61, 5, 0, 1, 745.6998715822702} expects one unit 5 to equal 745.6998715822702
		// of unit 0, the same number Power holds as SIZE[5] against SIZE[0] = 1. Likewise {87, 8,
		// 0, 60, 2π} matches 60 × 2π/60 from Velocity_Angular's SIZE[8].
		double[][] pairs = { // category, from, to, value, result
				{0, 2, 0, 1, 2 * Math.PI}, {1, 12, 0, 1, 9.80665}, {2, 0, 1, 180, Math.PI}, {3, 6, 0, 1, 4046.8564224},
				{4, 6, 1, 1, 37.25894580783128}, {5, 3, 4, 1, 1000}, {17, 27, 2, 1, 1024}, {18, 60, 0, 1, 8e9 / 60},
				{21, 4, 0, 1, 100}, {27, 4, 0, 1, 4186.8}, {28, 0, 3, 1, 1000}, {29, 7, 0, 3.6, 1}, {30, 4, 0, 1, 1000},
				{31, 5, 0, 1, 9.80665}, {32, 0, 1, 0.25, 25}, {35, 2, 18, 100, 2.99792458}, {37, 1, 0, 1, 1000},
				{38, 1, 3, 1, 2.352145833333333}, {47, 1, 0, 1, 100}, {48, 1, 0, 1, 100}, {52, 5, 0, 1, 79.57747154594767},
				{53, 5, 0, 1e8, 1}, {54, 5, 0, 1, 0.7957747154594767}, {55, 3, 0, 1, 10}, {59, 3, 0, 1e7, 1},
				{61, 5, 0, 1, 745.6998715822702}, {63, 2, 0, 1, 1e4}, {70, 2, 0, 100, 1}, {75, 1, 0, 1, 1e4},
				{83, 2, 1, 2, 120}, {87, 8, 0, 60, 2 * Math.PI}, {88, 3, 0, 10, 1}, {89, 4, 0, 1e4, 1}, {94, 1, 0, 1, 1e6}};
		for (double[] p : pairs) {
			double shown = Double.parseDouble(convert((int) p[0], (int) p[1], (int) p[2], Double.toString(p[3])));
			// The tolerance is relative, p[4] × 1e-12, so small and large expected values are held
			// to the same precision.
			assertEquals("category " + (int) p[0], p[4], shown, p[4] * 1e-12);
		}
	}
}
