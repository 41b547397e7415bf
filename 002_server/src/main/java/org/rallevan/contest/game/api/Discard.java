package org.rallevan.contest.game.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A move that gives letters from the hand back to the deck.
 */
public class Discard implements Move {
    private final List<Letter> _discards;

    public Discard(List<Letter> discards) {
        _discards = new ArrayList<Letter>(discards);
    }

    public List<Letter> getDiscards() {
        return _discards;
    }

    @Override
    public String toString() {
        return "Discard " + _discards;
    }
}
