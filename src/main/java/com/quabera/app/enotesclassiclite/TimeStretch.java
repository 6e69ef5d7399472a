/*
 * Computes one entered value as a percentage of another and can save the shown result as a note.
 * Both input fields share one text watcher that, once each holds a parseable number, copies them
 * into value1 and value2 and calls stretch to rewrite the result view. The save button reads that
 * view's text back, so a note holds whatever stretch last displayed. Theme and text size come from
 * the same preferences file that Timestamp reads, and the notes database is opened in onCreate and
 * closed in onDestroy.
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

public class TimeStretch extends Activity {

    private TextView title, new_button;
    private EditText edit1, edit2;
    private NotesDbAdapter mDbHelper;
    private TextView result;
    private int pos;
    private AdView adView;
    private ArrayAdapter<CharSequence> adapter;
    private Spinner category;
    /**
     *	Constants
     */

	private static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;
    /**
     * Strings
     */
	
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
	private long todo_link = -1;
	private long note_link = -1;
	private Integer priority = 0;
	private long reminder = 0;
    private Double latitude = 0.0;
    private Double longitude = 0.0;
    private Uri imageUri;

    
    private String PREF_FILE_NAME = "PrefFile";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        /**
         * Implement shared prefs
         */
 	     	         
         SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);

 	       // A missing preference reads as "Default", so only an explicit "White" selects the
 	       // light layout; every later findViewById needs one of the two layouts to be set first.
 	       String theme_pref = settings.getString("theme_pref", "Default");
 	       if(theme_pref.equals("White")){

 	       setContentView(R.layout.time_stretch_white);

 	       } else {

 	           setContentView(R.layout.time_stretch);

 	       }
    	
        // The database must be open before the save button can call createNote, and it stays open
        // until onDestroy.
        mDbHelper = new NotesDbAdapter(this);
        mDbHelper.open();

        title = (TextView) findViewById(R.id.TitleBar);
        new_button = (TextView)findViewById(R.id.new_button);
        edit1 = (EditText) findViewById(R.id.convert_value);
        result = (TextView) findViewById(R.id.unit);
        edit2 = (EditText) findViewById(R.id.EditText01);

        
        // onTextChanged fires on each edit in either field, so the result follows the latest value
        // of both; the other two callbacks are left empty.
        TextWatcher textwatcher1 = new TextWatcher() {
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

                String number1 = edit1.getText().toString();
 		        String number2 = edit2.getText().toString();

                // Skip empty fields and a lone decimal point
                if(number1.equals("")
			    		|| number1.length() == 1 && number1.contains(".")
				    	|| number2.equals("")
				    	|| number2.length() == 1 && number2.contains(".")
				    	|| number1.equals("") || number2.equals(""))
	            {
	            	
    	        } else { 

                // These are the Double fields declared after onCreate; stretch unboxes them.
                value1 = Double.parseDouble(edit1.getText().toString());
			    value2 = Double.parseDouble(edit2.getText().toString());

                stretch();

	            }

				
			}
		};
		edit1.addTextChangedListener(textwatcher1);
		edit2.addTextChangedListener(textwatcher1);

		String fontstyle = settings.getString("fontstyle", "Normal");
 	    String fontSize = settings.getString("font_size", "16");

	    if(!fontstyle.equals("Normal")){
	    
	    result.setTypeface(null, Typeface.BOLD);

	    }

	    	// Base size is 16; "Small" lowers it to 14 and "Large" raises it to 20, while the "16"
	    	// fallback or any other string keeps 16.
	    	result.setTextSize(16);

	    	if(!fontSize.equals("Default")){
	    		if(fontSize.equals("Small")){

	    		result.setTextSize(14);
		  	    }
		  	    if(fontSize.equals("Large")){
		  	    result.setTextSize(20);
		  	    }
	    	}
                
        // Tapping the title bar closes the screen.
        title.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {

                    finish();

    		}
        });
        
        new_button.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {

    			String test = result.getText().toString();

                // An empty result means stretch has not run yet, so nothing is saved.
                if(test.equals("")){

    		    Toast.makeText(TimeStretch.this, "No values inputted", Toast.LENGTH_SHORT).show();

                } else {

                    StringBuilder sb = new StringBuilder();

                    // Whole seconds, passed twice to createNote along with the class's "Default",
                    // -1 and zero field values.
                    long now = System.currentTimeMillis() / 1000;

		            mDbHelper.createNote("Time stretch", result.getText().toString(), now, now, imageURI, location,
		          		  audioURI, videoURI, sketchURI, fileURI, lock, priority, todo_link, tags, reminder, longitude, latitude, caption, 
		          		  note_link, folder, ctitle);

    			    Toast.makeText(TimeStretch.this, "Noted", Toast.LENGTH_SHORT).show();

                }
                    			
    		}
        });

        
           }
        
        Double value1;
        Double value2;

        @Override
        protected void onDestroy() {
            super.onDestroy();
            if (mDbHelper != null) {
                mDbHelper.close();
            }
        }
     
     	/**
     	 * Takes value1 as a percentage of value2. For 90 and 120, (90 / 120) * 100 = 75, which the
     	 * pattern "#0.000" shows as "75.000", prefixed with the time3 string and followed by "%".
     	 * A zero second value gives Infinity or NaN in double arithmetic rather than an exception.
     	 */
     	private void stretch(){

     		double Value1 = value1;
   	        double Value2 = value2;
     	        
     	       double answer = (Value1 / Value2) * 100;
     		   
     		   DecimalFormat df = new DecimalFormat("#0.000");
	           String delivered = getString(R.string.time3)  + ": " +  df.format(answer) +  "%";
	           result.setText(""+delivered);
     	   
     	      
   	     }

    
}
