/*
 * Draws a polynomial curve and a set of marked points inside a rectangular x/y window. set stores
 * the sample arrays, colour, counts and bounds. paint then copies those bounds into minx..maxy,
 * rebuilds pc from them and the current canvas size, and draws the axes and ticks through XenY. It
 * then joins successive curve samples with segments cut off at the y bounds and draws each point
 * as a filled dot. The tick helpers read yaxisPosx and xaxisPosy, which XenY sets before it calls
 * drawAllTicks.
 */
package sybetix;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

public class InterCalc extends Canvas {

  PlotPoints[] veelterm;
  PlotPoints[] punten;
  Color kleur_veelterm;
  int aantal = 0;
  int aantal_punten = 0;
  public double maxx;
  public double maxy;
  public double minx;
  public double miny;
  public double yaxisPosx;
  public double xaxisPosy;
  int tickHalfLen = 2;
  public PlotCoord pc;
  public double bgrensx = 0.0;
  public double ogrensx = 0.0;
  public double bgrensy = 0.0;
  public double ogrensy = 0.0;
  public int[] plotpunten = new int[50];   // aantal plotpunten wordt
                                           // beperkt op 50

  public InterCalc(double ogrensx, double bgrensx, double ogrensy, double bgrensy) {
    setBackground(Color.white);
    minx = ogrensx;
    maxx  = bgrensx;
    maxy  = bgrensy;
    miny  = ogrensx;
    Dimension d = getSize();
    pc = new PlotCoord(maxx, maxy, minx, miny, d.width, d.height, 20);
  }

  public void paint(Graphics g) {
    minx = ogrensx;
    maxx  = bgrensx;
    maxy  = bgrensy;
    miny  = ogrensy;
    Dimension d = getSize();
    // Rebuilt on every paint so it follows the bounds last passed to set and the canvas's size at
    // that moment.
    pc = new PlotCoord(maxx, maxy, minx, miny, d.width, d.height, 20);
    XenY(g);
    // Plot de functie
    if (aantal > 0) {
      boolean teken = true;
      double vorigv = veelterm[0].y;
      int prevx  = pc.xcoord(veelterm[0].x);
      int prevyv = pc.ycoord(veelterm[0].y);
      int comax = pc.ycoord(maxy);
      int comin = pc.ycoord(miny);
      for (int i = 1;i < (aantal);i++) {
         int cox  = pc.xcoord(veelterm[i].x);
         int coyv = pc.ycoord(veelterm[i].y);
         int coy  = coyv;
         int prevy = prevyv;
         teken = true;
         // A sample above maxy whose predecessor was below it gets its end pinned to the top row
         // comax, at the sample's own column. If both are above, nothing is drawn. Example with
         // maxy 5: previous y 3 and current y 8 draw up to comax, while previous 8 and current 3
         // pin the start to comax instead. The miny checks below do the same at the bottom.
         if (veelterm[i].y > maxy) {
           if (vorigv < maxy)
             coy  = comax;
           else
             teken = false;
         }
         if ((veelterm[i].y < maxy) && (vorigv > maxy))
           prevy = comax;
          if ((veelterm[i].y < miny)) {
            if (vorigv > miny)
              coy  = comin;
            else
              teken = false;
          }
          if ((veelterm[i].y > miny) && (vorigv < miny))
            prevy = comin;
         if (teken) {
           g.setColor(kleur_veelterm);
           g.drawLine(prevx, prevy, cox, coy);
         }
         prevx = cox;
         // Keeps the unclamped pixel y, so the next segment starts from the true sample and
         // clamping is decided again from vorigv.
         prevyv= coyv;
         vorigv = veelterm[i].y;
      }
    }
    // Plot de punten
    for (int i = 0; i < aantal_punten;i++) {
       int mx = pc.xcoord(punten[i].x);
       // The column is stored before the range check, so every point gets an entry in plotpunten
       // even when it is not drawn.
       plotpunten[i] = mx;
       if ((punten[i].y > maxy)|| (punten[i].y < miny))
         continue;
       int my = pc.ycoord(punten[i].y);
       circle(g, mx, my, kleur_veelterm, 3);
	 }

    g.setColor(Color.black);
    g.drawRect(0, 0, d.width - 1, d.height - 1);
  }

  public void set(PlotPoints[] veeltermIn, PlotPoints[] puntenIn, Color kleur_veeltermIn,
                  int aantalIn, int aantal_puntenIn, double ogrensxIn, double bgrensxIn,
                  double ogrensyIn, double bgrensyIn) {
    veelterm = veeltermIn;
    // Keeps the caller's arrays themselves and does not repaint, so the new data appears on the
    // next paint.
    punten = puntenIn;
    kleur_veelterm = kleur_veeltermIn;
    aantal = aantalIn;
    aantal_punten = aantal_puntenIn;
    bgrensx = bgrensxIn;
    bgrensy = bgrensyIn;
    ogrensy = ogrensyIn;
    ogrensx = ogrensxIn;
  }

  /**
   * Fills a disk of radius straal centred on (x, y). The bounding square starts straal pixels up
   * and left of the centre and is 2*straal wide.
   */
  public void circle(Graphics g, int x, int y, Color c, int straal) {
    g.setColor(c);
    int cox = x - straal;
    int coy = y - straal;
    g.fillArc(cox, coy, 2 * straal, 2 * straal, 0, 360);
  }

