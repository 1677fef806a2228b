package GalnoRa;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Starts the real MIDlet once in MicroEmulator, in the tests' own class loader, and waits for its level.
final class Started
{

  private static MainCanvas canvas = null;

  /**
   * synchronized so the emulator starts only once when test classes share it.
   */
  static synchronized MainCanvas canvas() throws Exception
  {
    if (canvas == null)
    {
      // With the system class loader, statics such as Game.font read by the tests are the MIDlet's
      // own.
      Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "128", "128", "GalnoRa.GalnoRaMIDlet"});
      // Polls up to 200 times, 50 ms apart (10 s), for the canvas to become current.
      for (int i = 0; i < 200 && canvas == null; i++, Thread.sleep(50))
        canvas = (MainCanvas) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
      // Waits up to another 10 s for the level, and returns either way.
      for (int i = 0; i < 200 && !canvas.playing; i++) Thread.sleep(50);
    }
    return canvas;
  }

  static Image black()
  {
    Image image = Image.createImage(128, 128);
    image.getGraphics().fillRect(0, 0, 128, 128);    // a new Graphics draws in black
    return image;
  }

  static int rgb(Image image, int x, int y)
  {
    int[] pixel = new int[1];
    image.getRGB(pixel, 0, 1, x, y, 1, 1);
    // Drops alpha so results compare as 0xRRGGBB.
    return pixel[0] & 0xFFFFFF;
  }

}
