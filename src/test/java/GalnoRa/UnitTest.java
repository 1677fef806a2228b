/*
 * Killing unit 0 must set its state to 2 and health to 0, and raise the unit named by its type
 * index from state 0 to 1.
 */
package GalnoRa;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UnitTest
{

  @Test
  public void deathSpawnsTheUnitItNames() throws Exception
  {
    Unit[] units = Started.canvas().game.units;
    Unit next = units[units[0].getTypeIndex()];
    assertEquals(1, units[0].getState());
    assertEquals(0, next.getState());

    units[0].die();
    assertEquals(2, units[0].getState());
    assertEquals(0, units[0].getHealth());
    assertEquals(1, next.getState());
  }

}
