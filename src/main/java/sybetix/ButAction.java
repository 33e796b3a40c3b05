/*
 * Forwards an AWT action to its FunctieFrame by code: 0 calls parameters, 1 calls sluiten, any
 * other code does nothing.
 */
package sybetix;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButAction implements ActionListener {

  FunctieFrame frame;
  int actie = 0;

  public ButAction(Frame frameIn, int actieIn) {
    frame   = (FunctieFrame)frameIn;
    actie = actieIn;
  }

  public void actionPerformed(ActionEvent e) {
  if (actie == 0)
    frame.parameters();
  if (actie == 1)
    frame.sluiten();
  }

}
