package org.rallevan.contest.ants.server;

import java.awt.Point;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.rallevan.contest.ants.api.Action;
import org.rallevan.contest.ants.api.Ant;
import org.rallevan.contest.ants.api.Direction;
import org.rallevan.contest.ants.api.DropFood;
import org.rallevan.contest.ants.api.Environment;
import org.rallevan.contest.ants.api.GatherFood;
import org.rallevan.contest.ants.api.Move;
import org.rallevan.contest.ants.api.Pass;
import org.rallevan.contest.ants.api.Square;
import org.rallevan.contest.ants.api.WorldEvent;
import org.rallevan.contest.ants.api.Write;

/**
 * One game between two Ant classes: a map of squares indexed [x][y], a nest and ants for each side,
 * and the rounds played on it, kept as a replay.
 */
public class Arena {

   /** How long an ant's code may take over one call outside debug mode, in milliseconds. */
   public static final long TIME_LIMIT = 1000;
   /** The share of a generated map's squares that are blocked. */
   private static final double BLOCKED_SHARE = 0.1;
   /** How many piles of food a generated map holds. */
   private static final int FOOD_PILES = 400;
   /** The most food one pile holds. */
   private static final int MAX_PILE = 20;
   /** What lies past the edge of the map. */
   private static final Square OUTSIDE = new BlockedSquare();

   /** The map's width and height. */
   public final int x, y;

   private final Class<? extends Ant> playerOne, playerTwo;
   private final boolean debug;
   private final Random random;
   /** Runs the ants' code, so that a call can be given up on when it overruns the time limit. */
   private final ExecutorService executor = Executors.newCachedThreadPool(code -> {
      Thread thread = new Thread(code);
      thread.setDaemon(true);
      return thread;
   });
   private final GameReplay replay = new GameReplay();

   private Square[][] map;
   /** Side one's and side two's nest, ants and food brought home. */
   private final OpenMutableSquare[] nests = new OpenMutableSquare[2];
   private final List<List<AntBody>> ants = List.of(new ArrayList<AntBody>(), new ArrayList<AntBody>());
   private final int[] food = new int[2];
   /** The food on the map at init. */
   private int totalFood;

   /**
    * An arena of the given size whose generated map and nests are drawn from the seed; in debug
    * mode ants see the whole map and have no time limit.
    */
   public Arena(Class<? extends Ant> playerOne, Class<? extends Ant> playerTwo, boolean debug,
         int x, int y, long seed) {
      this.playerOne = playerOne;
      this.playerTwo = playerTwo;
      this.debug = debug;
      this.x = x;
      this.y = y;
      random = new Random(seed);
   }

   /**
    * Sets up the map, generated from the seed when null, and the nests, drawn from the seed when
    * null; the square at each nest becomes a nest. Then each side gets its ants on its nest.
    */
   public void init(Square[][] map, Point nestOne, Point nestTwo, int antsPerSide) {
      if (map == null) {
         map = new Square[x][y];
         for (int i = 0; i < x; i++) {
            for (int j = 0; j < y; j++) {
               map[i][j] = random.nextDouble() < BLOCKED_SHARE ? new BlockedSquare() : new OpenMutableSquare(false);
            }
         }
         for (int pile = 0; pile < FOOD_PILES; pile++) {
            Square square = map[random.nextInt(x)][random.nextInt(y)];
            if (square instanceof OpenMutableSquare) {
               ((OpenMutableSquare) square).setFood(1 + random.nextInt(MAX_PILE));
            }
         }
      }
      this.map = map;
      if (nestOne == null) {
         nestOne = openPoint(nestTwo);
      }
      if (nestTwo == null) {
         nestTwo = openPoint(nestOne);
      }
      Point[] nestPoints = { nestOne, nestTwo };

      for (int side = 0; side < 2; side++) {
         Point nest = nestPoints[side];
         nests[side] = new OpenMutableSquare(true);
         map[nest.x][nest.y] = nests[side];
         for (int count = 0; count < antsPerSide; count++) {
            Ant brain = newBrain(side == 0 ? playerOne : playerTwo);
            brain.init();
            AntBody body = AntBody.create(brain);
            nests[side].addAnt(body);
            body.setX((short) nest.x);
            body.setY((short) nest.y);
            body.setCurrentSquare(nests[side]);
            ants.get(side).add(body);
         }
      }
      for (Square[] column : map) {
         for (Square square : column) {
            totalFood += square.getAmountOfFood();
         }
      }
   }

   /** An open square drawn from the seed, other than the one given. */
   private Point openPoint(Point other) {
      Point point;
      do {
         point = new Point(random.nextInt(x), random.nextInt(y));
      } while (!map[point.x][point.y].isPassable() || point.equals(other));
      return point;
   }

   private static Ant newBrain(Class<? extends Ant> type) {
      try {
         return type.getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
         throw new RuntimeException("Cannot create an ant of " + type, e);
      }
   }

   /**
    * Plays rounds until a side has brought home more than foodFraction of the food, a side has no
    * living ant, or maxTurns rounds have been played.
    */
   public GameResult playFullGame(float foodFraction, int maxTurns) {
      GameResult result = new GameResult();
      while (result.roundsPlayed < maxTurns && food[0] <= foodFraction * totalFood
            && food[1] <= foodFraction * totalFood && living(0) > 0 && living(1) > 0) {
         replay.replay.add(new Event(new AntBody(null, 0), new StartOfTurn()));
         for (int side = 0; side < 2; side++) {
            for (AntBody body : ants.get(side)) {
               if (body.alive()) {
                  turn(body, side);
               }
            }
         }
         result.roundsPlayed++;
      }
      result.p1Food = food[0];
      result.p2Food = food[1];
      result.p1Ants = living(0);
      result.p2Ants = living(1);
      return result;
   }

