package org.rallevan.contest.ants.server;

import java.util.Map;

import org.rallevan.contest.ants.api.Direction;
import org.rallevan.contest.ants.api.Environment;
import org.rallevan.contest.ants.api.Square;

/**
 * A general Environment object that allows an Ant to view the entire map, for use in debugging.
 */
public class DebugEnvironment implements Environment {
   
   /** Map of Directions to Squares */
   private Map<Direction, Square> surroundings;
   /** Grid of Squares indexed by coordinates */
   private Square[][] grid;
   /** A reference to the Arena giving the Environment */
   private Arena fullArena;
   
   /**
    * Holds the map, grid and arena by reference, so in debug mode ant code sees the live arena.
    */
   public DebugEnvironment(Map<Direction, Square> surroundingSquares, Square[][] debugGrid, Arena arena) {
      surroundings = surroundingSquares;
      grid = debugGrid;
      fullArena = arena;
   }

   @Override
   public Square getSquare(Direction d) {
      return surroundings.get(d);
   }
   
   /**
    * Indexed x first; coordinates outside the grid throw ArrayIndexOutOfBoundsException.
    */
   public Square getSquare(int x, int y) {
      return grid[x][y];
   }
   
   public Arena getArena() {
      return fullArena;
   }

}
