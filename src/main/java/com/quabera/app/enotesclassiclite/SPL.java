/*
 * Computes a corrected sound level from four typed numbers and two spinner choices, shows it, and
 * can save it as a note. The text watcher and both spinner listeners run the same checks, parse
 * all four fields into value1 to value4, and call spl(). spl() reads those fields plus pos1 and
 * pos2 and writes five lines into result. The save button stores that result text through
 * NotesDbAdapter.createNote, so the helper opened in onCreate must stay open until onDestroy
 * closes it. The layout theme and the result font come from the PrefFile preferences.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

public class SPL extends Activity {

	private AdView adView;

	private TextView title;
	private TextView new_button;

	private Spinner category;
	private ArrayAdapter<CharSequence> adapter;

	private TextView result;

	private EditText edit1;
	/**
	 * The listeners set these parsed inputs only when all four fields hold text, and spl() unboxes
	 * them.
	 */
	Double value1;
	/**
	 * Spinners and adapters belong to each instance, and each onCreate assigns
	 * them.
	 */
	private Spinner spinner1;
	private ArrayAdapter<CharSequence> adapter1;

	private EditText edit2;
	Double value2;
	private Spinner spinner2;
	private ArrayAdapter<CharSequence> adapter2;

	private EditText edit3;
	Double value3;
	private Spinner spinner3;
	private ArrayAdapter<CharSequence> adapter3;

	private EditText edit4;
	Double value4;
	private Spinner spinner4;
	private ArrayAdapter<CharSequence> adapter4;

	private NotesDbAdapter mDbHelper;
	private Uri imageUri;
	/**
	 * Nothing in this class changes these note fields, so every saved note gets "Default" text, -1
	 * links, and zero priority, reminder and coordinates.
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

	private int pos;
	/**
	 * Index chosen in spinner1. spl() maps 0 to cost 10 and 1 to cost 20; any other index leaves
	 * cost at 0.
	 */
	private int pos1;
	/**
	 * Index chosen in spinner2. spl() maps 0 to a 0.3048 length factor (feet) and 1 to 1.0
	 * (metres).
	 */
	private int pos2;

	private static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;

	private String PREF_FILE_NAME = "PrefFile";

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		// Any stored theme other than "White", including the missing-key default, selects the spl
		// layout.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		String theme = settings.getString("theme_pref", "Default");

		//Gets theme and sets basic layout
		if(theme.equals("White"))
			setContentView(R.layout.spl_white);
		else
			setContentView(R.layout.spl);

		// createNote in the save button depends on this open helper; onDestroy closes it.
		mDbHelper = new NotesDbAdapter(this);
		mDbHelper.open();

		//Title bar and save button
		title = (TextView) findViewById(R.id.TitleBar);
		new_button = (TextView) findViewById(R.id.new_button);

		//General lay out items
		edit1 = (EditText) findViewById(R.id.convert_value);
		result = (TextView) findViewById(R.id.unit);

		edit2 = (EditText) findViewById(R.id.EditText02);
		edit3 = (EditText) findViewById(R.id.EditText03);
		edit4 = (EditText) findViewById(R.id.EditText04);

		//Phase
		spinner1 = (Spinner) findViewById(R.id.convert_spinner);
		// The order of R.array.phase must match the pos1 cases in spl().
		adapter1 = ArrayAdapter.createFromResource(SPL.this, R.array.phase, android.R.layout.simple_spinner_item);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner1.setAdapter(adapter1);

		//Length units
		spinner2 = (Spinner) findViewById(R.id.Spinner01);
		// The order of R.array.length must match the pos2 cases in spl().
		adapter2 = ArrayAdapter.createFromResource(SPL.this, R.array.length, android.R.layout.simple_spinner_item);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner2.setAdapter(adapter2);

		// One watcher instance serves all four fields, so editing any field recomputes from all of
		// them.
		final TextWatcher watcher = new TextWatcher() {

			public void afterTextChanged(Editable s) { }

			public void beforeTextChanged(CharSequence s, int start, int count,	int after) { }

			//Recalculate when all four inputs hold numbers
			public void onTextChanged(CharSequence s, int start, int before, int count) 
			{
				//get input values
				String tempinput = edit1.getText().toString();
				String priceinput = edit2.getText().toString();
				String powerinput = edit3.getText().toString();
				String distanceinput = edit4.getText().toString();

				//Skip a lone decimal point
				if((!tempinput.equals("")) && (tempinput.length() == 1) && tempinput.contains("."))
					;
				else if((!priceinput.equals("")) && (priceinput.length() == 1) && priceinput.contains("."))
					;
				else if((!powerinput.equals("")) && (powerinput.length() == 1) && powerinput.contains("."))
					;
				else if((!distanceinput.equals("")) && (distanceinput.length() == 1) && distanceinput.contains("."))
					;
				//All values are entered
				else if((!tempinput.equals("")) && (!priceinput.equals("")) && (!powerinput.equals("")) && (!distanceinput.equals(""))){

					// Parsing happens only once no field is empty or a lone ".", which
					// Double.parseDouble would reject.
					value1 = Double.parseDouble(tempinput);
					value2 = Double.parseDouble(priceinput);
					value3 = Double.parseDouble(powerinput);
					value4 = Double.parseDouble(distanceinput);

					// spl() reads value1 to value4, so they must be assigned before this call.
					spl();
				}
			}
		};

		edit1.addTextChangedListener(watcher);
		edit2.addTextChangedListener(watcher);
		edit3.addTextChangedListener(watcher);
		edit4.addTextChangedListener(watcher);

		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) 
			{
				// pos1 is stored before recomputing so that spl() uses the new selection.
				pos1 = position;

				//get input values
				String tempinput = edit1.getText().toString();
				String priceinput = edit2.getText().toString();
				String powerinput = edit3.getText().toString();
				String distanceinput = edit4.getText().toString();

				//Skip a lone decimal point
				if((!tempinput.equals("")) && (tempinput.length() == 1) && tempinput.contains("."))
					;
				else if((!priceinput.equals("")) && (priceinput.length() == 1) && priceinput.contains("."))
					;
				else if((!powerinput.equals("")) && (powerinput.length() == 1) && powerinput.contains("."))
					;
				else if((!distanceinput.equals("")) && (distanceinput.length() == 1) && distanceinput.contains("."))
					;
				//All values are entered
				else if((!tempinput.equals("")) && (!priceinput.equals("")) && (!powerinput.equals("")) && (!distanceinput.equals(""))){

					// These are the same checks and parsing as in the text watcher, repeated so
					// that a spinner change also refreshes the result.
					value1 = Double.parseDouble(tempinput);
					value2 = Double.parseDouble(priceinput);
					value3 = Double.parseDouble(powerinput);
					value4 = Double.parseDouble(distanceinput);

					spl();
				}

			}

			public void onNothingSelected(AdapterView<?> parentView) { }

		});

		spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) 
			{
				// pos2 is stored before recomputing so that spl() converts distance with the new
				// unit.
				pos2 = position;

				//get input values
				String tempinput = edit1.getText().toString();
				String priceinput = edit2.getText().toString();
				String powerinput = edit3.getText().toString();
				String distanceinput = edit4.getText().toString();

				//Skip a lone decimal point
				if((!tempinput.equals("")) && (tempinput.length() == 1) && tempinput.contains("."))
					;
				else if((!priceinput.equals("")) && (priceinput.length() == 1) && priceinput.contains("."))
					;
				else if((!powerinput.equals("")) && (powerinput.length() == 1) && powerinput.contains("."))
					;
				else if((!distanceinput.equals("")) && (distanceinput.length() == 1) && distanceinput.contains("."))
					;
				//All values are entered
				else if((!tempinput.equals("")) && (!priceinput.equals("")) && (!powerinput.equals("")) && (!distanceinput.equals(""))){

					value1 = Double.parseDouble(tempinput);
					value2 = Double.parseDouble(priceinput);
					value3 = Double.parseDouble(powerinput);
					value4 = Double.parseDouble(distanceinput);

					spl();
				}

			}

			public void onNothingSelected(AdapterView<?> parentView) { }

		});

		// Any fontstyle other than "Normal" makes the result bold.
		String font_style = settings.getString("fontstyle", "Normal");
		String settings_size = settings.getString("font_size", "16");

		if(!font_style.equals("Normal"))
			result.setTypeface(null, Typeface.BOLD);

		// The baseline size is 16. "Small" gives 14 and "Large" gives 20; any other value,
		// including the default "16", keeps 16.
		result.setTextSize(16);

		if(!settings_size.equals("Default")){
			if(settings_size.equals("Small"))
				result.setTextSize(14);
			if(settings_size.equals("Large"))
				result.setTextSize(20);
		}

		//Title bar closes the screen
		title.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				finish();
			}
		});

		//Handles submit button
		new_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Empty result text means spl() has not produced output yet.
				if(!result.getText().toString().equals("")){

					StringBuilder x = new StringBuilder();
					// Seconds since the epoch, used as both the creation and the modified time.
					long creation = System.currentTimeMillis() / 1000;

					// Saves the shown result under the category "SPL", with the fixed note fields
					// above.
					mDbHelper.createNote("SPL", result.getText().toString(), //category, note
							creation, creation, //creation, modified
							imageURI, location, audioURI, //image, location, audio
							videoURI, sketchURI, fileURI, //video, sketch, file
							lock, priority, todo_link, //lock, priority, todo
							tags, reminder, longitude, //tags, reminder, lon
							latitude, caption, note_link, //lat, caption, note_link
							folder, ctitle); //folder, ctitle

					Toast.makeText(SPL.this, "Noted", Toast.LENGTH_SHORT).show();

				} else
					Toast.makeText(SPL.this, "No values inputted", Toast.LENGTH_SHORT).show();
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mDbHelper stays null only if onCreate stopped before creating it.
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}

	//works off value on loudness and thew conversion values provided
	private void spl(){

		StringBuilder k = new StringBuilder();

		// These unboxings are safe here because every caller assigns value1 to value4 first.
		double dB = value1;
		double power = value2;
		double numspeakers = value3;
		double distance = value4;

		// Both stay 0.0 if a spinner index matches no case below.
		double cost = 0.0;
		double length = 0.0;

		switch(pos1){
		case 0:
			cost = 10.0;
			break;
		case 1:
			cost = 20.0;
			break;
		}

		switch(pos2){
		case 0:
			length = 0.3048;
			break;
		case 1:
			length = 1.0;
			break;
		}

		// This converts distance to metres; with pos2 0, a distance of 10 becomes 3.048.
		distance = distance * length;

		//cost formulas
		double spl_alta = ((Math.log(numspeakers)/Math.log(10.0)) * 10.0 * cost)/10;

		// The ×10 and /10 cancel, leaving 10·log10(power); a power of 100 gives 20. In the same
		// way, spl_alta reduces to cost·log10(numspeakers), so 2 speakers at cost 10 give about
		// 3.01.
		double spl_beta = (10.0 * (Math.log(power)/Math.log(10.0)) * 10.0)/10;

		// The distance is already in metres. With 10 feet: -20 × log10(3.048) = -9.68.
		double spl_charlie = (-20.0 * (Math.log(distance)/Math.log(10.0)));

		// Equals spl_alta + spl_beta + spl_charlie. For 1 speaker, power 100 and 10 m: 0 + 20 - 20
		// = 0.
		double conversion = (cost * (Math.log(numspeakers)/Math.log(10.0))) +
				(10.0 * (Math.log(power)/Math.log(10.0))) -
				(20.0 * (Math.log(distance)/Math.log(10.0)));


		// A power or speaker count of zero gives an infinite term through Math.log, and a negative
		// one gives NaN; both print as text. With dB 90 and a conversion of 0, the result is 90.
		double spl = dB + conversion;
		// Each value is printed with Double's default toString between resource labels, one line
		// per term.
		k.append(getString(R.string.calc_spl) + ": " + spl + " " + getString(R.string.db) + "\n");
		k.append( getString(R.string.correct) + ": " + spl_beta + " " + getString(R.string.dbs) + "\n");
		k.append( getString(R.string.correct_alta) + ": " + spl_alta + " " + getString(R.string.dbs) + "\n");
		k.append( getString(R.string.correctm) + ": " + spl_charlie + " " + getString(R.string.dbs) + "\n");
		k.append( getString(R.string.tot_correct) + ": " + conversion + " " + getString(R.string.dbs) + "\n");
		// Setting this non-empty text lets the save button store it.
		result.setText(k.toString());
	}
}
