/*
 * Command-line entry point that runs matches between two Ant classes. main validates the flags
 * with checkUsage, loads both classes by name, then for each requested game builds an Arena from a
 * seed, plays it, prints the board and result, and adds match points to a two-slot score array. In
 * duplicate mode each game is played twice from the same seed with the seats swapped, and the two
 * results are scored together. With -r, saveArena writes the board to a file first and saveReplay
 * then appends the moves to that same file.
 */
package org.rallevan.contest.ants.server;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import org.rallevan.contest.ants.api.Action;
import org.rallevan.contest.ants.api.Ant;
import org.rallevan.contest.ants.api.Environment;
import org.rallevan.contest.ants.api.Pass;
import org.rallevan.contest.ants.api.Square;
import org.rallevan.contest.ants.api.WorldEvent;

public class AntServer {
   
   // Parse arguments to check for correctness.
   private static boolean checkUsage(String args[]) {
      // Each flag that takes a value advances counter past it, so a value such as a class name is
      // never read as a flag. A flag at the end with no value, -H, or any unknown token ends the
      // check with false; success needs both -p1 and -p2.
      boolean havePlayer1 = false, havePlayer2 = false;
      for (int counter = 0; counter < args.length; counter++) {
         if (args[counter].equals("-H")) {
            return false;
         } else if (args[counter].equals("-p1")) {
            havePlayer1 = true;
            counter++;
            if (counter >= args.length)
               return false;
         } else if (args[counter].equals("-p2")) {
            havePlayer2 = true;
            counter++;
            if (counter >= args.length)
               return false;
         } else if (args[counter].equals("-i1")) {
            counter++;
            if (counter >= args.length)
               return false;
         } else if (args[counter].equals("-i2")) {
            counter++;
            if (counter >= args.length)
               return false;
         } else if (args[counter].equals("-s")) {
            counter++;
            if (counter >= args.length)
               return false;
         } else if (args[counter].equals("-n")) {
            counter++;
            if (counter >= args.length)
               return false;
         } else if (args[counter].equals("-D")) {
            continue;
         } else if (args[counter].equals("-B")) {
            continue;
         } else if (args[counter].equals("-r")) {
            counter++;
            if (counter >= args.length)
               return false;
         } else {
            if (args[counter] != null) {
               System.out.println("Unrecognized option " + args[counter]);
               return false;
            }
         }
      }
   
      return havePlayer1 && havePlayer2;
   }

   private static void printUsage() {
	   System.out.println("AntServer [-HD] [-s seed] [-n number] -p1 player1 -p2 player2");
	   System.out.println("\t-H\tPrints this help message.");
	   System.out.println("\t-D\tPlay a \"Duplicate\" game.");
	   System.out.println("\t-B\tRuns in Debug mode, passing more information about the world state to player code and removing timeouts");
	   System.out.println("\t-s seed\tSpecify the PRNG seed used to generate the map");
	   System.out.println("\t-p1 player1\tSpecify the full class for the first player");
	   System.out.println("\t-p2 player2\tSpecify the full class for the second player");
	   System.out.println("\t-n number\tNumber of games to play");
	   System.out.println("\t-r filename\tSave a replay of all moves to filename");
   }

