package org.rallevan.contest.ants.api;

/**
 * What an ant can see of one square of the map.
 */
public interface Square {

   /** Whether the square is a nest. */
   boolean isNest();

   /** Whether an ant can stand on the square. */
   boolean isPassable();

   boolean hasFood();

   boolean hasAnts();

   boolean hasWriting();

   int getNumberOfAnts();

   int getAmountOfFood();

   /** The value written on the square, or null when nothing is. */
   Long getWriting();
}
