/*
 * Converts a tempo in beats per minute into a table of note-length delay times in milliseconds and
 * their matching frequencies in hertz, followed by the seconds per four-beat measure. Each edit of
 * the input field that can be parsed stores the number in value1 and calls bpm(), which rebuilds
 * the whole text shown in result. The save button stores that text as a new note through
 * NotesDbAdapter, opened in onCreate and closed in onDestroy. Theme, font style and font size are
 * read from the same preference file once, at creation.
 */
package com.quabera.app.enotesclassiclite;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;

public class DelayFrequency extends Activity {
	private static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;
	private Uri imageUri;
	/**
	 * Last tempo accepted from the input field; bpm() unboxes it, and it is null until the first
	 * parsable entry.
	 */
	Double value1;
	Double value2;
	Double value3;
	Double value4;
	private EditText edit1;
	private EditText edit2;
	private EditText edit3;
	private EditText edit4;
	private Spinner category;
	private ArrayAdapter<CharSequence> adapter;
	private TextView result;
	private static Spinner spinner1, spinner2, spinner3, spinner4;
	private static ArrayAdapter<CharSequence> adapter1, adapter2, adapter3, adapter4;
	
	private int pos;
	private int pos1;
	private int pos2;
	
	//Variables to create a quick new note
	 private String imageURI = "Default";
	 /**
	  * These fixed values, with imageURI above, fill the remaining columns of every note this
	  * screen saves; nothing in this class changes them.
	  */
	 private String audioURI = "Default";
	 private String videoURI = "Default";
	 private String folder = "Default";
	 private String sketchURI = "Default";
	 private String ctitle = "Default";
	 private String caption = "Default";
	 private String location = "Default";
	 private String tags = "Default";
	 private String fileURI = "Default";
	 private String lock = "Default";
	 private long todo_link = -1;
	 private long note_link = -1;
	 private Integer priority = 0;
	 private long reminder = 0;
	 private Double latitude = 0.0;
	 private Double longitude = 0.0;
	 private String PREF_FILE_NAME = "PrefFile";
		private AdView adView; 

	 
	//Needed for database access
    private NotesDbAdapter mDbHelper;
    private TextView new_button;
    private TextView title;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
    	
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		String the_pref = settings.getString("theme_pref", "Default");
		
		// Only the exact value "White" picks the light layout; any other stored value, or the
		// "Default" returned when nothing is stored, uses the standard layout.
		if(the_pref.equals("White"))
		{
			this.setContentView(R.layout.delay_white);
		}
		else
		{
	        this.setContentView(R.layout.delay);
		}
        
        
        
		//setup the database access
        mDbHelper = new NotesDbAdapter(this); //this is crucial to actually accessing the db
        // Opened here and closed in onDestroy, so the helper stays usable for every save made
        // while the screen exists.
        mDbHelper.open();
        
        //Connecting to the screen layouts
        title = (TextView)findViewById(R.id.TitleBar);
        new_button = (TextView)findViewById(R.id.new_button);
        edit1 = (EditText)findViewById(R.id.convert_value);
        result = (TextView)findViewById(R.id.unit);
        
