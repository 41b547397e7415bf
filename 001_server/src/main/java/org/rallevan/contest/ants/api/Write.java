package org.rallevan.contest.ants.api;

/**
 * Writes a value on the ant's square, in place of what was written there.
 */
public class Write implements Action {
   private final long value;

   public Write(long value) {
      this.value = value;
   }

   public long getValue() {
      return value;
   }

   public String toString() {
      return "Write " + value;
   }
}
