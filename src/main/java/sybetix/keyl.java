/*
 * On each key release, makes the InterPanel read its fields again through get_Parameters; pressed
 * and typed keys are ignored.
 */
package sybetix;

import java.awt.Panel;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class keyl implements KeyListener
{
	InterPanel panel;

	public keyl( Panel panel)
	{
		this.panel = (InterPanel)panel;
	}

	public void keyPressed( KeyEvent e)
	{
	}

	public void keyReleased( KeyEvent e)
	{
		panel.get_Parameters(); // haal waarden eruit ==> parameters
	}

	public void keyTyped( KeyEvent e)
	{
	}
}
