package org.rallevan.contest.ants.api;

/**
 * Puts down the food the ant carries: on its own nest it counts for its side, elsewhere it lies on
 * the square.
 */
public class DropFood implements Action {
   public String toString() {
      return "Drop food";
   }
}
