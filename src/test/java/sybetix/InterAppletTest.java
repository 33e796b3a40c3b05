/*
 * Drives the fitting window through the listeners it registers, calling them directly so the work
 * and any exception stay on the test thread. Each test gets a freshly shown window from openen,
 * and sluiten removes all frames afterwards. Mouse events follow a paint, since pixel positions
 * are read from the canvas's PlotCoord pc, and fitted curves are compared with the normal-equation
 * line of controleerRechte or with known polynomials.
 */
package sybetix;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The window as interApplet.main opens it, driven through its own listeners.
 */
public class InterAppletTest {

  interApplet ia;

  @Before
  public void openen() {
    ia = new interApplet();
    ia.setVisible(true);
  }

  @After
  public void sluiten() {
    // Disposes every frame, including an interval window a test opened, so no window outlives its
    // test.
    for (Frame f : Frame.getFrames())
      f.dispose();
  }

  // paints the plot as the window does, which also sets the pixel positions used by a click
  BufferedImage tekenen() {
    BufferedImage beeld = new BufferedImage(ia.interCalc.getWidth(), ia.interCalc.getHeight(),
                                            BufferedImage.TYPE_INT_RGB);
    ia.interCalc.paint(beeld.getGraphics());
    return beeld;
  }

  void muis(int id, int x, int y) {
    // Delivers a single button-1 press, drag or release to the canvas on this thread.
    ia.interCalc.dispatchEvent(new MouseEvent(ia.interCalc, id, 0, 0, x, y, 1, false,
                                              MouseEvent.BUTTON1));
  }

  void klik(int x, int y) {
    tekenen();
    muis(MouseEvent.MOUSE_PRESSED, x, y);
    muis(MouseEvent.MOUSE_RELEASED, x, y);
  }

