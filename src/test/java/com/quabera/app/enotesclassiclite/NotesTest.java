/*
 * Robolectric tests that drive the notes list and note editor through clicks, menus and dialogs,
 * then check the outcome on screen or in the database. A fresh NotesDbAdapter is opened before
 * each test, and the activities built afterwards read what it wrote. The static helpers dialog,
 * choose, type and ok act on whichever alert dialog was shown last, so a test's calls must follow
 * the order in which the screens raise their dialogs; NumbersTest, SettingsTest and ShoppingTest
 * reuse them. The cases cover saving into the folder shown, editing with history,
 * password-protected notes, a stored sort choice, delete to trash, search, tags, details and
 * folder filters.
 */
package com.quabera.app.enotesclassiclite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

	/**
	 * Reopened by open() before each test, so every test starts from its own handle.
	 */
	private NotesDbAdapter db;

	@Before
	public void open() {
		db = new NotesDbAdapter(RuntimeEnvironment.getApplication()).open();
	}

	/**
	 * The most recently shown alert dialog, so each helper below acts on whatever dialog the last
	 * click raised.
	 */
	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Clicks list entry number item, counted from zero, in the latest dialog.
	 */
	static void choose(int item) {
		shadowOf(dialog()).clickOnItem(item);
	}

	/**
	 * The latest dialog's custom view must be an EditText; the text is set there and then
	 * confirmed through ok().
	 */
	static void type(String text) {
		((EditText) shadowOf(dialog()).getView()).setText(text);
		ok();
	}

	/**
	 * Presses the positive button, then drains the main looper so any toast, dialog or activity
	 * start it posts has happened before the next step.
	 */
	static void ok() {
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Checks that the intent targets NoteEdit before building from it, so a wrong screen fails
	 * with a clear message rather than during setup.
	 */
	private ActivityController<NoteEdit> editor(Intent started) {
		assertEquals(NoteEdit.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(NoteEdit.class, started).setup();
	}

	@Test
	public void newNoteIsSavedInTheFolderShownAndListed() {
		Intent work = new Intent(RuntimeEnvironment.getApplication(), Notepadv3.class).putExtra("myFolder", "Work");
		ActivityController<Notepadv3> list = Robolectric.buildActivity(Notepadv3.class, work).setup();
		// The new button opens a chooser; item 0 leads to the note editor, started with the list's
		// folder.
		list.get().findViewById(R.id.new_button).performClick();
		choose(0);
		NoteEdit edit = editor(shadowOf(list.get()).getNextStartedActivity()).get();
		((EditText) edit.findViewById(R.id.note)).setText("Buy milk and eggs\nthen call");
		// In the editor this button saves and finishes. The title is expected to be the body's
		// first three words: "Buy milk and" here and "New text here" in the next test.
		edit.findViewById(R.id.new_button).performClick();
		assertTrue(edit.isFinishing());

		// Pausing and resuming makes the list show the note saved from the editor, so the title
		// count becomes 1.
		list.pause().resume();
		assertEquals("Work (1)", ((TextView) list.get().findViewById(R.id.TitleBar)).getText().toString());
		assertEquals("Buy milk and", Notepadv3Test.rowTitle(list.get().getListView(), 0));
	}

	@Test
	public void editingKeepsOtherColumnsAndRecordsHistory() {
		long id = Notepadv3Test.note(db, "Old", "Default");
		// A tag is set beforehand so the test can show that saving from the editor leaves the tags
		// column as it was.
		db.updateTags(id, 1, "work");
		Notepadv3 list = Robolectric.buildActivity(Notepadv3.class).setup().get();
		ListView lv = list.getListView();
		shadowOf(lv).performItemClick(0);
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(id, started.getLongExtra("todo_key", -1));
		NoteEdit edit = editor(started).get();
		assertEquals("Old body", ((EditText) edit.findViewById(R.id.note)).getText().toString());
		((EditText) edit.findViewById(R.id.note)).setText("New text here now");
		// Back with changed text raises a dialog; ok() accepts it, and the save that follows is
		// what the database checks read.
		edit.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ok();

		Cursor c = db.fetchNote(id);
		assertEquals("New text here now", c.getString(c.getColumnIndex("body")));
		assertEquals("New text here", c.getString(c.getColumnIndex("title")));
		assertEquals("work", c.getString(c.getColumnIndex("tags")));
		// A single edit is expected to leave one history row for this note.
		HistoryDB history = new HistoryDB(RuntimeEnvironment.getApplication()).open();
		assertEquals(1, history.fetchHistoryInCategory(id).getCount());
	}

	@Test
	public void privateNoteOpensOnlyWithThePassword() {
		long id = Notepadv3Test.note(db, "Secret", "Default");
		NoteEdit edit = Robolectric.buildActivity(NoteEdit.class,
				new Intent().putExtra("todo_key", id)).setup().get();
		// Locking raises a chooser and then two password prompts; item 0 is taken in the chooser.
		shadowOf(edit).clickMenuItem(R.id.lock_note);
		choose(0);
		// The two entries match only if surrounding spaces are dropped, and later " pw" opens the
		// note, so passwords are expected to be compared trimmed.
		type(" pw ");
		type("pw");
		Cursor c = db.fetchNote(id);
		// The lock column holds "1" once the note is private.
		assertEquals("1", c.getString(c.getColumnIndex("lock")));

		Notepadv3 list = Robolectric.buildActivity(Notepadv3.class).setup().get();
		shadowOf(list.getListView()).performItemClick(0);
		// A wrong password shows a toast and starts no activity.
		type("wrong");
		assertEquals("Password incorrect", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(list).getNextStartedActivity());
		shadowOf(list.getListView()).performItemClick(0);
		type(" pw");
		assertEquals(id, shadowOf(list).getNextStartedActivity().getLongExtra("todo_key", -1));
	}

	@Test
	public void sortChosenOnTheTitleBarIsAppliedAndKept() {
		Notepadv3Test.note(db, "beta", "Default");
		Notepadv3Test.note(db, "Alpha", "Default");
		// A second list is left running beneath, to show that the sort choice is stored and not
		// held only by the screen where it was made.
		ActivityController<Notepadv3> below = Robolectric.buildActivity(Notepadv3.class).setup();
		Notepadv3 list = Robolectric.buildActivity(Notepadv3.class).setup().get();
		// Tapping the title bar opens the sort menu; item 1 is expected to put Alpha first, though
		// beta was created first.
		list.findViewById(R.id.TitleBar).performClick();
		choose(1);
		assertEquals("Alpha", Notepadv3Test.rowTitle(list.getListView(), 0));
		// the list open beneath takes the sort when it comes back
		below.pause().resume();
		assertEquals("Alpha", Notepadv3Test.rowTitle(below.get().getListView(), 0));
	}

	@Test
	public void deleteMovesTheNoteToTheTrash() {
		final long id = Notepadv3Test.note(db, "Gone", "Default");
		Notepadv3 list = Robolectric.buildActivity(Notepadv3.class).setup().get();
		// A RoboMenuItem subclass supplies the menu info a long press would give, carrying
		// position 0 and the note's id.
		list.onContextItemSelected(new RoboMenuItem(R.id.delete_note) {
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return new AdapterView.AdapterContextMenuInfo(null, 0, id);
			}
		});
		assertEquals(0, list.getListView().getCount());
		// The note leaves the list but is counted once in the recycle table.
		assertEquals(1, db.getTotalRecycleNotesCount());

		// a todo list goes with its items
		long chores = TodoTest.list(db, "Chores");
		db.createTodo(chores, "sweep", 1, 1, 0, 0);
		list.onContextItemSelected(CommentsTest.context(R.id.delete_note, chores));
		// No live items remain under the deleted list's id, and the newest recycle entry holds its
		// one item.
		assertEquals(0, db.fetchAllTodo(1, chores).getCount());
		assertEquals(1, db.fetchAllRecycleTodo(1, db.getMaxRecycleID()).getCount());
	}

	@Test
	public void searchTagsAndDetails() {
		Notepadv3Test.note(db, "Groceries", "Default");
		long tagged = Notepadv3Test.note(db, "Plans", "Default");
		db.updateTags(tagged, 1, "work,home");
		db.updateTodoPriority(tagged, 2, 1L);
		db.updateTodoPriority(Notepadv3Test.note(db, "Elsewhere", "Work"), 3, 1L);
		Notepadv3 list = Robolectric.buildActivity(Notepadv3.class).setup().get();

		shadowOf(list).clickMenuItem(R.id.search);
		// A search of spaces only is refused with a toast.
		type("  ");
		assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
		shadowOf(list).clickMenuItem(R.id.search);
		type("Groceries");
		// Searching for Groceries narrows the list to the one matching note.
		assertEquals(1, list.getListView().getCount());

		shadowOf(list).clickMenuItem(R.id.tags);
		// The tags dialog shows each tag with its note count; entry 1 is home with one note, and
		// choosing it lists only Plans.
		assertEquals("home (1)", shadowOf(dialog()).getItems()[1].toString());
		choose(1);
		assertEquals("Plans", Notepadv3Test.rowTitle(list.getListView(), 0));

		shadowOf(list).clickMenuItem(R.id.details);
		String details = ((TextView) shadowOf(dialog()).getView()).getText().toString();
		// Two notes are in Default, and Words: 4 fits the bodies "Groceries body" and "Plans
		// body", two words each.
		assertTrue(details, details.startsWith("Notes: 2 (0 private)"));
		assertTrue(details, details.contains("Words: 4"));
		assertTrue(details, details.contains("Priority - High: 0, Medium: 1, Low: 0")); // this folder's notes only
	}

	@Test
	public void folderFiltersKeepPrivateRowsOfOtherFolders() {
		long other = Notepadv3Test.note(db, "Other", "Work");
		db.updateLockStatus(other, 1, "1");
		long list = Notepadv3Test.note(db, "List", "Work");
		db.updateLockStatus(list, 1, "todo_locked");
		Notepadv3Test.note(db, "Mine", "Default");
		assertEquals(1, db.fetchAllNotes(12, "Default").getCount());
		assertEquals(0, db.fetchAllNotes(14, "Default").getCount());
		assertEquals(0, db.fetchAllNotes(20, "Default").getCount());
		assertEquals(2, db.fetchAllNotes(20, "Work").getCount());
		assertEquals(1, db.shareFolder(1, "Default").getCount());
		assertEquals(1, db.getNCount("Default"));
		assertEquals(0, db.getTodoCount("Default"));
		assertEquals(0, db.getShoppingCount("Default"));
	}
}
