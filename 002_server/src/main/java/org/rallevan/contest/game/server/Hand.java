package org.rallevan.contest.game.server;

import java.util.ArrayList;
import java.util.List;

import org.rallevan.contest.game.api.Letter;

/**
 * A Hand represents the letters a players currently have on their hand.
 * This class is owned by the initator of the game, and custom board
 * implementations must create their own copy of Hand if they want to run
 * alternative simulations
 */
public class Hand {
    /**
     * A full hand holds 7 letters; the check in addAll only runs when assertions are enabled.
     */
    private static final int MAX_LETTERS = 7;
    private final List<Letter> _lettersOnHand = new ArrayList<Letter>();

    /**
     * Add a list of letters to our hand, presumably because the player drew
     * them from the deck
     */
    public void addAll(List<Letter> newLetters) {
        _lettersOnHand.addAll(newLetters);
        // Overfilling the hand is caught only with assertions on; otherwise the hand silently
        // holds more than 7.
        assert _lettersOnHand.size() <= MAX_LETTERS;
    }

    /**
     * Get a copy of the letters in hand.
     */
    public List<Letter> getCopyOfLetters() {
        return new ArrayList<Letter>(_lettersOnHand);
    }

    /**
     * When the game ends, each player is docked points based on the value
     * of the letters that are on their hand because they did not successfully
     * get them onto the board.  This method computes the cumulative value
     * of the letters on our hand
     */
    public int getScoreOfLettersOnHand() {
        int score = 0;
        for (Letter letter : _lettersOnHand) {
            score += letter.getScore();
        }
        return score;
    }

    /**
     * Remove a list of letters from our hand, presumably because we have 
     * played them or discarded them
     */
    public void removeLetters(List<Letter> lettersToRemove) {
        for (Letter letter : lettersToRemove) {
            // List.remove drops just one matching letter per call, so a play using a letter twice
            // needs two copies in hand. If an earlier letter in the list succeeds and a later one
            // fails, the earlier removals stay in effect.
            if (!_lettersOnHand.remove(letter)) {
                throw new RuntimeException("Attempt to play a letter not dealt");
            }
        }
    }

    /**
     * Method which basically returns the number of letters a player must
     * obtain from the deck to fill up the hand
     */
    public int numLettersForFullHand() {
        // This turns negative if the hand ever holds more than 7 letters.
        return MAX_LETTERS - size();
    }

    /**
     * How many letters are on our hand?
     */
    public int size() {
        return _lettersOnHand.size();
    }

    @Override
    public String toString() {
        return _lettersOnHand.toString();
    }
}
