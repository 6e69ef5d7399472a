package com.quabera.app.enotesclassiclite;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

// Lists the notes and returns the id of the one picked
public class noteSelection extends ListActivity {
	private TextView title;
	private TextView mDone;
	/**
	 * Set in getView from the adapter's cursor and reused for each row.
	 */
	private Cursor c;
	private NotesDbAdapter mDbHelper;
	// The package name
	String myPath = getClass().getPackage().getName();
	// Package name parts
	String[] package_name = myPath.split("\\.");
	// Package name, 4th compartment
	private String thisPackage = package_name[3];
	// Preference persistent storage file name
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Request code passed to the Play Services error dialog.
	 */
	private static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		SharedPreferences mySharedPreferences3 = getSharedPreferences(
				PREF_FILE_NAME, Activity.MODE_PRIVATE);
		String theme = mySharedPreferences3.getString("theme_pref", "Default");

		// "White" picks the white layouts, and any other theme_pref value picks the default.
		// fillData makes the same check so the row layout matches.
		if (theme.equals("White")) {
			setContentView(R.layout.notes_list_white);
		} else {
			setContentView(R.layout.notes_list);
		}

		AdView adView = (AdView)this.findViewById(R.id.adView);
		title = (TextView) findViewById(R.id.TitleBar);
		mDone = (TextView)findViewById(R.id.new_button);
		mDone.setText("Done");
		mDbHelper = new NotesDbAdapter(this);
		mDbHelper.open();
		title.setText("Notes (" + mDbHelper.getTotalNotesCount() + ")");
		SharedPreferences mSharedPreferences = getSharedPreferences(PREF_FILE_NAME, Activity.MODE_PRIVATE);
		fillData(1);
		registerForContextMenu(getListView());

		// thisPackage is the fourth dot-separated part of the package name.
		// "com.quabera.app.enotesclassiclite" gives "enotesclassiclite". Ads load only
		// there; elsewhere the ad view is hidden.
		if (thisPackage.equals("enotesclassiclite")) {
			// Check for Google Play Services.
			if (checkPlayServices()) {
				// Create an ad request.
				AdRequest adRequest = new AdRequest.Builder()
					.build();

				// Start loading the ad in the background.
				adView.loadAd(adRequest);
			}
		} else {
			adView.setVisibility(View.GONE);
		}

		mDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}

	/**
	 * Check the device to make sure it has the Google Play Services APK. If
	 * it doesn't, display a dialog that allows users to download the APK from
	 * the Google Play Store or enable it in the device's system settings.
	 */
	private boolean checkPlayServices() {
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				showErrorDialog(resultCode);
			} else {
				Toast.makeText(this, "This device is not supported.",
					Toast.LENGTH_LONG).show();
				// This closes the picker without calling setResult, so the caller receives
				// RESULT_CANCELED.
				finish();
			}
			// Any result other than SUCCESS returns false, so no ad request is made.
			return false;
		}
		return true;
	}

	/**
	 * Display the error dialog to the user.
	 */
	void showErrorDialog(int code) {
		GooglePlayServicesUtil.getErrorDialog(code, this,
			REQUEST_CODE_RECOVER_PLAY_SERVICES).show();
	}

	private void fillData(final int mode) {
		// Get all of the notes from the database and create the items for the list
		Cursor notesCursor = mDbHelper.fetchnoteSelection(mode);
		// The activity deactivates and closes this cursor along with its own lifecycle.
		startManagingCursor(notesCursor);
		SimpleCursorAdapter notes;

		SharedPreferences mySharedPreferences4 = getSharedPreferences(PREF_FILE_NAME, Activity.MODE_PRIVATE);
		// check preferences
		String theme = mySharedPreferences4.getString("theme_pref", "Default");

		if (theme.equals("White")) {
			// "modified" is bound to text2, but getView always overwrites text2 with the created
			// date.
			notes = new TaskSimpleCursorAdapter(this,
					R.layout.notes_row_white, notesCursor, new String[] {
						"title",
						"modified" },
					new int[] { R.id.text1, R.id.text2 });
		} else {
			notes = new TaskSimpleCursorAdapter(this,
					R.layout.notes_row, notesCursor, new String[] {
						"title",
						"modified" },
					new int[] { R.id.text1, R.id.text2 });
		}

		setListAdapter(notes);
	}

	@Override
	protected void onListItemClick(final ListView l, final View v,
			final int position, final long id) {
		super.onListItemClick(l, v, position, id);

		// id is the row's _id column, which SimpleCursorAdapter requires. It is returned as
		// "note_id" with RESULT_OK.
		Intent intent = new Intent();
		intent.putExtra("note_id", id);
		setResult(RESULT_OK,intent);
		finish();
	}

	private class TaskSimpleCursorAdapter extends SimpleCursorAdapter {
		public TaskSimpleCursorAdapter(final Context context, final int layout,
				final Cursor c, final String[] from, final int[] to) {
			super(context, layout, c, from, to);
		}

		@Override
		public View getView(final int position, final View convertView,
				final ViewGroup parent) {

			View v = super.getView(position, convertView, parent);

			c = getCursor();

			int mIndex2 = c
					.getColumnIndex("created");

			// created is stored in seconds, while Date takes milliseconds. For example, 1500
			// becomes 1,500,000.
			long millisecs = c.getLong(mIndex2) * 1000;

			// date/time format
			Date d = new Date(millisecs);
			// Three-letter month and two-digit day in the default locale, without the year or
			// time.
			SimpleDateFormat monthDayformatter = new SimpleDateFormat(
					"MMM dd");

			String month = monthDayformatter.format(d);

			// Modify fonts
			TextView title = (TextView)v.findViewById(R.id.text1);
			TextView modified = (TextView)v.findViewById(R.id.text2);
			modified.setText(month);
			String FILE_NAME = PREF_FILE_NAME;
			// Preferences are read again for every row that is drawn.
			SharedPreferences mySharedPreferences = getSharedPreferences(
					FILE_NAME, Activity.MODE_PRIVATE);
			// check preferences
			String size = mySharedPreferences.getString("font_size", "16");

			// The default "16" is neither Small nor Large, so it falls through to the 16/16 sizes.
			if (size.equals("Small")) {
				title.setTextSize(14);
				modified.setTextSize(12);
			} else if (size.equals("Large")) {
				title.setTextSize(18);
				modified.setTextSize(16);
			} else {
				// medium
				title.setTextSize(16);
				modified.setTextSize(16);
			}

			String fonts = mySharedPreferences.getString("fontstyle",
						"Normal");

			// Any fontstyle other than "Normal" makes both texts bold.
			if (!fonts.equals("Normal")) {
				title.setTypeface(null, Typeface.BOLD);
				modified.setTypeface(null, Typeface.BOLD);
			}

			return v;
		}
	}
}
