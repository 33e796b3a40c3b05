package sybetix;

/**
 * An n x (n+1) augmented matrix that is solved by Gaussian elimination, optionally rounding every
 * intermediate result to cijfers significant digits.
 */
public class Stelsel
{
	// de gegevens van het te behandelen stelsel worden bewaard in een
	//	 double-matrix van dimensie nxn+1
	//	 parameter stap is altijd gelijk aan het aantal uitgevoerde eliminatiestappen
	//	 parameter cijfers is het aantal gebruikte significante cijfers
	//  (nul wil zeggen: niet afronden)

	public double a[][];
	public int stap=0, bepaald=0;
	int cijfers=0; // aantal significante cijfers, 0=onbeperkt
	int n=0; // dimensie van het stelsel
	public int ao=0, vd=0; // aantal optellingen/aftrekkingen en
						   // aantal vermenigvuldigingen/delingen

	//*******************************************************************
	// constructor:

	public Stelsel( double aIn[][], int nIn, int cijfersIn)
	{
		cijfers = cijfersIn; stap = 0;

		n = nIn;
		a = new double[ n][ n+1];
		for (int i=0; i<n; i++)
		{
			for (int j=0; j<n; j++)
				a[ i][ j] = afronden( aIn[ i][ j], cijfers);

			a[ i][ n] = afronden( aIn[ i][ n], cijfers);
		}
	}

	//*******************************************************************
	// stap: voer een eliminatiestap van Gauss uit in kolom stap;
	//	     de multiplicatoren worden onder de diagonaal bewaard
	//*******************************************************************
	public boolean stap( boolean pivot)
	{
		int i, j;

		if (pivot) pivoteren();

		// A zero pivot halts elimination; stap is not advanced, so the caller can read how far
		// elimination got.
		if ( a[ stap][ stap] == 0.0) return false;

		for (i = stap + 1; i < n; ++i)
		{
			// The multiplier overwrites the eliminated entry below the diagonal, so afterwards the
			// lower triangle no longer holds the original matrix.
			a[i][stap] = afronden( a[i][stap] / a[stap][stap], cijfers);
			vd++; // een deling

			for (j = stap+1; j <= n; ++j)
			{
				// The product and the difference are rounded separately, so rounding error builds
				// up the way fixed-precision arithmetic would build it.
				a[ i][ j] = afronden( a[ i][ j] - afronden( a[ i][ stap] * a[ stap][ j], cijfers), cijfers);
				vd++; // een vermenigvuldiging
				ao++; // een aftrekking
			}
		}

		stap++;
		return true;
	}
	// pivoteren(): Voer pivoteren uit in kolom stap

	void pivoteren()
	{
		double x = 0.0;

		// A bubble sort of whole rows by descending absolute value in column stap puts the largest
		// pivot on top; rows above stap are not touched.
		for (int k=1; k<n-stap; ++k) // sorteren volgens bubble sort (meerdere iteraties)
				for (int i=stap; i<n-k; ++i)
					if (Math.abs(a[i][stap]) < Math.abs(a[i+1][stap]))
					{
						for (int j=0; j<=n; ++j)
						{
							x = a[i][j];
							a[i][j] = a[i+1][j];
							a[i+1][j] = x;
						}
					}
	}

	//*******************************************************************
   // geef_oplossing: geef oplossing
	//*******************************************************************

	public  double[] geef_oplossing( boolean pivot)
	{
		int i, j, k;
		double som;
		double x[] = new double[ n];

		boolean gelukt=true;

		int aantal_stappen = n-stap;
		// This runs n-stap-1 elimination steps, because the last row needs no elimination below
		// it.
		for (i=1; i<aantal_stappen; i++)
		{
			gelukt=stap( pivot);
			// bepaald codes: 1 means elimination hit a zero pivot, 2 means a zero last pivot with
			// a nonzero right side, 3 means zero = zero. In each of these cases x comes back all
			// zeros.
			if (!gelukt) { bepaald = 1; return x;}
		}

		k = 0;
		if (a[ n-1][ n-1] == 0.0)
		{
			if ( a[ n-1][ n] == 0.0) bepaald = 3;
			else bepaald = 2;

			return x;
		}

		x[ n-1] = afronden( a[ n-1][ n] / a[ n-1][ n-1], cijfers);
		vd++;

		for (i = 1; i < n; ++i)
		{
			som = 0.0;
		    k = n-1-i;

		    for (j = k + 1; j < n; ++j)
			{
		    	som = afronden( som + afronden( x[j] * a[k][j], cijfers), cijfers);
				vd++;
		    	ao++;
		    }

		    som = afronden( a[k][n] - som, cijfers);
		    x[ k] = afronden( som/a[ k][ k], cijfers);
			vd++;
		}

		return x;
	}


	//*******************************************************************
   // afronden: rond x af op het gevraagde aantal cijfers
	//*******************************************************************
	public double afronden( double x, int aantal_cijfers)
	{
		// Zero digits means the value is returned unrounded.
		if (aantal_cijfers == 0) return x; // d.w.z. "infinite precision" gebruiken
		int teller=0;
		if (x==0.0) return x;

		double result=x;
		if ( Math.abs(result) < Math.pow(10,aantal_cijfers))
		{
			// The value is scaled up until it has more than aantal_cijfers digits, then rounded
			// back at that precision; for 3 digits, 3.14159 becomes 3.14.
			while (Math.abs(result) < Math.pow(10,aantal_cijfers))
			{
				result*=10;
				teller++;
			}
			result /= 10;
			result=Math.round( result);
			x=result/Math.pow(10,(teller-1));
		}
		else
		{
			while (Math.abs(result) >= Math.pow(10,(aantal_cijfers-1)))
			{
				result /= 10;
				teller++;
			}
			result *= 10;
			result = Math.round( result);
			x=result*Math.pow(10,(teller-1));
		}
		return x;
	}


	//*******************************************************************
   // determinant: berekent determinant van huidige matrix
	//*******************************************************************
	public double determinant()
	{
		double[][] matrix=new double[n][n];
		int i, j;

		for (i=0; i<n; i++)
			for (j=0; j<n; j++)
				matrix[i][j]=a[i][j];

		return determinant( n, matrix);
	}

	// recursieve berekening via ontwikkeling naar de eerste kolom:
	double determinant( int graad, double[][] matrix)
	{
		if (graad==1)
			return matrix[0][0];
		else
		{
			double det=0;
			double minor[][] = new double[graad-1][graad-1];
			int i, j, k;

			for (i=0; i< graad; i++)
			{
				for (j=0; j< graad; j++)
				{
					for (k=1; k<graad; k++)
					{
						if (i!=j)
						{
							if (j< i)
								minor[j][k-1]=matrix[j][k];
							else
								minor[j-1][k-1]=matrix[j][k];
						}
					}
				}

				// Expansion along the first column; the minor is rebuilt for each i by skipping
				// row i and column 0. The cost grows factorially with n.
				det += matrix[i][0]*Math.pow( -1, i)*determinant( graad-1, minor);
			}
			return det;
		}
	}
}
