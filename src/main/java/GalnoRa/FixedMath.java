/*
 * Fixed-point arithmetic on ints with 12 fractional bits, so 4096 stands for 1.0; values convert
 * to and from whole numbers by shifting, are parsed from decimal text, and are multiplied or
 * divided through a long so the extra 12 bits don't overflow.
 */
package GalnoRa;

public final class FixedMath
{

  private static int[] thresholds = { 0x1000, 0x2B7E, 0x763A, 0x1415E, 0x36994 };

  public static final int toInt(int nInp) {
    // The arithmetic shift floors toward negative infinity, so -6144 (-1.5) gives -2.
    return nInp >> 12;
  }
  public static final int toFixed(int nInp) {
    return nInp << 12;
  }

  public static final int parseFixed(String fpString) {
    boolean bIsNegative = fpString.charAt(0) == '-';
    int startPos = bIsNegative ? 1 : 0;
    int endPos = 0;
    String fractionDigits = "-1"; // Set as a negative impossible value in case there is no fractional part.
    if ((endPos = fpString.indexOf('.')) >= 0)
    {
      fractionDigits = fpString.substring(endPos+1); // Read in first 4 fractional digits.
      while (fractionDigits.length() < 4) fractionDigits += "0"; // Extend with trailing zeros.
      if (fractionDigits.length() > 4) fractionDigits = fractionDigits.substring(0,4); // Ok, too many.
    }
    else
    {
      endPos = fpString.length();
    }

    int nWhole  = 0;
    if (startPos != endPos)
    {
      nWhole = Integer.parseInt(fpString.substring(startPos, endPos));
    }

    // Without a dot the "-1" placeholder makes the scaling below yield 0. For "1.5" the digits pad
    // to 5000, (5001*4096)/10000 = 2048, and 4096 + 2048 = 6144.
    int nFraction = Integer.parseInt(fractionDigits);

    // Scale the four fractional digits to 1/4096 units.
    int nFixedFraction = (nFraction+1) * 4096;
    nFixedFraction /= 10000;

    nWhole  <<= 12;

    int nResult = nWhole + nFixedFraction;

    if (bIsNegative) nResult = -nResult;

    return nResult;
  }

  public static final int multiply(int nMult1, int nMult2)
  {
    // For example 6144 (1.5) times 8192 (2.0) is 50331648, and shifting right 12 gives 12288
    // (3.0).
    return (int) ((long) nMult1 * nMult2 >> 12);
  }

  public static final int divide(int nInp, int nDivisor)
  {
    if(nDivisor == 0) return 0;
    // Shifting the dividend left 24 and the quotient right 12 leaves a net 12-bit scale. A zero
    // divisor returns 0 instead of throwing.
    return (int) ((((long) nInp << 24) / nDivisor) >> 12);
  }

  public static final int add(int nInp, int nInc)
  {
    nInp += nInc;
    return nInp;
  }

  public static final int subtract(int nInp, int nDec)
  {
    nInp -= nDec;
    return nInp;
  }
}
