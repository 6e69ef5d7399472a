/*
 * Takes a file name and a number from two fields and, on Start, creates a Notes folder under
 * external storage and runs fCreate, unless Notes/<name>.txt already exists. fCreate reads both
 * fields and shows a progress dialog on the UI thread, then constructs FileProg with them on a
 * worker thread. It reports success only if that file exists afterwards, with a toast for either
 * outcome. onCreate asks for storage permissions when either is missing, and Done finishes the
 * activity.
 */
package com.quabera.app.enotesclassiclite;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class fileGen extends Activity {
	private TextView audio;
	private TextView freq;
	private TextView start;
	private TextView done;
	private EditText aLength;
	private EditText aHz;
	// request code for reading/writing to external storage
	private int REQUEST_WRITE_STORAGE_REQUEST_CODE;

	/**
	 * fCreate reads its inputs in onPreExecute rather than at construction, so the values are
	 * taken when execute is called; an AsyncTask instance can run only once, so each Start press
	 * makes a new one.
	 */
	public class fCreate extends AsyncTask<Void, Void, String> {
		private final ProgressDialog dialog = new ProgressDialog(fileGen.this);
		private String title;
		private int size;

		// can use UI thread here
		@Override
		protected void onPreExecute() {
			title = aLength.getText().toString();
			// A value that is not an int makes parseInt throw here; because execute runs
			// onPreExecute on the calling thread, the exception reaches the catch around
			// f.execute() before the dialog is shown, and doInBackground never runs.
			size = Integer.parseInt(aHz.getText().toString());
			this.dialog.setMessage("Generating random contents...");
			this.dialog.show();
		}

		// automatically done on worker thread (separate from UI thread)
		@Override
		protected String doInBackground(final Void... args) {
			// FileProg is given the name and size; its outcome is judged only by the file check
			// below, not by any value it returns.
			new FileProg(title, size);

			// null when no file was written; onPostExecute then shows the error.
			if (!new File(Environment.getExternalStorageDirectory() + "/Notes/" + title + ".txt").exists()) return null;
			// Example: name log and size 10 give "File log saved to /Notes on SD (10 kb)".
			return "File " + title + " saved to /Notes on SD" + " (" + size + " kb)";
		}

		@Override
		protected void onPostExecute(final String written) {
			// written is null only when Notes/<name>.txt is absent after FileProg; the dialog is
			// dismissed on both paths.
			if (written != null) {
				this.dialog.dismiss();
				Toast.makeText(fileGen.this, "File created in /Notes directory", Toast.LENGTH_SHORT).show();
			} else {
				this.dialog.dismiss();
				Toast.makeText(fileGen.this, "An error occured", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.file_gen);
		audio = (TextView) findViewById(R.id.TextView03);
		freq = (TextView) findViewById(R.id.TextView02);
		start = (TextView) findViewById(R.id.start);
		done = (TextView) findViewById(R.id.new_button);
		aLength = (EditText) findViewById(R.id.EditText01);
		aHz = (EditText) findViewById(R.id.shortcut);

		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				finish();
			}
		});

		// Runs on every creation of the activity; it asks only when the read or write grant is
		// missing.
		requestAppPermissions();

		start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Only an empty string counts as blank; whether the size field holds a number is
				// found later, in onPreExecute.
				if (aLength.getText().toString().equals("") || aHz.getText().toString().equals("")) {
					Toast.makeText(fileGen.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				} else {
					// The folder is made here on the UI thread before the task starts, so the
					// existence check below and the check in doInBackground both look under the
					// same Notes folder.
					File root = new File(Environment.getExternalStorageDirectory(), "Notes");
					if (!root.exists()) {
						root.mkdirs(); // this will create folder.
					}
					File codeFile = new File(root, aLength.getText().toString() + ".txt");
					// A file that already exists is never regenerated; the user must delete or
					// rename it first.
					if (!codeFile.exists()) {
						fCreate f = new fCreate();
						try {
							f.execute();
						} catch (NumberFormatException e) {
							Toast.makeText(fileGen.this, "Invalid number", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(fileGen.this, "File already exists. Either delete or rename the file", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

	// request read/write permissions if they have not been given
	private void requestAppPermissions() {

		// Only ask for these permissions on runtime when running Android 5.0 or higher
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

			if (!hasReadPermissions() || !hasWritePermissions()) {
				ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
					android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
					REQUEST_WRITE_STORAGE_REQUEST_CODE);
			}
		}
	}

	/**
	 * Both checks use the base context; if either grant is missing, one request is made for the
	 * pair.
	 */
	private boolean hasReadPermissions() {
		return (ContextCompat.checkSelfPermission(getBaseContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
	}

	private boolean hasWritePermissions() {
		return (ContextCompat.checkSelfPermission(getBaseContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
	}
}
