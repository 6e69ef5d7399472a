/*
 * Exercises the folder list, trash, note history, note links and audio recorder against a
 * NotesDbAdapter database. Screens are started as the app starts them, and the intents each one
 * records are followed. Data is seeded straight through the adapter, actions go through context
 * items, dialogs and options menu items, and outcomes are read from titles, list rows, toasts,
 * started intents and the database. Screens that return a result follow a fixed order: peek the
 * request intent, build the started screen with follow, act on it, then hand its result back with
 * back.
 */
package com.quabera.app.enotesclassiclite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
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

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FoldersTest {

	/**
	 * Opened before each test and used both to seed rows and to read outcomes back.
	 */
	private NotesDbAdapter db;
	/**
	 * Each binned call raises this by one and uses it for both timestamps, so notes binned within
	 * a test carry times 1, 2, 3 in creation order. JUnit makes a new instance for each test, so
	 * the counter starts again at 0.
	 */
	private long modified;

	@Before
	public void open() {
		db = new NotesDbAdapter(RuntimeEnvironment.getApplication()).open();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void press(AlertDialog d, int which) {
		// Dialog buttons deliver their click through a Handler, so the looper is idled for the
		// listener to run and for any follow-up dialog to appear.
		d.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void pick(AlertDialog d, String item) {
		// The item is chosen by its label, so the order of the dialog's entries does not matter.
		shadowOf(d).clickOnItem(Arrays.asList(shadowOf(d).getItems()).indexOf(item));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Types into the dialog's own EditText (set as its view, or first in a layout) and continues. */
	static void type(String text) {
		// The dialog's view must be either the EditText itself or a layout whose first child is
		// one; any other layout makes the cast fail.
		AlertDialog d = dialog();
		android.view.View v = shadowOf(d).getView();
		((EditText) (v instanceof EditText ? v : ((ViewGroup) v).getChildAt(0))).setText(text);
		press(d, DialogInterface.BUTTON_POSITIVE);
	}

	static void context(Activity a, int item, final long id) {
		a.onContextItemSelected(new RoboMenuItem(item) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				// The screen sees only the row id through this menu info. The target view is null
				// and the position is 0, so this stands in only where the handler reads the id
				// alone.
				return new AdapterView.AdapterContextMenuInfo(null, 0, id);
			}
		});
	}

	static int row(android.widget.ListView list, String title) {
		// Scans rows from the top until the title matches, so callers pass only titles that are in
		// the list.
		int i = 0;
		while (!Notepadv3Test.rowTitle(list, i).equals(title)) i++;
		return i;
	}

	static String title(Activity a) {
		return ((TextView) a.findViewById(R.id.TitleBar)).getText().toString();
	}

	private long folder(String name) {
		// Created and modified times are 0, so such a folder is older than anything added while
		// the test runs.
		return db.createFolder(name, 0, 0, "Default");
	}

	private long binned(String title, String body, String lock) {
		modified++;
		return db.createRecycleNote(title, body, modified, modified, "Default", "Default", "Default", "Default", "Default",
				"Default", lock, 0, -1L, "Default", 0L, 0.0, 0.0, "Default", -1L, "Work", "Default");
	}

	/** Builds the activity that from started last, checking its class. */
	static <T extends Activity> T follow(Activity from, Class<T> cls) {
		// Peeking checks the class without consuming the intent. getNextStartedActivity then
		// consumes it, so a later call sees the next intent.
		Intent started = shadowOf(from).peekNextStartedActivity();
		assertEquals(cls.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	/** Hands the result of a finished screen back to the one that started it for that result. */
	static void back(Activity to, Intent request, Activity from) {
		// The request must be the intent the starting screen sent for a result, peeked before
		// follow consumed it. Robolectric matches that intent to its request code for
		// onActivityResult.
		shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	private NoteEdit editor(long id) {
		return Robolectric.buildActivity(NoteEdit.class, new Intent().putExtra("todo_key", id)).setup().get();
	}

	@Test
	public void foldersAddRenameShareDeleteAndOpen() {
		Notepadv3 start = Robolectric.buildActivity(Notepadv3.class).setup().get();
		shadowOf(start).clickMenuItem(R.id.folders);
		FolderSelection f = follow(start, FolderSelection.class);
		f.findViewById(R.id.add_task).performClick();
		// Adding with an empty input is refused with a toast.
		assertEquals("Please enter a folder", ShadowToast.getTextOfLatestToast());
		((EditText) f.findViewById(R.id.task_input)).setText("Work");
		f.findViewById(R.id.add_task).performClick();
		assertEquals("Folders (1)", title(f));
		// The note is created in Work before the rename, so the steps that follow show whether it
		// moves with the folder.
		Notepadv3Test.note(db, "Plan", "Work");
		long id = f.getListAdapter().getItemId(0);

		context(f, R.id.rename, id);
		type("Job");
		// type confirmed the new name with its positive button; a second dialog follows and needs
		// its own positive press before the list shows Job.
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("Job", Notepadv3Test.rowTitle(f.getListView(), 0));

		context(f, R.id.share_folder, id);
		// The share is wrapped in a chooser, so its text sits in the inner intent under
		// EXTRA_INTENT. It holds the note created in Work, so the rename carried the folder's
		// notes along.
		Intent share = shadowOf(f).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Plan body\n-----\n", share.getStringExtra(Intent.EXTRA_TEXT));

		shadowOf(f.getListView()).performItemClick(0);
		// Tapping a folder opens Notepadv3 for it, titled with the folder name and its note count.
		assertEquals("Job (1)", title(follow(f, Notepadv3.class)));

		context(f, R.id.delete_note, id);
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("Folders (0)", title(f));
		// After the delete, no items are counted under the folder name.
		assertEquals(0, db.getFolderItemCount("Job"));
	}

	@Test
	public void newFoldersGetTheTimeTheyAreAddedAndSortByIt() throws Exception {
		folder("Old");
		FolderSelection f = Robolectric.buildActivity(FolderSelection.class).setup().get();
		// Sleeping for more than a second makes the check below fail if the folder were stamped
		// with a time taken when the screen opened instead of when Add is pressed. Times are
		// stored in whole seconds, hence the division by 1000.
		Thread.sleep(1100);
		long click = System.currentTimeMillis() / 1000;
		((EditText) f.findViewById(R.id.task_input)).setText("New");
		f.findViewById(R.id.add_task).performClick();
		Cursor added = db.fetchFolder(f.getListAdapter().getItemId(0));
		assertTrue(added.getLong(added.getColumnIndexOrThrow("created")) >= click);

		f.findViewById(R.id.TitleBar).performClick();
		// Old was created with time 0, so it leads under Oldest First, while New leads under
		// Newest First.
		pick(dialog(), "Oldest First");
		assertEquals("Old", Notepadv3Test.rowTitle(f.getListView(), 0));
		f.findViewById(R.id.TitleBar).performClick();
		pick(dialog(), "Newest First");
		assertEquals("New", Notepadv3Test.rowTitle(f.getListView(), 0));
	}

	@Test
	public void privateFolderOpensOnlyWithThePasswordEvenWithSpaces() {
		long id = folder("Secret");
		FolderSelection f = Robolectric.buildActivity(FolderSelection.class).setup().get();
		context(f, R.id.privacy, id);
		pick(dialog(), "Mark Private");
		// The password is asked twice, first as the entry and then as the confirmation, and the
		// spaces are kept, so the password is " pw " and not "pw".
		type(" pw ");
		type(" pw ");
		context(f, R.id.folder_details, id);
		assertTrue(((TextView) shadowOf(dialog()).getView()).getText().toString().endsWith("Privacy: Private"));

		shadowOf(f.getListView()).performItemClick(0);
		// A wrong password gives a toast and starts no activity.
		type("other");
		assertEquals("Password incorrect", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(f).getNextStartedActivity());
		shadowOf(f.getListView()).performItemClick(0);
		type(" pw ");
		// The opened folder's name travels as the myFolder extra.
		assertEquals("Secret", shadowOf(f).getNextStartedActivity().getStringExtra("myFolder"));
		context(f, R.id.share_folder, id); // sharing asks the same password
		// Sharing starts nothing until the password is typed; after that the chooser starts.
		assertNull(shadowOf(f).getNextStartedActivity());
		type(" pw ");
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(f).getNextStartedActivity().getAction());
	}

	@Test
	public void importCsvThroughTheFileDialogTakesEveryLine() throws Exception {
		// DIR is made in the external storage root so the file dialog can reach it.
		File dir = new File(Environment.getExternalStorageDirectory(), "DIR");
		dir.mkdirs();
		try (FileWriter w = new FileWriter(new File(dir, "folders.csv"))) {
			w.write("Home,Work\nTravel,Books\n");
		}
		FolderSelection f = Robolectric.buildActivity(FolderSelection.class).setup().get();
		shadowOf(f).clickMenuItem(R.id.importCSV);
		// The dialog starts one level below the directory holding DIR, so .. is picked first; each
		// pick opens the next listing.
		pick(dialog(), "..");
		pick(dialog(), "DIR");
		pick(dialog(), "folders.csv");
		// Two lines of two comma-separated values give four folders, so each value on each line
		// becomes a folder.
		assertEquals("4 folders imported", ShadowToast.getTextOfLatestToast());
		assertEquals("Folders (4)", title(f));
		assertEquals("Books", Notepadv3Test.rowTitle(f.getListView(), 0));
	}

	@Test
	public void trashRestoresDeletesAndEmpties() {
		Notepadv3Test.note(db, "Old", "Work");
		binned("Gone", "Gone note", "Default");
		binned("Also", "Also gone", "Default");
		Intent work = new Intent(RuntimeEnvironment.getApplication(), Notepadv3.class).putExtra("myFolder", "Work");
		ActivityController<Notepadv3> list = Robolectric.buildActivity(Notepadv3.class, work).setup();
		// Deleting Work's only note moves it to the trash beside the two binned notes, which makes
		// three.
		context(list.get(), R.id.delete_note, list.get().getListAdapter().getItemId(0));
		shadowOf(list.get()).clickMenuItem(R.id.trash);
		RecycleBin bin = follow(list.get(), RecycleBin.class);
		assertEquals("Trash (3)", title(bin));

		// Item 0 is the note just deleted: after the restore, Work again holds one note whose body
		// is Old body.
		shadowOf(bin.getListView()).performItemClick(0);
		pick(dialog(), "Restore");
		assertEquals("Restored", ShadowToast.getTextOfLatestToast());
		// Pausing and resuming makes the list screen reload, so the restored note is counted.
		list.pause().resume();
		assertEquals("Work (1)", title(list.get()));
		Cursor row = (Cursor) list.get().getListAdapter().getItem(0);
		assertEquals("Old body", row.getString(row.getColumnIndexOrThrow("body")));

		shadowOf(bin.getListView()).performItemClick(0);
		pick(dialog(), "Delete");
		// Delete asks for confirmation before the row goes, leaving one item.
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("Trash (1)", title(bin));

		// The trash's new_button empties every item once confirmed.
		bin.findViewById(R.id.new_button).performClick();
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("Trash (0)", title(bin));
	}

	@Test
	public void restoreKeepsBlankNotesAndTheItemsOfEveryListKind() {
		binned("Blank", "  ", "Default");
		long todo = binned("Chores", "", "todo_locked");
		// List items attach to the recycled note's id, and there are two here.
		db.createRecycleTodo(todo, "sweep", 1, 1, 0, 0);
		db.createRecycleTodo(todo, "dust", 1, 1, 0, 0);
		long shop = binned("Market", "", "shopping_list");
		db.createRecycleShopping(shop, "milk", 1, 1, 0, 0, 1.5, 2);
		RecycleBin bin = Robolectric.buildActivity(RecycleBin.class).setup().get();

		for (int i = 0; i < 3; i++) {
			shadowOf(bin.getListView()).performItemClick(0);
			pick(dialog(), "Restore");
		}
		// Each pass restores whichever item is first, so three passes empty the trash.
		assertEquals("Trash (0)", title(bin));
		assertEquals(0, db.fetchAllRecycleTodo(1, todo).getCount());
		Cursor notes = db.fetchnoteSelection(1);
		assertEquals(3, notes.getCount());
		for (notes.moveToFirst(); !notes.isAfterLast(); notes.moveToNext()) {
			// Restored rows get their own ids, so list items are looked up through the id read
			// from this cursor rather than through the recycled id.
			long id = notes.getLong(0);
			String title = notes.getString(notes.getColumnIndexOrThrow("title"));
			if (title.equals("Chores")) assertEquals(2, db.fetchAllTodo(1, id).getCount());
			else if (title.equals("Market")) {
				Cursor item = db.fetchAllShopping(1, id);
				assertEquals(1, item.getCount());
				item.moveToFirst();
				assertEquals(1.5, item.getDouble(item.getColumnIndexOrThrow("price")), 0);
			} else assertEquals("Blank", title);
		}
	}

	@Test
	public void historyRevertShowsTheChosenVersionAndClearEmptiesIt() {
		HistoryDB history = new HistoryDB(RuntimeEnvironment.getApplication()).open();
		// This history entry belongs to another note, id 99, and clearing must leave it in place.
		history.createHistory(99, 100, "another note", "another");
		long id = Notepadv3Test.note(db, "Plan", "Default");
		NoteEdit edit = editor(id);
		EditText text = edit.findViewById(R.id.note);
		// Each save stores one version, which gives Clear History (2) below.
		for (String version : new String[] {"first draft", "second draft"}) {
			text.setText(version);
			shadowOf(edit).clickMenuItem(R.id.save_note);
		}
		shadowOf(edit).clickMenuItem(R.id.history);
		// The request carries the note id as note_history. It is kept both for handing the result
		// back and for reopening the history later.
		Intent request = shadowOf(edit).peekNextStartedActivityForResult().intent;
		assertEquals(id, request.getLongExtra("note_history", -1));
		HistoryView view = follow(edit, HistoryView.class);
		assertEquals("Clear History (2)", title(view));
		shadowOf(view.getListView()).performItemClick(row(view.getListView(), "first draft"));
		// Confirming the revert sets the result that back delivers, and the editor then shows the
		// first draft.
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		back(edit, request, view);
		assertEquals("first draft", text.getText().toString());

		// The history is reopened with the same request to test clearing.
		view = Robolectric.buildActivity(HistoryView.class, request).setup().get();
		view.findViewById(R.id.TitleBar).performClick();
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(view.isFinishing());
		// After clearing, this note has no entries and getID reports 0, while note 99 keeps its
		// entry.
		assertEquals(0, history.checkExists(Long.toString(id)));
		assertEquals(1, history.checkExists("99"));
		assertEquals(0, history.getID(Long.toString(id)));
	}

	@Test
	public void linkedNoteAndListAreStoredShownAndOpened() {
		long other = Notepadv3Test.note(db, "Plan", "Work");
		long list = db.createNote("Chores", "", 1, 1, "Default", "Default", "Default", "Default", "Default",
				"Default", "todo", 0, -1L, "Default", 0L, 0.0, 0.0, "Default", -1L, "Default", "Default");
		long id = Notepadv3Test.note(db, "Main", "Default");
		NoteEdit edit = editor(id);
		// The link view stays hidden until a link is set.
		assertEquals(android.view.View.GONE, edit.findViewById(R.id.noteLink).getVisibility());

		shadowOf(edit).clickMenuItem(R.id.link_note);
		Intent request = shadowOf(edit).peekNextStartedActivityForResult().intent;
		noteSelection notes = follow(edit, noteSelection.class);
		// Plan is tapped by its title because the order of the rows is not assumed.
		assertEquals("Notes (3)", title(notes));
		shadowOf(notes.getListView()).performItemClick(row(notes.getListView(), "Plan"));
		back(edit, request, notes);

		shadowOf(edit).clickMenuItem(R.id.link_todo);
		request = shadowOf(edit).peekNextStartedActivityForResult().intent;
		todoSelection todos = follow(edit, todoSelection.class);
		assertEquals("Todo (1)", title(todos));
		shadowOf(todos.getListView()).performItemClick(0);
		back(edit, request, todos);

		Cursor c = db.fetchNote(id);
		assertEquals(other, c.getLong(c.getColumnIndexOrThrow("note_link")));
		assertEquals(list, c.getLong(c.getColumnIndexOrThrow("todo_link")));
		TextView noteLink = edit.findViewById(R.id.noteLink), todoLink = edit.findViewById(R.id.todoLink);
		assertEquals("Plan", noteLink.getText().toString());
		assertEquals("Chores", todoLink.getText().toString());
		noteLink.performClick();
		assertEquals(other, shadowOf(edit).getNextStartedActivity().getLongExtra("todo_key", -1));
		todoLink.performClick();
		assertEquals(list, follow(edit, TodoEdit.class).getIntent().getLongExtra("todo_key", -1));
	}

	@Test
	public void recordingIsStoredInTheNoteOrDiscarded() {
		// The permission is granted up front so the recorder can start without a prompt.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		long id = Notepadv3Test.note(db, "Memo", "Default");
		NoteEdit edit = editor(id);
		shadowOf(edit).clickMenuItem(R.id.audio);
		Intent request = shadowOf(edit).peekNextStartedActivityForResult().intent;
		// The note's body is handed to the recorder as text_body.
		assertEquals("Memo body", request.getStringExtra("text_body"));
		RecordAudio rec = follow(edit, RecordAudio.class);
		TextView record = rec.findViewById(R.id.record);
		record.performClick();
		// Two taps start and then stop the recording, after which the button reads Play.
		record.performClick();
		assertEquals("Play", record.getText().toString());
		((EditText) rec.findViewById(R.id.note)).setText("Memo and more");
		rec.findViewById(R.id.new_button).performClick();
		// Confirming the save returns a result; once it is handed back, the note stores an .AMR
		// audio path and the edited body.
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		back(edit, request, rec);
		Cursor c = db.fetchNote(id);
		assertTrue(c.getString(c.getColumnIndexOrThrow("audio")).endsWith(".AMR"));
		assertEquals("Memo and more", c.getString(c.getColumnIndexOrThrow("body")));

		// A second session uses the same request to test discarding.
		rec = Robolectric.buildActivity(RecordAudio.class, request).setup().get();
		rec.findViewById(R.id.new_button).performClick();
		// Choosing the negative button discards, and the recorder finishes with RESULT_CANCELED.
		press(dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(rec).getResultCode());
	}
}
