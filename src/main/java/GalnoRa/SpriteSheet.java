/*
 * Draws sprites cut from one image, laid out either as a uniform grid of cells (setGrid) or as
 * row-wrapped variable-width frames of one height (setFrames). A frame is drawn by clipping to its
 * size and offsetting the whole image so that frame lands at the target point. The variable-width
 * table also serves as a font: drawString and stringWidth map each character to a frame by its
 * offset from the space character.
 */
package GalnoRa;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteSheet
{

  private boolean bGrid = false;
  private int nCellWidth, nCellHeight;
  /**
   * Per frame: x, y and width, each stored minus 128 so 0..255 fits a signed byte; readers add 128
   * back.
   */
  private byte[][] nFrame;
  private Image image;
  private MainCanvas canvas;
  public int nColumns, nRows;
  public int nSpacing;

  public SpriteSheet()
  {

  }

  public SpriteSheet(MainCanvas canvas, Game game, String sFileName)
  {
     this.canvas = canvas;

     try{
        image = Image.createImage("/res/" + sFileName);
     }catch(Exception e){}
     bGrid = false;
  }

  public final void setFrames(byte[] nWidths, int nHeight)
  {
    nFrame = new byte[nWidths.length][3];

    int xo = 0;
    int yo = 0;
    nCellHeight = nHeight;

    for (int i = 0; i < nWidths.length; i++)
    {
       nFrame[i][0] = (byte)(xo - 128);
       nFrame[i][1] = (byte)(yo - 128);


        nFrame[i][2] = (byte)(nWidths[i] - 128);

        // A frame that would cross the image's right edge moves to the start of the next row. For
        // example, widths 40, 40, 40 on a 100-pixel image place frames at x 0, 40, then 0 one row
        // down.
        xo += nWidths[i];

       // wrap to the next row when the frame runs past the image width
       if (xo > image.getWidth())
       {
          yo += nHeight;
          nFrame[i][1] = (byte) (yo - 128);
          nFrame[i][0] = (byte) -128;
          xo = nWidths[i];
       }
    }

    bGrid = false;
  }

  public final void setGrid(int Tx, int Ty)
  {
    nCellWidth = image.getWidth() / Tx;
    nCellHeight = image.getHeight() / Ty;
    nColumns = Tx;
    nRows = Ty;
    bGrid = true;
  }

  public final void drawFrame(Graphics g , int frame, int x, int y)
  {
    if (bGrid)
    {
      // look in spritesheet col/row
      int nRow = frame / nColumns;
      // For example, frame 7 with 3 columns is row 2, column 1.
      int nColumn = frame - (nRow * nColumns);
      int nFY = nRow * nCellHeight;
      int nFX = nColumn * nCellWidth;

      g.setClip(x, y, nCellWidth, nCellHeight);
      g.drawImage(image, x - nFX, y - nFY, Graphics.TOP | Graphics.LEFT);
    }
    else
    {
      // look in spritesheet regional
      int nFX = nFrame[frame][0] + 128;
      int nFY = nFrame[frame][1] + 128;

      g.setClip(x, y, nFrame[frame][2] + 128, nCellHeight);
      g.drawImage(image, x - nFX, y - nFY, Graphics.TOP | Graphics.LEFT);
    }

    // clear clipping
    g.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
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
        // '|' is skipped and adds no width. Other characters index frames counted from the space
        // character at frame 0, and the advance comes from the setFrames table even in grid mode.
        if(letter == '|') continue;

        letter = (char) (letter - ' ');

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
        if(letter == '|') continue;

        letter = (char) (letter - ' ');

        // Matches drawString's advance, including the spacing after the last character.
        xPos += nFrame[letter][2] + 128 + nSpacing;
      }
    return xPos;
  }

}
