/*
 * Checks hot strings, stored pairs of a shortcut and its text, in two places: the HotStrings list
 * reached from Notepadv3's options menu, and NoteEdit's menu that puts them into a note body. Rows
 * are seeded through NotesDbAdapter, and dialogs are answered with CommentsTest's choose and ok.
 * Outcomes are read from the title bar, list rows, toasts, folder rows and the note's EditText.
 */
package com.quabera.app.enotesclassiclite;

import static com.quabera.app.enotesclassiclite.CommentsTest.choose;
import static com.quabera.app.enotesclassiclite.CommentsTest.context;
import static com.quabera.app.enotesclassiclite.CommentsTest.ok;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HotStringsTest {

	private static String text(HotStrings hs, int id) {
		return ((TextView) hs.findViewById(id)).getText().toString();
	}

	/**
	 * Fills the shortcut and its text, then presses Add.
	 */
	private static void add(HotStrings hs, String shortcut, String subtext) {
		((EditText) hs.findViewById(R.id.shortcut)).setText(shortcut);
		((EditText) hs.findViewById(R.id.task_input)).setText(subtext);
		hs.findViewById(R.id.add_task).performClick();
	}

	private static String first(HotStrings hs) {
		return Notepadv3Test.rowTitle(hs.getListView(), 0);
	}

	@Test
	public void optionsMenuOpensHotStringsToAddSortAndEdit() {
		NotesDbAdapter db = new NotesDbAdapter(RuntimeEnvironment.getApplication()).open();
		db.createHotstring("aa", "older", 100L, 100L);
		db.createHotstring("zz", "newer", 200L, 200L);
		long folder = db.createFolder("Work", 100L, 100L, "Default");
		Notepadv3 start = Robolectric.buildActivity(Notepadv3.class).setup().get();
		shadowOf(start).clickMenuItem(R.id.hotstrings);
		Intent started = shadowOf(start).getNextStartedActivity();
		HotStrings hs = Robolectric.buildActivity(HotStrings.class, started).setup().get();

		// An empty text is refused with a toast.
		add(hs, "brb", "");
		assertEquals("Both fields are required to add a hotstring", ShadowToast.getTextOfLatestToast());
		// A shortcut already stored, aa, is refused even with different text.
		add(hs, "aa", "again");
		assertEquals("Hotstring already exists", ShadowToast.getTextOfLatestToast());
		add(hs, "brb", "be right back");
		assertEquals("Hotstrings (3)", text(hs, R.id.TitleBar));

		// the chosen order (Newest First) is kept when the screen is opened again
		hs.findViewById(R.id.TitleBar).performClick();
		// choose(3) picks Newest First. A second HotStrings built without an intent also lists brb
		// first, so the order is stored rather than held by the first screen.
		choose(3);
		HotStrings again = Robolectric.buildActivity(HotStrings.class).setup().get();
		assertEquals("brb", first(again));

		// a tap leaves the folders alone
		shadowOf(again.getListView()).performItemClick(2);
		// last_access keeps the 100 it was created with, so tapping a hot string leaves folder
		// rows untouched.
		Cursor f = db.fetchFolder(folder);
		assertEquals(100L, f.getLong(f.getColumnIndexOrThrow("last_access")));

		// Row 2 under Newest First is the oldest row, aa; its edit dialog takes the new text in
		// search_term.
		again.onContextItemSelected(context(R.id.edit, again.getListView().getItemIdAtPosition(2)));
		View dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		((EditText) dialog.findViewById(R.id.search_term)).setText("old");
		ok();
		ListView list = again.getListView();
		assertEquals("old", Notepadv3Test.rowTitle(list, 2));
	}

	@Test
	public void editorInsertsOrReplacesAHotStringAndFindsAndReplaces() {
		NotesDbAdapter db = new NotesDbAdapter(RuntimeEnvironment.getApplication()).open();
		db.createHotstring("brb", "be right back", 100L, 100L);
		NoteEdit edit = Robolectric.buildActivity(NoteEdit.class).setup().get();
		EditText body = (EditText) edit.findViewById(R.id.note);

		body.setText("brb soon, BRB later");
		shadowOf(edit).clickMenuItem(R.id.hotstrings);
		// choose(0) picks the only hot string and choose(1) replaces the shortcut in the body.
		// Only the lowercase brb changes, so the match is case-sensitive.
		choose(0);
		choose(1);
		assertEquals("be right back soon, BRB later", body.getText().toString());

		body.setSelection(0, 2);
		shadowOf(edit).clickMenuItem(R.id.hotstrings);
		// With the first two characters, be, selected, the second choose(0) replaces the selection
		// with the hot string's text.
		choose(0);
		choose(0);
		assertEquals("be right back right back soon, BRB later", body.getText().toString());

		shadowOf(edit).clickMenuItem(R.id.search);
		View dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		((EditText) dialog.findViewById(R.id.search_term)).setText("right");
		((EditText) dialog.findViewById(R.id.replace_text)).setText("left");
		// Every occurrence of right is replaced, not just the first.
		ok();
		assertEquals("be left back left back soon, BRB later", body.getText().toString());
	}
}
