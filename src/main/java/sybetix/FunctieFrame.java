/*
 * A window for editing the x and y plotting intervals of an interApplet. Its four text fields
 * start from the applet's str1 to str4, and the Wijzigen button and the sluiten menu item reach
 * parameters and sluiten through ButAction with codes 0 and 1. parameters turns each field into a
 * number, hands the raw texts to bewaren and the numbers to wijzigen, then closes the window.
 * Every way of closing goes through sluiten, which re-enables the applet's menus and sets its
 * sluiten flag before disposing the frame.
 */
package sybetix;

import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.event.WindowEvent;

import parser.Parser;

class FunctieFrame extends Frame {
  Label lab2 =  new Label("Interval x: van ");
  Label lab3 =  new Label("Interval y: van ");
  Label lab4 =  new Label("  tot");
  Label lab5 =  new Label("  tot");
  TextField startx, endx, starty, endy;
  Button but = new Button("Wijzigen");
  interApplet interapplet;
  Menu menu;
  MenuItem menuItem;
  MenuBar menuBar;

  public FunctieFrame(double startxIn, double endxIn, double startyIn, double endyIn,
                       interApplet interappletIn) {
    setSize(350, 170);
    // No WindowListener is registered, so this mask is what lets processWindowEvent receive
    // WINDOW_CLOSING. Without it the close box would not run sluiten.
    enableEvents(java.awt.AWTEvent.WINDOW_EVENT_MASK);
    interapplet  = interappletIn;
    but.addActionListener(new ButAction(this, 0));
    // set initial startx and endx values
    startx = new TextField(interapplet.str1);
    endx   = new TextField(interapplet.str2);
    starty = new TextField(interapplet.str3);
    endy   = new TextField(interapplet.str4);
    GridBagLayout grid = new GridBagLayout();
    setLayout(grid);
    // Each label keeps a 30-pixel right inset, and the start field after it uses a -30 left inset.
    // This draws the start field back over that gap, next to its label.
    add(lab2,  new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0,
       GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 2, 30), 0, 0));
    add(startx, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
       GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, -30, 2, 0), 0, 0));
    add(lab4,   new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0,
       GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 2, 0), 0, 0));
    add(endx,   new GridBagConstraints(4, 2, 1, 1, 0.0, 0.0,
       GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 2, 10), 10, 0));
    add(lab3,   new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0,
       GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 2, 30), 0, 0));
    add(starty, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
       GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, -30, 2, 0), 0, 0));
    add(lab5,   new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0,
       GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 2, 0), 0, 0));
    add(endy,   new GridBagConstraints(4, 3, 1, 1, 0.0, 0.0,
       GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 2, 10), 0, 0));
    add(but,    new GridBagConstraints(5, 3, 1, 1, 0.0, 0.0,
       GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 0), 0, 0));
    setBackground(Color.lightGray);
    setTitle("Interval wijzigen");
    this.menu  = new Menu("Venster");
    menuItem  = new MenuItem("sluiten");
    menuItem.addActionListener(new ButAction(this,1));
    menu.add(menuItem);
    menuBar    = new MenuBar();
    menuBar.add(menu);
    setMenuBar(menuBar);
  }

  public void parameters() {       // wijzigen van intervallen
    // Each field is trimmed, has every literal "PI" replaced by the text of Math.PI, and is then
    // evaluated by Parser.doFun with 0.0. For example, "2*PI" becomes "2*3.141592653589793". The
    // search restarts from the front on each pass and ends because the inserted digits contain no
    // "PI". Lowercase "pi" is left as it is.
    String hulp = startx.getText().trim();
    // vervang de letters PI door de waarde van pi
    int pos = hulp.indexOf("PI");
    while (pos > -1) {
      hulp = hulp.substring(0,pos) + String.valueOf(Math.PI) + hulp.substring(pos + 2);
      pos = hulp.indexOf("PI");
    }
    Parser p = new Parser(hulp);
    double startx2 = p.doFun(0.0);
    hulp = endx.getText().trim();
    // vervang de letters PI door de waarde van pi
    pos = hulp.indexOf("PI");
    while (pos > -1) {
      hulp = hulp.substring(0,pos) + String.valueOf(Math.PI) + hulp.substring(pos + 2);
      pos = hulp.indexOf("PI");
    }
    p = new Parser(hulp);
    double endx2 = p.doFun(0.0);
    hulp = starty.getText().trim();
    // vervang de letters PI door de waarde van pi
    pos = hulp.indexOf("PI");
    while (pos > -1) {
      hulp = hulp.substring(0,pos) + String.valueOf(Math.PI) + hulp.substring(pos + 2);
      pos = hulp.indexOf("PI");
    }
    p = new Parser(hulp);
    double starty2 = p.doFun(0.0);
    hulp = endy.getText().trim();
    // vervang de letters PI door de waarde van pi
    pos = hulp.indexOf("PI");
    while (pos > -1) {
      hulp = hulp.substring(0,pos) + String.valueOf(Math.PI) + hulp.substring(pos + 2);
      pos = hulp.indexOf("PI");
    }
    p = new Parser(hulp);
    double endy2 = p.doFun(0.0);
    // bewaren gets the untrimmed field texts, which still contain PI, while wijzigen gets the
    // evaluated numbers.
    interapplet.bewaren(startx.getText(), endx.getText(),
                        starty.getText(), endy.getText());
    interapplet.wijzigen(startx2, endx2, starty2, endy2);
    sluiten();
  }

  protected void processWindowEvent(WindowEvent e) {
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING)
      sluiten();
  }

  public void sluiten() {
    // The button, the menu item and the window close box all end here. The applet's menu and
    // menuWijzigen are re-enabled before the frame is hidden and disposed.
    interapplet.menu.setEnabled(true);
    interapplet.menuWijzigen.setEnabled(true);
    interapplet.sluiten = true;
    setVisible(false);
    dispose();
  }

}
