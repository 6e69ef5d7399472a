/*
 * Resolves the app's launcher activity through the package manager and starts it with Robolectric.
 * It then prints the TitleBar text, or the activity title when there is no such view. Finally it
 * lays out the whole window at 480x800 and writes it to a PNG file.
 */
package com.quabera.app.enotesclassiclite;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a launcher would, under Robolectric: `mvn -q test -Dtest=StartApp`.
 * Prints the title bar of the launcher activity and saves the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Takes the first match only, and get(0) throws if no MAIN/LAUNCHER activity is declared
		// in this package.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
		Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		// setup() drives the activity through create, start and resume, so the layout exists
		// before findViewById.
		Activity activity = Robolectric.buildActivity(cls, launch).setup().get();

		TextView title = activity.findViewById(R.id.TitleBar);
		System.out.println("Started " + cls.getSimpleName() + ": " + (title != null ? title.getText() : activity.getTitle()));

		View screen = activity.getWindow().getDecorView();
		// Measure and layout are done by hand with exact specs that match the bitmap, so draw
		// renders the full 480x800 screen.
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
