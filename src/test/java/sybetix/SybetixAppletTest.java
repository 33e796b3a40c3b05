/*
 * init builds the window hidden and showFrame shows it; with no @After, the test disposes it
 * itself.
 */
package sybetix;

import static org.junit.Assert.*;

import org.junit.Test;

public class SybetixAppletTest {

  @Test
  public void initCreatesTheWindowAndShowFrameShowsIt() {
    SybetixApplet applet = new SybetixApplet();
    applet.init();
    assertNotNull(applet.interapplet);
    assertFalse(applet.interapplet.isVisible());
    applet.showFrame();
    assertTrue(applet.interapplet.isShowing());
    applet.interapplet.dispose();
  }

}
