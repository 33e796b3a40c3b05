/*
 * Forwards each button action to the InterPanel given at construction by calling its butAction.
 */
package sybetix;

import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class butListener implements ActionListener
{
	InterPanel panel;

	public butListener(Panel panel)
	{
		this.panel = (InterPanel)panel;
	}

	public void actionPerformed(ActionEvent e)
	{
		panel.butAction();
	}
}