   @SuppressWarnings("deprecation")
   public static void main(String[] args) {
      System.out.println("Starting the game server");
      
      // -H also lands here, since checkUsage returns false for it, so help and bad input both
      // print usage and stop.
      if (!checkUsage(args)) {
         // Do usage command line stuff
         printUsage();
         return;
      }
      Class<? extends Ant> playerOne, playerTwo;
      // getAnt throws a RuntimeException if the class can't be found and a ClassCastException if
      // it does not implement Ant, so startup stops before any game.
      playerOne = getPlayerOne(args);
      playerTwo = getPlayerTwo(args);
   
      System.out.println(playerOne.toString());
      System.out.println(playerTwo.toString());
   
      // Defaults to 1 without -n; a non-numeric value makes Long.parseLong throw
      // NumberFormatException.
      long numberGames = getNumberGames(args);
   
      boolean debug = isDebug(args);
      boolean save = isSave(args);
      String filename = ""; 
      if (save) {
    	  filename = saveFile(args);
      }
      // Slot 0 is playerOne and slot 1 is playerTwo for the whole run; a win adds 3 and a draw
      // adds 1 to each.
      long playerScores[] = new long[2];
      playerScores[0] = 0;  playerScores[1] = 0;
      
      // Also marks a game that ran out of turns: in duplicate mode a result whose roundsPlayed is
      // not below this gives no win.
      final int max_turns = 100000;
   
      for (long counter = 0; counter < numberGames; counter++) {
         // Read inside the loop: with -s every game uses the same seed, without it each game takes
         // the current time.
         Long boardSeed = getMapSeed(args);
         if (boardSeed == null) {
            boardSeed = Long.valueOf(System.currentTimeMillis());
         }
      
         // Duplicate mode builds both arenas from the same seed, with playerOne in the first seat
         // of arena one and the second seat of arena two.
         if (isDuplicate(args)) {
            Arena one =
                  new Arena(playerOne, playerTwo, debug, 512, 512,
                     boardSeed.longValue());
            
            one.init(null, null, null, 50);
            
            // save initial board
            if (save) {
            	// Must precede saveReplay, which only appends to the file this creates; the .1 and
            	// .2 suffixes keep the two games apart.
            	saveArena(one, filename + ".1");
            }
            
            Arena.GameResult resultOne = one.playFullGame(0.5F, max_turns);
            
            System.out.println(one.printArena());
            
            // save game replay
            if (save) {
            	saveReplay(one.getReplay(), filename + ".1");
            }
            
            Arena two =
                  new Arena(playerTwo, playerOne, debug, 512, 512,
                     boardSeed.longValue());
            
            two.init(null, null, null, 50);
            
            if (save) {
            	saveArena(two, filename + ".2");
            }
            
            Arena.GameResult resultTwo = two.playFullGame(0.5F, max_turns);
            System.out.println(two.printArena());
            
            if (save) {
            	saveReplay(two.getReplay(), filename + ".2");
            }
            
            System.out.println("***** Game One *****");
            System.out.println(resultOne.toVerboseString());
            System.out.println("***** Game Two *****");
            System.out.println(resultTwo.toVerboseString());
         
            // In arena two the seats are swapped, so playerOne's food there is resultTwo.p2Food.
            System.out.println("Player One's total = "
                  + (resultOne.p1Food + resultTwo.p2Food));
            System.out.println("Player Two's total = "
                  + (resultOne.p2Food + resultTwo.p1Food));
         
            int p1wins = 0, p2wins = 0;
            // A game that reached max_turns gives no win to either side, whatever the food counts.
            if (resultOne.roundsPlayed < max_turns) {
               if (resultOne.p1Food > resultOne.p2Food) {
                  p1wins++;
               } else if (resultOne.p2Food > resultOne.p1Food) {
                  p2wins++;
               }
            }
         
            if (resultTwo.roundsPlayed < max_turns) {
               // Seats are swapped here, so a higher p1Food is a win for playerTwo.
               if (resultTwo.p1Food > resultTwo.p2Food) {
                  p2wins++;
               } else if (resultTwo.p2Food > resultTwo.p1Food) {
                  p1wins++;
               }
            }
         
            // Example: playerOne wins game one 10 to 8, then loses game two 5 to 12; wins are 1 to
            // 1, so the totals decide, 15 against 20, and playerTwo gets 3.
            if (p1wins > p2wins) {
               playerScores[0] += 3;
            } else if (p2wins > p1wins) {
               playerScores[1] += 3;
            } else {
            	
               // Equal wins fall back to total food across both games, then total ants, and only a
               // full tie gives 1 point each.
               if (resultOne.p1Food + resultTwo.p2Food > resultOne.p2Food + resultTwo.p1Food) {
                  playerScores[0] += 3;
               } else if (resultOne.p1Food + resultTwo.p2Food < resultOne.p2Food
                     + resultTwo.p1Food) {
                  playerScores[1] += 3;
               } else if (resultOne.p1Ants + resultTwo.p2Ants > resultOne.p2Ants
                     + resultTwo.p1Ants) {
                  playerScores[0] += 3;
               } else if (resultOne.p1Ants + resultTwo.p2Ants < resultOne.p2Ants
                     + resultTwo.p1Ants) {
                  playerScores[1] += 3;
               } else {
                  playerScores[0]++;
                  playerScores[1]++;
               }
            }
            
            one.shutdown();
            two.shutdown();
         } else {
            Arena arena =
                  new Arena(playerOne, playerTwo, debug, 512, 512,
                     boardSeed.longValue());
            
            arena.init(null,  null, null, 50);
            
            if (save) {
            	saveArena(arena, filename);
            }
            
            Arena.GameResult result = arena.playFullGame(0.5F, max_turns);
            
            System.out.println(arena.printArena());
            
            if (save) {
            	saveReplay(arena.getReplay(), filename);
            }
            
            System.out.println(result.toVerboseString());
         
            // A single game is decided by food, then ants, then a 1-point draw; here reaching
            // max_turns does not void the result.
            if (result.p1Food > result.p2Food) {
               playerScores[0] += 3;
            } else if (result.p1Food < result.p2Food) {
               playerScores[1] += 3;
            } else if (result.p1Ants > result.p2Ants) {
               playerScores[0] += 3;
            } else if (result.p1Ants < result.p2Ants) {
               playerScores[1] += 3;
            } else {
               playerScores[0]++;
               playerScores[1]++;
            }
         
            arena.shutdown();
         }
      
      }
   
      System.out.println("Player One's Score = " + playerScores[0]);
      System.out.println("Player Two's Score = " + playerScores[1]);
   }

