/*
 * Solves augmented systems with and without row exchanges, checking the status left in bepaald and
 * rounding to significant digits.
 */
package sybetix;

import static org.junit.Assert.*;

import org.junit.Test;

public class StelselTest {

  @Test
  public void solvesWithPivotingAndCountsOperations() {
    Stelsel s = new Stelsel(new double[][] {{0, 2, 1, 5}, {1, 1, 1, 6}, {2, 1, -1, 1}}, 3, 0);
    // By cofactors: 0·(-2) - 2·(-3) + 1·(-1) = 5; the zero first pivot needs a row swap.
    assertEquals(5, s.determinant(), 1e-12);
    assertArrayEquals(new double[] {1.8, 0.8, 3.4}, s.geef_oplossing(true), 1e-12);
    assertEquals(0, s.bepaald);
    assertEquals(17, s.vd);
    assertEquals(11, s.ao);
  }

  @Test
  public void singularSystemsAreMarked() {
    Stelsel s = new Stelsel(new double[][] {{1, 2, 3}, {2, 4, 6}}, 2, 0);
    s.geef_oplossing(true);
    // Expected codes: 3 for the dependent pair, 2 with a zero solution for the contradictory one,
    // 1 for a zero pivot without swapping.
    assertEquals(3, s.bepaald);
    s = new Stelsel(new double[][] {{1, 2, 3}, {2, 4, 7}}, 2, 0);
    assertEquals(0, s.determinant(), 0);
    assertArrayEquals(new double[] {0, 0}, s.geef_oplossing(true), 0);
    assertEquals(2, s.bepaald);
    s = new Stelsel(new double[][] {{0, 1, 1}, {1, 1, 2}}, 2, 0);
    s.geef_oplossing(false);
    assertEquals(1, s.bepaald);
  }

  @Test
  public void afrondenKeepsSignificantDigits() {
    Stelsel s = new Stelsel(new double[][] {{1, 1}}, 1, 3);
    assertEquals(3.14, s.afronden(3.14159, 3), 1e-12);
    assertEquals(-0.0012, s.afronden(-0.0012345, 2), 1e-15);
    assertEquals(123000, s.afronden(123456, 3), 1e-6);
    assertEquals(10000, s.afronden(12345, 1), 1e-6);
    assertEquals(60, s.afronden(57, 1), 1e-9);
    assertEquals(-1000, s.afronden(-999.6, 3), 1e-9);
    assertEquals(3.14159, s.afronden(3.14159, 0), 0);

    double[][] d = {{0.0001, 1, 1}, {1, 1, 2}};
    // With 3 digits, swapping gives (1, 1); without it the multiplier 10000 rounds y to 1, so x =
    // (1 - 1)/0.0001 = 0.
    assertArrayEquals(new double[] {1.0, 1.0}, new Stelsel(d, 2, 3).geef_oplossing(true), 1e-12);
    assertArrayEquals(new double[] {0.0, 1.0}, new Stelsel(d, 2, 3).geef_oplossing(false), 1e-12);
  }

}
