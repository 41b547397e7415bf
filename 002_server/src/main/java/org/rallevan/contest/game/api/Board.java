package org.rallevan.contest.game.api;

import java.util.List;

/**
 * The game board as players see it: its layout of special squares, the letters and words played so
 * far, and the checks and scores of a proposed play.
 */
public interface Board {

    /**
     * The kinds of square on the board.
     */
    enum SquareType {
        PLAIN, START, DOUBLE_LETTER, TRIPLE_LETTER, DOUBLE_WORD, TRIPLE_WORD
    }

    /**
     * The square the first play must cover.
     */
    Coordinate getStart();

    List<Coordinate> getDoubleLetterList();

    List<Coordinate> getTripleLetterList();

    List<Coordinate> getDoubleWordList();

    List<Coordinate> getTripleWordList();

    /**
     * The plays accepted so far, in order.
     */
    List<WordPlay> getPlayedWords();

    SquareType getSquareType(Coordinate coord);

    /**
     * Whether the play is legal on this board.
     */
    boolean checkWordPlay(WordPlay attempt);

    /**
     * The score the play would earn, without playing it.
     */
    int computeScore(WordPlay word);

    /**
     * Places the play's letters and returns its score.
     */
    int playWord(WordPlay word);

    /**
     * The letter on the square, or null when it is empty.
     */
    Letter getLetter(Coordinate coord);

    /**
     * A board with the same layout and letters that can be played on separately.
     */
    Board createCopy();

    /**
     * Prints the board to standard output.
     */
    void print();
}
