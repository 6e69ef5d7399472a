/*
 * Computes the perimeter of a shape picked from a spinner, using up to five numeric input fields,
 * and can save the result as a note. onCreate picks a layout from the theme preference, applies
 * the font preferences, opens the notes database and wires four listeners. A spinner selection
 * stores its index in pos, clears the inputs and relabels and shows or hides the input rows. The
 * calculate button checks that the fields needed for pos are filled, then calls convert, which
 * parses the fields into cnum to cnum5, applies the formula for pos and writes the result. The
 * save button stores that result text through NotesDbAdapter, which onDestroy closes.
 */
package com.quabera.app.enotesclassiclite;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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
 * Every listener is registered in onCreate, so onCreate must finish before any input is handled,
 * and mDbHelper must stay open until onDestroy.
 */
public class Perimeter extends Activity {
	
	private TextView title;
	private Button calculate;
	private TextView third_text;
	private TextView new_button;
	private TextView undo_button;
	private TextView unit_text;
	private TextView second_text;
	private TextView value_text;
	private TextView first_text;
	private TextView precision_text;
	private TextView text1;
	private TextView text2;
	private TextView text3;
	private TextView text4;
	private TextView date_view;
	private EditText results;
	private EditText edit_days;
	private EditText edit_weeks;
	private EditText edit_months;
	private EditText edit_years;
	private EditText edit5;
	private EditText second_edit;
	private EditText third_edit;
	private TableLayout tlayout;
	private TableRow trow2;
	private TableRow trow3;
	private TableRow trow4;
	private TableRow trow5;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;	
	private Spinner spinner;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
    private int mMinute;
	/**
	 * Last parsed values of the five input fields, set by convert and by the spinner listener. A
	 * field that is empty when parsed leaves its value from the earlier parse, so a formula reads
	 * only the values that the calculate button has required to be filled.
	 */
	private double cnum;
	private double cnum2;
	private double cnum3;
	private double cnum4;
	private double cnum5;
	private String use_name;
	private long usenum;
	private long start_date;
    private long mRowId;
	/**
	 * Opened in onCreate and closed in onDestroy, so createNote can only run between the two.
	 */
	private NotesDbAdapter mDbHelper;
	private Uri imageUri;
	ArrayList<Long> myArr = new ArrayList<Long>();
    private int days = 0;
    private int weeks = 0;
    private int months = 0;
    private int years = 0;
    /**
     * None of these note attributes is reassigned anywhere in this class, so each saved note gets
     * these same values in createNote.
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
    private	String fileURI = "Default";
    private	String lock = "Default";
    private long todo_link = -1;
    private long note_link = -1;
    private Integer priority = 0;
    private long reminder = 0;
    private Double latitude = 0.0;
    private Double longitude = 0.0;
    private long isFavorite = 0;
    /**
     * Name of the preference file read in onCreate for the theme, font style and font size keys.
     */
    private String PREF_FILE_NAME="PrefFile";
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    String curr;
    /**
     * The order of this array fixes the meaning of pos everywhere: 0 Circle, 1 Rectangle, 2
     * Polygon, 3 Square, 4 Parallelogram, 5 Triangle, 6 Rhombus, 7 Trapezium, 8 Ellipse, 9 Kite.
     */
    String[] units = {"Circle", "Rectangle", "Polygon", "Square", "Parallelogram", "Triangle", "Rhombus", "Trapezium", "Ellipse", "Kite"};
    /**
     * Index of the selected shape. It starts at 0 to match the spinner's first item and is
     * overwritten by each spinner selection.
     */
    private int pos = 0;
    private CharSequence from_unit = units[pos];
    
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // Preferences are read once here, so changes to them show only when the activity is
		 // created again.
		 SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
    	 String theme = settings.getString("theme_pref", "Default");
    	 // Only the exact value "White" picks the white layout; any other value, including a
    	 // missing key, uses the default one.
    	 if(theme.equals("White")) {
    		 setContentView(R.layout.finance_white);
    	 }
    	 else {
    		 setContentView(R.layout.finance);
    	 }
    	 
