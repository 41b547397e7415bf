package org.rallevan.contest.ants.api;

import java.util.List;

/**
 * A contestant's ant. Implement it with a public no-argument constructor; the server makes one
 * object for every ant of the side.
 */
public interface Ant {

   /** Called once, before the game starts. */
   void init();

   /**
    * Chooses the ant's action for this round, given its surroundings and what happened to it since
    * its last act.
    */
   Action act(Environment environment, List<WorldEvent> events);

   /** Called when the ant dies, with the cause; the action it returns is carried out last. */
   Action onDeath(WorldEvent cause);
}
