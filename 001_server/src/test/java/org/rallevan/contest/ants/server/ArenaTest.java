/*
 * Plays small one-row arenas built from a string, with TestAnts.Script driving side one from a
 * queue of actions, and checks food, refusals, writing, how games end, deaths through onDeath and
 * seeded maps. Results come back through GameResult, fetchSquareCopy, the replay and the TestAnts
 * lists.
 */
package org.rallevan.contest.ants.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.rallevan.contest.ants.api.Action;
import org.rallevan.contest.ants.api.Ant;
import org.rallevan.contest.ants.api.Direction;
import org.rallevan.contest.ants.api.DropFood;
import org.rallevan.contest.ants.api.GatherFood;
import org.rallevan.contest.ants.api.Move;
import org.rallevan.contest.ants.api.Square;
import org.rallevan.contest.ants.api.Write;

class ArenaTest {
   static final Class<? extends Ant> PASSER = passer();

   private static Class<? extends Ant> passer() {
      try {
         return Class.forName("org.rallevan.contest.ants.server.AntServer$dummyAnt").asSubclass(Ant.class);
      } catch (ClassNotFoundException e) {
         throw new AssertionError(e);
      }
   }

   @BeforeEach
   void reset() {
      // The script queue is static, so leftover actions would otherwise reach the next test's
      // Script ants.
      TestAnts.reset();
   }

   /**
    * An arena on a one-row map, '#' blocked and a digit the food on an open square, with side
    * one's nest at the west end and side two's at the east end.
    */
   private static Arena arena(Class<? extends Ant> one, Class<? extends Ant> two, boolean debug, int ants,
         String row, Action... script) {
      TestAnts.script.addAll(Arrays.asList(script));
      Square[][] map = new Square[row.length()][1];
      for (int x = 0; x < row.length(); x++) {
         if (row.charAt(x) == '#') {
            map[x][0] = new BlockedSquare();
         } else {
            OpenMutableSquare open = new OpenMutableSquare(false);
            // A digit minus '0' is its value: '5' gives the square 5 food.
            open.setFood(row.charAt(x) - '0');
            map[x][0] = open;
         }
      }
      Arena arena = new Arena(one, two, debug, row.length(), 1, 0);
      // The nests replace the end squares with empty nest squares, dropping any food the row puts
      // there; with map and nests given, init draws nothing from the seed.
      arena.init(map, new Point(0, 0), new Point(row.length() - 1, 0), ants);
      return arena;
   }

   private static String replay(Arena arena) {
      StringBuilder text = new StringBuilder();
      for (Event event : arena.getReplay().replay) {
         text.append(event.antNumber + ": " + event.act + "\n");
      }
      return text.toString();
   }

   @Test
   void foodCountsOnTheOwnNestAndLiesElsewhere() {
      // The ant moves from its nest at x 0 to x 1, takes one of the 5 food, moves to x 2 and drops
      // it off its nest, leaving 1 there after 4 rounds; total food is 5, so the 2.5 share is
      // never reached.
      Arena arena = arena(TestAnts.Script.class, PASSER, false, 1, "0500",
            new Move(Direction.EAST), new GatherFood(), new Move(Direction.EAST), new DropFood(),
            new GatherFood(), new Move(Direction.WEST), new Move(Direction.WEST), new DropFood());
      arena.playFullGame(0.5F, 4);
      assertEquals(1, arena.fetchSquareCopy(2, 0).getAmountOfFood());
      // A second call continues the same arena with a fresh round count: the ant regathers at x 2,
      // walks home and drops, scoring 1 for side one and leaving 4 at x 1.
      Arena.GameResult result = arena.playFullGame(0.5F, 4);
      assertEquals(1, result.p1Food);
      assertEquals(0, arena.fetchSquareCopy(2, 0).getAmountOfFood());
      assertEquals(4, arena.fetchSquareCopy(1, 0).getAmountOfFood());
      assertTrue(replay(arena).contains(": Move EAST\n"), replay(arena));
   }

