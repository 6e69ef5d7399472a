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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FoldersTest {

	private NotesDbAdapter db;
	private long modified;

	@Before
	public void open() {
		db = new NotesDbAdapter(RuntimeEnvironment.getApplication()).open();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void press(AlertDialog d, int which) {
		d.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void pick(AlertDialog d, String item) {
		shadowOf(d).clickOnItem(Arrays.asList(shadowOf(d).getItems()).indexOf(item));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Types into the dialog's own EditText (set as its view, or first in a layout) and continues. */
	static void type(String text) {
		AlertDialog d = dialog();
		android.view.View v = shadowOf(d).getView();
		((EditText) (v instanceof EditText ? v : ((ViewGroup) v).getChildAt(0))).setText(text);
		press(d, DialogInterface.BUTTON_POSITIVE);
	}

	static void context(Activity a, int item, final long id) {
		a.onContextItemSelected(new RoboMenuItem(item) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return new AdapterView.AdapterContextMenuInfo(null, 0, id);
			}
		});
	}

	static String title(Activity a) {
		return ((TextView) a.findViewById(R.id.TitleBar)).getText().toString();
	}

	private long folder(String name) {
		return db.createFolder(name, 0, 0, "Default");
	}

	private long binned(String title, String body, String lock) {
		modified++;
		return db.createRecycleNote(title, body, modified, modified, "Default", "Default", "Default", "Default", "Default",
				"Default", lock, 0, -1L, "Default", 0L, 0.0, 0.0, "Default", -1L, "Work", "Default");
	}

	@Test
	public void foldersAddRenameShareDeleteAndOpen() {
		FolderSelection f = Robolectric.buildActivity(FolderSelection.class).setup().get();
		f.findViewById(R.id.add_task).performClick();
		assertEquals("Please enter a folder", ShadowToast.getTextOfLatestToast());
		((EditText) f.findViewById(R.id.task_input)).setText("Work");
		f.findViewById(R.id.add_task).performClick();
		assertEquals("Folders (1)", title(f));
		Notepadv3Test.note(db, "Plan", "Work");
		long id = f.getListAdapter().getItemId(0);

		context(f, R.id.rename, id);
		type("Job");
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("Job", Notepadv3Test.rowTitle(f.getListView(), 0));
		assertEquals(1, db.getFolderItemCount("Job"));

		context(f, R.id.share_folder, id);
		Intent share = shadowOf(f).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Plan body\n-----\n", share.getStringExtra(Intent.EXTRA_TEXT));

		shadowOf(f.getListView()).performItemClick(0);
		Intent open = shadowOf(f).getNextStartedActivity();
		assertEquals(Notepadv3.class.getName(), open.getComponent().getClassName());
		assertEquals("Job", open.getStringExtra("myFolder"));

		context(f, R.id.delete_note, id);
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("Folders (0)", title(f));
		assertEquals(0, db.getFolderItemCount("Job"));
	}

	@Test
	public void newFoldersGetTheTimeTheyAreAddedAndSortByIt() throws Exception {
		folder("Old");
		FolderSelection f = Robolectric.buildActivity(FolderSelection.class).setup().get();
		Thread.sleep(1100);
		long click = System.currentTimeMillis() / 1000;
		((EditText) f.findViewById(R.id.task_input)).setText("New");
		f.findViewById(R.id.add_task).performClick();
		Cursor added = db.fetchFolder(f.getListAdapter().getItemId(0));
		assertTrue(added.getLong(added.getColumnIndexOrThrow("created")) >= click);

		f.findViewById(R.id.TitleBar).performClick();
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
		type(" pw ");
		type(" pw ");
		context(f, R.id.folder_details, id);
		assertTrue(((TextView) shadowOf(dialog()).getView()).getText().toString().endsWith("Privacy: Private"));

		shadowOf(f.getListView()).performItemClick(0);
		type("other");
		assertEquals("Password incorrect", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(f).getNextStartedActivity());
		shadowOf(f.getListView()).performItemClick(0);
		type(" pw ");
		assertEquals("Secret", shadowOf(f).getNextStartedActivity().getStringExtra("myFolder"));
	}

	@Test
	public void importCsvThroughTheFileDialogTakesEveryLine() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "DIR");
		dir.mkdirs();
		try (FileWriter w = new FileWriter(new File(dir, "folders.csv"))) {
			w.write("Home,Work\nTravel,Books\n");
		}
		FolderSelection f = Robolectric.buildActivity(FolderSelection.class).setup().get();
		shadowOf(f).clickMenuItem(R.id.importCSV);
		pick(dialog(), "..");
		pick(dialog(), "DIR");
		pick(dialog(), "folders.csv");
		assertEquals("4 folders imported", ShadowToast.getTextOfLatestToast());
		assertEquals("Folders (4)", title(f));
		assertEquals("Books", Notepadv3Test.rowTitle(f.getListView(), 0));
	}

	@Test
	public void trashRestoresDeletesAndEmpties() {
		binned("Old", "Old note", "Default");
		binned("Gone", "Gone note", "Default");
		binned("Also", "Also gone", "Default");
		RecycleBin bin = Robolectric.buildActivity(RecycleBin.class).setup().get();
		assertEquals("Trash (3)", title(bin));

		shadowOf(bin.getListView()).performItemClick(2);
		pick(dialog(), "Restore");
		assertEquals("Restored", ShadowToast.getTextOfLatestToast());
		Cursor note = db.fetchNote(db.getMaxID());
		assertEquals("Old note", note.getString(note.getColumnIndexOrThrow("body")));
		assertEquals("Work", note.getString(note.getColumnIndexOrThrow("folder")));

		shadowOf(bin.getListView()).performItemClick(0);
		pick(dialog(), "Delete");
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("Trash (1)", title(bin));

		bin.findViewById(R.id.new_button).performClick();
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("Trash (0)", title(bin));
	}

	@Test
	public void restoreKeepsBlankNotesAndTheItemsOfEveryListKind() {
		binned("Blank", "  ", "Default");
		long todo = binned("Chores", "", "todo_locked");
		db.createRecycleTodo(todo, "sweep", 1, 1, 0, 0);
		db.createRecycleTodo(todo, "dust", 1, 1, 0, 0);
		long shop = binned("Market", "", "shopping_list");
		db.createRecycleShopping(shop, "milk", 1, 1, 0, 0, 1.5, 2);
		RecycleBin bin = Robolectric.buildActivity(RecycleBin.class).setup().get();

		for (int i = 0; i < 3; i++) {
			shadowOf(bin.getListView()).performItemClick(0);
			pick(dialog(), "Restore");
		}
		assertEquals("Trash (0)", title(bin));
		assertEquals(0, db.fetchAllRecycleTodo(1, todo).getCount());
		Cursor notes = db.fetchnoteSelection(1);
		assertEquals(3, notes.getCount());
		for (notes.moveToFirst(); !notes.isAfterLast(); notes.moveToNext()) {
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
	public void historyRevertReturnsTheEntryIdAndClearEmptiesIt() {
		HistoryDB history = new HistoryDB(RuntimeEnvironment.getApplication()).open();
		history.createHistory(7, 100, "first draft", "first");
		long second = history.createHistory(7, 200, "second draft", "second");
		history.createHistory(8, 300, "other note", "other");
		Intent in = new Intent(RuntimeEnvironment.getApplication(), HistoryView.class).putExtra("note_history", 7L);
		HistoryView view = Robolectric.buildActivity(HistoryView.class, in).setup().get();
		assertEquals("Clear History (2)", title(view));

		shadowOf(view.getListView()).performItemClick(0);
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(Activity.RESULT_OK, shadowOf(view).getResultCode());
		assertEquals(second, shadowOf(view).getResultIntent().getLongExtra("note_history", -1));

		view = Robolectric.buildActivity(HistoryView.class, in).setup().get();
		view.findViewById(R.id.TitleBar).performClick();
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(view.isFinishing());
		assertEquals(0, history.checkExists("7"));
		assertEquals(1, history.checkExists("8"));
	}

	@Test
	public void pickersReturnTheChosenNoteOrList() {
		long note = Notepadv3Test.note(db, "Plan", "Work");
		long list = db.createNote("Chores", "", 1, 1, "Default", "Default", "Default", "Default", "Default",
				"Default", "todo", 0, -1L, "Default", 0L, 0.0, 0.0, "Default", -1L, "Default", "Default");
		noteSelection notes = Robolectric.buildActivity(noteSelection.class).setup().get();
		assertEquals("Notes (2)", title(notes));
		shadowOf(notes.getListView()).performItemClick(0);
		assertEquals(note, shadowOf(notes).getResultIntent().getLongExtra("note_id", -1));

		todoSelection todos = Robolectric.buildActivity(todoSelection.class).setup().get();
		assertEquals("Todo (1)", title(todos));
		shadowOf(todos.getListView()).performItemClick(0);
		assertEquals(list, shadowOf(todos).getResultIntent().getLongExtra("todo_id", -1));
	}

	@Test
	public void recordingIsSavedOrDiscarded() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		Intent in = new Intent(RuntimeEnvironment.getApplication(), RecordAudio.class)
				.putExtra("text_body", "memo").putExtra("date", 1000L);
		RecordAudio rec = Robolectric.buildActivity(RecordAudio.class, in).setup().get();
		TextView record = rec.findViewById(R.id.record);
		record.performClick();
		record.performClick();
		assertEquals("Play", record.getText().toString());
		((EditText) rec.findViewById(R.id.note)).setText("memo and more");
		rec.findViewById(R.id.new_button).performClick();
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(Activity.RESULT_OK, shadowOf(rec).getResultCode());
		assertTrue(shadowOf(rec).getResultIntent().getStringExtra("audio_file").endsWith(".AMR"));
		assertEquals("memo and more", shadowOf(rec).getResultIntent().getStringExtra("body_text"));

		rec = Robolectric.buildActivity(RecordAudio.class, in).setup().get();
		rec.findViewById(R.id.new_button).performClick();
		press(dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(rec).getResultCode());
	}
}
