package GalnoRa;

public final class FixedMath
{

  private static int[] thresholds = { 0x1000, 0x2B7E, 0x763A, 0x1415E, 0x36994 };

  public static final int toInt(int nInp) {
    return ((int) (nInp >> 12));
  }
  public static final int toFixed(int nInp) {
    return ((int) (nInp << 12));
  }

  public static final int parseFixed(String fpString) {
    boolean bIsNegative = fpString.charAt(0) == '-' ? true : false;
    int decimalPos = bIsNegative ? 1 : 0;
    int endPos = 0;
    String fpString2 = "-1"; // Set as a negative impossible value in case there is no fractional part.
    if ((endPos = fpString.indexOf('.')) >= 0)
    {
      fpString2 = fpString.substring(endPos+1, fpString.length()); // Read in first 4 fractional digits.
      while (fpString2.length() < 4) fpString2 += "0"; // Extend with trailing zeros.
      if (fpString2.length() > 4) fpString2 = fpString2.substring(0,4); // Ok, too many.
    }
    else
    {
      endPos = fpString.length();
    }

    int nWhole  = 0;
    if (decimalPos != endPos)
    {
      String fpString1 = fpString.substring(decimalPos, endPos);
      nWhole = Integer.parseInt(fpString1);
    }

    int nFraction = Integer.parseInt(fpString2);

    // Scale the four fractional digits to 1/4096 units.
    int nFraction2 = (nFraction+1) * 4096;
    nFraction2 /= 10000;

    nWhole  <<= 12;

    int nLog = nWhole + nFraction2;

    if (bIsNegative) nLog = -nLog;

    return nLog;
  }

  public static final int multiply(int nMult1, int nMult2)
  {
    int nInp = (int) ((long)nMult1 * (long) nMult2 >> 12);
    return nInp;
  }

  public static final int divide(int nInp, int nDivisor)
  {
    if(nDivisor == 0) return 0;
    int nLqR = (int) ((((long) nInp << 24) / nDivisor) >> 12);
    return nLqR;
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
