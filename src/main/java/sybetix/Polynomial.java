package sybetix;

/**
 * Coefficients are stored lowest power first: coef[t] belongs to x^t, so coef has graad+1 entries
 * in use.
 */
public class Polynomial
{
	//--------------------------------------------------------------------------
	// klasse Polynomial
	// deze klasse laat toe een polynoom voor te stellen en er de bewerkingen op
	// uit te voeren die nodig zijn voor de plot
	//
	// - definitie x^5 - 3.2*x^3 + 2.7; wordt opgeslagen als Polynomial
	//   met graad 5 (in werkelijkheid zijn er 6 coefficienten) waarbij de
	//   coefficienten van x^4, x^2 en x nul zijn.
	//
	// - bewerkingen: timesConstant (vermenigvuldigen met een constante),
	//   plus (optelling van 2 veeltermen) en timesXminC (vermenigvuldigen
	//   met x-c)
	//----------------------------------------------------------------------
	// constructors
	//----------------------------------------------------------------------
	public double coef[];
	public int graad;

	// default: constante polynoom met waarde nul
	public Polynomial()
	{
		// Degree -1 marks the zero polynomial, so the evaluation loops run zero times and return
		// 0, while coef still holds one slot for setConstantPolynomial.
		graad = -1;
		coef = new double[1];
		coef[0] = 0;
	}

	// constructor met gegeven graad
	public Polynomial( int degr)
	{
		graad = degr;
		// A negative degree below -1 makes this array size negative and throws
		// NegativeArraySizeException.
		coef = new double[degr+1];
		for (int t=0; t<degr+1; t++)
			coef[t]=0;
	}

	// in geval van degr=0 (een constante),
	public void setConstantPolynomial( double c)
	{
		// This writes only coef[0], so it assumes the array already has at least one entry.
		coef[0]=c;
		graad = 0;
	}

	//----------------------------------------------------------------------
	// evalueren voor een gegeven x
	//----------------------------------------------------------------------
	// met integer argument, resultaat begrensd tot [-10, 1000]
	public double evaluateIn( int x)
	{
		double result=0;
		int t;
		for (t=0; t<graad+1; t++)
			result += coef[t]*Math.pow( x, t);
		// The clamp keeps plotted values inside [-10, 1000]; for example 2500 comes back as 1000
		// and -40 comes back as -10.
		if (result < 1000 && result > -10)
			return result;
		if (result>=1000)
			return 1000;
		if (result<=-10)
			return -10;
		// This is reached only when result is NaN, because every other value passes one of the
		// three tests above.
		return 0;
	}

	// met double argument
	public double evaluateIn( double x)
	{
		double result=0;
		int t;
		for (t=0; t<graad+1; t++)
			result += coef[t]*Math.pow( x, t);
		// Unlike the int version, this result is not clamped, so large values and NaN are returned
		// as they are.
		return result;
	}

	//--------------------------------------------------------------------------
	// bewerkingen op polynoom datatype : result = (scalaire constant)*Polynomial
	// result = Polynomial + Polynomial
	// result = x*Polynomial
	// result = (x-c)*Polynomial
	//--------------------------------------------------------------------------

	// timesConstant: vermenigvuldigen met een constante c
	public Polynomial timesConstant( double c)
	{
		Polynomial result = new Polynomial( graad);

		for (int t=0; t<graad+1; t++)
			result.coef[t] = c*coef[t];

		return result;
	}

	// plus: optellen met een andere polynoom
	public Polynomial plus( Polynomial p)
	{
		int degr = Math.max( p.graad, graad);

		// Both operands are added into a zero array of the larger degree, so the shorter one
		// leaves the higher terms alone.
		Polynomial result = new Polynomial( degr);

		int t;
		for (t=0; t<graad+1; t++)
			result.coef[t] += coef[t];
		for (t=0; t<p.graad+1; t++)
			result.coef[t] += p.coef[t];

		return result;
	}

	// timesX: vermenigvuldigen met x
	public Polynomial timesX()
	{
		Polynomial result = new Polynomial( graad+1);
		// Every coefficient moves up one power; for example 2 + 3x becomes 0 + 2x + 3x^2.
		for (int t=1; t<graad+2; t++)
			result.coef[t]=coef[t-1];
		result.coef[0]=0;
		return result;
	}

	// timesXminC: vermenigvuldigen met x-c
	public Polynomial timesXminC( double c)
	{
		Polynomial result = timesX();
		// The loop stops before result.graad because coef has no term at that index; the top term
		// stays as x times the highest term.
		for (int t=0; t<result.graad; t++)
			result.coef[t] -= c*coef[t];
		return result;
	}

	//----------------------------------------------------------------------------
	// tekstvoorstelling van de polynoom, coefficienten op 4 cijfers
	//----------------------------------------------------------------------------

	// als aanroep voor println( Polynomial) of ...
	public String toString()
	{
		double hulp = 0.0;
		int    teller = 0;
		int    hulp2 = 0;
		String sPlus = "";
		String sMin = "-";
		String result = "";

		// Terms are written from the highest power down to x^1; the constant is handled separately
		// after the loop.
		for (int t=graad; t>0; t--)
		{
			hulp = Math.abs( coef[t]);

			teller = 0;
			if (hulp != 0.0)
			{
				// This scales the absolute value into [1, 10) and keeps the power of ten; for
				// example 0.0345 becomes 3.45 with teller -2.
				while (hulp < 1.0) { hulp *= 10.0; teller--;}
				while (hulp >= 10.0) { hulp /= 10.0; teller++;}
			}
			// The mantissa is cut off, not rounded, to three decimals; for example 3.4567 gives
			// 3.456.
			hulp2 = (int) Math.floor( 1000.0*hulp);
			hulp = hulp2/1000.0;

			// Terms smaller than about 1E-15 are left out of the text.
			if (teller > -15)
				if (coef[t] > 0)
				{
					if (teller != 0)
						result += sPlus + String.valueOf( hulp)+"E"+teller+" x^"+t;
					else
						result += sPlus + String.valueOf( hulp)+" x^"+t;
					// After the first printed term, the signs get surrounding spaces, so only a
					// leading minus is written without them.
					sMin = " - ";
					sPlus = " + ";
				}
				else if (coef[t] < 0)
				{
					if (teller != 0)
						result += sMin + String.valueOf( hulp)+"E"+teller+" x^"+t;
					else
						result += sMin + String.valueOf( hulp)+" x^"+t;
					sMin = " - ";
					sPlus = " + ";
				}
		}

		hulp = Math.abs( coef[ 0]);

		teller = 0;
		if (hulp != 0.0)
		{
			while (hulp < 1.0) { hulp *= 10.0; teller--;}
			while (hulp >= 10.0) { hulp /= 10.0; teller++;}
		}
		hulp2 = (int) Math.floor( 1000.0*hulp);
		hulp = hulp2/1000.0;
			if (teller > -15)
				if (coef[0] < 0.0)
					if (teller != 0)
						result += sMin + String.valueOf( hulp)+"E"+teller;
					else
						result += sMin+ String.valueOf( hulp);
				else if (coef[0] > 0)
					if (teller != 0)
						result += sPlus + String.valueOf( hulp)+"E"+teller;
					else
						result += sPlus+ String.valueOf( hulp);
		return result;
	}
} // klasse Polynomial
