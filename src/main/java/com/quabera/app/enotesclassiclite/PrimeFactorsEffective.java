package com.quabera.app.enotesclassiclite;

import java.util.ArrayList;
import java.util.List;

/**
 * Prime factors by trial division, with repeats: 12 gives 2, 2, 3. 0 and 1 have none.
 */
public class PrimeFactorsEffective {

	public static List<Integer> primeFactors(int number) {
		List<Integer> factors = new ArrayList<Integer>();
		int n = number;
		for (int i = 2; (long) i * i <= n; i++) {
			while (n % i == 0) {
				factors.add(i);
				n /= i;
			}
		}
		if (n > 1) factors.add(n);
		return factors;
	}
}
