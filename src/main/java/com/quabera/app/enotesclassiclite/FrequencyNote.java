/*
 * Converts a frequency typed into one field into the nearest musical note, its octave and its
 * offset in cents, and lets that result be saved as a note. Each text change parses the field into
 * value1 and calls freq(), which writes the text shown in result. The save button reads that shown
 * text back and passes it, with fixed placeholder fields, to the database helper. The helper is
 * opened in onCreate and closed in onDestroy, and the theme and font preferences are read once at
 * start-up.
 */
package com.quabera.app.enotesclassiclite;

import android.app.Activity;
import android.content.SharedPreferences;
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

public class FrequencyNote extends Activity {
	private ArrayAdapter<CharSequence> adapter;
	private EditText edit1, edit2, edit3, edit4;
	private TextView result, title, new_button;
	private static ArrayAdapter<CharSequence> adapter1, adapter2,
			adapter3, adapter4;
	private static Spinner spinner1, spinner2, spinner3, spinner4;
	private Uri imageUri;
	Double value1, value2, value3, value4;
	private Double latitude, longitude;
	private NotesDbAdapter mDbHelper;
	private int pos, pos1, pos2;

	private String fileURI, imageURI, audioURI, videoURI, ctitle, caption, tags,
			location, sketchURI, folder, lock;
	private Integer priority;
	private long todo_link, reminder, note_link;
	private Spinner category;
	private String PREF_FILE_NAME;
	private AdView adView;
	
	private static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;

	/**
	 * Nothing else in the activity changes these fields, so every saved note gets "Default" for
	 * each text field, -1 for both links and zero for priority, reminder and coordinates.
	 */
	public FrequencyNote() {
		fileURI = "Default";
		imageURI = "Default";
		audioURI = "Default";
		videoURI = "Default";
		folder = "Default";
		sketchURI = "Default";
		ctitle = "Default";
		caption = "Default";
		location = "Default";
		tags = "Default";
		lock = "Default";
		todo_link = -1;
		note_link = -1;
		priority = 0;
		reminder = 0;
		latitude = 0d;
		longitude = 0d;
		PREF_FILE_NAME = "PrefFile";
	}

