package com.quabera.app.enotesclassiclite;

//returns the array of numbers used for typography unit conversion
public class Typography {
	/**
	 * A value in the row's unit times the entry in a column gives the value in that column's unit.
	 * For example, row 3 (inches) holds 72 under points, so 2 in × 72 = 144 points.
	 */
	public double[] getNums(int pos)
	{
		// No branch replaces this array when pos is outside 0 to 8, so nine zeros are returned
		// then.
		double[] num = new double[9];
		
		// centimeters
		if(pos == 0)
		{
			num = new double[]{
			1, // centimeters
			2.2163120567376, // ciceros
			26.5957446808510, // didot points
			0.39370078740157, // inches
			10, // millimeters
			2.3622047244094, // picas
			2.371062992126, // TeX picas
			28.346456692913, // points
			28.452755905512}; // TeX points
		}
		
		// ciceros
		if(pos == 1)
		{
			num = new double[]{
			0.4512, // centimeters
			1.0, // ciceros
			12, // didot points
			0.17763779527559, // inches
			4.512, // millimeters
			1.0658267716535, // picas
			1.0698236220472, // TeX picas
			12.789921259843, // points
			12.83788346456700}; // TeX points
		}
		
		// didot points
		if(pos == 2)
		{
			num = new double[]{
			0.0376, // centimeters
			0.083333333333333, // ciceros
			1, // didot points
			0.014803149606299, // inches
			0.376, // millimeters
			0.088818897637795, // picas
			0.08915196850393700, // TeX picas
			1.0658267716535, // points
			1.06982362204720000}; // TeX points
		}
		
		// inches
		if(pos == 3)
		{
			// The TeX columns differ from picas and points by 6.0225 / 6 = 1.00375, the same ratio
			// found in row 7 and row 5.
			num = new double[]{
			2.54, // centimeters
			5.629432624113500, // ciceros
			67.553191489362, // didot points
			1, // inches
			25.4, // millimeters
			6, // picas
			6.0225, // TeX picas
			72, // points
			72.27}; // TeX points
		}
		
		// millimeters
		if(pos == 4)
		{
			num = new double[]{
			0.1, // centimeters
			0.22163120567376, // ciceros
			2.65957446808510, // didot points
			0.039370078740158, // inches
			1, // millimeters
			0.23622047244094, // picas
			0.2371062992126, // TeX picas
			2.8346456692913, // points
			2.8452755905512}; // TeX points
		}
		
		// picas
		if(pos == 5)
		{
			num = new double[]{
			0.42333333333333, // centimeters
			0.93823877068558, // ciceros
			11.2588652482270, // didot points
			0.16666666666667, // inches
			4.2333333333333, // millimeters
			1, // picas
			1.00375, // TeX picas
			12, // points
			12.045}; // TeX points
		}
		
		// TeX picas
		if(pos == 6)
		{
			num = new double[]{
			0.42175176421752, // centimeters
			0.934733519985630, // ciceros
			11.2168022398280, // didot points
			0.166044001660440, // inches
			4.2175176421752, // millimeters
			0.996264009962640, // picas
			1, // TeX picas
			11.9551681195520, // points
			12}; // TeX points
		}
		
		// points
		if(pos == 7)
		{
			num = new double[]{
			0.035277777777778, // centimeters
			0.078186564223798, // ciceros
			0.938238770685580, // didot points
			0.013888888888889, // inches
			0.35277777777778, // millimeters
			0.083333333333333, // picas
			0.083645833333333, // TeX picas
			1, // points
			1.00375}; // TeX points
		}
		
		// TeX points
		if(pos == 8)
		{
			num = new double[]{
			0.03514598035146, // centimeters
			0.077894459998803, // ciceros
			0.934733519985630, // didot points
			0.0138370001383700, // inches
			0.3514598035146, // millimeters
			0.0830220008302200, // picas
			0.083333333333333, // TeX picas
			0.996264009962640, // points
			1}; // TeX points
		}
		
		return num;
	}
}
