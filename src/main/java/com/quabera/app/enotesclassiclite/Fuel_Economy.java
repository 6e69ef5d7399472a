/*
 * Returns one row of a fixed 12-by-12 table of conversion factors, picked by pos, and keeps no
 * state between calls. Entry j of row i relates unit i to unit j, so every row has 1 at index pos.
 * Some mirrored pairs are reciprocals, such as 1.609344 at row 1 index 2 and 0.6213712 at row 2
 * index 1. Others store the same number both ways, such as 235.2145833 at row 0 index 1 and row 1
 * index 0.
 */
package com.quabera.app.enotesclassiclite;

public class Fuel_Economy{
	// conversion factors for the unit at pos
	public double[] getNums(int pos) {
		// Returned only when pos is outside 0 to 11: no case matches, so the caller gets this
		// nine-element array of zeros instead of a twelve-entry row.
		double[] num = new double[9];
		switch (pos) {
			case 0:{
				// Every row lists units in the same order as pos, so num[j] in row i pairs unit i
				// with unit j; reordering one row without the matching column entries of the
				// others breaks the table.
				num=new double[]{ 1,
						235.2145833,
						378.5411784,
						282.4809363,
						454.609,
						62.1371192,
						100,
						0.4251437,
						0.2641721,
						0.3540062,
						0.2199692,
						1.609344};
				break;
			}
			case 1:{
				num=new double[]{ 235.2145833,
				1,
				1.609344,
				1.2009499,
				1.9327416,
				0.2641721,
				0.4251437,
				100,
				62.1371192,
				83.2674185,
				51.7399751,
				378.5411784};
				break;
			}
			case 2:{
				num=new double[]{ 378.5411784,
				0.6213712,
				1,
				0.7462357,
				1.2009499,
				0.1641489,
				0.2641721,
				160.9344,
				100,
				134.0059203,
				83.2674185,
				609.2029742};
				break;
			}
			case 3:{
				num=new double[]{ 282.4809363,
				0.8326742,
				1.3400592,
				1,
				1.609344,
				0.2199692,
				0.3540062,
				120.0949926,
				74.6235687,
				100,
				62.1371192,
				454.609};
				break;
			}
			case 4:{
				num=new double[]{ 454.609,
				0.5173998,
				0.8326742,
				0.6213712,
				1,
				0.1366826,
				0.2199692,
				193.2741557,
				120.0949926,
				160.9344,
				100,
				731.6222665};
				break;
			}
			case 5:{
				num=new double[]{ 62.1371192,
				3.7854118,
				6.0920297,
				4.54609,
				7.3162227,
				1,
				1.609344,
				26.4172052,
				16.4148903,
				21.9969248,
				13.6682554,
				100};
				break;
			}
			case 6:{
				num=new double[]{ 100,
				2.3521458,
				3.7854118,
				2.8248094,
				4.54609,
				0.6213712,
				1,
				42.5143707,
				26.4172052,
				35.400619,
				21.9969248,
				160.9344};
				break;
			}
			case 7:{
				num=new double[]{ 2.3521458,
				100,
				160.9344,
				120.0949926,
				193.2741557,
				26.4172052,
				42.5143707,
				1,
				0.6213712,
				0.8326742,
				0.5173998,
				3.7854118};
				break;
			}
			case 8:{
				num=new double[]{ 3.7854118,
				62.1371192,
				100,
				74.6235687,
				120.0949926,
				16.4148903,
				26.4172052,
				1.609344,
				1,
				1.3400592,
				0.8326742,
				6.0920297};
				break;
			}
			case 9:{
				num=new double[]{ 2.8248094,
				83.2674185,
				134.0059203,
				100,
				160.9344,
				21.9969248,
				35.400619,
				1.2009499,
				0.7462357,
				1,
				0.6213712,
				4.54609};
				break;
			}
			case 10:{
				num=new double[]{ 4.54609,
				51.7399751,
				83.2674185,
				62.1371192,
				100,
				13.6682554,
				21.9969248,
				1.9327416,
				1.2009499,
				1.609344,
				1,
				7.3162227};
				break;
			}
			case 11:{
				num=new double[]{ 0.6213712,
				378.5411784,
				609.2029742,
				454.609,
				731.6222665,
				100,
				160.9344,
				0.2641721,
				0.1641489,
				0.2199692,
				0.1366826,
				1};
				break;
			}
		}
		return num;
	}
}
