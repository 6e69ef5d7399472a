package com.quabera.app.enotesclassiclite;

import android.app.ListActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.util.Date;

/**
 * The start screen: the notes of one folder. The folder comes from the "myFolder" extra; the
 * launcher and the reminder notification start it with no extras, which shows "Default".
 */
public class Notepadv3 extends ListActivity {

	private NotesDbAdapter mDbHelper;
	private TextView title_bar, mNew;
	private String PREF_FILE_NAME = "PrefFile";
	private String folder = "Default";
	private Integer sort_pref = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, 0);
		String theme_pref = mPrefs.getString("theme_pref", "Default");
		if (theme_pref.equals("White")) { setContentView(R.layout.notes_list_white);}
		else {setContentView(R.layout.notes_list);}

		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.getString("myFolder") != null) folder = extras.getString("myFolder");

		mDbHelper = new NotesDbAdapter(this);
		mDbHelper.open();
		title_bar = (TextView) findViewById(R.id.TitleBar);
		mNew = (TextView) findViewById(R.id.new_button);
	}

	@Override
	protected void onResume() {
		super.onResume();
		fillData(sort_pref);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mDbHelper.close();
	}

	private void fillData(int sort) {
		Cursor notesCursor = mDbHelper.fetchAllNotes(sort, folder);
		startManagingCursor(notesCursor);
		int row = getSharedPreferences(PREF_FILE_NAME, 0).getString("theme_pref", "Default").equals("White")
				? R.layout.notes_row_white : R.layout.notes_row;
		setListAdapter(new NoteSimpleCursorAdapter(this, row, notesCursor,
				new String[] {"title", "modified"}, new int[] {R.id.text1, R.id.text2}));
		title_bar.setText(folder + " (" + notesCursor.getCount() + ")");
	}

	/**
	 * Styles each row from the preferences as RecycleBin's rows are: custom title, priority
	 * colour, pretty or local date, font size and style, and a list's status when asked for.
	 */
	private class NoteSimpleCursorAdapter extends SimpleCursorAdapter {
		public NoteSimpleCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
			super(context, layout, c, from, to);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = super.getView(position, convertView, parent);
			Cursor c = getCursor();
			SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, 0);
			long time = settings.getBoolean("date_display", true)
					? c.getLong(c.getColumnIndex("modified")) : c.getLong(c.getColumnIndex("created"));
			Date d = new Date(time * 1000);
			int priority1 = c.getInt(c.getColumnIndex("priority"));
			String custom_title = c.getString(c.getColumnIndex("ctitle"));
			String todoType = c.getString(c.getColumnIndex("lock"));
			String todoStatus = c.getString(c.getColumnIndex("image"));
			TextView title = (TextView) v.findViewById(R.id.text1);
			TextView modified = (TextView) v.findViewById(R.id.text2);
			TextView priority_level = (TextView) v.findViewById(R.id.priority);

			if (priority1 == 3) priority_level.setBackgroundColor(0xFFDE5652);
			else if (priority1 == 2) priority_level.setBackgroundColor(0xFFFF9F58);
			else if (priority1 == 1) priority_level.setBackgroundColor(0xFFFFFC90);
			else priority_level.setBackgroundColor(0x000000FF);

			if (!custom_title.equals("Default")) title.setText(custom_title);
			if (settings.getBoolean("date_style", false)) modified.setText(d.toLocaleString());
			else modified.setText(new PrettyDate(d).toString());

			String fontSize = settings.getString("font_size", "16");
			if (fontSize.equals("Small")) { title.setTextSize(14); modified.setTextSize(12); }
			else if (fontSize.equals("Large")) { title.setTextSize(18); modified.setTextSize(16); }
			else { title.setTextSize(16); modified.setTextSize(14); }
			int style = settings.getString("fontstyle", "Normal").equals("Normal")
					? android.graphics.Typeface.NORMAL : android.graphics.Typeface.BOLD;
			title.setTypeface(null, style);
			modified.setTypeface(null, style);

			if (settings.getBoolean("auto_update_preference", false) && !todoType.startsWith("Default")
					&& !todoType.equals("1") && !todoStatus.equals("Default")) title.append(todoStatus);
			return v;
		}
	}
}
