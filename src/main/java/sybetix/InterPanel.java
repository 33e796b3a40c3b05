/*
 * A panel for entering a new data point and the polynomial degree for an interApplet. The x and y
 * fields accept expressions, including PI, which butAction evaluates with Parser and passes to
 * nieuw_punt_double. get_Parameters reads the degree field and hands it to bereken_en_teken. The
 * bijvoegen button gets a butListener and the degree field gets a keyl, each built with this
 * panel.
 */
package sybetix;

import java.awt.Button;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

import parser.Parser;

public class InterPanel extends Panel {

  TextField cox, coy;
  Button    bijvoegen;
  interApplet applet;
  public TextField graad;

  public InterPanel(int graadIn, interApplet appletIn) {
    applet = appletIn;
    Label lab1 = new Label("x:");
    Label lab2 = new Label("y:");
    Label lab3 = new Label("Nieuw punt");
    Label lab4 = new Label("Graad");
    // aanmaken van textfields voor coord. van het nieuwe punt
    cox   = new TextField("",5);
    cox.setEditable(true);
    coy   = new TextField("",5);
    coy.setEditable(true);
    // aanmaken button
    bijvoegen = new Button("bijvoegen");
    bijvoegen.addActionListener (new butListener(this));
    // aanmaken textfield voor instellen graad
    graad = new TextField("1",1);
    graad.setEditable(true);
    graad.addKeyListener(new keyl(this));
    // aanmaken Layout
    GridBagLayout grid = new GridBagLayout();
    setLayout(grid);
    Color kleur = Color.gray;
    // Row 0 holds the new-point label, the x and y fields and the bijvoegen button. Row 1 holds
    // the degree label and field.
    add(lab3, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0,
       GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 0, 0, 0), 0, 0));
    add(lab1,   new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
       GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 0, 0, 0), 0, 0));
    add(cox, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
       GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 0, 0, 0), 0, 0));
    add(lab2, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
       GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 20, 0, 0), 0, 0));
    add(coy, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0,
       GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 0, 0, 0), 0, 0));
    add(bijvoegen, new GridBagConstraints(6, 0, 2, 1, 0.0, 0.0,
       GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 20, 0, 0), 0, 0));
    add(lab4,   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
       GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 10, 0), 0, 0));
    add(graad, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
       GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 10, 10), 0, 0));
    setSize(200, 130);
    setBackground(Color.lightGray);
   }

  public void butAction() {
    // Each coordinate is trimmed, has every "PI" replaced by the digits of Math.PI, and is
    // evaluated by Parser.doFun at 0.0. So "PI/2" becomes "3.141592653589793/2" before parsing.
    String hulp = cox.getText().trim();
    // vervang de letters PI door de waarde van pi
    int pos = hulp.indexOf("PI");
    while (pos > -1) {
      hulp = hulp.substring(0,pos) + String.valueOf(Math.PI) + hulp.substring(pos + 2);
      pos = hulp.indexOf("PI");
    }
    Parser p = new Parser(hulp);
    double x = p.doFun(0.0);
    hulp = coy.getText().trim();
    // The y field gets the same PI substitution as x.
    pos = hulp.indexOf("PI");
    while (pos > -1) {
      hulp = hulp.substring(0,pos) + String.valueOf(Math.PI) + hulp.substring(pos + 2);
      pos = hulp.indexOf("PI");
    }
    p = new Parser(hulp);
    double y = p.doFun(0.0);
    applet.nieuw_punt_double(x, y);
  }

  public void get_Parameters() {    // haal de graad op uit het textfield
     String hulpS =  graad.getText();
     int graadI;
     try {
       // Any exception counts, so an empty field or "a" gives 1. A parsable value such as "3" or
       // "-2" is passed on unchanged.
       graadI = Integer.parseInt(hulpS);
     }
     catch (Exception exp1) { graadI = 1;}   // ongeldige invoer: graad 1
     applet.bereken_en_teken(graadI);
  }

}