	@Override
    protected void onCreate(final Bundle instanceBundle) {
        super.onCreate(instanceBundle);
        // Mode 0 is private mode; this one preferences file supplies the theme and both font
        // settings below.
        final SharedPreferences mPref = this.getSharedPreferences(this.PREF_FILE_NAME, 0);
        final String theme = mPref.getString("theme_pref", "Default");
        // Only the exact value "White" picks the light layout; any other or missing value falls
        // back to the standard one.
        if (theme.equals("White")) {
            this.setContentView(R.layout.delay_white);
        }
        else {
            this.setContentView(R.layout.delay);
        }
        (this.mDbHelper = new NotesDbAdapter(this)).open();
        this.title = (TextView)this.findViewById(R.id.TitleBar);
        this.new_button = (TextView)this.findViewById(R.id.new_button);
        this.edit1 = (EditText)this.findViewById(R.id.convert_value);
        this.result = (TextView)this.findViewById(R.id.unit);
        final TextWatcher fieldValidatorTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
            }
            
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }
            
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                //NOT BLANK
            	final String e1 = FrequencyNote.this.edit1.getText().toString();
                // An empty field or a lone "." returns before parsing, so the last result stays on
                // screen and can still be saved.
                if ((!e1.equals("") && e1.length() == 1 && e1.contains(".")) || e1.equals("")) {
                    return;
                }
                    // value1 must be set before freq() runs, because freq() reads the field rather
                    // than taking an argument.
                    FrequencyNote.this.value1 = Double.parseDouble(e1);
                    FrequencyNote.this.freq();
            }
        };
        this.edit1.addTextChangedListener(fieldValidatorTextWatcher);
        final String fontstyle = mPref.getString("fontstyle", "Normal");
        final String fontsize = mPref.getString("font_size", "16");
        // Style 1 is bold; any stored value other than "Normal" turns it on.
        if (!fontstyle.equals("Normal")) {
            this.result.setTypeface(null, 1);
        }
        // 16 is the baseline. Only "Small" (14) and "Large" (20) change it, so the stored default
        // "16" keeps 16.
        this.result.setTextSize(16.0f);
        if (!fontsize.equals("Default")) {
            if (fontsize.equals("Small")) {
                this.result.setTextSize(14.0f);
            }
            if (fontsize.equals("Large")) {
                this.result.setTextSize(20.0f);
            }
        }
        this.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                FrequencyNote.this.finish();
            }
        });
        this.new_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!FrequencyNote.this.result.getText().toString().equals("")) {
                    // Seconds since the epoch, passed for both time arguments of the new note.
                    final long notetime = System.currentTimeMillis() / 1000L;
                    FrequencyNote.this.mDbHelper.createNote("Frequency to note", FrequencyNote.this.result.getText().toString(), notetime, notetime, FrequencyNote.this.imageURI, FrequencyNote.this.location, FrequencyNote.this.audioURI, FrequencyNote.this.videoURI, FrequencyNote.this.sketchURI, FrequencyNote.this.fileURI, FrequencyNote.this.lock, FrequencyNote.this.priority, FrequencyNote.this.todo_link, FrequencyNote.this.tags, FrequencyNote.this.reminder, FrequencyNote.this.longitude, FrequencyNote.this.latitude, FrequencyNote.this.caption, FrequencyNote.this.note_link, FrequencyNote.this.folder, FrequencyNote.this.ctitle);
                    Toast.makeText(FrequencyNote.this, "Noted", Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(FrequencyNote.this, "No values inputted", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers a destroy that comes before onCreate has created the helper.
		if (this.mDbHelper != null) {
			this.mDbHelper.close();
		}
	}
	
	private void freq(){
		StringBuilder builder = new StringBuilder();
        String[] names = {"A","A#","B","C","C#","D","D#","E","F","F#","G","G#"};
        // Example: 880 Hz gives num 5, octave 5 and 0 cents, which prints as A5 and 0.00 cents.
        double freq = this.value1;
        // Position on a log2 scale where 440 Hz (A4) lands on 4
        double num = Math.log(freq/440)/Math.log(2) + 4;
        double octave = Math.floor(num);
        // Cents above the A that starts this octave, from 0 to under 1200.
        double deviation = 1200*(num-octave);
        // Each 100 cents is one semitone counted up from A. For example, 1160.2 cents gives index
        // 11 (G#), and the next line leaves 60.2 cents.
        double noteNumber = Math.floor(deviation/100) % 12;
        deviation = deviation - 100*noteNumber;
        // Offsets above 50 cents round up to the next semitone with a negative offset; past G# the
        // note wraps to A and the octave goes up. Example: 430 Hz gives num 3.9668 and 1160.2
        // cents, i.e. note 11 at 60.2, which becomes A4 and -39.80 cents.
        if(deviation > 50){
        	deviation = deviation-100;
        	noteNumber= noteNumber+1;
        	if(noteNumber > 11) {
        		noteNumber = noteNumber - 12;
        		octave = octave + 1;
        	}
        }
        // Two decimals with at least one integer digit, so -39.8 prints as -39.80.
        DecimalFormat df = new DecimalFormat("#0.00");
        builder.append(getString(R.string.speaker81)+": ");
        // Zero input makes num -Infinity and negative input makes it NaN. In both cases noteNumber
        // is NaN, and (int) of NaN is 0, so the index stays in range and no exception is thrown.
        // Octave numbers change at C (index 3), so 261.63 Hz is C4.
        builder.append(names[(int)noteNumber]).append((int) octave + (noteNumber >= 3 ? 1 : 0)).append(" and ").append(df.format(deviation)).append(" cents ");
        result.setText(builder.toString());
	}
}
