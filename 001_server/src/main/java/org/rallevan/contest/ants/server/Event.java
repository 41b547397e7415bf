/*
 * Pairs an ant's id with the action it took; saveReplay prints it as "id: action".
 */
package org.rallevan.contest.ants.server;

import org.rallevan.contest.ants.api.Action;

public class Event {
   public final int antNumber;
   public final Action act;
   
   public Event (AntBody body, Action action) {
      antNumber = body.getId();
      act = action;
   }
}
