package org.rallevan.contest.ants.api;

/**
 * Picks up one unit of food from the ant's square; an ant carries one unit at most.
 */
public class GatherFood implements Action {
   public String toString() {
      return "Gather food";
   }
}
