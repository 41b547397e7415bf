package org.rallevan.contest.ants.api;

/**
 * The surroundings an ant is handed on its turn.
 */
public interface Environment {

   /** The square in that direction from the ant; HERE is its own square. */
   Square getSquare(Direction d);
}
