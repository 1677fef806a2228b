/*
 * Draws a full-screen loading screen: a vertical colour gradient background, a boxed percentage
 * label centred near the bottom, and a horizontal bar filled with a colour ramp up to the current
 * progress. setMax fixes the step count and resets progress, and advance moves one step without
 * passing max. drawProgress turns progress/max into bar pixels and a percentage using integer
 * maths with 8 fractional bits, and lerpColor produces both gradients.
 */
package GalnoRa;

import javax.microedition.lcdui.Graphics;

public final class LoadingBar
{

  private MainCanvas canvas = null;
  /**
   * Static, so every bar shares one progress count; setMax resets it to zero.
   */
  public static int progress = 0;
  private int max = 0;

  public LoadingBar(MainCanvas canvas) {

      this.canvas = canvas;
  }

  public final void setMax(int m) {
      this.max = m;
      this.progress = 0;
  }

  public final void advance() {
      this.progress++;

      if(this.progress > this.max) this.progress = this.max;
  }

  public final void drawProgress(Graphics g)
  {

    // draw the loading bar
    int cx = this.canvas.screenWidth, cy = this.canvas.screenHeight;
    int loadBarLength = cx - 20;
    int y = cy - 20;
    int a = 0;

    // Per-step bar width with 8 fractional bits, so max must be non-zero. At screen width 128 the
    // bar is 108 pixels; max 50 gives 27648/50 = 552, and progress 25 gives 552*25>>8 = 53 pixels.
    int dL = loadBarLength << 8;
    dL /= max;

    int progressPixel = dL * progress >> 8;

    if(progressPixel > loadBarLength) progressPixel = loadBarLength;
    if(progress >= max) { progressPixel = loadBarLength; }

    // The percentage uses the same scheme: (25600/50)*25>>8 = 50.
    int currentProgress = (25600 / max) * progress >> 8;

    String s = "" + currentProgress + "%";
    int deltaTxt = Game.font.stringWidth(s);
    int backTop[] = {20,10,100};
    int backBottom[] = {102,91,196};

    int backColor[] = null;
    // Each row is filled one pixel above clrY, so rows -1 to cy-1 are covered.
    for(int clrY = 0; clrY <= cy; clrY++)
    {
      backColor = lerpColor(backTop, backBottom, cy, clrY);
      g.setColor(backColor[0], backColor[1], backColor[2]);
      g.fillRect(0, clrY - 1, cx, 1);
    }

    g.setColor(0);
    System.gc();
    Game.drawBox(g, (cx >> 1) - (deltaTxt >> 1) - 3, y, deltaTxt + 4, 9);

    g.setColor(0);
    g.fillRect(8, y + 3, loadBarLength + 4, 3);

        g.setColor(0);
        Game.drawBox(g, 8, y+2, loadBarLength + 4, 4);

        g.setColor(0);
        g.fillRect((cx >> 1) - (deltaTxt >> 1) - 2, y + 1, deltaTxt + 3, 8);

        g.setColor(0);
        g.fillRect((cx >> 1) - (deltaTxt >> 1), y, deltaTxt, 8);

        int barStart[] = {255,100,0};
        int barEnd[] = {246,215,4};

        int barColor[] = null;
        for(; a < progressPixel; a++)
         {
            barColor = lerpColor(barStart, barEnd, loadBarLength, a );
            g.setColor(barColor[0], barColor[1], barColor[2]);

            // draw a taller line where the bar passes beneath the percentage text
            if((10+a) >= (cx >> 1) - (deltaTxt >> 1) && (10+a) < (cx >> 1) + (deltaTxt >> 1))
              g.drawLine(10+a, y+1, 10+a, y+7);
            else
              g.drawLine(10+a, y+4, 10+a, y+4);

            if(currentProgress > 40 && currentProgress < 60)
            {
              g.setColor(0);
              g.fillRect( 55, 108, 18, 10 );
              Game.font.drawString(g, s, (cx >> 1) - (deltaTxt >> 1), y+1);
            }
          }

        // redraw the text on-top
      	g.setColor(0);
      	g.fillRect( 55, 108, 18, 10 );
      	Game.font.drawString(g, s, (cx >> 1) - (deltaTxt >> 1), y+1);


        // Black left edge and underline around the percentage label.
        g.setColor(0);
        g.drawLine((cx >> 1) - (deltaTxt >> 1) - 1, y+1, (cx >> 1) - (deltaTxt >> 1) - 1, y+7);

        g.setColor(0);
        g.drawLine((cx >> 1) - (deltaTxt >> 1) - 1, y+9, (cx >> 1) + (deltaTxt >> 1), y+9);
    }

 public static final int[] lerpColor(int[] start, int[] end, int max, int position) {

     int[] result = { 0, 0, 0 };

     int deltas[] = new int[3]; // stores deltas of each color component

     // find deltas
     for (int i = 0; i < 3; i++)
     {
        // The per-position step is kept in 8.8 fixed point. From 20 to 102 over 160 rows the step
        // is (82<<8)/160 = 131, so position 80 adds 131*80>>8 = 40, giving 60.
        deltas[i] = ((end[i] - start[i]) << 8) / max;
     }

     // store new color components
     result[0] = start[0] + (deltas[0] * position >> 8);
     result[1] = start[1] + (deltas[1] * position >> 8);
     result[2] = start[2] + (deltas[2] * position >> 8);

     return result;

 }

}
