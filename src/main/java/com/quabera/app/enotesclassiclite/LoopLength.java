/*
 * Computes a tempo in beats per minute from a loop's length, its number of bars and its beats per
 * bar, recomputing on every edit, and can save the shown result as a note. onCreate picks the
 * layout from the theme preference and opens the notes database. It then attaches one shared
 * TextWatcher to all four input fields and styles the result view. The watcher parses the fields
 * into value1 to value4 and calls loop(), which writes the result text. The save button reads that
 * text back, and the database helper opened in onCreate is closed in onDestroy.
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

public class LoopLength extends Activity
{	
	private ArrayAdapter<CharSequence> adapter;
	private NotesDbAdapter mDbHelper;
	private Spinner category;
	private TextView title, result, new_button;
	private EditText edit1, edit2, edit3, edit4;
	private int pos, pos1, pos2;
	private static Spinner spinner1, spinner2, spinner3, spinner4;
	private static ArrayAdapter<CharSequence> adapter1, adapter2, adapter3, adapter4;
	/**
	 * Parsed field contents, assigned by the watcher just before loop() reads them; they stay null
	 * until all four fields first hold acceptable text.
	 */
	Double value1, value2, value3, value4;
	private AdView adView;
	private Uri imageUri;
	
	// Save to database
	private String imageURI = "Default";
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
	private long todo_link = -1, note_link = -1;
	private Integer priority = 0;
	private long reminder =0;
	private Double latitude = 0.0, longitude = 0.0;
	
	// Shared Preferences
	private String PREF_FILE_NAME = "PrefFile";
	
    private static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Load shared preferences
    	SharedPreferences preferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
    	
    	// Set proper theme - White uses the white layout, everything else the default one
    	if(preferences.getString("theme_pref", "Default").equals("White"))
    		setContentView(R.layout.loop_white);
    	else
    		setContentView(R.layout.loop);
    		
		// The connection stays open for the activity's life, so the save button can write at any
		// time until onDestroy closes it.
		mDbHelper = new NotesDbAdapter(this);
		mDbHelper.open();
		
		title = (TextView) findViewById(R.id.TitleBar);
		new_button = (TextView) findViewById(R.id.new_button);
		
		edit1 = (EditText) findViewById(R.id.convert_value);
		result =(TextView) findViewById(R.id.unit);
		edit2 =(EditText) findViewById(R.id.EditText01);
		edit3 =(EditText) findViewById(R.id.EditText04);
		edit4 =(EditText) findViewById(R.id.EditText03);
		
		// Listen for text changes in the field
		TextWatcher c = new TextWatcher()
    	{
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	    	
			// Because one watcher serves all four fields, an edit in any of them rereads every
			// field rather than using s.
			public void onTextChanged(CharSequence s, int start, int before, int count) 
	    	{
				 // A field that is exactly "." is held back because Double.parseDouble rejects it,
				 // while "1." has length 2 and passes, which parseDouble accepts.
				 String one = edit1.getText().toString();
				 String two = edit2.getText().toString();
				 String three = edit3.getText().toString();
				 String four = edit4.getText().toString();

				 // Only compute when every field is filled in and none is a lone decimal point
				 if(  (one.equals("") || one.length() != 1 || !one.contains("."))
						&& (two.equals("") || two.length() != 1 || !two.contains("."))
						&& (three.equals("") || three.length() != 1 || !three.contains("."))
						&& (four.equals("") || four.length() != 1 || !four.contains("."))
						&&!one.equals("") && !two.equals("") && !three.equals("") && !four.equals("")
					)			
				{
					// Get the value of all fields and compute
					value1 = Double.parseDouble(one);
					value2 = Double.parseDouble(two);
					value3 = Double.parseDouble(three);
					value4 = Double.parseDouble(four);
					
					// Runs only after all four values have just been assigned, so loop() always
					// sees the current input.
					loop();
				}
		    }
			 
		     public void afterTextChanged(Editable s) {}
    	};
    	
		edit1.addTextChangedListener(c);
		edit2.addTextChangedListener(c);
		edit3.addTextChangedListener(c);
		edit4.addTextChangedListener(c);
		
		// Get the visual settings
    	String fontstyle = preferences.getString("fontstyle", "Normal");
    	String fontSize = preferences.getString("font_size", "16");

    	// Set Typeface options
    	if(!fontstyle.equals("Normal"))
    		result.setTypeface(null, Typeface.BOLD);

    	// Set font size
    	result.setTextSize(16);
    	// Only "Small" (14) and "Large" (20) change the size; "Default", the fallback "16" or any
    	// other stored value keep the 16 set above.
    	if(!fontSize.equals("Default"))
    	{
    		if(fontSize.equals("Small"))
     			result.setTextSize(14);
    		if(fontSize.equals("Large"))
     			result.setTextSize(20);
    	}
		
		// Tapping the title bar closes the screen.
		title.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				finish();
			}
		});
		
		new_button.setOnClickListener(new View.OnClickListener()
		{
			// Saves the current result text as a note body under a fixed title and refuses while
			// the result view is empty.
			public void onClick(View view)
			{
				// Check we have some value in the result box
				if(!result.getText().toString().equals(""))
				{
					StringBuilder sb = new StringBuilder();
					// Seconds, not milliseconds, are passed for both time arguments of createNote.
					long epoch = System.currentTimeMillis() / 1000; // Get epoch time
					
					// Save as a note
					mDbHelper.createNote("Loop length to BPM", result.getText().toString(), 
							epoch, epoch, imageURI, location, audioURI, 
							videoURI, sketchURI, fileURI, lock, priority, todo_link, tags, 
							reminder, longitude, latitude, caption, note_link, folder, ctitle);
			
					Toast.makeText(LoopLength.this,  "Noted", Toast.LENGTH_SHORT).show();
				}
				else
					Toast.makeText(LoopLength.this,  "No values inputted", Toast.LENGTH_SHORT).show();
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
	 * Treats value1 as the loop length in milliseconds: dividing by bars gives one bar's length
	 * and then by beats per bar one beat's. For example, 8000 ms, 4 bars and 4 beats give 2000 ms
	 * per bar, 500 ms per beat and 120 BPM.
	 */
	private void loop()
	{
		double loopTime = value1;
		double bars = value2;
		double beats = value3;
		double sampled = value4;
		
		double barTime = loopTime / bars;
		double beatTime = barTime / beats;
		
		// 60000 ms in a minute divided by one beat's length gives beats per minute; it is not
		// rounded, so it prints as a full double such as 120.0.
		double bpm = 60000 / beatTime;
		
		String str = "BPM: " + bpm;
		
		// Set result
		result.setText(""+str);
	}
}