   /**
    * Takes the token after the first occurrence of flag; checkUsage guarantees a token follows it.
    */
   private static Class<? extends Ant> getAnt(String args[], String flag) {
	   String className = null;
	   for (int counter = 0; counter < args.length; counter++) {
		   if (args[counter].equals(flag)) {
			   className = args[counter+1];
			   break;
		   }
	   }
	   if (className == null || className.isEmpty()) {
		   throw new RuntimeException("Missing player class name");
	   }
	   try {
		   Class<?> playerClass = Class.forName(className);
		   return playerClass.asSubclass(Ant.class);
	   } catch (ClassNotFoundException e) {
		   throw new RuntimeException("Problem creating player", e);
	   }
	   
   }
   
   private static Class<? extends Ant> getPlayerOne(String args[]) {
	   return getAnt(args, "-p1");
   }
   
   private static Class<? extends Ant> getPlayerTwo(String args[]) {
	   return getAnt(args, "-p2");
   }
   
   private static boolean isDuplicate(String args[]) {
	   for (String arg : args) {
		   if (arg.equals("-D")) return true;
	   }
	   return false;
   }
   
  private static boolean isDebug (String args[]) {
	   for (String arg : args) {
		   if (arg.equals("-B")) return true;
	   }
	   return false;
   }
   
  private static boolean isSave (String args[]) {
	  for (int i = 0; i < args.length; i++) {
		  if (args[i].equals("-r")) return true;
	  }
	  return false;
  }
  
  private static String saveFile (String args[]) {
	  for (int i = 0; i < args.length; i++) {
		  if (args[i].equals("-r")) return args[i + 1];
	  }
	  return null;
  }
  
   /**
    * Null rather than a default signals that -s is absent, so main can pick a time-based seed per
    * game.
    */
   private static Long getMapSeed(String args[]) {
      for (int i = 0; i < args.length; i++) {
         if (args[i].equals("-s")) return Long.parseLong(args[i+1]);
      }
      return null;
   }
   
