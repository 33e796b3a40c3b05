/*
 * Lets the user place up to 50 points on a plot and draws the least-squares polynomial of the
 * chosen degree through them. Mouse listeners add or drag points, and menus and InterPanel clear
 * points or change the degree or bounds. Each of these paths ends in bereken_en_teken, which
 * checks the degree, solves the normal equations, samples the curve and hands everything to
 * InterCalc for repainting. The shared state is punten with its count aantal_punten, plus graad
 * and the bounds.
 */
package sybetix;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.WindowEvent;

public class interApplet extends Frame
{
	final int aantal      =    500;  // aantal punten voor de plot van de veelterm
	final int maxpunt     =     50;  // maximum aantal punten ingegeven door gebruiker
	/**
	 * Number of valid veelterm entries passed to InterCalc; it is 0 when there are fewer than two
	 * points, so no curve is drawn.
	 */
	int aantal_tek=aantal;  // aantal punten voor plot veelterm

	PlotPoints veelterm[] = new PlotPoints[aantal];
	/**
	 * Only entries 0..aantal_punten-1 are the user's points; every slot is filled up front, and
	 * nieuw_punt replaces a slot with a new object.
	 */
	public PlotPoints punten[] = new PlotPoints[maxpunt];

	InterCalc interCalc;
	InterPanel interPanel;

	TextField graadTekst;
	TextField xTekst;
	TextField yTekst;
	Button toevoegen;

	int breedte, hoogte;
	/**
	 * Set by mouseMotion during a drag and cleared by mouseListener on release, so a release after
	 * a drag does not also add a point.
	 */
	public boolean verplaatsen = false;

	double startx = -3, endx =  3;
	double starty = -2, endy =  2;
	String str1 = "-3.0", str2 = "3.0", str3 = "-2.0", str4 = "2.0";

	public int aantal_punten = 0;
	String veeltermText = " ";
	int plaatspunt = 0;
	int graad=1;

	FunctieFrame fframe;

	//-------------------------------------------------------------------------
	// voor menu's, sleepfunctie, openen nieuw venster
	//-------------------------------------------------------------------------
	Menu menu;
	MenuItem menuItem;

	Menu menuPunten;
	MenuItem menuReset;
	MenuItem menuWijzigen;

	MenuBar menuBar;

	/**
	 * While false, the window's close button is ignored; openen clears it when the interval frame
	 * opens.
	 */
	boolean sluiten=true;

	//-------------------------------------------------------------------------
	// constructor:
	//-------------------------------------------------------------------------
	public interApplet()
	{
		// Lets processWindowEvent receive window events without a registered listener.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);

		setBackground( Color.lightGray);
		setLayout( new BorderLayout());

		Panel panel = new Panel();
		panel.setLayout( null);

		int i;
		for (i=0; i<aantal; i++)
			veelterm[i] = new PlotPoints();

		for (i=0; i<maxpunt; i++)
			punten[i] = new PlotPoints();

		interCalc = new InterCalc( startx, endx, starty, endy);
		interCalc.addMouseListener( new mouseListener( this));
		interCalc.addMouseMotionListener( new mouseMotion( this));

		// interPanel must exist before the first bereken_en_teken, because with no points yet the
		// degree check writes to interPanel.graad.
		interPanel = new InterPanel( graad, this);

		bereken_en_teken( startx, endx, starty, endy, graad);

		// The panel has no layout manager, so interPanel keeps only the size set here.
		interPanel.setSize( 400, 80);
		panel.setSize( 400, 80);

		panel.add( interPanel);

		add( "Center", interCalc);
		add( "South", panel);

		menu = new Menu( "Venster");
		menuItem = new MenuItem( "Sluiten");
		// The number selects the action in itemListener: 0 closes, 1 clears the points and 2 opens
		// the interval frame.
		menuItem.addActionListener( new itemListener( this, 0));
		menu.add( menuItem);

		menuPunten = new Menu( "Wijzigen");
		menuReset = new MenuItem( "Punten wissen");
		menuWijzigen = new MenuItem( "Interval wijzigen");
		menuReset.addActionListener( new itemListener( this, 1));
		menuPunten.add( menuReset);
		menuWijzigen.addActionListener( new itemListener( this, 2));
		menuPunten.add( menuWijzigen);

		menuBar = new MenuBar();
		menuBar.add( menu);
		menuBar.add( menuPunten);

		setMenuBar( menuBar);
		setLocation( 0, 0);
		setSize( 530, 450);
		setTitle( "Discrete kleinste kwadratenaanpassing");
	}

