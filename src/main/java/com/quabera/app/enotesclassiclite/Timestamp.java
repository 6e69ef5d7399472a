/*
 * Lets the user build a date-format pattern piece by piece, preview it on the current time, store
 * it, and later copy the current time formatted by a stored pattern. The save button appends the
 * chosen token and separator to my_date, setDate joins the pieces into a SimpleDateFormat pattern
 * for the preview, and the revert menu item drops the last piece. Saving writes the joined pattern
 * with the current time in seconds to TimestampsDB, and fillData reloads the list newest first. A
 * row tap stores its id in list_id for the delete or copy dialog.
 */
package com.quabera.app.enotesclassiclite;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class Timestamp extends ListActivity {

    private Spinner date_spinner;
    private Spinner sep_spinner;
    private String PREF_FILE_NAME = "PrefFile";
    /**
     * Positions last reported by date_spinner and sep_spinner; both start at 0 and are used
     * directly as indexes into dates and seps.
     */
    private int pos;
    private int pos1;
    private ArrayList<String> dates = new ArrayList<String>();
    private ArrayList<String> seps = new ArrayList<String>();
    /**
     * Pieces of the pattern being built, each a token followed by its separator, in the order
     * added; saving leaves it intact, so the next pattern continues from it.
     */
    private ArrayList<String> my_date = new ArrayList<String>();
    /**
     * Row id of the last tapped list item, read by both the delete and the copy action.
     */
    private long list_id;
    private TextView preview;
    private TextView preview1;
    private TextView preview2;
    private ListView lv;

    private TimestampsDB mDbHelper3;

    private TextView title, new_button;
    private Button save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * Implement shared prefs
         */

        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);

        String theme_pref = settings.getString("theme_pref", "Default");
        if (theme_pref.equals("White")) {

            setContentView(R.layout.timestamp_white);

        } else {

            setContentView(R.layout.timestamp);

        }
        // The database must be open before fillData queries it.
        mDbHelper3 = new TimestampsDB(this);

        mDbHelper3.open();
        fillData();

        lv = getListView();

        title = (TextView) findViewById(R.id.TitleBar);
        new_button = (TextView) findViewById(R.id.new_button);

        registerForContextMenu(lv);

        lv.setDividerHeight(1);

        save = (Button) findViewById(R.id.button);
        // preview and preview2 look up the same id, so the font settings applied to preview2 also
        // shape the preview text.
        preview = (TextView) findViewById(R.id.TextView02);
        date_spinner = (Spinner) findViewById(R.id.date_spinner);
        sep_spinner = (Spinner) findViewById(R.id.Spinner01);
        preview1 = (TextView) findViewById(R.id.TextView01);
        preview2 = (TextView) findViewById(R.id.TextView02);

        String fontstyle = settings.getString("fontstyle", "Normal");
        String fontSize = settings.getString("font_size", "16");

        // Any style other than "Normal" bolds both preview views.
        if (!fontstyle.equals("Normal")) {

            preview1.setTypeface(null, Typeface.BOLD);
            preview2.setTypeface(null, Typeface.BOLD);

        }

        // Base size is 16; "Small" gives 14 and "Large" 20, and any other stored value, including
        // the "16" fallback, keeps 16.
        preview1.setTextSize(16);
        preview2.setTextSize(16);

        if (!fontSize.equals("Default")) {
            if (fontSize.equals("Small")) {

                preview1.setTextSize(14);
                preview2.setTextSize(14);
            }
            if (fontSize.equals("Large")) {

                preview1.setTextSize(20);
                preview2.setTextSize(20);
            }
        }

        // Separators are non-letter characters, which SimpleDateFormat copies literally into its
        // output.
        seps.add("-");
        seps.add("/");
        seps.add(".");
        seps.add(":");
        seps.add(",");
        seps.add(" ");

        // SimpleDateFormat field tokens, from year and month through weekday, hours, minutes,
        // seconds and AM/PM to time zone; their order must match date_spinner's entries, because
        // its position picks from this list.
        dates.add("yyyy");
        dates.add("yy");
        dates.add("MMM");
        dates.add("MM");
        dates.add("dd");
        dates.add("EEE");
        dates.add("HH");
        dates.add("hh");
        dates.add("mm");
        dates.add("ss");
        dates.add("a");
        dates.add("zzzz");
        dates.add("z");

        // Only the position is kept; the token itself is looked up when the save button is
        // pressed.
        date_spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                pos = position;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        sep_spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                pos1 = position;


            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        new_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same empty check as the save menu item: with no pieces there is nothing to
                // store, so a message shows instead of the dialog.
                if (my_date.size() == 0) {

                    Toast.makeText(Timestamp.this, getString(R.string.empty), Toast.LENGTH_SHORT).show();
                } else {
                    newTimestamp();
                }


            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: choosing "yyyy" with "-", then "MM" with "-", then "dd" with " " builds
                // "yyyy-MM-dd ", so the pattern always ends with the last separator chosen.
                my_date.add(dates.get(pos) + seps.get(pos1));

                // Refreshes the preview after every added piece.
                setDate();
            }
        });

        lv.setOnItemClickListener(new OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // id is the row's _id from the cursor, which the delete and copy actions use
                    // to find the record.
                    list_id = id;

                    listOptions();

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing here pairs with the open in onCreate.
        if (mDbHelper3 != null) {
            mDbHelper3.close();
        }
    }

        /**
         *	Show options for the selected list item
         */

    public void listOptions() {

        // Index 0 deletes and index 1 copies; the switch below depends on this order.
        final CharSequence[] items = {getString(R.string.del), getString(R.string.copy_time)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.choose);
        // -1 leaves no item checked, so the first tap acts at once, and the dialog is dismissed
        // after either action.
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                StringBuilder sb = new StringBuilder();

                switch (item) {

                    case 0:

                        confirmDelete();
                        break;

                    case 1:

                        // Reads the tapped row's stored pattern; fetchTimestamp has already moved
                        // the cursor to its first row.
                        Cursor cursor = mDbHelper3.fetchTimestamp(list_id);

                        String title1 = cursor.getString(cursor.getColumnIndexOrThrow(TimestampsDB.KEY_TITLE));
                        cursor.close();
                        // Milliseconds here, unlike the stored seconds, as the Date constructor
                        // expects.
                        long created1 = System.currentTimeMillis();

                        // Formats the moment of copying rather than the row's creation time, so
                        // each copy gives a fresh timestamp.
                        SimpleDateFormat sdf1 = new SimpleDateFormat(title1);
                        String date1 = sdf1.format(new Date(created1));


                        ClipboardManager clipboard = (ClipboardManager)
                                getSystemService(Context.CLIPBOARD_SERVICE);
                        // Puts the formatted text on the system clipboard as plain text labelled
                        // "Timestamp".
                        ClipData clip = ClipData.newPlainText("Timestamp", date1);
                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(Timestamp.this, getString(R.string.copied), Toast.LENGTH_SHORT).show();

                        break;

                }

                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void confirmDelete() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle(R.string.delete_ts);

        alert.setPositiveButton(R.string.yes_delete, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                // Only the positive button touches the database; fillData then re-queries so the
                // list drops the row.
                mDbHelper3.deleteTimestamp(list_id);
                fillData();
                dialog.cancel();

            }
        });

        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
                dialog.cancel();
            }
        });

        alert.show();
    }

    /**
     * Preview the current time with the format built so far
     */

    private void setDate() {

        // Joins the pieces in order into one pattern and formats the current time with it.
        StringBuilder sb = new StringBuilder();

        for (String s : my_date) {
            sb.append(s);
        }

        SimpleDateFormat sdf1 = new SimpleDateFormat(sb.toString());
        long created1 = System.currentTimeMillis();

        String date1 = sdf1.format(new Date(created1));

        preview.setText(date1);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.timestamp, menu);

        return true;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_revert:

                // Revert on an empty list does nothing; otherwise it drops the newest piece and
                // previews the shorter pattern.
                if (my_date.size() != 0) {

                    my_date.remove(my_date.size() - 1);
                    setDate();
                }
                return true;

            case R.id.action_save:

                if (my_date.size() == 0) {

                    Toast.makeText(Timestamp.this, getString(R.string.empty), Toast.LENGTH_SHORT).show();
                } else {

                    newTimestamp();

                }
                return true;


        }
        // Other items fall through to the default handling.
        return super.onMenuItemSelected(featureId, item);


    }

    private void newTimestamp() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle(R.string.new_ts);

        alert.setPositiveButton(R.string.yes_save, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                StringBuilder sb = new StringBuilder();

                // The stored pattern is the pieces joined in order; my_date itself is left
                // unchanged.
                for (String s : my_date) {
                    sb.append(s);
                }

                // created is stored in whole seconds; the list adapter multiplies by 1000 to
                // rebuild a Date.
                long now = System.currentTimeMillis() / 1000;

                mDbHelper3.createTimestamp(sb.toString(), now);
                fillData();

            }
        });

        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
                dialog.cancel();
            }
        });

        alert.show();


    }

    /**
     *	Fetch data
     */

    private void fillData() {
        // Get all of the timestamps from the database and create the item list
        Cursor notesCursor = mDbHelper3.fetchTimestamps(1);
        // Lets the activity manage the cursor's lifecycle together with its own.
        startManagingCursor(notesCursor);

        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);

        String theme_pref = settings.getString("theme_pref", "Default");
        // Both branches map the title column into TextView012 and differ only in the row layout
        // chosen by the theme.
        if (theme_pref.equals("White")) {

            String[] from = new String[]{TimestampsDB.KEY_TITLE};
            int[] to = new int[]{R.id.TextView012};

            // Each call builds a new adapter over a fresh cursor, which is how saves and deletes
            // become visible.
            TimestampSimpleCursorAdapter notes =
                    new TimestampSimpleCursorAdapter(this, R.layout.ts_item_white, notesCursor, from, to);
            setListAdapter(notes);


        } else {

            String[] from = new String[]{TimestampsDB.KEY_TITLE};
            int[] to = new int[]{R.id.TextView012};

            // Now create a simple cursor adapter and set it to display
            TimestampSimpleCursorAdapter notes =
                    new TimestampSimpleCursorAdapter(this, R.layout.ts_item, notesCursor, from, to);
            setListAdapter(notes);

        }
    }

    /**
     * List adapter that shows each saved format applied to its creation time
     */

    private class TimestampSimpleCursorAdapter extends SimpleCursorAdapter {

        public TimestampSimpleCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
            super(context, layout, c, from, to);

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The parent getView moves the cursor to this position and binds the title column, so
            // getCursor() below already points at this row's record.
            View v = super.getView(position, convertView, parent);

            TextView sDate = (TextView) v.findViewById(R.id.upcoming);
            TextView dayofmonth = (TextView) v.findViewById(R.id.textDayOfWeek);
            final TextView privacy = (TextView) v.findViewById(R.id.locked);
            TextView dayname = (TextView) v.findViewById(R.id.textDay);
            TextView type = (TextView) v.findViewById(R.id.TextView01);
            TextView types = (TextView) v.findViewById(R.id.TextView012);
            TextView photo = (TextView) v.findViewById(R.id.history);
            LinearLayout layout = (LinearLayout) v.findViewById(R.id.priority_layout);

            Cursor c = getCursor();

            final long id = c.getLong(c.getColumnIndex(TimestampsDB.KEY_ROWID));
            TextView remview = (TextView) v.findViewById(R.id.reminder);

            String data = c.getString(c.getColumnIndex(TimestampsDB.KEY_TITLE));
            long created = c.getLong(c.getColumnIndex(TimestampsDB.KEY_CREATED));

            // Photo, lock and reminder indicators are hidden, since a timestamp row has none of
            // them.
            photo.setVisibility(View.GONE);
            privacy.setVisibility(View.GONE);
            remview.setVisibility(View.GONE);

            // The raw pattern text goes into TextView01.
            type.setText(data);

            // created is in seconds, so multiplying by 1000 gives the milliseconds Date expects;
            // the product is a long.
            java.util.Date d = new java.util.Date(created * 1000);

            java.util.Date e = new java.util.Date(created * 1000);

            Calendar c2 = Calendar.getInstance();
            int Year = c2.get(Calendar.YEAR);
            int Month = c2.get(Calendar.MONTH);
            int Day = c2.get(Calendar.DAY_OF_MONTH);
            int Hour = c2.get(Calendar.HOUR_OF_DAY);
            int Minute = c2.get(Calendar.MINUTE);

            Calendar yourDate = new GregorianCalendar(Year, Month, Day);

            // This locale text is replaced further down by the pattern's own output.
            sDate.setText(d.toLocaleString());

            Calendar cal = Calendar.getInstance();
            cal.setTime(e);


            int dow = cal.get(Calendar.DAY_OF_WEEK);
            int dom = cal.get(Calendar.DAY_OF_MONTH);
            int moy = cal.get(Calendar.MONTH);

            // Day of month of the creation time, read in the device's default time zone.
            dayofmonth.setText(Integer.toString(dom));

            PrettyDate pd = new PrettyDate(d);

            // Calendar months run from 0 to 11, so 0 maps to JAN and 11 to DEC.
            switch (moy) {
                case 0:
                    dayname.setText("JAN");
                    break;
                case 1:
                    dayname.setText("FEB");
                    break;
                case 2:
                    dayname.setText("MAR");
                    break;
                case 3:
                    dayname.setText("APR");
                    break;
                case 4:
                    dayname.setText("MAY");
                    break;
                case 5:
                    dayname.setText("JUN");
                    break;
                case 6:
                    dayname.setText("JUL");
                    break;
                case 7:
                    dayname.setText("AUG");
                    break;
                case 8:
                    dayname.setText("SEP");
                    break;
                case 9:
                    dayname.setText("OCT");
                    break;
                case 10:
                    dayname.setText("NOV");
                    break;
                case 11:
                    dayname.setText("DEC");
                    break;
            }

            // Shows the row's creation time in its own pattern, giving a sample of what copying
            // produces, but for the saved moment.
            SimpleDateFormat sdf = new SimpleDateFormat(data);
            String date = sdf.format(new Date(created * 1000));

            sDate.setText(date);

            // Preferences are read again for every row view that is built.
            SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);

            String fontstyle = settings.getString("fontstyle", "Normal");
            String fontSize = settings.getString("font_size", "16");

            if (!fontstyle.equals("Normal")) {

                types.setTypeface(null, Typeface.BOLD);
                sDate.setTypeface(null, Typeface.BOLD);

            }

            // Base sizes are 16 for the pattern and 14 for the date; "Small" lowers both by two
            // and "Large" raises both by two.
            types.setTextSize(16);
            sDate.setTextSize(14);

            if (!fontSize.equals("Default")) {
                if (fontSize.equals("Small")) {

                    types.setTextSize(14);
                    sDate.setTextSize(12);
                }
                if (fontSize.equals("Large")) {

                    types.setTextSize(18);
                    sDate.setTextSize(16);
                }
            }

            return (v);

        }
        
    }


}
