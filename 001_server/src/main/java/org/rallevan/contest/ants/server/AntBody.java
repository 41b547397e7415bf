/*
 * Pairs an ant's brain (an Ant) with the server-side state the brain does not hold itself: carried
 * food, current square, coordinates, alive flag and a queue of events since its last turn. Events
 * pile up through addEvent and are handed to the brain and cleared in act. Identity rests on an id
 * drawn from a shared counter.
 */
package org.rallevan.contest.ants.server;

import java.util.LinkedList;
import java.util.List;

import org.rallevan.contest.ants.api.Action;
import org.rallevan.contest.ants.api.Ant;
import org.rallevan.contest.ants.api.Direction;
import org.rallevan.contest.ants.api.Environment;
import org.rallevan.contest.ants.api.WorldEvent;

/**
 * Wrapper class to hold an individual ant's physical state, brain, and last-known events concerning
 * that ant.
 */
public class AntBody {

   protected Ant brain;
   protected final int id;
   /**
    * Shared by all bodies. create bumps it before use, so ids start at 1 and rise by one per ant.
    */
   private static int gid = 0;

   protected boolean hasFood = false;
   protected OpenMutableSquare current;

   protected short x_c;
   protected short y_c;
   
   protected boolean alive = true;
   
   protected List<WorldEvent> events;

   protected AntBody(Ant ant, int antId) {
      brain = ant;
      id = antId;
      events = new LinkedList<WorldEvent>();
   }

   public static AntBody create(Ant brain) {
      ++gid;
      return new AntBody(brain, gid);
   }
   
   public short getX(){
      return x_c;
   }
   
   public short getY(){
      return y_c;
   }
   
   public void setX(short nX) {
      x_c = nX;
   }
   
   public void setY(short nY){
      y_c = nY;
   }

   public void move(Direction dir) {

   }

   public boolean alive() {
      return alive;
   }
   
   public void kill() {
	  alive = false;
   }

   public void setCurrentSquare(OpenMutableSquare square) {
      current = square;
   }

   public OpenMutableSquare getCurrentSquare() {
      return current;
   }
   
   public int getId() {
	   return id;
   }
   
   public boolean equals(Object other) {
	   // Equality and hashCode use only the id, so two bodies with the same brain class are still
	   // distinct, and List.remove on a square's ant list matches by id.
	   return other instanceof AntBody && this.id == ((AntBody) other).getId(); 
   }
   
   public int hashCode() {
	   return this.id;
   }

   @SuppressWarnings("deprecation")
   public Action act(Environment environment) {
      Action action = brain.act(environment, this.events);
      // Cleared only after the brain returns, so each event reaches it once; if act throws, the
      // events stay for the next call.
      this.events.clear();
      return action;
   }

   public void addEvent(WorldEvent event) {
      this.events.add(event);
   }

   @SuppressWarnings("deprecation")
   public Class getBrainType() {
      return brain.getClass();
   }
   
   public Action onDeath(WorldEvent cause) {
	   return brain.onDeath(cause);
   }
   
   public boolean hasFood() {
	   return hasFood;
   }
   
   public void setFood(boolean food) {
	   hasFood = food;
   }
   
   public String toString() {
	   return "Ant id " + id + " (type " + getBrainType().toString() + ")";
   }
}
