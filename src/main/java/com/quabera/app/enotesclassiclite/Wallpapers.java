/*
 * Lets the user browse top colors, palettes and patterns from a remote XML API and turn a chosen
 * entry into a note, a shared image or the device wallpaper. Each page is fetched and parsed by
 * colorTask, appended to the shared results list and shown through MyCustomBaseAdapter; scrolling
 * to the end starts the next page. The selection field (0 colors, 1 palettes, 2 patterns) steers
 * the request URL, the row layout and what each action does. Image rows load through loadImage
 * with a per-view placeholder and a URL-keyed cache, while DownloadFile saves full images to
 * external storage before sharing, noting or tiling them into a wallpaper.
 */
package com.quabera.app.enotesclassiclite;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * The activity's own onScroll and onScrollStateChanged do nothing; paging runs through the
 * anonymous scroll listener set in onCreate.
 */
public class Wallpapers extends ListActivity implements OnScrollListener {
	private static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;
	/**
	 * Opened in onCreate; both note-writing paths call createNote on it, so it must be open before
	 * any item action runs.
	 */
	private NotesDbAdapter mDbHelper;
	private TextView new_button, my_title;
	/**
	 * Feed in view: 0 colors, 1 palettes, 2 patterns. It starts at 2 to match the "Patterns" title
	 * set in onCreate.
	 */
	private int selection = 2;
	/**
	 * Flat output of the last parse, read in groups of three strings (title, user, hex) by
	 * colorTask.onPostExecute.
	 */
	private ArrayList<String> myArr = new ArrayList<String>();
	/**
	 * Offset sent to the API as resultOffset; it goes up by 20 after each page loads and returns
	 * to 0 when the feed changes.
	 */
	private int resultOffset=0;
	private SearchResults sr = new SearchResults();
	/**
	 * Every entry loaded so far for the current feed. A new adapter over this list is built after
	 * each page, so older pages stay visible.
	 */
	private ArrayList<SearchResults> results = new ArrayList<SearchResults>();
	/**
	 * Stays true while a page is loading so the scroll listener doesn't start a second request; it
	 * starts true and is cleared only when colorTask finishes.
	 */
	private Boolean loadingMore = true;
	/**
	 * First visible row when the next page was asked for, used after the reload to put the list
	 * back near where it was.
	 */
	private int index = 0;
	/**
	 * Entry last tapped; the item dialog and DownloadFile.onPostExecute read its title, user and
	 * hex.
	 */
	private SearchResults fullObject;
	/**
	 * Finished bitmaps keyed by image URL, so rows that scroll back into view reuse them instead
	 * of downloading again.
	 */
	private HashMap<String, Bitmap> imageCache = new HashMap<String, Bitmap>();
	private String info;
	private AdView adView;
    private String PREF_FILE_NAME = "PrefFile";
    
    // Define note columns.
  	private String imageURI = "Default";
  	/**
  	 * These defaults fill the note columns that a wallpaper note has no value for when createNote
  	 * is called.
  	 */
  	private String audioURI = "Default";
  	private String videoURI = "Default";
  	private String caption = "Default";
  	private String folder = "Default";
  	private String ctitle = "Default";
  	private String tags = "Default";
  	private Double latitude = 0.0, longitude = 0.0;
  	private Double wlatitude = 0.0, wlongitude = 0.0;
  	private long reminder = 0;
  	private String sketchURI = "Default";
  	private long todo_link = -1;
  	private Integer priority = 0;
  	private String fileURI = "Default";
  	private String lock = "Default";
  	private String location = "Default";
  	private long note_link = -1;
    
  	// Get package name for populate identifier
    String myPath = this.getClass().getPackage().getName();
    /**
     * For the package com.quabera.app.enotesclassiclite the split yields four parts, so index 3 is
     * "enotesclassiclite", the value onCreate compares to decide whether ads show.
     */
    String[] package_name = myPath.split("\\.");
    private String thisPackage = package_name[3];
    private static final int ID_SHARE = 1;
    private static final int ID_WALLPAPER = 2; 
    
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Window features must be requested before setContentView, so this call has to stay above
	    // the layout choice.
	    requestWindowFeature(Window.FEATURE_PROGRESS);
     	
	    // Get theme preference.
	    SharedPreferences preferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		String theme = preferences.getString("theme_pref", "Default");	    	
	    	
		// Only the exact value "White" picks the white layout; any other value, including the
		// "Default" fallback, uses the standard layout.
		if (theme.equals("White")) {
	     	setContentView(R.layout.notes_list_white);
	    } else {
	     	setContentView(R.layout.notes_list);
	    }
	    
	    // Look up the AdView as a resource and load a request.
	    adView = (AdView) this.findViewById(R.id.adView);
	    
