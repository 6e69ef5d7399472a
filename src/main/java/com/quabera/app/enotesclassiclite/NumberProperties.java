/*
 * Tests a typed number against one number property chosen from a spinner, shows a sentence with
 * the outcome, and can save that sentence as a note. onCreate picks a layout from the saved theme,
 * opens the notes database, binds the views, applies the font settings to the result view and
 * wires the listeners. Each edit of the input field starts a getProperties background task. The
 * task reads the field and the spinner position kept in pos, branches on that position in
 * doInBackground, and hands the built sentence to onPostExecute, which writes it into the result
 * view. Choosing a spinner entry clears both the input and the result, and onDestroy closes the
 * database helper opened in onCreate.
 */
package com.quabera.app.enotesclassiclite;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NumberProperties extends Activity {

    /**
     * Filled from the categories string array; each entry's position becomes pos and selects a
     * case in doInBackground.
     */
    private ArrayAdapter<CharSequence> adapter;
    private AdView adView;


/**
 * Opened in onCreate, used only by the save button, and closed in onDestroy.
 */
private NotesDbAdapter mDbHelper;

	private Uri imageUri;
	/**
	 * Last spinner position chosen; it starts at 0 and is read by the background task to choose
	 * which property to test.
	 */
	private int pos;
	/**
	 * From here through longitude, each field is passed as it stands to createNote when a note is
	 * saved; nothing in this class assigns new values to them.
	 */
	private long note_link = -1;
	private long reminder = 0;
	private long todo_link = -1;
	private Integer priority = 0;
	private String caption = "Default";
	private String location = "Default";
	private String tags = "Default";
	private String fileURI = "Default";
	private String lock = "Default";
	private String imageURI = "Default";
	private String audioURI = "Default";
	private String videoURI = "Default";
	private String folder = "Default";
	private String sketchURI = "Default";
	private String ctitle = "Default";
	private Double latitude = 0.0;
	private Double longitude = 0.0;
	/**
	 * Name of the SharedPreferences file that supplies the theme, font style and font size
	 * settings.
	 */
	private String PREF_FILE_NAME = "PrefFile";

	/**
	 * Request code given to the Play services error dialog, so onActivityResult can tell its
	 * result apart from others.
	 */
	private static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;

	
/**
 * Views bound in onCreate. value is the input field, name shows the result sentence, and category
 * is the property spinner.
 */
private TextView title;
private TextView new_button;
private EditText value;
private TextView name;
private Spinner category;




	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		 // Only the exact value White selects the white layout; any other value, or a missing key
		 // that yields Default, selects the standard one. setContentView must run before the
		 // findViewById calls below, or they would find no views.
		 SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
			String theme = settings.getString("theme_pref", "Default");
		if (theme.equals("White"))
		
		{
			setContentView(R.layout.number_properties_white);
		}
		else
		{
			setContentView(R.layout.number_properties);
		}
		
		// Opened before any listener is attached, so the save button always has an open helper.
		mDbHelper = new NotesDbAdapter(this);
        mDbHelper.open();
        
        title = (TextView) findViewById(R.id.TitleBar);
        new_button = (TextView) findViewById(R.id.new_button);
        value = (EditText) findViewById(R.id.value);
        name = (TextView) findViewById(R.id.result);
        category=(Spinner)findViewById(R.id.spinner);
        
        // Create an ArrayAdapter using the string array and a default spinner layout
        adapter= ArrayAdapter.createFromResource(this, R.array.categories, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        category.setAdapter(adapter);
        
        // Any font style other than Normal makes the result bold. The size starts at 16 and only
        // Small (14) or Large (20) change it; the default 16 matches neither and keeps 16.
        String fontstyle = settings.getString("fontstyle", "Normal");
		
		String fontSize = settings.getString("font_size", "16");
		if (!fontstyle.equals("Normal"))
		{
			name.setTypeface(null, Typeface.BOLD);
		}
		
		name.setTextSize(16);
		
		if (!fontSize.equals("Default"))
        {
        if (fontSize.equals("Small"))
        {
        	name.setTextSize(14);
        }
        if (fontSize.equals("Large"))
        {
        	name.setTextSize(20);
        }
        }
		
		
		
			// Runs on every edit of the input field and starts a new task for each one, so typing
			// 123 launches three tasks. When the field becomes empty, it clears the result instead
			// of starting a task.
			TextWatcher watcher = new TextWatcher() {

			      @Override
			      public void onTextChanged(CharSequence s, int start, int before,
			          int count) {
			    	  // Reads the field itself rather than s, though both hold the same text at
			    	  // this point.
			    	  if (!(value.getText().toString().equals("")))
		    		   		{
			    		    	getProperties now = new getProperties();
			    				now.execute();
		    		   		}
		   					else
		   					{
		   					 	name.setText("");
		   					}
			    	
			      }

			      @Override
			      public void beforeTextChanged(CharSequence s, int start, int count,
			          int after) {
			    	  
			      }

			      @Override
			      public void afterTextChanged(Editable s) {
			      }
			    };
				
				value.addTextChangedListener(watcher);
				
				
				category.setOnItemSelectedListener(new OnItemSelectedListener() {
				
				    public void onItemSelected(AdapterView<?> parentView,
				            View selectedItemView, int position, long id) {
				    	// pos is stored before the field is cleared. Clearing the field fires the
				    	// watcher with empty text, which only blanks the result and starts no
				    	// task.
				    	pos = position;
		    			
		    		   		value.setText("");
		    		   		name.setText("");
		    		   		

				    }

					@Override
					public void onNothingSelected(AdapterView<?> parentView) {
		    		
		    		}

				});

        // Tapping the title bar closes this screen.
        title.setOnClickListener(new OnClickListener() 
        {
        								
			@Override 
			public void onClick(View v) {
				finish();

		         
			}
        });
        
       
        new_button.setOnClickListener(new OnClickListener() 
        {
        			

			@Override 
			public void onClick(View v) {
				
					// With an empty field nothing is saved and a warning toast is shown.
					if (!(value.getText().toString().equals("")))
		   			{
					
					StringBuilder t = new StringBuilder();
					// Current time in whole seconds; the same value is passed twice to createNote.
					long title = (System.currentTimeMillis()/1000);
	
					// Saves the text currently shown in the result view under the fixed heading
					// Numeric properties, together with the fixed field values listed above.
					mDbHelper.createNote("Numeric properties", name.getText().toString(), title ,title,imageURI,
							location, audioURI, videoURI, sketchURI, fileURI, lock, priority, todo_link,
							tags, reminder,longitude,latitude,caption,note_link,folder,ctitle);
	
					Toast t1 = Toast.makeText(NumberProperties.this, "Noted", Toast.LENGTH_SHORT);
					t1.show();
		   			}
					else
					{
 					 	Toast warn = Toast.makeText(NumberProperties.this, "No values inputted", Toast.LENGTH_SHORT);
 						warn.show();
					}
					}
		        
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The helper is only closed if it was created.
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}
		
	
	 /**
	  * Builds k from the decimal digits of n in reverse order and compares it with n. For example,
	  * 121 gives k = 1, 12, 121, which is equal, while 123 gives 321. For 0 the loop never runs
	  * and k stays 0, so 0 counts as a palindrome. Callers pass (int) nValue, so any fraction is
	  * dropped first.
	  */
	 public static boolean isPalindrome(int n) {
		    int k = 0;

		    for (int i = n; i != 0; i /= 10) {
		        k *= 10;
		        k += i % 10;
		    }

		    return n == k;
		}
	 
	 /**
	  * Replaces n by the sum of the squares of its digits until it reaches 1 or repeats a value
	  * recorded in cache. For example, 7 goes 49, 97, 130, 10, 1 and is happy, while 4 goes 16,
	  * 37, 58, 89, 145, 42, 20 and then repeats 4, so it is not. Any n of 1 or less skips the
	  * loop, so only 1 gives true.
	  */
	 private static boolean isHappy(int n) {
		    boolean result = true;
		    List<Integer> cache = new ArrayList<Integer>();
		    while (n > 1 && !cache.contains(n)) {
		      cache.add(n);
		      n = sumSquaresOfDigits(n);
		    }
		    if (n != 1) {
		      result = false;
		    }
		    return result;
		  }

		  /**
		   * Works on the decimal text of n; for example, 97 gives 81 + 49 = 130.
		   */
		  private static int sumSquaresOfDigits(int n) {
		    int result = 0;
		    String numberString = Integer.toString(n);
		    final char[] chars = numberString.toCharArray();
		    for (char c : chars) {
		      int digit = Character.digit(c, 10);
		      result += digit * digit;
		    }
		    return result;
		  }
			
			
	
	/**
	 * Returns the decimal digits of num with the most significant first; for example, 472 gives
	 * [4, 7, 2] and 0 gives [0].
	 */
	public static Integer[] getDigits(int num) {
        List<Integer> result = new ArrayList<Integer>();
        collectDigits(num, result);
        return result.toArray(new Integer[] {});
    }

    /**
     * Recursing before adding puts the higher digits into the list first.
     */
    private static void collectDigits(int num, List<Integer> digits) {
        if (num / 10 > 0) {
            collectDigits(num / 10, digits);
        }
        digits.add(num % 10);
    }
	
	/**
	 * The loop multiplies j by each of n - 1 down to 1. For example, 4 gives 4 * 3 * 2 * 1 = 24.
	 */
	private double Fact (double n)
	{
		double j;
		
		if ((n != 1.0) |(n != 0.0))
		j = n;
		
		else if ((n == 0.0) | (n == 1.0))
		j = 1.0;
		
		else
		{
			j = 1.0;
		}
		
		for (double i = n;  i > 1.0; i -= 1.0)
		{
			j = j * (i - 1.0);
		}
		
		return j;
	}
	
	/**
	 * Compares the cube root with its rounded value. 27 gives exactly 3.0 and passes, while 28
	 * gives about 3.04 and fails. Math.cbrt keeps the sign, so -8 gives -2.0 and also passes.
	 */
	boolean isCube (double num)
	{
	    double cube = Math.cbrt(num);
	    return Math.round(cube) == cube;
	}
	
	/**
	 * Returns true only when Play services report SUCCESS. A recoverable error shows the Play
	 * services dialog, while any other error shows a toast and closes the screen; both of these
	 * return false.
	 */
	private boolean checkPlayServices() 
	{
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if (resultCode != ConnectionResult.SUCCESS) 
		{
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) 
			{
				showErrorDialog(resultCode);
			} 
			else 
			{
				Toast t = Toast.makeText(this, "This device is not supported.", Toast.LENGTH_LONG);
				t.show();
				finish();
			}
			return false;
		}
		return true;
	}
	
	void showErrorDialog(int code) {
		GooglePlayServicesUtil.getErrorDialog(code, this, REQUEST_CODE_RECOVER_PLAY_SERVICES).show();
	}
	
	
	/**
	 * Handles the return from the Play services dialog. A cancelled result closes the screen; any
	 * other result for that request code does nothing more. All other request codes go to the
	 * superclass.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_CODE_RECOVER_PLAY_SERVICES:
			if (resultCode == RESULT_CANCELED) {

				Toast.makeText(this, "Google Play Services must be installed.",
						Toast.LENGTH_SHORT).show();
				finish();
				
			}	
			return;
			

		default:
			
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * Rejects every value that leaves no remainder when divided by 2, including 2 itself, and
	 * tests the rest by trial division with odd i while i * i <= nValue. For example, 15 stops at
	 * 3, while 13 tries only 3 (since 25 > 13) and is called prime. 1 never enters the loop and
	 * returns true, which is why the callers test 1 and 2 themselves.
	 */
	boolean isPrime(Double nValue)
	{
		boolean prime;
		
		if (nValue % 2 != 0)
		{
		prime = true;
	    for (int i = 3; i * i <= nValue; i += 2)
	    {
	        // A divisor was found, so the number is not prime.
	        if (nValue % i == 0)
	        {
	           prime=false;
	            break;
	        }
	    
	    }
		}
		else
		{
			prime=false;
		}
		
		return prime;
	}

	
/**
 * Background calculation started by the text watcher. onPreExecute shows a non-cancelable progress
 * dialog, doInBackground returns the result sentence, and onPostExecute dismisses the dialog and
 * shows the sentence.
 */
class getProperties extends AsyncTask<String, Integer, String> {

	/**
	 * Each task owns its own dialog. It is created with the activity as context when the task
	 * object is built inside onTextChanged.
	 */
	private final ProgressDialog dialog = new ProgressDialog(NumberProperties.this);
	//starts up loading dialog
		@Override
	    protected void onPreExecute() {
	        this.dialog.setMessage(getResources().getString(R.string.working));
	        this.dialog.setCancelable(false);
	        this.dialog.show();
	    }
	
		protected String doInBackground(String... arg0) {
				
			
			 // These locals sit at switch scope, so several cases share rval and the builder.
			 StringBuilder szValue= new StringBuilder();
			    double nValue;
			    double rval;
			    int len;
			    long num;
			    		    	 
			   	// Every message below quotes value1 exactly as typed, while the tests use the
			   	// parsed nValue.
			   	String value1 = value.getText().toString();
			    try
			    {
			    	nValue = Double.parseDouble(value1);
			    }
			    catch (NumberFormatException e)
			    {
			    	// Text that does not parse as a double, such as a lone minus sign, returns an
			    	// empty string, so onPostExecute clears the result view.
			    	return "";
			    }
				
			  	
			
			   
			    switch (pos)
			    {
			    // (int) nValue drops any fraction before the shift. For example, 10 builds 1024,
			    // which has no 666.
			    case 0:
			    
			    // Checks whether the decimal digits of 2^n contain "666", all of them, as an
			    // exact BigInteger.
			    String checkval = java.math.BigInteger.ONE.shiftLeft((int) nValue).toString();

			    if (checkval.contains("666"))
			   	    {
			   	    szValue.append(getResources().getString(R.string.since)+" 2^"+value1+" "+getResources().getString(R.string.is_apoc)+ " "+value1+" "+getResources().getString(R.string.is_apoc2));
			   	    }
			    else
			   	    {
			   	    szValue.append(getResources().getString(R.string.since)+" 2^"+value1+" "+getResources().getString(R.string.is_not_apoc)+ " "+value1+" "+getResources().getString(R.string.is_not_apoc2));
			   	    }
			    return szValue.toString();
			    
			    // Tests whether the square ends in the typed text. For example, 25 squares to 625,
			    // which ends in 25, while 7 squares to 49, which ends in 9. The comparison is
			    // against the typed characters, so 1.0 squares to 1, whose last three characters
			    // are just 1, and it fails.
			    case 1:
			    
			     len = value1.length();
			    num = (long) (nValue * nValue);



			String checkAuto = Long.toString(num);

			// Math.max keeps the start index at 0 when the square has fewer characters than the
			// input.
			String substring = checkAuto.substring(Math.max(checkAuto.length() - len, 0));



			if (substring.equals(value1)) 
			{

			szValue.append(value1+" "+getResources().getString(R.string.is_automorphic));

			} 
			else
			{

			szValue.append(value1+" "+getResources().getString(R.string.is_not_automorphic));

			}
			return szValue.toString();
			
			// Sums the divisors of nValue below nValue and compares the sum with it. For example,
			// 6 gives 1 + 2 + 3 = 6 (perfect), 12 gives 16 (abundant) and 8 gives 7 (deficient).
			case 2:
			    
			    // 1 has no proper divisors, so it is deficient
			    if (nValue == 1.0) 
			    {
			        szValue.append(value1+" " +getResources().getString(R.string.is_deficient));
			        return szValue.toString();
			    }

			    // else, look for divisors of nval
			    ArrayList<Integer> divisorArray = new ArrayList<Integer>();

			    // start with 1 because we don't want the number itself
			    for(int i = 1;i < nValue; i++)
			    {
			        // make sure we have no remainder else it's not even a factor!
			        if(nValue % i == 0)
			        {
			            divisorArray.add(i);
			        }
			    }

			    // No proper divisors were found, so the value is deficient
			    if (divisorArray.isEmpty())
			    {
			        // The list is empty when nValue is 0 or negative, because the loop never runs.
			        szValue.append(value1+" " +getResources().getString(R.string.is_deficient));
			        return szValue.toString();
			    }

			    // Now we must ADD all our factors and compare it.
			    // add the first element first. 0 location
			    
			    double sum = divisorArray.get(0);
			    
			    for(int i = 1; i < divisorArray.size(); i++)
			    {
			    	sum += divisorArray.get(i);
			    }


			    // by this stage, sum should be equal to val if it is a perfect number
			    if(sum == nValue) {
			        szValue.append(value1+" " +getResources().getString(R.string.is_perfect) );
			    }
			    else if (sum > nValue)
			    	szValue.append(value1+" " +getResources().getString(R.string.is_abundant));
			    else
			    {
			        szValue.append(value1+" " +getResources().getString(R.string.is_deficient));
			    }
			    
			    return szValue.toString();
			    
			    
			    // Tests n against C(k) = (2k)! / ((k + 1)! k!) for k from 1, stopping at the first
			    // match or once C(k) passes n. Each C(k) is C(k - 1) * 2(2k - 1) / (k + 1), exact in
			    // a long: k = 3 gives 2 * 10 / 4 = 5.
			    case 3:
				    
				int n;
				boolean catalan = false;
				long cat = 1;
				// Starts with C(1) = 1, so an input of 1 matches at n = 1, and 14 matches at n = 4
				// after 1, 2 and 5. An input below 1 never enters the loop and is reported as not
				// Catalan.
				for (n=1;n<=nValue && cat<=nValue;n++)
				{
				    cat = cat*2*(2*n-1)/(n+1);
				     if (cat == nValue)
				     {
				     catalan = true;
				     break;
				     }
				}
	
				if (catalan)
				{
				szValue.append(value1+" "+getResources().getString(R.string.is_catalan));
				}
				else
				{
				szValue.append(value1+" "+getResources().getString(R.string.is_not_catalan));
				}
				 
				return szValue.toString();
				 
				 case 4: 
				   
				   
		             boolean cube = isCube(nValue);
		             // Cube root used for the message; the int cast shows 3 for an input of 27.
		             double temp = Math.cbrt(nValue);
		             if (cube)
		             {
		            	szValue.append(getResources().getString(R.string.since)+" "+value1+" "+getResources().getString(R.string.is_the_cube)+" "+(int)temp +", "+value1+" "+getResources().getString(R.string.is_a_cube));
		             }
		             else
		             {
		            	 szValue.append(value1+" "+getResources().getString(R.string.is_not_cube));
		             }
		             return szValue.toString();
		             
		             // Lists all divisors. For example, 12 builds 1, 2, 3, 4, 6 with a trailing
		             // comma and space, which the regex strips before the typed value is appended
		             // to give 1, 2, 3, 4, 6, 12.
		             case 5:
		            		
			    
			    // init
			    String result = "";
	
			    // if nValue is 1, just return 1 here :: exceptions
			    if (nValue == 1.0) {
			        // The input 1 returns the bare text 1, with no sentence around it.
			        result="1";
			        return result;
			    }
	
			    // else, look for divisors of nval
			    ArrayList<Integer> divisorArray2 = new ArrayList<Integer>();
	
			    // start with 1; the number itself is appended at the end
			    for(int i = 1;i < nValue; i++) {
			        // make sure we have no remainder else it's not even a factor!
			        if(nValue % i == 0) {
			            
			            szValue.append(i+", ");
			            
			            divisorArray2.add(i);
			        }
			    }
			    
			     result = szValue.toString().replaceAll(", $", "");
			    
			   
			     
			     // The builder is emptied so that only the trimmed list and the typed value
			     // remain.
			     szValue.setLength(0);
			     
			     szValue.append(result+", "+value1);
			    return szValue.toString();
			    
			    // Any nonzero remainder gives odd; this includes a fraction such as 2.5 % 2 = 0.5
			    // and -1 for negative odd values.
			    case 6: 
				   
			    	if (nValue%2 == 0)
			    	{
			    		szValue.append(value1+" "+getResources().getString(R.string.is_even));
			    	}
			    	else
			    	{
			    		szValue.append(value1+" "+getResources().getString(R.string.is_odd));
			    	}
			    	return szValue.toString();
			    	
			    	case 7:
			    		
			    		
			    				int ones = 0;
			    	    		// The parsed value is truncated to a long, so any fractional part is
			    	    		// dropped.
			    	    		long num3 = (long) nValue;
			    	    		// Counts the one bits. For example, 5 is 101 with two ones (evil),
			    	    		// and 7 is 111 with three (odious). A negative value uses all 64
			    	    		// bits of its two's complement form, so -1 has 64 ones and is
			    	    		// evil.
			    	    		String val = Long.toBinaryString(num3);
			    	    		
			    	    		int numArray = val.length();
			    	    		for (int i=0; i<numArray; i++)
			    	    		{
			    	    		char value2 = val.charAt(i);
			    	    		
			    	    		if  (value2 == '1')
			    	    		{
			    	    			ones = ones + 1;
			    	    		}
			    	    			
			    	    		}	
			    			    
			    			    if (ones % 2 == 0)
			    			    		{
			    			    					szValue.append(value1+" "+getResources().getString(R.string.is_evil));
			    			    		}
			    			    else
			    			    		{
			    			    					szValue.append(value1+" "+getResources().getString(R.string.is_odious));
			    			    		}
			    	    		
			    			    return szValue.toString();
			    
			    			    case 8:
							   	    
			    			    	// The value is truncated to an int before the happy test.
			    			    	if (isHappy((int) nValue) == true)
								   	    {
								   	    szValue.append(value1+" "+getResources().getString(R.string.is_happy));
								   	    }
								    else
								   	    {
								   	    szValue.append(value1+" "+getResources().getString(R.string.is_not_happy));
								   	    }
			    			    	
								   	     return szValue.toString();
								   	    
								   	    case 9:
								   	    	   
			    			    				int n9;
			    			    				boolean lazy = false;
								    			// Terms are (n^2 + n + 2) / 2, giving 2, 4, 7, 11,
								    			// 16 for n = 1 to 5. n^2 + n is always even, so each
								    			// term is a whole number and the int cast loses
								    			// nothing. An input of 1 is tested only against 2
								    			// and is not lazy. Each term is also printed to
								    			// standard output.
								    			for (n9=1;n9<=nValue;n9++)
								    			{
								    			    rval =  ((Math.pow((n9), 2) + n9 + 2)/2);	
								    			    System.out.println(rval);
								    			     if ((int)rval == nValue)
								    			     {
								    			    	 lazy = true;
								    			     break;
								    			     }
								    			}
								    			
								    			 if (lazy)
								   			    {
								   			    szValue.append(value1+" "+getResources().getString(R.string.is_lazy));
								   			    }
								   			    else
								   			    {
								   			    szValue.append(value1+" "+getResources().getString(R.string.is_not_lazy)); 
								   			    }
								    			
								    			
								    			return szValue.toString();
								    			
								    			case 10:
							   	    	   
												    			// The exponent is the length of the typed text, so
												    			// 153 uses 3 and gives 1 + 125 + 27 = 153. Every
												    			// character counts, so 153.0 would use 5.
												    			int numDigits = value1.length();
												    			Integer d[] = getDigits((int) nValue);
												    			double num4 = 0;
												    			
												    			for (int i=0;i<d.length;i++)
												    			{
												    			num4 += Math.pow(d[i],numDigits );
												    			
												    			}
												    	
												    			Log.e("num", Double.toString(num4));
												    		
												    			if (num4 == nValue)
												    			{
												    			szValue.append(value1+" "+getResources().getString(R.string.is_narc));
												    			}
												    			else
												    			{
												    				szValue.append(value1+" "+getResources().getString(R.string.is_not_narc));
												    			}
												    			
												    			return szValue.toString();
												    			
												    			case 11:
							   	    	   
			    			    				
											    				if (isPalindrome((int) nValue))
											    				{
											    				szValue.append(getResources().getString(R.string.since)+" "+value1+" "+getResources().getString(R.string.is_palindrome));
						
											    				}
						
											    				else
						
											    				{
						
											    					// Reverses the typed text for the message; for
											    					// example, 123 shows 321 <> 123.
											    					String newValue = new StringBuffer(value1).reverse().toString();
						
											    					szValue.append(getResources().getString(R.string.since)+" "+newValue+" <> "+value1+", "+getResources().getString(R.string.is_not_palindrome));
						
											    				}
											    				
											    				return szValue.toString();
											    				
											    				case 12:
							   	    	   
			    			    				// For example, 131 is a palindrome, and trial
			    			    				// division by 3, 5, 7, 9 and 11 (11 * 11 = 121 <=
			    			    				// 131) finds no divisor, so it is reported as a
			    			    				// palindromic prime.
			    			    				if (isPalindrome((int) nValue))
											    				{
						
											    				// isPrime rejects every even value, so 2 is allowed
											    				// by name; it passes 1, which is not prime.
											    				if ((isPrime(nValue) && nValue > 1) || nValue==2)
											    				{
											    					szValue.append(getResources().getString(R.string.since)+" "+value1+" "+getResources().getString(R.string.is_palindrome_prime));
											    				}
											    				else
											    				{
											    					szValue.append(getResources().getString(R.string.since)+" "+value1+" "+getResources().getString(R.string.is_not_palindrome_prime));
											    				}
						
											    				}
											    				else
						
											    				{
						
											    					szValue.append(getResources().getString(R.string.since)+" "+value1+" "+getResources().getString(R.string.is_not_palindrome_prime));
						
											    				}
											    				
											    				return szValue.toString();
											    				
											    				case 13:
							   	    	   
			    			    				   boolean IsPent=false;
											    			    int n4;
											    			    	// Terms are n(3n - 1) / 2, giving 1, 5, 12, 22. 12
											    			    	// matches at n4 = 3, since (27 - 3) / 2 = 12. The
											    			    	// long cast keeps the product in long arithmetic.
											    			    	for (n4=1;n4<=nValue;n4++)
											    			    	{
											    			    	    long n3 = ((long) n4*3*n4 - n4)/2;	
											    			    	    System.out.println(n3);
											    			    	    if (n3 == nValue)
											    			    	    {
											    			    	    IsPent = true;
											    			    	    break;
											    			    	    }
											    			    	}
						
											    			    	if (IsPent)
						
											    			    	{
											    			    	    szValue.append(value1+" "+getResources().getString(R.string.is_pentagonal));
											    			    	}
											    			    	else
											    			    	{
											    			    	    szValue.append(value1+" "+getResources().getString(R.string.is_not_pentagonal));
											    			    	}
											    			    	
											    			    	return szValue.toString();
											    			    	
											    			    	// k & (k - 1) clears the lowest set bit, so it is 0
											    			    	// only when at most one bit is set. For example, 8 &
											    			    	// 7 = 0, but 12 & 11 = 8. 0 also gives 0, and is no power.
											    			    	case 14:
							   	    	   
			    			    				   // Any fraction is dropped before the bit test.
			    			    				   int k = (int) nValue;
						
												      if (k > 0 && (k & (k - 1)) == 0)
						
												      {
												    	  szValue.append(value1+" "+getResources().getString(R.string.is_powersof2));
												      }
												      else
						
												      {
												    	  szValue.append(value1+" "+getResources().getString(R.string.is_not_powersof2));
												      }
												      
												      return szValue.toString();
												      
												      case 15:
							    			    	   
										    			    // 1 has no prime divisors and is reported as
										    			    // powerful by this branch alone.
										    			    if (nValue == 1.0) 
										    			    {
										    			        szValue.append(value1+" " +getResources().getString(R.string.is_powerful));
										    			        return szValue.toString();
										    			    }

										    			    // else, look for divisors of nval
										    			    ArrayList<Integer> divisorArray3 = new ArrayList<Integer>();

										    			    // collect the prime divisors below the number
										    			    for(int i = 1;i < nValue; i++) 
										    			    {
										    			        // make sure we have no remainder else it's not even a factor!
										    			        if(nValue % i == 0 && ((isPrime((double) i) || i == 2))) 
										    			        {
										    			            // isPrime also accepts 1, so 1 is collected here
										    			            // when it divides nValue; it is removed just below.
										    			            // Only divisors below nValue are tried, so a prime
										    			            // input collects nothing else.
										    			            divisorArray3.add(i);
										    			        }
										    			    }

										    			    if (!divisorArray3.isEmpty() && divisorArray3.get(0) == 1)

										    			    {
										    			    	divisorArray3.remove(0);
										    			    }

										    			    int ss;
										    			    boolean is_powerful = false;
										    			    // Requires p^2 to divide nValue for every collected
										    			    // prime p. For example, 72 has 2 and 3, and 4 and 9
										    			    // both divide 72, so it is powerful; 12 fails
										    			    // because 9 does not divide it. An empty list leaves
										    			    // is_powerful false, so a prime such as 7 is
										    			    // reported as not powerful.
										    			    for (Iterator<Integer> it3 = divisorArray3.iterator(); it3.hasNext();)
										    			    {
										    			        ss = it3.next();
										    			        int n23=(int) Math.pow(ss, 2);


										    			        if (nValue % n23 != 0)
										    			        {
										    			            is_powerful=false;
										    			            break;
										    			        }
										    			        else
										    			        {
										    			            is_powerful=true;
										    			        }
										    			    }
						
										    			    if (is_powerful)
						
										    			    {
										    			    	szValue.append(value1+" "+getResources().getString(R.string.is_powerful));
										    			    }

										    			else
						
										    			{
										    				szValue.append(value1+" "+getResources().getString(R.string.is_not_powerful));
										    			}
						
										    			    return szValue.toString();
										    			    
										    			    case 16:
										    			        
										    			        // 0 and 1 are decided here before PracticalNumbers
										    			        // is used.
										    			        if (nValue == 0.0)
										    			        {
										    			        	szValue.append(value1+" "+getResources().getString(R.string.is_not_practical));
										    			        return szValue.toString();
										    			        }
										    			        else if (nValue == 1.0) 
										    			        {
										    			        szValue.append(value1+" "+getResources().getString(R.string.is_practical));
										    			        return szValue.toString();
										    			        }
										    			        boolean found = false;
						
										    			       PracticalNumbers pn = new PracticalNumbers();
						
										    			        // Calls PracticalNumbers with the bounds nValue - 1
										    			        // and nValue + 1. The value is reported as practical
										    			        // only if the returned array contains it.
										    			        int[] res = pn.getPracticalNumbers((int) nValue-1, (int) nValue+1);
						
										    			        
										    			        for (int zz = 0; zz < res.length; zz++)
										    			        {
										    			            int xx = res[zz];
										    			            if (xx == (int) nValue)
										    			            {
										    			            	found = true;
										    			            	szValue.append(value1+" "+getResources().getString(R.string.is_practical));
										    			            break;
										    			            }
										    			        }
										    			        if(!found)
										    			        {
										    			        szValue.append(value1+" "+getResources().getString(R.string.is_not_practical));
										    			        }
						
										    			        return szValue.toString();
										    			        
										    			        
										    			        // 0 and 1 get their own messages, and 2 is tested apart
										    			        // because isPrime rejects it.
										    			        case 17:
											    			    
								    			    
								    			    
											    			    if (nValue == 1.0)
											    			    {
								    			    
											    			    	// The message for 1 is a single resource string that
											    			    	// does not repeat the typed value.
											    			    	szValue.append(getResources().getString(R.string.one));
											    			    }
											    			    else if (nValue == 0)
											    			    {
											    			    	szValue.append(value1+" "+getResources().getString(R.string.is_not_prime));
											    			    }
								    			    
											    			    else if (isPrime(nValue))
											    			    {
											    			    	szValue.append(value1+" "+getResources().getString(R.string.is_prime));
											    				 		
											    			    } 
											    			    else if (nValue==2)
											    			    {
											    			    	szValue.append(value1+" "+getResources().getString(R.string.is_prime));
											    				  	
											    			    }
											    			    else
											    			    {
											    			    	szValue.append(value1+" "+getResources().getString(R.string.is_composite));
											    			    }
											    			    
											    			    return szValue.toString();
											    			    
											    			    case 18:
							    			    
							   	    	   
			    			    
													    			int n5;
																	boolean pronic = false;
																	// Terms are n(n + 1), giving 2, 6, 12, 20. 20
																	// matches at n5 = 4. The 1L makes the product long
																	// before it is stored in rval. An input below 1
																	// never enters the loop and is not pronic.
																	for (n5=1;n5<=nValue;n5++)
																	{
																	    rval =  (n5 + 1L) * n5;	
																	    System.out.println(rval);
																	     if (rval == nValue)
																	     {
																	     pronic = true;
																	     break;
																	     }
																	}
											
																	if (pronic)
																	{
																	szValue.append(value1+" "+getResources().getString(R.string.is_pronic));
																	}
																	else
																	{
																	szValue.append(value1+" "+getResources().getString(R.string.is_not_pronic));
																	}
																	 
																	return szValue.toString();
																	
																	case 19:
																		
																		
																		
															    		    // Splits the typed text into one-character strings.
															    		    // The number is a repunit only if every one of them
															    		    // is 1, so 111 passes and 1.1 fails.
															    		    String[] splitTxt = new String[value1.length()];
															    		    for(int i=0; i < value1.length(); i++)
															    		    {
															    		    splitTxt[i] = String.valueOf(value1.charAt(i));
															    		    }

															    		    Boolean same = true;
															    		    for( String s : splitTxt)

															    		    {

															    		        if (s.equals("1"))
															    		            same = true;
															    		        else

															    		        {
															    		            same = false;
															    		            break;
															    		        }
															    		    }

															    				if (same) 
															    				    {
															    						szValue.append(value1+" "+getResources().getString(R.string.is_repunit));
															    				    }

															    					else

															    					{
															    					szValue.append(value1+" "+getResources().getString(R.string.is_not_repunit));
															    					}
															    				
															    				return szValue.toString();
															    				
																	// Compares the digit sum of n with the digit sum of
																	// its prime factors. For example, 22 = 2 * 11 gives
																	// 2 + 2 = 4 and 2 + (1 + 1) = 4. Factors above 10
																	// are split into their digits; smaller ones are
																	// added whole. A Smith number is composite, so a
																	// prime (a single factor) is not one.
																	case 20://smith
																		
																	new PrimeFactorsEffective();
										    				
																	int[] number2 = new int[value1.length()];

																	int c, dt=0, count2=0;

																	for (c = 0; c < value1.length(); c++)

																	{
																	// Digit sum of the typed text. Character.digit
																	// returns -1 for a character such as a minus sign or
																	// a point, and Math.max turns that into 0.
																	dt = dt + Math.max(0, Character.digit(value1.charAt(c), 10));

																	}

																															    
															        int digitSum = 0;
															        
															        for (Integer factor :  PrimeFactorsEffective.primeFactors((int) nValue))
															        {
															        // Factors above 10 add their digit sum, so 11 adds
															        // 2; smaller factors add their own value.
															        if (factor > 10)
															        {
															            String factorStr = Integer.toString(factor);

															            for (int i = 0; i < factorStr.length(); i++)
															            {
															                int digit = Character.digit(factorStr.charAt(i), 10);
															                digitSum += digit;
															            }
															        }
															        else
															        {
															            digitSum += factor;

															        }
																	}

																	Log.e("pn2", Integer.toString(digitSum));





																	// primeFactors is called a second time here to
																	// require more than one factor.
																	if (dt == digitSum && PrimeFactorsEffective.primeFactors((int) nValue).size() > 1)

																	{
																		szValue.append(value1+" "+getResources().getString(R.string.is_smith));
																	} 
																else
																{
																	szValue.append(value1+" "+getResources().getString(R.string.is_not_smith));
																}
																
																	return szValue.toString();
																	
																	case 21: //square
																		
																		double rootvalue = Math.sqrt(nValue);
																		double cnum = rootvalue;
																		double modulo = cnum % 1;
																		// A square root with no fractional part marks a
																		// square. For example, 49 gives 7.0 and shows 7,
																		// while 50 gives about 7.07 and is not a square.
																		if (cnum-Math.floor(cnum) > 0) {
																		    szValue.append(value1+" "+getResources().getString(R.string.is_not_square));
																		}
																		else {
																		    szValue.append(getResources().getString(R.string.since)+" "+value1+" "+getResources().getString(R.string.is_square)+" "+(int)rootvalue+", "+value1+" "+getResources().getString(R.string.is_a_square));
																		}
																		
																		return szValue.toString();
																		
																		case 22: //squarefree
																		
																		SquareFreeNumbers temp2 = new SquareFreeNumbers();
																		// The value is reported as square-free only when
																		// getCount, given the value as both bounds, returns
																		// 1.
																		long n6 = temp2.getCount((long) nValue, (long) nValue);
																		if (n6 == 1)
																		{
																			szValue.append(value1+" "+getResources().getString(R.string.is_squarefree));
																		}
																		else
																		{
																			szValue.append(value1+" "+getResources().getString(R.string.is_not_squarefree));
																		}
																		
																		return szValue.toString();
																		
																		case 23: //tetrahedral
																		
																		boolean tet = false;
																		// Reuses n from the Catalan case; the loop resets it
																		// to 1, so no earlier value carries over. Terms are
																		// n(n + 1)(n + 2) / 6, giving 1, 4, 10, 20, and 10
																		// matches at n = 3. The 1L makes the product long.
																		for (n=1;n<=nValue;n++)
																		{
																		    long n7 = ((n + 1L) * (n + 2) * n) / 6;	
																		    System.out.println(n7);
																		     if (n7 == nValue)
																		     {
																		     tet = true;
																		     break;
																		     }
																		}

																		if (tet)
																		{
																		szValue.append(value1+" "+getResources().getString(R.string.is_tetrahedral));
																		}
																		else
																		{
																		szValue.append(value1+" "+getResources().getString(R.string.is_not_tetrahedral));
																		}
																		 
																		return szValue.toString();									
							    						 
						    			     		          
							    						 case 24: //Tri
														
														int n8 = 0;
														int c2 = 0;
														// Adds 0, 1, 2, 3 and so on until c2 reaches at
														// least nValue. For 10 the sums are 0, 1, 3, 6, 10,
														// an exact match; for 8 they jump from 6 to 10. A
														// value of 0 or below skips the loop with c2 = 0, so
														// only 0 matches.
														while(c2 < nValue)
														{
														c2 += n8;
														n8++;
														}
														if(c2 == nValue)
														{
															szValue.append(value1+" "+getResources().getString(R.string.is_triangular));
														}
														else
														{
															szValue.append(value1+" "+getResources().getString(R.string.is_not_triangular));
														}
														return szValue.toString();
														
														
																		case 25://Twin prime
																	
																	  if (nValue < 3.0)
																	  {
																	           szValue.append(value1+" "+getResources().getString(R.string.is_not_twin_prime));
																	           // This break leaves the switch, and the sentence is
																	           // returned by the statement after it.
																	           break;
																	       }
																	      boolean isPrimeloop1 = isPrime(nValue);
																	      if (isPrimeloop1)
																	      {
																	      
																	    // isPrime(1) is true, so 3 passes through its lower
																	    // neighbour; 5 passes through 3. 23 fails because
																	    // neither 21 nor 25 is prime.
																	    if (isPrime((nValue-2)) || isPrime(nValue+2))
																	    	{
																	          szValue.append(value1+" "+getResources().getString(R.string.is_twin_prime));
																	    	}
																	          else
																	          {
																	          szValue.append(value1+" "+getResources().getString(R.string.is_not_twin_prime));
																	          }
																	      }
																	      else
																	      {
																	           szValue.append(value1+" "+getResources().getString(R.string.is_not_twin_prime));
																	       }
																	      

																	      return szValue.toString();
																			
																			case 26: //undulating number
																				
																				
															    		    int i2=0;
															    		    // Needs at least three characters, which makes both
															    		    // alternating lists non-empty before get(0) is
															    		    // called below.
															    		    if (value1.length()>=3)
																			{
															    		    String[] splitTxt2 = new String[value1.length()];
															    		    for(i2=0; i2 < value1.length(); i2++)
															    		    {
															    		    splitTxt2[i2] = String.valueOf(value1.charAt(i2));
															    		    }
															    		    List<String> nums1 = new ArrayList<String>();
															    	        List<String> nums2 = new ArrayList<String>();
															    		    count2 = 0;
															    	        // count2 toggles between 0 and 1, so characters at
															    	        // even positions go to nums1 and those at odd
															    	        // positions go to nums2. For example, 1213 gives [1,
															    	        // 1] and [2, 3].
															    	        for (i2 = 0; i2 < splitTxt2.length; i2++)
															    	        {
															    	            switch (count2) {
															    	                case 0:
															    	                    nums1.add(splitTxt2[i2]);
															    	                    break;
															    	                case 1:
															    	                    nums2.add(splitTxt2[i2]);
															    	                    break;
															    	            }
															    	            count2 += 1;
															    	            if (count2 == 2) {
															    	                count2 = 0;
															    	            }
															    	        }
															    	        
																				Log.e("nums size", Integer.toString(nums1.size()));
													    		    
																				Log.e("nums2 size", Integer.toString(nums2.size()));
																				

															    		    Boolean IsSame = true;
																					
																					String f = nums1.get(0);
												    						        String g = nums2.get(0);
																					
															    		    // Every even-position character must equal the first
															    		    // one, f. The second loop runs only if this one
															    		    // passes; otherwise IsSame stays false. For example,
															    		    // 121 passes both loops with f = 1 and g = 2.
															    		    for( String n1 : nums1)

															    		    {
															    		        if (n1.equals(f))
															    		        {
																						Log.e("n1", n1);
																						Log.e("f", f);
															    		        IsSame = true;
															    		        }
															    		        else

															    		        {
															    		            IsSame = false;
															    		            break;
															    		        }
															    		    }
															    				if (IsSame)
															    				{
															    				for( String n2 : nums2)
															    					
															    					{
																						if (n2.equals(g))
																	    		        {
															    						Log.e("n2", n2);
														    			    			Log.e("g", g);
																	    		        IsSame = true;
																	    		        }
																	    		        else

																	    		        {
																	    		            IsSame = false;
																	    		            break;
																	    		        }

															    		
														    			    			
						    			    			
														    			    		}
															    				}
															    				
															    				// The two alternating digits must differ: 111 is not undulating.
															    				if (IsSame && !f.equals(g))
															    				{
															    					szValue.append(value1+" "+getResources().getString(R.string.is_undulating));
															    				}
															    				else
															    				{
															    					szValue.append(value1+" "+getResources().getString(R.string.is_not_undulating));
															    				}
																				
																			}
																			else
																			{
																				szValue.append(getResources().getString(R.string.since)+" "+value1+" < 100"+getResources().getString(R.string.too_small));
																			}
															    				
															    				
															    				return szValue.toString();
													    			    	   
																			
																			}
			    							// Reached only through the break in the twin prime
			    							// case, or when pos matches no case, in which case the
			    							// builder is still empty and empty text is returned.
			    							return szValue.toString();
	        
			    }
	
	/**
	 * Runs on the UI thread. Each task dismisses only its own dialog, and the result that finishes
	 * last is the one left in the view.
	 */
	protected void onPostExecute(String result)
	{
		if (dialog.isShowing()) 
		{
            dialog.dismiss();
        }
		
		name.setText(result);
	}
}

}
