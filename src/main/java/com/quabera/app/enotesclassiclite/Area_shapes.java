/*
 * An Android screen that computes the area of a shape picked from a spinner, plus extra measures
 * for a conical frustum and for a regular polygon's incircle. The spinner index is kept in pos,
 * and every later step branches on it. Selecting a shape relabels the shared input fields and
 * shows or hides table rows to match how many values that shape needs. The calculate button checks
 * that those fields are filled and then calls convert, which parses the inputs into cnum to cnum5
 * and writes the answer into results. The note button stores the shape name and the result text
 * through NotesDbAdapter, which is opened in onCreate and closed in onDestroy.
 */
package com.quabera.app.enotesclassiclite;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Holds the widgets looked up once in onCreate, the parsed inputs and the current shape index that
 * both listeners and convert share. It also holds a set of note fields that are passed unchanged
 * to createNote.
 */
public class Area_shapes extends Activity {
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	 ArrayList<Long> myArr = new ArrayList<Long>();
	private TextView date_view, value_text, text1, text2, text3, text4, undo_button, first_text, second_text, third_text, precision_text, unit_text;
	/**
	 * Opened in onCreate and closed in onDestroy, so the note button can only write between those
	 * two calls.
	 */
	private NotesDbAdapter mDbHelper;
	private EditText results, edit_years, edit_months,edit_weeks, edit_days, second_edit, third_edit, edit5;
	private Spinner spinner;
	private long start_date, mRowId, usenum;
	private Button calculate;
	private int days = 0, weeks = 0, months = 0, years = 0, mYear, mMonth, mDay, mHour, mMinute;
	private long isFavorite = 0;
	private Uri imageUri;
	private TextView title, new_button;
	/**
	 * These defaults, together with the link, priority, reminder and coordinate fields, are sent
	 * as they are by the note button; nothing in this class assigns them again.
	 */
	private String imageURI = "Default", audioURI = "Default", videoURI = "Default", folder = "Default", fileURI = "Default", sketchURI = "Default";
	private String ctitle = "Default", tags = "Default", caption = "Default", location = "Default", lock = "Default", use_name;
	private long todo_link = -1, note_link = -1;
	private Integer priority = 0;
	private TableLayout tlayout;
	private TableRow trow2, trow3, trow4, trow5;
	private long reminder = 0;
	private Double latitude = 0.0;
	private Double longitude = 0.0;
	String curr;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Groups thousands and keeps up to four decimals, so 1234.56789 prints as "1,234.5679" and 4.0
	 * prints as "4". Only the frustum and incircle results use it; every other shape prints the
	 * raw double.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.####"); 
	/**
	 * The parsed values of the five input fields, in field order. They stay set between
	 * calculations, so an empty field leaves the previous number in place.
	 */
	private double cnum, cnum2, cnum3, cnum4, cnum5;

