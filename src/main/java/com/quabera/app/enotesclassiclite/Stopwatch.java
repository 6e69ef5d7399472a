/*
 * Runs a minutes-and-seconds stopwatch screen with a note field, and can store the recorded time
 * as a new note through NotesDbAdapter. onCreate picks the layout and text styling from
 * SharedPreferences, opens the adapter and installs a tick listener that formats the elapsed time
 * into currentTime. onClick handles Start, Stop and Reset, and shares the resume flag and
 * elapsedTime with the tick listener so that resuming skips the stopped interval. The Done button
 * and the back key both open confirmChanges, where Save writes the note and Discard only closes
 * the screen; onDestroy closes the adapter.
 */
package com.quabera.app.enotesclassiclite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Date;

public class Stopwatch extends Activity {
		
	private TextView btnStart;
    private TextView btnStop;
    private TextView btnReset;
    private TextView mDate, mText, mDone;
    private Chronometer mChronometer;
    private String PREF_FILE_NAME= "PrefFile";
    
    //Temporary variables
    private long timestamp = System.currentTimeMillis() / 1000;
    /**
     * timestamp holds whole seconds taken when the activity object is built, and new_date turns it
     * back into milliseconds without the sub-second part; for example, 12345 ms gives timestamp 12
     * and new_date 12000.
     */
    private long new_date=timestamp*1000;
    /**
     * Holds the elapsedRealtime of the last tick while running, both before and after a resume.
     */
    long elapsedTime = 0;
    String currentTime = "";
    /**
     * Stays false until the first Stop. While true, Start moves the base forward from elapsedTime
     * instead of setting it to now. Reset sets it back to false.
     */
    Boolean resume = false;
    
    /**
     * These defaults are never reassigned in this class, and Save passes them unchanged into
     * createNote.
     */
    private String imageURI = "Default";
    private String audioURI = "Default";
    private String videoURI= "Default";
    private String folder= "Default";
    private String sketchURI= "Default";
    private String ctitle= "Default";
    private String caption= "Default";
    private String location= "Default";
    private String tags= "Default";
    private String fileURI="Default";
    private String lock="Default";
    private long todo_link=-1;
    private long note_link=-1;
    private Integer priority=0;
    private long reminder=0;
    private Double latitude = 0.0;
    private Double longitude = 0.0;
    private int image_set= 0;
    
    //Database related
    private NotesDbAdapter mDbHelper;
    
	private Uri imageUri;
	private int date_switch;
	 
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // features once content has been set.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        
        SharedPreferences settings= getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        String theme_prefs=settings.getString("theme_pref", "Default");
        // Only the exact value "White" selects the white layout; any other value, or no value,
        // uses the standard one.
        if(theme_prefs.equals("White")){
			setContentView(R.layout.stopwatch_white);
		}else{
			setContentView(R.layout.stopwatch);
		}
        
        mDbHelper= new NotesDbAdapter(this);
        mDbHelper.open();
        
        // The view is cast to EditText so that the typed note can be read back with getText when
        // the user saves.
        mText= (EditText) findViewById(R.id.note);
        mText.setTextColor(Color.rgb(0x26, 0x1f, 0x0c));
        mText.setVerticalFadingEdgeEnabled(false);
        mText.setHorizontalFadingEdgeEnabled(false);
        mText.setHorizontalScrollBarEnabled(false);
        mText.setVerticalScrollBarEnabled(false);
        
        mDate= (TextView) findViewById(R.id.date);
        mDate.setTextColor(Color.rgb(0xaa, 0x5a, 0x39));
        mDate.setVerticalFadingEdgeEnabled(false);
        mDate.setHorizontalFadingEdgeEnabled(false);
        mDate.setHorizontalScrollBarEnabled(false);
        mDate.setVerticalScrollBarEnabled(false);
        
        btnStart = (TextView)findViewById(R.id.start);
        mDone= (TextView) findViewById(R.id.new_button);
        btnStop = (TextView)findViewById(R.id.stop);
        btnReset = (TextView)findViewById(R.id.reset);
        mChronometer = (Chronometer) findViewById(R.id.chrono);
        // This shows 00:00 before the first Start; once running, the tick listener supplies the
        // text.
        mChronometer.setText("00:00");
        
