/*
 * An action that Arena's carryOut accepts with no change and no refusal.
 */
package org.rallevan.contest.ants.api;

/**
 * Does nothing.
 */
public class Pass implements Action {
   public String toString() {
      return "Pass";
   }
}
