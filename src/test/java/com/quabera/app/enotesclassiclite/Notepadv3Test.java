/*
 * Robolectric tests of the launcher list screen: notes are written straight through
 * NotesDbAdapter, then Notepadv3 is built and its title bar and rows are read back. The two static
 * helpers are shared with NotesTest and SettingsTest, so every one of those tests creates notes
 * and reads row titles the same way. The second test builds a bare SQLite database stamped as
 * version 7 before the activity opens it, and expects a row written there to be listed.
 */
package com.quabera.app.enotesclassiclite;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Notepadv3Test {

	/**
	 * Creates a note whose body is its title plus " body", with created and modified both set to
	 * now in seconds; the other arguments are the placeholder values these tests use throughout,
	 * and only title and folder vary. Returns the id createNote gives back.
	 */
	static long note(NotesDbAdapter db, String title, String folder) {
		long now = System.currentTimeMillis() / 1000;
		return db.createNote(title, title + " body", now, now, "Default", "Default", "Default", "Default",
				"Default", "Default", "Default", 0, -1L, "Default", 0L, 0.0, 0.0, "Default", -1L, folder, "Default");
	}

	/**
	 * Asks the adapter for a new view of row i (no view to recycle) and reads its text1 label, so
	 * a title can be checked without scrolling or laying out the list.
	 */
	static String rowTitle(ListView list, int i) {
		return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.text1)).getText().toString();
	}

	@Test
	public void launcherShowsTheNotesOfOneFolder() {
		// Notes go in before the activity is built, so its first query already sees them.
		NotesDbAdapter db = new NotesDbAdapter(RuntimeEnvironment.getApplication()).open();
		note(db, "First", "Default");
		note(db, "Second", "Default");
		note(db, "Elsewhere", "Work");

		// With no folder extra the screen is expected to show Default: "Default (2)" is the folder
		// name with the count of its two notes, and the Work note is left out.
		Notepadv3 start = Robolectric.buildActivity(Notepadv3.class).setup().get();
		assertEquals("Default (2)", ((TextView) start.findViewById(R.id.TitleBar)).getText().toString());
		assertEquals(2, start.getListView().getCount());

		// The myFolder extra chooses the folder; Work holds only the Elsewhere note.
		Intent work = new Intent(RuntimeEnvironment.getApplication(), Notepadv3.class).putExtra("myFolder", "Work");
		Notepadv3 other = Robolectric.buildActivity(Notepadv3.class, work).setup().get();
		assertEquals(1, other.getListView().getCount());
		assertEquals("Elsewhere", rowTitle(other.getListView(), 0));
	}

	@Test
	public void startsOnADatabaseOfVersion7() {
		// The file named data gets a notes table by hand, with none of the tags or folder columns
		// the other tests use.
		SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("data", 0, null);
		old.execSQL("create table notes (_id integer primary key autoincrement, title text not null, body text not null, "
				+ "created long, modified long, image text DEFAULT 'Default', location text DEFAULT 'Default', "
				+ "audio text DEFAULT 'Default', video text DEFAULT 'Default', sketch text DEFAULT 'Default', "
				+ "file text DEFAULT 'Default', lock text DEFAULT 'Default')");
		old.execSQL("insert into notes (title, body, created, modified) values ('Kept', 'Kept body', 1, 1)");
		// Stamps the file as version 7 and closes it before the activity opens the same file; the
		// Kept row must then still be listed.
		old.setVersion(7);
		old.close();
		Notepadv3 start = Robolectric.buildActivity(Notepadv3.class).setup().get();
		assertEquals("Kept", rowTitle(start.getListView(), 0));
	}
}
