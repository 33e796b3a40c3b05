/*
 * init creates an interApplet, and showFrame makes it visible, so showFrame needs init to have run
 * first.
 */
package sybetix;

import javax.swing.JApplet;

public class SybetixApplet extends JApplet {
    interApplet interapplet;

    public void init() {
        interapplet = new interApplet();
    }

    public void showFrame(){
        interapplet.setVisible(true);
    }

}