		// Ads load only when the package's last segment is the lite name and Play Services is
		// available; otherwise the ad view is hidden.
		if (thisPackage.equals("enotesclassiclite")) {
	     	// Check for Google Play Services
			if (checkPlayServices()) {
				AdRequest adRequest = new AdRequest.Builder().build();
	  	    	adView.loadAd(adRequest);
		  	}
		} else {
			// Remove Ad
			adView.setVisibility(View.GONE); 	
		}

	    mDbHelper = new NotesDbAdapter(this);
		mDbHelper.open();
		
		new_button = (TextView) findViewById(R.id.new_button);
		my_title = (TextView) findViewById(R.id.TitleBar);
	    my_title.setText("Patterns");
	    my_title.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Tapping the title opens the feed chooser.
				wpOptions();
			}
	    });
	    
     	new_button.setText("Done");
     	new_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
                /* Create the list adapter and set it on this ListActivity's ListView. */
        final ListView lv = getListView();
        // First page load; since selection starts at 2 this fetches patterns.
        colorTask refTask = new colorTask();
        refTask.execute();
        lv.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                int position, long id) {
                Object o = lv.getItemAtPosition(position);
                // The adapter's items are SearchResults, so the cast holds; the tapped entry is
                // kept in fullObject for the dialog.
                fullObject = (SearchResults)o;
                itemOptions();
            }
        });
        
        getListView().setOnScrollListener(new OnScrollListener() {
        	public void onScrollStateChanged(AbsListView view, int scrollState) { }
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				int lastInScreen = firstVisibleItem + visibleItemCount;
				// Fires when the last row is on screen and no load is running. With 20 items and
				// rows 12 to 19 visible, 12 + 8 = 20 equals the total and the next page is
				// requested.
				if((lastInScreen == totalItemCount) && !(loadingMore)){
					index = lv.getFirstVisiblePosition();
					colorTask refTask = new colorTask();
					refTask.execute();
				}
			}   	
        });	
 	}
	
	public void itemOptions(){
		// Choice index 0 makes a note, 1 shares and 2 sets the wallpaper; each branch splits on
		// selection because colors are drawn locally while palettes and patterns are downloaded.
		final CharSequence[] items = {"Make note", "Share","Set as wallpaper"};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		        if (item == 0) {
		        	if (selection == 0) { //is a color
		        		// Create array of colors and assign color value from db with alpha added
						int bColors[] = new int[900];
							// 900 pixels fill a 30x30 bitmap. Adding 0xFF000000 sets full alpha on
							// the parsed RGB: hex "FF0000" gives 0xFF0000 + 0xFF000000 =
							// 0xFFFF0000, opaque red.
							for (int i = 0; i < bColors.length; i++)
								bColors[i] = Integer.parseInt(fullObject.getHex(), 16) + 0xFF000000;
							Bitmap mBitmap = Bitmap.createBitmap(bColors, 30, 30, Bitmap.Config.ARGB_8888);
							
							// Generate filename and save image to the media store
				    		String filename = Long.toString(System.currentTimeMillis());
					    	// The PNG is written into the media store under a title made from the
					    	// current time in milliseconds, and the store's file path is then
					    	// saved as the note's image.
					    	ContentValues values = new ContentValues();
					    	values.put(Images.Media.TITLE, filename);
					    	values.put(Images.Media.DATE_ADDED, System.currentTimeMillis());
					    	values.put(Images.Media.MIME_TYPE, "image/png");
					    	Uri uri = getContentResolver().insert(Images.Media.EXTERNAL_CONTENT_URI, values);
					    	try {
					    	    OutputStream outStream = getContentResolver().openOutputStream(uri);
					    	    mBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
					    	    outStream.flush();
					    	    outStream.close();
					    	    String artURI = getRealPathFromURI(uri);
					    	   
					    	    // Write note
					    	    long timestamp = System.currentTimeMillis() / 1000;
					    		// Timestamps are in seconds. The note body is "<title> by <user>"
					    		// and the "reference" argument is passed where the other calls
					    		// give the default values.
					    		mDbHelper.createNote(fullObject.getTitle(), fullObject.getTitle()+" by "+fullObject.getUser(), timestamp, timestamp, artURI, location, audioURI, videoURI, sketchURI, fileURI, lock, priority, todo_link, "reference", reminder, longitude, latitude, caption, note_link, folder, ctitle);
					    		Toast.makeText(getApplicationContext(), fullObject.getTitle()+" noted", Toast.LENGTH_SHORT).show();

					    	} catch (FileNotFoundException e) {
					    	    e.printStackTrace();
					    	} catch (IOException e) {
								e.printStackTrace();
							}
                            
		        	} else if (selection == 1 || selection == 2) { // is a palette or pattern
		        		// For palettes and patterns hex holds an image URL; DownloadFile with id 2
		        		// saves it and writes the note once the download ends.
		        		DownloadFile refTask = new DownloadFile(fullObject.getTitle(), 2);
                        refTask.execute(fullObject.getHex());
		        	}
		        	
		        dialog.cancel();
		        }
		        if (item == 1) {
		        	if (selection == 0) {  //is a color
		        		// Create array of colors and assign color value from db with alpha added
						int bColors[] = new int[900];
						for (int i = 0; i < bColors.length; i++)
							bColors[i] = Integer.parseInt(fullObject.getHex(), 16) + 0xFF000000;
						Bitmap mBitmap = Bitmap.createBitmap(bColors, 30, 30, Bitmap.Config.ARGB_8888);
						
						// Generate filename and save image to the media store
				    	String filename = Long.toString(System.currentTimeMillis());
				    	ContentValues values = new ContentValues();
				    	values.put(Images.Media.TITLE, filename);
				    	values.put(Images.Media.DATE_ADDED, System.currentTimeMillis());
				    	values.put(Images.Media.MIME_TYPE, "image/png");
				    	// The same 30x30 color swatch is stored in the media store so that a file
				    	// path exists to put into the share intent.
				    	Uri uri = getContentResolver().insert(Images.Media.EXTERNAL_CONTENT_URI, values);
				    	try {
				    	    OutputStream outStream = getContentResolver().openOutputStream(uri);
				    	    mBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
				    	    outStream.flush();
				    	    outStream.close();
				    	} catch (FileNotFoundException e) {
								e.printStackTrace();
				    	} catch (IOException e) {
				    		e.printStackTrace();
				    	}
                        
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/*");
                        // The share intent is built from the store's file path resolved by
                        // getRealPathFromURI.
                        File myImage = new File(getRealPathFromURI(uri));
                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(myImage));
                        startActivity(Intent.createChooser(share, "Share..."));
		        	} else if (selection == 1 || selection == 2) { // is a palette or pattern
		        		// id 0 makes DownloadFile open the share chooser with the saved file.
		        		DownloadFile refTask = new DownloadFile(fullObject.getTitle(), 0);
	                    refTask.execute(fullObject.getHex());
		        	}
		        dialog.cancel();
		        }
		        if (item == 2) {
		        	if (selection == 0) {  //is a color
		        		// A color is set as the wallpaper straight from the 30x30 bitmap; nothing
		        		// is written to storage first.
		        		WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());	     
		        		try {
		        			// Create array of colors and assign color value from db with alpha added
		        			int bColors[] = new int[900];
		        			for (int i = 0; i < bColors.length; i++)
		        				bColors[i] = Integer.parseInt(fullObject.getHex(), 16) + 0xFF000000;
		        			Bitmap bitmap = Bitmap.createBitmap(bColors, 30, 30, Bitmap.Config.ARGB_8888);
		        			
		        			// Set wallpaper
		        			myWallpaperManager.setBitmap(bitmap);
		        			Toast.makeText(Wallpapers.this, "Wallpaper set to: " + fullObject.getTitle(), Toast.LENGTH_SHORT).show();
                        
		        		} catch (IOException e) {
		        			e.printStackTrace();
		        		}
		        	} else if (selection == 1 || selection == 2) { // is a palette or pattern
		        		// id 1 makes DownloadFile tile the downloaded image to screen size and set
		        		// it as the wallpaper.
		        		DownloadFile refTask = new DownloadFile(fullObject.getTitle(), 1);
                        refTask.execute(fullObject.getHex());	        		
		        	}
		        	dialog.cancel();
		        }   
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Downloads one image URL to <external storage>/Colors/<title>.png and then acts on it by id:
	 * 0 share, 1 wallpaper, 2 note. The file is stored in gpxfile only after a complete write, so
	 * onPostExecute treats a null gpxfile as failure.
	 */
	private class DownloadFile extends AsyncTask<String, Integer, String>{
		private final ProgressDialog dialog = new ProgressDialog(Wallpapers.this);
		File gpxfile;
		String title;
		int id;

		public DownloadFile(String title, int id) {
			this.title = title;
			this.id = id;
		}

		@Override
		protected void onPreExecute() {
			// The progress dialog is shown on the UI thread before the download starts and is
			// dismissed in onPostExecute.
			dialog.setMessage("Downloading...");
			dialog.show();
			
		}
		
		@Override
		protected String doInBackground(String... url) {
			InputStream input = null;
			OutputStream output = null;
			URLConnection conexion = null;
			try {
				URL fileurl = new URL(url[0]);
				conexion = fileurl.openConnection();
				conexion.connect();
	            // May be -1 when the server sends no length; progress is then skipped rather than
	            // divided by it.
	            int lenghtOfFile = conexion.getContentLength();
				File root = new File(Environment.getExternalStorageDirectory(), "Colors");
				if(!root.exists()){
					root.mkdirs();
				}
	            // The file name comes from the entry title, which is remote data.
	            File target = new File(root,title+".png");
	            // The canonical path must stay inside the Colors folder. A title such as "../x"
	            // resolves outside it and is refused with an IOException before anything is
	            // written.
	            if (!target.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
	            	throw new IOException("Invalid file name: " + title);
	            }
	            input = new BufferedInputStream(conexion.getInputStream());
	            output = new FileOutputStream(target);
	            byte data[] = new byte[1024];
	            long total = 0;
	            int count;
	            while ((count = input.read(data)) != -1) {
                    total += count;
                    if (lenghtOfFile > 0) {
                        // Percent done, computed in long arithmetic: 512 bytes of a 2048-byte file
                        // gives 51200 / 2048 = 25.
                        publishProgress((int)((total*100)/lenghtOfFile));
                    }
                    output.write(data, 0, count);
                }
	            output.flush();
	            output.close();
	            input.close();
	            // Set last, so any earlier exception leaves gpxfile null and onPostExecute reports
	            // "Download failed."
	            gpxfile = target;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The finally block closes both streams and, for HTTP connections, disconnects,
				// even after a partial download; the close calls are wrapped so one failing
				// doesn't skip the rest.
				try { if (output != null) output.close(); } catch (IOException e) {}
				try { if (input != null) input.close(); } catch (IOException e) {}
				if (conexion instanceof HttpURLConnection) ((HttpURLConnection) conexion).disconnect();
			}
			// The result isn't used; onPostExecute reads gpxfile instead.
			return null;
		}
		@Override
		protected void onPostExecute(String result) {
			if (dialog.isShowing()) {
	             dialog.dismiss();
			}
			if (gpxfile == null) {
				Toast.makeText(Wallpapers.this, "Download failed.", Toast.LENGTH_SHORT).show();
				return;
			}
			if(id == 0){
				Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(gpxfile));
                startActivity(Intent.createChooser(share, "Share..."));	
			}
			else if(id==1){
				WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());	     
	        		try { 
	        			// The downloaded tile is decoded from disk and repeated across a bitmap
	        			// the size of the display before being set.
	        			Bitmap b = BitmapFactory.decodeFile(gpxfile.getAbsolutePath());
	        			Bitmap bitmap = combineImages(b);
						
	        			// Set wallpaper
	        			myWallpaperManager.setBitmap(bitmap);
	        			Toast.makeText(Wallpapers.this, "Wallpaper set to: " + fullObject.getTitle(), Toast.LENGTH_SHORT).show();
                    
	        		} catch (IOException e) {
	        			e.printStackTrace();
	        		}				
			}
			else if(id == 2){
				// Store note
		  	  	String artURI = gpxfile.getAbsolutePath();
		  	  	long timestamp = System.currentTimeMillis() / 1000;
		  		mDbHelper.createNote(fullObject.getTitle(), fullObject.getTitle()+" by "+fullObject.getUser(), timestamp, timestamp, artURI, location, audioURI, videoURI, sketchURI, fileURI, lock, priority, todo_link, "reference", reminder, longitude, latitude, caption, note_link, folder, ctitle);
		  		Toast.makeText(getApplicationContext(), fullObject.getTitle()+" noted", Toast.LENGTH_SHORT).show();
				
			}
			
		}
    }
	
	/**
	 * Each choice resets the list, the offset and the saved index before loading page one of the
	 * chosen feed. Colors doesn't set the title here because MyCustomBaseAdapter.getView sets
	 * "Colors" when it binds color rows.
	 */
	public void wpOptions(){
		final CharSequence[] items = {"Patterns", "Palettes","Colors"};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		        if (item == 0) {
		        	my_title.setText("Patterns");
		        	// A new list is made rather than the old one cleared, so the adapter still on
		        	// screen keeps its data until colorTask installs a new adapter.
		        	results = new ArrayList<SearchResults>();
                    selection = 2;
                    resultOffset=0;
                    index = 0;
                    colorTask patternTask = new colorTask();
                    patternTask.execute();		        	
		        	dialog.cancel();
		        }
		        if (item == 1) {
		        	my_title.setText("Palettes");
		        	results = new ArrayList<SearchResults>();
                    selection = 1;
                    resultOffset=0;
                    index = 0;
                    colorTask paletteTask = new colorTask();
                    paletteTask.execute();
		        	dialog.cancel();
		        }
		        if (item == 2) {
                    results = new ArrayList<SearchResults>();
                    selection = 0;
                    resultOffset=0;
                    index = 0;
                    colorTask refTask = new colorTask();
                    refTask.execute();
                    dialog.cancel();     
		        }
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	// create a menu for the options
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.wp_menu, menu);
	    return true;
	}
	
	/**
	 * The menu repeats the wpOptions feed switch; ids it doesn't handle go to the superclass,
	 * whose result is returned.
	 */
	@Override
	  public boolean onMenuItemSelected(int featureId, MenuItem item) {
      boolean pureVirtual = true;
	  
      getListView();
	  // Handle item selection
	  switch (item.getItemId()) {
	      case R.id.colors:
	    	  	results = new ArrayList<SearchResults>();
	    	  	selection = 0;
	    	  	resultOffset=0;
	    	  	index = 0;
	    	  	colorTask refTask = new colorTask();
	    	  	refTask.execute();
	    	  	my_title.setText("Colors");
	    	  	pureVirtual = true;
	    	  	break;
	      case R.id.palettes:
	    	  	results = new ArrayList<SearchResults>();
	    	  	selection = 1;
	    	  	resultOffset=0;
	    	  	index = 0;
	    	  	colorTask paletteTask = new colorTask();
	    	  	paletteTask.execute();
	    	  	my_title.setText("Palettes");
	    	  	pureVirtual = true;
	    	  	break;
	      case R.id.patterns:
	    	  	results = new ArrayList<SearchResults>();
	    	  	selection = 2;
	    	  	resultOffset=0;
	    	  	index = 0;
	    	  	colorTask patternTask = new colorTask();
	    	  	patternTask.execute();
	    	  	my_title.setText("Patterns");
	    	  	pureVirtual = true;
	    	  	break;
	      default:
	    	  	pureVirtual = super.onMenuItemSelected(featureId, item);
	    	  	break;
	  }
	  return pureVirtual;
	}
		
	/**
	 * Looks up the media store's DATA column (the file path) for a content URI and returns it from
	 * the first row. managedQuery ties the cursor to the activity's lifecycle.
	 */
	public String getRealPathFromURI(Uri contentUri) {
		  String[] proj = { MediaStore.Images.Media.DATA };
		  Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		  int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		  cursor.moveToFirst();
		  return cursor.getString(column_index);
		}
	
	/**
	 * Fetches one page of the feed chosen by selection at resultOffset, parses it with getColors
	 * into flat title/user/hex triples and, on the UI thread, appends them to results and rebinds
	 * the list.
	 */
	class colorTask extends AsyncTask<String, Void, ArrayList<String>> {
		private final ProgressDialog dialog = new ProgressDialog(Wallpapers.this);
		
		@Override
		protected void onPreExecute() {
			// Set before the request starts so scroll events during the load don't start another
			// task.
			loadingMore = true;
		}
		@Override
		protected ArrayList<String> doInBackground(String... args) {
			URL url = null;
        	// The base URL can be overridden with the system property colourlovers.url; the paths
        	// below pick the colors, palettes or patterns list.
        	String base = System.getProperty("colourlovers.url", "http://www.colourlovers.com");
        	try {
				if (selection == 0) {
					url = new URL(base + "/api/colors/top?resultOffset="+resultOffset);
				}
				if (selection == 1) {
					url = new URL(base + "/api/palettes/top?resultOffset="+resultOffset);
				}
				if (selection == 2) {
					url = new URL(base + "/api/patterns/top?resultOffset="+resultOffset);
				}
			} catch (MalformedURLException e2) { 
				e2.printStackTrace();
			}
            
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = null;
            try {
                   sp = spf.newSAXParser();
		    } catch (ParserConfigurationException e) {
		           e.printStackTrace();
		    } catch (SAXException e) {
		           e.printStackTrace();
		    }
		    XMLReader xr = null;
		    try {
		           xr = sp.getXMLReader();
		           // Do not resolve external entities from the downloaded feed
		           xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
		           xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		    } catch (SAXException e) {
		           e.printStackTrace();
		    }
		    // The handler is given selection so it can parse the feed type being requested.
		    getColors myExampleHandler = new getColors(selection);
		    xr.setContentHandler(myExampleHandler);
		    InputStream is = null;
		    try {
		           is = url.openStream();
		           xr.parse(new InputSource(is));
		           ColorDataSet parsedExampleDataSet = myExampleHandler.getParsedData();
		           myArr = parsedExampleDataSet.toArrayList();
		    } catch (IOException e) {
		           e.printStackTrace();
		           // Returning null on a network or parse error makes onPostExecute show "Error
		           // contacting server." and clear loadingMore.
		           return null;
		    } catch (SAXException e) {
		           e.printStackTrace();
		           return null;
		    } finally {
		           try { if (is != null) is.close(); } catch (IOException e) {}
		    }
		    return myArr;
		}
		
		@Override
		protected void onPostExecute(ArrayList<String> result) {
			   if (dialog.isShowing()) {
		             dialog.dismiss();
			   }
               if (result != null) {
                       // Each entry takes three strings, so i moves three places per pass; six
                       // strings make two SearchResults.
                       for(int i = 0; i < result.size(); i++){
                    	   sr = new SearchResults();
                    	   sr.setTitle(result.get(i));
                    	   i++;
                    	   sr.setUser(result.get(i));
                    	   i++;
                    	   sr.setHex(result.get(i));
                    	   results.add(sr);
                       }
                       final ListView lv = getListView();
                       lv.setAdapter(new MyCustomBaseAdapter(Wallpapers.this, results));
                       // Moves the list back to the row after the saved index, near where the user
                       // was when the page was requested.
                       lv.setSelectionFromTop(index + 1, 0);
                       // Advanced only after a successful page, so a failed request is retried at
                       // the same offset on the next scroll.
                       resultOffset = (resultOffset + 20);
                       loadingMore = false; 
               } else {
                   //all attempts to download the string failed
            	   Toast.makeText(Wallpapers.this, "Error contacting server.", Toast.LENGTH_SHORT).show();
            	   loadingMore = false;
               }
 		}
	}
	
