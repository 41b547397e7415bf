/*
 * Square that ants can enter, holding its ants, a food count, optional writing and a nest flag.
 * The public constructor makes an empty square for the mutable subclass. The copy constructor
 * reads a parent's current values and passes them through the private constructor to build a
 * snapshot whose ant list can't be changed through it.
 */
package org.rallevan.contest.ants.server;

import java.util.Collections;
import java.util.List;

import org.rallevan.contest.ants.api.Square;

public class OpenSquare implements Square {

   protected List<AntBody> ants = null;
   protected int food = 0;
   protected boolean isWritten = false;
   protected long scribble = 0;
   protected boolean isNest;

   public OpenSquare(boolean isNest){
     this.isNest = isNest;
   }

   private OpenSquare(List<AntBody> ants, int food, Long scribble, boolean isNest) {
      super();

      if (ants != null) {
         // The list is wrapped, not copied, so it is read-only here but still shows changes made
         // to that same list through the parent.
         this.ants = Collections.unmodifiableList(ants);
      }
      this.food = food;
      // Writing comes in as a nullable Long; null gives isWritten false with scribble left at 0,
      // matching getWriting.
      if (scribble != null) {
         this.isWritten = true;
         this.scribble = scribble.longValue();
      } else {
         this.isWritten = false;
      }

      this.isNest = isNest;
   }

   public OpenSquare(OpenMutableSquare parent) {
      this(parent.getAnts(), parent.getAmountOfFood(), parent.getWriting(), parent.isNest());
   }

   /*
    * (non-Javadoc)
    * 
    * @see org.rallevan.contest.ants.api.Square#isNest()
    */
   public boolean isNest() {
      return isNest;
   }

   /*
    * (non-Javadoc)
    * 
    * @see org.rallevan.contest.ants.api.Square#isPassable()
    */
   public boolean isPassable() {
      return true;
   }

   /*
    * (non-Javadoc)
    * 
    * @see org.rallevan.contest.ants.api.Square#hasFood()
    */
   public boolean hasFood() {
      return food > 0;
   }

   /*
    * (non-Javadoc)
    * 
    * @see org.rallevan.contest.ants.api.Square#hasAnts()
    */
   public boolean hasAnts() {
      // Treats a null list and an empty one alike as no ants.
      return ants != null && ants.size() != 0;
   }

   /*
    * (non-Javadoc)
    * 
    * @see org.rallevan.contest.ants.api.Square#hasWriting()
    */
   public boolean hasWriting() {
      return isWritten;
   }

   /*
    * (non-Javadoc)
    * 
    * @see org.rallevan.contest.ants.api.Square#getNumberOfAnts()
    */
   public int getNumberOfAnts() {
      return hasAnts() ? ants.size() : 0;
   }

   /*
    * (non-Javadoc)
    * 
    * @see org.rallevan.contest.ants.api.Square#getAmountOfFood()
    */
   public int getAmountOfFood() {
      return food;
   }

   /*
    * (non-Javadoc)
    * 
    * @see org.rallevan.contest.ants.api.Square#getWriting()
    */
   public Long getWriting() {
      // Returns null, not 0, when nothing is written, so a written value of 0 can be told apart
      // from no writing.
      return isWritten ? Long.valueOf(scribble) : null;
   }

}
