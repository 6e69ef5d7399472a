/*
 * Shows a spinner of finance formulas, reads up to five typed numbers, and writes the formatted
 * answer into the results box, which can then be saved as a note. When a spinner item is picked,
 * pos is set, every input is cleared, and the screen is relabelled so it shows only as many rows
 * as that formula needs, from one to five. The Calculate button runs check(), which makes sure
 * each visible field is filled before calling convert(). convert() parses every non-empty field
 * into the shared fields cnum to cnum5, picks one formula by pos, and fills in results. The notes
 * database helper is opened in onCreate and closed in onDestroy.
 */
package com.quabera.app.enotesclassiclite;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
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

public class Finance extends Activity {
	 
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	
	/**
	 * Opened in onCreate before any listener can use it, used only by the save-as-note button, and
	 * closed in onDestroy.
	 */
	private NotesDbAdapter mDbHelper;
    private Spinner spinner;
    /**
     * Input labels are set in the order precision_text, unit_text, text1, text3, text4, which
     * matches how convert uses cnum to cnum5. For Acid Test, Cash + Accounts receivable +
     * Short-term investments is divided by Current liabilities, so the fourth label names the
     * fourth value.
     */
    private TextView title, text1, text2, text3, text4, third_text, unit_text, precision_text, new_button, undo_button;
    private TextView date_view, first_text, second_text, value_text;
    private Button calculate;
    /**
     * Each input box feeds one parsed value: edit_days goes to cnum, edit_weeks to cnum2,
     * edit_months to cnum3, edit_years to cnum4 and edit5 to cnum5. The box names describe nothing
     * about the formulas.
     */
    private EditText results, edit_days, edit_weeks, edit_months, edit_years, edit5;
    private EditText second_edit, third_edit;
    private TableLayout tlayout;
    /**
     * Row visibility decides how many inputs are shown. A one-value formula hides all four rows,
     * two values show trow3, three add trow2, four add trow4, and five add trow5.
     */
    private TableRow trow3, trow2, trow4, trow5;
    /**
     * Parsed inputs live in fields and survive between calculations, so an empty box leaves the
     * number from an earlier run in its cnum field.
     */
    private double cnum, cnum2, cnum3, cnum4, cnum5;
    private long usenum;
    private String use_name;
    String curr;
    private long start_date;
	private long mRowId;
	private int mYear, mMonth, mDay, mHour, mMinute;
	
	ArrayList<Long> myArr = new ArrayList<Long>();

	private int days = 0;
	private int weeks = 0;
	private int months = 0;
	private int years = 0;
	private long isFavorite = 0;
	/**
	 * Name of the SharedPreferences file that holds the theme_pref, fontstyle and font_size keys
	 * read in onCreate.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	
	/**
	 * Uses grouping and exactly two decimals, so 1234.5 becomes "1,234.50". Rounding is half-even,
	 * the DecimalFormat default, so 0.125 becomes "0.12".
	 */
	DecimalFormat df = new DecimalFormat( "#,##0.00" ); // To get 2 decimal places
	
	/**
	 * The array index is the formula id used as pos. Every branch in onItemSelected, check and
	 * convert compares pos against these indices, so inserting, removing or reordering an entry
	 * shifts which formula every branch runs.
	 */
	String[] units = {"Acid Test Ratio", "Actual Cash Value(ACV)", "Annual Percentage Yield(APY)", 
			"Annual Salary to Hourly Wage", "Annuity (FV) cont. comp.", "Annuity Due Payment (PV)", 
			"Annuity Due Payment (FV)", "Annuity Due - FV", "Annuity - Future Value", 
			"Annuity - FV Interest Factor", "Annuity - Payment factor(PV)", "Annuity - Payment(PV)", 
			"Annuity - Payment(FV)", "Annuity - Present Value", "Annuity - PV Interest Factor", 
			"Asset to Sales Ratio", "Asset Turnover Ratio", "Auto Loan Monthly Payment", 
			"Average Collection Period", "Black-Scholes", "Bond Value", 
			"Bond Equivalent Yield", "Break-Even Point", "Capital Asset Pricing Model", 
			"Capital Gains Yield", "Capitalization Rate", "Cash Certificate Issue Price", 
			"Cash Conversion Cycle", "Cash Ratio", "Certificate of Deposit", 
			"Commision", "Compound Annual Growth Rate", "Compound Interest", 
			"Continuous Compounding", "Contribution Margin", "Cost of Equity", 
			"Credit Card - Minimum Payment", "Current Ratio", "Days in Inventory", 
			"Debt Ratio", "Debt to Equity Ratio(D/E)", "Debt to Income Ratio", 
			"Diluted Earnings per Share", "Discount Factor", "Discounted Interest", 
			"Discount Calculator", "Dividend Discount Model(DDM)", "Dividend Payout Ratio", 
			"Dividend Yield(Stock)", "Dividends Per Share", "Doubling Time", 
			"Doubling Time - Cont. Comp.", "DuPont Analysis", "Earnings Per Share", 
			"Effective Annual Rate", "Equated Monthly Installment", "Economic Order Quantity", 
			"Equity Multiplier", "Equivalent Annual Annuity", "Estimated Earnings", 
			"External Funding Needed", "Free Cash Flow to Equity", "Free Cash Flow to Firm", 
			"FCNR Monthly Income Deposits", "FCNR Quarterly Income Deposits", "FCNR Cash Certificates Issue Price", 
			"Fixed Deposit", "Future Value - Cont. Comp", "Future Value Factor", "Future Value", 
			"Gross Domestic Product", "Gross Margin", "Gross Rent Multiplier", "Growing Annuity - FV", 
			"Growing Annuity Payment - PV", "Growing Annuity - PV", "Growing Perpetuity - PV", 
			"Hourly Wage to Annual Salary", "Immediate Annuity Payment", "Interest Coverage Ratio", 
			"Inventory Period", "Inventory Turnover Ratio", "Jensens Alpha", 
			"Leverage Ratio", "Loan - Remaining Balance", "Loan - Balloon Balance", "Loan - Payment", 
			"Loan - Payoff Period", "Loan to Deposit Ratio", "Loan to Value Ratio", 
			"Macaulay Bond Duration", "Macaulay Modified Bond Duration", "Market to Book Ratio", 
			"Market Value Added", "Markup", "Maturity Value", "Mortgage", "Net Asset Value", 
			"Net Profit Margin", "Net Working Capital", "Nominal Interest Rate", 
			"Number of Payments", "Number of Periods PV & FV", "Operating Cycle", 
			"Operating Profit Margin", "Payback Period", "Perpetuity",  "Pivot Points Trading", 
			"Preferred Stock", "Present Value - Cont. Comp.", "Present Value Factor", 
			"Present Value", "Price Earnings Ratio", "Price to Book Value", 
			"Price to Sales Ratio", "Profit", "Put-Call Parity", "Quick Ratio", 
			"Rate of Inflation", "Real Rate of Return", "Receivables Turnover Ratio", 
			"Retention Ratio", "Return on Assets", "Return on Equity", 
			"Return on Investment", "Risk Premium", "Rule of 72", 
			"Salary Per Day,Hr,Min,Sec", "Sales Tax", "Sharpe Ratio", 
			"Simple Interest", "Simple Savings", "Special Recurring Deposits", 
			"Stock - PV with Const. Growth", "Stock - PV w/ Zero Growth", 
			"Tax Equivalent Yield", "Tip Calculator", "Total Inventory Cost", 
			"Total Stock Return", "Weighted Cost of Capital", "Zero Coupon Bond Value", 
			"Zero Coupon Bond Yield", "Credit Card Equation", "Asset Depreciation - Straight Line"};
			
	/**
	 * Starts at 0, matching the spinner's first entry (Acid Test Ratio) and the labels that
	 * onCreate sets before any selection arrives.
	 */
	private int pos = 0;
	private CharSequence from_unit = units[0];
	
	// Variables for saving to database
	
	private String imageURI = "Default";
	/**
	 * None of these note attributes is ever reassigned in this class, so every note saved from
	 * this screen gets the same fixed values passed to createNote.
	 */
	private String audioURI = "Default";
	private String videoURI = "Default";
	private String folder = "Default"; 
	private String sketchURI = "Default";
	private String ctitle = "Default"; // Title of caption
	private String caption = "Default";
	private String location = "Default";
	private String tags = "Default";
	private String fileURI = "Default";
	private String lock = "Default";
	private long todo_link = -1;
	private long note_link = -1;
	private Integer priority = 0;
	private long reminder = 0;
	private Double latitude = (double) 0;
	private Double longitude = (double) 0;
	private Uri imageUri;