/**
 * Binds SearchResults to rows. Colors use list_item and show the hex as a colored swatch, while
 * palettes and patterns use list_pattern and show an image loaded from the URL in hex.
 */
public class MyCustomBaseAdapter extends BaseAdapter {
        
		private ArrayList<SearchResults> searchArrayList;
        private LayoutInflater mInflater;
     
        public MyCustomBaseAdapter(Context context, ArrayList<SearchResults> results) {
                searchArrayList = results;
                mInflater = LayoutInflater.from(context);
        }
     
        public int getCount() {
                return searchArrayList.size();
        }
     
        public Object getItem(int position) {
                return searchArrayList.get(position);
        }
     
        public long getItemId(int position) {
                return position;
        }
     
        /**
         * A ViewHolder is stored as the view's tag so recycled rows skip the findViewById lookups;
         * the layout choice follows selection when the row is first inflated.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
             
                if (convertView == null) {
                	if(selection == 0){
                		convertView = mInflater.inflate(R.layout.list_item, null);
                        holder = new ViewHolder();
                        holder.txtHex = (TextView) convertView.findViewById(R.id.text1);
                	}else{
                		convertView = mInflater.inflate(R.layout.list_pattern, null);
                		holder = new ViewHolder();
                		holder.myImage = (ImageView) convertView.findViewById(R.id.image);
                	}	
                    holder.txtTitle = (TextView) convertView.findViewById(R.id.TextView02);
                    holder.txtUser = (TextView) convertView.findViewById(R.id.TextView01);
                    holder.txtColorValue = (TextView) convertView.findViewById(R.id.TextView03);
                    convertView.setTag(holder);
                } else {
                        holder = (ViewHolder) convertView.getTag();
                }
                
                // Get preferences
	            // Get theme preference
	         	SharedPreferences preferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	         	String theme = preferences.getString("theme_pref", "Default");
	         	// "Small" and "Large" map to 14/12 and 18/16; any other value, including the
	         	// default "16", gives 16/14 for title and user.
	         	String font_size = preferences.getString("font_size", "16");
		    
		    	// Set font size based on preference
		    	if (font_size.equals("Small")) {
		    		holder.txtTitle.setTextSize(14);
		    		holder.txtUser.setTextSize(12);
		    	} else if (font_size.equals("Large")) {
		    		holder.txtTitle.setTextSize(18);
		    		holder.txtUser.setTextSize(16);
		    	} else {
		    		holder.txtTitle.setTextSize(16); 
		    		holder.txtUser.setTextSize(14);
		    	} 
	    
				// Set font style preference
		    	String fontstyle = preferences.getString("fontstyle", "Normal");
				// Any style value other than "Normal" makes both title and user bold.
				if (!(fontstyle.equals("Normal"))){ // if not normal
					holder.txtTitle.setTypeface(null,Typeface.BOLD);
					holder.txtUser.setTypeface(null,Typeface.BOLD);
				}
				
				// Set theme based on preference
	         	if (theme.equals("White")) {
		    		holder.txtTitle.setTextColor(0xFF261F0C);
	         		holder.txtUser.setTextColor(0xFF627383);
					holder.txtColorValue.setTextColor(0xFF627383);
	         	}
	            
                holder.txtTitle.setText(searchArrayList.get(position).getTitle());
                holder.txtUser.setText(searchArrayList.get(position).getUser());
                
                String hex = searchArrayList.get(position).getHex();
                if(selection == 0){
                	// Same alpha handling as itemOptions: the six-digit RGB plus 0xFF000000 gives
                	// an opaque background.
                	holder.txtHex.setBackgroundColor(Integer.parseInt(hex, 16) + 0xFF000000);
                	holder.txtColorValue.setText(searchArrayList.get(position).getHex());
                	my_title.setText("Colors");
                }else{
            		String url = searchArrayList.get(position).getHex();
            		// A cached bitmap is shown at once; otherwise download puts in a black
            		// placeholder and starts loadImage for this view.
            		if(imageCache.containsKey(url)){
            			holder.myImage.setImageBitmap(imageCache.get(url));
            		}else{
            			download(url, holder.myImage, imageCache);
            		}
                }
                return convertView;
        }
     
        class ViewHolder {
                TextView txtTitle, txtUser, txtColorValue, txtHex;
                ImageView myImage;
        }
}
	
	/**
	 * Starts a load only when the view isn't already loading the same URL. The placeholder
	 * drawable holds the task, so later binds and the task itself can tell which URL this view is
	 * waiting for.
	 */
	public void download(String url, ImageView imageView, HashMap<String, Bitmap> imageHash) {
	    if (cancelPotentialDownload(url, imageView)) {
	        loadImage task = new loadImage(imageView, url);
	        DownloadedDrawable downloadedDrawable = new DownloadedDrawable(task);
	        imageView.setImageDrawable(downloadedDrawable);
	        imageCache = imageHash;
	        task.execute(url);
	    }
	}
	
