package org.rallevan.contest.ants.api;

/**
 * Something that happened to an ant: told to it on its next act, or as the cause of its death.
 */
public class WorldEvent {
   private final String description;

   public WorldEvent(String description) {
      this.description = description;
   }

   public String toString() {
      return description;
   }
}
