/*
 * Drives the game on one thread, where each 100 ms pass either loads one more resource, builds the
 * level once, or ticks it, then repaints. paint shows the loading bar until playing is set and
 * shows the level after that.
 */
package GalnoRa;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class MainCanvas extends Canvas implements Runnable
{

  public int screenWidth, screenHeight;
  Game game;
  LoadingBar bar;
  private int loaded = 0;                              // resources loaded so far
  boolean playing = false;                             // set once the level is built

  public MainCanvas()
  {
    setFullScreenMode(true);
    screenWidth = getWidth();
    screenHeight = getHeight();
    game = new Game(this);
    bar = new LoadingBar(this);
    bar.setMax(Game.RESOURCES);
    load();                                            // the font, before the bar's first frame
  }

  private final void load()
  {
    game.load(loaded++);
    bar.advance();
  }

  public final void run()
  {
    try
    {
      while (true)
      {
        if (playing) game.tick();
        else if (loaded < Game.RESOURCES) load();
        else
        {
          game.buildLevel();
          playing = true;
        }
        repaint();
        // Waiting for paint to finish keeps the next step from changing state while a frame is
        // being drawn.
        serviceRepaints();
        Thread.sleep(100);
      }
    }
    catch (InterruptedException e) {}
  }

  protected final void paint(Graphics g)
  {
    if (playing) game.draw(g);
    else bar.drawProgress(g);
  }

}
