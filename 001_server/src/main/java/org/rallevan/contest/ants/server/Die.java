/*
 * Marker action whose only behavior is its "*dies*" label.
 */
package org.rallevan.contest.ants.server;

import org.rallevan.contest.ants.api.Action;

public class Die implements Action {
   public String toString() {
      return "*dies*";
   }
}
