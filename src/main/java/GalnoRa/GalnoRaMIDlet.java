/*
 * The first startApp makes the full-screen canvas, shows it and starts its loop thread; later
 * calls find the canvas set and do nothing.
 */
package GalnoRa;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class GalnoRaMIDlet extends MIDlet
{

  private MainCanvas canvas = null;

  protected final void startApp()
  {
    if (canvas == null)
    {
      canvas = new MainCanvas();
      Display.getDisplay(this).setCurrent(canvas);
      new Thread(canvas).start();
    }
  }

  protected final void pauseApp()
  {
  }

  protected final void destroyApp(boolean unconditional)
  {
  }

}
