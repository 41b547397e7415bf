/*
 * Writable form of OpenSquare: it lets callers change the ant list, food count and writing, and
 * OpenSquare(OpenMutableSquare) builds read-only snapshots of it.
 */
package org.rallevan.contest.ants.server;

import java.util.LinkedList;
import java.util.List;

public class OpenMutableSquare extends OpenSquare {


   public OpenMutableSquare(boolean isNest) {
      super(isNest);
   }
   
   public List<AntBody> getAnts() {
      return ants;
   }
   
   public void addAnt(AntBody ant) {
      if (ants == null) {
         ants = new LinkedList<AntBody>();
      }
      ants.add(ant);
   }

   public void removeAnt(AntBody ant) {
      ants.remove(ant);
      // A null list stands for no ants, so the list is dropped when the last ant leaves and
      // re-created by the next addAnt; removeAnt needs an earlier addAnt.
      if (ants.isEmpty()) {
         ants = null;
      }
   }
   
   public void setFood(int food) {
      this.food = food;
   }
   
   public void incrementFood(){
      food++;
   }
   
   public void decrementFood() {
      food--;
   }

   public void setAnts(List<AntBody> newAnts){
      ants = newAnts;
   }
   
   public void setWriting(Long writing) {
      if (writing != null) {
         scribble = writing.longValue();
         isWritten = true;
      } else {
         isWritten = false;
         scribble = 0;
      }
         
   }


}
