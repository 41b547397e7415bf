package org.rallevan.contest.ants.server;

import org.rallevan.contest.ants.api.Square;

/**
 * A representation of a Square in the game that does not allow ants to traverse.
 */
public class BlockedSquare implements Square {

   /**
    * Every query reports an empty, impassable square; no writing is null, as in OpenSquare.
    */
   public boolean isNest() {
      return false;
   }

   public boolean isPassable() {
      return false;
   }

   public boolean hasFood() {
      return false;
   }

   public boolean hasAnts() {
      return false;
   }

   public boolean hasWriting() {
      return false;
   }

   public int getNumberOfAnts() {
      return 0;
   }

   public int getAmountOfFood() {
      return 0;
   }

   public Long getWriting() {
      return null;
   }

}