        mDate.setTextSize(14);
        mText.setTextSize(16);
        btnStart.setTextSize(16); 
		btnStop.setTextSize(16);
        btnReset.setTextSize(16); 
        
        // Any stored fontstyle other than "Normal" turns all five views bold.
        if(!settings.getString("fontstyle", "Normal").equals("Normal")){
			mDate.setTypeface(null,Typeface.BOLD);
			mText.setTypeface(null, Typeface.BOLD);
			btnStart.setTypeface(null,Typeface.BOLD);
			btnStop.setTypeface(null,Typeface.BOLD);
			btnReset.setTypeface(null,Typeface.BOLD);
		}
        
      //populate date
       	Date d = new Date(new_date);
       	mDate.setText(d.toLocaleString());
        
      //Apply font size preference
       	String font_size_pref=settings.getString("font_size", "16");
    	// The fallback "16" matches neither "Small" nor "Large", so the sizes set earlier stay in
    	// place, just as they do for "Default".
    	if(!font_size_pref.equals("Default")){
    		if(font_size_pref.equals("Small")){
    			mDate.setTextSize(12);
    	        mText.setTextSize(14);
    	        btnStart.setTextSize(14); 
    			btnStop.setTextSize(14);
    	        btnReset.setTextSize(14); 
    		}
    		if(font_size_pref.equals("Large")){
    			mDate.setTextSize(18);
    	        mText.setTextSize(22);
    	        btnStart.setTextSize(20); 
    			btnStop.setTextSize(20);
    	        btnReset.setTextSize(20); 
    		}
    	}
     	
