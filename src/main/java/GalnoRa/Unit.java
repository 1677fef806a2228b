/*
 * Holds one unit's fixed stats as bytes plus two flags, spawned and dead. getState folds the flags
 * into 0 (not spawned), 1 (spawned and alive) or 2 (spawned and dead). A unit's death spawns the
 * unit stored at its typeIndex in the shared Game's units array.
 */
package GalnoRa;

public final class Unit
{

  private byte kind, rank, health, speed, damage, range, cost, value, typeIndex;
  private boolean dead, spawned;

  /**
   * Static and reassigned by every constructor call, so all units use the Game passed most
   * recently.
   */
  private static Game world = null;

  public Unit(byte alive, byte kind, byte rank, byte health, byte speed, byte damage, byte range, byte cost, byte value, byte typeIndex, byte slot, Game world)
  {
    Unit.world = world;

    spawned = alive > 0;

    this.kind = kind;
    this.rank = rank;
    this.health = health;
    this.speed = speed;
    this.damage = damage;
    this.range = range;
    this.cost = cost;
    this.value = value;
    this.typeIndex = typeIndex; // array index
  }


  public final byte getDamage() {
    return this.damage;
  }

  public final byte getRange() {
    return this.range;
  }

  public final byte getRank() {
    return this.rank;
  }

  public final byte getHealth() {
    // A dead unit always reports 0 and also has its stored health cleared.
    if (this.dead) {
      this.setHealth((byte)0);
      return (byte)0;
    }
    else
      return this.health;
  }

  public final void setHealth(byte health) {
    this.health = health;
  }

  public final byte getSpeed() {
    return this.speed;
  }

  public final byte getKind() {
    return this.kind;
  }

  public final boolean isActive() {
    // True once spawned, and also for a unit marked dead that was never spawned, which getState
    // still reports as 0.
    return this.spawned || this.dead;
  }

  public final boolean isDead() {
    return this.dead;
  }

  public final void spawn()
  {
    this.spawned = true;
  }

  public final byte getTypeIndex(){
    return this.typeIndex;
  }

  public final void die()
  {
    this.dead = true;
    // typeIndex picks the slot in world.units to spawn next, which can be this unit's own slot.
    world.units[this.getTypeIndex()].spawn();
  }


  public final byte getState()
  {
    if ( spawned == false )
    {
      return (byte) 0;
    }
    if ( spawned == true && dead == false  )
    {
      return (byte) 1;
    } else
    if ( spawned == true && dead == true  )
    {
      return (byte) 2;
    }
    return (byte) 0;
  }

  public final byte getCost() {
    return this.cost;
  }

  public final byte getValue() {
    return this.value;
  }

}
