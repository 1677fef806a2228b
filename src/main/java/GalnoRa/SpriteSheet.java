package GalnoRa;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteSheet
{

  private boolean bVariableW = false;
  private int nCellWidth, nCellHeight;
  private byte[][] nFrame;
  private Image imgTmp;
  private MainCanvas cls;
  public int nColumns, nRows;
  public int nSpacing;

  public SpriteSheet()
  {

  }

  public SpriteSheet(MainCanvas canvas, Game game, String sFileName)
  {
     cls = canvas;

     try{
        imgTmp = Image.createImage("/res/" + sFileName);
     }catch(Exception e){}
     bVariableW = false;
  }

  public final void setFrames(byte[] nFull, int TyW)
  {
    nFrame = new byte[nFull.length][3];

    int xo = 0;
    int yo = 0;
    nCellHeight = TyW;

    for (int to = 0; to < nFull.length; to++)
    {
       nFrame[to][0] = (byte)(xo - 128);
       nFrame[to][1] = (byte)(yo - 128);


        nFrame[to][2] = (byte)(nFull[to] - 128);

        xo += nFull[to];

       // wrap to the next row when the frame runs past the image width
       if (xo > imgTmp.getWidth())
       {
          yo += TyW;
          nFrame[to][1] = (byte) (yo - 128);
          nFrame[to][0] = (byte) (0 - 128);
          xo = 0 + nFull[to];
       }
    }

    bVariableW = false;
  }

  public final void setGrid(int Tx, int Ty)
  {
    nCellWidth = imgTmp.getWidth() / Tx;
    nCellHeight = imgTmp.getHeight() / Ty;
    nColumns = Tx;
    nRows = Ty;
    bVariableW = true;
  }

  public final void drawFrame(Graphics g , int X, int x, int y)
  {
    if (bVariableW)
    {
      // look in spritesheet col/row
      int nCX = X / nColumns;
      int nCY = X - (nCX * nColumns);
      int nFY = nCX * nCellHeight;
      int nFX = nCY * nCellWidth;

      g.setClip(x, y, nCellWidth, nCellHeight);
      g.drawImage(imgTmp, x - nFX, y - nFY, 20);
    }
    else
    {
      // look in spritesheet regional
      int nFX = nFrame[X][0] + 128;
      int nFY = nFrame[X][1] + 128;

      g.setClip(x, y, nFrame[X][2] + 128, nCellHeight);
      g.drawImage(imgTmp, x - nFX, y - nFY, 20);
    }

    // clear clipping
    g.setClip(0, 0, cls.screenWidth, cls.screenHeight);
  }

  public final int getCellWidth()
  {
    return nCellWidth;
  }

  public final int getCellHeight()
  {
    return nCellHeight;
  }

  public final void drawString(Graphics g, String string, int x, int y)
  {
      int len = string.length(), i = 0, xPos = 0;
      char letter;

      for (; i < len; i++)
      {
        letter = string.charAt(i);
        if(string.charAt(i) == 124) continue;

        letter = (char) (string.charAt(i) - 32);

        this.drawFrame(g, letter, x + xPos, y);

        xPos += nFrame[letter][2] + 128 + nSpacing;
      }
  }

  public final int stringWidth(String string)
  {
      int len = string.length(), i = 0, xPos = 0;
      char letter;

      for (; i < len; i++)
      {
        letter = string.charAt(i);
        if(string.charAt(i) == 124) continue;

        letter = (char) (string.charAt(i) - 32);

        xPos += nFrame[letter][2] + 128 + nSpacing;
      }
    return xPos;
  }

}
