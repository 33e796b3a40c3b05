/*
 * On each drag event, flags a drag on the interApplet and moves the selected point to the cursor;
 * plain mouse moves are ignored.
 */
package sybetix;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class mouseMotion implements MouseMotionListener
{
	interApplet applet;

	public mouseMotion( Frame frame)
	{
		applet = (interApplet)frame;
	}

	public void mouseDragged( MouseEvent e)
	{
		applet.verplaatsen=true;
		applet.verplaats_punt( e.getX(), e.getY());
	}

	public void mouseMoved( MouseEvent e)
	{
	}
}
