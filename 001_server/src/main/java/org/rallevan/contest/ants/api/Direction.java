package org.rallevan.contest.ants.api;

/**
 * The four neighbouring squares of an ant, and its own square. North is towards y 0.
 */
public enum Direction {
   NORTH(0, -1), EAST(1, 0), SOUTH(0, 1), WEST(-1, 0), HERE(0, 0);

   /** The steps along x and y that lead to the square. */
   public final int dx, dy;

   Direction(int dx, int dy) {
      this.dx = dx;
      this.dy = dy;
   }
}
