package com.quabera.app.enotesclassiclite;

/**
 * Black-Scholes price of a European call option, for Finance's "Black-Scholes" calculator.
 */
public class BlackScholes {

	/** rate and volatility are fractions (0.05 for 5 %), years is the time to expiration. */
	public double callPrice(double share, double strike, double rate, double volatility, double years) {
		double sd = volatility * Math.sqrt(years);
		double d1 = (Math.log(share / strike) + (rate + volatility * volatility / 2) * years) / sd;
		double d2 = d1 - sd;
		return share * cdf(d1) - strike * Math.exp(-rate * years) * cdf(d2);
	}

	/** Standard normal distribution function, summed from its Taylor series about 0. */
	static double cdf(double x) {
		if (x < -8) return 0;
		if (x > 8) return 1;
		double sum = x, term = x, last = 0;
		for (int i = 3; i < 400 && sum != last; i += 2) {
			last = sum;
			term *= x * x / i;
			sum += term;
		}
		return 0.5 + sum * Math.exp(-x * x / 2) / Math.sqrt(2 * Math.PI);
	}
}