  public void XenY(Graphics g) {
    Color prevColor = g.getColor();
    g.setColor(Color.black);
    double xaxisStart = maxx;
    double xaxisEnd   = minx;
    double yaxisStart = maxy;
    double yaxisEnd   = miny;
    // als 0 binnen x-interval vallen nemen we de y-as door 0. Anders nemen we
    // de ondergrens en plotten daar de y-as.
    if ((minx < 0.0) && (maxx > 0.0))
      yaxisPosx = 0.0;
    else
      yaxisPosx = minx;
    // Each axis sits at 0 only when 0 lies strictly inside its range. Otherwise it sits at the
    // lower bound, so x from 2 to 8 puts the y-axis at x = 2.
    if ((miny < 0.0) && (maxy > 0.0))
      xaxisPosy = 0.0;
    else
      xaxisPosy = miny;
    // Both axes span the whole window, from maxx to minx and from maxy to miny.
    g.drawLine(pc.xcoord(xaxisStart), pc.ycoord(xaxisPosy),
               pc.xcoord(xaxisEnd),   pc.ycoord(xaxisPosy));
    g.drawLine(pc.xcoord(yaxisPosx), pc.ycoord(yaxisStart),
               pc.xcoord(yaxisPosx), pc.ycoord(yaxisEnd));
    Font f = new Font("Dialog", Font.PLAIN, 10);
    g.setFont(f);
    drawAllTicks(g);
    g.setColor(prevColor);
   }

  public void drawAllTicks(Graphics g) {
    double logNum = 0.0;
    int i = 0;
    // The major spacing mult is the largest power of ten not above the range, and the minor
    // spacing is a fifth of it. Both start at the first multiple not below minx. Example: minx 0
    // and maxx 25 give log10 1.39, mult 10 and multPart 2. Majors fall at 0, 10 and 20, minors at
    // 2 to 8, 12 to 18, 22 and 24.
    double dif = maxx - minx;
    try {
      logNum = Math.log(dif) / Math.log(10.0);
    }
    catch (ArithmeticException e) {
      System.out.println("Got an arithmetic exception in ticks");
    }
    logNum = Math.floor(logNum);
     // find the nearest 10^ that is less than the difference
    double mult = Math.pow(10.0, logNum);
    double multPart = mult/5.0;
    double lwrMiniticks = minx/multPart;
    lwrMiniticks = Math.ceil(lwrMiniticks);
    lwrMiniticks *= multPart;
    double lwr  = minx/mult;
    lwr  = Math.ceil(lwr);
    lwr *= mult;
    double curTick;
    // first draw the mini ticks below the first major tick
    for (curTick = lwrMiniticks;curTick < lwr;curTick += multPart) {
         drawXMiniTick(curTick,g);
    }
    for (curTick = lwr; curTick <= maxx; curTick += mult) {
       drawXTick(curTick, g);
       for (i=1;i<5;i++) {
          if ((curTick + i*multPart) <= maxx)
             drawXMiniTick(curTick + i*multPart ,g);
       }
    }
    // The y-axis ticks repeat the same steps with miny and maxy.
    dif = maxy - miny;
    try {
      logNum = Math.log(dif) / Math.log(10.0);
    }
    catch (ArithmeticException e) {
      System.out.println("Got an arithmetic exception in ticks");
    }
    logNum = Math.floor(logNum);
     // find the nearest 10^ that is less than the difference
    mult = Math.pow(10.0, logNum);
    multPart = mult/5.0;
    lwrMiniticks = miny/multPart;
    lwrMiniticks = Math.ceil(lwrMiniticks);
    lwrMiniticks *= multPart;
    lwr  = miny/mult;
    lwr  = Math.ceil(lwr);
    lwr *= mult;
    // first draw the mini ticks below the first major tick
    for (curTick = lwrMiniticks;curTick<lwr;curTick += multPart) {
       drawYMiniTick(curTick,g);
    }
    for (curTick = lwr; curTick <= maxy; curTick += mult) {
       drawYTick(curTick,g);
       for (i=1;i<5;i++) {
         if ((curTick + i*multPart) <= maxy)
           drawYMiniTick(curTick + i*multPart,g);
       }
    }
  }

  public void drawYTick(double y, Graphics g) {
    int ycoord = pc.ycoord(y);
    int xcoord = pc.xcoord(yaxisPosx);
    int offset;
    // A 0 tick only exists when the x-axis is drawn at that height. Its label therefore moves 10
    // pixels down instead of 5, away from the axis line.
    if (y == 0.0) {
      offset = 10;
    }
    else
      offset = 5;
    g.drawLine(xcoord + this.tickHalfLen, ycoord, xcoord - this.tickHalfLen, ycoord);
    g.drawString(Float.toString((float) y), xcoord + 5, ycoord + offset);
  }

  public void drawYMiniTick(double y, Graphics g) {
    int ycoord = pc.ycoord(y);
    int xcoord = pc.xcoord(yaxisPosx);
    // tickHalfLen/2 is 1 in integer division, so minor ticks span 2 pixels against 4 for major
    // ticks.
    g.drawLine(xcoord + this.tickHalfLen/2, ycoord, xcoord - this.tickHalfLen/2, ycoord);
  }

  public void drawXTick(double x, Graphics g) {
    int xcoord = pc.xcoord(x);
    int ycoord = pc.ycoord(xaxisPosy);
    g.drawLine(xcoord, ycoord + this.tickHalfLen, xcoord, ycoord - this.tickHalfLen);
    g.drawString(Float.toString((float) x), xcoord, ycoord + 15);
  }

  public void drawXMiniTick(double x, Graphics g) {
    int xcoord = pc.xcoord(x);
    int ycoord = pc.ycoord(xaxisPosy);
    g.drawLine(xcoord, ycoord + this.tickHalfLen/2, xcoord, ycoord - this.tickHalfLen/2);
  }

}