    /**
     * The layout must be inflated before any findViewById call, and the database helper must be
     * opened before the save listener can run. The screen is then built with the Acid Test
     * defaults.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        // Only the exact string "White" picks the light layout; any other value, including the
        // "Default" fallback for a missing key, uses the standard layout.
        String value = settings.getString("theme_pref", "Default");

        if(value.equals("White")){
        	setContentView(R.layout.finance_white);
        } else {
        	setContentView(R.layout.finance);
        }

        // The helper stays open for the life of the activity and is closed in onDestroy.
        mDbHelper = new NotesDbAdapter(this);
        mDbHelper.open();
        
        third_text = (TextView) findViewById(R.id.upcoming);
        unit_text = (TextView) findViewById(R.id.TextView02);
        text3 = (TextView) findViewById(R.id.TextView05);
        text4 = (TextView) findViewById(R.id.TextView04);
        calculate = (Button) findViewById(R.id.button1);
        
        // These labels and the four-input visibility below repeat the Acid Test branch of
        // onItemSelected, so the screen is already correct for pos 0 before the spinner reports a
        // selection.
        unit_text.setText("Accounts receivable");	// Set default for unit text
        precision_text = (TextView) findViewById(R.id.TextView03);
        precision_text.setText("Cash");	// Set default for precision text
        text1 = (TextView) findViewById(R.id.TextView01);
        text2 = (TextView) findViewById(R.id.TextView06);
        text2.setText("Enter 4 known values:");
        text1.setText("Short-term investments");
        text3.setText("Current liabilities");
        trow4 = (TableRow) findViewById(R.id.TableRow03);
        trow3 = (TableRow) findViewById(R.id.TableRow12);
        trow2 = (TableRow) findViewById(R.id.TableRow02);
        trow5 = (TableRow) findViewById(R.id.TableRow16);
        // Acid Test needs four values, so the fourth row is shown and the fifth is hidden.
        trow4.setVisibility(TableRow.VISIBLE);
        trow5.setVisibility(TableRow.GONE);
        
        spinner = (Spinner) findViewById(R.id.Spinner02);
        results = (EditText) findViewById(R.id.results);
        
        edit_days = (EditText) findViewById(R.id.EditText04);
        edit_weeks = (EditText) findViewById(R.id.EditText03);
        edit_months = (EditText) findViewById(R.id.EditText02);
        
        title = (TextView) findViewById(R.id.TitleBar);
        new_button = (TextView) findViewById(R.id.new_button);
        edit_years = (EditText) findViewById(R.id.EditText01);
        edit5 = (EditText) findViewById(R.id.EditText05);
        
        //Sets the font
		
		String fontstyle = settings.getString("fontstyle", "Normal");
		// The fallback "16" is neither "Small" nor "Large", so when no preference is stored every
		// text size stays at the 16 set below.
		String fsize = settings.getString("font_size", "16");
		
		// Any style value other than "Normal" bolds the labels and the results box; the input
		// boxes keep the style from the layout.
		if(!fontstyle.equals("Normal")){
			text1.setTypeface(null, Typeface.BOLD);
			text2.setTypeface(null, Typeface.BOLD);
			text3.setTypeface(null, Typeface.BOLD);
			text4.setTypeface(null, Typeface.BOLD);
			results.setTypeface(null, Typeface.BOLD);
			unit_text.setTypeface(null, Typeface.BOLD);
			precision_text.setTypeface(null, Typeface.BOLD);
		}
				
		// Sets a default font size
				
		text1.setTextSize(16);
		text2.setTextSize(16);
		text3.setTextSize(16);
		text4.setTextSize(16);
		results.setTextSize(16);
		unit_text.setTextSize(16);
		precision_text.setTextSize(16);
				
		// Sets the font size
				
		if(!fsize.equals("Default")){   
					
			// "Small" shrinks the same seven views to 14; any other value except "Large" leaves
			// them at 16.
			if(fsize.equals("Small")){
				text1.setTextSize(14);
				text2.setTextSize(14);
				text3.setTextSize(14);
				text4.setTextSize(14);
				results.setTextSize(14);
				unit_text.setTextSize(14);
				precision_text.setTextSize(14);
			}
					
			// "Large" enlarges the same seven views to 20.
			if(fsize.equals("Large")){
				text1.setTextSize(20);
				text2.setTextSize(20);
				text3.setTextSize(20);
				text4.setTextSize(20);
				results.setTextSize(20);
				unit_text.setTextSize(20);
				precision_text.setTextSize(20);
			}
					
		}	  
        
        
        // Adds the list of calculations to the spinner
        
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, units);
        // The closed spinner uses the simple item layout and the open list uses the dropdown
        // layout; both show the units strings by index.
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter2);
        
        // Runs the calculation
        
        calculate.setOnClickListener(new OnClickListener() {
    		public void onClick(View v) {
    			
    			// check() runs convert() only when the visible inputs for the current pos are all
    			// filled; otherwise it shows a toast.
    			check();		
    	
    		}
    		
    	});
        
        title.setOnClickListener(new OnClickListener() {
    		public void onClick(View v) {
    			// Tapping the title bar closes this screen and returns to whatever started it.
    			finish();
    		}
    	});
        
        // Stores the result as a note when the button is clicked
    	
    	new_button.setOnClickListener(new OnClickListener() {
    		public void onClick(View v) {
    			
    			// Only a non-empty result is stored, so a blank results box shows "No values
    			// inputted" and nothing is written.
    			if(!results.getText().toString().equals("")){
    				
    				long milliseconds = System.currentTimeMillis();
    				// The timestamp is whole seconds since the epoch, and the same value fills
    				// both time arguments of createNote.
    				long seconds = milliseconds / 1000;
    				
    		        // The note title is the selected formula's name and the body is the whole
    		        // results text, which is several lines long for formulas such as Mortgage or
    		        // Fixed Deposit.
    		        mDbHelper.createNote(spinner.getSelectedItem().toString(), results.getText().toString(), seconds, seconds, imageURI, location, audioURI, videoURI, sketchURI, fileURI, lock, priority, todo_link, tags, reminder, longitude, latitude, caption, note_link, folder, ctitle);
    			    Toast.makeText(Finance.this, "Noted", Toast.LENGTH_SHORT).show();

    				
    			} else {
    				Toast.makeText(Finance.this, "No values inputted", Toast.LENGTH_SHORT).show();
    			}
    			
    	    }
    	
    	});
    	
    	tlayout = (TableLayout) findViewById(R.id.TableLayout05);
    	
    	// Everytime a conversion category is chosen from the first spinner,
    	// the value of the category is saved in the variable pos.
    	
    	spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

    		// Runs on each spinner selection. It records the index, clears all inputs and the
    		// result, then relabels the fields and sets row visibility according to which group
    		// the index belongs to. Each index from 0 to 143 is in exactly one of the five groups.
    		@Override
    		public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
    			
    			// Stores selected index into variable pos
    			pos = position;

    			// Clearing the boxes keeps numbers typed for the previous formula from appearing
    			// under new labels. The cnum fields are not reset, so an empty box still passes
    			// its older value to convert.
    			edit_days.setText("");
    			edit_weeks.setText("");
    			edit_months.setText("");
    			edit_years.setText("");
    			edit5.setText("");
                results.setText("");
                // These are the three-input formulas. The same set of indices appears in check(),
                // so a new three-input formula must be added to both lists and given a branch in
                // convert.
                if(pos == 143 || pos == 142
  					  || pos == 141 || pos == 140
  					  || pos ==138 || pos == 136 || pos == 133 || pos == 132
  					  || pos == 130 || pos == 129 || pos == 125 || pos == 111
  					  || pos == 109 || pos == 107 || pos == 102 || pos == 101
  					  || pos == 97 || pos == 96 || pos == 95 || pos == 91
  					  || pos == 90 || pos == 87 || pos == 86 || pos == 78
  					  || pos == 76 || pos == 69 || pos == 67 || pos == 66
  					  || pos == 65 || pos == 60 || pos == 58 || pos == 56
  					  || pos == 55 || pos == 46 || pos == 42 || pos == 1
  					  || pos == 33 || pos == 4 || pos == 36 || pos == 35
  					  || pos == 5 || pos == 31 || pos == 32 || pos == 6
  					  || pos == 29 || pos == 27 || pos == 26 || pos == 22
  					  || pos == 23 || pos == 21 || pos == 17 || pos == 7
  					  || pos == 8 || pos == 11 || pos == 12 || pos == 13
  					  || pos == 16)
    			{    	                
	                trow3.setVisibility(TableRow.VISIBLE);
	                trow2.setVisibility(TableRow.VISIBLE);
	                trow4.setVisibility(TableRow.GONE);
	                trow5.setVisibility(TableRow.GONE);
	                // The two-value and four-value branches set their own prompt, so this text
	                // always matches the rows left visible.
	                text2.setText("Enter 3 known values:");

	    			if(pos == 1) { // Actual Cash Value
	    				precision_text.setText("Purchase/replacement price");
						unit_text.setText("Current age of item(years)");
						text1.setText("Expected life of item(years)");
	    			}
	    			if(pos == 143) { // Asset Depreciation - Straight Line
	    				precision_text.setText("Initial cost of asset");
						unit_text.setText("Salvage value of asset");
						text1.setText("Useful life(years)");
	    			}
	    			if(pos == 142) { // Credit Card Equation
	    				precision_text.setText("Current CC balance");
						unit_text.setText("Interest rate(%)");
						text1.setText("Monthly payment");
	    			}
	    			if(pos == 141) { // Zero Coupon Bond Yield
	    				precision_text.setText("Face value");
						unit_text.setText("Price");
						text1.setText("Time to maturity(years)");
	    			}
	    			if(pos == 140) { // Zero Coupon Bond Value
	    				precision_text.setText("Face value");
						unit_text.setText("Rate/yield(%)");
						text1.setText("Time to maturity(years)");
	    			}
	    			if(pos == 138) { // Total Stock Return
	    				precision_text.setText("Initial share price");
						unit_text.setText("Ending share price");
						text1.setText("Dividends");
	    			}
	    			if(pos == 130) { // Simple Interest
	    				precision_text.setText("Principal");
						unit_text.setText("Rate(%)");
						text1.setText("Years");
	    			}
	    			if(pos == 136) { // Tip Calculator
	    				precision_text.setText("Bill amount");
						unit_text.setText("Tip percentage(%)");
						text1.setText("No. of invididuals");
	    			}
	    			if(pos == 133) { // Stock - PV with Const. Growth
	    				precision_text.setText("Dividend(period 1)");
						unit_text.setText("Discount rate(%)");
						text1.setText("Growth rate(%)");
	    			}
	    			if(pos == 132) { // Special Recurring Deposits
	    				precision_text.setText("Quarterly installment");
						unit_text.setText("Rate(%)");
						text1.setText("Number of quarters");
	    			}
	    			if(pos == 129) { // Sharpe Ratio
	    				precision_text.setText("Expected portfolia return(%)");
						unit_text.setText("Risk free return(%)");
						text1.setText("Portfolia SD(%)");
	    			}
	    			if(pos == 125) { // Risk Premium
	    				precision_text.setText("Beta");
						unit_text.setText("Risk free return(%)");
						text1.setText("Market return(%)");
	    			}
	    			if(pos == 107) { // Pivot Points Trading
	    				precision_text.setText("High");
						unit_text.setText("Low");
						text1.setText("Close");
	    			}
	    			if(pos == 111) { // Present Value
	    				precision_text.setText("Future value");
						unit_text.setText("Rate per period(%)");
						text1.setText("N0. of periods(years)");
	    			}
	    			if(pos == 109) { // Present Value - Cont. Comp.
	    				precision_text.setText("Future CF");
						unit_text.setText("Rate(%)");
						text1.setText("Years");
	    			}
	    			if(pos == 101) { // Number of Payments
	    				precision_text.setText("Present value");
						unit_text.setText("Rate(%)");
						text1.setText("Payment");
	    			}
	    			if(pos == 102) { // Number of Periods PV & FV
	    				precision_text.setText("Future value");
						unit_text.setText("Present value");
						text1.setText("Rate per period(%)");
	    			}
	    			if(pos == 96) { // Mortgage
	    				precision_text.setText("Mortgage amount");
						unit_text.setText("Interest rate(%)");
						text1.setText("Term(years)");
	    			}
	    			if(pos == 97) { // Net Asset Value
	    				precision_text.setText("Fund assets");
						unit_text.setText("Fund liabilities");
						text1.setText("Outstanding shares");
	    			}
	    			// Both Macaulay variants take the same three inputs; convert divides the yield
	    			// and the coupon rate by 100 and uses the middle value as the period count.
	    			if(pos == 90 || pos == 91) { // Macaulay Bond Duration
	    				precision_text.setText("Yield per coupon period(%)");
						unit_text.setText("No. of periods to maturity");
						text1.setText("Coupon Rate per period(%)");
	    			}
	    			if(pos == 87) { // Loan - Payoff Period
	    				precision_text.setText("Annual interest rate(%)");
						unit_text.setText("Monthly payment");
						text1.setText("Principal");
	    			}
	    			if(pos == 95) { // Maturity Value
	    				precision_text.setText("Principle amount");
						unit_text.setText("Rate of interest(%)");
						text1.setText("Number of half years");
	    			}
	    			if(pos == 86) { // Loan - Payment
	    				precision_text.setText("Present value");
						unit_text.setText("Annual interest rate(%)");
						text1.setText("Number of periods(months)");
	    			}
	    			if(pos == 78) { // Immediate Annuity Payment
	    				precision_text.setText("Amount to invest");
						unit_text.setText("Annual interest rate(%)");
						text1.setText("Number of years");
	    			}
	    			if(pos == 76) { // Growing Perpetuity - PV
	    				precision_text.setText("Initial dividend");
						unit_text.setText("Discount rate(%)");
						text1.setText("Growth rate(%)");
	    			}
	    			if(pos == 69) { // Future Value
	    				precision_text.setText("Present value");
						unit_text.setText("IR per period(%)");
						text1.setText("No. of periods(years)");
	    			}
	    			if(pos == 67) { // Future Value - Cont. Comp.
	    				precision_text.setText("Present value");
						unit_text.setText("Rate(%)");
						text1.setText("Years");
	    			}
	    			if(pos == 65) { // FCNR Cash Certificates Issue Price
	    				precision_text.setText("Face value");
						unit_text.setText("Rate of Interest");
						text1.setText("Number of half years");
	    			}
	    			if(pos == 66) { // Fixed Deposit
	    				precision_text.setText("Deposit amount");
						unit_text.setText("Time period(years)");
						text1.setText("Annual interest rate(%)");
	    			}
	    			if(pos == 60) { // External Funding Needed
	    				precision_text.setText("Growth in assets");
						unit_text.setText("Earnings retained");
						text1.setText("Growth in current liabilities");
	    			}
	    			if(pos == 58) { // Equivalent Annual Annuity
	    				precision_text.setText("Net present value");
						unit_text.setText("Rate per Period(%)");
						text1.setText("Number of periods(years)");
	    			}
	    			if(pos == 56) { // Economic Order Quantity
	    				precision_text.setText("Cost/Unit/Year");
						unit_text.setText("Fixed Cost per Order");
						text1.setText("Units Demand per Year");
	    			}
	    			if(pos == 55) { // Equated Monthly Installment
	    				precision_text.setText("Loan amount");
						unit_text.setText("Annual interest rate(%)");
						text1.setText("Loan tenure (months)");
	    			}
	    			if(pos == 42) { // Diluted Earnings Per Share
	    				precision_text.setText("Net income");
						unit_text.setText("Average shares");
						text1.setText("Other conv. instruments");
	    			}
	    			if(pos == 46) { // Dividend Discount Model
	    				precision_text.setText("Discount rate (%)");
						unit_text.setText("Dividend growth rate (%)");
						text1.setText("Dividends per share");
	    			}
	    			if(pos == 36) { // Credit Card - Minimum Payment
	    				precision_text.setText("Credit card balance");
						unit_text.setText("Interest rate (%)");
						text1.setText("Min. payment calculated(1-3%)");
						// Prefills the minimum-payment percentage; convert divides it by 100, so
						// "1" means 1% of the balance.
						edit_months.setText("1"); // Sets an example number into text
	    			}
	    			if(pos == 35) { // Cost of Equity
	    				precision_text.setText("Next years dividends per share");
						unit_text.setText("Current market value of stock");
						text1.setText("Growth rate of dividends (%)");
	    			}
	    			// Compound Interest and Continuous Compounding share labels because convert
	    			// reads both as balance, percent rate and years.
	    			if(pos == 32 || pos == 33) { // Compound Interest / Continuous Compounding
	    				precision_text.setText("Original balance");
						unit_text.setText("Rate per period (%)");
						text1.setText("Number of periods (years)");
	    			}
	    			if(pos == 31) { // Compound Annual Growth Rate (CAGR)
	    				precision_text.setText("Ending value");
						unit_text.setText("Beginning value");
						text1.setText("Number of periods (years)");
	    			}
	    			// Unlike most entries, the months come second and the percent rate third,
	    			// matching convert, which divides cnum3 by 100 and turns cnum2 into years.
	    			if(pos == 29) { // Certificate of Deposit
	    				precision_text.setText("Initial deposit");
						unit_text.setText("Number of months");
						text1.setText("Annual interest rate (%)");
	    			}
	    			if(pos == 27) { // Cash Conversion Cycle
	    				precision_text.setText("Inventory conversion period");
						unit_text.setText("Receivables conversion period");
						text1.setText("Payables conversion period");
	    			}
	    			if(pos == 22) { // Break-Even Point
	    				precision_text.setText("Fixed costs");
						unit_text.setText("Sales price per unit");
						text1.setText("Variable cost per unit");
	    			}
	    			if(pos == 26) { // Cash Certificate Issue Price
	    				precision_text.setText("Maturity Amt./Face value");
						unit_text.setText("Rate of Interest");
						text1.setText("Number of Quarters");
	    			}
	    			if(pos == 23) { // Capital Asset Pricing Model(CAPM)
	    				precision_text.setText("Risk-free rate (%)");
						unit_text.setText("Beta");
						text1.setText("Market return (%)");
	    			}
	    			if(pos == 21) { // Bond Equivalent Yield
	    				precision_text.setText("Face value");
						unit_text.setText("Bond price");
						text1.setText("Days to maturity");
	    			}
	    			if(pos == 17) { // Auto Loan
	    				precision_text.setText("Loan amount");
						unit_text.setText("Interest rate (%)");
						text1.setText("Loan term (months)");
	    			}
	    			if(pos == 16) { // Asset Turnover Ratio
	    				precision_text.setText("Sales revenue");
						unit_text.setText("Beginning assets");
						text1.setText("Ending assets");
	    			}
	    			if(pos == 4) { // Annuity(Cont. Comp.) - Future Value
	    				precision_text.setText("Periodic cash flows");
						unit_text.setText("Rate per period (%)");
						text1.setText("Periods (years)");
	    			}
	    			if(pos == 13) { // Annuity - Present Value
	    				precision_text.setText("Periodic cash flows");
						unit_text.setText("Rate per period (%)");
						text1.setText("Periods");
	    			}
	    			// Both payment-from-present-value formulas read the same three inputs in the
	    			// same order.
	    			if(pos == 5 || pos == 11) { // Annuity Due Payment (PV) / Annuity - Payment(PV)
	    				precision_text.setText("Present value");
						unit_text.setText("Rate per period (%)");
						text1.setText("Number of periods");
	    			}
	    			if(pos == 6 || pos == 12) { // Annuity Due Payment (FV) / Annuity - Payment(FV)
	    				precision_text.setText("Future value");
						unit_text.setText("Rate per period (%)");
						text1.setText("Number of periods");
	    			}
	    			if(pos == 8) { // Annuity - Future Value
	    				precision_text.setText("Cash flow");
						unit_text.setText("Rate per period (%)");
						text1.setText("No. of periods(years)");
	    			}
	    			if(pos == 7) { // Annuity Due - FV
	    				precision_text.setText("Cash flow");
						unit_text.setText("Rate per period (%)");
						text1.setText("No. of periods");
	    			}

	    			if (!(edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals(""))) {
    					convert();

		         		InputMethodManager imm1 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		            	imm1.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
    				}

    			} else if (pos == 137 || pos == 131
  					  || pos == 85 || pos == 84
  					  || pos == 82 || pos == 75
  					  || pos == 74 || pos == 73
  					  || pos == 62 || pos == 61
  					  || pos == 52 || pos == 0
  					  || pos == 2)
    			{
	                // These are the four-input formulas; the fourth value goes into the text3 /
	                // edit_years row.
	                text2.setText("Enter 4 known values:");
    				trow3.setVisibility(TableRow.VISIBLE);
	                trow2.setVisibility(TableRow.VISIBLE);
	                trow4.setVisibility(TableRow.VISIBLE);
	                trow5.setVisibility(TableRow.GONE);

	    			if(pos == 0) { // Acid Test Ratio
	    				precision_text.setText("Cash");
						unit_text.setText("Accounts receivable");
						text1.setText("Short-term investments");
						text3.setText("Current liabilities");
	    			} 
	    			
	    			if(pos == 137) { // Total Inventory Cost
	    				precision_text.setText("Units demand per year");
						unit_text.setText("Fixed cost per order");
						text1.setText("Order quantity");
						text3.setText("Cost/Unit/Year");
	    			} 
	    			
	    			if(pos == 84 || pos == 85) { // Loan - Remaining / Balloon Balance
	    				precision_text.setText("Original balance");
						unit_text.setText("Payment");
						// The label tells the user which rate to enter: convert divides it by 1200
						// for pos 84, giving a monthly rate from an annual percent, and by 100 for
						// pos 85, giving a per-period rate.
						text1.setText(pos == 84 ? "Annual interest rate(%)" : "Rate per period(%)");
						text3.setText("Payments made");
						
	    			} 
	    			
	    			if(pos == 82) { // Jensens Alpha
	    				precision_text.setText("Risk-free rate(%)");
						unit_text.setText("Market return (%)");
						text1.setText("Portfolio return (%)");
						text3.setText("Portfolio beta");
	    			} 
	    			
	    			if(pos == 131) { // Simple Savings
	    				precision_text.setText("Initial deposit");
						unit_text.setText("Annual interest (%)");
						text1.setText("Monthly deposit");
						text3.setText("Number of years");
	    			} 
	    			
	    			if(pos == 73 || pos == 74 || pos == 75) { // Growing Annuity
	    				// All three growing-annuity formulas read a first amount, a percent rate,
	    				// a percent growth rate and a period count; only pos 74 treats the first
	    				// amount as a present value.
	    				precision_text.setText(pos == 74 ? "Present value" : "Initial payment");
						unit_text.setText("Rate per period(%)");
						text1.setText("Growth rate(%)");
						text3.setText("Number of periods(years)");
	    			} 
	    			
	    			if(pos == 61) { // Free Cash Flow to Equity
	    				precision_text.setText("Net income");
						unit_text.setText("Capital exp");
						text1.setText("Working capital");
						text3.setText("Net borrowing");
	    			}
	    			
	    			if(pos == 62) { // Free Cash Flow to Firm
	    				precision_text.setText("EBIT");
						unit_text.setText("Tax rate(%)");
						text1.setText("Capital exp");
						text3.setText("Working capital");
	    			}
	    			
	    			if(pos == 52) { // DuPont Analysis
	    				precision_text.setText("Total income");
						unit_text.setText("Total sales");
						text1.setText("Total assets");
						text3.setText("Total equity");
	    			} 
	    			
	    			if(pos == 2) { // Annual Percentage Yield 
	    				precision_text.setText("Initial deposit");
						unit_text.setText("Interest rate(%)");
						text1.setText("No. of years invested");
						// The fourth value is the number of compounding periods per year; convert
						// uses it both to divide the rate and as the exponent.
						text3.setText("Compounding periods per year");
	    			}

	    			if (!(edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("") || edit_years.getText().toString().equals(""))) {
    					convert();

		         		InputMethodManager imm1 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		            	imm1.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
    				}

    			} else if  (pos == 77 || pos == 51
    					|| pos == 50 || pos == 3
    					|| pos == 44 || pos == 126
    					|| pos == 127)
    			{
	                // One-value formulas hide every row that can be hidden, so only the first
	                // label and its box stay on screen.
	                text2.setText("Enter 1 known value:");
    				trow3.setVisibility(TableRow.GONE);
	                trow2.setVisibility(TableRow.GONE);
	                trow4.setVisibility(TableRow.GONE);
	                trow5.setVisibility(TableRow.GONE);

	    			if(pos == 3) { // Annual Salary to Hourly Wage
	    				precision_text.setText("Annual salary");
	    			}
	    			if(pos == 77) { // Hourly Wage to Annual Salary
	    				precision_text.setText("Hourly wage");
	    			}
	    			// Both doubling-time formulas take a percent rate; convert divides it by 100
	    			// before taking logs.
	    			if(pos == 50 || pos == 51) { // Doubling Time
	    				precision_text.setText("Rate per period(%)");
	    			}
	    			if(pos == 44) { // Discounted Interest
	    				precision_text.setText("Rate of Interest");
	    			}
	    			if(pos == 126) { // Rule of 72
	    				precision_text.setText("Rate per period");
	    			}
	    			if(pos == 127) { // Salary Per Day Hr Min Sec
	    				precision_text.setText("Monthly wage");
	    			}

	    			if (!(edit_days.getText().toString().equals(""))) {
    					convert();

		         		InputMethodManager imm1 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		            	imm1.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
    				}

    			} else if (pos == 135 || pos == 134 || pos == 128 || pos == 124
    					|| pos == 123 || pos == 122 || pos == 121 || pos == 120
    					|| pos == 119 || pos == 118 || pos == 117 || pos == 115
    					|| pos == 112 || pos == 113 || pos == 114 || pos == 110
    					|| pos == 108 || pos == 106 || pos == 105 || pos == 104
    					|| pos == 103 || pos == 100 || pos == 99 || pos == 98
    					|| pos == 94 || pos == 93 || pos == 92 || pos == 89
    					|| pos == 88 || pos == 83 || pos == 81 || pos == 80
    					|| pos == 79 || pos == 72 || pos == 71 || pos == 68
    					|| pos == 64 || pos == 63 || pos == 59 || pos == 57
    					|| pos == 54 || pos == 53 || pos == 49 || pos == 48
    					|| pos == 47 || pos == 45 || pos == 43 || pos == 41
    					|| pos == 40 || pos == 39 || pos == 38 || pos == 37
    					|| pos == 9 || pos == 10 || pos == 34 || pos == 14
    					|| pos == 15 || pos == 18 || pos == 24 || pos == 25
    					|| pos == 28 || pos == 30)
    			{
	                // Two-value formulas show only the second row, so just edit_days and
	                // edit_weeks are read as inputs.
	                text2.setText("Enter 2 known values:");
    				trow3.setVisibility(TableRow.VISIBLE);
	                trow2.setVisibility(TableRow.GONE);
	                trow4.setVisibility(TableRow.GONE);
	                trow5.setVisibility(TableRow.GONE);

	    			if(pos == 9 || pos == 10 || pos == 14) { // Annuity interest and payment factors
	    				// The label has no percent sign, but convert divides this first value by
	    				// 100, so 5 means 5%.
	    				precision_text.setText("IR per period");
						unit_text.setText("No. of periods");
	    			}
	    			if(pos == 54) { // Effective Annual Rate
	    				precision_text.setText("Annual IR (%)");
						unit_text.setText("Compounding freq.");
	    			}
	    			if(pos == 135) { // Tax Equivalent Yield
	    				precision_text.setText("Tax free yield(%)");
						unit_text.setText("Marginal tax rate(%)");
	    			}
	    			if(pos == 134) { // Stock - PV w/ Zero Growth
	    				precision_text.setText("Annual dividends");
						unit_text.setText("Annual required return(%)");
	    			}
	    			if(pos == 128) { // Sales Tax
	    				precision_text.setText("Cost");
						unit_text.setText("Sales tax(%)");
	    			}
	    			if(pos == 124) { // Return on Investment
	    				precision_text.setText("Earnings");
						unit_text.setText("Initial investment");
	    			}
	    			if(pos == 121) { // Retention Ratio
	    				precision_text.setText("Net income");
						unit_text.setText("Dividends");
	    			}
	    			if(pos == 122) { // Return on Assets
	    				precision_text.setText("Net income");
						unit_text.setText("Avg. total assets");
	    			}
	    			if(pos == 123) { // Return on Equity
	    				precision_text.setText("Net income");
						unit_text.setText("Avg. stockholder equity");
	    			}
	    			if(pos == 120) { // Receivables Turnover Ratio
	    				precision_text.setText("Revenues");
						unit_text.setText("Avg. accounts receivable");
	    			}
	    			if(pos == 119) { // Real Rate of Return
	    				precision_text.setText("Nominal rate(%)");
						unit_text.setText("Inflation rate(%)");
	    			}
	    			if(pos == 118) { // Rate of Inflation
	    				precision_text.setText("Ending CPI");
						unit_text.setText("Initial CPI");
	    			}
	    			if(pos == 117) { // Quick Ratio
	    				precision_text.setText("Quick assets");
						unit_text.setText("Current liabilities");
	    			}
	    			if(pos == 115) { // Profit
	    				precision_text.setText("Sales(total revenue)");
						unit_text.setText("Gross margin");
	    			}
	    			if(pos == 112) { // Price Earnings Ratio
	    				precision_text.setText("Share price");
						unit_text.setText("Earnings per share");
	    			}
	    			if(pos == 113) { // Price to Book Value
	    				precision_text.setText("Share price");
						unit_text.setText("Book value per share");
	    			}
	    			if(pos == 114) { // Price to Sales Ratio
	    				precision_text.setText("Share price");
						unit_text.setText("Sales per share");
	    			}
	    			if(pos == 110) { // Present Value Factor
	    				precision_text.setText("Rate per period(%)");
						unit_text.setText("No. of periods");
	    			}
	    			// Perpetuity and Preferred Stock both divide the payment by the rate after
	    			// dividing the rate by 100, so the rate is entered as a percent.
	    			if(pos == 106 || pos == 108) { // Perpetuity / Preferred Stock
	    				precision_text.setText("Dividend per period");
						unit_text.setText("Discount rate(per period)");
	    			}
	    			if(pos == 104) { // Operating Profit Margin
	    				precision_text.setText("Operating income");
						unit_text.setText("Net sales");
	    			}
	    			if(pos == 105) { // Payback Period
	    				precision_text.setText("Initial investment");
						unit_text.setText("Period cash flow");
	    			}
	    			if(pos == 103) { // Operating Cycle
	    				precision_text.setText("Days sales outstanding");
						unit_text.setText("Days inventory held");
	    			}
	    			if(pos == 100) { // Nominal Interest Rate
	    				precision_text.setText("Effective annual IR(%)");
						unit_text.setText("Compounding periods per year");
	    			}
	    			if(pos == 99) { // Net Working Capital
	    				precision_text.setText("Current assets");
						unit_text.setText("Current liabilities");
	    			}
	    			if(pos == 98) { // Net Profit Margin
	    				precision_text.setText("Net income");
						unit_text.setText("Sales/revenues");
	    			}
	    			if(pos == 94) { // Markup
	    				precision_text.setText("Selling price");
						unit_text.setText("Total cost");
	    			}
	    			if(pos == 93) { // Market Value Added
	    				precision_text.setText("Market value");
						unit_text.setText("Invested capital");
	    			}
	    			if(pos == 92) { // Market to Book Ratio
	    				precision_text.setText("Book value of firm");
						unit_text.setText("Market value of firm");
	    			}
	    			if(pos == 89) { // Loan to Value Ratio
	    				precision_text.setText("Loan amount");
						unit_text.setText("Value/MSRP");
	    			}
	    			if(pos == 88) { // Loan to Deposit Ratio
	    				precision_text.setText("Loans");
						unit_text.setText("Deposits");
	    			}
	    			if(pos == 83) { // Leverage Ratio
	    				precision_text.setText("Debt");
						unit_text.setText("Equity");
	    			}
	    			if(pos == 81) { // Inventory Turnover Ratio
	    				precision_text.setText("Sales/revenue");
						unit_text.setText("Inventory");
	    			}
	    			if(pos == 80) { // Inventory Period
	    				precision_text.setText("Annual cost of goods sold");
						unit_text.setText("Average inventory");
	    			}
	    			if(pos == 79) { // Interest Coverage Ratio
	    				precision_text.setText("EBIT");
						unit_text.setText("Interest expense");
	    			}
	    			if(pos == 72) { // Gross Rent Multiplier
	    				precision_text.setText("Sale price");
						unit_text.setText("Potential gross income");
	    			}
	    			if(pos == 71) { // Gross Margin
	    				precision_text.setText("Cost");
						unit_text.setText("Revenue");
	    			}
	    			// Both FCNR income deposits read a principal and an annual percent rate;
	    			// convert derives monthly or quarterly rates from it.
	    			if(pos == 63 || pos == 64) { // FCNR
	    				precision_text.setText("Principal amount");
						unit_text.setText("Rate of interest");
	    			}
	    			if(pos == 68) { // Future Value Factor
	    				precision_text.setText("Rate per period(%)");
						unit_text.setText("Number of periods(years)");
	    			}
	    			if(pos == 59) { // Estimated Earnings
	    				precision_text.setText("Projected sales");
						unit_text.setText("Projected profit margin(%)");
	    			}
	    			if(pos == 57) { // Equity Multiplier
	    				precision_text.setText("Total assets");
						unit_text.setText("Stockholder equity");
	    			}
	    			if(pos == 43) { // Discount Factor
	    				precision_text.setText("Discount rate (%)");
						unit_text.setText("No. of compounding periods");
	    			}
	    			if(pos == 53) { // Earnings Per Share
	    				precision_text.setText("Net income");
						unit_text.setText("Weighted avg. no. of shares");
	    			}
	    			if(pos == 48) { // Dividend Yield(Stock)
	    				precision_text.setText("Dividends per share");
						unit_text.setText("Initial share price");
	    			}
	    			if(pos == 49) { // Dividends Per Share
	    				precision_text.setText("Dividends");
						unit_text.setText("No. of shares");
	    			}
	    			if(pos == 47) { // Dividend Payout Ratio
	    				precision_text.setText("Dividends");
						unit_text.setText("Net income");
	    			}
	    			if(pos == 45) { // Discount Calculator
	    				precision_text.setText("Cost");
						unit_text.setText("Reduced %");
	    			}
	    			if(pos == 40) { // Debt to Equity Ratio
	    				precision_text.setText("Total liabilities");
						unit_text.setText("Total equity");
	    			}
	    			if(pos == 41) { // Debt to Income Ratio
	    				precision_text.setText("Monthly debt");
						unit_text.setText("Gross monthly income");
	    			}
	    			if(pos == 15) { // Asset to Sales Ratio
	    				precision_text.setText("Total assets");
						unit_text.setText("Sales revenues");
	    			}
	    			if(pos == 39) { // Debt Ratio
	    				precision_text.setText("Total liabilities");
						unit_text.setText("Total assets");
	    			}
	    			if(pos == 18) { // Average Collection Period
	    				precision_text.setText("Sales/revenues");
						unit_text.setText("Avg. accounts receivable");
	    			}
	    			if(pos == 24) { // Capital Gains Yield
	    				precision_text.setText("Initial stock price");
						unit_text.setText("Ending stock price");
	    			}
	    			if(pos == 25) { // Capitalization Rate
	    				precision_text.setText("Net operating income");
						unit_text.setText("Purchase price");
	    			}
	    			if(pos == 28) { // Cash Ratio
	    				precision_text.setText("Cash assets");
						unit_text.setText("Current liabilities");
	    			}
	    			if(pos == 37) { // Current Ratio
	    				precision_text.setText("Current assets");
						unit_text.setText("Current liabilities");
	    			}
	    			if(pos == 30) { // Commision
	    				precision_text.setText("Sale amount");
						unit_text.setText("Commission percentage (%)");
	    			}
	    			if(pos == 38) { // Days in Inventory
	    				precision_text.setText("Cost of goods sold");
						unit_text.setText("Average inventory");
	    			}
	    			if(pos == 34) { // Contribution Margin
	    				precision_text.setText("Price per product");
						unit_text.setText("Variable cost per product");
	    			}

	    			if (!(edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals(""))) {
    					convert();

		         		InputMethodManager imm1 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		            	imm1.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
    				}

    			} else if(pos == 19 || pos == 20 || pos == 70
    					|| pos == 116 || pos == 139) {
    				// Changes the fields
    				
			        text2.setText("Enter 5 known values:");
    				// Five-value formulas show every row.
    				trow3.setVisibility(TableRow.VISIBLE);
					trow2.setVisibility(TableRow.VISIBLE);
					trow4.setVisibility(TableRow.VISIBLE);
					trow5.setVisibility(TableRow.VISIBLE);
    				
    				if(pos == 19) { // Black - Scholes
    					precision_text.setText("Share price");
        				unit_text.setText("Strike price");
    					text1.setText("Risk-free rate (%)");
    					text3.setText("Volatility (%)");
    					text4.setText("Time to expiration(years)");
    				}
    				if(pos == 139) { // Weighted Cost of Capital
    					precision_text.setText("Cost of equity(%)");
        				unit_text.setText("Total equity");
    					text1.setText("Cost of debt (%)");
    					text3.setText("Total debt");
    					text4.setText("Corporate tax rate(%)");
    				}
    				if(pos == 116) { // Put-Call Parity Conditions
    					precision_text.setText("Put");
        				unit_text.setText("Strike price");
    					text1.setText("Risk-free rate(%)");
    					text3.setText("Time period(years");
    					text4.setText("Underlying price");
    				}
    				if(pos == 70) { // Gross Domestic Product			
        				precision_text.setText("Personal Consumption");
        				unit_text.setText("Gross Investment");
    					text1.setText("Government Consumption");
    					text3.setText("Export");
    					text4.setText("Import");
        			}
    				// Bond Value starts with the years to maturity; convert multiplies it by the
    				// coupons per year to get the number of coupon periods.
    				if(pos == 20) { // Bond Value
        				precision_text.setText("Years to maturity");
        				unit_text.setText("Annual coupon rate(%)");
    					text1.setText("Coupons per year");
    					text3.setText("Bond value at maturity");
    					text4.setText("Yield to maturity (%)");
        			}
    				
    				if (!(edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("") || edit5.getText().toString().equals(""))) {
    					convert();

		         		InputMethodManager imm1 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		            	imm1.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
    				}
    				
    			}
				
    		}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
				// do nothing
				
			}

    	});
        
    }
    
    @Override
    protected void onDestroy() {
        // The database helper opened in onCreate is released here; the null check covers an
        // activity that is destroyed before the helper was created.
        super.onDestroy();
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }
    
    /**
     * Checks that the visible inputs for the current pos are filled, using the same five groups as
     * onItemSelected. Hidden boxes are not required, because onItemSelected has already cleared
     * them. If a required box is empty, a toast is shown and convert is not called.
     */
    private void check() {
    	
	        	if(pos == 143 || pos == 142
					  || pos == 141 || pos == 140
					  || pos ==138 || pos == 136 || pos == 133 || pos == 132
					  || pos == 130 || pos == 129 || pos == 125 || pos == 111
					  || pos == 109 || pos == 107 || pos == 102 || pos == 101
					  || pos == 97 || pos == 96 || pos == 95 || pos == 91
					  || pos == 90 || pos == 87 || pos == 86 || pos == 78
					  || pos == 76 || pos == 69 || pos == 67 || pos == 66
					  || pos == 65 || pos == 60 || pos == 58 || pos == 56
					  || pos == 55 || pos == 46 || pos == 42 || pos == 1
					  || pos == 33 || pos == 4 || pos == 36 || pos == 35
					  || pos == 5 || pos == 31 || pos == 32 || pos == 6
					  || pos == 29 || pos == 27 || pos == 26 || pos == 22
					  || pos == 23 || pos == 21 || pos == 17 || pos == 7
					  || pos == 8 || pos == 11 || pos == 12 || pos == 13
					  || pos == 16)
	         	{ 
	        	
		         	// A three-input formula needs the first three boxes filled; "0" counts as
		         	// filled, and text that is not a number is left for convert to reject.
		         	if (!(edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals(""))) {
						
						convert();

		         		InputMethodManager imm1 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		            	// The keyboard is hidden only after convert, so the result is not covered
		            	// on screen. The window token is taken from edit_days because every input
		            	// shares the same window.
		            	imm1.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);

	         		} else {
						Toast.makeText(Finance.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	         		}

				} else if  (pos == 77 || pos == 51
					|| pos == 50 || pos == 3
					|| pos == 44 || pos == 126
					|| pos == 127)
				{
	        	
	        		// A one-input formula needs only edit_days.
	        		if (!(edit_days.getText().toString().equals(""))) {
							
							convert();
	
			         		InputMethodManager imm1 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			            	imm1.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
	
		         		} else {
							Toast.makeText(Finance.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		         		}
				} else if (pos == 135 || pos == 134 || pos == 128 || pos == 124
						|| pos == 122 || pos == 123 || pos == 121 || pos == 120
						|| pos == 119 || pos == 118 || pos == 117 || pos == 115
						|| pos == 112 || pos == 113 || pos == 114 || pos == 110
						|| pos == 108 || pos == 106 || pos == 105 || pos == 104
						|| pos == 103 || pos == 100 || pos == 99 || pos == 98
						|| pos == 94 || pos == 93 || pos == 92 || pos == 89
						|| pos == 88 || pos == 83 || pos == 81 || pos == 80
						|| pos == 79 || pos == 72 || pos == 71 || pos == 68
						|| pos == 64 || pos == 63 || pos == 59 || pos == 57
						|| pos == 54 || pos == 53 || pos == 49 || pos == 48
						|| pos == 47 || pos == 45 || pos == 43 || pos == 41
						|| pos == 40 || pos == 39 || pos == 38 || pos == 37
						|| pos == 9 || pos == 10 || pos == 14 || pos == 15
						|| pos == 18 || pos == 24 || pos == 25 || pos == 28
						|| pos == 30 || pos == 34)
				{
	        	
	        		if (!(edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals(""))) {
							
							convert();
	
			         		InputMethodManager imm1 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			            	imm1.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
	
		         		} else {
							Toast.makeText(Finance.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		         		}
				} else if (pos == 19 || pos == 20 || pos == 70
						|| pos == 116 || pos == 139)
				{
	        	
	        		// A five-input formula needs all five boxes filled.
	        		if (!(edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("") || edit5.getText().toString().equals(""))) {
							
							convert();
	
			         		InputMethodManager imm1 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			            	imm1.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
	
		         		} else {
							Toast.makeText(Finance.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		         		}
				} else if (pos == 137 || pos == 131
	  					  || pos == 85 || pos == 84
	  					  || pos == 82 || pos == 75
	  					  || pos == 74 || pos == 73
	  					  || pos == 62 || pos == 61
	  					  || pos == 52 || pos == 0
	  					  || pos == 2)
	         	{ 
	        	
		        		// A four-input formula needs the first four boxes filled.
		        		if (!(edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("")|| edit_years.getText().toString().equals(""))) {
							
							convert();
	
			         		InputMethodManager imm1 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			            	imm1.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
	
		         		} else {
							Toast.makeText(Finance.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		         		}
				}
		         
	}

	// Parses the input fields (fractions such as "a/b" are divided out)
	// and appends the result of the selected calculation.
	private void convert() {
    	
    	// A single try covers all five parses, so the first bad box stops the rest. Boxes parsed
    	// before it have already updated their cnum fields.
    	try {
    	if (!(edit_days.getText().toString().equals(""))) {
    		
    		String s = edit_days.getText().toString();
    	    boolean p = s.contains("/");
    	    
    	    // A slash divides left to right: "3/4" gives 0.75 and "12/2/3" gives 2. A trailing
    	    // slash is dropped by split, so "3/" gives 3. Text that is not a number, including a
    	    // leading slash as in "/4", makes Double.parseDouble throw NumberFormatException, and
    	    // the catch after the parsing shows a toast and stops convert.
    	    if (p) {
    	    	
    	    	String[] parts = s.split("/");
    	    	
    	    	// Each slash-separated part is parsed in order and divides the running value. A
    	    	// zero divisor, as in "3/0", does not throw for doubles: it gives Infinity.
    	    	Double deci[] = new Double[parts.length];
    	    	
    	    	for (int i=0; i < parts.length; i++) {
    	    		
    	    		deci[i] = Double.parseDouble(parts[i]);
    	    		
    	    		if (i == 0) {
    	    			cnum = deci[i];
    	    		} else {
    	    			cnum = cnum / deci[i];
    	    		}
    	    		
    	    	}
    	    
    	    	
    	    } else {
    	    	
    	    	// Double.parseDouble trims surrounding whitespace and accepts forms such as "1e3".
    	    	// Grouping commas, as in "1,000", throw and end in the "Invalid number" toast.
    	    	cnum = Double.parseDouble(edit_days.getText().toString());
    	    }
			
		}
    	
    	// edit_weeks follows the same slash and parse rules and fills cnum2.
    	if (!(edit_weeks.getText().toString().equals(""))) {
    		
    		String s = edit_weeks.getText().toString();
    	    boolean p = s.contains("/");
    	    
    	    if (p) {
    	    	
    	    	String[] parts = s.split("/");
    	    	
    	    	Double deci[] = new Double[parts.length];
    	    	
    	    	for (int i=0; i < parts.length; i++) {
    	    		
    	    		deci[i] = Double.parseDouble(parts[i]);
    	    		
    	    		if (i == 0) {
    	    			cnum2 = deci[i];
    	    		} else {
    	    			cnum2 = cnum2 / deci[i];
    	    		}
    	    		
    	    	}
    	    
    	    	
    	    } else {
    	    	
    	    	cnum2 = Double.parseDouble(edit_weeks.getText().toString());
    	    }
				
		}
		
		// edit_months fills cnum3 by the same rules.
		if (!(edit_months.getText().toString().equals(""))) {
			
			String s = edit_months.getText().toString();
    	    boolean p = s.contains("/");
    	    
    	    if (p) {
    	    	
    	    	String[] parts = s.split("/");
    	    	
    	    	Double deci[] = new Double[parts.length];
    	    	
    	    	for (int i=0; i < parts.length; i++) {
    	    		
    	    		deci[i] = Double.parseDouble(parts[i]);
    	    		
    	    		if (i == 0) {
    	    			cnum3 = deci[i];
    	    		} else {
    	    			cnum3 = cnum3 / deci[i];
    	    		}
    	    		
    	    	}
    	    
    	    	
    	    } else {
    	    	
    	    	cnum3 = Double.parseDouble(edit_months.getText().toString());
    	    }
				
		}
		
		// edit_years fills cnum4 by the same rules.
		if (!(edit_years.getText().toString().equals(""))) {
			
			String s = edit_years.getText().toString();
    	    boolean p = s.contains("/");
    	    
    	    if (p) {
    	    	
    	    	String[] parts = s.split("/");
    	    	
    	    	Double deci[] = new Double[parts.length];
    	    	
    	    	for (int i=0; i < parts.length; i++) {
    	    		
    	    		deci[i] = Double.parseDouble(parts[i]);
    	    		
    	    		if (i == 0) {
    	    			cnum4 = deci[i];
    	    		} else {
    	    			cnum4 = cnum4 / deci[i];
    	    		}
    	    		
    	    	}
    	    
    	    	
    	    } else {
    	    	
    	    	cnum4 = Double.parseDouble(edit_years.getText().toString());
    	    }
				
		}
		
		// edit5 fills cnum5 by the same rules.
		if (!(edit5.getText().toString().equals(""))) {
			
			String s = edit5.getText().toString();
    	    boolean p = s.contains("/");
    	    
    	    if (p) {
    	    	
    	    	String[] parts = s.split("/");
    	    	
    	    	Double deci[] = new Double[parts.length];
    	    	
    	    	for (int i=0; i < parts.length; i++) {
    	    		
    	    		deci[i] = Double.parseDouble(parts[i]);
    	    		
    	    		if (i == 0) {
    	    			cnum5 = deci[i];
    	    		} else {
    	    			cnum5 = cnum5 / deci[i];
    	    		}
    	    		
    	    	}
    	    
    	    	
    	    } else {
    	    	
    	    	cnum5 = Double.parseDouble(edit5.getText().toString());
    	    }
				
		}
		
		} catch (NumberFormatException e) {
			// Returning here leaves the results box with its previous text.
			Toast.makeText(Finance.this, "Invalid number", Toast.LENGTH_SHORT).show();
			return;
		}
		StringBuilder text = new StringBuilder();
		
		// These local copies can be turned into rates, for example interest / 100, without
		// changing the cnum fields; several branches still read cnum directly. Double arithmetic
		// never throws, so dividing by a zero input gives Infinity or NaN in the output instead of
		// an error.
		double num1 = cnum;
		double num2 = cnum2;
		double num3 = cnum3;
		double num4 = cnum4;
		double num5 = cnum5;
		double amount = cnum;
		double interest = cnum2;
		double term = cnum3;
		
    	// Adds the first three values and divides by the fourth: 100 + 50 + 50 over 100 gives
    	// 2.00.
    	if(pos == 0) { // Acid test ratio
			double value = (((cnum + cnum2) + cnum3) / cnum4);
			text.append(df.format(value));
    	}
    	
    	if(pos == 1) { // Actual Cash Value
			// The price is scaled by the remaining life as a share of the full life: price 1000,
			// age 2, life 10 gives (10 - 2) * 1000 / 10 = 800.00.
			double value = ((cnum3 - cnum2) * cnum) / cnum3;
			text.append(df.format(value));
    	} 
    	
    	if(pos == 2) { // APY and Ending Savings Amount
			double ending_value = 0;
			
			// APY
			interest = interest / 100;
			
			// The APY is (1 + r/n)^n - 1, with n compounding periods per year. For 5% compounded
			// 12 times, (1.0041667)^12 - 1 gives an APY of 5.12%, and 1000 over 2 years grows to
			// 1104.94.
			ending_value = Math.pow((1 + (interest / cnum4)), cnum4) - 1;
			
			// Ending Balance
			double ending_bal = amount * Math.pow(1 + ending_value, cnum3);
			
			text.append("APY: " + df.format(ending_value * 100) + "%" + "\n" + "Ending balance: " + df.format(ending_bal));
    	} 
    	
    	if(pos == 3) { // Annual Salary to Hourly Wage
			double value = amount / 2080;
			text.append(df.format(value));
    	} 
    	
    	if(pos == 4) { // Annuity(Cont. Comp.) - Future Value
			// Converts the interest rate in r^() to
			// a decimal
			interest = interest / 100;
			
			// This is the future value of a continuous annuity: cash flow * (e^(r*n) - 1) / (e^r -
			// 1). For 100 at 5% over 2 periods, 0.10517 / 0.05127 gives 205.13.
			double top = Math.exp(interest * cnum3) - 1;
			double bot = Math.exp(interest) - 1;
			double ending_value = amount * (top / bot);
			text.append(df.format(ending_value));
    	} 
    	
    	if(pos == 5) { // Annuity Due Payment - PV
			// Converts the interest rate in r^() to
			// a decimal
			interest = interest / 100;
			// The payment from a present value, divided by (1 + r) because payments come at the
			// start of each period: 1000 at 10% over 2 periods gives 576.19 / 1.1 = 523.81.
			double value = amount * (interest / (1 - Math.pow(1 + interest, -(term))) * (1 / (1 + interest)));
			text.append(df.format(value));			
    	} 
    	
    	if(pos == 6) { // Annuity Due Payment - FV
			// Converts the interest rate in r^() to
			// a decimal
			interest = interest / 100;
			// The payment that reaches a future value, adjusted for payments at the start of
			// periods: 1000 at 10% over 2 periods gives 476.19 / 1.1 = 432.90.
			double value = amount * (interest / (Math.pow(1 + interest, (term)) - 1) * (1 / (1 + interest)));
			text.append(df.format(value));
    	} 
    	
    	if(pos == 7) { // Annuity Due - FV
			// Converts the interest rate in r^() to
			// a decimal
			interest = interest / 100;
			// The ordinary annuity future value grown by one more period: 100 at 10% over 2
			// periods gives 1.1 * 100 * 2.1 = 231.00.
			double value = (1 + interest) * amount * ((Math.pow(1 + interest, term) - 1) / interest);
			text.append(df.format(value));
    	} 
    	
    	if(pos == 8) { // Annuity - Future Value
			// Converts the interest rate in r^() to
			// a decimal
			interest = interest / 100;
			// Cash flow * ((1 + r)^n - 1) / r: 100 at 10% over 2 periods gives 210.00.
			double value = ((Math.pow(1 + interest, term) - 1) * amount) / interest;
			text.append(df.format(value));
    	} 
    	
    	if(pos == 9) { // Annuity - FV Interest Factor
			// Converts i% into a decimal
			amount = amount / 100;
			double value = (Math.pow(1 + amount, interest) - 1) / amount;
			text.append(df.format(value));
    	} 
    	
    	if(pos == 10) { // Annuity - Payment factor(PV)
			// Converts i% into a decimal
			amount = amount / 100;
			double days = (amount / interest);
			days = 365 / days;
			// Only this expression reaches the output: rate 10 and 2 periods give 0.1 / (1 -
			// 1.1^-2) = 0.58.
			double value = (amount / (1 - Math.pow((1 + amount), -(interest))));
			text.append(df.format(value));
    	} 
    	
    	if(pos == 11) { // Annuity - Payment(PV)
			// Converts i% into a decimal
			interest = interest / 100;
			// The level payment that repays a present value: 1000 at 10% over 2 periods gives
			// 576.19.
			double value = amount * interest / (1 - Math.pow(1 + interest, -term));
			text.append(df.format(value));
    	} 
    	
    	if(pos == 12) { // Annuity - Payment(FV)
			// Converts i% into a decimal
			interest = interest / 100;
			// The level payment that builds a future value: 1000 at 10% over 2 periods gives 100 /
			// 0.21 = 476.19.
			double value = amount * interest / (Math.pow(1 + interest, term) - 1);
			text.append(df.format(value));
    	} 
    	
    	if(pos == 13) { // Annuity - Present Value
			double payment = 0;
			// Converts i% into a decimal
			interest = interest / 100;
			
			// Cash flow * (1 - (1 + r)^-n) / r: 100 at 10% over 2 periods gives 173.55.
			payment = (amount * (1 - Math.pow(1 + interest, -(term))) / interest);
			text.append(df.format(payment));
    	} 
    	
    	if(pos == 14) { // Annuity - PV Interest Factor
			// Converts i% into a decimal
    		amount = amount / 100;
			// The first box is the percent rate and cnum2 the period count: 10 and 2 give 1.74.
			double value = (1 - Math.pow(1 + amount, -(cnum2))) / amount;
			text.append(df.format(value));
    	}  
    	
    	if(pos == 15) { // Asset to Sales Ratio
			double value = (amount / interest);
			text.append(df.format(value));
    	}
    	
    	if(pos == 16) { // Asset Turnover Ratio
			// Sales are divided by the average of beginning and ending assets: 1000 / ((400 + 600)
			// / 2) = 2.00.
			double value = amount / ((num2 + num3) / 2);
			text.append(df.format(value));
    	}
    	
    	if(pos == 17) { // Auto Loan Monthly Payment
			// Converts i% into a decimal
			interest = (interest / 1200);
			double value = ((amount * interest) / (1 - Math.pow(1 + interest, -term)));
			text.append(df.format(value));
    	}
    	
    	if(pos == 18) { // Average Collection Period
			// 365 is divided by the receivables turnover: 3650 sales over 500 receivables gives a
			// turnover of 7.3 and a period of 50.00.
			Double ratio = amount / interest; // Calculates account recievable turnover
			Double value = 365 / ratio;
			text.append(df.format(value));
    	}
    	if(pos == 19) { // Black Scholes
			// Converts the risk-free rate and volatility into decimals
    		num3 = num3 / 100;
			// The risk-free rate and volatility go in as decimals, the share price, strike and
			// years as typed. This result is printed with Double.toString, so it is not rounded to
			// two decimals like most others.
			num4 = num4 / 100;
			BlackScholes calcObj = new BlackScholes();
			double value = calcObj.callPrice(num1, num2, num3, num4, num5);
			text.append(Double.toString(value));
    	}
    	if(pos == 20) { // Bond Value
			// Converts i% into a decimal
			interest = interest / 100;
			num5 = num5 / 100;
			double maturity_value = num4;
			double coupon_rate = interest;
			double ytm = num5;
			// The term is the coupons per year, so the rate per coupon period is ytm / term and
			// the number of periods is years * term. With a 5% coupon, a 5% yield and a face value
			// of 1000, the discount part and the annuity part add up to 1, so the value is exactly
			// 1000.00.
			double annuity_payments = (coupon_rate / ytm) * (1 - Math.pow(1 + (ytm / term), -(term * (cnum))));
			double value = maturity_value * ((1 / Math.pow(1 + (ytm / term), ((cnum) * term))) + annuity_payments);
			text.append(df.format(value));
    	}
    	
    	if(pos == 21) { // Bond Equivalent Yield
			// Face 1000, price 980, 90 days: (20 / 980) * (365 / 90) * 100 gives 8.28%.
			double bey = ((amount - cnum2) / cnum2) * (365 / term) * 100;
			text.append(df.format(bey) + "%");
    	}
    	
    	if(pos == 22) { // Break Even Point
			// The price per unit minus the variable cost per unit is the margin per unit: fixed
			// costs 10000 with 50 - 30 gives 500.00 units. Equal price and cost divide by zero.
			interest = interest - term;
			double value = ((amount / interest));
			text.append(df.format(value));
    	}
    	
    	if(pos == 23) { // Capital Asset Pricing Model
			// Rates stay in percent: a risk-free rate of 3, beta 1.2 and market return 8 give 3 +
			// 5 * 1.2 = 9.00%.
			double value = amount + (cnum3 - amount) * interest;
			text.append(df.format(value) + "%");
    	}
    	
    	if(pos == 24) { // Capital Gains Yield
			double value = ((((interest - amount)/amount) * 100));
			text.append(df.format(value) + "%");
    	}
    	
    	if(pos == 25) { // Capitalization Rate
			double value = (amount / interest) * 100;
			text.append(df.format(value) + "%");
    	}
    	
    	if(pos == 26) { // Cash Certificate Issue Price
			// Converts i% into a decimal
			interest = (interest / 400);
			double value = (amount / (Math.pow(1 + interest, cnum3)));
			text.append(df.format(value));
    	}
    	
    	if(pos == 27) { // Cash Conversion Cycle(Days)
			double value = (amount + cnum2 - cnum3);
			text.append(df.format(value) + " days");
    	}
    	
    	if(pos == 28) { // Cash Ratio
			double value = (amount / interest);
			text.append(df.format(value));
    	}
    	
    	if(pos == 29) { // Certificate of Deposit
			// Converts r% into a decimal
			term = term / 100;
			final double num_of_years = cnum2 / 12;
			final int compound_freq = 1; // For Annual Compounding
			final double compoundingPeriods = compound_freq * num_of_years; 

			double ending_value = (cnum * Math.pow(1 + term / compound_freq, compoundingPeriods));
			text.append(df.format(ending_value));
    	}
    	
    	if(pos == 30) { // Commision
			interest = interest / 100;
			double value = amount * interest;
			text.append(df.format(value));
    	}
    	
    	if(pos == 31) { // Compound Annual Growth Rate (CAGR)
			double solve = 1 / cnum3;
			// The annual growth rate is (end / begin)^(1 / years) - 1: 121 from 100 over 2 years
			// gives 10.00%.
			double value = (Math.pow((amount / interest), solve) - 1) * 100;
			text.append(df.format(value) + "%");
    	}
    	
    	if(pos == 32) { // Compound Interest
			// Converts r% into a decimal
			int compound_freq = 1; // For Annual Compounding
			interest = interest / 100;
			// compounding periods = no. of yrs * frequency of compounding
			double compoundingPeriods = compound_freq * cnum3; 
			double value2 = amount * Math.pow(1 + interest / compound_freq,
				compoundingPeriods);
			compound_freq = 2; // For Semi-Annual Compounding
			compoundingPeriods = compound_freq * cnum3; 
			double value3 = amount * Math.pow(1 + interest / compound_freq,
				compoundingPeriods);
			compound_freq = 4; // For Quarterly Compounding
			compoundingPeriods = compound_freq * cnum3; 
			double value4 = amount * Math.pow(1 + interest / compound_freq,
				compoundingPeriods);
			compound_freq = 12; // For Monthly Compounding
			compoundingPeriods = compound_freq * cnum3; 
			double value5 = amount * Math.pow(1 + interest / compound_freq,
				compoundingPeriods);
			
			text.append("Compounded Annually: " + df.format(value2) + "\n");
			text.append("Compounded Semi-annually: " + df.format(value3) + "\n");
			text.append("Compounded Quarterly: " + df.format(value4) + "\n");
			text.append("Compounded Monthly: " + df.format(value5) + "\n");
    	}
    	
    	if(pos == 33) { // Continuous Compounding
			// Converts r% into a decimal
			interest = interest / 100;
			
			// amount * e^(r*t): 1000 at 5% for 2 years gives 1105.17.
			double value = amount * Math.exp(interest * term);
			text.append(df.format(value));
    	}
    	
    	if(pos == 34) { // Contribution Margin
			double value = amount - interest;
			text.append(df.format(value));
    	}
    	
    	if(pos == 35) { // Cost of Equity
			// Converts g% into a decimal
			term = term / 100;
			// ((d1 / m) + g)
			double value = ((amount / interest) + term) * 100;
			text.append(df.format(value) + "%");
    	}
    	
    	if(pos == 36) { // Credit Card - Minimum Payment
			// Converts r% into a decimal
			interest = interest / 100;
			term = term / 100;
			// ((annual interest rate / 12) * balance) + (balance * minimum payment rate)
			
			double value = (interest / 12) * cnum + (cnum * term);
			
			text.append(df.format(value));
    	}
    	
    	if(pos == 37) { // Current Ratio
			double value = amount / interest;
			text.append(df.format(value));
    	}
    	
    	if(pos == 38) { // Days in Inventory
			double ratio = (amount / interest);
			// 365 divided by the inventory turnover: 36500 cost of goods over 5000 inventory gives
			// 7.3 and 50.00 days.
			double value = 365 / ratio;
			text.append(df.format(value));
    	}
    	
    	if(pos == 39) { // Debt Ratio
			double value = amount / interest;
			text.append(df.format(value));
    	}
    	
    	if(pos == 40) { // Debt to Equity Ratio
			double value = amount / interest;
			text.append(df.format(value));
    	}
    	
    	if(pos == 41) { // Debt to Income Ratio
			double value = (amount / interest) * 100;
			text.append(df.format(value) + "%");
    	}
    	
    	if(pos == 42) { // Diluted Earnings Per Share
			// Net income is divided by the sum of the average shares and the other convertible
			// instruments.
			double value = amount / (num2 + num3);
			text.append(df.format(value));
    	}
    	
    	if(pos == 43) { // Discount Factor
			// Converts i% into a decimal
			amount = amount / 100;
			double value = 1 / (Math.pow(1 + amount, num2));
			// The double is appended directly, not through df, so rate 10 and 2 periods show 1 /
			// 1.21 with all its digits, about 0.826446.
			text.append(value);
    	}
    	
    	if(pos == 44) { // Discounted Interest
			double list = 1+amount / (100*12);
			double discount = amount / 4;
			double interest2 = Math.pow(list, 2)+(1+list);
			double value = discount / interest2;
			text.append(df.format(value));
    	}
    	
    	if(pos == 45) { // Discount Calculator
			interest = interest / 100;
			double reduced = amount * interest;
			// A cost of 200 with 25 off gives a reduction of 50.00 and a total of 150.00.
			double sale = amount - reduced;
			double cost = amount / interest;
			text.append("Reduced Amount: " + df.format(reduced) + "\nTotal Cost: " + df.format(sale));
    	}
    	
    	if(pos == 46) { // Dividend Discount Model
			// Converts dg% into a decimal
			amount = amount / 100;
			interest = interest / 100;
			
			// Here the first box is the discount rate, the second the growth rate and the third
			// the dividend: 10, 4 and 3 give 3 / 0.06 = 50.00. Equal rates divide by zero.
			double value = num3 / (amount - interest);
			text.append(df.format(value));
    	}
    	
    	if(pos == 47) { // Dividend Payout Ratio
			double value = (amount / interest) * 100;
			text.append(df.format(value) + "%");
    	}
    	
    	if(pos == 48) { // Dividend Yield(Stock)
			double value = (amount / interest) * 100;
			text.append(df.format(value) + "%");
    	}
    	
    	if(pos == 49) { // Dividends Per Share
			double value = amount / interest;
			text.append(df.format(value));
    	}
    	
    	if(pos == 50) { // Doubling Time
			// Converts i% into a decimal
			amount = amount / 100;
			
			// ln 2 / ln(1 + r): 7% gives 10.24 years.
			double value = Math.log(2) / Math.log(1 + amount);
			text.append(df.format(value) + " years");
    	}
    	if(pos == 51) { // Doubling Time - Cont. Comp.
			// Converts i% into a decimal
			amount = amount / 100;
			
			// With continuous compounding the doubling time is ln 2 / r: 7% gives 9.90 years.
			double value = Math.log(2) / amount;
			text.append(df.format(value) + " years");
    	} 

    	if(pos == 52) { // DuPont Analysis
			// The three ratios cancel down to income over equity, shown as margin * turnover *
			// multiplier: 100, 1000, 2000 and 500 give 20.00%.
			double value = (cnum / cnum2) * (cnum2 / cnum3) * (cnum3 / cnum4) * 100;
			text.append(df.format(value) + "%");
    	}
    	
    	if(pos == 53) { // Earnings Per Share
			// Converts i% into a decimal
			amount = amount / 100;
			
			// The division by 100 above and this multiplication by 100 cancel, so the result is
			// just income over shares. Equity Multiplier, Interest Coverage and Inventory Turnover
			// follow the same pattern.
			double value = (amount / interest) * 100;
			text.append(df.format(value));
    	}
    	
    	if(pos == 54) { // Effective Annual Rate
			// Converts i% into a decimal
			
			amount = amount / 100;
			
			// (1 + r/n)^n - 1 with n as the second box: 12% compounded 12 times gives 12.68%.
			double value = (Math.pow((1 + (amount / interest)), interest) - 1) * 100;
			text.append(df.format(value) + "%");
    	}
    	
    	if(pos == 55) { // Equated Monthly Installment
			// Converts i% into a decimal
			interest = (interest / 1200);
			// Dividing the annual percent by 1200 gives the monthly rate: 100000 at 12% over 12
			// months gives 8884.88.
			double value = cnum * (Math.pow((1 + interest), term) * interest) / (Math.pow((1 + interest), term) - 1);
			text.append(df.format(value));
    	}
    	
    	if(pos == 56) { // Economic Order Quantity
			// The first box is the holding cost, the second the order cost and the third the
			// annual demand: 5, 100 and 1000 give sqrt(40000) = 200. Math.round returns a long
			// that is stored in a float, so the text is "200.0".
			double value = Math.pow((2 * interest * term) / amount, 0.5);
			float eoq = Math.round(value);
			text.append(Float.toString(eoq));
    	}
    	
    	if(pos == 57) { // Equity Multiplier
			// Converts r% into a decimal
			amount = amount / 100;
			
			double value = (amount / interest) * 100;
			text.append(df.format(value));
    	}
    	
    	if(pos == 58) { // Equivalent Annual Annuity
			// Converts i% into a decimal
			interest = interest / 100;
			// Spreads a net present value over n level payments: the NPV times r / (1 - (1 +
			// r)^-n).
			double value = (cnum * interest / (1 - Math.pow(1 + interest, -num3)));
			text.append(df.format(value));
		}
    	
    	if(pos == 59) { // Estimated Earnings
			// Converts pm% into a decimal
			
			amount = amount / 100;
			
			double value = amount * interest;
			text.append(df.format(value));
		}
    	
    	if(pos == 60) { // External Funding Needed
			// Growth in assets minus retained earnings minus growth in current liabilities.
			double value = amount - cnum3 - cnum2;
			text.append(df.format(value));
		}
    	
    	if(pos == 61) { // Free Cash Flow to Equity
			// Net income minus capital spending and working capital, plus net borrowing.
			double value = amount - interest - term + cnum4;
			text.append(df.format(value));
		}
    	
    	if(pos == 62) { // Free Cash Flow to Firm
			// Converts t% into a decimal
			interest = interest / 100;
			
			// After-tax EBIT minus capital spending and working capital.
			double value = ((1 - interest) * amount) - term - cnum4;
			text.append(df.format(value));
		}
    	
    	if(pos == 63) { // FCNR Monthly Income Deposits
			// Converts r% into a decimal
			double interest_rate = interest / 200;
			interest = interest / 1200;
			// Two rates come from one annual percent: divided by 200 for a half-year and by 1200
			// for a month. The principal times both is divided by (1 + monthly)^6 - 1.
			double value = (amount * (interest_rate * interest)) / (Math.pow((1 + interest), 6) - 1);
			text.append(df.format(value));
		}
    	if(pos == 64) { // FCNR Quarterly Income Deposits
			// Converts r% into a decimal
			double interest_rate = interest / 200;
			interest = interest / 400;
			// The principal times the half-year rate is divided by 2 plus the quarterly rate.
			double value = (amount * interest_rate) / (2 + interest);
			text.append(df.format(value));
		}
    	if(pos == 65) { // FCNR Cash Certificates Issue Price
			// Converts i% into a decimal
			interest = interest / 200;
			// Dividing by 200 gives a half-year rate, and the face value is discounted over the
			// number of half years.
			double value = amount / (Math.pow(1 + interest, cnum3));
			text.append(df.format(value));
		}
    	if(pos == 66) { // Fixed Deposit
			// Converts r% into a decimal
    		term = term / 100;
    		
        	// Value recorded with different compounding frequencies  
    		int compound_freq = 1; // For Annual Compounding
			double compoundingPeriods = (cnum2 * compound_freq); 
			double value1 = cnum * Math.pow(1 + term / compound_freq,
					compoundingPeriods);
			compound_freq = 2; // For Semi-Annual Compounding
			compoundingPeriods = (cnum2 * compound_freq); 
			double value2 = cnum * Math.pow(1 + term / compound_freq,
					compoundingPeriods);
			compound_freq = 4; // For Quarterly Compounding
			compoundingPeriods = (cnum2 * compound_freq); 
			double value3 = cnum * Math.pow(1 + term / compound_freq,
					compoundingPeriods);
			compound_freq = 12; // For Monthly Compounding
			compoundingPeriods = (cnum2 * compound_freq); 
			double value4 = cnum * Math.pow(1 + term / compound_freq,
					compoundingPeriods);
			compound_freq = 365; // For Daily Compounding 
			compoundingPeriods = (cnum2 * compound_freq);
			double value5 = cnum * Math.pow(1 + term / compound_freq,
					compoundingPeriods); 
			double value6 = cnum * (1 + cnum2 * term); // Simple Interest
			
			text.append("Compounded Annually: " + "\n\t\t\tMaturity amount: " + df.format(value1) + "\n\t\t\tTotal interest earned: " + df.format(value1 - cnum)
					+ "\n\n");
			text.append("Compounded Semi-annually: " + "\n\t\t\tMaturity amount: " + df.format(value2) + "\n\t\t\tTotal interest earned: " + df.format(value2 - cnum)
					+ "\n\n");
			text.append("Compounded Quarterly: " + "\n\t\t\tMaturity amount: " + df.format(value3) + "\n\t\t\tTotal interest earned: " + df.format(value3 - cnum)
					+ "\n\n");
			text.append("Compounded Monthly: " + "\n\t\t\tMaturity amount: " + df.format(value4) + "\n\t\t\tTotal interest earned: " + df.format(value4 - cnum)
					+ "\n\n");
			text.append("Compounded Daily: " + "\n\t\t\tMaturity amount: " + df.format(value5) + "\n\t\t\tTotal interest earned: " + df.format(value5 - cnum)
					+ "\n\n");
			text.append("Simple interest: " + "\n\t\t\tMaturity amount: " + df.format(value6) + "\n\t\t\tTotal interest earned: " + df.format(value6 - cnum)
					+ "\n\n");
    	}
    	if(pos == 67) { // Future Value - Cont. Comp.
			// Converts r% into a decimal
    		interest = interest / 100;
    		
    		double value = amount * Math.exp(interest * term);
    		text.append(df.format(value));
		}
    	
    	if(pos == 68) { // Future Value Factor
			// Converts r% into a decimal
    		amount = amount / 100;
    		
    		double fv = Math.pow(1 + amount, interest);
    		// Like Discount Factor, this double is appended without df, so it keeps every digit.
    		text.append(fv);
		}
    	if(pos == 69) { // Future Value
			// Converts i% into a decimal
    		interest = interest / 100;
    		
    		double value = amount * Math.pow(1 + interest, term);
    		text.append(df.format(value));
		}
    	
    	if(pos == 70) { // Gross Domestic Product
			
    		// The first four values are added and the imports subtracted.
    		double value = cnum + cnum2 + cnum3 + cnum4 - cnum5;
    		text.append(df.format(value));
		}
    	
    	if(pos == 71) { // Gross Margin
			
			// Gross Profit formula
			double cost = cnum; // C
			double revenue = cnum2; // R
			
			// A cost of 80 against revenue of 100 gives a profit of 20.00, a markup of 25.00% on
			// cost and a margin of 20.00% on revenue.
			double g_profit = revenue - cost;
			// Mark-Up Formula
			double markup = (g_profit / cost) * 100;
			// Gross Margin
			double g_margin = (g_profit / revenue) * 100;
			
			text.append("Gross profit: " + df.format(g_profit) + "\nMark up: " + df.format(markup) + "%" + "\nGross margin: " + df.format(g_margin) + "%"); 
		}
    	
    	if(pos == 72) { // Gross Rent Multiplier
			
    		double value = cnum / cnum2;
    		text.append(df.format(value));
		}
    	if(pos == 73) { // Growing Annuity - FV
			// Converts r% and g% into a decimal
    		interest = interest / 100;
    		term = term / 100;
    		
    		// Growing-annuity future value: payment * ((1 + r)^n - (1 + g)^n) / (r - g). Equal
    		// rates give 0 / 0, that is NaN.
    		double value = amount * (((Math.pow(1 + interest, cnum4) - Math.pow(1 + term, cnum4)) / (interest - term)));
    		text.append(df.format(value));
		}
    	
    	if(pos == 74) { // Growing Annuity Payment - PV
			// Converts r% and g% into a decimal
			interest = interest / 100;
			term = term / 100;
			
    		// The payment that a present value supports when payments grow at g per period, n
    		// taken from the fourth box.
    		double value = (amount * ((interest - term) / (1 - Math.pow((1 + term) / (1 + interest), cnum4))));
    		text.append(df.format(value));
		}
    	if(pos == 75) { // Growing Annuity - PV
			// Converts r% and g% into a decimal
			interest = interest / 100;
			term = term / 100;
			
    		// Growing-annuity present value over n periods from the fourth box.
    		double value = (amount / (interest - term)) * (1 - Math.pow((1 + term) / (1 + interest), cnum4));
    		text.append(df.format(value));
		}
    	if(pos == 76) { // Present Value Growing Perpetuity
			// Converts r% and g% into a decimal
			interest = interest / 100;
			term = term / 100;
			
    		// A perpetuity growing at g, valued at r; g must stay below r for a positive value.
    		double value = amount / (interest - term);
    		text.append(df.format(value));
		}
    	if(pos == 77) { // Hourly Wage to Annual Salary
			
    		// The reverse of pos 3: a wage of 20 gives 41600.00.
    		double value = amount * 2080;
    		text.append(df.format(value));
		}
    	if(pos == 78) { // Immediate Annuity Payment
			// Converts r% into a decimal
    		interest = interest / 100;
    		
    		int compound_freq = 1; // For Annual Compounding
    		    		
    		// The same amount is paid out at 1, 4 and 12 payments a year over num3 years: 10000 at
    		// 6% for 10 years gives 1358.68 annually.
    		double value1 = (interest / compound_freq) / (1 - Math.pow(1 + (interest / compound_freq), -(compound_freq * num3))) * (num1); 
    		compound_freq = 4; // For Quarterly Compounding
    		double value2 = (interest / compound_freq) / (1 - Math.pow(1 + (interest / compound_freq), -(compound_freq * num3))) * (num1); 
    		compound_freq = 12; // For Monthly Compounding
    		double value3 = (interest / compound_freq) / (1 - Math.pow(1 + (interest / compound_freq), -(compound_freq * num3))) * (num1); 
    		
    		text.append("Payment Frequency - Annually: " + df.format(value1) + "\n");
    		text.append("Payment Frequency - Quarterly: " + df.format(value2) + "\n");
    		text.append("Payment Frequency - Monthly: " + df.format(value3) + "\n");
		}
    	if(pos == 79) { // Interest Coverage Ratio
			
    		amount = amount / 100;
    		
    		double value = (amount / interest) * 100;
    		text.append(df.format(value));
		}
    	if(pos == 80) { // Inventory Period
			    		
    		double ratio = cnum / 365;
    		// Average inventory divided by daily cost of goods: 5000 against 36500 / 365 gives
    		// 50.00 days.
    		String value = df.format(interest / ratio);
    		text.append(value + " days");
		}
    	if(pos == 81) { // Inventory Turnover Ratio
    		
    		amount = amount / 100;
    		
    		double value = (amount / interest) * 100;
    		text.append(df.format(value));
		}
    	
    	if(pos == 82) { // Jensen's Alpha
			// Converts the percentages into decimals
			double rm = cnum / 100;
			double rp = cnum2 / 100;
			double Rf = cnum3 / 100;
			
			// The local names do not follow the labels: rm is the first box (risk-free), rp the
			// second (market) and Rf the third (portfolio). 2, 8, 10 with beta 1.2 expect 9.2%, so
			// the alpha is about 0.8. It is printed unrounded through Double.toString.
			double r = rm + (rp - rm) * cnum4;
			
    		String value = Double.toString((Rf - r) * 100) + "%";
    		text.append(value);
		}
    	
    	if(pos == 83) { // Leverage Ratio
			    	    		
    		double value = amount / interest;
    		text.append(df.format(value));
		}
    	
    	if(pos == 84) { // Loan - Remaining Balance
			// Converts r% into a monthly decimal rate
			term = term / 1200;
			
    		// The balance grown for n payments minus the future value of those payments. With the
    		// monthly rate from /1200, 1000 at 12% after one payment of 100 gives 1010 - 100 =
    		// 910.00.
    		double value = (Math.pow(1 + term, cnum4) * amount) - ((Math.pow(1 + term, cnum4) - 1) / term) * interest;
    		text.append(df.format(value));
		}
    	if(pos == 85) { // Loan - Balloon Balance
			// Converts r% into a decimal
			term = term / 100;
			
    		// Same balance formula as pos 84, but the rate is already per period and is only
    		// divided by 100.
    		double value = (Math.pow(1 + term, cnum4) * amount) - ((Math.pow(1 + term, cnum4) - 1) / term) * interest;
    		text.append(df.format(value));
		}
    	
    	if(pos == 86) { // Loan - Payment
			// Converts r% into a decimal
    		interest = (interest / 1200);
    		
    		// Same monthly amortisation as the auto loan: the annual percent over 1200 and the
    		// term in months.
    		double value = (amount * interest) / (1 - Math.pow(1 + interest, -term));
    		text.append(df.format(value));
		}
    	
    	if(pos == 87) { // Loan - Payoff Period
			// Converts r% into a decimal
			amount = (amount / 100);
			double monthly_interest_paid = num3 * amount;
			
    		// First box annual rate, second monthly payment, third principal: 12, 100 and 1000
    		// give (ln 100 - ln 90) / ln 1.01 = 10.59 months. A payment at or below the monthly
    		// interest takes the log of a non-positive number and gives NaN.
    		double value = (Math.log(num2) - (Math.log(num2 - (monthly_interest_paid / 12))))
    					/ (Math.log(1 + (amount / 12)));
    		text.append(df.format(value) + " months");
		}
    	
    	if(pos == 88) { // Loan to Deposit Ratio
			    	    		
    		double value = (amount / interest) * 100;
    		text.append(df.format(value) + "%");
		}
    	
    	if(pos == 89) { // Loan to Value Ratio
    		
    		double value = (amount / interest) * 100;
    		text.append(df.format(value) + "%");
		}
    	
    	if(pos == 90) { // Macaulay Bond Duration
			// Converts yield to decimal
			num1 = num1 / 100;
			// Converts coupon rate to decimal
			num3 = num3 / 100;
    		// Closed-form duration with num1 as yield, cnum2 as periods and num3 as coupon: 5%, 2
    		// periods and a 5% coupon give 21 - 1.05 / 0.055125 = 1.95.
    		double value = ((1 + num1)/num1) - ((1 + num1) + ((num3 - num1) * cnum2)) / ((Math.pow(1 + num1, cnum2) - 1) * num3 + num1);
    		text.append(df.format(value));
		}
    	
    	if(pos == 91) { // Macaulay Modified Bond Duration
			// Converts yield to decimal
			num1 = num1 / 100;
			// Converts coupon rate to decimal
			num3 = num3 / 100;
			
			double duration = (((1 + num1) + ((num3 - num1) * cnum2)) 
					/ ((Math.pow(1 + num1 , cnum2) - 1) * num3 + num1));
			
    		double macaulay_value = ((1 + num1)/num1) - duration;
    		
    		// Modified duration is the Macaulay value divided by (1 + yield): 1.9524 / 1.05 gives
    		// 1.86.
    		double bdmv = (1/(1 + num1)) * macaulay_value;
    		
    		text.append(df.format(bdmv));
		}
    	
    	if(pos == 92) { // Market to Book Ratio
			    	    		
    		double value = amount/interest;
    		// Only value2 is shown, so the output is the second box (market value) over the first
    		// (book value): 1000 over 500 gives 2.00.
    		double value2 = interest/amount;
    		text.append(df.format(value2));
		}
    	
    	if(pos == 93) { // Market Value Added
			    	    		
    		double value = amount - interest;
    		text.append(df.format(value));
		}
    	
    	if(pos == 94) { // Markup
			    	    		
    		// The markup is on cost: a price of 120 over a cost of 100 gives 20.00%.
    		double value = ((cnum - cnum2)/cnum2) * 100;
    		text.append(df.format(value) + "%");
		}
    	
    	if(pos == 95) { // Maturity Value
			// Converts r% into a half-yearly decimal rate
			interest = interest / 200;
			
    		// Dividing by 200 gives the half-year rate, and the principal is grown over the number
    		// of half years in the third box.
    		double value = num1 * Math.pow(1 + interest, num3);
    		text.append(df.format(value));
		}
    	
    	if(pos == 96) { // Mortgage
			// Converts i% into a decimal
			interest = interest / 100;
			double i = interest / 12; // monthly interest rate
    		// i is the monthly rate and m the number of months; a term that is not whole, such as
    		// 1.5 years, gives m = 18. 100000 at 6% for 30 years gives a payment of 599.55.
    		double m = 12 * term;
    		
    		double payment = (Math.pow(1 + i, m) * amount * i) / (Math.pow(1 + i, m) - 1);

    		String pay = df.format(payment);

    		StringBuilder res_text = new StringBuilder();
    		double total_interest2 = 0;
    		
    		ArrayList<Double> myArr = new ArrayList<Double>();
    		
    		for (int period = 1; period <= m; period ++) {
    			
    			// Balances come from the closed form at this period and the one before; their
    			// difference is the principal repaid, and the interest is the earlier balance
    			// times i.
    			double new_bal = (Math.pow(1 + i, period) * amount) - ((Math.pow(1 + i, period) - 1) / i) * payment;
				double old_bal = (Math.pow(1 + i, (period - 1)) * amount) - ((Math.pow(1 + i, (period - 1)) - 1) / i) * payment;
				double principal = old_bal - new_bal;
				double interest2 = old_bal * i;
				
				// Every month's interest is stored; after the first month the total is rebuilt by
				// summing the whole list. Interest of 500 and then 498 gives a running total of
				// 998 in period 2.
				if (period == 1) { // To add interest to month 1 total interest variable
					total_interest2 = interest2; 
					myArr.add(interest2);
				} else {
					myArr.add(interest2);
					for (int k=0; k <= (myArr.size() - 1); k++) { // to add up all values in the arr 
						total_interest2 = total_interest2 + myArr.get(k);
					}					
				}
						
				String p = Integer.toString(period);
				String bal = df.format(new_bal);
				String inter1 = df.format(interest2);
				String inter = df.format(total_interest2);
				String total_principal = df.format(principal);
				
				res_text.append("Period: " + p + "\n");
				res_text.append("   Interest paid: " + inter1 + "\n");
				res_text.append("   Total interest: " + inter + "\n");
				res_text.append("   Principal paid: " + total_principal + "\n");
				res_text.append("   Balance: " + bal + "\n");
				res_text.append("\n");
				
				// The reset is required because the next period adds every stored interest from
				// zero again; keeping the old total would count earlier months twice.
				total_interest2 = 0;
				
    		}
    		
			text.append("Monthly Payment: " + pay + "\n" + res_text.toString());
		}
    	
    	if(pos == 97) { // Net Asset Value
			    	    		
    		// Assets minus liabilities, divided by the outstanding shares.
    		double value = (amount - interest) / term;
    		text.append(df.format(value));
		}
    	
    	if(pos == 98) { // Net Profit Margin
			    	    		
    		double value = (amount / interest) * 100;
    		text.append(df.format(value) + "%");
		}
    	
    	if(pos == 99) { // Net Working Capital
			    	    		
    		double value = amount - interest;
    		text.append(df.format(value));
		}
    	
    	if(pos == 100) { // Nominal Interest Rate
			// Converts r% into a decimal
			amount = amount / 100;
			
    		// Turns an effective annual rate back into a nominal rate, n * ((1 + EAR)^(1/n) - 1):
    		// 12.68 with 12 periods gives 12.00%.
    		double value = (Math.pow(1 + amount, (1 / cnum2)) 
    				- 1) * cnum2 * 100;
    		text.append(df.format(value) + "%");
		}
    	
    	if(pos == 101) { // Number of Payments (PV)
			// Converts r% into a decimal
    		interest = (interest / 100);
    		
    		// n = -ln(1 - PV * r / PMT) / ln(1 + r): 1000 at 10% paying 576.19 gives 2.00.
    		double value = -1 * (Math.log((1 - ((cnum * interest) / num3)))
    						/ (Math.log(1 + interest )));
    		text.append(df.format(value));
		}
    	if(pos == 102) { // No. of Periods(PV/FV)
			// Converts r% into a decimal
    		num3 = (num3 / 100);
    		
    		double nlog = Math.log(cnum / cnum2);
    		double dlog = Math.log(1 + num3);
    		// ln(FV / PV) / ln(1 + r): 121 from 100 at 10% gives 2.00 periods.
    		double value = nlog / dlog ;
    		text.append(df.format(value));
		}
    	
    	if(pos == 103) { // Operating Cycle
			    	    		
    		double value = amount + interest;
    		text.append(df.format(value) + " days");
		}
    	
    	if(pos == 104) { // Operating Profit Margin
			    	    		
    		double value = (amount / interest) * 100;
    		text.append(df.format(value) + "%");
		}
    	
    	if(pos == 105) { // Payback Period
			    	    		
    		double value = amount / interest;
    		text.append(df.format(value));
		}
    	
    	if(pos == 106) { // Perpetuity
			// Converts r% into a decimal
    		interest = (interest / 100);
    		
    		double value = amount / interest;
    		text.append(df.format(value));
		}
    	
    	if(pos == 107) { // Pivot Points Trading (DO NOT ENTER $)
			
    		double h = cnum;
    		double l = cnum2;
    		double c = cnum3;
    		
    		// Pivot levels use up to four decimals instead of df's fixed two. High 110, low 90 and
    		// close 100 give P 100, R1 110, S1 90, R2 120, S2 80, R3 130 and S3 70.
    		DecimalFormat nn = new DecimalFormat( "#,##0.####" ); 
    		
    		double p = (h + l + c) / 3;
    		
    		double r1 = (2 * p) - l;
    		double s1 = (2 * p) - h;
    		double r2 = p + (r1 - s1);
    		double s2 = p - (r1 - s1);
    		double r3 = h + 2 * (p - l);
    		double s3 = l - 2 * (h - p);
    		
    		text.append("Resistance Level (R3): "+ nn.format(r3) + "\n"); // Resistance Level 3 (R3)
    		text.append("Resistance Level (R2): "+ nn.format(r2) + "\n"); // Resistance Level 2 (R2)
    		text.append("Resistance Level (R1): "+ nn.format(r1) + "\n"); // Resistance Level 1 (R1)
    		text.append("Pivot Point: "+ nn.format(p) + "\n"); // Pivot Point (p)
    		text.append("Support Level (S1): "+ nn.format(s1) + "\n"); // Support Level 1
    		text.append("Support Level (S2): "+ nn.format(s2) + "\n"); // Support Level 2
    		text.append("Support Level (S3): "+ nn.format(s3) + "\n"); // Support Level 3
		}
    	
    	if(pos == 108) { // Preferred Stock
			// Converts r% into a decimal
    		interest = (interest / 100);
    		
    		double value = amount / interest;
    		text.append(df.format(value));
		}
    	
    	if(pos == 109) { // Present Value - Cont. Comp.
			// Converts r% into a decimal
    		interest = (interest / 100);
    		
    		double value = amount / (Math.exp(interest * term));
    		text.append(df.format(value));
		}
    	
    	if(pos == 110) { // Present Value Factor
			// Converts i% into a decimal
    		amount = (amount / 100);
    		// 1 / (1 + r)^n with the percent rate in the first box: 10 and 2 give 0.83.
    		double pvf = 1 / (Math.pow(1 + amount, interest));
    		text.append(df.format(pvf));
		}
    	
    	if(pos == 111) { // Present Value
			// Converts i% into a decimal
    		interest = (interest / 100);
    		
    		// The future value discounted over n periods: 121 at 10% for 2 gives 100.00.
    		double value = amount / (Math.pow(1 + interest, term));
    		text.append(df.format(value));
		}
    	
    	// These seven ratios are all first box over second box, shown with two decimals and no
    	// percent sign.
    	if(pos == 112 || pos == 113  || pos == 114 || pos == 117
    			 || pos == 120 || pos == 122 || pos == 123) {
    		// ratio_1 / ratio_2
    		
    		double value = amount / interest;
    		text.append(df.format(value));
		}
    	
    	if(pos == 115) { // Profit
			
			double svalue = cnum; // value of item
			double evalue = cnum2 / 100; // margin percentage
			
			// The margin is applied to the first value: 100 with 20% gives a gross profit of
			// 20.00, a cost of 80.00 and a markup of 25.00% on that cost.
			double gross_profit = svalue * evalue;
			double cost = svalue - gross_profit;
			double sales = svalue + gross_profit;
			
			double m_up = ((svalue - cost) / cost) * 100;
			
			text.append("Gross profit: " + df.format(gross_profit) + "\nCost: " 
			+ df.format(cost) + "\nMarkup: " + df.format(m_up) + "%"); 
			
		}
    	
    	if(pos == 116) { // Put-Call Parity Conditions
    		
    		term = term / 100; // Percentage
    		
    		// Rate from the third box, time from the fourth; the exponent base is the constant
    		// 2.71828.
    		double power = -(term * cnum4); // returns -(r * t)
    		power = Math.pow(2.71828, power); // Returns e^(-r*t)
    		// Put plus underlying minus the discounted strike: put 5, strike 100 at 0% and
    		// underlying 100 give 5.00.
    		double value = cnum + cnum5 - (power * cnum2);
    		
    		text.append(df.format(value));
    	
		}
    	
    	if(pos == 118) { // Rate of Inflation
			    	    		
    		// The change in CPI relative to the initial CPI: 103 from 100 gives 3.00%.
    		double value = ((amount - interest) / interest) * 100;
    		text.append(df.format(value) + "%");
		}
    	
    	if(pos == 119) { // Real Rate of Return
			
			amount = amount / 100;
			interest = interest / 100;
    		
    		// Nominal and inflation rates combine by division, not subtraction: 8% and 3% give
    		// 1.08 / 1.03 - 1 = 4.85%.
    		double value = (((1 + amount) / (1 + interest)) - 1) * 100;
    		text.append(df.format(value) + "%");
		}
    	
    	if(pos == 121) { // Retention Ratio
			    	    		
    		// The share of income not paid out: income 100 and dividends 40 give 60.00%.
    		double value = ((amount - interest) / amount) * 100;
    		text.append(df.format(value) + "%");
		}
    	
    	if(pos == 124) { // Return on Investment
    		
    		// The gain over the initial investment: 120 back on 100 gives 20.00%.
    		double value = ((amount - interest) / interest) * 100;
    		text.append(df.format(value) + "%");
		}
    	
    	if(pos == 125) { // Risk Premium
    		
    		// Beta times the market return minus the risk-free rate, left in percent: 1.2, 3 and 8
    		// give 6.00%.
    		double value = amount * (term - interest);
    		text.append(df.format(value) + "%");
		}
    	
    	if(pos == 126) { // Rule of 72
			
    		// 72 divided by the rate as typed: 8 gives 9.00.
    		double value = 72 / amount;
    		text.append(df.format(value));
		}
    
    	// Monthly pay is divided by fixed per-day and per-hour counts: 3000 a month gives 98.63 per
    	// day. Minutes and seconds follow from the hour.
    	if(pos == 127) { // Salary Per Day,Hr,Min,Sec
			
    		// Monthly Input
    		double day = amount / 30.4164005;
    		// 3000 a month gives 4.11 an hour, so minutes and seconds are that divided by 60 and
    		// 3600.
    		double hour = amount / 729.927007;
    		double min = hour / 60;
    		double sec = hour / 3600;
    		
    		text.append("Per day: " + df.format(day) + "\nPer hour: " + df.format(hour) + "\nPer minute: " + df.format(min) +
    					"\nPer second: " + df.format(sec) + "\n");
		}
    	
    	if(pos == 128) { // Sales Tax
			interest = interest / 100;
    		// A cost of 100 with 8% tax gives 8.00 of tax and a total of 108.00.
    		double tipamt = amount * interest;
    		amount = tipamt + amount;
    		text.append("Total Tax: " + df.format(tipamt) + "\nTotal Cost: " + df.format(amount)); 
		}
    	
    	if(pos == 129) { // Sharpe Ratio
    		
    		amount = amount / 100;
    		interest = interest / 100;
    		term = term / 100;
    		
    		// All three values are scaled by 100 together, so the ratio is unchanged: 12, 2 and 20
    		// give 0.50.
    		double value = (amount - interest) / term;
    		
    		text.append(df.format(value));
		}
    	if(pos == 130) { // Simple Interest
			
    		interest = interest / 100;
    		
    		double value = (amount * interest) * term;
    		
    		text.append(df.format(value));
		}
    	if(pos == 131) { // Simple Savings
			
    		// Converts i% into a decimal
			interest = interest / 100;
			
			// Time period is in years so multiply number of years by 12 to get
			// no. of months.
			term = cnum4 * 12;
    		
			double value = (Math.pow((1 + (interest / term)), term)) - 1;
			
			double value2 = num1 * Math.pow((1 + value), num3);
			
			// Converts interest to monthly interest
			double rate = interest / 12;
			
			// term is reassigned to months from the fourth box, while num3 still holds the monthly
			// deposit. The initial deposit is grown monthly and the deposits are added as an
			// annuity. 1000 at 12% with 100 a month for 1 year gives about 2395.08.
			double months = Math.pow(1 + rate, term) * cnum + (Math.pow(1 + rate, term) - 1) * num3 / rate;
			
    		text.append("Final balance: " + df.format(months));
		}
    	if(pos == 132) { // Special Recurring Deposits
			
    		// Converts i% into a quarterly decimal rate
			interest = interest / 400;
    		
			// Uses formula PMT * (1 + i) * ((1 + i)^n - 1) / i
			double value = amount * (1 + interest) * 
						   (Math.pow((1 + interest), num3) - 1);
			
			// Quarterly rate from /400 over the quarters in the third box: 1000 at 8% for 4
			// quarters gives 1020 * 0.0824 / 0.02 = 4204.04.
			double value2 = value / interest;
			
    		text.append(df.format(value2)); 
		}
    	
    	if(pos == 133) { // Stock - PV with Const. Growth
			
    		// Converts k% and g% into a decimal
			interest = interest / 100;
			term = term / 100;
    		
			// Uses formula d1 / (k - g)
			double value = amount / (interest - term);
			
    		text.append(df.format(value)); 
		}
    	
    	if(pos == 134) { // Stock - PV w/ Zero Growth
			
			// k% converted into a decimal
			interest = interest / 100; 
    		
    		double value = amount / interest;
    		
    		text.append(df.format(value)); 
		}
    	
    	if(pos == 135) { // Tax Equivalent Yield
			
			interest = interest / 100;
			
			// Uses formula ty / (1 - t)
			double value = amount / (1 - interest);
			
    		text.append(df.format(value) + "%"); 
		}
    	
    	if(pos == 136) { // Tip Calculator

    		double billAmount = cnum;
    		double tipPercentage = interest / 100;
    		double individuals = cnum3;

    		tipCalculate calcObj = new tipCalculate();
    		
    		// Zero people is treated as one, so the split never divides by zero: a bill of 100
    		// with a 15% tip for 2 people gives 15.00, 115.00 and 57.50 each.
    		if (individuals == 0) {
    			individuals = 1;
    		}
    		
    		double tipAmount = calcObj.tipAmount(billAmount, tipPercentage);
    		double totalAmount = calcObj.totalAmount(billAmount, tipAmount); 
    		double indAmount = calcObj.indAmount(totalAmount, individuals); 

    		text.append("Tip Amount: " + df.format(tipAmount) + "\nTotal Amount: " + 
    					df.format(totalAmount) + "\nIndividual Amount: " + df.format(indAmount));

    	} 
    	
    	if(pos == 137) { // Total Inventory Cost
    		// Carrying costs + Inventory costs

    		double value = (cnum4 * (term/2)) + (amount / term * interest);
    		text.append(df.format(value));

    	} 
    	
    	if(pos == 138) { // Total Stock Return
			
			// The price gain plus dividends over the initial price: 50 to 55 with 2 in dividends
			// gives 14.00%.
			double value = ((interest - amount + term) / amount) * 100;

			text.append(df.format(value) + "%"); 

    	} 
    	
    	if(pos == 139) { // Weighted Cost of Capital
			
			double ke = amount / 100; // Cost of equity
			double E = cnum2; // Total equity
			
			double kd = cnum3 / 100; // Cost of debt
			double D = cnum4; // Total debt
			double t = 0; // Corporate tax
			
			t = cnum5 / 100;
			
			double V = E+D;
			
			// Cost of equity 10% on 600 and cost of debt 5% on 400 at a 25% tax rate give 0.6 *
			// 0.10 + 0.4 * 0.05 * 0.75 = 7.50%.
			double equity = (((E / V) * ke) + ((D / V) * kd * (1 - t))) * 100; // Weighted cost of capital
			
			text.append(df.format(equity) + "%"); 

    	} 
    	
    	if(pos == 140) { // Zero Coupon Bond Value
			
    		interest = interest / 100; // Yield
    		
			// Face 1000 at 5% over 2 years gives 907.03.
			double value = amount / (Math.pow(1 + interest, term));

			text.append(df.format(value));
    		
    	} 
    	
    	if(pos == 141) { // Zero Coupon Bond Yield
			    		
			// The reverse of pos 140: 1000 against a price of 907.03 over 2 years gives about
			// 5.00%.
			double value = (Math.pow((amount / interest), (1 / term)) - 1) * 100;

			text.append(df.format(value) + "%");
    		
    	} 
    	
    	if(pos == 142) { // Credit Card Equation
			    		
    		// A daily rate from the annual percent, with 30-day months. When the payment is too
    		// small to cover a month's interest, the log argument is not positive and the result
    		// is NaN.
    		double daily_rate = (interest / 100) / 365;
    		
			double value = Math.log(1 + ((cnum / cnum3) 
					* (1 - Math.pow((1 + daily_rate), 30))));
			double value2 = Math.log(1 + daily_rate);
			
			value = (value / value2) * (-1.0 / 30);
			
			text.append(df.format(value) + " months");
    		
    	} 
    	
    	if(pos == 143) { // Asset Depreciation - Straight Line
			    		
			// Cost minus salvage, spread over the useful life: 10000, 1000 and 9 years give
			// 1000.00 a year.
			double value = (cnum - cnum2) / cnum3;
			
			text.append(df.format(value));
    		
    	} 
    	
    	
    	// The whole result is written at once; most formulas append to the builder only once.
    	results.setText(text.toString());
    	results.setVisibility(EditText.VISIBLE); // Makes edittext results visible
	
  }
    
    
    /******* Class declaration for tip calculate class *******/
    public class tipCalculate {
    	
    	/**
    	 * tipPercentage must already be a fraction: convert passes 0.15, not 15.
    	 */
    	double tipAmount (double billAmount, double tipPercentage) {
    		return billAmount * tipPercentage;
    	}
    	
    	double totalAmount (double billAmount, double tipAmount) {
    		return billAmount + tipAmount;
    	}
    	

    	double indAmount (double totalAmount, double individuals) {
    		// Zero people would give Infinity here; convert replaces zero with one before calling.
    		double indAmt = totalAmount / individuals;
    		
    		return indAmt;
    	}
    	
    	double format(double totalAmount) {
    		double fmt = totalAmount;
    		
    		return fmt;
    	}
    	
    }
}
