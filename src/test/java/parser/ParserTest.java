/*
 * Checks precedence, associativity, spacing, unary minus, x and exponent notation, then that
 * malformed texts throw IllegalArgumentException.
 */
package parser;

import static org.junit.Assert.*;

import org.junit.Test;

public class ParserTest {

  double waarde(String tekst, double x) {
    return new Parser(tekst).doFun(x);
  }

  @Test
  public void expressionRules() {
    assertEquals(7, waarde("1+2*3", 0), 0);
    assertEquals(9, waarde(" ( 1 + 2 ) * 3 ", 0), 0);
    assertEquals(3, waarde("8-3-2", 0), 0);
    assertEquals(1, waarde("8/4/2", 0), 0);
    // Minus binds looser than ^ here, while 2^3^2 groups to the right.
    assertEquals(-4, waarde("-2^2", 0), 0);
    assertEquals(512, waarde("2^3^2", 0), 0);
    assertEquals(0.5, waarde("2^-1", 0), 0);
    assertEquals(5, waarde("2--3", 0), 0);
    assertEquals(-6, waarde("-x*3", 2), 0);
    assertEquals(Math.PI / 2, waarde(String.valueOf(Math.PI) + "/2", 0), 0);
    assertEquals(1, waarde("1.0E-5*1E5", 0), 1e-12);
    // Leftover text such as "1)" or "2 3" must fail the end check in doFun.
    for (String fout : new String[] {"", "abc", "2*", "(1", "1)", "1.2.3", "2 3"}) {
      try {
        waarde(fout, 0);
        fail(fout + " was taken");
      }
      catch (IllegalArgumentException e) {
      }
    }
  }

}