	/**
	 * The spinner is built straight from this array, so a shape's position here is the pos value
	 * that every branch below tests. Reordering or inserting an entry means renumbering all of
	 * those checks.
	 */
	String[] units = {"Annulus", "Circle", "Ellipse", "Parallelogram", "Rectangle", "Sector of a Circle", "Square", "Trapezoid", "Equilateral Triangle" , "Right Triangle", "Scalene Triangle", "Polygon(by length)", "Polygon(by radius)", "Polygon(by Apothem)", "Kite", "Rhombus(base/height)" , "Rhombus(diagonal)", "Conical Frustum", "Regular Incircle Polygon"};
	/**
	 * Starts at 0, the annulus, which matches the labels and row visibility set in onCreate.
	 */
	private int pos = 0;
	private CharSequence from_unit = units[0];

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme decides which layout to inflate. Only the exact value "White" picks the white
		// layout; a missing key or any other value falls back to the default layout.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		String theme_name = settings.getString("theme_pref", "Default");
		if(theme_name.equals("White")) {
			setContentView(R.layout.finance_white);	
		} else {
			setContentView(R.layout.finance);
		}
		// Opening the database here, before any listener is attached, means a note tap can never
		// reach a closed helper while the screen is alive.
		mDbHelper = new NotesDbAdapter(this);
		mDbHelper.open();
		third_text = (TextView) findViewById(R.id.upcoming);
		unit_text = (TextView) findViewById(R.id.TextView02);
		text3 = (TextView) findViewById(R.id.TextView05);
		text4 = (TextView) findViewById(R.id.TextView04);
		// These initial labels and the row setup below prepare the annulus, shown before the
		// spinner reports any selection.
		unit_text.setText("Inner radius");
		precision_text = (TextView) findViewById(R.id.TextView03);
		precision_text.setText("Outer radius");
		text1 = (TextView) findViewById(R.id.TextView01);
		text2 = (TextView) findViewById(R.id.TextView06);
		text2.setText("Enter 2 known values:");
		text1.setText("Height");
		trow4 = (TableRow) findViewById(R.id.TableRow03);
		trow3 = (TableRow) findViewById(R.id.TableRow12);
		trow2 = (TableRow) findViewById(R.id.TableRow02);
		trow5 = (TableRow) findViewById(R.id.TableRow16);
		// From the selection code below: trow3 is shown whenever a shape needs two or more values,
		// and trow2 only when it needs three. trow4 and trow5 stay hidden for every shape, so
		// edit_years and edit5 are never offered.
		trow2.setVisibility(View.GONE);
		trow4.setVisibility(View.GONE);
		trow5.setVisibility(View.GONE);
		results = (EditText) findViewById(R.id.results);
		edit_days = (EditText) findViewById(R.id.EditText04);
		edit_weeks = (EditText) findViewById(R.id.EditText03);
		edit_months = (EditText) findViewById(R.id.EditText02);
		edit_years = (EditText) findViewById(R.id.EditText01);
		edit5 = (EditText) findViewById(R.id.EditText05);

		// Any font style other than "Normal" makes the labels and the result bold. The size
		// preference defaults to "16", which matches none of the named sizes, so the 16 sp base
		// size stays in effect.
		String fontstyle = settings.getString("fontstyle", "Normal");
		String fontSize = settings.getString("font_size", "16");

		if(fontstyle.equals("Normal")) {

		} else {
			// Style value 1 is Typeface.BOLD. Passing a null typeface keeps the default family and
			// changes only the style.
			text1.setTypeface(null, 1);
			text2.setTypeface(null, 1);
			text3.setTypeface(null, 1);
			text4.setTypeface(null, 1);
			results.setTypeface(null, 1);
			unit_text.setTypeface(null, 1);
			precision_text.setTypeface(null, 1);
		}

		// The 16 sp base is applied first so that "Small" (14) and "Large" (20) can override it.
		// Any other stored value, including "Default", leaves 16 in place.
		text1.setTextSize(16);
		text2.setTextSize(16);
		text3.setTextSize(16);
		text4.setTextSize(16);
		results.setTextSize(16);
		unit_text.setTextSize(16);
		precision_text.setTextSize(16);

		if(!(fontSize.equals("Default"))) {

			if(fontSize.equals("Small")) {
				text1.setTextSize(14);
				text2.setTextSize(14);
				text3.setTextSize(14);
				text4.setTextSize(14);
				results.setTextSize(14);
				unit_text.setTextSize(14);
				precision_text.setTextSize(14);
			}

			if(fontSize.equals("Large")) {
				text1.setTextSize(20);
				text2.setTextSize(20);
				text3.setTextSize(20);
				text4.setTextSize(20);
				results.setTextSize(20);
				unit_text.setTextSize(20);
				precision_text.setTextSize(20);
			}

		}

		calculate = (Button) findViewById(R.id.button1);
		title = (TextView) findViewById(R.id.TitleBar);
		new_button = (TextView) findViewById(R.id.new_button);
		tlayout =  (TableLayout) findViewById(R.id.TableLayout05);
		spinner = (Spinner) findViewById(R.id.Spinner02);

