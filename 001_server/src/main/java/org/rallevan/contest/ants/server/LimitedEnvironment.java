package org.rallevan.contest.ants.server;

import java.util.Map;

import org.rallevan.contest.ants.api.Direction;
import org.rallevan.contest.ants.api.Environment;
import org.rallevan.contest.ants.api.Square;

/**
 * A general Environment object for a single Ant object in a game.
 */
public class LimitedEnvironment implements Environment {
   
   /** Map of Directions to Squares */
   private Map<Direction, Square> surroundings;

   /**
    * Constructor for the above type Environment
    * @param surroundingSquares - a map of Directions to Squares near an Ant
    */
   public LimitedEnvironment(Map<Direction, Square> surroundingSquares) {
      // The map is kept by reference, so later changes to it are visible. A direction missing from
      // the map makes getSquare return null.
      surroundings = surroundingSquares;
   }
   
   /*
    * (non-Javadoc)
    * 
    * @see org.rallevan.contest.ants.api.Environment#getSquare(org.rallevan.contest.ants.api.Direction)
    */
   public Square getSquare(Direction d) {
      return surroundings.get(d);
   }

}
