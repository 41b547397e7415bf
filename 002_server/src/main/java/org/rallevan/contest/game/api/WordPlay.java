package org.rallevan.contest.game.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A move that places letters on squares, kept in the order they were set.
 */
public class WordPlay implements Move {
    private final List<Letter> _letters = new ArrayList<Letter>();
    private final List<Coordinate> _coordinates = new ArrayList<Coordinate>();

    /**
     * Adds a letter on a square; setting a square twice keeps both.
     */
    public void setLetter(Letter letter, Coordinate coordinate) {
        _letters.add(letter);
        _coordinates.add(coordinate);
    }

    public int getLetterCount() {
        return _letters.size();
    }

    public Letter getLetter(int index) {
        return _letters.get(index);
    }

    public Coordinate getCoordinate(int index) {
        return _coordinates.get(index);
    }

    /**
     * The first letter this play sets on the square, or null when it sets none there.
     */
    public Letter getLetter(Coordinate coordinate) {
        int index = _coordinates.indexOf(coordinate);
        return index < 0 ? null : _letters.get(index);
    }

    /**
     * A copy of the letters played, in order.
     */
    public List<Letter> getLetters() {
        return new ArrayList<Letter>(_letters);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("WordPlay");
        for (int counter = 0; counter < getLetterCount(); counter++) {
            text.append(' ').append(getLetter(counter)).append(getCoordinate(counter));
        }
        return text.toString();
    }
}
