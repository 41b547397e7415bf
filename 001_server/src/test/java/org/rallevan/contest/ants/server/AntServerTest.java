/*
 * Runs AntServer.main with command-line flags and checks what it prints, the replay files it saves
 * and what TestAnts recorded. The TestAnts lists are static, so each test clears them first, and
 * System.out is swapped only for the length of one run.
 */
package org.rallevan.contest.ants.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AntServerTest {
   static final String PASSER = "org.rallevan.contest.ants.server.AntServer$dummyAnt";
   static final String THROWER = TestAnts.Thrower.class.getName();

   @TempDir
   Path folder;

   @BeforeEach
   void reset() {
      // Otherwise causes and seen keep earlier tests' entries and the counts of 50 fail.
      TestAnts.reset();
   }

   /** Runs AntServer with the arguments and returns what it printed. */
   private static String run(String... args) {
      PrintStream out = System.out;
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      System.setOut(new PrintStream(buffer, true));
      try {
         AntServer.main(args);
      } finally {
         // Restored in finally so a failing run does not leave later output going into the buffer.
         System.setOut(out);
      }
      return buffer.toString();
   }

   @Test
   void playsAGameAndSavesItsReplay() throws IOException {
      String replay = folder.resolve("game").toString();
      String printed = run("-p1", PASSER, "-p2", THROWER, "-s", "42", "-r", replay);
      // Every Thrower ant throws on its first act and dies, so side two has no living ant after
      // one round and the game stops there.
      assertTrue(printed.contains("Player two (" + THROWER + "): 0 food home, 0 ants living\nRounds played: 1"), printed);
      assertTrue(printed.endsWith("Player One's Score = 3\nPlayer Two's Score = 0\n"), printed);
      String saved = Files.readString(Path.of(replay));
      // Arena carries out a dying ant's onDeath action before recording its death, so Thrower's
      // Write 13 is saved and a death comes last.
      assertTrue(saved.contains(" Nest\n") && saved.contains(": Write 13\n") && saved.endsWith(": *dies*\n"), saved);
      // Each Thrower death adds one cause, so this counts the ants side two was given.
      assertEquals(50, TestAnts.causes.size());
   }

   @Test
   void duplicatePlaysBothSidesOfTheSeed() {
      String replay = folder.resolve("game").toString();
      String printed = run("-D", "-p1", PASSER, "-p2", THROWER, "-s", "42", "-r", replay);
      assertTrue(printed.contains("***** Game Two *****\nPlayer one (" + THROWER + "): 0 food home, 0 ants living"),
            printed);
      assertTrue(printed.endsWith("Player One's total = 0\nPlayer Two's total = 0\n"
            + "Player One's Score = 3\nPlayer Two's Score = 0\n"), printed);
      assertTrue(Files.exists(Path.of(replay + ".1")) && Files.exists(Path.of(replay + ".2")));
   }

   @Test
   void playsTheNumberOfGamesAsked() {
      assertTrue(run("-n", "2", "-p1", THROWER, "-p2", PASSER).endsWith("Player Two's Score = 6\n"));
   }

   @Test
   void debugHandsAntsTheWholeMap() {
      run("-B", "-p1", TestAnts.Script.class.getName(), "-p2", THROWER, "-s", "1");
      // Side one acts first, so its 50 Script ants each record an environment before side two's
      // Throwers all die and the game ends.
      assertEquals(50, TestAnts.seen.size());
      assertTrue(TestAnts.seen.get(0) instanceof DebugEnvironment);
      assertTrue(((DebugEnvironment) TestAnts.seen.get(0)).getSquare(0, 0) != null);
   }

   @Test
   void helpOrAMissingPlayerPrintsUsage() {
      assertTrue(run("-H").contains("-p1 player1\tSpecify the full class for the first player"));
      assertTrue(run("-p1", PASSER).contains("AntServer [-HD]"));
   }
}
