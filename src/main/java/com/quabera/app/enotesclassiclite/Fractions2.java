/*
 * Offers five fraction conversions on one input field, with the mode chosen in a spinner. The
 * spinner listener stores the chosen index in pos and clears the input and the result. The
 * calculate button calls check, which rejects empty input and then calls convert; convert runs the
 * branch for pos and writes text into results. The note button saves that result through
 * NotesDbAdapter, which onCreate opens and onDestroy closes. Theme and font preferences pick the
 * layout and the label styling.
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

public class Fractions2 extends Activity {

    private Button calculate;
    private EditText edit5, second_edit, third_edit;
    /**
     * cnum holds the value parsed by modes 0 and 4; it is overwritten on each run, so nothing
     * carries over between calculations.
     */
    private double cnum = 0, cnum2 = 0, cnum3 = 0, cnum4 = 0, cnum5 = 0;
    private Spinner spinner;
    private TextView precision_text, text1, text2, text3, text4, title, results, unit_text, third_text, new_button, undo_button, second_text, date_view;
    private TableRow trow4, trow3, trow5, trow2;
    private TableLayout tlayout;
    private EditText edit_days, edit_months, edit_weeks, edit_years;

    ArrayList<Long> myArr = new ArrayList<Long>();

    private long start_date, usenum;
    private int days = 0, weeks = 0, months = 0, years = 0, mYear, mMonth, mDay, mHour, mMinute;

    static final int DATE_DIALOG_ID = 0, TIME_DIALOG_ID = 1;

    private NotesDbAdapter mDbHelper;
    private long isFavorite = 0, mRowId;
    /**
     * Name of the shared preferences file read in onCreate for theme_pref, fontstyle and
     * font_size.
     */
    private String PREF_FILE_NAME = "PrefFile", use_name;
    String curr;
    DecimalFormat df = new DecimalFormat("#,##0.00");

    /**
     * Spinner index from 0 to 4 that selects the branch in convert; it starts at 0 to match the
     * spinner's first entry.
     */
    private int pos = 0;

    /**
     * Nothing in this class assigns these note fields, so every note saved from this screen stores
     * these initial values alongside the result.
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

    /**
     * The order of these labels fixes the spinner positions used by the switch in onItemSelected
     * and by the pos branches in convert, so reordering them changes which conversion runs.
     */
    String[] units = {"Fraction to decimal", "Decimal to fraction", "Simplify fraction", "Percent to fraction", "Fraction to percent"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        SharedPreferences preferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        String theme = preferences.getString("theme_pref", "Default");
        // Only "White" selects the light layout; any other value, including the "Default" returned
        // for a missing key, uses the standard one.
        if (theme.equals("White")) {
            setContentView(R.layout.fractions_white);

        } else {
            setContentView(R.layout.fractions);
        }
        mDbHelper = new NotesDbAdapter(this);
        mDbHelper.open();
        third_text = (TextView) findViewById(R.id.upcoming);
        unit_text = (TextView) findViewById(R.id.TextView02);
        text3 = (TextView) findViewById(R.id.TextView05);
        text4 = (TextView) findViewById(R.id.TextView04);
        calculate = (Button) findViewById(R.id.button1);
        // These label texts replace whatever the shared layout holds for them.
        unit_text.setText("Accounts receivable");
        precision_text = (TextView) findViewById(R.id.TextView03);
        precision_text.setText("Value");
        text1 = (TextView) findViewById(R.id.TextView01);
        text2 = (TextView) findViewById(R.id.TextView06);
        text2.setText("Enter 1 known value:");
        text1.setText("Short-term investments");
        text3.setText("Current liabilities");
        trow4 = (TableRow) findViewById(R.id.TableRow03);
        trow3 = (TableRow) findViewById(R.id.TableRow12);
        trow2 = (TableRow) findViewById(R.id.TableRow02);
        trow5 = (TableRow) findViewById(R.id.TableRow16);
        trow4.setVisibility(View.GONE);
        trow5.setVisibility(View.GONE);
        spinner = (Spinner) findViewById(R.id.Spinner02);
        results = (TextView) findViewById(R.id.results);
        edit_days = (EditText) findViewById(R.id.EditText04);

        edit_weeks = (EditText) findViewById(R.id.EditText03);
        edit_months = (EditText) findViewById(R.id.EditText02);
        title = (TextView) findViewById(R.id.TitleBar);
        new_button = (TextView) findViewById(R.id.new_button);
        edit_years = (EditText) findViewById(R.id.EditText01);
        edit5 = (EditText) findViewById(R.id.EditText05);
        String fontstyle = preferences.getString("fontstyle", "Normal");
        String fontSize = preferences.getString("font_size", "16");
        // Any fontstyle other than "Normal" makes the labels and the result bold.
        if (!fontstyle.equals("Normal"))  // to check fontstyle
        {
            text1.setTypeface(null, Typeface.BOLD);
            text2.setTypeface(null, Typeface.BOLD);
            text3.setTypeface(null, Typeface.BOLD);
            text4.setTypeface(null, Typeface.BOLD);
            results.setTypeface(null, Typeface.BOLD);
            unit_text.setTypeface(null, Typeface.BOLD);
            precision_text.setTypeface(null, Typeface.BOLD);
        }
        // Every label first gets size 16; "Small" then lowers it to 14 and "Large" raises it to
        // 20, and any other value keeps 16.
        text1.setTextSize(16);
        text2.setTextSize(16);
        text3.setTextSize(16);
        text4.setTextSize(16);
        results.setTextSize(16);
        unit_text.setTextSize(16);
        precision_text.setTextSize(16);
        // The initial hint matches mode 0, the spinner's default selection.
        edit_days.setHint("I.e 8/10 or 1 3/4");
        if (!fontSize.equals("Default")) {
            if (fontSize.equals("Small")) {
                text1.setTextSize(14);
                text2.setTextSize(14);
                text3.setTextSize(14);
                text4.setTextSize(14);
                results.setTextSize(14);
                unit_text.setTextSize(14);
                precision_text.setTextSize(14);

            }
            if (fontSize.equals("Large")) {
                text1.setTextSize(20);
                text2.setTextSize(20);
                text3.setTextSize(20);
                text4.setTextSize(20);
                results.setTextSize(20);
                unit_text.setTextSize(20);
                precision_text.setTextSize(20);
            }

        }
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, units);
        adapter2
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter2);
        calculate.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                check(); //Grab text from EditText

            }
        });
        title.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        new_button.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // An empty result means nothing has been computed since the last mode change or
                // failure, so nothing is saved.
                if (!results.getText().toString().equals("")) {
                    // Seconds since the epoch, passed for both timestamp arguments of createNote.
                    long timestamp = System.currentTimeMillis() / 1000;
                    // The note's title is the current spinner label and its body is the result
                    // text.
                    mDbHelper.createNote(spinner.getSelectedItem().toString(),
                            results.getText().toString(), timestamp, timestamp, imageURI, location,
                            audioURI, videoURI, sketchURI, fileURI, lock, priority,
                            todo_link, tags, reminder, longitude, latitude, caption,
                            note_link, folder, ctitle);
                    Toast.makeText(Fractions2.this, "Noted", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(Fractions2.this, "No values inputted", Toast.LENGTH_SHORT).show();
                }

            }

        });
        tlayout = (TableLayout) findViewById(R.id.TableLayout05);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView,
                                       View selectedItemView, int position, long id) {
                // Clearing the input and result on every selection keeps a result from one mode
                // from being saved under another mode's label.
                pos = position;
                edit_days.setText("");
                results.setText("");
                switch (pos) {
                    case 0:
                        edit_days.setHint("I.e 8/10 or 1 3/4");
                        break;
                    case 1:
                        edit_days.setHint("I.e .5 or 1.25");
                        break;
                    case 2:
                        edit_days.setHint("I.e 90/100");
                        break;
                    case 3:
                        edit_days.setHint("I.e 25");
                        break;
                    case 4:
                        edit_days.setHint("I.e 8/10 or 1 3/4");
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mDbHelper is set in onCreate, so this guards only a destroy that happens before it was
        // assigned.
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }

    /**
     * Any NumberFormatException thrown by the parse calls in convert is caught here, and results
     * is cleared so that failed input cannot be saved as a note.
     */
    private void check() {
        // Only emptiness is checked here; text that does not parse is reported when convert() throws.
        if (!edit_days.getText().toString().equals("")) {
            try {
                convert();
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                results.setText("");
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden after any non-empty attempt, whether or not the conversion
            // succeeded.
            imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
        } else {
            Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Exactly one branch runs, chosen by pos. Each branch reads edit_days itself and, on success,
     * writes results and makes it visible.
     */
    private void convert() {

        //Fraction to decimal
        if (pos == 0) {
            final StringBuilder sb = new StringBuilder();
            String s = edit_days.getText().toString().trim();
            // The collapsed copy is used only for the space and slash tests; the split below still
            // runs on the trimmed original.
            String st = s.replaceAll("\\s+", " ");
            boolean space = st.contains(" ");
            boolean p = st.contains("/");
            //Split the string by spaces
            if (space && p) {
                // Mixed number: the first piece is the whole part and the last piece is the
                // fraction.
                String[] pieces = s.split(" ");

                String num = pieces[pieces.length - 1];
                if (p) {
                    // The pieces are divided from left to right: "3/4" gives 0.75, and "8/2/2"
                    // gives 2.0.
                    String[] pieces1 = num.split("/");
                    Double[] deci_pieces = new Double[pieces1.length];
                    for (int i = 0; i < pieces1.length; ++i) {
                        deci_pieces[i] = Double.parseDouble(pieces1[i]);
                        if (i == 0) {
                            cnum = deci_pieces[i];
                        } else {
                            cnum = cnum / deci_pieces[i];
                        }

                    }
                }
                double db = Double.parseDouble(pieces[0]);
                // A negative whole part subtracts the fraction, so "-1 1/2" gives -1 - 0.5 = -1.5,
                // while "1 3/4" gives 1.75.
                cnum = pieces[0].startsWith("-") ? db - cnum : db + cnum;
            } else if (!space) {
                // Without a space, a plain number such as "0.5" gives one piece, so cnum is just
                // that number.
                String[] pieces1 = s.split("/");
                Double[] deci_pieces = new Double[pieces1.length];
                for (int i = 0; i < pieces1.length; ++i) {
                    deci_pieces[i] = Double.parseDouble(pieces1[i]);
                    if (i == 0) {
                        cnum = deci_pieces[i];
                    } else {
                        cnum = cnum / deci_pieces[i];
                    }

                }
            } else {
                // This is reached for text with a space but no slash, such as "1 3".
                Toast.makeText(this, "Please use \"/\" to denote fractions e.g. 3/4", Toast.LENGTH_SHORT).show();
                results.setText("");
                return;
            }

            // Double.toString formats the value, so "3/4" shows as "0.75".
            results.setText(Double.toString(cnum));
            results.setVisibility(View.VISIBLE);

        }
        //Decimal to Fraction
        if (pos == 1) {
            String str1 = edit_days.getText().toString().trim();
            // Input without a point produces no result and no message, so results keeps whatever
            // it held before.
            boolean c1 = str1.contains(".");
            if (c1) {
                // The limit of -1 keeps a trailing empty piece, so "5." splits into "5" and "",
                // giving zero fraction digits and a denominator of 1.
                String[] str = str1.toString().split("\\.", -1);

                int n = str[0].length();
                int n1 = str[1].length();
                // The largest denominator tried is 10 to the power of the number of digits after
                // the point, at most 7 of them: "1.25" gives 100, and toFraction(1.25, 100)
                // returns "1 1/4".
                int denom = 1;
                for (int r = 0; r < n1 && r < 7; r++) {
                    denom = denom * 10;
                }

                // ".5" gives a denominator of 10, and toFraction(0.5, 10) returns " 1/2"; the
                // whole part 0 is omitted and the leading space is kept.
                Double db = Double.parseDouble(str1);

                String vulgar = toFraction(db, denom);
                results.setText(vulgar);
                results.setVisibility(View.VISIBLE);
            }
        }
        //Simplify Fraction
        if (pos == 2) {
            String x = edit_days.getText().toString().trim();
            String[] pieces = x.split("/");
            int HCF = 0;

            int[] mFraction = new int[pieces.length];
            for (int i = 0; i < pieces.length; ++i) {
                mFraction[i] = Integer.parseInt(pieces[i]);

            }
            // This rejects input with no slash, such as "5", and denominators of zero or below.
            if (mFraction.length < 2 || mFraction[1] <= 0) {
                Toast.makeText(this, "Please enter a fraction with a positive denominator e.g. 90/100", Toast.LENGTH_SHORT).show();
                results.setText("");
                return;
            }
            // For each divisor m of the numerator, the inner loop looks for an equal divisor of
            // the denominator, so HCF becomes the largest common divisor found so far. The output
            // block also sits inside this loop and rewrites results on every pass; the final pass,
            // at m equal to the numerator, uses the full greatest common divisor. For "90/100"
            // that is 10, which gives "9/10". A numerator below 1 skips the loop entirely.
            for (int m = 1; m < mFraction[0] || m == mFraction[0]; m++) {

                if (mFraction[0] % m == 0) {

                    for (int n = 1; n < mFraction[1] || n == mFraction[1]; n++) {

                        if (mFraction[1] % n == 0) {

                            if (m == n) {

                                // Since m equals n here, this is simply m.
                                HCF = Math.max(m, n);
                            }

                        }

                    }

                }

                int F1 = mFraction[0] / HCF;
                int F2 = mFraction[1] / HCF;
                StringBuilder sb = new StringBuilder();

                // The non-short-circuit & evaluates both sides; F2 is at least 1, so the modulo is
                // defined. For "8/4", HCF is 4, so the text is "2/1 is an improper fraction, and
                // can be reduced to 2".
                if (F1 >= F2 & F1 % F2 == 0) {
                    int fullNumber = F1 / F2;
                    sb.append(F1);
                    sb.append("/" + F2);
                    sb.append(" is an improper fraction, and can be reduced to " + fullNumber);
                    System.out.println(".");
                } else if (F1 > F2) {
                    int fullNumber = F1 / F2;
                    int numerator = F1 % F2;
                    sb.append(F1);
                    sb.append("/" + F2);
                    sb.append(" is an improper fraction, and its mixed fraction is " + fullNumber);
                    sb.append(" and " + numerator);
                    sb.append("/" + F2);
                    System.out.println(".");
                } else {
                    sb.append(Integer.toString(F1) + "/" + Integer.toString(F2));
                }
                results.setText(sb.toString());
                results.setVisibility(View.VISIBLE);


            }
        }
        //Percent to fraction
        if (pos == 3) {
            String x = edit_days.getText().toString().trim();
            boolean p = x.contains(".");

            String pieces;
            // A percent with a decimal point keeps two decimals, scaled by 100 over 10000: "12.25"
            // becomes 1225/10000, which reduces to 49/400. Without a point, "25" becomes 25/100,
            // which reduces to 1/4.
            if (p) {
                Double numbs = Double.parseDouble(x);
                // Rounding to the nearest hundredth of a percent: "33.333" gives 3333.3, which
                // becomes 3333/10000.
                int num = (int) Math.round(numbs * 100);
                pieces = Integer.toString(num) + "/10000";
            } else {
                int z = Integer.parseInt(x);
                pieces = Integer.toString(z) + "/100";
            }
            // The reduction below is the same as in mode 2. The denominator here is always 100 or
            // 10000, so no denominator check is needed.
            String[] pieces1 = pieces.split("/");
            int HCF = 0;

            int[] mFraction = new int[pieces1.length];
            for (int i = 0; i < pieces1.length; ++i) {
                mFraction[i] = Integer.parseInt(pieces1[i]);

            }
            // A percent of 0 or below skips this loop, so results is left unchanged.
            for (int m = 1; m < mFraction[0] || m == mFraction[0]; m++) {

                if (mFraction[0] % m == 0) {

                    for (int n = 1; n < mFraction[1] || n == mFraction[1]; n++) {

                        if (mFraction[1] % n == 0) {

                            if (m == n) {

                                HCF = Math.max(m, n);
                            }

                        }

                    }

                }

                int F1 = mFraction[0] / HCF;
                int F2 = mFraction[1] / HCF;
                StringBuilder sb = new StringBuilder();

                // "200" becomes 200/100 with HCF 100, which reduces to 2/1 and then to 2. "150"
                // becomes 150/100 with HCF 50, giving 3/2, or 1 and 1/2 as a mixed number.
                if (F1 >= F2 & F1 % F2 == 0) {
                    int fullNumber = F1 / F2;
                    sb.append(F1);
                    sb.append("/" + F2);
                    sb.append(" is an improper fraction, and can be reduced to " + fullNumber);
                    System.out.println(".");
                } else if (F1 > F2) {
                    int fullNumber = F1 / F2;
                    int numerator = F1 % F2;
                    sb.append(F1);
                    sb.append("/" + F2);
                    sb.append(" is an improper fraction, and its mixed fraction is " + fullNumber);
                    sb.append(" and " + numerator);
                    sb.append("/" + F2);
                    System.out.println(".");
                } else {
                    sb.append(Integer.toString(F1) + "/" + Integer.toString(F2));
                }
                results.setText(sb.toString());
                results.setVisibility(View.VISIBLE);
            }
        }

        //Fraction to percent
        if (pos == 4) {
            // As in mode 0, the input is trimmed before the space test.
            String str1 = edit_days.getText().toString().trim();
            // The parsing below matches mode 0; only the output is scaled to a percent.
            String st = str1.replaceAll("\\s+", " ");
            boolean space = st.contains(" ");
            boolean p = st.contains("/");
            //Split the string by spaces
            if (space && p) {
                String[] pieces = str1.split(" ");

                String num = pieces[pieces.length - 1];
                if (p) {
                    String[] pieces1 = num.split("/");
                    Double[] deci_pieces = new Double[pieces1.length];
                    for (int i = 0; i < pieces1.length; ++i) {
                        deci_pieces[i] = Double.parseDouble(pieces1[i]);
                        if (i == 0) {
                            cnum = deci_pieces[i];
                        } else {
                            cnum = cnum / deci_pieces[i];
                        }

                    }
                }
                double db = Double.parseDouble(pieces[0]);
                cnum = pieces[0].startsWith("-") ? db - cnum : db + cnum;
            } else if (!space) {
                String[] pieces1 = str1.split("/");
                Double[] deci_pieces = new Double[pieces1.length];
                for (int i = 0; i < pieces1.length; ++i) {
                    deci_pieces[i] = Double.parseDouble(pieces1[i]);
                    if (i == 0) {
                        cnum = deci_pieces[i];
                    } else {
                        cnum = cnum / deci_pieces[i];
                    }

                }
            } else {
                Toast.makeText(this, "Please use \"/\" to denote fractions e.g. 3/4", Toast.LENGTH_SHORT).show();
                results.setText("");
                return;
            }

            // "3/4" gives 0.75 * 100, which is shown as "75.0%".
            results.setText(Double.toString(cnum * 100) + "%");
            results.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Writes the sign, then the whole part, then searches denominators from 2 up to accuracy for
     * the one whose rounded numerator lies closest to the fractional part. The strict < comparison
     * keeps the smallest denominator on ties: for 0.25 with accuracy 100, denominator 4 is exact,
     * so 8 and 12 never replace it. An input of exactly 0 returns an empty string.
     */
    public static String toFraction(double value, int accuracy) {
        final StringBuilder sb = new StringBuilder();
        if (value < 0) {
            sb.append('-');
            value = -value;
        }
        // The sign has already been removed, so the cast truncates a non-negative value down to
        // its whole part.
        final long whole = (long) value;
        if (whole != 0) {
            sb.append(whole);
        }
        value -= whole;
        double error = Math.abs(value);
        // The starting candidate is denominator 1 with numerator 0, whose error is the fractional
        // part itself.
        int bestDenominator = 1;
        for (int i = 2; i <= accuracy; i++) {
            final double error2 = Math.abs(value - Math.round(i * value) / (double) i);
            if (error2 < error) {
                error = error2;
                bestDenominator = i;
            }
        }
        if (bestDenominator > 1) {
            // The space is added even when no whole part was written, which produces text such as
            // " 1/2".
            sb.append(' ').append(Math.round(bestDenominator * value)).append('/').append(bestDenominator);
        }
        return sb.toString();
    }
}
