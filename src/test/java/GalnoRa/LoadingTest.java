/*
 * Checks against the MIDlet running in the emulator on a 128 × 128 screen that the level is
 * reached, the loading bar fills and caps, font glyphs keep their widths and a grid sheet draws
 * one clipped cell.
 */
package GalnoRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class LoadingTest
{

  @Test
  public void startShowsTheCanvasFullScreenThenTheLevel() throws Exception
  {
    MainCanvas canvas = Started.canvas();
    assertEquals(128, canvas.screenWidth);
    assertEquals(128, canvas.screenHeight);
    // Started.canvas waits up to ten seconds and does not fail on its own, so this check fails if
    // the level was never built.
    assertTrue(canvas.playing);

    Image image = Image.createImage(128, 128);
    canvas.paint(image.getGraphics());
    assertEquals(0xAAAA00, Started.rgb(image, 10, 100));              // the type 4 piece's top rail
    assertEquals(Started.rgb(Image.createImage("/res/type7.png"), 0, 0), Started.rgb(image, 70, 10));
  }

  @Test
  public void barFollowsProgressAndStopsAtItsMaximum() throws Exception
  {
    LoadingBar bar = new LoadingBar(Started.canvas());
    bar.setMax(4);
    bar.advance();
    bar.advance();
    Image image = Image.createImage(128, 128);
    bar.drawProgress(image.getGraphics());
    // Two steps of four fill half the bar, which reaches x 30 but not x 100.
    assertTrue(Started.rgb(image, 30, 112) > 0xF00000);               // orange up to half way
    assertEquals(0, Started.rgb(image, 100, 112));

    for (int i = 0; i < 5; i++) bar.advance();
    // Seven advances in all against a maximum of 4 must leave the shared progress at 4, so the bar
    // is drawn full.
    assertEquals(4, LoadingBar.progress);
    bar.drawProgress(image.getGraphics());
    assertTrue(Started.rgb(image, 100, 112) > 0xF00000);
  }

  @Test
  public void fontDrawsEachGlyphAtItsWidthSkippingBars() throws Exception
  {
    Started.canvas();
    // '0' is 4 wide and '%' is 5, so '|' must add no width.
    assertEquals(4 + 5, Game.font.stringWidth("|0%"));
    for (char c = ' '; c <= 'Z'; c++)                                  // glyphs from every row of the sheet
    {
      Image image = Started.black();
      Game.font.drawString(image.getGraphics(), "|" + c, 0, 0);
      // Each glyph is expected in a colour built from its code, so 'A', which is 33 past space,
      // gives 0x8021DE. The corners mark width w and height 7.
      int w = Game.font.stringWidth("" + c), colour = 0x800000 | (c - 32) << 8 | (255 - (c - 32));
      assertEquals("" + c, colour, Started.rgb(image, 0, 0));
      assertEquals("" + c, colour, Started.rgb(image, w - 1, 6));
      assertEquals("" + c, 0, Started.rgb(image, w, 0));
      assertEquals("" + c, 0, Started.rgb(image, 0, 7));
    }
  }

  @Test
  public void gridSheetDrawsOneCellClipped() throws Exception
  {
    Started.canvas();
    Image sheet = Image.createImage("/res/type14.png"), image = Started.black();
    Graphics g = image.getGraphics();
    Game.type14Sprite.drawFrame(g, 4, 10, 10);                        // row 1, column 1 of 3 x 2
    // Cell 4 of a 3-wide grid of 24-pixel cells starts at 24,24 in the sheet, so drawn at 10,10 it
    // spans 10 to 33 and every pixel outside that stays black.
    assertEquals(Started.rgb(sheet, 24, 24), Started.rgb(image, 10, 10));
    assertEquals(Started.rgb(sheet, 47, 47), Started.rgb(image, 33, 33));
    assertEquals(0, Started.rgb(image, 34, 20));
    assertEquals(0, Started.rgb(image, 20, 34));
    assertEquals(0, Started.rgb(image, 9, 20));
    // The clip must be back to full width after drawing.
    assertEquals(128, g.getClipWidth());
  }

}
