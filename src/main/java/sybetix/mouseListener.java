package sybetix;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class mouseListener implements MouseListener
{
	interApplet applet;

	public mouseListener( Frame frame)
	{
		applet = (interApplet)frame;
	}

	public void mouseClicked( MouseEvent e)
	{
	}

	public void mouseEntered( MouseEvent e)
	{
	}

	public void mouseExited( MouseEvent e)
	{
	}

	public void mousePressed( MouseEvent e)
	{
		// zoek het punt dat eventueel versleept wordt
		applet.start_verplaatsen( e.getX(), e.getY());
	}

	public void mouseReleased( MouseEvent e)
	{
		// enkel een nieuw punt als er niet gesleept werd
		if (!applet.verplaatsen)
			applet.nieuw_punt( e.getX(), e.getY());

		// The flag is cleared after each release so that the next click counts as a new point.
		applet.verplaatsen=false;
	}

}