	 /**
	  * Returns false when the view's pending task is for this same URL, so no duplicate load
	  * starts. A pending task for another URL is cancelled, since the view is now bound to a
	  * different row.
	  */
	 private static boolean cancelPotentialDownload(String url, ImageView imageView) {
		    loadImage bitmapDownloaderTask = getBitmapDownloaderTask(imageView);

		    if (bitmapDownloaderTask != null) {
		        String bitmapUrl = bitmapDownloaderTask.url;
		        if ((bitmapUrl == null) || (!bitmapUrl.equals(url))) {
		            bitmapDownloaderTask.cancel(true);
		        } else {
		            // The same URL is already being downloaded.
		            return false;
		        }
		    }
		    return true;
    }
	
	/**
	 * Black placeholder drawable that holds a weak reference to the task loading this view's
	 * image; the weak reference does not keep a finished task alive.
	 */
	static class DownloadedDrawable extends ColorDrawable {
	    private final WeakReference<loadImage> bitmapDownloaderTaskReference;

	    public DownloadedDrawable(loadImage bitmapDownloaderTask) {
	        super(Color.BLACK);
	        bitmapDownloaderTaskReference =
	            new WeakReference<loadImage>(bitmapDownloaderTask);
	    }

	    public loadImage getBitmapDownloaderTask() {
	        return bitmapDownloaderTaskReference.get();
	    }
	}
	