	// main-programma:
	public static void main( String[] arg)
	{
		interApplet ia = new interApplet();
		ia.setVisible( true);
	}

	//***************************************************************************
	// bewaar grenzen in string
	//***************************************************************************
	public void bewaren( String str1In, String str2In, String str3In, String str4In)
	{
		// Stores only the text of the bounds; wijzigen is what applies the numeric values and
		// redraws.
		str1=str1In; str2=str2In; str3=str3In; str4=str4In;
	}

	//***************************************************************************
	// wijzig grenzen:
	//***************************************************************************
	public void wijzigen( double startxIn, double endxIn, double startyIn, double endyIn)
	{
		startx=startxIn; endx=endxIn; starty=startyIn; endy=endyIn;
		bereken_en_teken( startx, endx, starty, endy, graad);
	}

	//***************************************************************************
	// openen nieuwe frame:
	//***************************************************************************
	public void openen()
	{
		fframe = new FunctieFrame( startx, endx, starty, endy, this);
		fframe.setVisible( true);

		menu.setEnabled( false);
		menuWijzigen.setEnabled( false);
		sluiten=false;
	}

	//***************************************************************************
	// bereken_veelterm: vul de klasse veelterm met juiste waarden
	//***************************************************************************
	public void bereken_veelterm()
	{
		aantal_tek=aantal;
		// Spacing that puts the first sample on startx and the last on endx; for -3..3 it is
		// 6/499, about 0.01202.
		double stap = (endx - startx)/(aantal_tek-1);

		if (aantal_punten>1)
		{
			int i;
			Polynomial poly = oplossing_stelsel();

			for( i=0; i<aantal_tek; i++)
			{
				veelterm[i].x = startx + i*stap;
				// The double overload is used, so values are not clamped to [-10, 1000] as in the
				// int overload.
				veelterm[i].y = poly.evaluateIn( veelterm[i].x);
			}

		}
		else
			aantal_tek=0;
	}

	//***************************************************************************
	// oplossen stelsel normaalvergelijkingen
	//***************************************************************************
	Polynomial oplossing_stelsel()
	{
		Polynomial pol = new Polynomial(graad);
		// Augmented normal equations: d[i][j] sums x^(i+j) and column graad+1 sums x^i*y. For
		// graad 1 and points (0,1),(1,3) this gives [[2,1,4],[1,1,3]], which solves to y = 1 + 2x.
		double d[][] = new double[graad+1][graad+2];
		double b[];

		// stelsel samenstellen:
		int i, j, k;

		for (i=0; i<=graad; i++)
		{
			d[i][graad+1]=0;
			for (k=0; k<aantal_punten; k++)
				d[i][graad+1]=d[i][graad+1]+Math.pow(punten[k].x,i)*punten[k].y;

			for (j=0; j<= i; j++) // symmetrisch, dus ...
			{
				d[i][j]=0;
				for (k=0; k<aantal_punten; k++)
					d[i][j]=d[i][j]+Math.pow(punten[k].x,j+i);
				d[j][i]=d[i][j];
			}
		}

		// oplossen met pivotering, zonder afronding
		Stelsel stelsel = new Stelsel( d, graad+1, 0);
		// Uses pivoting and cijfers 0, so no rounding is done; if the system turns out singular,
		// Stelsel returns a zero-filled array and the curve is y = 0.
		b=stelsel.geef_oplossing( true);

		for (i=0; i<=graad; i++)
		{
			pol.coef[i]=b[i];
		}
		return pol;
	}

