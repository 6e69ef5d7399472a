/*
 * Checks the Area, Perimeter, Volume and Fuel cost screens with FinanceTest's calc, pick, text and
 * lastNote, so values fill EditText04, 03, 02, 01 and 05 in that order. Each screen is opened from
 * the Tools menu and results are compared as exact strings or as parsed numbers. Input that does
 * not parse must give an error toast without a crash, and save confirms the stored note. The last
 * test builds the screens directly to check mended formulas and the labels shown after an entry is
 * chosen.
 */
package com.quabera.app.enotesclassiclite;

import static com.quabera.app.enotesclassiclite.FinanceTest.calc;
import static com.quabera.app.enotesclassiclite.FinanceTest.lastNote;
import static com.quabera.app.enotesclassiclite.FinanceTest.pick;
import static com.quabera.app.enotesclassiclite.FinanceTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GeometryTest {

	/** Starts a tool as the app does: Notepadv3's options menu, Tools, the entry with this label. */
	static <T extends Activity> T tool(String label, Class<T> screen) {
		Notepadv3 start = Robolectric.buildActivity(Notepadv3.class).setup().get();
		shadowOf(start).clickMenuItem(R.id.tools);
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// The label is matched against each adapter item's toString, walking the list until it is
		// found.
		ListAdapter items = d.getListView().getAdapter();
		int i = 0;
		while (!label.equals(items.getItem(i).toString())) i++;
		shadowOf(d).clickOnItem(i);
		Intent started = shadowOf(start).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	/**
	 * A saved note's title is the calculation's name and its body is the results text; the Noted
	 * toast confirms the save.
	 */
	static void save(Activity a, String title) {
		a.findViewById(R.id.new_button).performClick();
		assertEquals("Noted", ShadowToast.getTextOfLatestToast());
		assertEquals(title + ": " + text(a, R.id.results), lastNote());
	}

	@Test
	public void areaCalculatesAndSaves() {
		Area_shapes a = tool("Area", Area_shapes.class);
		// Single results are printed at full double precision, while entry 17 gives rounded
		// multi-line text with units.
		assertEquals("9.42477796076938", calc(a, 0, "1", "2"));
		assertEquals("Volume: 21.9911 m^3\nSlant Height : 3.1623 m\nLateral Surface Area: 29.8038 m^2\n"
				+ "Top Surface Area: 3.1416 m^2\nBase Surface Area: 12.5664 m^2\nTotal Surface Area : 45.5117 m^2\n",
				calc(a, 17, "1", "2", "3"));
		calc(a, 0, "/2", "2"); // a value that does not parse is refused, no crash
		assertEquals("Invalid input", ShadowToast.getTextOfLatestToast());
		calc(a, 17, "1", "2", "3");
		save(a, "Conical Frustum");
	}

	@Test
	public void perimeterCalculatesAndSaves() {
		Perimeter p = tool("Perimeter", Perimeter.class);
		assertEquals("18.84955592153876", calc(p, 0, "3"));
		assertEquals("14.0", calc(p, 7, "2", "3", "4", "5"));
		save(p, "Trapezium");
		calc(p, 0, "."); // a lone point is refused, no crash
		assertEquals("Invalid input", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void volumeCalculatesAndSaves() {
		VolumeObjects v = tool("Volume", VolumeObjects.class);
		assertEquals("28.274333882308138", calc(v, 0, "2", "1", "3"));
		assertEquals("50.0", calc(v, 11, "2", "4", "4", "2", "10"));
		calc(v, 0, "abc", "1", "3"); // letters are refused, no crash
		assertEquals("Invalid input", ShadowToast.getTextOfLatestToast());
		calc(v, 11, "2", "4", "4", "2", "10");
		save(v, "Trapezoid");
	}

	@Test
	public void fuelCostCalculatesAndSaves() {
		FuelCost f = tool("Fuel cost", FuelCost.class);
		// 300 / 25 gives 12 gallons, and 12 × 3.5 gives a cost of 42.
		assertEquals("It will take 12 gallons of fuel with a cost of 42", calc(f, 0, "300", "25", "3.5"));
		// 250 × 8 / 100 gives 20 liters, and 20 × 1.5 gives 30; this entry's note title is
		// Kilometers, L/100KM.
		assertEquals("It will take 20 liters of fuel with a cost of 30", calc(f, 2, "250", "8", "1.5"));
		save(f, "Kilometers, L/100KM");
		calc(f, 1, "150", "", "1.8");
		assertEquals("One or more required fields is blank", ShadowToast.getTextOfLatestToast());
		calc(f, 0, "/4", "25", "3.5"); // a value that does not parse is refused, no crash
		assertEquals("Invalid number", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mendedFormulasAndLabels() {
		Area_shapes a = Robolectric.buildActivity(Area_shapes.class).setup().get();
		assertEquals(2.0, Double.parseDouble(calc(a, 12, "1", "4")), 1e-12); // square of circumradius 1
		assertEquals(4.0, Double.parseDouble(calc(a, 13, "1", "4")), 1e-12); // square of apothem 1
		assertEquals("Apothem", text(a, R.id.TextView03));
		pick(a, 9);
		// Choosing an entry relabels the fields without pressing Calculate.
		assertEquals("Leg 2 (b)", text(a, R.id.TextView02));

		Perimeter p = Robolectric.buildActivity(Perimeter.class).setup().get();
		assertEquals("16.0", calc(p, 4, "5", "3"));
		assertEquals("Side", text(p, R.id.TextView02));

		VolumeObjects v = Robolectric.buildActivity(VolumeObjects.class).setup().get();
		assertEquals(4 * Math.PI * Math.PI, Double.parseDouble(calc(v, 10, "2", "2")), 1e-12); // inner diameter 2, band 2
		pick(v, 12);
		// The labels read before calculating must equal those read afterwards, so calculating does
		// not relabel entry 12.
		String labels = text(v, R.id.TextView01) + text(v, R.id.TextView05);
		assertEquals("3.0", calc(v, 12, "3", "2", "1", "2"));
		assertEquals(labels, text(v, R.id.TextView01) + text(v, R.id.TextView05));
	}
}
