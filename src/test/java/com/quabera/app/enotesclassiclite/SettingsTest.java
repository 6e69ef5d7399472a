/*
 * Tests the launcher's Settings menu: set() opens Settings, picks a setting by position and then a
 * value, and activities built afterwards are checked for the resulting theme and text sizes. The
 * choices land in the PrefFile shared preferences, which the last test reads to check that each
 * setting stores exactly the strings its resource array lists, in order, and that the currency and
 * date-style settings write their keys.
 */
package com.quabera.app.enotesclassiclite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Both picks go through the latest-dialog helpers, so the value list must open right after the
	 * setting is chosen.
	 */
	private static void set(Notepadv3 list, int setting, int value) {
		shadowOf(list).clickMenuItem(R.id.settings);
		NotesTest.choose(setting);
		NotesTest.choose(value);
	}

	@Test
	public void whiteThemeAndLargeTextApplyToTheList() {
		Notepadv3Test.note(new NotesDbAdapter(RuntimeEnvironment.getApplication()).open(), "Row", "Default");
		Notepadv3 list = Robolectric.buildActivity(Notepadv3.class).setup().get();
		set(list, 0, 1);
		set(list, 2, 2);

		// The checks are made on a new activity, not on the one where the settings were changed.
		Notepadv3 again = Robolectric.buildActivity(Notepadv3.class).setup().get();
		ViewGroup content = again.findViewById(android.R.id.content);
		assertEquals(0xFFFFFFFF, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
		ListView rows = again.getListView();
		TextView title = rows.getAdapter().getView(0, null, rows).findViewById(R.id.text1);
		// Pixel size divided by scaledDensity gives sp: large text is expected to make list titles
		// 18 sp and the editor's text 22 sp.
		assertEquals(18f, title.getTextSize() / again.getResources().getDisplayMetrics().scaledDensity, 0.01);
		// and to the note editor's text
		TextView note = Robolectric.buildActivity(NoteEdit.class).setup().get().findViewById(R.id.note);
		assertEquals(22f, note.getTextSize() / again.getResources().getDisplayMetrics().scaledDensity, 0.01);
	}

	@Test
	public void smallTextIsSmallerThanTheDefaultInTheEditors() {
		set(Robolectric.buildActivity(Notepadv3.class).setup().get(), 2, 0);
		for (Class<? extends Activity> editor : Arrays.asList(NoteEdit.class, RecordAudio.class, Stopwatch.class)) {
			// All three screens get the date extra; the date view's size is checked only on the
			// two that are not NoteEdit.
			Activity a = Robolectric.buildActivity(editor, new Intent().putExtra("date", 0L)).setup().get();
			float sp = a.getResources().getDisplayMetrics().scaledDensity;
			assertEquals(editor.getSimpleName(), 14f, ((TextView) a.findViewById(R.id.note)).getTextSize() / sp, 0.01);
			if (editor != NoteEdit.class) assertEquals(12f, ((TextView) a.findViewById(R.id.date)).getTextSize() / sp, 0.01);
		}
	}

	@Test
	public void eachSettingWritesTheValuesItsReadersTest() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PrefFile", 0);
		// Each row holds a preference key followed by the values compared against it, in the order
		// of the matching resource array.
		String[][] readers = {{"theme_pref", "Default", "White"}, {"fontstyle", "Normal", "Bold"},
				{"font_size", "Small", "Default", "Large"}, {"title_size", "default", "10", "20", "30", "40", "50"},
				{"align_pref", "Left", "Center", "Right"}};
		Notepadv3 list = Robolectric.buildActivity(Notepadv3.class).setup().get();
		int[] values = {R.array.themeValues, R.array.fontValues, R.array.fontsizeValues, R.array.titlesizeValues,
				R.array.alignmentValues};
		for (int s = 0; s < readers.length; s++) {
			String[] written = list.getResources().getStringArray(values[s]);
			assertEquals(Arrays.asList(readers[s]).subList(1, readers[s].length), Arrays.asList(written));
			set(list, s, written.length - 1);
			assertEquals(written[written.length - 1], prefs.getString(readers[s][0], null));
		}
		set(list, 5, 1);
		assertEquals("€", prefs.getString("currency_pref", null));

		shadowOf(list).clickMenuItem(R.id.settings);
		// Setting 6 is a yes-or-no choice: item 0 is expected to set date_style to true.
		NotesTest.choose(6);
		NotesTest.choose(0);
		assertTrue(prefs.getBoolean("date_style", false));
	}
}