		// The adapter lists the array in order, so the spinner position reported later is a direct
		// index into units.
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, units);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter2);

		// Tapping the title bar just closes the screen. The database is then closed in onDestroy.
		title.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});

		new_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// A note is saved only when results holds text, which means after at least one
				// calculation since the last shape change. The spinner's current label becomes the
				// first argument, so the saved note names the shape even if the selection changed
				// after calculating.
				if(!(results.getText().toString().equals(""))) {
					// Seconds since the epoch, the same unit that dateFormat turns back into
					// milliseconds. The same value is passed for both time arguments.
					long calendarTime = System.currentTimeMillis() / 1000;
					mDbHelper.createNote(spinner.getSelectedItem().toString(), results.getText().toString(), calendarTime, calendarTime, imageURI, location, audioURI, videoURI, sketchURI, fileURI, lock, priority, todo_link, tags, reminder, longitude, latitude, caption, note_link, folder, ctitle);
					Toast.makeText(Area_shapes.this, "Noted", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(Area_shapes.this, "No values inputted", Toast.LENGTH_SHORT).show();
				}
			}	
		});

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(android.widget.AdapterView<?> parentView,
					View selectedItemView, int position, long id) {
				// Stored first because the calculate listener and convert both read pos to choose
				// their branch.
				pos = position;

				// Clearing the inputs and the result keeps a number typed for one shape from being
				// shown next to another shape's labels. The parsed cnum fields are not reset,
				// though.
				edit_days.setText("");
				edit_weeks.setText("");
				edit_months.setText("");
				edit_years.setText("");
				results.setText("");

				from_unit = units[pos];
				if(!(edit_days.getText().toString().equals(""))) {
					String s = edit_days.getText().toString();
					boolean p = s.contains("/");
					if (p) {

						String arr[] = s.split("/");
						Double deci[] = new Double[arr.length];
						for (int x = 0; x < arr.length; x++) {
							deci[x] = Double.parseDouble(arr[x]);
							if (x == 0)
								cnum = deci[x];
							else
								cnum = cnum / deci[x];
						}
					} else {
						cnum = Double.parseDouble(edit_days.getText().toString());
					}
				}
				
				if(!(edit_weeks.getText().toString().equals(""))) {
					String s = edit_weeks.getText().toString();
					boolean p = s.contains("/");
					if (p) {

						String arr[] = s.split("/");
						Double deci[] = new Double[arr.length];
						for (int x = 0; x < arr.length; x++) {
							deci[x] = Double.parseDouble(arr[x]);
							if (x == 0)
								cnum2 = deci[x];
							else
								cnum2 = cnum2 / deci[x];
						}
					} else {
						cnum2 = Double.parseDouble(edit_weeks.getText().toString());
					}
				}
				
				if(!(edit_months.getText().toString().equals(""))) {
					String s = edit_months.getText().toString();
					boolean p = s.contains("/");
					if (p) {

						String arr[] = s.split("/");
						Double deci[] = new Double[arr.length];
						for (int x = 0; x < arr.length; x++) {
							deci[x] = Double.parseDouble(arr[x]);
							if (x == 0)
								cnum3 = deci[x];
							else
								cnum3 = cnum3 / deci[x];
						}
					} else {
						cnum3 = Double.parseDouble(edit_months.getText().toString());
					}
				}
				
				if(!(edit_years.getText().toString().equals(""))) {
					String s = edit_years.getText().toString();
					boolean p = s.contains("/");
					if (p) {

						String arr[] = s.split("/");
						Double deci[] = new Double[arr.length];
						for (int x = 0; x < arr.length; x++) {
							deci[x] = Double.parseDouble(arr[x]);
							if (x == 0)
								cnum4 = deci[x];
							else
								cnum4 = cnum4 / deci[x];
						}
					} else {
						cnum4 = Double.parseDouble(edit_years.getText().toString());
					}
				}
				
				try {
				if(!(edit5.getText().toString().equals(""))) {
					String s = edit5.getText().toString();
					boolean p = s.contains("/");
					if (p) {

						String arr[] = s.split("/");
						Double deci[] = new Double[arr.length];
						for (int x = 0; x < arr.length; x++) {
							deci[x] = Double.parseDouble(arr[x]);
							if (x == 0)
								cnum5 = deci[x];
							else
								cnum5 = cnum5 / deci[x];
						}
					} else {
						cnum5 = Double.parseDouble(edit5.getText().toString());
					}
				}
				} catch (NumberFormatException e) {
				}

				// Shapes that need two values. Each branch shows trow3 and hides the other rows.
				// For pos 0 the first field becomes the inner radius, which is the order convert's
				// annulus formula expects.
				if (pos == 0 || pos == 2 || pos == 4 || pos == 5 || pos ==9 || pos == 11 || pos == 12 || pos == 13 || pos == 14 || pos == 15 || pos == 16 || pos == 18)
				{
					if (pos == 0) {

						text2.setText("Enter 2 known values:");
						precision_text.setText("Inner radius");
						unit_text.setText("Outer radius");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.GONE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
					}
					
					if(pos == 2) {
						
						text2.setText("Enter 2 known values:");
						precision_text.setText("Major axis");
						unit_text.setText("Minor axis");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.GONE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
					}
					
					if(pos  == 18) {
						
						text2.setText("Enter 2 known values:");
						precision_text.setText("Number of sides");
						unit_text.setText("Length of side");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.GONE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
					}
					
					if(pos == 4) {
						text2.setText("Enter 2 known values:");
						precision_text.setText("Length");
						unit_text.setText("Width");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.GONE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
					}
					
					if(pos == 5) {
						text2.setText("Enter 2 known values:");
						precision_text.setText("Radius");
						unit_text.setText("Angle");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.GONE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
					}
					
					if(pos == 9) {
						text2.setText("Enter 2 known values:");
						precision_text.setText("Leg 1 (a)");
						unit_text.setText("Leg 2 (b)");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.GONE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
					}
					
					if(pos == 11) {
						text2.setText("Enter 2 known values:");
						precision_text.setText("Length of side");
						unit_text.setText("No. of sides");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.GONE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
					}
					
					// Both regular-polygon variants share this layout; only the first label
					// changes, to radius for 12 and to apothem for 13.
					if(pos == 12 || pos == 13) {
						text2.setText("Enter 2 known values:");
						precision_text.setText(pos == 12 ? "Radius" : "Apothem");
						unit_text.setText("No. of sides");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.GONE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
					}
					
					if(pos == 14) {
						text2.setText("Enter 2 known values:");
						precision_text.setText("Diagonal 1");
						unit_text.setText("Diagonal 2");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.GONE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
					}
					
					if(pos == 15) {
						text2.setText("Enter 2 known values:");
						precision_text.setText("Base");
						unit_text.setText("Height");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.GONE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
					}
					
					if(pos == 16) {
						text2.setText("Enter 2 known values:");
						precision_text.setText("Diagonal 1");
						unit_text.setText("Diagonal 2");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.GONE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
					}
				}
				
				// Shapes that need a single value. trow3 is hidden as well, so only the first
				// field stays on screen, and convert reads just cnum for these.
				if (pos == 1 || pos == 6 || pos == 8)
				{
					if (pos == 1) {
						text2.setText("Enter 1 known value:");
						precision_text.setText("Radius");
						unit_text.setText("Diameter");
						trow3.setVisibility(View.GONE);
						trow2.setVisibility(View.GONE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
					}
					
					if(pos == 6) {
						text2.setText("Enter 1 known value:");
						precision_text.setText("Side");
						unit_text.setText("Diameter");
						trow3.setVisibility(View.GONE);
						trow2.setVisibility(View.GONE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
					}
					
					if(pos == 8) {
						text2.setText("Enter 1 known value:");
						precision_text.setText("Side");
						unit_text.setText("Diameter");
						trow3.setVisibility(View.GONE);
						trow2.setVisibility(View.GONE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
					}
				}
				
				// Shapes that need three values. trow2 is shown and text1 relabelled, because the
				// third input (cnum3) feeds the angle, height or third side.
				if (pos == 3 || pos == 7 || pos == 10 || pos == 17)
				{
					if (pos == 3) {
						text2.setText("Enter 3 known values:");
						precision_text.setText("Side A");
						unit_text.setText("Side B");
						text1.setText("Angle");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.VISIBLE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
					}
					
					if(pos == 7) {
						text2.setText("Enter 3 known values:");
						precision_text.setText("Parallel Side A");
						unit_text.setText("Parallel Side B");
						text1.setText("Distance between A & B (h)");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.VISIBLE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
					}
					
					if(pos == 10) {
						text2.setText("Enter 3 known values:");
						precision_text.setText("Side A");
						unit_text.setText("Side B");
						text1.setText("Side C");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.VISIBLE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
					}
					
					if(pos == 17) {
						text2.setText("Enter 3 known values:");
						precision_text.setText("Conical radius value(r1)");
						unit_text.setText("Conical radius value(r2)");
						text1.setText("Conical height");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.VISIBLE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
					}
					
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});
		
		// The three pos groups are disjoint and together cover indices 0 to 18, so exactly one
		// check runs per tap. Each group requires as many filled fields as its shape asks for, in
		// the order edit_days, edit_weeks, edit_months. A blank field shows a toast and skips
		// convert entirely.
		calculate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (pos == 0 || pos == 2 || pos == 4 || pos == 5 || pos ==9 || pos == 11 || pos == 12 || pos == 13 || pos == 14 || pos == 15 || pos == 16 || pos == 18) {
					if((edit_days.getText().toString().equals("")) || (edit_weeks.getText().toString().equals(""))  ) {
						Toast.makeText(Area_shapes.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					} else {
						convert();
						// Once a calculation runs, the keyboard is hidden so the results field is
						// not covered. The window token of edit_days stands for the whole window
						// here.
						InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
					}
				}
				// Single-value shapes require only the first field; any leftover numbers in the
				// other fields are parsed by convert but not used.
				if (pos == 1 || pos == 6 || pos == 8) {
					if((edit_days.getText().toString().equals(""))  ) {
						Toast.makeText(Area_shapes.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					} else {
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
					}
				}
				// Three-value shapes also require edit_months, whose value becomes cnum3.
				if (pos == 3 || pos == 7 || pos == 10 || pos == 17) {
					if((edit_days.getText().toString().equals(""))  || (edit_weeks.getText().toString().equals("")) || (edit_months.getText().toString().equals(""))) {
						Toast.makeText(Area_shapes.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					} else {
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
					}
				}
			}
		});
		

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the open call in onCreate. The note button cannot fire after this point
		// because the activity is being torn down.
		mDbHelper.close();
	}

	/**
	 * Reads every non-empty input into cnum to cnum5 (from edit_days, edit_weeks, edit_months,
	 * edit_years and edit5, in that order), then computes the selected shape. A field left empty
	 * keeps the value from the previous call. Text with "/" is divided left to right: "3/4" gives
	 * 0.75 and "12/2/3" gives 2.0. A zero divisor gives Infinity or NaN rather than an exception.
	 * A piece that is not a number, such as the empty one in "/2", makes parseDouble throw, and
	 * convert shows a toast and stops. Trailing slashes are dropped by split, so "5/" reads as 5.0.
	 */
	private void convert() {
		// num stays 0 for any pos that no branch below handles. The other locals serve only the
		// frustum and incircle branches.
		double num = 0, r, h, d, r1, r2, rup, c, n, l, lateral, area;
		// One try block covers all five fields, so a bad value in any field aborts before any
		// formula runs and leaves results as it was.
		try {
		if(!(edit_days.getText().toString().equals(""))) {
			String s = edit_days.getText().toString();
			boolean p = s.contains("/");
			if (p) {

				String arr[] = s.split("/");
				Double deci[] = new Double[arr.length];
				for (int x = 0; x < arr.length; x++) {
					deci[x] = Double.parseDouble(arr[x]);
					if (x == 0)
						cnum = deci[x];
					else
						cnum = cnum / deci[x];
				}
			} else {
				cnum = Double.parseDouble(edit_days.getText().toString());
			}
		}
		
		if(!(edit_weeks.getText().toString().equals(""))) {
			String s = edit_weeks.getText().toString();
			boolean p = s.contains("/");
			if (p) {

				String arr[] = s.split("/");
				Double deci[] = new Double[arr.length];
				for (int x = 0; x < arr.length; x++) {
					deci[x] = Double.parseDouble(arr[x]);
					if (x == 0)
						cnum2 = deci[x];
					else
						cnum2 = cnum2 / deci[x];
				}
			} else {
				cnum2 = Double.parseDouble(edit_weeks.getText().toString());
			}
		}
		
		if(!(edit_months.getText().toString().equals(""))) {
			String s = edit_months.getText().toString();
			boolean p = s.contains("/");
			if (p) {

				String arr[] = s.split("/");
				Double deci[] = new Double[arr.length];
				for (int x = 0; x < arr.length; x++) {
					deci[x] = Double.parseDouble(arr[x]);
					if (x == 0)
						cnum3 = deci[x];
					else
						cnum3 = cnum3 / deci[x];
				}
			} else {
				cnum3 = Double.parseDouble(edit_months.getText().toString());
			}
		}
		
		if(!(edit_years.getText().toString().equals(""))) {
			String s = edit_years.getText().toString();
			boolean p = s.contains("/");
			if (p) {

				String arr[] = s.split("/");
				Double deci[] = new Double[arr.length];
				for (int x = 0; x < arr.length; x++) {
					deci[x] = Double.parseDouble(arr[x]);
					if (x == 0)
						cnum4 = deci[x];
					else
						cnum4 = cnum4 / deci[x];
				}
			} else {
				cnum4 = Double.parseDouble(edit_years.getText().toString());
			}
		}
		
		if(!(edit5.getText().toString().equals(""))) {
			String s = edit5.getText().toString();
			boolean p = s.contains("/");
			if (p) {

				String arr[] = s.split("/");
				Double deci[] = new Double[arr.length];
				for (int x = 0; x < arr.length; x++) {
					deci[x] = Double.parseDouble(arr[x]);
					if (x == 0)
						cnum5 = deci[x];
					else
						cnum5 = cnum5 / deci[x];
				}
			} else {
				cnum5 = Double.parseDouble(edit5.getText().toString());
			}
		}
		} catch (NumberFormatException e) {
			Toast.makeText(Area_shapes.this, "Invalid input", Toast.LENGTH_SHORT).show();
			return;
		}
		// Filled only by the frustum and incircle branches, whose multi-line output replaces the
		// single number.
		StringBuilder sb = new StringBuilder();
		// The pos 0 to 10 branches apply their labels and rows again before computing, so the
		// screen matches the formula even if convert runs with stale labels.
		if (pos == 0) {

			text2.setText("Enter 2 known values:");
			precision_text.setText("Inner radius");
			unit_text.setText("Outer radius");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.GONE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);

			// cnum is the inner radius and cnum2 the outer. Inner 1 and outer 2 give π·(4−1),
			// about 9.42477796076938. An inner radius larger than the outer one gives a negative
			// area.
			num = Math.PI * (Math.pow(cnum2, 2) - Math.pow(cnum, 2));
		}
		
		if(pos == 1) {
			text2.setText("Enter 1 known value:");
			precision_text.setText("Radius");
			unit_text.setText("Diameter");
			trow3.setVisibility(View.GONE);
			trow2.setVisibility(View.GONE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			// Only cnum is used, taken as the radius. A radius of 2 gives 4π, about
			// 12.566370614359172.
			num = Math.PI * (Math.pow(cnum, 2));
		}
		
		if(pos == 2) {
			text2.setText("Enter 2 known values:");
			precision_text.setText("Major axis");
			unit_text.setText("Minor axis");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.GONE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			// The full axes are halved into semi-axes. Axes 4 and 2 give π·2·1, about
			// 6.283185307179586.
			num = Math.PI * (cnum/2) * (cnum2/2);
		}
		
		if(pos == 3) {
			text2.setText("Enter 3 known values:");
			precision_text.setText("Side A");
			unit_text.setText("Side B");
			text1.setText("Angle");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.VISIBLE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			// The angle is entered in degrees and converted to radians. Sides 3 and 4 at 30
			// degrees give 12·sin(π/6), which prints just under 6 because the result is not
			// rounded.
			num = cnum * cnum2 * Math.sin((Math.PI * cnum3) / 180);
		}
		
		if(pos == 4) {
			text2.setText("Enter 2 known values:");
			precision_text.setText("Length");
			unit_text.setText("Width");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.GONE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			num = cnum * cnum2;
		}
		
		if(pos == 5) {
			text2.setText("Enter 2 known values:");
			precision_text.setText("Radius");
			unit_text.setText("Angle");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.GONE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			// The angle is in degrees, so the sector is that fraction of 360 of the full circle.
			// Radius 2 at 90 degrees gives π·4·90/360 = π.
			num = (Math.PI * Math.pow(cnum,2) * cnum2)/360;
		}
		
		if(pos == 6) {
			text2.setText("Enter 1 known value:");
			precision_text.setText("Side");
			unit_text.setText("Diameter");
			trow3.setVisibility(View.GONE);
			trow2.setVisibility(View.GONE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			num = Math.pow(cnum,2);
		}
		
		if(pos == 7) {
			text2.setText("Enter 3 known values:");
			precision_text.setText("Parallel Side A");
			unit_text.setText("Parallel Side B");
			text1.setText("Distance between A & B (h)");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.VISIBLE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			// The mean of the parallel sides times the height. Sides 3 and 5 with height 2 give
			// 8.0.
			num = ((cnum+cnum2) * cnum3)/2;
		}
		
		if(pos == 8) {
			text2.setText("Enter 1 known value:");
			precision_text.setText("Side");
			unit_text.setText("Diameter");
			trow3.setVisibility(View.GONE);
			trow2.setVisibility(View.GONE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			// Side 2 gives √3·4/4, about 1.7320508075688772.
			num = (Math.sqrt(3)*Math.pow(cnum, 2))/4;
		}
		
		if(pos == 9) {
			text2.setText("Enter 2 known values:");
			precision_text.setText("Leg 1 (a)");
			unit_text.setText("Leg 2 (b)");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.GONE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			// Legs 3 and 4 give 6.0.
			num = (cnum * cnum2) / 2;
		}
		
		if(pos == 10) {
			text2.setText("Enter 3 known values:");
			precision_text.setText("Side A");
			unit_text.setText("Side B");
			text1.setText("Side C");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.VISIBLE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			// Heron's formula with s as the semi-perimeter. Sides 3, 4 and 5 give s = 6 and
			// √(6·3·2·1) = 6.0. Sides that cannot form a triangle make the product negative, and
			// the result is NaN.
			double s = (cnum+cnum2+cnum3)/2;
			num = Math.sqrt(s*(s-cnum)*(s-cnum2)*(s-cnum3));
		}
		
		if(pos == 11) { //polygon(length)
			// Here cnum is the side length and cnum2 the number of sides, the reverse of pos 18.
			// Side 2 with 4 sides gives 16/(4·tan(π/4)), about 4.
			num = (cnum2 * Math.pow(cnum, 2))/(4 * Math.tan(Math.PI/cnum2));
		}
		
		if(pos == 12) { //polygon(radius)
			// cnum is the circumradius and cnum2 the number of sides. Radius 1 with 4 sides gives
			// 0.5·4·1·sin(π/2) = 2.0.
			num = 0.5 * cnum2 * Math.pow(cnum, 2) * Math.sin(2*Math.PI/cnum2);
		}
		
		if(pos == 13) { //polygon(apothem)
			// cnum is the apothem and cnum2 the number of sides. Apothem 1 with 4 sides gives
			// 4·tan(π/4), about 4.
			num = cnum2 * Math.pow(cnum, 2) * Math.tan(Math.PI/cnum2);
		}
		
		if(pos == 14) { //kite
			// Half the product of the diagonals. Diagonals 6 and 4 give 12.0; pos 16 uses the same
			// formula.
			num = 0.5 * cnum * cnum2;
		}
		
		if(pos == 15) { //rhombus b/h
			num = cnum * cnum2; // b x h
		}
		
		if(pos == 16) { //rhombus d
			num = 0.5 * cnum * cnum2;
		}
		
		if(pos == 17) { //conical frustum 
			r1 = cnum;
			r2 = cnum2;
			h = cnum3;
			// r first holds r1² + r2² + r1·r2 for the volume and is reused later for the top area.
			// Keep any new use of the sum before that reassignment.
			r = (Math.pow(r1, 2) + Math.pow(r2, 2) + r1*r2);
		    d = Math.sqrt( ((r1 - r2)*(r1 - r2)) + (h*h)); //slant height
			// Radii 1 and 1 with height 3 give a slant of 3, a volume of 3π formatted "9.4248", a
			// lateral area of 6π ("18.8496") and a total of 8π ("25.1327").
			num = (Math.PI * h * r) * (1.0/3.0);
			lateral = Math.PI * (r1 + r2) * Math.sqrt(((r1 - r2)*(r1 - r2)) + (h*h)); //lateral surface
			r = Math.PI * Math.pow(r1, 2); //top surface area
			c = Math.PI * Math.pow(r2, 2); //base surface area
			// Equals top plus base plus lateral, written as one expression that uses the slant d.
			rup = Math.PI * ( (r1*r1) + (r2*r2) + ((r1 + r2) * d)); //total surface area
			// The units are fixed text; the inputs are not converted, so the numbers are in
			// whatever unit was typed.
			sb.append("Volume: " + df.format(num) + " m^3" + "\n");
			sb.append("Slant Height : " + df.format(d) + " m" + "\n");
			sb.append("Lateral Surface Area: " + df.format(lateral) + " m^2" + "\n");
			sb.append("Top Surface Area: " + df.format(r) + " m^2" + "\n");
			sb.append("Base Surface Area: " + df.format(c) + " m^2" + "\n");
			sb.append("Total Surface Area : " + df.format(rup) + " m^2" + "\n");
		}
		
		if(pos == 18) { //regular incircle
			// cnum is the number of sides and cnum2 the side length, matching the pos 18 labels.
			// Four sides of length 2 give an inradius "1", an incircle area "3.1416", a polygon
			// area "4" and a ratio "0.7854".
			n = cnum;
			l = cnum2;
			r = l / (2.0 * Math.tan(Math.PI / n));
			d = Math.PI * Math.pow(r, 2);
			area = 0.5 * n * l * r;
			c = d / area;
			sb.append("Inradius: " + df.format(r) + " \n");
			sb.append("Area of the incircle: " + df.format(d)+ " \n");
			sb.append("Area of the polygon: " + df.format(area)+ " \n");
			sb.append("Ratio of the area: " + df.format(c)+ " \n");
		}

		// Every shape except the frustum and the incircle shows its area with Double.toString and
		// no rounding. Those two show the formatted multi-line text instead.
		if(!(pos == 17 || pos == 18))
			results.setText(Double.toString(num));
		else
			results.setText(sb.toString());
		results.setVisibility(View.VISIBLE);
	}
	
	

	

	

		/** Displays dates and times in human readable format */
		private String dateFormat(long s) {
			// The stored timestamps are in seconds, so they are scaled to milliseconds before
			// building the Date. The text then follows the device's locale.
			long millisecond = s * 1000;
			Date d = new Date(millisecond);
			return d.toLocaleString();
		}


}
