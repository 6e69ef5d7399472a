/*
 * Draws random names from the database behind DBadapter and can save the drawn list as a note
 * through NotesDbAdapter. onCreate opens the notes helper at once and starts dbCreate to open the
 * names helper on a worker thread. Start reads a count and picks that many random ids from a range
 * set by the gender choice made in genderOptions. It fetches each name with fetchName and shows
 * them one per line in proper case, after which the note button appears and saves that text. Done,
 * Back and onDestroy close the helpers.
 */
package com.quabera.app.enotesclassiclite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class nameGen extends Activity {
	private TextView audio;
	private TextView gender;
	private TextView start;
	private TextView done;
	private TextView names;
	private TextView note_names;
	private EditText aLength;
	private DBadapter mDbHelper2;
	private NotesDbAdapter mDbHelper;
	private dbCreate nDB;
	private int nReturn;
	/**
	 * position is 0 for both genders, 1 for male only and 2 for female only; genderOptions sets it
	 * and Start reads it, and it stays 0 until a choice is made.
	 */
	private int position = 0;
	/**
	 * These values fill the remaining createNote arguments; nothing in this activity changes them,
	 * so every saved note gets "Default", 0, 0.0 or -1 in those places.
	 */
	private String imageURI = "Default";
	private String audioURI = "Default";
	private String videoURI = "Default";
	private String caption = "Default";
	private String folder = "Default";
	private String ctitle = "Default";
	private Double latitude = 0.0;
	private Double longitude = 0.0;
	private Double wlatitude = 0.0;
	private Double wlongitude = 0.0;
	private long reminder = 0;
	private String sketchURI = "Default";
	private long todo_link = -1;
	private Integer priority = 0;
	private String fileURI = "Default";
	private String lock = "Default";
	private String location = "Default";
	private long note_link = -1;

	/**
	 * Opens mDbHelper2 on a worker thread while a progress dialog is shown; onDestroy reads this
	 * task's status to know whether that open has ended.
	 */
	class dbCreate extends AsyncTask<String, Void, Void> {
		private final ProgressDialog dialog = new ProgressDialog(nameGen.this);

		// can use UI thread here
		@Override
		protected void onPreExecute() {
			this.dialog.setMessage("Preparing database...");
			this.dialog.show();
		}

		// automatically done on worker thread (separate from UI thread)
		@Override
		protected Void doInBackground(final String... args) {
			mDbHelper2.open();
			return null;
		}

		@Override
		protected void onPostExecute(final Void unused) {
			if (this.dialog.isShowing()) {
				this.dialog.dismiss();
			}
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.name_gen);
		audio = (TextView) findViewById(R.id.TextView03);
		gender = (TextView) findViewById(R.id.TextView02);
		start = (TextView) findViewById(R.id.start);
		done = (TextView) findViewById(R.id.new_button);
		names = (TextView) findViewById(R.id.TextView04);
		note_names = (TextView) findViewById(R.id.TextView06);
		aLength = (EditText) findViewById(R.id.EditText01);

		mDbHelper2 = new DBadapter(this);
		mDbHelper = new NotesDbAdapter(this);
		// Both helpers are closed on Done or Back, right before finish, and again in onDestroy.
		mDbHelper.open();

		nDB = new dbCreate();
		nDB.execute();

		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				mDbHelper2.close();
				mDbHelper.close();
				finish();
			}
		});

		gender.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				genderOptions();
			}
		});

		note_names.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Seconds since the epoch, passed for both timestamp arguments.
				long timestamp = System.currentTimeMillis() / 1000;
				mDbHelper.createNote("Reference: Name generator",
						names.getText().toString(), timestamp,
						timestamp, imageURI, location, audioURI, videoURI, sketchURI,
						fileURI, lock, priority, todo_link, "reference", reminder, longitude, latitude,
						caption, note_link, folder, ctitle);

				Toast.makeText(nameGen.this, "Names noted", Toast.LENGTH_SHORT).show();
			}
		});

		start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (aLength.getText().toString().equals("")) {
					Toast.makeText(nameGen.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				} else {
					// A count of 0 or less skips the loop, clears the list and still shows the
					// note button.
					nReturn = Integer.parseInt(aLength.getText().toString());
					int lower = 1;
					int upper = 5494;

					// The ranges match the dialog labels: 0 gives ids 1..5494, 1 gives 4276..5494
					// and 2 gives 1..4275. Example: position 1 makes nextInt(1219) + 4276, which
					// yields 4276..5494.
					if (position == 0) {
						lower = 1;
						upper = 5494;
					}
					if (position == 1) {
						lower = 4276;
						upper = 5494;
					}
					if (position == 2) {
						lower = 1;
						upper = 4275;
					}

					StringBuilder builder = new StringBuilder();

					for (int x = 1; x <= nReturn; x++) {
						Random rand = new Random();
						// nextInt(upper - lower + 1) returns 0..upper-lower, so both bounds can be
						// picked. For example, lower 1 and upper 5494 give ids 1..5494.
						int pickedNumber = rand.nextInt(upper - lower + 1) + lower;
						// Each pick is independent, so the same id and name can appear more than
						// once in one list; each cursor is closed before the next pick.
						Cursor c = mDbHelper2.fetchName(pickedNumber);
						String stitle = c.getString(c.getColumnIndexOrThrow("name"));
						c.close();
						// Each name ends with a newline, the last one included, and this text is
						// what the note button saves.
						builder.append(properCase(stitle) + "\n");
					}

					names.setText(builder.toString());
					note_names.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * Example: "mARY" becomes "Mary", since the first character is uppercased and the rest
	 * lowercased.
	 */
	String properCase(String inputVal) {
		// Empty strings should be returned as-is.
		if (inputVal.length() == 0) return "";

		// Strings with only one character uppercased.
		if (inputVal.length() == 1) return inputVal.toUpperCase();

		// Otherwise uppercase first letter, lowercase the rest.
		return inputVal.substring(0, 1).toUpperCase()
				+ inputVal.substring(1).toLowerCase();
	}

	/**
	 * No item starts checked (-1); choosing one sets position to its index, updates the label and
	 * closes the dialog.
	 */
	public void genderOptions() {
		final CharSequence[] items = {"Male and female", "Male only", "Female only"};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int item) {
						if (item == 0) {
							position = 0;
							gender.setText("Male and female");
							dialog.cancel();
						}
						if (item == 1) {
							position = 1;
							gender.setText("Male only");
							dialog.cancel();
						}
						if (item == 2) {
							position = 2;
							gender.setText("Female only");
							dialog.cancel();
						}
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean result = true;

		// The first Back press closes both helpers and finishes, returning true so the key is
		// consumed; repeats and other keys go to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {

			mDbHelper2.close();
			mDbHelper.close();
			finish();
			return result;
		}

		result = super.onKeyDown(keyCode, event);

		return result;
	}

	@Override
	protected void onDestroy() {
		// mDbHelper2 is open only once dbCreate has ended.
		if (nDB.getStatus() == AsyncTask.Status.FINISHED) {
			mDbHelper2.close();
		}
		// mDbHelper was opened directly in onCreate, so it is closed here without a check.
		mDbHelper.close();
		super.onDestroy();
	}
}