	//***************************************************************************
	// nieuw punt
	//***************************************************************************
	public void nieuw_punt( int x, int y)
	{
		// Converts the screen position to plot coordinates and floors it to 5 decimals, e.g.
		// 1.234567 becomes 1.23456 and -0.000003 becomes -0.00001.
		double punt = Math.floor(interCalc.pc.coordToX( x) * 100000) / 100000;
		double waarde = Math.floor(interCalc.pc.coordToY( y) * 100000) / 100000;
		boolean nieuw=true;

 		int i=0;

		// A click is dropped if its truncated x exactly equals an existing x, or if 50 points are
		// already stored.
		for (i=0; i<aantal_punten; i++)
			if ( punten[i].x == punt)
			{
				nieuw=false;
				break;
			}

		if (nieuw && aantal_punten < punten.length)
 		{
			punten[ aantal_punten] = new PlotPoints( punt, waarde); // gewenste punt
 			aantal_punten++;
			bereken_en_teken( startx, endx, starty, endy, graad); // (waarden plus teken)
		}
	}
	//***************************************************************************
	// verplaats punt
	//***************************************************************************
	public void verplaats_punt( int x, int y)
	{
		// plaatspunt is -1 when the press was not near any point, and the drag is then ignored.
		if ( plaatspunt>=0)
		{
			double punt = Math.floor(interCalc.pc.coordToX( x) * 100000) / 100000;
			double waarde = Math.floor(interCalc.pc.coordToY( y) * 100000) / 100000;

			punten[plaatspunt].x = punt;
			punten[plaatspunt].y = waarde;

			bereken_en_teken( startx, endx, starty, endy, graad);
		}
	}

	public void start_verplaatsen( int x, int y)
	{
		// punt tekening selecteren die moet verplaatst worden:
		int i;
		plaatspunt=-1;
		// Only the horizontal distance to interCalc.plotpunten is tested, and the first point
		// within 4 pixels wins.
		for (i=0; i<aantal_punten; i++)
			if ( Math.abs(interCalc.plotpunten[i]-x)<4) // binnen 4 pixels horizontaal
			{
				plaatspunt=i;
				break;
			}
	}

	//***************************************************************************
	// punten toevoegen of vervangen met gegeven waarden
	//***************************************************************************
	public void nieuw_punt_double( double x, double y)
	{
 		boolean nieuw=true;
 		int i=0;
		for (i=0; i<aantal_punten; i++)
			if ( punten[i].x==x)
			{
				nieuw=false;
				break;
			}
		if (nieuw && aantal_punten < punten.length)
 		{
			punten[aantal_punten] = new PlotPoints( x, y); // gewenste punt
 			aantal_punten++;
			bereken_en_teken( startx, endx, starty, endy, graad); // (waarden plus teken)
		}
	}

	public void nieuwe_punten( PlotPoints[] puntenIn)
	{
		// aantal_punten is left unchanged, so puntenIn must hold at least that many valid entries.
		punten=puntenIn;
		bereken_en_teken( startx, endx, starty, endy, graad);
	}

	//***************************************************************************
	// update veelterm, punten, set parameters en teken alles
	//***************************************************************************
	public void bereken_en_teken( double startxIn, double endxIn, double startyIn, double endyIn, int graadIn)
	{
		startx=startxIn; endx=endxIn; starty=startyIn; endy=endyIn;
		// A degree is accepted only from 0 to aantal_punten-1, which leaves at least graad+1
		// points for graad+1 unknowns. Otherwise graad stays as it was and the field is set back
		// to it; with 3 points, for example, degree 3 is refused.
		if ((graadIn<aantal_punten) && (graadIn>-1))
		{
			graad=graadIn;
		}
		else
		{
			interPanel.graad.setText( String.valueOf( graad)); // reset if necessary
		}

		bereken_veelterm(); // indien de aantal_punten>1
		interCalc.set( veelterm, punten, Color.blue, aantal_tek, aantal_punten, startx, endx, starty, endy);
		interCalc.repaint();
	}

	public void bereken_en_teken( int graadIn)
	{
		bereken_en_teken( startx, endx, starty, endy, graadIn);
	}

	//***************************************************************************
	// reset alles tot beginsituatie voor graad 1 op het frame
	//***************************************************************************
	public void reset()
	{
		aantal_punten=0;
		// With no points, the next call rejects degree 1, so only the field is reset and no curve
		// is drawn.
		graad=1;

		bereken_en_teken( startx, endx, starty, endy, graad);
	}

	//***************************************************************************
	// venster sluiten, indien toegelaten
	//***************************************************************************
	protected void processWindowEvent( WindowEvent e)
	{
		super.processWindowEvent( e);

		if ( e.getID() == WindowEvent.WINDOW_CLOSING && sluiten)
		{
			setVisible( false);
			dispose();
		}
	}
} // klasse interApplet
