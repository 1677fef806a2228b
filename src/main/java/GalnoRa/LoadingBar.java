package GalnoRa;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

public final class LoadingBar
{

  private MainCanvas canvas = null;
  public static int progress = 0;
  private int max = 0;

  public LoadingBar(MainCanvas canvas) {

      this.canvas = canvas;

      Random rand = new Random();
   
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

    int dL = loadBarLength << 8;
    dL /= max;

    int progressPixel = dL * progress >> 8;

    if(progressPixel > loadBarLength) progressPixel = loadBarLength;
    if(progress >= max) { progressPixel = loadBarLength; }

    int currentProgress = (25600 / max) * progress >> 8;

    String s = "" + currentProgress + "%";
    int deltaTxt = Game.font.stringWidth(s);
    int clr1[] = {20,10,100};
    int clr2[] = {102,91,196};

    int clr3[] = null;
    for(int clrY = 0; clrY <= cy; clrY++)
    {
      clr3 = lerpColor(clr1, clr2, cy, clrY);
      g.setColor(clr3[0], clr3[1], clr3[2]);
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

        int clr1b[] = {255,100,0};
        int clr2b[] = {246,215,4};

        int clr3b[] = null;
        for(; a < progressPixel; a++)
         {
            clr3b = lerpColor(clr1b, clr2b, loadBarLength, a );
            g.setColor(clr3b[0], clr3b[1], clr3b[2]);

            // draw a taller line where the bar passes beneath the percentage text
            if((10+a) >= (cx >> 1) - (deltaTxt >> 1) && (10+a) < (cx >> 1) + (deltaTxt >> 1))
              g.drawLine(10+a, y+1, 10+a, y+7);
            else
              g.drawLine(10+a, y+4, 10+a, y+4);

            if(currentProgress > 40 && currentProgress < 60)
            {
              g.setColor(0);
              g.fillRect( 55, 108, 18, 10 );
              Game.font.drawString(g, "" + currentProgress + "%", (cx >> 1) - (deltaTxt >> 1), y+1);
            }
          }

        // redraw the text on-top
      	g.setColor(0);
      	g.fillRect( 55, 108, 18, 10 );
      	Game.font.drawString(g, "" + currentProgress + "%", (cx >> 1) - (deltaTxt >> 1), y+1);


        g.setColor(0);
        g.drawLine((cx >> 1) - (deltaTxt >> 1) - 1, y+1, (cx >> 1) - (deltaTxt >> 1) - 1, y+7);

        g.setColor(0);
        g.drawLine((cx >> 1) - (deltaTxt >> 1) - 1, y+9, (cx >> 1) + (deltaTxt >> 1), y+9);
    }

 public static final int[] lerpColor(int[] start, int[] end, int max, int position) {

     int[] result = { 0, 0, 0 };

     int r = 0;
     int g = 0;
     int b = 0;

     int rData[] = new int[3]; // stores deltas of each color component

     // find deltas
     for (int i = 0; i < 3; i++)
     {
        int rC = end[i] - start[i];

        rC = (rC << 8) / max;

        rData[i] = rC;
     }

     // store new color components
     r = start[0] + (rData[0] * position >> 8);
     g = start[1] + (rData[1] * position >> 8);
     b = start[2] + (rData[2] * position >> 8);
     result[0] = r;
     result[1] = g;
     result[2] = b;

     return result;

 }

}
