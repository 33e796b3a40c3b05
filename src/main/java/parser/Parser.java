/*
 * Evaluates by recursive descent over the shared cursor pos: doFun stores x, rewinds pos and calls
 * som, which adds and subtracts products; product multiplies and divides factors; factor handles a
 * leading minus and powers of a basis. Operators, parentheses and x are consumed through neem,
 * which skips spaces first. Any text left after som is an error.
 */
package parser;

/**
 * Evaluates an expression such as "2*x^2 - (1.5 + x)/3": numbers, x, + - * / ^, unary minus and
 * parentheses. Text that is no such expression throws IllegalArgumentException.
 */
public class Parser {

  String tekst;
  int pos;
  double x;

  public Parser(String tekstIn) {
    tekst = tekstIn;
  }

  public double doFun(double xIn) {
    x = xIn;
    pos = 0;
    double waarde = som();
    spaties();
    if (pos < tekst.length())
      throw fout();
    return waarde;
  }

  double som() {
    double waarde = product();
    while (true) {
      if (neem('+'))
        waarde += product();
      else if (neem('-'))
        waarde -= product();
      else
        return waarde;
    }
  }

  double product() {
    double waarde = factor();
    while (true) {
      if (neem('*'))
        waarde *= factor();
      else if (neem('/'))
        waarde /= factor();
      else
        return waarde;
    }
  }

  double factor() {
    // Minus wraps a whole factor, so -2^2 is -(2^2) = -4, and the exponent is itself a factor, so
    // 2^3^2 is 2^9 = 512.
    if (neem('-'))
      return -factor();
    double grondtal = basis();
    if (neem('^'))
      return Math.pow(grondtal, factor());
    return grondtal;
  }

  double basis() {
    if (neem('(')) {
      double waarde = som();
      if (!neem(')'))
        throw fout();
      return waarde;
    }
    if (neem('x'))
      return x;
    int begin = pos;
    while (pos < tekst.length() && (Character.isDigit(tekst.charAt(pos)) || tekst.charAt(pos) == '.'))
      pos++;
    // Only an uppercase 'E' with an optional '-' follows the digits; an empty slice, as for "abc",
    // fails in parseDouble and becomes fout.
    if (pos > begin && pos < tekst.length() && tekst.charAt(pos) == 'E') {
      pos++;
      if (pos < tekst.length() && tekst.charAt(pos) == '-')
        pos++;
      while (pos < tekst.length() && Character.isDigit(tekst.charAt(pos)))
        pos++;
    }
    try {
      return Double.parseDouble(tekst.substring(begin, pos));
    }
    catch (NumberFormatException e) {
      throw fout();
    }
  }

  boolean neem(char c) {
    spaties();
    if (pos < tekst.length() && tekst.charAt(pos) == c) {
      pos++;
      return true;
    }
    return false;
  }

  void spaties() {
    while (pos < tekst.length() && tekst.charAt(pos) == ' ')
      pos++;
  }

  IllegalArgumentException fout() {
    return new IllegalArgumentException("ongeldige uitdrukking: " + tekst);
  }

}
