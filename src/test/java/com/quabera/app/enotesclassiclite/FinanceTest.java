/*
 * Drives the calculator screens (Finance, Fractions2, DateCalculator, Duration) under Robolectric
 * the way a user would. Each screen is opened through Notepadv3's Tools menu; the helpers then
 * choose an entry in the Spinner02 list, type into fixed fields, press Calculate and read the
 * results view. Saving goes through new_button, and lastNote reads the stored row back so the
 * saved title and body can be compared with what was shown. GeometryTest imports calc, pick, text
 * and lastNote, so their field order and looper idling apply there as well.
 */
package com.quabera.app.enotesclassiclite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class FinanceTest {

	/** Starts a tool as the app does: Notepadv3's options menu, Tools, the tool's entry. */
	static <T extends Activity> T open(Class<T> tool, String label) {
		// A fresh Notepadv3 is built on each call and used only to record the intent its Tools
		// dialog starts, so that intent belongs to the chosen tool.
		Notepadv3 start = Robolectric.buildActivity(Notepadv3.class).setup().get();
		shadowOf(start).clickMenuItem(R.id.tools);
		ShadowAlertDialog tools = shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
		// The item is found by its label text rather than a fixed index, so the label must match a
		// dialog entry exactly.
		tools.clickOnItem(Arrays.asList(tools.getItems()).indexOf(label));
		Intent started = shadowOf(start).getNextStartedActivity();
		// The class is checked first, and the tool is then built from the same intent so that any
		// extras Notepadv3 put on it reach the tool.
		assertEquals(tool.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(tool, started).setup().get();
	}

	/**
	 * Values passed to calc fill these views in this order: the first value lands in EditText04
	 * and the fifth in EditText05. The array's order decides where each value goes, not the digits
	 * in the ids.
	 */
	static final int[] FIELDS = {R.id.EditText04, R.id.EditText03, R.id.EditText02, R.id.EditText01, R.id.EditText05};

	static void pick(Activity a, int position) {
		((Spinner) a.findViewById(R.id.Spinner02)).setSelection(position);
		// Spinner selection callbacks are posted to the main looper. Idling lets the screen
		// relabel and reset its fields before any values are typed.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Picks a calculation (or mode), types the values into its fields, presses Calculate. */
	static String calc(Activity a, int position, String... values) {
		pick(a, position);
		// Only the first values.length fields are set, and the rest keep whatever they held. The
		// blank-field cases below rely on this to show that changing the calculation clears the
		// fields.
		for (int i = 0; i < values.length; i++) ((TextView) a.findViewById(FIELDS[i])).setText(values[i]);
		a.findViewById(R.id.button1).performClick();
		// Whatever results holds is returned even when the calculation was refused, so callers
		// check the toast to learn why.
		return text(a, R.id.results);
	}

	static String lastNote() {
		// The cursor from fetchnoteSelection(0) is read at its last row, which callers expect to
		// be the note just saved. The string is built as title, colon and space, then body, the
		// same shape the asserts compose.
		Cursor c = new NotesDbAdapter(RuntimeEnvironment.getApplication()).open().fetchnoteSelection(0);
		c.moveToLast();
		String note = c.getString(c.getColumnIndexOrThrow(NotesDbAdapter.KEY_TITLE)) + ": "
				+ c.getString(c.getColumnIndexOrThrow(NotesDbAdapter.KEY_BODY));
		c.close();
		return note;
	}

	/** Sets the date in the open picker and presses its OK button. */
	static void setDate(int year, int month, int day) {
		// The latest dialog must be the DatePickerDialog opened by the preceding click, or the
		// cast fails. Months are zero-based as in Calendar, so month 0 is January.
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		d.updateDate(year, month, day);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button's click is delivered through a Handler, so the looper is idled for the date
		// listener to run and update the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void financeCalculatesAndSaves() {
		Finance f = open(Finance.class, "Finance");
		assertEquals("1.50", calc(f, 0, "100", "200", "300", "400"));
		// The expected text matches 1000 at 5% compounded 12 times a year for 2 years: (1 +
		// 0.05/12)^12 ≈ 1.0512, shown as 5.12%, and 1000 × 1.0512² ≈ 1,104.94.
		assertEquals("APY: 5.12%\nEnding balance: 1,104.94", calc(f, 2, "1000", "5", "2", "12"));
		assertEquals("925.61", calc(f, 20, "10", "5", "2", "1000", "6"));
		// This result is parsed and compared with a 1e-4 tolerance, so only the value up to four
		// decimals matters, not its formatting.
		assertEquals(10.4506, Double.parseDouble(calc(f, 19, "100", "100", "5", "20", "1")), 1e-4);

		f.findViewById(R.id.new_button).performClick();
		// The saved note takes the name of the calculation run last, here Black-Scholes for entry
		// 19, as its title and the results text as its body.
		assertEquals("Black-Scholes: " + text(f, R.id.results), lastNote());
		assertEquals("Noted", ShadowToast.getTextOfLatestToast());

		// a missing value is refused, and the fifth value of one calculation does not carry over
		calc(f, 139, "", "600", "5", "400", "30");
		// The first field was blank, so entry 139 refused to calculate; the same values with that
		// field filled give 7.40% on the next line.
		assertEquals("One or more required fields is blank", ShadowToast.getTextOfLatestToast());
		assertEquals("7.40%", calc(f, 139, "10", "600", "5", "400", "30"));
		// Entry 139 left EditText05 holding 30, and calc fills only four fields here. The blank
		// warning therefore shows that switching to entry 70 emptied the fifth field instead of
		// reusing 30.
		assertEquals("", calc(f, 70, "1000", "300", "400", "200"));
		assertEquals("One or more required fields is blank", ShadowToast.getTextOfLatestToast());
		calc(f, 0, ".", "200", "300", "400"); // a lone point is refused, no crash
		assertEquals("Invalid number", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void financeLabelsAgreeWithFormulas() {
		// Built directly, without the Tools menu, because only the formulas and their field labels
		// are checked here.
		Finance f = Robolectric.buildActivity(Finance.class).setup().get();
		// Entries 84 and 85 take the same shape of input but label the rate as annual and as per
		// period, so each label is checked right after its own calculation.
		assertEquals("8,149.67", calc(f, 84, "10000", "200", "6", "12"));
		assertEquals("Annual interest rate(%)", text(f, R.id.TextView01));
		assertEquals("8,731.75", calc(f, 85, "10000", "200", "1", "12"));
		assertEquals("Rate per period(%)", text(f, R.id.TextView01));
		assertEquals("193.33", calc(f, 86, "10000", "6", "60"));
		assertEquals("Annual interest rate(%)", text(f, R.id.TextView02));
		assertEquals("119.22", calc(f, 74, "1000", "5", "2", "10"));
		assertEquals("Present value", text(f, R.id.TextView03));
		// With no values, calc only selects entry 75 and presses Calculate; what matters is the
		// relabelled TextView03.
		calc(f, 75);
		assertEquals("Initial payment", text(f, R.id.TextView03));
		assertEquals("Per day: 3,287.70\nPer hour: 137.00\nPer minute: 2.28\nPer second: 0.04\n",
				calc(f, 127, "100000"));
	}

	@Test
	public void fractionsModes() {
		Fractions2 f = open(Fractions2.class, "Fractions");
		assertEquals("Value", text(f, R.id.TextView03));
		assertEquals("1.75", calc(f, 0, "1 3/4"));
		// A result with no whole part keeps the leading space that would otherwise follow the
		// whole number.
		assertEquals(" 1/4", calc(f, 1, "0.25"));
		assertEquals("9/10", calc(f, 2, "90/100"));
		assertEquals("1/4", calc(f, 3, "25"));
		assertEquals("175.0%", calc(f, 4, "1 3/4"));
		f.findViewById(R.id.new_button).performClick();
		assertEquals("Fraction to percent: 175.0%", lastNote());
	}

	@Test
	public void fractionsMendedInputs() {
		Fractions2 f = Robolectric.buildActivity(Fractions2.class).setup().get();
		// The sign applies to the whole mixed number, so -1 3/4 gives -1.75, not -0.25.
		assertEquals("-1.75", calc(f, 0, "-1 3/4"));
		assertEquals("-175.0%", calc(f, 4, "-1 3/4"));
		// Spaces around a bare fraction are accepted and give the same result as 3/4.
		assertEquals("75.0%", calc(f, 4, " 3/4 "));
		// a space without a fraction is refused instead of reusing the last value
		assertEquals("", calc(f, 4, "2 5"));
		assertEquals("Please use \"/\" to denote fractions e.g. 3/4", ShadowToast.getTextOfLatestToast());
		// Entry 3 reads its input as a percent: 25 gives 1/4, and 12.25 gives 1225/10000, which
		// reduces to 49/400.
		assertEquals("49/400", calc(f, 3, "12.25"));
		assertEquals("9/10", calc(f, 2, "90/100 "));
		// eight or more decimals are approximated with denominators up to 10^7, without freezing
		String frac = calc(f, 1, "0.123456789012");
		// The input has twelve decimals, so only closeness within 1e-7 is checked, not an exact
		// fraction. The trim drops any leading space before the string is split at the slash.
		String[] nd = frac.trim().split("/");
		assertEquals(0.123456789012, Double.parseDouble(nd[0]) / Double.parseDouble(nd[1]), 1e-7);
		// text that does not parse, a decimal ending in a point and a zero denominator do not crash
		assertEquals("", calc(f, 0, "abc"));
		assertEquals("Please enter a valid number", ShadowToast.getTextOfLatestToast());
		// A decimal ending in a point is read as the whole number, 5.
		assertEquals("5", calc(f, 1, "5."));
		// A zero denominator is refused with a toast and leaves the result empty.
		assertEquals("", calc(f, 2, "5/0"));
		assertEquals("Please enter a fraction with a positive denominator e.g. 90/100", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void dateCalculatorAddsToPickedStart() {
		DateCalculator d = open(DateCalculator.class, "Date calculator");
		// Tapping the start date opens the picker that setDate fills.
		d.findViewById(R.id.TextView01).performClick();
		setDate(2023, 0, 31);
		assertEquals("Tue, Jan 31, 2023", text(d, R.id.TextView01));
		((TextView) d.findViewById(R.id.EditText03)).setText("1");
		((TextView) d.findViewById(R.id.EditText02)).setText("1");
		// Adding 1 year and 1 month to Jan 31, 2023 lands in February 2024, which has 29 days, so
		// the day becomes the 29th. The result follows the fields as they change, with no button
		// press.
		assertEquals("Thu, Feb 29, 2024", text(d, R.id.TextView09));
		// Entry 1 subtracts instead: Jan 31, 2023 minus 1 year and 1 month gives Dec 31, 2021.
		pick(d, 1);
		assertEquals("Fri, Dec 31, 2021", text(d, R.id.TextView09));
		((TextView) d.findViewById(R.id.EditText02)).setText("99999999999"); // too long for an int: no crash
		// 99999999999 exceeds Integer.MAX_VALUE (2147483647), so the result is cleared rather than
		// computed.
		assertEquals("", text(d, R.id.TextView09));
		((TextView) d.findViewById(R.id.EditText02)).setText("1");
		d.findViewById(R.id.new_button).performClick();
		// The note body records the start date, the operation, each amount and the result, in that
		// order.
		assertEquals("Date calculator: Tue, Jan 31, 2023 minus 1 years, 1 months, 0 weeks, 0 days,  = Fri, Dec 31, 2021",
				lastNote());
	}

	@Test
	public void durationCountsDaysBetweenPickedDates() {
		Duration d = open(Duration.class, "Duration");
		// Before any date is picked, the result reads 0 days.
		assertEquals("0 days", text(d, R.id.TextView09));
		d.findViewById(R.id.EditText01).performClick();
		setDate(2024, 0, 1);
		d.findViewById(R.id.weight01).performClick();
		// the shared picker opens on the tapped field's date, not on the last date picked
		DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
		// Calendar.MONTH and DatePicker.getMonth are both zero-based, so the two strings compare
		// directly. The second field was never set, so its picker opens on today even though
		// 2024-01-01 was just picked for the first field.
		Calendar today = Calendar.getInstance();
		assertEquals(today.get(Calendar.YEAR) + "-" + today.get(Calendar.MONTH) + "-" + today.get(Calendar.DAY_OF_MONTH),
				picker.getYear() + "-" + picker.getMonth() + "-" + picker.getDayOfMonth());
		setDate(2024, 2, 1);
		// 2024 is a leap year, so January's 31 days plus February's 29 give 60 days from Jan 1 to
		// Mar 1.
		assertEquals("60 days", text(d, R.id.TextView09));
		d.findViewById(R.id.new_button).performClick();
		assertEquals("Duration: 60 days between Monday, January 1, 2024 and Friday, March 1, 2024", lastNote());
	}
}
