/*
 * Shows the saved history entries of one note as a list, with the note's row id taken from the
 * launching intent's "note_history" extra. onCreate picks a layout from the stored theme, opens
 * HistoryDB, loads ads only in the package whose fourth name segment is "enotesclassiclite", and
 * fills the list through a cursor adapter that rewrites each row's date and font. Tapping the
 * title asks to delete the whole history; tapping an entry shows its body with choices to copy it
 * or hand its id back to the caller as a result. The database helper is opened in onCreate and
 * closed in onDestroy.
 */
package com.quabera.app.enotesclassiclite;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Date;

public class HistoryView extends ListActivity {

	/**
	 * Request code passed to the Play Services error dialog in showErrorDialog.
	 */
	private static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;

	private TextView mDone;
	private HistoryDB mDbHelper;

	/**
	 * Preferences file read here for the theme, font size, font style and date style settings.
	 */
	private String PREF_FILE_NAME = "PrefFile";

	/**
	 * Row id of the note whose history is listed; it drives the list query, the count in the title
	 * and deleteHistory.
	 */
	private long mRowId;
	/**
	 * Assigned in the adapter's getView from the adapter's cursor; fillData declares its own local
	 * c, which shadows this field.
	 */
	private Cursor c;
	private TextView title;

	/**
	 * The fourth dot-separated segment of this class's package name, e.g.
	 * "com.quabera.app.enotesclassiclite" gives "enotesclassiclite". A package name with
	 * fewer than four segments throws here, while the activity is being constructed.
	 */
	String myPath = this.getClass().getPackage().getName();
	String[] package_name = myPath.split("\\.");
	private String thisPackage = package_name[3];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, so this has to stay ahead of
		// the layout choice below.
		requestWindowFeature(Window.FEATURE_PROGRESS);

		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		String theme = settings.getString("theme_pref", "Default");

		// Only the exact value "White" picks the white layout; the default "Default" and any other
		// value use the standard one.
		if (theme.equals("White")) {
			setContentView(R.layout.notes_list_white);
		} else {
			setContentView(R.layout.notes_list);
		}

		AdView adView = (AdView) this.findViewById(R.id.adView);
		title = (TextView) findViewById(R.id.TitleBar);
		mDone = (TextView) findViewById(R.id.new_button);
		mDone.setText("Done");
		mDbHelper = new HistoryDB(this);
		mDbHelper.open();
		// The launching intent must carry extras, or getExtras() returns null here; if the key is
		// absent, getLong gives 0.
		mRowId = getIntent().getExtras().getLong("note_history");

		// The title shows whatever checkExists returns for this row id in parentheses, and doubles
		// as the clear button wired below.
		title.setText("Clear History" + " " + "(" + mDbHelper.checkExists(Long.toString(mRowId)) + ")");

		settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		String lite = thisPackage;

		// When the name matches but Play Services is unavailable, the ad view stays visible with
		// no ad loaded; for any other name it is hidden.
		if (lite.equals("enotesclassiclite")) {
			if (checkPlayServices()) {
				// Building the AdRequest and calling the loadAd() function on the
				// AdView object will load an ad in this AdView.
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
			}
		} else {
			adView.setVisibility(View.GONE);
		}

		fillData(1);
		registerForContextMenu(getListView());