   @Test
   void refusedActionsChangeNothingAndAreTold() {
      // Each refusal reaches the ant on its next act, one index later in told: SOUTH leaves the
      // one-row map, the second EAST meets the '#', and at foodless x 1 gathering and dropping
      // both fail, leaving the ant beside its nest.
      Arena arena = arena(TestAnts.Script.class, PASSER, false, 1, "00#0", new Move(Direction.SOUTH),
            new Move(Direction.EAST), new Move(Direction.EAST), new GatherFood(), new DropFood());
      arena.playFullGame(0.5F, 6);
      assertTrue(TestAnts.told.get(1).contains("Cannot move SOUTH"), TestAnts.told.toString());
      assertTrue(TestAnts.told.get(3).contains("Cannot move EAST"), TestAnts.told.toString());
      assertTrue(TestAnts.told.get(4).contains("none here"), TestAnts.told.toString());
      assertTrue(TestAnts.told.get(5).contains("carrying none"), TestAnts.told.toString());
      assertTrue(TestAnts.seen.get(5).getSquare(Direction.WEST).isNest());
      assertEquals("[]", TestAnts.told.get(2));
   }

   @Test
   void writingIsSeenByTheNextAntOnTheSquare() {
      // Both ants start on the nest; the second's squares are copied at the start of its own turn,
      // after the first has written 7.
      Arena arena = arena(TestAnts.Script.class, PASSER, false, 2, "00", new Write(7));
      arena.playFullGame(0.5F, 1);
      assertEquals(Long.valueOf(7), TestAnts.seen.get(1).getSquare(Direction.HERE).getWriting());
   }

   @Test
   void gameEndsOnFoodShareNoAntsOrMaxTurns() {
      // Nests keep no food, so the total is 1; bringing it home in round four exceeds the 0.5
      // share and ends the game.
      Arena arena = arena(TestAnts.Script.class, PASSER, false, 1, "010",
            new Move(Direction.EAST), new GatherFood(), new Move(Direction.WEST), new DropFood());
      assertEquals(4, arena.playFullGame(0.5F, 100).roundsPlayed);

      // All three Throwers die in round one, so the living check stops the game.
      Arena.GameResult result = arena(PASSER, TestAnts.Thrower.class, false, 3, "000").playFullGame(0.5F, 100);
      assertEquals(1, result.roundsPlayed);
      assertEquals(3, result.p1Ants);
      assertEquals(0, result.p2Ants);

      assertEquals(3, arena(PASSER, PASSER, false, 1, "000").playFullGame(0.5F, 3).roundsPlayed);
   }

   @Test
   void antsWhoseCodeFailsDieThroughOnDeath() {
      Arena arena = arena(TestAnts.Thrower.class, PASSER, false, 1, "00");
      Arena.GameResult result = arena.playFullGame(0.5F, 5);
      assertEquals(0, result.p1Ants);
      assertTrue(TestAnts.causes.get(0).contains("broken ant"), TestAnts.causes.toString());
      assertTrue(replay(arena).matches("(?s).*\\d+: Write 13\n\\d+: \\*dies\\*\n.*"), replay(arena));
      // The onDeath Write is carried out before the ant is removed, so it stays on the nest.
      assertEquals(Long.valueOf(13), arena.fetchSquareCopy(0, 0).getWriting());

      // The Sleeper overruns the 1000 ms limit and dies; causes still holds the Thrower's entry
      // from this test, so its cause is at index 1.
      assertEquals(0, arena(TestAnts.Sleeper.class, PASSER, false, 1, "00").playFullGame(0.5F, 5).p1Ants);
      assertTrue(TestAnts.causes.get(1).contains("Took longer"), TestAnts.causes.toString());
      // Debug mode calls the code directly with no limit, so the same Sleeper survives its round.
      assertEquals(1, arena(TestAnts.Sleeper.class, PASSER, true, 1, "00").playFullGame(0.5F, 1).p1Ants);
   }

   @Test
   void theSameSeedGivesTheSameMap() {
      Arena one = new Arena(PASSER, PASSER, false, 64, 64, 9);
      Arena two = new Arena(PASSER, PASSER, false, 64, 64, 9);
      Arena other = new Arena(PASSER, PASSER, false, 64, 64, 10);
      one.init(null, null, null, 1);
      two.init(null, null, null, 1);
      other.init(null, null, null, 1);
      // init with nulls generates map and nests from the seed, so equal seeds print equal maps and
      // seed 10 differs.
      assertEquals(one.printArena(), two.printArena());
      assertNotEquals(one.printArena(), other.printArena());
      assertTrue(one.printArena().contains("#") && one.printArena().contains("*"));
   }
}
