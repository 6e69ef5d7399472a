/*
 * Robolectric tests of the shopping list screen. Lists are made from the launcher or straight in
 * the database as notes marked shopping_list, and items are added through the add dialog or
 * createShopping. The tests check the title bar's done/total count, the totals, sort order, the
 * spoken readout and the password lock. The fields app and db are set for each test instance. The
 * helpers act on the latest alert dialog and drain the main looper, so posted work runs before the
 * assertions.
 */
package com.quabera.app.enotesclassiclite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private final NotesDbAdapter db = new NotesDbAdapter(app).open();

	private shoppingList open(long id) {
		Intent i = new Intent(app, shoppingList.class).putExtra("todo_key", id);
		return Robolectric.buildActivity(shoppingList.class, i).setup().get();
	}

	/**
	 * An empty-bodied Default-folder note carrying shopping_list where other notes pass Default,
	 * used as a list without going through the launcher.
	 */
	private long list(String title) {
		long now = System.currentTimeMillis() / 1000;
		return db.createNote(title, "", now, now, "Default", "Default", "Default", "Default", "Default",
				"Default", "shopping_list", 0, -1L, "Default", 0L, 0.0, 0.0, "Default", -1L, "Default", "Default");
	}

	private static String text(shoppingList s, int id) {
		return ((TextView) s.findViewById(id)).getText().toString();
	}

	/**
	 * Fills name, price and quantity in the add dialog and confirms; empty strings are passed as
	 * they are, so the screen's own checks run on them.
	 */
	private static void addItem(shoppingList s, String name, String price, String qty) {
		s.findViewById(R.id.new_button).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) d.findViewById(R.id.textBillAmount)).setText(name);
		((EditText) d.findViewById(R.id.textNumberOfIndividuals)).setText(price);
		((EditText) d.findViewById(R.id.EditText01)).setText(qty);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
	}

	private static void choose(int item) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		shadowOf(getMainLooper()).idle();
	}

	private static String row(ListView list, int i) {
		return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.text1)).getText().toString();
	}

	@Test
	public void newListFromTheStartScreenPricedItemsBoughtTotalsAndReadout() {
		ActivityController<Notepadv3> start = Robolectric.buildActivity(Notepadv3.class).setup();
		start.get().findViewById(R.id.new_button).performClick();
		// The launcher's chooser item 2 asks for a list title, then starts the shopping list
		// screen.
		NotesTest.choose(2);
		NotesTest.type("Groceries");
		Intent opened = shadowOf(start.get()).getNextStartedActivity();
		shoppingList s = Robolectric.buildActivity(shoppingList.class, opened).setup().get();
		// A blank name is refused with a toast and adds nothing, so the count is 2 after the next
		// two items.
		addItem(s, "", "1", "1");
		assertEquals("You must add an item name", ShadowToast.getTextOfLatestToast());
		addItem(s, "Milk", "1.50", "2");
		// The total $6.00 = 1.50 × 2 + 3 means Bread's empty quantity is counted as 1.
		addItem(s, "Bread", "3", "");
		assertEquals("Groceries | 0/2", text(s, R.id.TitleBar));
		assertEquals("$6.00", text(s, R.id.TextView04));

		ListView list = s.getListView();
		// Rows are populated and Milk's position is found by name, since their order is not fixed
		// here.
		shadowOf(list).populateItems();
		int milk = row(list, 0).equals("Milk") ? 0 : 1;
		shadowOf(list).performItemClick(milk);
		// With Milk bought the count reads 1/2, the total stays $6.00, and $3.00 remains for
		// Bread.
		assertEquals("Groceries | 1/2", text(s, R.id.TitleBar));
		assertEquals("$6.00", text(s, R.id.TextView04));
		assertEquals("$3.00", text(s, R.id.TextView02));

		shadowOf(s).clickMenuItem(R.id.tts_results);
		shadowOf(getMainLooper()).idle();
		// The readout first starts a check for speech data, then speaks once the engine reports
		// success, which the test sends by hand.
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, shadowOf(s).getNextStartedActivity().getAction());
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine is ready
		assertEquals("Your total is $6.00 with $3.00 in remaining purchases", shadowOf(tts).getLastSpokenText());

		// back on the start screen: the row reopens the list; a private one only after the password
		s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		start.pause().resume();
		// The list is row 0 on the start screen, and clicking it reopens the shopping list screen.
		shadowOf(start.get().getListView()).performItemClick(0);
		assertEquals(opened.getComponent(), shadowOf(start.get()).getNextStartedActivity().getComponent());
		// Once locked in the database, a click starts nothing until the password dialogs are
		// answered; pw is given twice, and then the list opens.
		db.updateLockStatus(opened.getLongExtra("todo_key", -1), 0, "shopping_list_locked");
		start.pause().resume();
		shadowOf(start.get().getListView()).performItemClick(0);
		assertEquals(null, shadowOf(start.get()).getNextStartedActivity());
		NotesTest.type("pw");
		NotesTest.type("pw");
		assertEquals(opened.getComponent(), shadowOf(start.get()).getNextStartedActivity().getComponent());
	}

	@Test
	public void priceSortsAndOptionsKeepTheShoppingSortKey() {
		long id = list("Hardware");
		long now = System.currentTimeMillis() / 1000;
		// Prices 5.0, 2.5 and 3.0 with quantities 1, 4 and 2 make line totals of 5, 10 and 6.
		db.createShopping(id, "Nails", now, now, 0, 0, 5.0, 1);
		db.createShopping(id, "Glue", now, now, 0, 0, 2.5, 4);
		db.createShopping(id, "Tape", now, now, 0, 0, 3.0, 2);
		// the todo lists' 12 means "completed first"; it must not leak into this list
		app.getSharedPreferences("PrefFile", 0).edit().putInt("todo_sort_preference", 12).commit();
		shoppingList s = open(id);
		ListView list = s.getListView();

		s.findViewById(R.id.TitleBar).performClick();
		choose(12); // Price - Highest First
		assertEquals("Nails", row(list, 0));
		assertEquals("Glue", row(list, 2));
		s.findViewById(R.id.TitleBar).performClick();
		choose(11); // Price - Lowest First
		assertEquals("Glue", row(list, 0));
		assertEquals("Nails", row(list, 2));
		s.findViewById(R.id.TitleBar).performClick();
		// Quantity lowest first puts Nails, with 1, at the top.
		choose(13); // Quantity - Lowest First
		assertEquals("Nails", row(list, 0));

		// Nails is marked, then Delete Marked removes it, leaving Tape first, 0/2 done and $16.00
		// = 2.5 × 4 + 3.0 × 2.
		shadowOf(list).performItemClick(0);
		s.findViewById(R.id.TitleBar).performClick();
		choose(17); // Shopping List Options
		choose(16); // Delete Marked
		assertEquals(2, list.getCount());
		assertEquals("Tape", row(list, 0));
		assertEquals("Hardware | 0/2", text(s, R.id.TitleBar));
		assertEquals("$16.00", text(s, R.id.TextView04));
	}

	@Test
	public void countsTitleAndTotalsStayCurrent() {
		long id = list("Party");
		long now = System.currentTimeMillis() / 1000;
		long cake = db.createShopping(id, "Cake", now, now, 0, 0, 12.0, 1);
		shoppingList s = open(id);

		// Cake is the only item, so marking it gives 1/1.
		shadowOf(s).clickMenuItem(R.id.mark_complete);
		assertEquals("Party | 1/1", text(s, R.id.TitleBar));

		shadowOf(s).clickMenuItem(R.id.edit_title);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) ((android.view.ViewGroup) shadowOf(d).getView()).getChildAt(0)).setText("Picnic");
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals("Picnic | 1/1", text(s, R.id.TitleBar));

		// Deleting completed items removes Cake, so both counts and the total drop to zero.
		shadowOf(s).clickMenuItem(R.id.delete_comp);
		assertEquals("Picnic | 0/0", text(s, R.id.TitleBar));
		assertEquals("$0.00", text(s, R.id.TextView04));

		// made private with a first password: shortcuts are refused at once
		shadowOf(s).clickMenuItem(R.id.lock_note);
		// Item 0 of the lock chooser is followed by two password prompts, each answered pw and
		// confirmed.
		choose(0);
		for (int n = 0; n < 2; n++) {
			d = ShadowAlertDialog.getLatestAlertDialog();
			((EditText) shadowOf(d).getView()).setText("pw");
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(getMainLooper()).idle();
		}
		shadowOf(s).clickMenuItem(R.id.shortcut);
		assertEquals("Shortcuts disabled for private data", ShadowToast.getTextOfLatestToast());
	}
}