        TextWatcher watcher1 = new TextWatcher(){

			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				String foo = edit1.getText().toString();
				// an empty field or a lone decimal point cannot be parsed yet
            	if(!foo.equals("") && !foo.equals(".")){
            		value1 = Double.parseDouble(edit1.getText().toString());
            	// Runs on every accepted keystroke, so typing 120 rebuilds the table for 1, then
            	// 12, then 120.
            	bpm();
				}
			}           	
        };
        edit1.addTextChangedListener(watcher1);

		String fontstyle = settings.getString("fontstyle", "Normal");
		
		String fontSize = settings.getString("font_size", "16");
		
		// Any stored style other than "Normal" makes the result bold; the "Normal" default leaves
		// the typeface as the layout set it.
		if(!fontstyle.equals("Normal"))
		{
			result.setTypeface(null, Typeface.BOLD);
		}
		
		// Size is reset to 16 first; only "Small" (14) and "Large" (20) change it, so every other
		// value, including the "16" default, keeps 16.
		result.setTextSize(16);
		
		if(!fontSize.equals("Default"))
		{
			if(fontSize.equals("Small"))
			{
				result.setTextSize(14);
			}
			if(fontSize.equals("Large"))
			{
				result.setTextSize(20);
			}
		}
		
        // Tapping the title bar closes the screen
        title.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	finish();
            }
        });
        
        new_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	
                // Saving is refused while the result text is empty.
                if(result.getText().toString().equals(""))
                {
            		Toast.makeText(DelayFrequency.this, "No values inputted", Toast.LENGTH_SHORT).show();                	
                }
                else
                {
                    StringBuilder note = new StringBuilder();
                	
                	// Seconds rather than milliseconds; the same value fills both timestamp
                	// arguments.
                	long timestamp = System.currentTimeMillis()/1000;
                	
                    //Saving the new note to the database
                    mDbHelper.createNote("Delay and frequency", 
                    						result.getText().toString(), 
                    						timestamp, 
                    	                	timestamp, 
                    							imageURI, 
                    							location, 
                    							audioURI,
                    							videoURI,
                    							sketchURI,
                    							fileURI,
                    							lock,
                    							priority,
                    							todo_link,
                    							tags,
                    							reminder,
                    							longitude,
                    							latitude,
                    							caption,
                    							note_link,
                    							folder,
                    							ctitle);
                	
               	Toast.makeText(DelayFrequency.this, "Noted", Toast.LENGTH_SHORT).show();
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
     * Every figure derives from one beat, 60000 / bpm milliseconds, so at 120 bpm a beat is 500
     * ms. The method builds the complete text from value1 and writes it to result. It reads no
     * other state, so calling it again with the same tempo gives the same text.
     */
    private void bpm(){
                String measure = "";
            	// Zero passes the input filter; double division then gives infinite delays and
            	// zero frequencies instead of an exception.
            	double bpm = value1;
    	double ninety_third = 0;
    	double seventy_second = 0;
    	double sixty_fourth = 0;
    	double forty_eighth = 0;
    	double thirty_second = 0;
    	double twenty_fourth = 0;
    	double sixteenth = 0;
    	double twelth = 0;
    	double eighth = 0;
    	double sixth = 0;
    	double fourth = 0;
    	double third = 0;
    	double half = 0;
    	double one = 0;	    	
    	// The "0.000" pattern rounds every figure to three decimals, so 666.666... shows as
    	// 666.667.
    	final DecimalFormat df = new DecimalFormat("0.000");

    	// delay times in milliseconds derived from the beat length (60000 / bpm)
    	ninety_third = 60000.0/bpm*3;
    	// Each factor scales the 500 ms beat at 120 bpm: *2 gives 1000, *2*2/3 gives 666.667, /2*3
    	// gives 750, the line above gives 1500, and thirty_second below is exactly one beat.
    	seventy_second = 60000.0/bpm*2;
    	sixty_fourth = 60000.0/bpm*2*2/3;
    	forty_eighth = 60000.0/bpm/2*3;
    	thirty_second = 60000.0/bpm;
    	twenty_fourth = 60000.0/bpm*2/3;
    	// At 120 bpm these give 375, 250, 166.667, 187.5, 125, 83.333, 93.75 and 62.5 ms in order.
    	sixteenth = 60000.0/bpm/4*3;
    	twelth = 60000.0/bpm/2;
    	eighth = 60000.0/bpm/3;
    	sixth = 60000.0/bpm/4*1.5;
    	fourth = 60000.0/bpm/4;
    	third = 60000.0/bpm/6;
    	half = 60000.0/bpm/8*1.5;
    	one = 60000.0/bpm/8;
    	
        // Each row pairs a delay with its frequency, 1000 divided by the delay, so 500 ms shows as
        // 2.000 Hz; the *1000/1000 leaves values unchanged, so all rounding comes from df. Rows
        // follow the labels d1 to d18 in order. The last four are derived from one: at 120 bpm
        // they are 41.667, 46.875, 31.25 and 20.833 ms.
        measure = getString(R.string.d1) + ": " + df.format(ninety_third*1000/1000) + " " + getString(R.string.ms) + " | " 
        		+ df.format(1000/ninety_third*1000/1000) + " " + getString(R.string.hz) + "\n"
        	+ getString(R.string.d2) + ": " + df.format(seventy_second*1000/1000) + " " + getString(R.string.ms) + " | " 
    				+ df.format(1000/seventy_second*1000/1000) + " " + getString(R.string.hz) + "\n"
        	+ getString(R.string.d3) + ": " + df.format(sixty_fourth*1000/1000) + " " + getString(R.string.ms) + " | " 
    				+ df.format(1000/sixty_fourth*1000/1000) + " " + getString(R.string.hz) + "\n"
        	+ getString(R.string.d4) + ": " + df.format(forty_eighth*1000/1000) + " " + getString(R.string.ms) + " | " 
    				+ df.format(1000/forty_eighth*1000/1000) + " " + getString(R.string.hz) + "\n"
        	+ getString(R.string.d5) + ": " + df.format(thirty_second*1000/1000) + " " + getString(R.string.ms) + " | " 
    				+ df.format(1000/thirty_second*1000/1000) + " " + getString(R.string.hz) + "\n"
        	+ getString(R.string.d6) + ": " + df.format(twenty_fourth*1000/1000) + " " + getString(R.string.ms) + " | " 
    				+ df.format(1000/twenty_fourth*1000/1000) + " " + getString(R.string.hz) + "\n"
        	+ getString(R.string.d7) + ": " + df.format(sixteenth*1000/1000) + " " + getString(R.string.ms) + " | " 
    				+ df.format(1000/sixteenth*1000/1000) + " " + getString(R.string.hz) + "\n"
        	+ getString(R.string.d8) + ": " + df.format(twelth*1000/1000) + " " + getString(R.string.ms) + " | " 
    				+ df.format(1000/twelth*1000/1000) + " " + getString(R.string.hz) + "\n"
        	+ getString(R.string.d9) + ": " + df.format(eighth*1000/1000) + " " + getString(R.string.ms) + " | " 
    				+ df.format(1000/eighth*1000/1000) + " " + getString(R.string.hz) + "\n"
        	+ getString(R.string.d10) + ": " + df.format(sixth*1000/1000) + " " + getString(R.string.ms) + " | " 
    				+ df.format(1000/sixth*1000/1000) + " " + getString(R.string.hz) + "\n"
        	+ getString(R.string.d11) + ": " + df.format(fourth*1000/1000) + " " + getString(R.string.ms) + " | " 
    				+ df.format(1000/fourth*1000/1000) + " " + getString(R.string.hz) + "\n"
        	+ getString(R.string.d12) + ": " + df.format(third*1000/1000) + " " + getString(R.string.ms) + " | " 
    				+ df.format(1000/third*1000/1000) + " " + getString(R.string.hz) + "\n"
        	+ getString(R.string.d13) + ": " + df.format(half*1000/1000) + " " + getString(R.string.ms) + " | " 
    				+ df.format(1000/half*1000/1000) + " " + getString(R.string.hz) + "\n"
        	+ getString(R.string.d14) + ": " + df.format(one*1000/1000) + " " + getString(R.string.ms) + " | " 
    				+ df.format(1000/one*1000/1000) + " " + getString(R.string.hz) + "\n"
        	+ getString(R.string.d15) + ": " + df.format(one*2/3*1000/1000) + " " + getString(R.string.ms) + " | " 
    				+ df.format(1000/(one*2/3)*1000/1000) + " " + getString(R.string.hz) + "\n"
        	+ getString(R.string.d16) + ": " + df.format(one/2*1.5*1000/1000) + " " + getString(R.string.ms) + " | " 
    				+ df.format(1000/(one/2*1.5)*1000/1000) + " " + getString(R.string.hz) + "\n"
        	
        	+ getString(R.string.d17) + ": " + df.format(one/2*1000/1000) + " " + getString(R.string.ms) + " | " 
    				+ df.format(1000/(one/2)*1000/1000) + " " + getString(R.string.hz) + "\n"
        	+ getString(R.string.d18) + ": " + df.format(one/2*2/3*1000/1000) + " " + getString(R.string.ms) + " | " 
    				+ df.format(1000/(one/2*2/3)*1000/1000) + " " + getString(R.string.hz) + "\n";        	
    	double lag_per_measure;
    	// Four beats of 60 / bpm seconds each: at 120 bpm, 4/120*60 gives 2.000.
    	lag_per_measure = ((4/bpm)*60);
    	measure = measure + getString(R.string.seconds_per_measure) + ": " + df.format(lag_per_measure);
		// Replaces the whole text, so only the latest tempo is shown and can be saved.
		result.setText(measure);
    }
}