	/**
	 * Returns the task attached through the view's placeholder, or null when the view is null or
	 * already shows a real image.
	 */
	private static loadImage getBitmapDownloaderTask(ImageView imageView) {
	    if (imageView != null) {
	        Drawable drawable = imageView.getDrawable();
	        if (drawable instanceof DownloadedDrawable) {
	            DownloadedDrawable downloadedDrawable = (DownloadedDrawable)drawable;
	            return downloadedDrawable.getBitmapDownloaderTask();
	        }
	    }
	    return null;
	}
	
	/**
	 * One list entry. For colors hex is a six-digit RGB string; for palettes and patterns it holds
	 * the image URL that is downloaded.
	 */
	public class SearchResults{
	    private String title = "";
         private String hex = "";
         private String user = "";

         public void setTitle(String curTitle){
        	this.title = curTitle;
         }

         public String getTitle(){
                 return this.title;
         }
        
         public void setHex(String hex){
        	this.hex = hex;
         }

         public String getHex(){
                 return this.hex;
         }

         public void setUser(String locationName){
        	this.user = locationName;
         }

         public String getUser(){
                 return this.user;
         }
	}
	
	/**
	 * Downloads one bitmap over HTTP for a list row. The ImageView is held weakly so a task still
	 * running doesn't keep a discarded row alive.
	 */
	public class loadImage extends AsyncTask<String, Void, Bitmap> {
        private WeakReference<ImageView> imageViewReference;
        String url;
        public loadImage(ImageView imageView, String imageURL) {
                // Use a WeakReference to ensure the ImageView can be garbage
                // collected
                imageViewReference = new WeakReference<ImageView>(imageView);
                url = imageURL;
        }
        protected void onPreExecute() {} // end onPreExecute
        @Override
        protected Bitmap doInBackground(String... imageURL) {
                Bitmap downloadedImage = null;
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                	URL fileUrl;
                	fileUrl = new URL(imageURL[0]);
                	// The cast to HttpURLConnection assumes an http or https URL.
                	conn = (HttpURLConnection)fileUrl.openConnection();
                	conn.setDoInput(true);
                	conn.connect();
                	is = conn.getInputStream();
                	downloadedImage = BitmapFactory.decodeStream(is);
                } catch (IOException e) {
                	 e.printStackTrace();
                } finally {
                	try { if (is != null) is.close(); } catch (IOException e) {}
                	if (conn != null) conn.disconnect();
                }
                return downloadedImage;
        } // end doInBackground
        @Override
        protected void onPostExecute(Bitmap result) {
                // A cancelled task shows nothing: the bitmap is dropped here.
                if (isCancelled()) {
                    result = null;
                }
                if (imageViewReference != null) {
                        ImageView imageView = imageViewReference.get();
                        loadImage bitmapDownloaderTask = getBitmapDownloaderTask(imageView);
                        // The bitmap is applied only if the view's placeholder still points to
                        // this task; if the row was rebound to another URL, the result isn't used.
                        if (this == bitmapDownloaderTask) {
                                if(selection == 2){
                                	// Patterns are shown as a 90x90 tiled thumbnail, and that
                                	// tiled version is what gets cached. A null result reaches
                                	// createThumb, which returns null.
                                	imageView.setImageBitmap(createThumb(result));
                                	if (result != null) imageCache.put(url, createThumb(result)); 
                                }
                                else{
                                	imageView.setImageBitmap(result);
                                	if (result != null) imageCache.put(url, result);
                                }
                        }
                }
                
        } // end onPostExecute
}  //End loadImage
	
	
	/**
	 * Repeats the tile across a fixed 90x90 bitmap. A null tile raises NullPointerException at
	 * getWidth, which is caught, and null is returned.
	 */
	public Bitmap createThumb(Bitmap tile){

    	Bitmap finalproduct;
    	try {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenwidth = 90;
            int screenheight = 90;
            int width = tile.getWidth();
            int height = tile.getHeight();
            finalproduct = Bitmap.createBitmap(screenwidth, screenheight, Bitmap.Config.ARGB_8888);
            Canvas comboImage = new Canvas(finalproduct);
            comboImage.drawBitmap(tile, 0, 0, null);
            // Outer loop steps across by the tile width, inner loop down by its height, and top
            // resets to 0 for each column. A 40x40 tile gives columns 0, 40, 80 and rows 0, 40,
            // 80: nine draws, with edges cut at 90.
            for (float top, left = top = 0; left < screenwidth; top = 0, left += width)
                for (; top < screenheight; top += height)
                    comboImage.drawBitmap(tile, left, top, null);
    	} catch (NullPointerException e){
    		System.out.println("NullPointerException");
            finalproduct = null;
    	}
        return finalproduct;
    }
	
	/**
	 * Fills a bitmap the size of the display with repeated copies of the tile for use as a
	 * wallpaper. Unlike createThumb, nothing catches a null tile.
	 */
	public Bitmap combineImages(Bitmap tile){

    	Bitmap finalproduct;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenwidth = dm.widthPixels;
        int screenheight = dm.heightPixels;
        int width = tile.getWidth();
        int height = tile.getHeight();
        finalproduct = Bitmap.createBitmap(screenwidth, screenheight, Bitmap.Config.ARGB_8888);
        Canvas comboImage = new Canvas(finalproduct);
        comboImage.drawBitmap(tile, 0, 0, null);
        // Same tiling as createThumb: on a 1080x1920 display a 200x200 tile is drawn at 6
        // x-positions (0 to 1000) and 10 y-positions (0 to 1800), 60 draws in all.
        for (float top, left = top = 0; left < screenwidth; top = 0, left += width)
            for (; top < screenheight; top += height)
                comboImage.drawBitmap(tile, left, top, null);

        return finalproduct;
    }
	
	/**
	 * Returns true only on SUCCESS. A user-fixable status shows the Play Services dialog, and its
	 * outcome comes back in onActivityResult; any other status shows a toast and closes the
	 * activity.
	 */
	private boolean checkPlayServices() {
		   int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		   if (status != ConnectionResult.SUCCESS) {
		     if(GooglePlayServicesUtil.isUserRecoverableError(status)) {
		       showErrorDialog(status);
		     } else {
		       Toast.makeText(this, "This device is not supported.", Toast.LENGTH_LONG).show();
		       finish();
		     }
		     return false;
		   }
		   return true;
				}
	
	void showErrorDialog(int code) {
		   // The request code lets onActivityResult recognise the answer from this dialog.
		   GooglePlayServicesUtil.getErrorDialog(code, this, REQUEST_CODE_RECOVER_PLAY_SERVICES).show();
				}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	  switch(requestCode) {
	    // If the user cancels the Play Services dialog the activity closes. Any other result for
	    // this code just returns and doesn't reach the superclass.
	    case REQUEST_CODE_RECOVER_PLAY_SERVICES:
	      if (resultCode == RESULT_CANCELED) {
	        Toast.makeText(this, "Google Play Services must be installed.",
	            Toast.LENGTH_SHORT).show();
	        finish();
	      }
	      return;
	  }
	  super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Empty by design of this class; the ListView uses the anonymous listener from onCreate.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}
	
	}
