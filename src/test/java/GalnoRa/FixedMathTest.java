/*
 * Checks fixed-point values with 12 fractional bits: 1.5 is 6144 (1.5 × 4096), and 1.5 × -2.25
 * gives -3.375, or -13824. Dividing by zero must return 0.
 */
package GalnoRa;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FixedMathTest
{

  @Test
  public void parsesWholeFractionalAndSignedNumbers()
  {
    assertEquals(3 << 12, FixedMath.parseFixed("3"));
    assertEquals(6144, FixedMath.parseFixed("1.5"));
    assertEquals(-9216, FixedMath.parseFixed("-2.25"));
    assertEquals(-2048, FixedMath.parseFixed("-.5"));
  }

  @Test
  public void multipliesAndDivides()
  {
    assertEquals(-13824, FixedMath.multiply(FixedMath.parseFixed("1.5"), FixedMath.parseFixed("-2.25")));
    assertEquals(6144, FixedMath.divide(FixedMath.toFixed(3), FixedMath.toFixed(2)));
    assertEquals(0, FixedMath.divide(FixedMath.toFixed(3), 0));
  }

}