		// Closing here sets no result, so the caller receives RESULT_CANCELED.
		mDone.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view){
				finish();
			}
		});

		title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				clear();
			}


		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null check covers a destroy that follows an onCreate which threw before the helper was
		// created.
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}

	/*
	 * Check the device to make sure it has the Google Play Services APK. If
	 * it doesn't, display a dialog that allows users to download the APK from
	 * the Google Play Store or enable it in the device's system settings.
	 */
	private boolean checkPlayServices() {
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		// An unrecoverable error shows a toast and finishes the activity; both error paths return
		// false, so no ad is requested.
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				showErrorDialog(resultCode);
			} else {
				Toast.makeText(this, "This device is not supported.", Toast.LENGTH_LONG).show();
				finish();
			}
			return false;
		}
		return true;
	}

	void showErrorDialog(int code) {
		GooglePlayServicesUtil.getErrorDialog(code, this, REQUEST_CODE_RECOVER_PLAY_SERVICES).show();
	}

	/**
	 * Asks for confirmation; "Yes, Clear" deletes every history row for mRowId and finishes
	 * without setting a result, and "Cancel" only dismisses.
	 */
	private void clear() {

		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle("Clear history for this note?");


		alert.setPositiveButton("Yes, Clear", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				mDbHelper.deleteHistory(mRowId);
				finish();
			}
		});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// Canceled.
				dialog.cancel();
			}
		});

		alert.show();

	}

	/**
	 * startManagingCursor ties the cursor to the activity lifecycle; the "title" and "date"
	 * columns go to text1 and text2, though getView then overwrites the date text.
	 */
	private void fillData(int i) {
		// Get all of the history entries from the database and create the item list
		Cursor c = mDbHelper.fetchHistoryInCategory(mRowId);
		startManagingCursor(c);
		SimpleCursorAdapter notes;
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		String theme = settings.getString("theme_pref", "Default");

		if (theme.equals("White")) {

			notes = new TaskSimpleCursorAdapter(this,
					R.layout.notes_row_white, c, new String[] { "title", "date" },
					new int[] { R.id.text1, R.id.text2 });
			setListAdapter(notes);
		} else {
			notes = new TaskSimpleCursorAdapter(this,
					R.layout.notes_row, c, new String[] { "title", "date" },
					new int[] { R.id.text1, R.id.text2 });
			setListAdapter(notes);
		}

	}

	/**
	 * Adapter that, for each row, replaces the raw date with formatted text and applies the font
	 * size and style preferences.
	 */
	private class TaskSimpleCursorAdapter extends SimpleCursorAdapter {

		public TaskSimpleCursorAdapter(Context context, int layout, Cursor c,
				String[] from, int[] to) {
			super(context, layout, c, from, to);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = super.getView(position, convertView, parent);

			// super.getView has already moved the cursor to this position, so the date read next
			// belongs to this row.
			c = getCursor();
			// stored date is in seconds
			long millis = c.getLong(c.getColumnIndex("date")) * 1000L;
			// Seconds become milliseconds for Date, e.g. a stored 1500000000 gives 1500000000000.
			Date d = new Date(millis);

			TextView title = (TextView) v.findViewById(R.id.text1);
			TextView modified = (TextView) v.findViewById(R.id.text2);

			PrettyDate s = new PrettyDate(d);

			SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
			String fontSize = settings.getString("font_size", "16");
			Boolean datestyle = settings.getBoolean("date_style", false);

			// With the date_style preference on, the locale format is shown; otherwise
			// PrettyDate's text is shown.
			if (datestyle == true) {
				modified.setText(d.toLocaleString());
			} else {
				modified.setText(s.toString());
			}

			// "Small" gives 14 and 12, "Large" gives 18 and 16, and anything else, including the
			// default "16", gives 16 for both views.
			if(fontSize.equals("Small")){
				title.setTextSize(14);
				modified.setTextSize(12);
			} else if (fontSize.equals("Large")){
				title.setTextSize(18);
				modified.setTextSize(16);
			} else {
				title.setTextSize(16);
				modified.setTextSize(16);
			}

			String fontStyle = settings.getString("fontstyle", "Normal");


			// Any value other than "Normal" makes both the title and the date bold.
			if (!fontStyle.equals("Normal")) {
				title.setTypeface(null, Typeface.BOLD);
				modified.setTypeface(null, Typeface.BOLD);
			}

			return v;
		}

	}

	/**
	 * Reads the "body" column of history entry id and shows it in a scrollable dialog offering
	 * revert, copy and cancel.
	 */
	private void getDetails(final long id) {

		Cursor note = mDbHelper.fetchHistory(id);
		startManagingCursor(note);

		final String text = note.getString(note.getColumnIndexOrThrow("body"));


		LinearLayout linearLayout = new LinearLayout(this);
		TextView alertText = new TextView(this);


		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		linearLayout.setLayoutParams(layoutParams);
		linearLayout.setPadding(8, 0, 8, 0);

		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle("Revert back to this note?");

		TextView details = new TextView(this);
		ScrollView sv = new ScrollView(this);

		linearLayout.addView(details);
		sv.addView(linearLayout);


		details.setPadding(10, 10, 10, 10);
		details.setText(text);
		alert.setView(sv);


		alert.setPositiveButton("Yes, Revert", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {

				// The chosen entry's id goes back under the same "note_history" key with
				// RESULT_OK, and the activity then closes.
				Intent intent = new Intent();
				intent.putExtra("note_history", id);
				setResult(RESULT_OK, intent);

				finish();
			}
		});


		alert.setNeutralButton("Copy", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {

				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				// Copies the entry body as plain text labelled "label"; the activity stays open.
				ClipData clip = ClipData.newPlainText("label", text);
				clipboard.setPrimaryClip(clip);

				Toast.makeText(HistoryView.this, "Copied", Toast.LENGTH_LONG).show();
			}
		});

		// Cancel does nothing beyond the dialog's own dismissal.
		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

			}
		});

		alert.show();

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// With a cursor adapter, id is the row's _id value, which getDetails uses to fetch that
		// entry.
		getDetails(id);
	}

}
