package org.rallevan.contest.game.api;

/**
 * A move that does nothing.
 */
public class Pass implements Move {

    @Override
    public String toString() {
        return "Pass";
    }
}
