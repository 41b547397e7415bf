/*
 * Marker action whose only behavior is its "Start of turn" label.
 */
package org.rallevan.contest.ants.server;

import org.rallevan.contest.ants.api.Action;

public class StartOfTurn implements Action {
   public String toString() {
      return "Start of turn";
   }
}