   private int living(int side) {
      int count = 0;
      for (AntBody body : ants.get(side)) {
         if (body.alive()) {
            count++;
         }
      }
      return count;
   }

   /** One ant's act: it dies when its code throws or overruns the time limit. */
   private void turn(AntBody body, int side) {
      Map<Direction, Square> around = new EnumMap<Direction, Square>(Direction.class);
      for (Direction d : Direction.values()) {
         around.put(d, fetchSquareCopy(body.getX() + d.dx, body.getY() + d.dy));
      }
      Environment environment = debug ? new DebugEnvironment(around, map, this) : new LimitedEnvironment(around);
      Action action;
      try {
         action = call(() -> body.act(environment));
      } catch (TimeoutException e) {
         die(body, side, "Took longer than " + TIME_LIMIT + " ms to act");
         return;
      } catch (Exception e) {
         die(body, side, "Its code failed: " + (e instanceof ExecutionException ? e.getCause() : e));
         return;
      }
      carryOut(body, side, action);
   }

   /** Calls the ant's code, on the executor with the time limit unless in debug mode. */
   private Action call(Callable<Action> code) throws Exception {
      if (debug) {
         return code.call();
      }
      Future<Action> future = executor.submit(code);
      try {
         return future.get(TIME_LIMIT, TimeUnit.MILLISECONDS);
      } finally {
         future.cancel(true);
      }
   }

   /** Carries out the ant's last action, if its onDeath gives one, then takes it off the map. */
   private void die(AntBody body, int side, String cause) {
      try {
         carryOut(body, side, call(() -> body.onDeath(new WorldEvent(cause))));
      } catch (Exception e) {
         // Its onDeath failed too: it dies with no last action.
      }
      replay.replay.add(new Event(body, new Die()));
      body.kill();
      body.getCurrentSquare().removeAnt(body);
   }

   /** Adds the action to the replay and carries it out; one that cannot be is told to the ant. */
   private void carryOut(AntBody body, int side, Action action) {
      replay.replay.add(new Event(body, action));
      OpenMutableSquare here = body.getCurrentSquare();
      String refusal = null;
      if (action instanceof Move) {
         Direction d = ((Move) action).getDirection();
         Square there = d == null ? OUTSIDE : squareAt(body.getX() + d.dx, body.getY() + d.dy);
         if (!(there instanceof OpenMutableSquare)) {
            refusal = "Cannot move " + d + ": the square is blocked or off the map";
         } else {
            here.removeAnt(body);
            ((OpenMutableSquare) there).addAnt(body);
            body.setX((short) (body.getX() + d.dx));
            body.setY((short) (body.getY() + d.dy));
            body.setCurrentSquare((OpenMutableSquare) there);
         }
      } else if (action instanceof GatherFood) {
         if (body.hasFood()) {
            refusal = "Cannot gather food: already carrying some";
         } else if (!here.hasFood()) {
            refusal = "Cannot gather food: there is none here";
         } else {
            here.decrementFood();
            body.setFood(true);
         }
      } else if (action instanceof DropFood) {
         if (!body.hasFood()) {
            refusal = "Cannot drop food: carrying none";
         } else {
            body.setFood(false);
            if (here == nests[side]) {
               food[side]++;
            } else {
               here.incrementFood();
            }
         }
      } else if (action instanceof Write) {
         here.setWriting(((Write) action).getValue());
      } else if (!(action instanceof Pass)) {
         refusal = "Unknown action " + action;
      }
      if (refusal != null) {
         body.addEvent(new WorldEvent(refusal));
      }
   }

   /** The live square, or a blocked one outside the map. */
   private Square squareAt(int x, int y) {
      return x < 0 || y < 0 || x >= this.x || y >= this.y ? OUTSIDE : map[x][y];
   }

   /** A read-only copy of an open square; a blocked square, or one outside the map, as it is. */
   public Square fetchSquareCopy(int x, int y) {
      Square square = squareAt(x, y);
      return square instanceof OpenMutableSquare ? new OpenSquare((OpenMutableSquare) square) : square;
   }

   public GameReplay getReplay() {
      return replay;
   }

   /**
    * The map as text, a line per y: '#' blocked, '1' and '2' the nests, 'a' ants, '*' food and '.'
    * the rest.
    */
   public String printArena() {
      StringBuilder text = new StringBuilder();
      for (int j = 0; j < y; j++) {
         for (int i = 0; i < x; i++) {
            Square square = map[i][j];
            text.append(!square.isPassable() ? '#' : square == nests[0] ? '1' : square == nests[1] ? '2'
                  : square.hasAnts() ? 'a' : square.hasFood() ? '*' : '.');
         }
         text.append('\n');
      }
      return text.toString();
   }

   /** Stops the threads that run the ants' code. */
   public void shutdown() {
      executor.shutdownNow();
   }

   /**
    * How a game ended: each side's food brought home and living ants, and the rounds played.
    */
   public class GameResult {
      public int p1Food, p2Food, p1Ants, p2Ants, roundsPlayed;

      public String toVerboseString() {
         return "Player one (" + playerOne.getName() + "): " + p1Food + " food home, " + p1Ants + " ants living\n"
               + "Player two (" + playerTwo.getName() + "): " + p2Food + " food home, " + p2Ants + " ants living\n"
               + "Rounds played: " + roundsPlayed;
      }
   }

   /**
    * The events of a game in the order they happened.
    */
   public static class GameReplay {
      public final List<Event> replay = new ArrayList<Event>();
   }
}
