package org.rallevan.contest.ants.server;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.rallevan.contest.ants.api.Action;
import org.rallevan.contest.ants.api.Ant;
import org.rallevan.contest.ants.api.Environment;
import org.rallevan.contest.ants.api.Pass;
import org.rallevan.contest.ants.api.WorldEvent;
import org.rallevan.contest.ants.api.Write;

/**
 * The ants the tests play with; what they are handed is kept in static lists, cleared by reset.
 */
class TestAnts {
   /** The actions Script ants take, in turn, before they pass. */
   static final Queue<Action> script = new LinkedList<Action>();
   /** The environments and events Script ants were handed. */
   static final List<Environment> seen = new ArrayList<Environment>();
   static final List<String> told = new ArrayList<String>();
   /** The causes of death that onDeath was given. */
   static final List<String> causes = new ArrayList<String>();

   static void reset() {
      script.clear();
      seen.clear();
      told.clear();
      causes.clear();
   }

   /** Acts from the script, then passes. */
   public static class Script implements Ant {
      public void init() {
      }

      public Action act(Environment environment, List<WorldEvent> events) {
         seen.add(environment);
         told.add(events.toString());
         Action next = script.poll();
         return next == null ? new Pass() : next;
      }

      public Action onDeath(WorldEvent cause) {
         return new Pass();
      }
   }

   /** Throws on every act; its last action writes 13. */
   public static class Thrower implements Ant {
      public void init() {
      }

      public Action act(Environment environment, List<WorldEvent> events) {
         throw new IllegalStateException("broken ant");
      }

      public Action onDeath(WorldEvent cause) {
         causes.add(cause.toString());
         return new Write(13);
      }
   }

   /** Takes longer than the time limit over every act. */
   public static class Sleeper implements Ant {
      public void init() {
      }

      public Action act(Environment environment, List<WorldEvent> events) {
         try {
            Thread.sleep(Arena.TIME_LIMIT + 300);
         } catch (InterruptedException e) {
            // Given up on: the arena has stopped waiting.
         }
         return new Pass();
      }

      public Action onDeath(WorldEvent cause) {
         causes.add(cause.toString());
         return new Pass();
      }
   }
}