     	// This overrides the date colour set earlier, depending on the theme.
     	if(theme_prefs.equals("White")){
			mDate.setTextColor(Color.rgb(0x62, 0x73, 0x83));
		}else{
			mDate.setTextColor(Color.rgb(0xaa, 0x5a, 0x39));
		}
     	
    	
    	mDone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
              confirmChanges();
            }
        });
    	
    	
    	mChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener()
    	{
    		public void onChronometerTick(Chronometer arg0) {
    			if(!resume){
    				// The elapsed milliseconds are split into minutes and seconds; for example,
    				// 754321 ms is 754 s, giving "12:34". Minutes are not capped at 60, so 3725 s
    				// shows as "62:05".
    				long minutes = ((SystemClock.elapsedRealtime() - mChronometer.getBase())/1000) / 60;
    				long seconds = ((SystemClock.elapsedRealtime() - mChronometer.getBase())/1000) % 60;
    				
    				//Display current timer
    	            if (seconds < 10 && minutes < 10)
    	                currentTime = "0"+minutes+":0"+seconds;
    	            else if (seconds >= 10 && minutes < 10)
    	                currentTime = "0"+minutes+":"+seconds;
    	            else if (seconds < 10 && minutes >= 10)
    	                currentTime = minutes+":0"+seconds;
    	            else 
    	                currentTime = minutes+":"+seconds;

    				// The display is overwritten with the zero-padded mm:ss string, and the same
    				// value is kept in currentTime for Stop and Save.
    				arg0.setText(currentTime);
    				
    				// Resume reads this value to measure how long the stopwatch sat stopped.
    				elapsedTime=SystemClock.elapsedRealtime();
    				
    			}else{
    				// After a Resume the base has been moved forward by the time spent stopped, so
    				// the real clock can be used and the stopped time is not counted.
    				long minutes = ((SystemClock.elapsedRealtime() - mChronometer.getBase())/1000) / 60;
    				long seconds = ((SystemClock.elapsedRealtime() - mChronometer.getBase())/1000) % 60;
    				
    				//Display current timer
    	            if (seconds < 10 && minutes < 10)
    	                currentTime = "0"+minutes+":0"+seconds;
    	            else if (seconds >= 10 && minutes < 10)
    	                currentTime = "0"+minutes+":"+seconds;
    	            else if (seconds < 10 && minutes >= 10)
    	                currentTime = minutes+":0"+seconds;
    	            else 
    	                currentTime = minutes+":"+seconds;

    				arg0.setText(currentTime);
    				// Keeps the last running instant, as above.
    				elapsedTime=SystemClock.elapsedRealtime();
    			}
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
     * The handler acts on the clicked view's id, and ids other than start, stop and reset do
     * nothing. Start and Stop each enable the other's button, so only one of them is active at a
     * time.
     */
    public void onClick(View src) {

        switch (src.getId()) {
        case R.id.start:
        	btnStart.setEnabled(false);
        	btnStop.setEnabled(true);
        	// Only a fresh Start, meaning the first one or one after Reset, sets the base to now.
        	// A Resume moves the base forward by the time spent stopped.
        	if(!resume){
        		mChronometer.setBase(SystemClock.elapsedRealtime());
                mChronometer.start();
        	}else{
        		// For example, if the last tick was at 100000 ms and Resume happens at 130000 ms,
        		// the base moves forward by 30000, so the 30 seconds spent stopped are not
        		// counted.
        		mChronometer.setBase(mChronometer.getBase() + SystemClock.elapsedRealtime() - elapsedTime);
        		mChronometer.start();
        	}
                break;
        case R.id.stop:
        	btnStart.setEnabled(true);
        	btnStop.setEnabled(false);
            
                mChronometer.stop();
                // The last formatted time stays on screen while the stopwatch is stopped.
                mChronometer.setText(currentTime);
                resume=true;
                btnStart.setText("Resume");
                break;
        case R.id.reset:
                // Reset does not touch the base; the next Start sets it to now because resume
                // becomes false.
                mChronometer.stop();
                // Save writes currentTime, so it is reset with the shown text.
                currentTime = "00:00";
                mChronometer.setText(currentTime);
                resume=false;
                // Stop is disabled because nothing is running after a reset.
                btnStop.setEnabled(false);
                btnStart.setEnabled(true);
                btnStart.setText("Start");
                break;
        }
    }
    
    /**
     * Builds a Save/Discard dialog, and either choice finishes the activity.
     */
    private void confirmChanges(){
    	AlertDialog.Builder alert = new AlertDialog.Builder(this);

    	alert.setTitle("Save Recorded Time?");
    	

    	alert.setPositiveButton("Save", new DialogInterface.OnClickListener() {
    	public void onClick(DialogInterface dialog, int whichButton) {
    			String title, body, tmp;
    			String[] temp;
    			tmp= mText.getText().toString();
    			// The title is the first three space-separated words at most; for example, "Lap
    			// times for run one" becomes "Lap times for". Text that is empty or only
    			// whitespace gets "Untitled Note".
    			if(!tmp.trim().equals("")){
    				temp=tmp.split(" ");
    				if(temp.length>2){
    					title=temp[0]+" "+temp[1]+" "+temp[2];
    				}else if(temp.length>1){
    					title=temp[0]+" "+temp[1];
    				}else{
    					title=temp[0];
    				}
    			}else{
    				title="Untitled Note";
    			}
    			
    			// The body starts with the recorded-time line, followed by the full note text; for
    			// example, "Recorded Time: 05:07\nwarm-up".
    			String rec_time="Recorded Time: "+currentTime;
    			String old_body=mText.getText().toString();
    			body=rec_time + "\n"+old_body;
    			
    			// The seconds value captured at construction is passed for both timestamp
    			// arguments, along with the default field values.
    			mDbHelper.createNote(title, body, timestamp,timestamp, imageURI, location, 
    	    			audioURI, videoURI, sketchURI, fileURI,lock,priority,todo_link,tags,reminder,longitude,latitude, caption,note_link,folder,ctitle);
    			
    			// The screen closes only after createNote returns.
    			finish();
    	  		}
    		});
    	
    	alert.setNegativeButton("Discard", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
			  // Discard stores nothing before closing.
			  dialog.cancel();
			  finish();
		  }
		});
    	alert.show();
    }
    
    
    //Override back key
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking for a repeat count of 0 means holding the key down opens the dialog only once.
        // Returning true consumes the key, so only a dialog choice closes the screen, while other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            confirmChanges();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