    	// The database must be open before the save button can call createNote.
    	mDbHelper = new NotesDbAdapter(this);
        mDbHelper.open();
               
    	third_text = (TextView)findViewById(R.id.upcoming);
    	unit_text = (TextView) findViewById(R.id.TextView02);
    	text3 = (TextView) findViewById(R.id.TextView05);
    	text4 = (TextView) findViewById(R.id.TextView04);
    	// Starting labels and visibility match the first spinner item, Circle, which needs only
    	// the Radius row. The spinner listener relabels these when the first selection is
    	// delivered.
    	unit_text.setText("Top/bottom radius");
    	precision_text = (TextView) findViewById(R.id.TextView03);
    	precision_text.setText("Radius");
    	text1 = (TextView) findViewById(R.id.TextView01);
    	text2 = (TextView) findViewById(R.id.TextView06);
    	text2.setText("Enter 1 known value:");
    	text1.setText("Height");
    	trow4 = (TableRow) findViewById(R.id.TableRow03);
    	trow3 = (TableRow) findViewById(R.id.TableRow12);
    	trow2 = (TableRow) findViewById(R.id.TableRow02);
    	trow5 = (TableRow) findViewById(R.id.TableRow16);
    	// Hiding all four extra rows leaves only the first input field, edit_days, visible.
    	trow4.setVisibility(View.GONE);
    	trow5.setVisibility(View.GONE);
    	trow2.setVisibility(View.GONE);
    	trow3.setVisibility(View.GONE);
    	results = (EditText) findViewById(R.id.results);
    	edit_days = (EditText) findViewById(R.id.EditText04);
    	edit_weeks = (EditText) findViewById(R.id.EditText03);
    	edit_months = (EditText) findViewById(R.id.EditText02);
    	edit_years = (EditText) findViewById(R.id.EditText01);
    	edit5 = (EditText) findViewById(R.id.EditText05);
    	tlayout = (TableLayout) findViewById(R.id.TableLayout05);
    	
        String fontstyle = settings.getString("fontstyle", "Normal");
        String fontSize = settings.getString("font_size", "16");
       
        
        // Any stored style other than "Normal" makes the labels and the result field bold.
        if(!fontstyle.equals("Normal")) {
        	text1.setTypeface(null, Typeface.BOLD);
        	text2.setTypeface(null, Typeface.BOLD);
        	text3.setTypeface(null, Typeface.BOLD);
        	text4.setTypeface(null, Typeface.BOLD);
        	results.setTypeface(null, Typeface.BOLD);
        	unit_text.setTypeface(null, Typeface.BOLD);
        	precision_text.setTypeface(null, Typeface.BOLD);
        	
        }
        
        // 16 is set first as the base size, so that "Small" (14) or "Large" (20) below can
        // override it. Any other value, including "Default", keeps 16.
        text1.setTextSize(Float.parseFloat("16"));
        text2.setTextSize(Float.parseFloat("16"));
        text3.setTextSize(Float.parseFloat("16"));
        text4.setTextSize(Float.parseFloat("16"));
        results.setTextSize(Float.parseFloat("16"));
        unit_text.setTextSize(Float.parseFloat("16"));
        precision_text.setTextSize(Float.parseFloat("16"));
        
        
        if(!fontSize.equals("Default")) {
        	if(fontSize.equals("Small")) {
        		
        		text1.setTextSize(Float.parseFloat("14"));
                text2.setTextSize(Float.parseFloat("14"));
                text3.setTextSize(Float.parseFloat("14"));
                text4.setTextSize(Float.parseFloat("14"));
                results.setTextSize(Float.parseFloat("14"));
                unit_text.setTextSize(Float.parseFloat("14"));
                precision_text.setTextSize(Float.parseFloat("14"));
                
        	}
        	if(fontSize.equals("Large")) {
        		
        		text1.setTextSize(Float.parseFloat("20"));
                text2.setTextSize(Float.parseFloat("20"));
                text3.setTextSize(Float.parseFloat("20"));
                text4.setTextSize(Float.parseFloat("20"));
                results.setTextSize(Float.parseFloat("20"));
                unit_text.setTextSize(Float.parseFloat("20"));
                precision_text.setTextSize(Float.parseFloat("20"));
                
        	}
        	
        } 
                
       
    	calculate = (Button) findViewById(R.id.button1);
    	title = (TextView) findViewById(R.id.TitleBar);
    	new_button = (TextView) findViewById(R.id.new_button);
    	spinner = (Spinner) findViewById(R.id.Spinner02);
    	