  void kies(ActionListener[] listeners) {
    // Calling actionPerformed directly lets an IllegalArgumentException from a listener reach the
    // test's try block.
    for (ActionListener l : listeners)
      l.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, ""));
  }

  void punt(String x, String y) {
    ia.interPanel.cox.setText(x);
    ia.interPanel.coy.setText(y);
    kies(ia.interPanel.bijvoegen.getActionListeners());
  }

  void graad(String tekst) {
    ia.interPanel.graad.setText(tekst);
    // Only keyReleased is fired, with no key code or character, so the listener must work from the
    // field's text alone.
    for (java.awt.event.KeyListener l : ia.interPanel.graad.getKeyListeners())
      l.keyReleased(new KeyEvent(ia.interPanel.graad, KeyEvent.KEY_RELEASED, 0, 0,
                                 KeyEvent.VK_UNDEFINED, KeyEvent.CHAR_UNDEFINED));
  }

  // least-squares line through the points, from the normal equations worked out by hand
  void controleerRechte() {
    double n = ia.aantal_punten, sx = 0, sy = 0, sxx = 0, sxy = 0;
    for (int i = 0; i < ia.aantal_punten; i++) {
      sx += ia.punten[i].x; sy += ia.punten[i].y;
      sxx += ia.punten[i].x * ia.punten[i].x; sxy += ia.punten[i].x * ia.punten[i].y;
    }
    // For the exact points (-2,-1), (0,1), (2,0.5): n = 3, sx = 0, sy = 0.5, sxx = 8, sxy = 3, so
    // b = 9/24 = 0.375 and a = 0.5/3 ≈ 0.167.
    double b = (n * sxy - sx * sy) / (n * sxx - sx * sx);
    double a = (sy - b * sx) / n;
    // The curve is held as 500 samples; the first, middle and last must lie on a + b x.
    assertEquals(500, ia.aantal_tek);
    for (int i : new int[] {0, 250, 499})
      assertEquals(a + b * ia.veelterm[i].x, ia.veelterm[i].y, 1e-9);
  }

  @Test
  public void startOpensTheWindow() {
    // The window from openen is disposed so the only frame still showing is the one main opens.
    ia.dispose();
    interApplet.main(new String[0]);
    for (Frame f : Frame.getFrames())
      if (f.isShowing())
        ia = (interApplet) f;
    assertEquals("Discrete kleinste kwadratenaanpassing", ia.getTitle());
    assertEquals("Venster", ia.getMenuBar().getMenu(0).getLabel());
    assertEquals("Sluiten", ia.menuItem.getLabel());
    assertEquals("Wijzigen", ia.getMenuBar().getMenu(1).getLabel());
    assertEquals("Punten wissen", ia.menuReset.getLabel());
    assertEquals("Interval wijzigen", ia.menuWijzigen.getLabel());
    assertEquals("", ia.interPanel.cox.getText());
    assertEquals("1", ia.interPanel.graad.getText());
    assertEquals("bijvoegen", ia.interPanel.bijvoegen.getLabel());

    BufferedImage beeld = tekenen();
    PlotCoord pc = ia.interCalc.pc;
    assertEquals(-3, ia.interCalc.minx, 0);
    assertEquals(3, ia.interCalc.maxx, 0);
    assertEquals(-2, ia.interCalc.miny, 0);
    assertEquals(2, ia.interCalc.maxy, 0);
    assertEquals(Color.white, ia.interCalc.getBackground());
    // Pixels on the vertical and horizontal lines through the origin, 1.5 from it, must be black.
    assertEquals(Color.black.getRGB(), beeld.getRGB(pc.xcoord(0), pc.ycoord(1.5)));
    assertEquals(Color.black.getRGB(), beeld.getRGB(pc.xcoord(1.5), pc.ycoord(0)));
  }

  @Test
  public void clicksAddPointsAndDrawTheLine() {
    tekenen();
    PlotCoord pc = ia.interCalc.pc;
    klik(pc.xcoord(-2), pc.ycoord(-1));
    assertEquals(1, ia.aantal_punten);
    // One point gives no curve: the sample count stays 0.
    assertEquals(0, ia.aantal_tek);
    assertEquals(-2, ia.punten[0].x, 0.02);
    assertEquals(-1, ia.punten[0].y, 0.02);

    klik(pc.xcoord(0), pc.ycoord(1));
    klik(pc.xcoord(2), pc.ycoord(0.5));
    assertEquals(3, ia.aantal_punten);
    controleerRechte();
    BufferedImage beeld = tekenen();
    assertEquals(Color.blue.getRGB(),
                 beeld.getRGB(pc.xcoord(ia.veelterm[125].x), pc.ycoord(ia.veelterm[125].y)));

    // the same x again is ignored
    klik(pc.xcoord(2), pc.ycoord(-1.5));
    // The refused click adds no point and leaves y = 0.5 at x = 2.
    assertEquals(3, ia.aantal_punten);
    assertEquals(0.5, ia.punten[2].y, 0.02);

    // at most 50 points
    for (int x = 30; x < 100; x++)
      klik(x, pc.ycoord(0));
    // Seventy clicks at distinct pixel columns exceed the 47 places left, yet the count stops at
    // 50.
    assertEquals(50, ia.aantal_punten);
  }

  @Test
  public void dragMovesAPointAndRefits() {
    tekenen();
    PlotCoord pc = ia.interCalc.pc;
    klik(pc.xcoord(-2), pc.ycoord(-1));
    klik(pc.xcoord(0), pc.ycoord(1));
    klik(pc.xcoord(2), pc.ycoord(0.5));
    tekenen();

    // A press 3 pixels right of the point at (0, 1) still grabs it; the drag ends at (1, -1).
    muis(MouseEvent.MOUSE_PRESSED, pc.xcoord(0) + 3, pc.ycoord(1));
    muis(MouseEvent.MOUSE_DRAGGED, pc.xcoord(1), pc.ycoord(-1));
    muis(MouseEvent.MOUSE_RELEASED, pc.xcoord(1), pc.ycoord(-1));
    assertEquals(3, ia.aantal_punten);
    assertEquals(1, ia.punten[1].x, 0.02);
    assertEquals(-1, ia.punten[1].y, 0.02);
    assertEquals(-2, ia.punten[0].x, 0.02);
    controleerRechte();

    // a press away from every point drags nothing
    tekenen();
    muis(MouseEvent.MOUSE_PRESSED, pc.xcoord(-1), pc.ycoord(1));
    muis(MouseEvent.MOUSE_DRAGGED, pc.xcoord(-1), pc.ycoord(-1.5));
    muis(MouseEvent.MOUSE_RELEASED, pc.xcoord(-1), pc.ycoord(-1.5));
    assertEquals(3, ia.aantal_punten);
    assertEquals(-1, ia.punten[0].y, 0.02);
    assertEquals(-1, ia.punten[1].y, 0.02);
    assertEquals(0.5, ia.punten[2].y, 0.02);
  }

  @Test
  public void typedPointsAreAdded() {
    // Coordinate fields take expressions with PI and surrounding spaces, evaluated to full
    // precision.
    punt("PI/2", "1");
    punt(" 2*PI-1 ", "-1.5");
    assertEquals(2, ia.aantal_punten);
    assertEquals(Math.PI / 2, ia.punten[0].x, 1e-12);
    assertEquals(1, ia.punten[0].y, 0);
    assertEquals(2 * Math.PI - 1, ia.punten[1].x, 1e-12);
    assertEquals(-1.5, ia.punten[1].y, 0);
    controleerRechte();

    // Each bad pair, including an empty x field, must throw and leave both points.
    for (String[] fout : new String[][] {{"", "1"}, {"abc", "1"}, {"1", "2*"}}) {
      try {
        punt(fout[0], fout[1]);
        fail("no point for " + fout[0] + ", " + fout[1]);
      }
      catch (IllegalArgumentException e) {
        assertEquals(2, ia.aantal_punten);
      }
    }
  }

  @Test
  public void degreeFieldRefitsOrIsSetBack() {
    punt("-1", "1");
    punt("0", "0");
    punt("1", "1");
    // Degree 2 through (-1,1), (0,0), (1,1) fits exactly, so the samples satisfy y = x^2.
    graad("2");
    assertEquals(2, ia.graad);
    for (int i : new int[] {0, 100, 499})
      assertEquals(ia.veelterm[i].x * ia.veelterm[i].x, ia.veelterm[i].y, 1e-9);

    // With three points, degrees 5 and 3 and a negative degree are refused and the field shows the
    // last accepted text.
    graad("5");
    assertEquals(2, ia.graad);
    assertEquals("2", ia.interPanel.graad.getText());
    graad("3");
    assertEquals("2", ia.interPanel.graad.getText());
    graad("-1");
    assertEquals("2", ia.interPanel.graad.getText());
    graad("0");
    assertEquals(0, ia.graad);
    // Degree 0 gives the mean (1 + 0 + 1)/3 = 2/3.
    assertEquals(2.0 / 3, ia.veelterm[7].y, 1e-9);

    graad("abc");
    assertEquals(1, ia.graad);
    controleerRechte();
  }

  @Test
  public void clearRemovesPointsAndCurve() {
    punt("-1", "1");
    punt("0", "0");
    punt("1", "1");
    graad("2");
    // Clearing resets the degree and its field to 1 and empties the canvas's counts.
    kies(ia.menuReset.getActionListeners());
    assertEquals(0, ia.aantal_punten);
    assertEquals(1, ia.graad);
    assertEquals("1", ia.interPanel.graad.getText());
    assertEquals(0, ia.interCalc.aantal);
    assertEquals(0, ia.interCalc.aantal_punten);
  }

  @Test
  public void intervalWindowChangesTheBounds() {
    punt("0", "0");
    punt("1", "1");
    // Opening the interval window disables menu and menuWijzigen and fills its fields from the
    // current bounds.
    kies(ia.menuWijzigen.getActionListeners());
    FunctieFrame ff = ia.fframe;
    assertTrue(ff.isVisible());
    assertEquals("Interval wijzigen", ff.getTitle());
    assertEquals("-3.0", ff.startx.getText());
    assertEquals("3.0", ff.endx.getText());
    assertEquals("-2.0", ff.starty.getText());
    assertEquals("2.0", ff.endy.getText());
    assertFalse(ia.menu.isEnabled());
    assertFalse(ia.menuWijzigen.isEnabled());
    // Closing the main window while the interval window is open leaves it displayable.
    ia.dispatchEvent(new WindowEvent(ia, WindowEvent.WINDOW_CLOSING));
    assertTrue(ia.isDisplayable());

    // an invalid text changes nothing
    ff.endx.setText("2*");
    // The listener throws before applying anything, and the interval window stays open.
    try {
      kies(ff.but.getActionListeners());
      fail("2* was taken");
    }
    catch (IllegalArgumentException e) {
      assertEquals(3, ia.endx, 0);
      assertTrue(ff.isVisible());
    }

    ff.startx.setText("-PI");
    ff.endx.setText("2*PI");
    ff.starty.setText("-1");
    ff.endy.setText("1");
    kies(ff.but.getActionListeners());
    // A valid apply disposes the interval window, enables the menus again and passes the bounds to
    // the canvas.
    assertFalse(ff.isDisplayable());
    assertTrue(ia.menu.isEnabled());
    assertTrue(ia.menuWijzigen.isEnabled());
    assertEquals(-Math.PI, ia.interCalc.ogrensx, 1e-12);
    assertEquals(2 * Math.PI, ia.interCalc.bgrensx, 1e-12);
    assertEquals(-1, ia.interCalc.ogrensy, 0);
    assertEquals(1, ia.interCalc.bgrensy, 0);
    // The curve is resampled over the new x range; through (0,0) and (1,1) the line is y = x, so
    // the last sample is (2π, 2π).
    assertEquals(-Math.PI, ia.veelterm[0].x, 1e-12);
    assertEquals(2 * Math.PI, ia.veelterm[499].x, 1e-9);
    assertEquals(2 * Math.PI, ia.veelterm[499].y, 1e-9);
    BufferedImage beeld = tekenen();
    assertEquals(Color.black.getRGB(), beeld.getRGB(ia.interCalc.pc.xcoord(0),
                                                    ia.interCalc.pc.ycoord(0.5)));

    // opened again it shows the texts last applied; both ways of closing change nothing
    kies(ia.menuWijzigen.getActionListeners());
    ff = ia.fframe;
    assertEquals("-PI", ff.startx.getText());
    assertEquals("2*PI", ff.endx.getText());
    ff.endx.setText("9");
    // Leaving through the frame's own menu item drops the edited 9.
    kies(ff.menuItem.getActionListeners());
    assertFalse(ff.isDisplayable());
    kies(ia.menuWijzigen.getActionListeners());
    ff = ia.fframe;
    // The sluiten flag is expected false here and true once the interval window closes through its
    // window event.
    assertFalse(ia.sluiten);
    ff.dispatchEvent(new WindowEvent(ff, WindowEvent.WINDOW_CLOSING));
    assertFalse(ff.isDisplayable());
    assertTrue(ia.sluiten);
    assertTrue(ia.menu.isEnabled());
    assertEquals(2 * Math.PI, ia.endx, 1e-12);
  }

  @Test
  public void bothWaysCloseTheWindow() {
    kies(ia.menuItem.getActionListeners());
    assertFalse(ia.isDisplayable());

    openen();
    ia.dispatchEvent(new WindowEvent(ia, WindowEvent.WINDOW_CLOSING));
    assertFalse(ia.isDisplayable());
  }

}
