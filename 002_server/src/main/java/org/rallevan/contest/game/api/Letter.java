package org.rallevan.contest.game.api;

/**
 * A letter tile: its score and how many of it the deck holds. Its toString is the letter itself.
 */
public enum Letter {
    A(1, 9), B(3, 2), C(3, 2), D(2, 4), E(1, 12), F(4, 2), G(2, 3), H(4, 2), I(1, 9),
    J(8, 1), K(5, 1), L(1, 4), M(3, 2), N(1, 6), O(1, 8), P(3, 2), Q(10, 1), R(1, 6),
    S(1, 4), T(1, 6), U(1, 4), V(4, 2), W(4, 2), X(8, 1), Y(4, 2), Z(10, 1);

    private final int _score;
    private final int _occurences;

    Letter(int score, int occurences) {
        _score = score;
        _occurences = occurences;
    }

    /**
     * The tile for an upper-case letter from A to Z.
     */
    public static Letter getLetter(char letter) {
        return valueOf(String.valueOf(letter));
    }

    /**
     * Points the letter earns when played.
     */
    public int getScore() {
        return _score;
    }

    /**
     * How many tiles of this letter the deck holds.
     */
    public int getOccurences() {
        return _occurences;
    }

    /**
     * The letter as a character.
     */
    public char getLetter() {
        return name().charAt(0);
    }
}
