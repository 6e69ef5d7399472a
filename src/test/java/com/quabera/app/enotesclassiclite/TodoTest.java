package com.quabera.app.enotesclassiclite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TodoTest {

	/**
	 * The application is the one Robolectric provides for the current test, and the adapter is
	 * opened on it when the test instance is built.
	 */
	private final Context app = RuntimeEnvironment.getApplication();
	private final NotesDbAdapter db = new NotesDbAdapter(app).open();

	static long list(NotesDbAdapter db, String title) {
		long now = System.currentTimeMillis() / 1000;
		return db.createNote(title, "", now, now, "Default", "Default", "Default", "Default", "Default",
				"Default", "todo", 0, -1L, "todo", 0L, 0.0, 0.0, "Default", -1L, "Default", "Default");
	}

	private TodoEdit open(long id) {
		return Robolectric.buildActivity(TodoEdit.class, new Intent(app, TodoEdit.class).putExtra("todo_key", id))
				.setup().get();
	}

	private static String title(Activity a) {
		return ((TextView) a.findViewById(R.id.TitleBar)).getText().toString();
	}

	/**
	 * An empty text adds no row and only shows a toast; the add/toggle test shows this because it
	 * ends with two tasks, not three.
	 */
	private static void add(TodoEdit t, String task) {
		((EditText) t.findViewById(R.id.task_input)).setText(task);
		t.findViewById(R.id.add_task).performClick();
	}

	/**
	 * Builds the row view from the adapter directly, so it works whether or not the ListView has
	 * made child views; text1 holds the task body.
	 */
	private static String row(TodoEdit t, int i) {
		ListView l = t.getListView();
		return ((TextView) l.getAdapter().getView(i, null, l).findViewById(R.id.text1)).getText().toString();
	}

	/** The bodies of the rows shown, top to bottom. */
	private static String rows(TodoEdit t) {
		StringBuilder s = new StringBuilder();
		// Bodies are joined with no separator, so one-letter tasks give strings such as "cba".
		for (int i = 0; i < t.getListView().getCount(); i++) s.append(row(t, i));
		return s.toString();
	}

	private static void tap(TodoEdit t, int i) {
		ListView l = t.getListView();
		l.performItemClick(l.getAdapter().getView(i, null, l), i, l.getItemIdAtPosition(i));
	}

	/** A long press on row i, then the context menu item. */
	private static void onTask(TodoEdit t, int i, int itemId) {
		// Instead of opening a context menu, calls onContextItemSelected with an item whose menu
		// info carries the position and row id a long press on row i would give. The target view
		// is null, which works for the menu items these tests use.
		long rowId = t.getListView().getItemIdAtPosition(i);
		t.onContextItemSelected(new RoboMenuItem(itemId) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return new AdapterView.AdapterContextMenuInfo(null, i, rowId);
			}
		});
	}

	private static void choose(int item) {
		// Clicks entry item of the latest AlertDialog list, such as a sort mode or a priority.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	private static void idle() {
		// Runs everything posted to the main looper so far, so a dialog shown from a picker
		// callback exists before it is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String note(long id, String column) {
		// The cursor is read without moveToFirst, so fetchNote returns it already on the row;
		// values come back as strings even for numeric columns, such as "0" or "1000".
		Cursor c = db.fetchNote(id);
		return c.getString(c.getColumnIndexOrThrow(column));
	}

	@Test
	public void newListFromTheStartScreenAndPrivateListsAskThePassword() {
		ActivityController<Notepadv3> start = Robolectric.buildActivity(Notepadv3.class).setup();
		start.get().findViewById(R.id.new_button).performClick();
		NotesTest.choose(1);
		NotesTest.type("Groceries for the whole week ahead");
		TodoEdit t = Robolectric.buildActivity(TodoEdit.class, shadowOf(start.get()).getNextStartedActivity()).setup().get();
		// Long titles are cut to their first 30 characters before the counts, and a new list
		// starts at 0/0.
		assertEquals("Groceries for the whole week a | 0/0", title(t));
		add(t, "Milk");
		t.findViewById(R.id.new_button).performClick();

		// Privacy: a password is created, and the list is marked private
		shadowOf(t).clickMenuItem(R.id.lock_note);
		// The password is typed into two successive prompts, and the toast shows both were
		// accepted and the list marked private.
		NotesTest.choose(0);
		NotesTest.type("secret ");
		NotesTest.type("secret ");
		assertEquals("Privacy options updated", ShadowToast.getTextOfLatestToast());

		// The start screen is paused and resumed before its list is read, so it shows the list
		// saved in the meantime.
		ListView l = start.pause().resume().get().getListView();
		assertEquals(1, l.getCount());
		l.performItemClick(l.getAdapter().getView(0, null, l), 0, l.getItemIdAtPosition(0));
		// Tapping a private list starts nothing until the password is given; "secret" without the
		// trailing space set above is accepted.
		assertEquals(null, shadowOf(start.get()).getNextStartedActivity());
		NotesTest.type("secret");
		Intent opened = shadowOf(start.get()).getNextStartedActivity();
		assertEquals(TodoEdit.class.getName(), opened.getComponent().getClassName());
		assertEquals(l.getItemIdAtPosition(0), opened.getLongExtra("todo_key", -1));
	}

	@Test
	public void addToggleAndSaveTheStatus() {
		long id = list(db, "Chores");
		TodoEdit t = open(id);
		add(t, "");
		assertEquals("Please enter a task", ShadowToast.getTextOfLatestToast());
		// The clock moves 30 minutes ahead before Sweep and Dust are added. The first row of sort
		// mode 3 must then carry a created time within 5 seconds of System.currentTimeMillis().
		ShadowSystemClock.advanceBy(Duration.ofMinutes(30));
		add(t, "Sweep");
		add(t, "Dust");
		assertEquals("Chores | 0/2", title(t));
		Cursor task = db.fetchAllTodo(3, id);
		task.moveToFirst();
		assertTrue(Math.abs(task.getLong(task.getColumnIndexOrThrow("created")) - System.currentTimeMillis() / 1000) < 5);

		tap(t, 0);
		assertEquals("Chores | 1/2", title(t));
		t.findViewById(R.id.new_button).performClick();
		// Saving writes a " - done/total tasks" summary into the note's image column, here " - 1/2
		// tasks", and finishes the screen.
		assertEquals(" - 1/2 tasks", note(id, "image"));
		assertTrue(t.isFinishing());
	}

	@Test
	public void sortModesOrderAndFilterThreeTasks() {
		long id = list(db, "Sorted");
		// body, created, modified, priority, completed
		db.createTodo(id, "b", 100, 200, 3, 0);
		db.createTodo(id, "c", 300, 300, 2, 500);
		db.createTodo(id, "a", 200, 100, 1, 0);
		TodoEdit t = open(id);
		// These are the row orders after sort entries 0 to 12. Entries 6 to 10 show fewer than
		// three rows, so they filter as well as order; for example, entry 9 leaves only c, the one
		// task with a completed time set.
		String[] expected = {"cba", "abc", "bac", "cab", "acb", "bca", "a", "c", "b", "c", "ba", "bac", "cba"};
		for (int mode = 0; mode < expected.length; mode++) {
			t.findViewById(R.id.TitleBar).performClick();
			choose(mode);
			assertEquals("sort " + (mode + 1), expected[mode], rows(t));
		}
		// The sort choice is kept in PrefFile: after entry index 12 the stored value is 13, so the
		// index plus one is saved.
		assertEquals(13, app.getSharedPreferences("PrefFile", 0).getInt("todo_sort_preference", 1));
	}

	@Test
	public void markAllAndDeleteMarkedRefreshTheCounts() {
		long id = list(db, "Trip");
		TodoEdit t = open(id);
		add(t, "Tickets");
		add(t, "Bags");
		add(t, "Maps");
		// Ticking all tasks shows 3/3 at once, before any save.
		shadowOf(t).clickMenuItem(R.id.mark_complete);
		assertEquals("Trip | 3/3", title(t));
		t.findViewById(R.id.new_button).performClick();
		assertEquals(" - 3/3 tasks", note(id, "image"));

		shadowOf(t).clickMenuItem(R.id.mark_pending);
		assertEquals("Trip | 0/3", title(t));
		tap(t, 0);
		// Only ticked tasks are removed: one of three was ticked, which leaves 0/2.
		shadowOf(t).clickMenuItem(R.id.delete_comp);
		assertEquals("Trip | 0/2", title(t));
		// the same from the Todo Options dialog (the last entry of the sort dialog)
		t.findViewById(R.id.TitleBar).performClick();
		choose(13);
		choose(12);
		assertEquals("Trip | 2/2", title(t));
	}

	@Test
	public void taskPriorityDetailsAndCopyToAnotherList() {
		long id = list(db, "Home");
		long other = list(db, "Work");
		TodoEdit t = open(id);
		add(t, "Call the plumber");
		// The priority dialog's entry 3 is read back as priority 3 from the database, so here the
		// entry index and the stored value agree.
		onTask(t, 0, R.id.task_priority);
		choose(3);
		add(t, "Paint");
		// Sort mode 2 returns "Call the plumber" before "Paint"; these are the only two rows.
		Cursor c = db.fetchAllTodo(2, id);
		c.moveToFirst();
		assertEquals("Call the plumber", c.getString(c.getColumnIndexOrThrow("body")));
		assertEquals(3, c.getInt(c.getColumnIndexOrThrow("priority")));
		c.moveToNext();
		assertEquals("a new task keeps the default priority", 0, c.getInt(c.getColumnIndexOrThrow("priority")));

		onTask(t, 0, R.id.task_details);
		String details = ((TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getText().toString();
		// "Call the plumber" is one line of 16 characters and 3 words.
		assertTrue(details, details.contains("Line numbers: 1\nCharacters: 16\nWord Count: 3"));

		// copy the first row to Work, then to this list
		String first = row(t, 0);
		// Copies to Work first and then into Home itself, so Home ends with three rows: its two
		// tasks plus the copy.
		for (long target : new long[] {other, id}) {
			onTask(t, 0, R.id.copy_to);
			Intent pick = shadowOf(t).getNextStartedActivityForResult().intent;
			assertEquals(todoSelection.class.getName(), pick.getComponent().getClassName());
			todoSelection sel = Robolectric.buildActivity(todoSelection.class, pick).setup().get();
			ListView l = sel.getListView();
			int row = 0;
			while (l.getItemIdAtPosition(row) != target) row++;
			l.performItemClick(l.getAdapter().getView(row, null, l), row, target);
			shadowOf(t).receiveResult(pick, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
		}
		assertEquals("Successfully copied", ShadowToast.getTextOfLatestToast());
		c = db.fetchAllTodo(1, other);
		c.moveToFirst();
		assertEquals(1, c.getCount());
		assertEquals(first, c.getString(c.getColumnIndexOrThrow("body")));
		// 0/3: the copy comes in as a pending row, and nothing in Home was ticked.
		assertEquals("Home | 0/3", title(t));
		assertEquals(3, t.getListView().getCount());
	}

	/** Sets a reminder through the menu: entry 0 (new) or 2 (edit), then the pickers and the confirmation. */
	private void remind(TodoEdit t, int entry, int days, int hour, boolean confirm) {
		shadowOf(t).clickMenuItem(R.id.reminder);
		choose(entry);
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, days);
		// Both the date and time pickers are already showing before the date is confirmed, so each
		// is found by type among all shown dialogs.
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		DatePickerDialog date = null;
		TimePickerDialog time = null;
		for (Dialog d : shown) {
			if (d instanceof DatePickerDialog) date = (DatePickerDialog) d;
			if (d instanceof TimePickerDialog) time = (TimePickerDialog) d;
		}
		// Only the day offset is applied to today's date; the time is set to hour:00, which
		// matches at().
		date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		time.updateTime(hour, 0);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The confirmation dialog appears only after the looper runs the pickers' callbacks, so
		// the looper is idled before it is read.
		idle();
		AlertDialog confirmation = ShadowAlertDialog.getLatestAlertDialog();
		confirmation.getButton(confirm ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
	}

	/**
	 * The expected trigger time, in whole minutes since the epoch, for hour:00 on the day days
	 * after today. Seconds are dropped by the division, and alarm times are divided by 60000 the
	 * same way before comparing; at(1, 9) is tomorrow at 09:00.
	 */
	private static long at(int days, int hour) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, 0);
		return c.getTimeInMillis() / 60000;
	}

	@Test
	public void reminderFiresANotificationThatOpensTheNotesList() {
		long id = list(db, "Dentist");
		TodoEdit t = open(id);
		remind(t, 0, 1, 9, true);
		assertEquals("Reminder set", ShadowToast.getTextOfLatestToast());
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(at(1, 9), alarm.triggerAtTime / 60000);
		// The alarm's trigger time in milliseconds is also stored as text in the list's reminder
		// column.
		assertEquals(alarm.triggerAtTime, Long.parseLong(note(id, "reminder")));

		// Hands the alarm's saved intent straight to the receiver instead of letting time pass;
		// the receiver posts notification 1, titled with the list title.
		new OnetimeAlarmReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
		Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
		assertEquals("Dentist", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Click to view reminder", n.extras.getString(Notification.EXTRA_TEXT));
		assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertTrue((n.defaults & Notification.DEFAULT_SOUND) != 0);
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(Notepadv3.class.getName(), tap.getComponent().getClassName());
	}

	@Test
	public void aNewReminderReplacesTheOldAlarmAndRemoveCancelsIt() {
		long id = list(db, "Bills");
		TodoEdit t = open(id);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		remind(t, 0, 1, 9, true);
		remind(t, 0, 2, 10, true);
		// After two confirmed reminders only one alarm remains, at day 2 10:00, so the second
		// replaced the first.
		assertEquals(1, alarms.getScheduledAlarms().size());
		assertEquals(at(2, 10), alarms.peekNextScheduledAlarm().triggerAtTime / 60000);

		// an edit that is not confirmed, or asks for a past time, keeps the alarm
		remind(t, 2, 3, 11, false);
		// A day before today is refused with a toast, and the day-2 alarm stays.
		remind(t, 2, -1, 11, true);
		assertEquals("Cannot set a reminder before current date", ShadowToast.getTextOfLatestToast());
		assertEquals(1, alarms.getScheduledAlarms().size());
		assertEquals(at(2, 10), alarms.peekNextScheduledAlarm().triggerAtTime / 60000);
		remind(t, 2, 3, 11, true);
		assertEquals(1, alarms.getScheduledAlarms().size());
		assertEquals(at(3, 11), alarms.peekNextScheduledAlarm().triggerAtTime / 60000);

		shadowOf(t).clickMenuItem(R.id.reminder);
		// Reminder menu entry 1 removes the reminder: the alarm is cancelled and the column is
		// reset to "0".
		choose(1);
		assertEquals(0, alarms.getScheduledAlarms().size());
		assertEquals("0", note(id, "reminder"));
		db.updateTodoReminder(id, 1000L, 0L); // a list without a reminder opens without being changed
		open(id);
		assertEquals("1000", note(id, "modified"));
	}
}
