/*
 * Converts linearly both ways, spreading minx..maxx over the width less 2·rand pixels; coordToX
 * and coordToY undo xcoord and ycoord up to rounding.
 */
package sybetix;

/**
 * Maps plot values to canvas pixels and back, with a margin of rand pixels on every side.
 */
public class PlotCoord {

  double maxx, maxy, minx, miny;
  int width, height, rand;

  public PlotCoord(double maxxIn, double maxyIn, double minxIn, double minyIn,
                   int widthIn, int heightIn, int randIn) {
    maxx = maxxIn;
    maxy = maxyIn;
    minx = minxIn;
    miny = minyIn;
    width = widthIn;
    height = heightIn;
    rand = randIn;
  }

  public int xcoord(double x) {
    return (int) Math.round(rand + (x - minx) * (width - 2 * rand) / (maxx - minx));
  }

  public int ycoord(double y) {
    // maxy - y flips the axis so larger values sit higher: with rand 10, height 420 and range
    // -2..2, y = 2 maps to row 10 and y = 0 to row 210.
    return (int) Math.round(rand + (maxy - y) * (height - 2 * rand) / (maxy - miny));
  }

  public double coordToX(int x) {
    return minx + (x - rand) * (maxx - minx) / (width - 2 * rand);
  }

  public double coordToY(int y) {
    return maxy - (y - rand) * (maxy - miny) / (height - 2 * rand);
  }

}
