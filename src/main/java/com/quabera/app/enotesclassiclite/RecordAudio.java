/*
 * Records a microphone note into an AMR file in a Notes folder on external storage and shows the
 * note text and date passed in by the launching intent. One MediaRecorder is set up in onCreate.
 * The record button then moves state from unset to in_progress to complete, and in the complete
 * state it opens the file with ACTION_VIEW. A Chronometer tick listener formats elapsed time into
 * currentTime. The done button and Back both lead to a Save/Discard dialog that stops the recorder
 * and returns the file path and text.
 */
package com.quabera.app.enotesclassiclite;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class RecordAudio extends Activity
{
	/**
	 * Never assigned, so the permission request goes out with request code 0.
	 */
	private int REQUEST_Record_REQUEST_CODE;
	private String PREF_FILE_NAME = "PrefFile";
	private TextView mText;
	private TextView mDate, mDone, mRecord;
	private String audioURI = "Default";
	private Chronometer mChronometer;
	/**
	 * Built once per activity and released in stopIfRecording. Since state never returns to unset,
	 * it is never prepared again after release.
	 */
	private MediaRecorder recorder = new MediaRecorder();
	/**
	 * elapsedTime holds the clock reading of the last live tick and becomes the tick counter once
	 * resume is set. state takes the values unset, in_progress or complete.
	 */
	long elapsedTime = 0;
	String currentTime = "";
	Boolean resume = false;
	String state = "unset";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which is why this call precedes
		// the layout choice below.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		requestAudioPermissions();

		SharedPreferences pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);

		String themePref = pref.getString("theme_pref", "Default");

		if (themePref.equals("White"))
			setContentView(R.layout.audio_note_white);
		else
			setContentView(R.layout.audio_note);

		File dir = new File(Environment.getExternalStorageDirectory(), "Notes");

		if (!dir.exists())
		{
			dir.mkdirs(); // Make the folder
		}

		mText = (EditText) findViewById(R.id.note);
		mText.setTextColor(0xFF261F0C);
		mText.setVerticalFadingEdgeEnabled(false);
		mText.setHorizontalFadingEdgeEnabled(false);
		mText.setHorizontalScrollBarEnabled(false);
		mText.setVerticalScrollBarEnabled(false);

		mDate = (TextView) findViewById(R.id.date);
		mDate.setVerticalFadingEdgeEnabled(false);
		mDate.setHorizontalFadingEdgeEnabled(false);
		mDate.setHorizontalScrollBarEnabled(false);
		mDate.setVerticalScrollBarEnabled(false);

		mDone = (TextView) findViewById(R.id.new_button);
		mRecord = (TextView) findViewById(R.id.record);
		mRecord.setText("Record");
		mRecord.setPaintFlags(mRecord.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		mChronometer = (Chronometer) findViewById(R.id.chrono);
		mChronometer.setText("00:00");

		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());

		// The System.currentTimeMillis() suffix gives each launch its own file name, so earlier
		// recordings are not overwritten.
		audioURI = Environment.getExternalStorageDirectory() + "/Notes/Recording_" + System.currentTimeMillis() + ".AMR";

		// apply configuration
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(audioURI);

		Bundle extras = getIntent().getExtras();

		// getExtras() returns null when the intent has no extras, and these calls then throw. The
		// date extra is in seconds and is scaled to milliseconds for Date.
		String body = extras.getString("text_body");
		long timestamp = extras.getLong("date") * 1000;

		Date d = new Date(timestamp);
		mDate.setText(d.toLocaleString());
		mText.setText(body);

		String fontSize = pref.getString("font_size", "16");

		String fontstyle = pref.getString("fontstyle", "Normal");

		// These base sizes of 14, 16 and 16 stay for Default and any unknown value. Small lowers
		// them to 12, 14 and 15, and Large raises them to 18, 22 and 18.
		mDate.setTextSize(14);
		mText.setTextSize(16);
		mRecord.setTextSize(16);

		if (!fontstyle.equals("Normal"))
		{
			mDate.setTypeface(null, Typeface.BOLD);
			mText.setTypeface(null, Typeface.BOLD);
			mRecord.setTypeface(null, Typeface.BOLD);
		}

		if (fontSize.equals("Default"))
		{

		}
		else if (fontSize.equals("Small"))
		{
			mDate.setTextSize(12);
			mText.setTextSize(14);
			mRecord.setTextSize(15);
		}

		if (fontSize.equals("Large"))
		{
			mDate.setTextSize(18);
			mText.setTextSize(22);
			mRecord.setTextSize(18);
		}

		if (themePref.equals("White"))
		{
			mDate.setTextColor(0xFF627383);
			mRecord.setTextColor(0xFF627383);
		}
		else
		{
			mDate.setTextColor(0xFFAA5A39);
			mRecord.setTextColor(0xFFAA5A39);
		}

		mDone.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v)
			{
				confirmChanges();
			}

		});
		
		mRecord.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v)
			{
				// state advances only after prepare() and start() succeed; if either throws, the
				// trace is only printed and state stays unset.
				if(state.equals("unset"))
				{
					
					try
					{
						recorder.prepare();
						recorder.start();
						mChronometer.setBase(SystemClock.elapsedRealtime());
						mChronometer.start();
						mRecord.setText("Stop");
						state = "in_progress";
					}
					catch (RuntimeException e)
					{
						e.printStackTrace();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
				else if(state.equals("in_progress"))
				{
					// Stopping pins the chronometer text to the last value the tick listener
					// formatted, and resume switches that listener to its elapsedTime branch.
					mChronometer.stop();
					mChronometer.setText(currentTime);
					resume = true;
					mRecord.setText("Play");
					stopIfRecording();
				}
				else if(state.equals("complete"))
				{
					// Reached only after stopIfRecording has stopped and released the recorder, so
					// playback opens the finished file.
					File file = new File(audioURI);
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(file), "audio/amr");
					startActivity(intent);
				}
			}
		});
		
		mChronometer.setOnChronometerTickListener
	    (new Chronometer.OnChronometerTickListener()
	    {
			@Override
			public void onChronometerTick(Chronometer chronometer)
			{
				if(!resume)
				{
					// t is whole minutes and ms is whole seconds past the minute. At 754000 ms
					// since the base, t = 12 and ms = 34, giving 12:34. At 65000 ms the first test
					// matches and gives 01:05.
					long t = (SystemClock.elapsedRealtime() - mChronometer.getBase())
							/ 1000 / 60; 
					long ms = (SystemClock.elapsedRealtime() - mChronometer.getBase())
							/ 1000 % 60;
					
					// Exactly one of the four tests matches, and each single-digit part gets a
					// leading zero.
					if(ms < 10 && t < 10)
					{
						currentTime = "0"+t+":0"+ms;
					}
					if(ms >= 10 && t < 10)
					{
						currentTime = "0"+t+":"+ms;
					}
					if(ms < 10 && t >= 10)
					{
						currentTime = t+":0"+ms;
					}
					if(ms >= 10 && t >= 10)
					{
						currentTime = t+":"+ms;
					}
					
					
					chronometer.setText(currentTime);
					elapsedTime = SystemClock.elapsedRealtime();
				}
				else
				{
					// Here the time comes from elapsedTime rather than the clock, and each tick
					// advances it by exactly 1000 ms.
					long t = (elapsedTime - mChronometer.getBase())
							/ 1000 / 60; 
					long ms = (elapsedTime - mChronometer.getBase())
							/ 1000 % 60;
					if(ms < 10 && t < 10)
					{
						currentTime = "0"+t+":0"+ms;
					}
					if(ms >= 10 && t < 10)
					{
						currentTime = "0"+t+":"+ms;
					}
					if(ms < 10 && t >= 10)
					{
						currentTime = t+":0"+ms;
					}
					if(ms >= 10 && t >= 10)
					{
						currentTime = t+":"+ms;
					}
					
					
					chronometer.setText(currentTime);
					elapsedTime = elapsedTime + 1000;
				}
			}
	    }
		);
	}

	private void confirmChanges()
	{
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle("Save Recording?");

		// Save returns RESULT_OK with audio_file set to audioURI even when nothing was recorded,
		// because the path is fixed in onCreate.
		alert.setPositiveButton("Save", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton)
			{
				stopIfRecording();
				String audionote = mText.getText().toString();

				Intent mIntent = new Intent();
				mIntent.putExtra("audio_file", audioURI);
				mIntent.putExtra("body_text", audionote);
				setResult(RESULT_OK, mIntent);
				finish();
			}
		});

		// Discard stops the recorder but leaves any recorded file on disk.
		alert.setNegativeButton("Discard", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton)
			{
				dialog.cancel();
				stopIfRecording();
				setResult(RESULT_CANCELED);
				finish();
			}
		});

		alert.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the first press of Back opens the dialog and is consumed. Repeats from a held key
		// and all other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			confirmChanges();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private void stopIfRecording()
	{
		if (state.equals("in_progress"))
		{
			// state becomes complete before stop(), so reset() and release() still run even when
			// stop() throws, for example when almost no audio was captured. A second call then
			// does nothing.
			state = "complete";
			try
			{
				recorder.stop();
			}
			catch (RuntimeException e)
			{
				e.printStackTrace();
			}
			recorder.reset();
			recorder.release();
		}
	}

	private void requestAudioPermissions() {
		//check if user has given permission to record audio
		if(!hasRecordPermissions()) {
			//request permission from user if the app hasn't got the required permission
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.RECORD_AUDIO},   //request specific permission from user
					REQUEST_Record_REQUEST_CODE);
		}
	}
	private boolean hasRecordPermissions() {
		//check if user has given permission to record audio
		int permissionState = ContextCompat.checkSelfPermission(getBaseContext(),
				Manifest.permission.RECORD_AUDIO);
		return permissionState == PackageManager.PERMISSION_GRANTED;
	}
}
