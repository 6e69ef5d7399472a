/*
 * Checks that each converter table's factors line up with the names in the string-array resource
 * of the same order: a name's index in the array picks its factor. Flat tables hold one factor per
 * unit against a common base, so a conversion is the ratio of two factors. Row tables instead
 * return, from getNums(pos) or getNums(value, pos), the results from one chosen unit to every
 * other, which are then read directly or inverted.
 */
package com.quabera.app.enotesclassiclite;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The unit names of the converter's existing tables: one entry per factor, in the table's order. */
@RunWith(RobolectricTestRunner.class)
public class UnitNamesTest {

	private static String[] names(String array) {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// The array is looked up by name at run time, so a misspelled name gives id 0 and
		// getStringArray throws.
		return res.getStringArray(res.getIdentifier(array, "array", "com.quabera.app.enotesclassiclite"));
	}

	private static int at(String[] names, String unit) {
		int i = Arrays.asList(names).indexOf(unit);
		// indexOf gives -1 for an unknown name; the AssertionError names the unit instead of
		// failing later on nums[-1].
		if (i < 0) throw new AssertionError("no unit " + unit);
		return i;
	}

	/** Flat tables, as Convert() uses them: value * nums[from] / nums[to]. */
	private static void flat(String array, double[] nums, String from, String to, double expected) {
		String[] n = names(array);
		// The tolerance is relative, a millionth of the expected value; for example, nums[foot] /
		// nums[metre] must be 0.3048 within 3.048e-7.
		assertEquals(array + ": " + from + " in " + to, expected, nums[at(n, from)] / nums[at(n, to)], expected * 1e-6);
	}

	@Test
	public void flatTablesConvertWellKnownUnits() {
		double[] length = new Length().getNums(0);
		flat("length_distance", length, "foot", "metre", 0.3048);
		flat("length_distance", length, "mile", "kilometre", 1.609344);
		flat("length_distance", length, "nautical mile", "metre", 1852);
		flat("length_distance", length, "yard", "inch", 36);
		double[] weight = new Weight().getNums(0);
		flat("weight", weight, "pound", "kilogram", 0.45359237);
		flat("weight", weight, "stone", "ounce", 224);
		flat("weight", weight, "short ton", "kilogram", 907.18474);
		flat("volume", new Volume().getNums(0), "gallon (US)", "litre", 3.785411784);
		flat("volume", new Volume().getNums(0), "cubic foot", "cubic inch", 1728);
		flat("cooking", new Cooking().getNums(0), "cup (US)", "tablespoon (US)", 16);
		flat("pressure", new Pressure().getNums(0), "atmosphere (standard)", "pascal", 101325);
		flat("pressure", new Pressure().getNums(0), "pound/square inch", "kilopascal", 6.894757);
		flat("energy", new Energy().getNums(0), "kilowatt hour", "megajoule", 3.6);
		flat("energy", new Energy().getNums(0), "calorie (th)", "joule", 4.184);
		flat("current", new Current().getNums(0), "abampere", "milliampere", 10000);
		flat("density", new Density().getNums(0), "gram/cubic centimetre", "kilogram/cubic metre", 1000);
		flat("density", new Density().getNums(0), "pound/cubic foot", "kilogram/cubic metre", 16.0184634);
		flat("velocity", new Velocity().getNums(0), "mile/hour", "kilometre/hour", 1.609344);
		// A knot is 1852 metres per 3600 seconds, about 0.5144 metre/second.
		flat("velocity", new Velocity().getNums(0), "knot", "metre/second", 1852 / 3600.0);
	}

	@Test
	public void rowTablesConvertInTheirFormulasDirection() {
		// cnum * nums[pos1] with nums = getNums(pos)
		String[] charge = names("charge");
		// Row tables hold the factor from the chosen unit to each target, so the ampere-hour row
		// gives 3600 at the coulomb index.
		assertEquals(3600, new Charge().getNums(at(charge, "ampere-hour"))[at(charge, "coulomb")], 1e-6);
		String[] torque = names("moment_of_force");
		assertEquals(1.35582, new Moment_Of_Force().getNums(at(torque, "pound-force foot"))[at(torque, "newton metre")], 1e-5);
		// cnum / nums[pos1]
		String[] mole = names("mole");
		// These two tables are divided by rather than multiplied, so the inverse is checked: the
		// kilomole row holds 0.001 at mole, and 1 / 0.001 is 1000.
		assertEquals(1000, 1 / new Mole().getNums(at(mole, "kilomole"))[at(mole, "mole")], 1e-9);
		String[] image = names("digital_image");
		assertEquals(39.3700787, 1 / new Digital_Image().getNums(at(image, "dot/inch"))[at(image, "dot/metre")], 1e-6);
		// nums[pos1] with nums = getNums(cnum, pos)
		String[] temperature = names("temperature");
		// Temperature is not a plain ratio, so getNums takes the value itself: 100 Celsius must
		// come out as 212 Fahrenheit.
		assertEquals(212, new Temperature().getNums(100, at(temperature, "Celsius"))[at(temperature, "Fahrenheit")], 1e-9);
	}
}
