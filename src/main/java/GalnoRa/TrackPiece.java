/*
 * Holds one placed track piece: its type, position and animation state. It draws the piece either
 * as a sprite frame or as rails built from tile images and lines. The constructor picks the sprite
 * and starting frame from the type and, for types 10 to 13, registers the piece with the owning
 * Game. drawRails reads Game.trackSizes (width and height in 24-pixel tiles) and Game.trackTiles
 * for the type, so both tables need entries for any type drawn this way.
 */
package GalnoRa;

import javax.microedition.lcdui.Graphics;

public final class TrackPiece
{

  public byte timer = 0;
  
  public int cell = 0;
  public int posX, posY;                               // current XY position

  public byte count = 0;
  public boolean isStatic, visible;                    // isStatic is set for track types 0-4
  
  public int type;                                     // track piece type
  private Game level;                                  // game class pointer
  private MainCanvas canvas;                           // canvas class pointer
  public SpriteSheet sprite;                           // pointer to a sprite object for drawing
  public byte seed = 0;                                // starting frame for animated pieces
  public byte frame = 0;                               // current frame of track piece animation
  public byte animFrame = 0;
  public int originX, originY;                         // Original XY position when placed
  public int variant = 0;
  public int kind = 0;

  public int mode = 0;
  public byte step = 0;
  public byte stepCount = 0;
  public int counter = 0;

  public TrackPiece(MainCanvas canvas, Game level, int type, int posX, int posY, int seed)
  {
    this.canvas = canvas;
    this.level = level;
    this.type = type;
    this.frame = 0;
    this.originX = posX;
    this.originY = posY;
    this.posX = posX;
    this.posY = posY;
    this.seed = (byte) seed;
    isStatic = false;

    switch (this.type)
    {

      // Types 0-4 get no sprite and are drawn by drawRails; types 5 and 6 leave sprite null, as
      // does any type not listed.
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
        isStatic = true;
        sprite = null;
      break;

      case 5:
      case 6:

      break;
      case 7:
        sprite = Game.type7Sprite;
      break;
      case 8:
        sprite = Game.type8Sprite;
      break;

      case 10:
      case 11:
      case 12:
      case 13:
        // Type 10 registers the current Game.pieceIndex and uses its own sprite. Types 11, 12 and
        // 13 all register Game.pieceIndex + 1 and share the type 11 sprite. All four start at the
        // seed frame.
        if (this.type == 10)
        {
          this.level.registerType10(Game.pieceIndex);
          sprite = Game.type10Sprite;
        }
        else
        {
          this.level.registerType11(Game.pieceIndex + 1);
          sprite = Game.type11Sprite;
        }

        this.frame = this.seed; // initial animation frame
        this.timer = 0;
      break;

      // Types 14 to 18 share one sprite sheet and differ only in frame, 0 to 4.
      case 14:
        sprite = Game.type14Sprite;
        this.frame = 0;
      break;
      case 15:
        sprite = Game.type14Sprite;
        this.frame = 1;
      break;
      case 16:
        sprite = Game.type14Sprite;
        this.frame = 2;
      break;
      case 17:
        sprite = Game.type14Sprite;
        this.frame = 3;
      break;
      case 18:
        sprite = Game.type14Sprite;
        this.frame = 4;
      break;

      default:
        sprite = null;
      break;
    }
  }

  final void draw(Graphics g, int posX, int posY)
  {
    // Draws at this piece's stored position; sprite must be non-null, so this excludes the types
    // that leave it unset.
    this.sprite.drawFrame(g, this.frame, this.posX, this.posY);
  }

