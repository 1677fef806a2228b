/*
 * Checks the built level's track: which pieces are registered for animation, that static types 0
 * to 4 draw a tile only where trackTiles is non-zero, and that ticks step only the registered
 * pieces.
 */
package GalnoRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class TrackTest
{

  @Test
  public void levelRegistersExactlyItsPiecesOfTypes10To13() throws Exception
  {
    Game game = Started.canvas().game;
    String registered = "", expected = "";
    for (int i = 0; i < game.animatedCount; i++) registered += game.animated[i] + " ";
    for (int i = 0; i < game.pieces.length; i++)
    {
      TrackPiece p = game.pieces[i];
      if (p.type >= 10 && p.type <= 13) expected += i + " ";
      if (p.type >= 7 && p.type != 9) assertNotNull("sprite of piece " + i, p.sprite);
    }
    // Both strings list indices, so the pieces must be registered in piece order.
    assertEquals(expected, registered);
  }

  @Test
  public void railsDrawTilesOnlyWhereTrackTilesNamesOne() throws Exception
  {
    MainCanvas canvas = Started.canvas();
    for (int type = 0; type <= 4; type++)
    {
      Image image = Started.black();
      new TrackPiece(canvas, canvas.game, type, 0, 0, 0).drawRails(image.getGraphics(), 0, 0);
      int w = Game.trackSizes[type][0];
      // Each tile table holds width × height entries, so type 0 needs 7 × 5 = 35.
      assertEquals(w * Game.trackSizes[type][1], Game.trackTiles[type].length);
      // Only five 24-pixel cells fit in 128 pixels, so at most 5 × 5 cells are sampled, each at
      // its centre.
      for (int y = 0; y < Game.trackSizes[type][1] && y < 5; y++)
        for (int x = 0; x < w && x < 5; x++)
        {
          int tile = Game.trackTiles[type][x + w * y];
          assertEquals("type " + type + " cell " + x + "," + y, tile == 0 ? 0 : Started.rgb(Game.tileImages[tile], 0, 0),
                       Started.rgb(image, x * 24 + 12, y * 24 + 12));
        }
    }
  }

  @Test
  public void eachTickStepsOnlyTheRegisteredPiecesThroughTheirCells() throws Exception
  {
    Game game = Started.canvas().game;
    int[] before = new int[game.pieces.length], seen = new int[game.pieces.length];
    for (int i = 0; i < before.length; i++) before[i] = game.pieces[i].frame;
    for (int t = 0; t < 300; t++, Thread.sleep(10))
      for (int i = 0; i < before.length; i++) seen[i] |= 1 << game.pieces[i].frame;
    for (int i = 0; i < before.length; i++)
    {
      TrackPiece p = game.pieces[i];
      boolean animated = p.type >= 10 && p.type <= 13;
      // An animated piece must show every cell, so a 4 × 1 sheet gives mask 15. Every other piece
      // must stay on its first frame.
      assertEquals("piece " + i, animated ? (1 << p.sprite.nColumns * p.sprite.nRows) - 1 : 1 << before[i], seen[i]);
    }
  }

}
