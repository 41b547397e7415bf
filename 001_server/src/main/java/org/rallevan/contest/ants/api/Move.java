package org.rallevan.contest.ants.api;

/**
 * Steps onto the neighbouring square in a direction, if it is open and on the map.
 */
public class Move implements Action {
   private final Direction direction;

   public Move(Direction direction) {
      this.direction = direction;
   }

   public Direction getDirection() {
      return direction;
   }

   public String toString() {
      return "Move " + direction;
   }
}
