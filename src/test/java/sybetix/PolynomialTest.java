/*
 * Builds polynomials from coefficients listed lowest power first, then checks their text,
 * arithmetic and evaluation.
 */
package sybetix;

import static org.junit.Assert.*;

import org.junit.Test;

public class PolynomialTest {

  Polynomial veelterm(double... coef) {
    // Replacing coef keeps exactly the given values.
    Polynomial p = new Polynomial(coef.length - 1);
    p.coef = coef;
    return p;
  }

  @Test
  public void operationsAndText() {
    Polynomial p = veelterm(2.7, -3.2, 1);
    assertEquals("1.0 x^2 - 3.2 x^1 + 2.7", p.toString());
    assertEquals("-2.5E-3 x^1 + 1.0E3", veelterm(1000, -0.0025).toString());
    // (x^2 - 3.2x + 2.7)(x - 1) = x^3 - 4.2x^2 + 5.9x - 2.7.
    assertArrayEquals(new double[] {-2.7, 5.9, -4.2, 1}, p.timesXminC(1).coef, 1e-12);
    assertArrayEquals(new double[] {0, 2.7, -3.2, 1}, p.timesX().coef, 1e-12);
    assertArrayEquals(new double[] {5.4, -6.4, 2}, p.timesConstant(2).coef, 1e-12);
    Polynomial som = p.plus(veelterm(1, 0, 0, 4));
    assertEquals(3, som.graad);
    assertArrayEquals(new double[] {3.7, -3.2, 1, 4}, som.coef, 1e-12);
  }

  @Test
  public void evaluateInIntIsClamped() {
    Polynomial p = veelterm(2.7, -3.2, 1);
    assertEquals(0.5, p.evaluateIn(1.0), 1e-12);
    assertEquals(9682.7, p.evaluateIn(100.0), 1e-9);
    // The int overload is expected to clamp: 9682.7 at 100 becomes 1000 and its negation -10,
    // while 0.5 at 1 stays.
    assertEquals(1000, p.evaluateIn(100), 0);
    assertEquals(0.5, p.evaluateIn(1), 1e-12);
    assertEquals(-10, p.timesConstant(-1).evaluateIn(100), 0);
  }

}
