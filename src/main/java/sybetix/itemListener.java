/*
 * Runs a menu action on the interApplet, chosen by the number given at construction: 0 hides and
 * disposes the frame, 1 resets and 2 opens the interval frame.
 */
package sybetix;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class itemListener implements ActionListener
{
	interApplet applet;
	int actie = 0;

	public itemListener( Frame frame, int actieIn)
	{
		applet = (interApplet)frame;
		actie=actieIn;
	}

	public void actionPerformed( ActionEvent e)
	{
		if (actie==0)
		{
			applet.setVisible( false);
			applet.dispose();
		}
		if (actie==1)
		{
			applet.reset();
		}
		if (actie==2)
		{
			applet.openen();
		}
	}
}
