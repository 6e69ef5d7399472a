package com.quabera.app.enotesclassiclite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

	static void ok() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void choose(int item) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void piece(Timestamp ts, int field, int sep) {
		((Spinner) ts.findViewById(R.id.date_spinner)).setSelection(field);
		((Spinner) ts.findViewById(R.id.Spinner01)).setSelection(sep);
		shadowOf(Looper.getMainLooper()).idle();
		ts.findViewById(R.id.button).performClick();
	}

	@Test
	public void timestampBuildsSavesCopiesAndDeletesAFormat() {
		Timestamp ts = Robolectric.buildActivity(Timestamp.class).setup().get();
		TextView preview = (TextView) ts.findViewById(R.id.TextView02);

		ts.findViewById(R.id.new_button).performClick();
		assertEquals("Nothing to save", ShadowToast.getTextOfLatestToast());

		piece(ts, 0, 0); // yyyy -
		piece(ts, 3, 1); // MM /
		piece(ts, 4, 5); // dd space
		piece(ts, 10, 3); // a :
		assertEquals(new SimpleDateFormat("yyyy-MM/dd a:").format(new Date()), preview.getText().toString());
		shadowOf(ts).clickMenuItem(R.id.action_revert);
		assertEquals(new SimpleDateFormat("yyyy-MM/dd ").format(new Date()), preview.getText().toString());

		ts.findViewById(R.id.new_button).performClick();
		ok();
		ListView list = ts.getListView();
		assertEquals(1, list.getCount());
		TextView row = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.TextView012);
		assertEquals("yyyy-MM/dd ", row.getText().toString());

		shadowOf(list).performItemClick(0);
		choose(1);
		ClipboardManager clip = (ClipboardManager) ts.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(new SimpleDateFormat("yyyy-MM/dd ").format(new Date()),
				clip.getPrimaryClip().getItemAt(0).getText().toString());

		shadowOf(list).performItemClick(0);
		choose(0);
		ok();
		assertEquals(0, ts.getListView().getCount());
		assertEquals(0, new TimestampsDB(RuntimeEnvironment.getApplication()).open().fetchTimestamps(1).getCount());
	}
}
