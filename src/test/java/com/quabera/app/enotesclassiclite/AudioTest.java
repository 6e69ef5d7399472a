/*
 * Robolectric tests for the audio tool screens: SPL, delay table, frequency to note, loop length,
 * time stretch and stopwatch. Each test opens a screen, types into its EditTexts and reads the
 * result TextView, then taps Save and checks the note that lands in the database. The helpers
 * share no state but the app's database: save presses new_button and then newest reads the first
 * row of the "Default" folder through its own NotesDbAdapter. After a spinner change the tests
 * idle the main Looper so the selection is handled before they read a result.
 */
package com.quabera.app.enotesclassiclite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {

	/**
	 * Typing alone refreshes the result; the asserts that follow read it with no button press.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String shown(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Taps Save and returns {title, body} of the newest note in the Default folder, or null. */
	static String[] save(Activity a) {
		// new_button is the Save button on these screens; the note is read back straight from the
		// database.
		a.findViewById(R.id.new_button).performClick();
		return newest();
	}

	/**
	 * Opens a fresh adapter on each call and closes it in finally. It returns null when the folder
	 * has no notes, which lets a test assert that nothing was saved.
	 */
	static String[] newest() {
		NotesDbAdapter db = new NotesDbAdapter(RuntimeEnvironment.getApplication()).open();
		// try-with-resources closes the cursor before the finally block closes the database.
		try (Cursor c = db.fetchAllNotes(1, "Default")) {
			return c.moveToFirst() ? new String[] {c.getString(c.getColumnIndexOrThrow("title")),
					c.getString(c.getColumnIndexOrThrow("body"))} : null;
		} finally {
			db.close();
		}
	}

	@Test
	public void splCountsTheDistanceInFeetOnce() {
		SPL a = FinanceTest.open(SPL.class, "Sound pressure level");
		type(a, R.id.convert_value, "90");
		type(a, R.id.EditText02, "100");
		type(a, R.id.EditText03, "2");
		type(a, R.id.EditText04, "10");
		String[] lines = shown(a, R.id.unit).split("\n");
		// Strips everything except digits and dots before parsing, so the label and the "dB" are
		// dropped; a minus sign would be dropped too.
		assertEquals(103.33, Double.parseDouble(lines[0].replaceAll("[^0-9.]", "")), 0.005);
		// 10 feet is 3.048 m, so the expected correction is -20·log10(3.048) ≈ -9.68 dB. A second
		// feet-to-metres step would give a different number.
		assertEquals("Distance correction: " + -20 * Math.log10(3.048) + " dB", lines[3]);
		// in phase: +20 log10(2); metres: 10 m
		((Spinner) a.findViewById(R.id.convert_spinner)).setSelection(1);
		((Spinner) a.findViewById(R.id.Spinner01)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		// The level is the third space-separated word of the saved body.
		assertEquals(96.02, Double.parseDouble(save(a)[1].split(" ")[2]), 0.005);
		assertEquals("SPL", newest()[0]);
	}

	@Test
	public void delayTableAt120BpmPairsEachDelayWithItsRate() {
		DelayFrequency a = FinanceTest.open(DelayFrequency.class, "Delay and frequency");
		type(a, R.id.convert_value, "120");
		String[] rows = shown(a, R.id.unit).split("\n");
		// At 120 BPM a quarter note is 60000/120 = 500 ms (2 Hz). A dotted half is 1.5 × 1000 =
		// 1500 ms, which is 1/1.5 s ≈ 0.667 Hz.
		assertEquals("Dotted 1/2: 1500.000 ms | 0.667 Hz", rows[0]);
		assertEquals("1/4: 500.000 ms | 2.000 Hz", rows[4]);
		// A 1/32 triplet is 62.5 × 2/3 ≈ 41.667 ms, which is 24 Hz.
		assertEquals("1/32 triplet: 41.667 ms | 24.000 Hz", rows[14]);
		assertEquals("Dotted 1/64: 46.875 ms | 21.333 Hz", rows[15]);
		assertEquals("1/64: 31.250 ms | 32.000 Hz", rows[16]);
		assertEquals("1/64 triplet: 20.833 ms | 48.000 Hz", rows[17]);
		// Four beats of 0.5 s give 2 seconds per measure.
		assertEquals("Seconds per measure: 2.000", rows[18]);
		assertEquals("Delay and frequency", save(a)[0]);
	}

	@Test
	public void frequencyNoteNumbersOctavesFromC() {
		FrequencyNote a = FinanceTest.open(FrequencyNote.class, "Frequency to note");
		type(a, R.id.convert_value, "261.63");
		// C4 is about 261.626 Hz, so 261.63 Hz is a few hundredths of a cent sharp.
		assertEquals("Note: C4 and 0.03 cents ", shown(a, R.id.unit));
		String[] note = save(a);
		assertEquals("Frequency to note", note[0]);
		assertEquals("Note: C4 and 0.03 cents ", note[1]);
		type(a, R.id.convert_value, "246.94");
		assertEquals("Note: B3 and -0.01 cents ", shown(a, R.id.unit));
		// just below A4 rounds up across the octave's end
		type(a, R.id.convert_value, "430");
		// 1200·log2(430/440) ≈ -39.80 cents, so the nearest note stays A4 rather than G#4.
		assertEquals("Note: A4 and -39.80 cents ", shown(a, R.id.unit));
	}

	@Test
	public void loopLengthGivesBpmOnceAllFourFieldsHoldNumbers() {
		LoopLength a = FinanceTest.open(LoopLength.class, "Loop length to BPM");
		// With every field empty, Save stores nothing.
		assertEquals(null, save(a));
		type(a, R.id.convert_value, "8000");
		type(a, R.id.EditText01, "4");
		type(a, R.id.EditText04, "4");
		assertEquals("", shown(a, R.id.unit));
		// A lone "." is not a number, so the result stays empty until the field parses.
		type(a, R.id.EditText03, ".");
		assertEquals("", shown(a, R.id.unit));
		type(a, R.id.EditText03, "1");
		// 8000 ms with 4, 1 and 4 in the other fields gives 120 BPM, which is sixteen 500 ms
		// beats.
		assertEquals("BPM: 120.0", shown(a, R.id.unit));
		assertEquals("Loop length to BPM", save(a)[0]);
	}

	@Test
	public void timeStretchIsTheFirstValueAsPercentOfTheSecond() {
		TimeStretch a = FinanceTest.open(TimeStretch.class, "Time stretch");
		type(a, R.id.convert_value, "90");
		type(a, R.id.EditText01, "120");
		String[] note = save(a);
		assertEquals("Time stretch", note[0]);
		// 90 is 75% of 120.
		assertEquals("Time stretch: 75.000%", note[1]);
	}

	@Test
	public void stopwatchTimesOnTheLooperClockAndSavesTheTime() {
		Stopwatch a = FinanceTest.open(Stopwatch.class, "Stopwatch");
		// the host leaves the window GONE, and a Chronometer ticks only in a visible window
		a.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
		TextView start = a.findViewById(R.id.start), stop = a.findViewById(R.id.stop);
		start.performClick();
		// idleFor moves the Looper clock, which the Chronometer reads, so 65 simulated seconds
		// show as 01:05.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
		stop.performClick();
		assertEquals("01:05", shown(a, R.id.chrono));
		assertEquals("Resume", start.getText().toString());
		// time stopped is not counted; time running in the background is
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		start.performClick();
		a.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.GONE);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// The 5 seconds spent with the window GONE count, but the earlier 10 stopped seconds do
		// not: 65 + 5 = 70 s, shown as 01:10.
		a.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
		stop.performClick();
		assertEquals("01:10", shown(a, R.id.chrono));

		// Reset while running lets Start work again
		start.performClick();
		a.findViewById(R.id.reset).performClick();
		assertTrue(start.isEnabled());
		assertFalse(stop.isEnabled());
		assertEquals("Start", start.getText().toString());
		start.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		stop.performClick();
		assertEquals("00:03", shown(a, R.id.chrono));
		// After this reset the saved note records 00:00.
		a.findViewById(R.id.reset).performClick();

		type(a, R.id.note, "buy milk and eggs");
		a.findViewById(R.id.new_button).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
		String[] note = newest();
		// The title is a shortened form of the note text, while the body keeps the full text after
		// the recorded time.
		assertEquals("buy milk and", note[0]);
		assertEquals("Recorded Time: 00:00\nbuy milk and eggs", note[1]);
	}

	@Test
	public void stopwatchBackOffersDiscard() {
		// Built directly, with no menu path, because only the back-key dialog matters here.
		Stopwatch a = Robolectric.buildActivity(Stopwatch.class).setup().get();
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
		// Choosing Discard finishes the screen and saves no note.
		assertEquals(null, newest());
	}
}