    	// Validates the fields for the selected shape before computing. One field is required for
    	// pos 0, 3 and 6, two for 1, 2, 4, 8 and 9, three for 5, four for 7 and five for 11. Only
    	// emptiness is checked here. A number that will not parse is reported by convert.
    	calculate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if(pos == 5 || pos == 14) {
					
					if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")) {
						
						convert();
						// Hides the soft keyboard after computing so the result field is not
						// covered.
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			            imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
						
					} else {
						// If a required field is empty, nothing is computed and the previous
						// result stays on screen.
						Toast toast = Toast.makeText(Perimeter.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
                		toast.show();
					}
					
				}
				else if(pos == 0 || pos == 3 || pos == 6) {
									
					if(!edit_days.getText().toString().equals("")) {
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		            imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
					}
					else {
						Toast toast = Toast.makeText(Perimeter.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
                		toast.show();
					}
										
				}
				else if(pos == 1 || pos == 2 || pos == 4 || pos == 8 || pos == 9) {
					if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")) {
						
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			            imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
						
					} else {
						Toast toast = Toast.makeText(Perimeter.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
                		toast.show();
					}
					
				}
				else if(pos == 11) {
					if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("") && !edit5.getText().toString().equals("")) {
						
                		convert();
                		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			            imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
                		
                	}
                	else {
                		Toast toast = Toast.makeText(Perimeter.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
                		toast.show();
                	}
                	
				}
				else if(pos == 7) {
					if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("")) {					
						
                		convert();
                		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			            imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
                		
                	}
                	else {
                		Toast toast = Toast.makeText(Perimeter.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
                		toast.show();
                	}
					
				}
			
			}
		});
    
		// The adapter shows the units array, so a spinner position matches an index in units and a
		// pos value used by convert.
		ArrayAdapter<String>adapter2=new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, units);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter2);

		// Runs on each selection, including the first one the spinner delivers after its adapter
		// is set, so the initial layout is also set here.
		spinner.setOnItemSelectedListener(new OnItemSelectedListener()
		{	          
		  @Override
		  public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
			  // pos is set before anything else so that the relabeling and any convert call below
			  // use the new shape.
			  pos = position;
			  // Clears four inputs and the result so values typed for the previous shape are not
			  // shown for the new one. edit5 is not cleared here.
			  edit_days.setText("");
			  edit_weeks.setText("");
			  edit_months.setText("");
			  edit_years.setText("");
			  results.setText("");
			  from_unit = units[pos];
			  
			  // Each block below parses its field with the same rules as convert: a value with
			  // slashes is divided left to right, and an empty field leaves its cnum unchanged.
			  if(!edit_days.getText().toString().equals("")) {
				  
					String s = edit_days.getText().toString();
					boolean p = s.contains("/");
					 if(p) {
				     	String[] parts = s.split("/");
				     	Double[] deci = new Double[parts.length];
				     	for(int i = 0; i < parts.length; i++) {
				     		deci[i] = Double.parseDouble(parts[i]);
				     			if(i == 0)
				     				cnum = deci[i];
				     			else
				     				cnum = cnum / deci[i];
				     	}
					 } else
				     	cnum = Double.parseDouble(edit_days.getText().toString());
						 
				}			
				
			
					
			  if(!edit_weeks.getText().toString().equals("")) {
					
				String s = edit_weeks.getText().toString();
				boolean p = s.contains("/");
				 if(p) {
			     	String[] parts = s.split("/");
			     	Double[] deci = new Double[parts.length];
			     	for(int i = 0; i < parts.length; i++) {
			     		deci[i] = Double.parseDouble(parts[i]);
			     			if(i == 0)
			     				cnum2 = deci[i];
			     			else
			     				cnum2 = cnum2 / deci[i];
			     	}
				 } else
			     	cnum2 = Double.parseDouble(edit_weeks.getText().toString());
					
				 
			  }
			    	
			 
			  if(!edit_months.getText().toString().equals("")) {
				  
					String s = edit_months.getText().toString();
					boolean p = s.contains("/");
					 if(p) {
				     	String[] parts = s.split("/");
				     	Double[] deci = new Double[parts.length];
				     	for(int i = 0; i < parts.length; i++) {
				     		deci[i] = Double.parseDouble(parts[i]);
				     			if(i == 0)
				     				cnum3 = deci[i];
				     			else
				     				cnum3 = cnum3 / deci[i];
				     	}
					 } else
				     	cnum3 = Double.parseDouble(edit_months.getText().toString());
						 
				}	
				
		
			  if(!edit_years.getText().toString().equals("")) {
				  
					String s = edit_years.getText().toString();
					boolean p = s.contains("/");
					 if(p) {
				     	String[] parts = s.split("/");
				     	Double[] deci = new Double[parts.length];
				     	for(int i = 0; i < parts.length; i++) {
				     		deci[i] = Double.parseDouble(parts[i]);
				     			if(i == 0)
				     				cnum4 = deci[i];
				     			else
				     				cnum4 = cnum4 / deci[i];
				     	}
					 } else
				     	cnum4 = Double.parseDouble(edit_years.getText().toString());
						 
				}

			  // Only the edit5 parse is wrapped, and a NumberFormatException from it is dropped
			  // without a message, leaving cnum5 as it was.
			  try {
			  if(!edit5.getText().toString().equals("")) {
					
				  String s = edit5.getText().toString();
					boolean p = s.contains("/");
					 if(p) {
				     	String[] parts = s.split("/");
				     	Double[] deci = new Double[parts.length];
				     	for(int i = 0; i < parts.length; i++) {
				     		deci[i] = Double.parseDouble(parts[i]);
				     			if(i == 0)
				     				cnum5 = deci[i];
				     			else
				     				cnum5 = cnum5 / deci[i];
				     	}
					 } else
				     	cnum5 = Double.parseDouble(edit5.getText().toString());
				}	
			  } catch (NumberFormatException e) {
			  }
			  // Three-value shapes show the second and third input rows and hide the last two.
			  if(pos == 5 || pos == 14) {  
				
				if(pos == 4) {
					text2.setText("Enter 3 known values:");
					precision_text.setText("Major axis");
					unit_text.setText("Minor axis");
					text1.setText("Vertical axis");
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.VISIBLE);
					trow4.setVisibility(View.GONE);
					trow5.setVisibility(View.GONE);
					
				}
					
				if(pos == 5) {
					text2.setText("Enter 3 known values:");
					precision_text.setText("Length(a)");
					unit_text.setText("Length(b)");
					text1.setText("Length(c)");
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.VISIBLE);
					trow4.setVisibility(View.GONE);
					trow5.setVisibility(View.GONE);
				}
				
				if(pos == 6) {
					text2.setText("Enter 3 known values:");
					precision_text.setText("Base area(A1)");
					unit_text.setText("Top area(A2)");
					text1.setText("Height");
					trow3.setVisibility(View.VISIBLE);
					trow4.setVisibility(View.INVISIBLE);
					trow5.setVisibility(View.INVISIBLE);
					trow2.setVisibility(View.VISIBLE);
				}
				
				if(pos == 7) {
					text2.setText("Enter 3 known values:");
					precision_text.setText("Length");
					unit_text.setText("Width");
					text1.setText("Height");
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.VISIBLE);
					trow4.setVisibility(View.INVISIBLE);
					trow5.setVisibility(View.INVISIBLE);
				}
				
				if(pos == 14) {
					text2.setText("Enter 3 known values:");
					precision_text.setText("Height");
					unit_text.setText("Width");
					text1.setText("Depth");
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.VISIBLE);
					trow4.setVisibility(View.GONE);
					trow5.setVisibility(View.GONE);
				}
				
				
				// Computes at once if all three fields already hold text; otherwise the user must
				// press calculate.
				if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")) {
					
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		            imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
					
				}
					
			  } 
			  // One-value shapes hide all four extra rows so only the first field remains.
			  if(pos == 0 || pos == 3 || pos == 6) {
				  if(pos == 0) {
					  text2.setText("Enter 1 known value:");
					  precision_text.setText("Radius");
					  trow3.setVisibility(View.GONE);
					  trow2.setVisibility(View.GONE);
					  trow4.setVisibility(View.GONE);
					  trow5.setVisibility(View.GONE);
				  }
				  if(pos == 3) {
					  text2.setText("Enter 1 known values:");
					  precision_text.setText("Length");
					  trow3.setVisibility(View.GONE);
					  trow2.setVisibility(View.GONE);
					  trow4.setVisibility(View.GONE);
					  trow5.setVisibility(View.GONE);
				  }
				  if(pos == 6) {
					  text2.setText("Enter 1 known values:");
					  precision_text.setText("Length");
					  trow3.setVisibility(View.GONE);
					  trow2.setVisibility(View.GONE);
					  trow4.setVisibility(View.GONE);
					  trow5.setVisibility(View.GONE);
				  }
				  
				  if(!edit_days.getText().toString().equals("")) {
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			            imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
						}
			  } 
			  
			  // Two-value shapes show only trow3, the second input row, next to the first field.
			  if(pos == 1 || pos == 2 || pos == 4 || pos == 8 || pos == 9) {
				  
				  if(pos == 1) {
					  text2.setText("Enter 2 known values:");
					  precision_text.setText("Width");
					  unit_text.setText("Length");
					  trow3.setVisibility(View.VISIBLE);
					  trow2.setVisibility(View.GONE);
					  trow4.setVisibility(View.GONE);
					  trow5.setVisibility(View.GONE);
				  }
				  if(pos == 2) {
					  text2.setText("Enter 2 known values:");
					  precision_text.setText("Number of sides");
					  unit_text.setText("Length of each side");
					  trow3.setVisibility(View.VISIBLE);
					  trow2.setVisibility(View.GONE);
					  trow4.setVisibility(View.GONE);
					  trow5.setVisibility(View.GONE);
				  }
				  if(pos == 4) {
					  text2.setText("Enter 2 known values:");
					  precision_text.setText("Base");
					  unit_text.setText("Side");
					  trow3.setVisibility(View.VISIBLE);
					  trow2.setVisibility(View.GONE);
					  trow4.setVisibility(View.GONE);
					  trow5.setVisibility(View.GONE);
				  }
				  if(pos == 8) {
					  text2.setText("Enter 2 known values:");
					  precision_text.setText("Radius(r1)");
					  unit_text.setText("Radius(r2)");
					  trow3.setVisibility(View.VISIBLE);
					  trow2.setVisibility(View.GONE);
					  trow4.setVisibility(View.GONE);
					  trow5.setVisibility(View.GONE);
				  }
				  if(pos == 9) {
					  text2.setText("Enter 2 known values:");
					  precision_text.setText("Length 1");
					  unit_text.setText("Length 2");
					  trow3.setVisibility(View.VISIBLE);
					  trow2.setVisibility(View.GONE);
					  trow4.setVisibility(View.GONE);
					  trow5.setVisibility(View.GONE);
				  }
				  
				  // Computes right away only if both required fields already hold text.
				  if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")) {
						
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			            imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
						
					}
				  
				  
			  } 
			  
			  // Five-value layout makes all four extra rows visible and gives each row its label.
			  if(pos == 11) {
				 
            	  text2.setText("Enter 5 known values:");
            	  precision_text.setText("Base1(b1)");
                  unit_text.setText("Base2(b2)");
                  text1.setText("Total height(h)");
                  text3.setText("Partial height(h1)");
                  text4.setText("Length(L)");
                  trow3.setVisibility(View.VISIBLE);
                  trow2.setVisibility(View.VISIBLE);
                  trow4.setVisibility(View.VISIBLE);
                  trow5.setVisibility(View.VISIBLE);
                  
                  if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("") && !edit5.getText().toString().equals("")) {
						
                		convert();
                		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			            imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
                		
                	}
                              
            		 
			  } 
			  // Four-value layout shows three extra rows and keeps trow5, the fifth input, hidden.
			  if(pos == 7) {
				 
            	  
            		 if(pos == 7) {
                    	  text2.setText("Enter 4 known values:");
                    	  precision_text.setText("Length(a)");
                          unit_text.setText("Length(b)");
                          text1.setText("Length(c)");
                          text3.setText("Length(d)");
                          trow3.setVisibility(View.VISIBLE);
                          trow2.setVisibility(View.VISIBLE);
                          trow4.setVisibility(View.VISIBLE);
                          trow5.setVisibility(View.GONE);
                      }
                      
            		 if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("")) {
     					
                 		convert();
                 		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
     		            imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
                 		
                 	}
            		 
			  } 
			
				
			  
		  }

		  // With no selection, pos and the inputs are left as they were.
		  @Override
		  public void onNothingSelected(AdapterView<?> parentView) {
		  }

		});
                
    	// Tapping the title bar closes this screen.
    	title.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
        
        // Saves the current result as a new note; an empty result field shows a toast and writes
        // nothing.
        new_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if(!results.getText().toString().equals("")) {
				
	    			// Seconds since the epoch, used for both timestamps passed to createNote, so a
	    			// new note starts with equal values for both.
	    			long timestamp = System.currentTimeMillis()/1000;
	    			// The selected shape name is passed as the first argument and the result text
	    			// as the second; every other attribute is a field default.
	    			mDbHelper.createNote(spinner.getSelectedItem().toString() , results.getText().toString(), timestamp, timestamp, imageURI, location, audioURI, videoURI, sketchURI, fileURI, lock, priority, todo_link, tags, reminder, longitude, latitude, caption, note_link, folder, ctitle);
	    			Toast toast = Toast.makeText(Perimeter.this, "Noted", Toast.LENGTH_SHORT);
	        		toast.show();
				} else {
					Toast toast = Toast.makeText(Perimeter.this, "No values inputted", Toast.LENGTH_SHORT);
	        		toast.show();
				}
			}
		});
    	
    	
		
	}
	
	/**
	 * Closes the database opened in onCreate once the activity is finished.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mDbHelper.close();
	}
	
	/**
	 * Parses every non-empty field into cnum to cnum5, then picks the formula by pos and writes
	 * the value to results. It also reapplies the labels for pos, so the form matches the shape
	 * that was computed. If any field fails to parse, a toast is shown and the method returns
	 * before results is changed.
	 */
	private void convert() {
		
		try {
		// An input such as "a/b" is read as a divided by each following part
		if(!edit_days.getText().toString().equals("")) {
			
			String s = edit_days.getText().toString();
			boolean p = s.contains("/");
			 if(p) {
		     	String[] parts = s.split("/");
		     	Double[] deci = new Double[parts.length];
		     	for(int i = 0; i < parts.length; i++) {
		     		// "3/4" yields 0.75, and "12/2/3" yields 12 / 2 / 3 = 2. A trailing slash such
		     		// as "4/" is dropped by split, giving 4. An empty or non-numeric part, as in
		     		// "/4" or "a", is reported with a toast and nothing is computed. A zero divisor
		     		// gives Infinity rather than an exception.
		     		deci[i] = Double.parseDouble(parts[i]);
		     			if(i == 0)
		     				cnum = deci[i];
		     			else
		     				cnum = cnum / deci[i];
		     	}
			 } else
		     	cnum = Double.parseDouble(edit_days.getText().toString());
				 
		}
					  
		// Same slash-division parse as edit_days, storing into cnum2.
		if(!edit_weeks.getText().toString().equals("")) {
			
			String s = edit_weeks.getText().toString();
			boolean p = s.contains("/");
			 if(p) {
		     	String[] parts = s.split("/");
		     	Double[] deci = new Double[parts.length];
		     	for(int i = 0; i < parts.length; i++) {
		     		deci[i] = Double.parseDouble(parts[i]);
		     			if(i == 0)
		     				cnum2 = deci[i];
		     			else
		     				cnum2 = cnum2 / deci[i];
		     	}
			 } else
		     	cnum2 = Double.parseDouble(edit_weeks.getText().toString());
			
		 }	
			  	
		// Same parse, storing into cnum3 for the three- and four-value shapes.
		if(!edit_months.getText().toString().equals("")) {
			
			String s = edit_months.getText().toString();
			boolean p = s.contains("/");
			 if(p) {
		     	String[] parts = s.split("/");
		     	Double[] deci = new Double[parts.length];
		     	for(int i = 0; i < parts.length; i++) {
		     		deci[i] = Double.parseDouble(parts[i]);
		     			if(i == 0)
		     				cnum3 = deci[i];
		     			else
		     				cnum3 = cnum3 / deci[i];
		     	}
			 } else
		     	cnum3 = Double.parseDouble(edit_months.getText().toString());
				 
		}
			  
		// Same parse, storing into cnum4, used by the four-value formula.
		if(!edit_years.getText().toString().equals("")) {
			
			String s = edit_years.getText().toString();
			boolean p = s.contains("/");
			 if(p) {
		     	String[] parts = s.split("/");
		     	Double[] deci = new Double[parts.length];
		     	for(int i = 0; i < parts.length; i++) {
		     		deci[i] = Double.parseDouble(parts[i]);
		     			if(i == 0)
		     				cnum4 = deci[i];
		     			else
		     				cnum4 = cnum4 / deci[i];
		     	}
			 } else
		     	cnum4 = Double.parseDouble(edit_years.getText().toString());
				 
		}

		// Same parse for the fifth field into cnum5.
		if(!edit5.getText().toString().equals("")) {
			
			String s = edit5.getText().toString();
			boolean p = s.contains("/");
			 if(p) {
		     	String[] parts = s.split("/");
		     	Double[] deci = new Double[parts.length];
		     	for(int i = 0; i < parts.length; i++) {
		     		deci[i] = Double.parseDouble(parts[i]);
		     			if(i == 0)
		     				cnum5 = deci[i];
		     			else
		     				cnum5 = cnum5 / deci[i];
		     	}
			 } else
		     	cnum5 = Double.parseDouble(edit5.getText().toString());
			 
		}	
		} catch (NumberFormatException e) {
			// Returning here keeps a bad parse from reaching the formulas, so results keeps its
			// earlier text.
			Toast.makeText(Perimeter.this, "Invalid input", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Stays 0 when pos matches none of the branches below, so the result then reads 0.0.
		double num = 0;
		
		if(pos == 0) {
			text2.setText("Enter 1 known values:");
			  precision_text.setText("Radius");
			  trow3.setVisibility(View.GONE);
			  trow2.setVisibility(View.GONE);
			  trow4.setVisibility(View.GONE);
			  trow5.setVisibility(View.GONE);
			// Circumference 2πr: radius 3 gives about 18.85.
			num = Math.PI * (2 * cnum);
		}
		if(pos == 1) {
			text2.setText("Enter 2 known values:");
			  precision_text.setText("Width");
			  unit_text.setText("Length");
			  trow3.setVisibility(View.VISIBLE);
			  trow2.setVisibility(View.GONE);
			  trow4.setVisibility(View.GONE);
			  trow5.setVisibility(View.GONE);
			// 2(w + l): width 2 and length 5 give 14.
			num = (2 * (cnum + cnum2));
		}
		if(pos == 2) {
			text2.setText("Enter 2 known values:");
			  precision_text.setText("Number of sides");
			  unit_text.setText("Length of each side");
			  trow3.setVisibility(View.VISIBLE);
			  trow2.setVisibility(View.GONE);
			  trow4.setVisibility(View.GONE);
			  trow5.setVisibility(View.GONE);
			// Sides times side length: 6 sides of 2 give 12.
			num = (cnum * cnum2);
		}
		if(pos == 3) {
			text2.setText("Enter 1 known values:");
			  precision_text.setText("Length");
			  trow3.setVisibility(View.GONE);
			  trow2.setVisibility(View.GONE);
			  trow4.setVisibility(View.GONE);
			  trow5.setVisibility(View.GONE);
			// Four equal sides: length 4 gives 16.
			num = (4 * cnum);
		}
		if(pos == 4) {
			text2.setText("Enter 2 known values:");
			  precision_text.setText("Base");
			  unit_text.setText("Side");
			  trow3.setVisibility(View.VISIBLE);
			  trow2.setVisibility(View.GONE);
			  trow4.setVisibility(View.GONE);
			  trow5.setVisibility(View.GONE);
			// 2b + 2s: base 5 and side 3 give 16.
			num = (2 * cnum + 2 * cnum2);
		}
		if(pos == 5) {
			text2.setText("Enter 3 known values:");
			  precision_text.setText("Length(a)");
			  unit_text.setText("Length(b)");
			  text1.setText("Length(c)");
			  trow3.setVisibility(View.VISIBLE);
			  trow2.setVisibility(View.VISIBLE);
			  trow4.setVisibility(View.GONE);
			  trow5.setVisibility(View.GONE);
			// Sum of three sides: 3, 4 and 5 give 12.
			num = (cnum + cnum2 + cnum3);
		}
		if(pos == 6) {
			text2.setText("Enter 1 known values:");
			  precision_text.setText("Length");
			  trow3.setVisibility(View.GONE);
			  trow2.setVisibility(View.GONE);
			  trow4.setVisibility(View.GONE);
			  trow5.setVisibility(View.GONE);
			// Four equal sides, the same formula as the square: length 2.5 gives 10.
			num = (4 * cnum);
		}
		if(pos == 7) {
			text2.setText("Enter 4 known values:");
			  precision_text.setText("Length(a)");
			  unit_text.setText("Length(b)");
			  text1.setText("Length(c)");
			  text3.setText("Length(d)");
			  trow3.setVisibility(View.VISIBLE);
			  trow2.setVisibility(View.VISIBLE);
			  trow4.setVisibility(View.VISIBLE);
			  trow5.setVisibility(View.GONE);
			// Sum of four sides: 2, 3, 4 and 5 give 14.
			num = (cnum + cnum2 + cnum3 + cnum4);
		}
		if(pos == 8) {
			text2.setText("Enter 2 known values:");
			  precision_text.setText("Radius(r1)");
			  unit_text.setText("Radius(r2)");
			  trow3.setVisibility(View.VISIBLE);
			  trow2.setVisibility(View.GONE);
			  trow4.setVisibility(View.GONE);
			  trow5.setVisibility(View.GONE);
			// 2π times the root mean square of the two radii. For r1 = 3 and r2 = 4, (9 + 16) / 2
			// = 12.5, whose root is about 3.536, giving about 22.21.
			num = (2 * (Math.PI) * Math.sqrt((Math.pow(cnum, 2) + Math.pow(cnum2, 2)) / 2));
		}
		if(pos == 9) {
			// Kite, two pairs of equal sides: 2(a + b), so 3 and 5 give 16. The labels are not
			// reapplied in this branch.
			num = (2 * (cnum + cnum2));
		}
		// Double.toString writes the full value without grouping or rounding, so a circle of
		// radius 3 shows 18.84955592153876.
		results.setText(Double.toString(num));
		results.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Takes a time in seconds, like the timestamps passed to createNote, converts it to
	 * milliseconds for Date and formats it for the default locale.
	 */
	private String dateFormat(long s)
	{
		
		long timestamp = s;
		timestamp = timestamp * 1000;
		Date d = new Date(timestamp);
		return d.toLocaleString();
	}
	
	
}
