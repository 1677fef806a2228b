package GalnoRa;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Game
{

  public static SpriteSheet font, type7Sprite, type8Sprite, type10Sprite, type11Sprite, type14Sprite;
  public static Image[] tileImages = new Image[4];    // 24 x 24 tiles; 0 = no tile
  public static int pieceIndex = 0;                    // index of the track piece being made

  // width and height in 24-pixel tiles of the static track types 0-4
  public static final byte[][] trackSizes = { {7, 5}, {5, 3}, {5, 3}, {5, 3}, {4, 1} };

  // tile number of each cell of the static track types, row by row (0 = no tile)
  public static final byte[][] trackTiles = {
    { 0, 0, 0, 0, 0, 0, 0,
      0, 0, 0, 0, 1, 1, 1,
      0, 0, 0, 1, 2, 2, 2,
      0, 0, 1, 2, 3, 3, 3,
      1, 1, 2, 3, 3, 3, 3 },
    { 0, 0, 0, 1, 1,
      0, 0, 1, 2, 2,
      1, 1, 2, 3, 3 },
    { 1, 1, 0, 0, 0,
      2, 2, 1, 0, 0,
      3, 3, 2, 1, 1 },
    { 0, 1, 1, 1, 0,
      1, 2, 2, 2, 1,
      2, 3, 3, 3, 2 },
    { 1, 1, 1, 1 }
  };

  // width of each font glyph, from ' ' to 'Z'
  private static final byte[] fontWidths = { 3, 2, 4, 6, 5, 5, 6, 2, 3, 3, 4, 4, 2, 4, 2, 4,
    4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 2, 2, 4, 4, 4, 4,
    6, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5 };

  // the level: type, x, y, seed of each track piece
  private static final int[][] levelTable = {
    { 1, -24, 28, 0 }, { 4, 0, 104, 0 }, { 10, 4, 0, 1 }, { 12, 32, 0, 2 }, { 7, 60, 0, 0 }, { 16, 100, 0, 0 }
  };

  // the units: alive, kind, rank, health, speed, damage, range, cost, value, typeIndex, slot
  private static final byte[][] unitTable = {
    { 1, 0, 1, 10, 2, 3, 2, 5, 10, 1, 0 },
    { 0, 1, 1, 12, 2, 4, 2, 6, 12, 2, 1 },
    { 0, 2, 2, 20, 1, 6, 3, 9, 20, 0, 2 }
  };

  /**
   * Cases 0 to 5 plus i = 6 to 8 for tiles 1 to 3, so load must be called with 0 to 8.
   */
  static final int RESOURCES = 9;                      // font, five sprite sheets, three tiles

  public Unit[] units;
  TrackPiece[] pieces;
  int[] animated;                                      // indices of the registered pieces
  int animatedCount = 0;
  private MainCanvas canvas;

  public Game(MainCanvas canvas)
  {
    this.canvas = canvas;
  }

  // loads resource i of RESOURCES from /res/
  final void load(int i)
  {
    switch (i)
    {
      case 0:
        font = new SpriteSheet(canvas, this, "font.png");
        // Glyphs are 7 pixels high; the 59 widths cover ' ' (32) to 'Z' (90).
        font.setFrames(fontWidths, 7);
      break;
      case 1: type7Sprite = loadGrid("type7.png", 1, 1); break;
      case 2: type8Sprite = loadGrid("type8.png", 1, 1); break;
      case 3: type10Sprite = loadGrid("type10.png", 4, 1); break;
      case 4: type11Sprite = loadGrid("type11.png", 4, 1); break;
      case 5: type14Sprite = loadGrid("type14.png", 3, 2); break;
      default:
        try{
          // i is 6 to 8 here, giving tile1 to tile3. Slot 0 stays null because tile 0 means no
          // tile, and a failed load leaves its slot null.
          tileImages[i - 5] = Image.createImage("/res/tile" + (i - 5) + ".png");
        }catch(Exception e){}
      break;
    }
  }

  private final SpriteSheet loadGrid(String sFileName, int Tx, int Ty)
  {
    SpriteSheet sheet = new SpriteSheet(canvas, this, sFileName);
    sheet.setGrid(Tx, Ty);
    return sheet;
  }

  // makes the level's track pieces and the unit table
  final void buildLevel()
  {
    pieces = new TrackPiece[levelTable.length];
    // Each piece registers at most once, so the count never passes the number of pieces. A second
    // registration of any piece could run past the end.
    animated = new int[levelTable.length];
    // pieceIndex is static and holds the index of the piece under construction; it equals
    // levelTable.length after the loop.
    for (pieceIndex = 0; pieceIndex < levelTable.length; pieceIndex++)
    {
      int[] row = levelTable[pieceIndex];
      pieces[pieceIndex] = new TrackPiece(canvas, this, row[0], row[1], row[2], row[3]);
    }

    units = new Unit[unitTable.length];
    for (int i = 0; i < unitTable.length; i++)
    {
      byte[] u = unitTable[i];
      // Argument order follows the columns of unitTable.
      units[i] = new Unit(u[0], u[1], u[2], u[3], u[4], u[5], u[6], u[7], u[8], u[9], u[10], this);
    }
  }

  public final void registerType10(int index)
  {
    // Types 10 to 13 end up with their own piece index here.
    animated[animatedCount++] = index;
  }

  public final void registerType11(int index)
  {
    animated[animatedCount++] = index - 1;             // types 11-13 pass their index + 1
  }

  // one game tick: the registered pieces step through their sprite's cells
  final void tick()
  {
    for (int i = 0; i < animatedCount; i++)
    {
      // Only registered pieces advance; buildLevel fills animated before playing is set.
      TrackPiece p = pieces[animated[i]];
      // The frame wraps over the sheet's cells. A 4 x 1 sheet gives 0, 1, 2, 3, 0.
      p.frame = (byte) ((p.frame + 1) % (p.sprite.nColumns * p.sprite.nRows));
    }
  }

  final void draw(Graphics g)
  {
    // Clears to black each frame, since pieces do not cover the whole screen.
    g.setColor(0);
    g.fillRect(0, 0, canvas.screenWidth, canvas.screenHeight);
    for (int i = 0; i < pieces.length; i++)
    {
      TrackPiece p = pieces[i];
      // Static pieces draw tiles; the others draw only if they have a sprite, and otherwise
      // nothing.
      if (p.isStatic) p.drawRails(g, p.posX, p.posY);
      else if (p.sprite != null) p.draw(g, p.posX, p.posY);
    }
  }

  public static final void drawBox(Graphics g, int x, int y, int w, int h)
  {
    g.drawRect(x, y, w, h);
  }

}
