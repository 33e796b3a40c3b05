package sybetix;

// Een punt waarop geplot kan worden: het coordinaat en de waarde van de functie
public class PlotPoints {
  double x;
  double y;

  PlotPoints() {
    x = 0.0;
    y = 0.0;
  }

  PlotPoints(PlotPoints src) {
    x = src.x; y = src.y;  // constructor voor een kopie
  }

  PlotPoints(double xIn, double yIn) {
    x = xIn; y = yIn;
  }


}
