/*
 * Robolectric tests for the comments (task) screen of a note, the note's menu actions and the
 * Timestamp format builder. The helpers drive whichever AlertDialog was shown last: ok presses its
 * positive button, choose clicks a list item and field takes its text box. ok and choose idle the
 * main Looper so the posted handlers run before the next assert. context builds a MenuItem that
 * carries a row id, so onContextItemSelected can be called without a real long press. Results are
 * checked in the database through NotesDbAdapter and TimestampsDB as well as on screen.
 */
package com.quabera.app.enotesclassiclite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

	static void ok() {
		// Works on the most recent dialog only, so a test must open the dialog it means before
		// calling this.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void choose(int item) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Selects a date field and a separator, idles so both selections are delivered, then taps
	 * button to add the piece to the pattern.
	 */
	private static void piece(Timestamp ts, int field, int sep) {
		((Spinner) ts.findViewById(R.id.date_spinner)).setSelection(field);
		((Spinner) ts.findViewById(R.id.Spinner01)).setSelection(sep);
		shadowOf(Looper.getMainLooper()).idle();
		ts.findViewById(R.id.button).performClick();
	}

	static EditText field() {
		// Expects the dialog's custom view to be a ViewGroup whose first child is the EditText;
		// any other layout makes the cast throw.
		return (EditText) ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0);
	}

	/**
	 * The menu info has a null view and position 0; only the row id is meant to be read from it.
	 */
	static MenuItem context(int id, final long row) {
		return new RoboMenuItem(id) {
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return new AdapterView.AdapterContextMenuInfo(null, 0, row);
			}
		};
	}

	@Test
	public void longPressOpensCommentsToAddTickAndEditThem() {
		NotesDbAdapter db = new NotesDbAdapter(RuntimeEnvironment.getApplication()).open();
		long note = Notepadv3Test.note(db, "Trip", "Default");
		Notepadv3 start = Robolectric.buildActivity(Notepadv3.class).setup().get();
		start.onContextItemSelected(context(R.id.noteComments, note));
		Intent started = shadowOf(start).getNextStartedActivity();
		assertEquals(note, started.getLongExtra("todo_key", 0));
		noteComments nc = Robolectric.buildActivity(noteComments.class, started).setup().get();

		// Adding with an empty task box only shows a toast and adds no row.
		nc.findViewById(R.id.add_task).performClick();
		assertEquals("Please enter a task", ShadowToast.getTextOfLatestToast());
		((EditText) nc.findViewById(R.id.task_input)).setText("Book the hotel");
		nc.findViewById(R.id.add_task).performClick();
		// new_button asks for the second task in a dialog instead of reading the input box.
		nc.findViewById(R.id.new_button).performClick();
		field().setText("Pack light");
		ok();
		ListView list = nc.getListView();
		assertEquals(2, list.getCount());
		list.getAdapter().getView(0, null, list);
		assertEquals("Comments (2)", ((TextView) nc.findViewById(R.id.TitleBar)).getText().toString());

		long id = list.getItemIdAtPosition(0);
		// Clicking a row marks that task completed, so its "completed" value becomes greater than
		// 0.
		shadowOf(list).performItemClick(0);
		Cursor first = db.fetchShopping(id);
		assertTrue(first.getLong(first.getColumnIndexOrThrow("completed")) > 0);

		// Priority 2 is set directly in the database so the next step can check that an edit keeps
		// it.
		db.updateTaskPriority(id, 0L, 2);
		nc.onContextItemSelected(context(R.id.task_edit, id));
		field().setText("Book the hostel");
		ok();
		Cursor edited = db.fetchShopping(id);
		assertEquals("Book the hostel", edited.getString(edited.getColumnIndexOrThrow("body")));
		assertEquals(2, edited.getInt(edited.getColumnIndexOrThrow("priority")));
		nc.onContextItemSelected(context(R.id.task_details, id));
		String details = ((TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getText().toString();
		// "Book the hostel" is one line of 15 characters.
		assertTrue(details, details.contains("Line numbers: 1\nCharacters: 15\n"));
	}

	@Test
	public void noteMenuClearsTagsRenamesAndPostsACustomNotification() {
		NotesDbAdapter db = new NotesDbAdapter(RuntimeEnvironment.getApplication()).open();
		long note = Notepadv3Test.note(db, "Trip", "Default");
		db.updateTags(note, 0L, "travel");
		NoteEdit edit = Robolectric.buildActivity(NoteEdit.class,
				new Intent(RuntimeEnvironment.getApplication(), NoteEdit.class).putExtra("todo_key", note)).setup().get();
		shadowOf(edit).clickMenuItem(R.id.noteComments);
		noteComments nc = Robolectric.buildActivity(noteComments.class, shadowOf(edit).getNextStartedActivity()).setup().get();

		shadowOf(nc).clickMenuItem(R.id.add_tags);
		// Clearing the tags to an empty string stores "Default", as the assert below shows.
		field().setText("");
		ok();
		Cursor n = db.fetchNote(note);
		assertEquals("Default", n.getString(n.getColumnIndexOrThrow("tags")));

		shadowOf(nc).clickMenuItem(R.id.edit_title);
		field().setText("Summer trip");
		ok();
		shadowOf(nc).clickMenuItem(R.id.share_note);
		// The first share choice sends the renamed title as the subject.
		choose(0);
		assertEquals("Summer trip", shadowOf(nc).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));

		shadowOf(nc).clickMenuItem(R.id.statusbar);
		choose(1);
		View view = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		((EditText) view.findViewById(R.id.search_term)).setText("Trip");
		Gallery gallery = (Gallery) view.findViewById(R.id.gallery);
		// Gallery item 3 picks the icon, which the assert below expects to be R.drawable.book.
		gallery.performItemClick(null, 3, 3);
		ok();
		NotificationManager nm = (NotificationManager) nc.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification posted = shadowOf(nm).getAllNotifications().get(0);
		assertEquals(R.drawable.book, posted.getSmallIcon().getResId());
		assertTrue((posted.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		// The posted notification auto-cancels and uses "default_channel_id".
		assertEquals("default_channel_id", posted.getChannelId());

		// a password kept with its trailing space, as this screen stores it, is accepted
		nc.getSharedPreferences("PrefFile", 0).edit().putString("password", "pw ").commit();
		shadowOf(nc).clickMenuItem(R.id.lock_note);
		choose(0); // Mark Private
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("pw ");
		ok();
		assertEquals("Privacy options updated", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void timestampBuildsSavesCopiesAndDeletesAFormat() {
		Timestamp ts = Robolectric.buildActivity(Timestamp.class).setup().get();
		TextView preview = (TextView) ts.findViewById(R.id.TextView02);

		ts.findViewById(R.id.new_button).performClick();
		// With no pieces added yet, Save only shows a toast.
		assertEquals("Nothing to save", ShadowToast.getTextOfLatestToast());

		piece(ts, 0, 0); // yyyy -
		piece(ts, 3, 1); // MM /
		piece(ts, 4, 5); // dd space
		piece(ts, 10, 3); // a :
		// The preview is the pattern built so far, formatted with the current date.
		assertEquals(new SimpleDateFormat("yyyy-MM/dd a:").format(new Date()), preview.getText().toString());
		shadowOf(ts).clickMenuItem(R.id.action_revert);
		// Revert removes the last piece, "a:", and keeps the trailing space of "dd ".
		assertEquals(new SimpleDateFormat("yyyy-MM/dd ").format(new Date()), preview.getText().toString());

		ts.findViewById(R.id.new_button).performClick();
		ok();
		ListView list = ts.getListView();
		assertEquals(1, list.getCount());
		TextView row = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.TextView012);
		// The saved row shows the pattern itself, not a formatted date.
		assertEquals("yyyy-MM/dd ", row.getText().toString());

		shadowOf(list).performItemClick(0);
		// List item 1 copies the formatted current date to the clipboard.
		choose(1);
		ClipboardManager clip = (ClipboardManager) ts.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(new SimpleDateFormat("yyyy-MM/dd ").format(new Date()),
				clip.getPrimaryClip().getItemAt(0).getText().toString());

		shadowOf(list).performItemClick(0);
		choose(0);
		ok();
		// Item 0 followed by confirm deletes the format from the list and from TimestampsDB.
		assertEquals(0, ts.getListView().getCount());
		assertEquals(0, new TimestampsDB(RuntimeEnvironment.getApplication()).open().fetchTimestamps(1).getCount());
	}
}