  final void drawRails(Graphics g, int posX, int posY)
  {
    // draw the rails -------------------------------------------------
    g.setColor(0xAAAA00);
    //rail structure type
    if (this.type != 4)
    {
      // For types other than 0 and 4, the two top rail lines sit 2 and 4 pixels above the bottom
      // of the first tile row and run from five and four tiles in to the right edge. The two
      // bottom lines sit 2 and 4 pixels below the piece and stop four tiles short of the right
      // edge.
      if (this.type != 0)
      {
        g.drawLine(this.posX + ( 4 * 24 ) + 24, this.posY - 2 + 24, this.posX + ( Game.trackSizes[this.type][0] * 24 ), this.posY - 2 + 24);
        g.drawLine(this.posX + ( 4 * 24 ), this.posY - 4 + 24, this.posX + ( Game.trackSizes[this.type][0] * 24 ), this.posY - 4 + 24);

        //bottom rail
        g.drawLine(this.posX, this.posY + (Game.trackSizes[this.type][1] * 24) + 2,
                   this.posX + (( Game.trackSizes[this.type][0] - 4 ) * 24),
                   this.posY + (Game.trackSizes[this.type][1] * 24) + 2
                   );
        g.drawLine(this.posX, this.posY + (Game.trackSizes[this.type][1] * 24) + 4,
                   this.posX + (( Game.trackSizes[this.type][0] - 4 ) * 24),
                   this.posY + (Game.trackSizes[this.type][1] * 24) + 4
                   );

      }
      else
      {
        // Type 0 lays its top rails along the second tile row and stops the bottom ones six tiles
        // short.
        g.drawLine(this.posX + ( 4 * 24 ) + 24, this.posY - 2 + ( 2 * 24 ), this.posX + ( Game.trackSizes[this.type][0] * 24 ), this.posY - 2 + (  2 * 24 ));
        g.drawLine(this.posX + ( 4 * 24 ), this.posY - 4 + ( 2 * 24 ), this.posX + ( Game.trackSizes[this.type][0] * 24 ), this.posY - 4 + (  2 * 24 ));

        g.drawLine(this.posX, this.posY + (Game.trackSizes[this.type][1] * 24) + 2,
                   this.posX + (( Game.trackSizes[this.type][0] - 6 ) * 24),
                   this.posY + (Game.trackSizes[this.type][1] * 24) + 2
                   );
        g.drawLine(this.posX, this.posY + (Game.trackSizes[this.type][1] * 24) + 4,
                   this.posX + (( Game.trackSizes[this.type][0] - 6 ) * 24),
                   this.posY + (Game.trackSizes[this.type][1] * 24) + 4
                   );
      }
    }
    else
    {

      //top rail
      g.drawLine(this.posX,
                 this.posY - 2,
                 this.posX + (( Game.trackSizes[this.type][0]) * 24),
                 this.posY - 2
                 );
      g.drawLine(this.posX,
                 this.posY - 4,
                 this.posX + (( Game.trackSizes[this.type][0]) * 24),
                 this.posY - 4
                 );

    }

    //rail structure type
    for (byte y = 0; y < Game.trackSizes[this.type][1]; y++)
    {
      for (byte x = 0; x < Game.trackSizes[this.type][0]; x++)
      {
        // Tiles are stored row by row, trackSizes[type][0] wide, so tile (x, y) is at x + width*y;
        // with width 8, tile (3, 2) is index 19, drawn at posX+72, posY+48. Index 0 means no tile.
        // A tile is drawn only if its left edge lies between -24 and the screen width and its top
        // between -24 and 24 past the screen height.
        if (Game.trackTiles[this.type][x + (Game.trackSizes[this.type][0] *  y)] != 0)
          if (this.posX + (x * 24) > -24 && this.posX + (x * 24) < this.canvas.screenWidth
              && this.posY + (y * 24) > -24 && this.posY + (y * 24) < this.canvas.screenHeight + 24)
              g.drawImage(Game.tileImages [Game.trackTiles[this.type][x + (Game.trackSizes[this.type][0] *  y)]], this.posX + (x * 24), this.posY + (y * 24), 0);
      }
    }
    // end draw rails -------------------------------------------------

    if (this.type != 4)
    {
      //side rails
      if (this.type != 0)
      {
        //side rail left
        g.drawLine(this.posX - 6, this.posY + (Game.trackSizes[this.type][1] * 24),
                 this.posX + (( Game.trackSizes[this.type][1] - 2 ) * 24) - 6,
                 this.posY + (2 * 24)
                 );
        g.drawLine(this.posX - 3, this.posY + (Game.trackSizes[this.type][1] * 24),
               this.posX + (( Game.trackSizes[this.type][1] - 2 ) * 24) - 3,
               this.posY + (2 * 24)
               );
        //side rail right
        g.drawLine(this.posX + 5 + ((Game.trackSizes[this.type][0] - 4 ) * 24), this.posY + (Game.trackSizes[this.type][1] * 24),
                   this.posX + (Game.trackSizes[this.type][1] * 24) + 5 - 24 + ((Game.trackSizes[this.type][0] - 4 ) * 24),
                   this.posY + 24
                   );
        // The right rail also rises at 45 degrees, (height-1)*24 each way, from four tiles short
        // of the right edge up to the second tile row.
        g.drawLine(this.posX + 2 + ((Game.trackSizes[this.type][0] - 4 ) * 24), this.posY + (Game.trackSizes[this.type][1] * 24),
                   this.posX + (Game.trackSizes[this.type][1] * 24) + 2 - 24 + ((Game.trackSizes[this.type][0] - 4 ) * 24),
                   this.posY + 24
                   );
      }
      else
      {
        //side rail left
        g.drawLine(this.posX - 6, this.posY + (Game.trackSizes[this.type][1] * 24),
                 this.posX + (( Game.trackSizes[this.type][1] - 5 ) * 24) - 6,
                 this.posY + (5 * 24)
                 );
        // For type 0 the left rail ends at posY+120. The right one starts six tiles short of the
        // right edge and climbs (height-2)*24 to the third row; both are still 45-degree slopes.
        g.drawLine(this.posX - 3, this.posY + (Game.trackSizes[this.type][1] * 24),
               this.posX + (( Game.trackSizes[this.type][1] - 5 ) * 24) - 3,
               this.posY + (5 * 24)
               );
        //side rail right
        g.drawLine(this.posX + 5 + ((Game.trackSizes[this.type][0] - 6 ) * 24), this.posY + (Game.trackSizes[this.type][1] * 24),
                   this.posX + (Game.trackSizes[this.type][1] * 24) + 5 - 24 + ((Game.trackSizes[this.type][0] - 7 ) * 24),
                   this.posY + (2 * 24)
                   );
        g.drawLine(this.posX + 2 + ((Game.trackSizes[this.type][0] - 6 ) * 24), this.posY + (Game.trackSizes[this.type][1] * 24),
                   this.posX + (Game.trackSizes[this.type][1] * 24) + 2 - 24 + ((Game.trackSizes[this.type][0] - 7 ) * 24),
                   this.posY + (2 * 24)
                   );
      }
    }
  }

}
