/*
 * Shows two editable text boxes and highlights, position by position, the characters where they
 * differ. onCreate picks a layout and styles both boxes from the PrefFile shared preferences, then
 * wires two clickable views. One view runs the comparison. The other reaches importOptions,
 * through a storage permission check on API 23 and above, and importOptions lets the user load a
 * file into either box. Text loaded there, or in onActivityResult for request codes 1 and 2,
 * replaces a box's contents, and each comparison reads the boxes' current text.
 */
package com.quabera.app.enotesclassiclite;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class TextCompare extends Activity {

    /**
     * The two texts being compared. Import choice 0 or request code 1 fills first_compare; choice
     * 1 or request code 2 fills second_compare.
     */
    private EditText first_compare;
    private EditText second_compare;
    /**
     * Tapping compare starts the import flow; tapping done runs the comparison.
     */
    private TextView compare;
	private TextView done;

	/**
	 * The keys theme_pref, fontstyle, font_size and align_pref are read from this file, each with
	 * a fallback when absent.
	 */
	private String PREF_FILE_NAME = "PrefFile";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		
		SharedPreferences preferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		
		//Sets app theme
		
		final String themePref = preferences.getString("theme_pref", "Default");
		// The layout must be set before the findViewById calls below, so both layouts have to
		// supply the note, compare, TitleBar and new_button ids, or those lookups return null.
		if (themePref.equals("White")) {
		setContentView(R.layout.text_compare_white);
	}
	else {
		setContentView(R.layout.text_compare);
	}
		
		first_compare = (EditText)findViewById(R.id.note);
		second_compare = (EditText)findViewById(R.id.compare);
		compare= (TextView) findViewById(R.id.TitleBar);
		done = (TextView) findViewById(R.id.new_button);
		first_compare.setVerticalScrollBarEnabled(false);
		first_compare.setVerticalFadingEdgeEnabled(false);
		first_compare.setHorizontalFadingEdgeEnabled(false);
		first_compare.setHorizontalScrollBarEnabled(false);
		// This color is set again at the end of onCreate according to the theme, so it only holds
		// until then.
		first_compare.setTextColor(0xff261f0c);
		second_compare.setVerticalScrollBarEnabled(false);
		second_compare.setVerticalFadingEdgeEnabled(false);
		second_compare.setHorizontalFadingEdgeEnabled(false);
		second_compare.setHorizontalScrollBarEnabled(false);
		second_compare.setTextColor(0xff261f0c);
		first_compare.setTextSize(16);
		second_compare.setTextSize(16);
		
		//Sets font style
		
		String fontstyle = preferences.getString("fontstyle", "Normal");
		// Any stored value other than Normal makes both boxes bold.
		if (!fontstyle.equals("Normal")) {
			first_compare.setTypeface(null, Typeface.BOLD);
			second_compare.setTypeface(null, Typeface.BOLD);
		}

		
		//Sets padding for low density displays
		WindowManager w = getWindowManager();
		Display d = w.getDefaultDisplay();
		// Only a display exactly 240 pixels wide gets the extra left and top padding.
		if (d.getWidth() == 240) {
			first_compare.setPadding(37, 30, 0, 0);
			second_compare.setPadding(37, 30, 0, 0);
		}

		//Sets font size - custom setting
		String fontSize = preferences.getString("font_size", "16");
		// The stored fallback is "16", which matches neither Small nor Large, so, like Default, it
		// keeps the size 16 set above.
		if (fontSize.equals("Default")) {
		}
		else {
			if (fontSize.equals("Small")) {
				first_compare.setTextSize(15);
				second_compare.setTextSize(15);
			}
			if (fontSize.equals("Large")) {
				first_compare.setTextSize(18);
				second_compare.setTextSize(18);
			}
		}
		
		//Sets align

		String align_pref = preferences.getString("align_pref", "Left");
		// These are android.view.Gravity masks: 0x35 is TOP|RIGHT, 0x31 is TOP|CENTER_HORIZONTAL
		// and 0x33 is TOP|LEFT. Any value other than Right or Center, including the Left fallback,
		// gets left alignment.
		if (align_pref.equals("Right")) {
			first_compare.setGravity(0x35);
			second_compare.setGravity(0x35);
		}
		else {
			if (align_pref.equals("Center")) {
				first_compare.setGravity(0x31);
				second_compare.setGravity(0x31);
			}
			else {
				first_compare.setGravity(0x33);
				second_compare.setGravity(0x33);
			}
		}

		if (themePref.equals("White")) {
				first_compare.setTextColor(0xff627383);
				second_compare.setTextColor(0xff627383);
			
		}
		else {
			second_compare.setTextColor(0xff261f0c);
			first_compare.setTextColor(0xff261f0c);
		}
		
		
		compare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Runtime permission requests exist from API 23 (M); on older versions the chooser
				// opens directly.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					requestAppPermissions();
				} else {
					importOptions();
				}
			}
		});
		
		done.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Converting to String drops highlight spans left by an earlier comparison, so
				// each click starts from plain text in both boxes.
				final String first = first_compare.getText().toString();
				final String second = second_compare.getText().toString();
				final int first_size = first.length();
				final int second_size = second.length();
				final Spannable first_text = new SpannableString(first);
				final Spannable second_text = new SpannableString(second);
				// If either box is empty, the click ends with a toast and no highlighting.
				if (first.equals("") || second.equals("")) {
					Toast.makeText(TextCompare.this, "Requires two strings of text", Toast.LENGTH_SHORT).show();
				}
				else {
				// Characters are compared only at equal indexes, with no alignment. For "cat" and
				// "cart", index 2 (t against r) is marked in both boxes and the extra t at index 3
				// of the longer text is marked too. "abc" against "xabc" marks all of abc because
				// every later character is shifted.
				if (first_size > second_size) {
					// Indexes below second_size are compared pairwise. From second_size on, each
					// iteration adds a span reaching to the end of the text, so the whole tail is
					// marked.
					for (int x = 0; x < first_size; x = x + 1) {
						if (x < second_size) {
						char i = first.charAt(x);
							char j = second.charAt(x);
							if (i!=j) {
							first_text.setSpan(new BackgroundColorSpan(Color.GREEN), x, x + 1, 0);
							}
						}
						else {
						first_text.setSpan(new BackgroundColorSpan(Color.GREEN), x, first_size, 0);
						}
					}
					// The shorter text only needs the pairwise part, and index y always lies
					// inside first because first is the longer text.
					for (int y = 0; y < second_size; y = y + 1) {
						char i = second.charAt(y);
						char j = first.charAt(y);
						if (i!=j) {
						second_text.setSpan(new BackgroundColorSpan(Color.GREEN), y, y + 1, 0);
						}
					}
					second_compare.setText(second_text);
					first_compare.setText(first_text);
				}
				else {
					// Mirrors the branch above with the roles of the two texts swapped.
					if (second_size > first_size) {
						for (int y = 0; y < second_size; y = y + 1) {
							if (y < first_size) {
						char i = second.charAt(y);
						char j = first.charAt(y);
							
						if (i!=j) {
						second_text.setSpan(new BackgroundColorSpan(Color.GREEN), y, y + 1, 0);
						}
							}
							else {
								second_text.setSpan(new BackgroundColorSpan(Color.GREEN), y, second_size, 0);
							}
						}	
						for (int i = 0; i < first_size; i = i + 1) {
							char x = first.charAt(i);
								char y = second.charAt(i);
								if (x!= y) {
								first_text.setSpan(new BackgroundColorSpan(Color.GREEN), i, i + 1, 0);
								}
							}
							first_compare.setText(first_text);
							second_compare.setText(second_text);
					}
						
					else {
						// Equal lengths: both loops cover the same indexes, so each difference is
						// marked at the same place in both boxes.
						for (int i = 0; i < second_size; i = i + 1) {
							char x = second.charAt(i);
							char y = first.charAt(i);
							if (x!= y) {
							second_text.setSpan(new BackgroundColorSpan(Color.GREEN), i, i + 1, 0);
							}
						}
						
						for (int i = 0; i < first_size; i = i + 1) {
							char x = first.charAt(i);
							char y = second.charAt(i);
							if (x!= y) {
							first_text.setSpan(new BackgroundColorSpan(Color.GREEN), i, i + 1, 0);
							}
						}
						// Identical texts get no spans and come back unmarked.
						first_compare.setText(first_text);
						second_compare.setText(second_text);
						
					}
					
		            
				}
				}
			}
		});
	}
	
	
	/**
	 * Shows a two-item single-choice dialog. Picking an item opens a FileDialog on the DIR folder
	 * of external storage and closes the chooser. The file the user then selects is read line by
	 * line into the first or second box.
	 */
	public void importOptions(){
		final CharSequence[] items = {"Import file 1", "Import file 2"};
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 means no item starts checked, so the first tap calls onClick with 0 or 1.
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		    	if (item == 0) {
		    		File mPath = new File(Environment.getExternalStorageDirectory() + "//DIR//");
		            FileDialog fileDialog = new FileDialog(TextCompare.this, mPath);
		            fileDialog.addFileListener(new FileDialog.FileSelectedListener() {
		                public void fileSelected(File file) {
		                	String imported_file = file.toString();
		                	final StringBuilder text = new StringBuilder();
		                	try {
		                	    // Each line is re-ended with '\n' whatever its original
		                	    // terminator. The box text therefore ends with a newline whenever
		                	    // the file has at least one line, and an empty file gives an empty
		                	    // box.
		                	    BufferedReader in = new BufferedReader(new FileReader(imported_file));
		                	    String line;
		                	    while ((line = in.readLine()) != null) {
		                	        text.append(line);
		                	        text.append('\n');
		                	    }
		                	    in.close();
		                	    String imported;
		                	    imported = text.toString();
		                	    // This replaces the whole first box; a failed read never reaches
		                	    // this line and only shows the error toast.
		                	    first_compare.setText(imported);
		    					Toast.makeText(TextCompare.this, "File successfully imported", Toast.LENGTH_SHORT).show();
		                	    
		                	} catch (IOException e) {
		                Toast.makeText(TextCompare.this, "Import error", Toast.LENGTH_SHORT).show();
		                	}
		                }
		    });
	    	fileDialog.showDialog();
	    	// Closes the choice dialog right after the file dialog is shown.
	    	dialog.cancel();
			}
			// Same flow as item 0, but the text goes into second_compare.
			if (item == 1) {
				File mPath = new File(Environment.getExternalStorageDirectory() + "//DIR//");
		        FileDialog fileDialog = new FileDialog(TextCompare.this, mPath);
				fileDialog.addFileListener(new FileDialog.FileSelectedListener() {
				    public void fileSelected(File file) {
				    	String imported_file = file.toString();
				    	final StringBuilder text = new StringBuilder();
				    	try {
				    	    BufferedReader in = new BufferedReader(new FileReader(imported_file));
				    	    String line;
				    	    while ((line = in.readLine()) != null) {
				    	        text.append(line);
				    	        text.append('\n');
				    	    }
				    	    in.close();
				    	    String imported;
				    	    imported = text.toString();
				    	    second_compare.setText(imported);
							Toast.makeText(TextCompare.this, "File successfully imported", Toast.LENGTH_SHORT).show();
				    	} catch (IOException e) {
				    	    Toast.makeText(TextCompare.this, "Import error", Toast.LENGTH_SHORT).show();
				    	}
				    }
				});
		        fileDialog.showDialog();
		        dialog.cancel();
			
				
			}
		    }
		});

		AlertDialog alert = builder.create();

		alert.show();
	}
	
	/**
	 * Handles request codes 1 and 2 like the FileDialog path: the returned Uri's path is opened as
	 * a local file and its lines, each ending in '\n', replace the first or second box. Other
	 * codes, and results that are not RESULT_OK, are ignored.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			Uri uri = intent.getData();
// getPath gives only the path part of the Uri; if FileReader cannot open that path, the
// IOException branch shows the error toast.
String imported_file = uri.getPath();
	final StringBuilder text = new StringBuilder();
	try {
	    BufferedReader in = new BufferedReader(new FileReader(imported_file));
	    String line;
	    while ((line = in.readLine()) != null) {
	        text.append(line);
	        text.append('\n');
	    }
	    in.close();
	    String imported;
	    imported = text.toString();
	    first_compare.setText(imported);
		Toast.makeText(this, "File successfully imported", Toast.LENGTH_SHORT).show();
	} catch (IOException e) {
	    Toast.makeText(this, "Import error", Toast.LENGTH_SHORT).show();
	}
		}
		if (requestCode == 2 && resultCode == RESULT_OK) {
			Uri uri = intent.getData();
			String imported_file = uri.getPath();
			final StringBuilder text = new StringBuilder();
			try {
			    BufferedReader in = new BufferedReader(new FileReader(imported_file));
			    String line;
			    while ((line = in.readLine()) != null) {
			        text.append(line);
			        text.append('\n');
			    }
			    in.close();
			    String imported;
			    imported = text.toString();
			    second_compare.setText(imported);
				Toast.makeText(this, "File successfully imported", Toast.LENGTH_SHORT).show();
			} catch (IOException e) {
			    Toast.makeText(this, "Import error", Toast.LENGTH_SHORT).show();
			}
		}
	}

	// Request code for the storage permission request, checked in
	// onRequestPermissionsResult.
	private int REQUEST_WRITE_STORAGE_REQUEST_CODE;

	/**
	 * Opens the chooser at once when both storage permissions are held. Otherwise it asks for both
	 * together, and the answer arrives in onRequestPermissionsResult.
	 */
	private void requestAppPermissions() {
		// check if read write permission is already available
		// if permission is not granted then request permission.
		if (hasReadPermissions() && hasWritePermissions()) {
			importOptions();
		} else {
			ActivityCompat.requestPermissions(this, new String[]{
							Manifest.permission.READ_EXTERNAL_STORAGE,
							Manifest.permission.WRITE_EXTERNAL_STORAGE},
					REQUEST_WRITE_STORAGE_REQUEST_CODE);
		}

	}

	private boolean hasReadPermissions() {
		return (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
	}

	private boolean hasWritePermissions() {
		return (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Both permissions are rechecked instead of reading grantResults, so the chooser opens
		// only when read and write are both held after the prompt. A partial grant shows
		// Permission denied.
		if (requestCode == REQUEST_WRITE_STORAGE_REQUEST_CODE) {
			if (hasReadPermissions() && hasWritePermissions()) {
				importOptions();
			} else {
				Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