   /**
    * Without -n a single game is played.
    */
   private static Long getNumberGames(String args[]) {
      for (int i = 0; i < args.length; i++) {
         if (args[i].equals("-n")) return Long.parseLong(args[i+1]);
      }
      return Long.valueOf(1);
   }
  
   /**
    * Refuses to overwrite: an existing file is reported and left untouched. Writes one line per
    * passable square, as (i,j) followed by its food amount if any and Nest if it is a nest, e.g.
    * "(3,4)  Food: 5 Nest"; blocked squares are left out.
    */
   @SuppressWarnings("deprecation") 
   private static void saveArena(Arena toSave, String filename) {
	   System.out.println("Writing arena to " + filename);
	   	File target = new File(filename);	   
		PrintWriter out = null;
		try {
			System.out.println("full path is " + target.getCanonicalPath());
			if (target.exists()) {
				System.err.println("Specified file already exists!");
				return;
			}
			if (!target.createNewFile()) {
				System.err.println("Cannot create file to write replay to!");
				return;
			}
			out = new PrintWriter(new BufferedWriter(new FileWriter(target)));

			// write board
			for (int i = 0; i < toSave.x; i++) {
				for (int j = 0; j < toSave.y; j++) {
					Square s = toSave.fetchSquareCopy(i, j);
					if (s.isPassable()) {
						out.print("(" + i + "," + j + ") ");
						if (s.hasFood())
							out.print(" Food: " + s.getAmountOfFood());
						if (s.isNest())
							out.print(" Nest");
						out.println();
					}
				}
			}

		} catch (FileNotFoundException e) {
			System.err.println("Cannot find file to write replay to!");
			return;
		} catch (IOException e1) {
			System.err.println("IOException writing replay file!");
			return;
		} finally {
			// Closing the PrintWriter also flushes its buffered output, so the file is only
			// complete once this runs.
			if (out != null) {
				out.close();
			}
		}
    
   }
   
   /**
    * Appends to a file that must already exist, which in main is the one saveArena just wrote, so
    * the board and the moves end up in one file.
    */
   @SuppressWarnings("deprecation")
   private static void saveReplay(Arena.GameReplay toSave, String filename)  {
	   System.out.println("Writing replay to " + filename);
	   File target = new File(filename);
	   PrintWriter out = null;
	   try {
		   System.out.println("full path is " + target.getCanonicalPath());
		   if (target.canWrite()) {
			   if (!target.exists()) { System.err.println("Could not find arena file to append to!"); return; }
				// The true argument opens FileWriter in append mode, keeping the board lines
				// written by saveArena.
				out = new PrintWriter(new BufferedWriter(new FileWriter(target, true)));
				for (Event e : toSave.replay) {
					// One line per recorded event, in replay order, as the ant id and the action's
					// toString, e.g. "7: *dies*".
					out.println(e.antNumber + ": " + e.act);
				}      
		   } else {
			   System.err.println("Cannot write file!");
		   }
	   } catch (FileNotFoundException e) {
		   System.err.println("Cannot find file to write replay to!");
		   return;
	   } catch (IOException e) {
		   System.err.println("IOException writing replay file!");
		   return;
	   } finally {
		   if (out != null) {
			   out.close();
		   }
	   }
   }
   
   /**
    * A placeholder ant that always passes.
    */
   private static class dummyAnt implements Ant {
      
      /** Does nothing */
      public dummyAnt() {
         
      }
      
      /*
       * (non-Javadoc)
       * 
       * @see org.rallevan.contest.ants.api.Ant#init()
       */
      public void init() {
         
      }
      
      /*
       * (non-Javadoc)
       * 
       * @see
       * org.rallevan.contest.ants.api.Ant#act(org.rallevan.contest.ants.api.Environment, java.util.List)
       */
      public Action act(Environment environment, List<WorldEvent> events) {
         return new Pass();
      }

	public Action onDeath(WorldEvent cause) {
		return new Pass();
	}
      
   }
}
