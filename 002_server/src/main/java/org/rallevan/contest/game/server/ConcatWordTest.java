/*
 * Plays a fixed series of word plays on one board and fails with a RuntimeException at the first
 * mismatch, printing the board first. Each of the first eight moves is scored with computeScore,
 * checked for legality with checkWordPlay, and then placed with playWord, so every later move is
 * judged against all earlier letters. Most moves end next to, start after, or run into letters
 * already on the board. The ninth move must be scored but rejected, and it is never placed. The
 * tenth move reuses a square from the ninth.
 */
package org.rallevan.contest.game.server;

import org.rallevan.contest.game.api.Coordinate;
import org.rallevan.contest.game.api.Letter;
import org.rallevan.contest.game.api.WordPlay;

public class ConcatWordTest {
    public static void main(String[] args) {
        // Every expected score below is checked against a board built from seed 0.
        BoardImpl masterBoard = new BoardImpl(0L);
        int score = 0;
        WordPlay move;

        //First move, 12 points
        move = getMoveOne();
        // Each step keeps the same order: score the move on the current board, confirm the board
        // accepts it, and only then place it. Swapping the order would judge a move against a
        // board that already holds its own letters. The second computeScore call only builds the
        // failure message.
        if (masterBoard.computeScore(move) != 12) {
            masterBoard.print();
            throw new RuntimeException("Received a score of " + masterBoard.computeScore(move) + 
                                          " when we were expecting 12."); 
        }
        if (!masterBoard.checkWordPlay(move)) {
            masterBoard.print();
            throw new RuntimeException("Detected valid move as an illegal move!");
        }
        // playWord changes the shared board, so all later expectations depend on this move being
        // placed.
        score += masterBoard.playWord(move);

        //Second move, 22 points
        move = getMoveTwo();
        // The first argument varies here while the second stays fixed at 7, so the four letters
        // end on the square just before (7,7), which move one filled.
        if (masterBoard.computeScore(move) != 22) {
            masterBoard.print();
            throw new RuntimeException("Received a score of " + masterBoard.computeScore(move) + 
                                          " when we were expecting 22."); 
        }
        if (!masterBoard.checkWordPlay(move)) {
            masterBoard.print();
            throw new RuntimeException("Detected valid move as an illegal move!");
        }
        score += masterBoard.playWord(move);

        //Third move, 9 points
        move = getMoveThree();
        if (masterBoard.computeScore(move) != 9) {
            masterBoard.print();
            throw new RuntimeException("Received a score of " + masterBoard.computeScore(move) + 
                                          " when we were expecting 9."); 
        }
        if (!masterBoard.checkWordPlay(move)) {
            masterBoard.print();
            throw new RuntimeException("Detected valid move as an illegal move!");
        }
        score += masterBoard.playWord(move);

        //Fourth move, vertical 7 points
        move = getMoveFour();
        // DETAI stops at (9,6), right before the N that move one placed at (9,7).
        if (masterBoard.computeScore(move) != 7) {
            masterBoard.print();
            throw new RuntimeException("Received a score of " + masterBoard.computeScore(move) + 
                                          " when we were expecting 7."); 
        }
        if (!masterBoard.checkWordPlay(move)) {
            masterBoard.print();
            throw new RuntimeException("Detected valid move as an illegal move!");
        }
        score += masterBoard.playWord(move);

        //Fifth move, 9 points
        move = getMoveFive();
        // LUMS starts at (10,5), directly after the A that move four left at (9,5).
        if (masterBoard.computeScore(move) != 9) {
            masterBoard.print();
            throw new RuntimeException("Received a score of " + masterBoard.computeScore(move) + 
                                          " when we were expecting 9."); 
        }
        if (!masterBoard.checkWordPlay(move)) {
            masterBoard.print();
            throw new RuntimeException("Detected valid move as an illegal move!");
        }
        score += masterBoard.playWord(move);

        //Sixth move, 4 points
        move = getMoveSix();
        // T and E continue the column below the U at (11,5) from move five.
        if (masterBoard.computeScore(move) != 4) {
            masterBoard.print();
            throw new RuntimeException("Received a score of " + masterBoard.computeScore(move) + 
                                          " when we were expecting 4."); 
        }
        if (!masterBoard.checkWordPlay(move)) {
            masterBoard.print();
            throw new RuntimeException("Detected valid move as an illegal move!");
        }
        score += masterBoard.playWord(move);

        //Seventh move, 8 points
        move = getMoveSeven();
        // HULE runs from (13,6) to (13,9), directly after the S at (13,5).
        if (masterBoard.computeScore(move) != 8) {
            masterBoard.print();
            throw new RuntimeException("Received a score of " + masterBoard.computeScore(move) + 
                                          " when we were expecting 8."); 
        }
        if (!masterBoard.checkWordPlay(move)) {
            masterBoard.print();
            throw new RuntimeException("Detected valid move as an illegal move!");
        }
        score += masterBoard.playWord(move);

        //Eighth move, 13 points
        move = getMoveEight();
        // EXOD ends at (7,9), just before the E that move three placed at (8,9).
        if (masterBoard.computeScore(move) != 13) {
            masterBoard.print();
            throw new RuntimeException("Received a score of " + masterBoard.computeScore(move) + 
                                          " when we were expecting 13."); 
        }
        if (!masterBoard.checkWordPlay(move)) {
            masterBoard.print();
            throw new RuntimeException("Detected valid move as an illegal move!");
        }
        score += masterBoard.playWord(move);

        // ADOZ fills (9,9) to (12,9), between the E at (8,9) and the E at (13,9), so it joins
        // existing letters on both ends.
        move = getMoveNine();
        if (masterBoard.computeScore(move) != 28) {
            masterBoard.print();
            throw new RuntimeException("Received a score of " + masterBoard.computeScore(move) +
                                          " when we were expecting 28.");
        }
        // This check is reversed: the move must still score 28 but must be rejected. It is never
        // played, so (12,9) stays empty for move ten.
        if (masterBoard.checkWordPlay(move)) {
            masterBoard.print();
            throw new RuntimeException("Detected invalid move as a legal move!");
        }

        // A single B at (12,9) sits between the empty square (11,9) and the E at (13,9), which
        // move seven placed.
        move = getMoveTen();
        if (masterBoard.computeScore(move) != 4) {
            masterBoard.print();
            throw new RuntimeException("Received a score of " + masterBoard.computeScore(move) + 
                                          " when we were expecting 4."); 
        }
        if (!masterBoard.checkWordPlay(move)) {
            masterBoard.print();
            throw new RuntimeException("Detected valid move as an illegal move!");
        }
        // The board is printed only after every check has passed.
        score += masterBoard.playWord(move);
        masterBoard.print();
        masterBoard = new BoardImpl(0L);
        System.out.println("Success");
    }

    /**
     * Y I N along a row through (7,7) to (9,7); later moves attach to these squares.
     */
    private static WordPlay getMoveOne() {
        WordPlay result = new WordPlay();
        result.setLetter(Letter.getLetter('Y'), Coordinate.get(7, 7));
        result.setLetter(Letter.getLetter('I'), Coordinate.get(8, 7));
        result.setLetter(Letter.getLetter('N'), Coordinate.get(9, 7));
        return result;
    }

    /**
     * W O O L down the first index 7, from (7,3) to (7,6).
     */
    private static WordPlay getMoveTwo() {
        WordPlay result = new WordPlay();
        result.setLetter(Letter.getLetter('W'), Coordinate.get(7, 3));
        result.setLetter(Letter.getLetter('O'), Coordinate.get(7, 4));
        result.setLetter(Letter.getLetter('O'), Coordinate.get(7, 5));
        result.setLetter(Letter.getLetter('L'), Coordinate.get(7, 6));
        return result;
    }

    private static WordPlay getMoveThree() {
        WordPlay result = new WordPlay();
        result.setLetter(Letter.getLetter('R'), Coordinate.get(8, 8));
        result.setLetter(Letter.getLetter('E'), Coordinate.get(8, 9));
        return result;
    }

    /**
     * Five letters in the column with first index 9, ending at (9,6).
     */
    private static WordPlay getMoveFour() {
        WordPlay result = new WordPlay();
        result.setLetter(Letter.getLetter('D'), Coordinate.get(9, 2));
        result.setLetter(Letter.getLetter('E'), Coordinate.get(9, 3));
        result.setLetter(Letter.getLetter('T'), Coordinate.get(9, 4));
        result.setLetter(Letter.getLetter('A'), Coordinate.get(9, 5));
        result.setLetter(Letter.getLetter('I'), Coordinate.get(9, 6));
        return result;
    }

    /**
     * Four letters along the row with second index 5, from (10,5) to (13,5).
     */
    private static WordPlay getMoveFive() {
        WordPlay result = new WordPlay();
        result.setLetter(Letter.getLetter('L'), Coordinate.get(10, 5));
        result.setLetter(Letter.getLetter('U'), Coordinate.get(11, 5));
        result.setLetter(Letter.getLetter('M'), Coordinate.get(12, 5));
        result.setLetter(Letter.getLetter('S'), Coordinate.get(13, 5));
        return result;
    }

    /**
     * Two letters in the column with first index 11, at (11,6) and (11,7).
     */
    private static WordPlay getMoveSix() {
        WordPlay result = new WordPlay();
        result.setLetter(Letter.getLetter('T'), Coordinate.get(11, 6));
        result.setLetter(Letter.getLetter('E'), Coordinate.get(11, 7));
        return result;
    }

    /**
     * Four letters in the column with first index 13, from (13,6) to (13,9).
     */
    private static WordPlay getMoveSeven() {
        WordPlay result = new WordPlay();
        result.setLetter(Letter.getLetter('H'), Coordinate.get(13, 6));
        result.setLetter(Letter.getLetter('U'), Coordinate.get(13, 7));
        result.setLetter(Letter.getLetter('L'), Coordinate.get(13, 8));
        result.setLetter(Letter.getLetter('E'), Coordinate.get(13, 9));
        return result;
    }

    /**
     * Four letters along the row with second index 9, from (4,9) to (7,9).
     */
    private static WordPlay getMoveEight() {
        WordPlay result = new WordPlay();
        result.setLetter(Letter.getLetter('E'), Coordinate.get(4, 9));
        result.setLetter(Letter.getLetter('X'), Coordinate.get(5, 9));
        result.setLetter(Letter.getLetter('O'), Coordinate.get(6, 9));
        result.setLetter(Letter.getLetter('D'), Coordinate.get(7, 9));
        return result;
    }

    /**
     * The move the board must reject; it shares (12,9) with move ten.
     */
    private static WordPlay getMoveNine() {
        WordPlay result = new WordPlay();
        result.setLetter(Letter.getLetter('A'), Coordinate.get(9, 9));
        result.setLetter(Letter.getLetter('D'), Coordinate.get(10, 9));
        result.setLetter(Letter.getLetter('O'), Coordinate.get(11, 9));
        result.setLetter(Letter.getLetter('Z'), Coordinate.get(12, 9));
        return result;
    }

    /**
     * One-letter play; it is legal only because move nine was never placed on the board.
     */
    private static WordPlay getMoveTen() {
        WordPlay result = new WordPlay();
        result.setLetter(Letter.getLetter('B'), Coordinate.get(12, 9));
        return result;
    }
}
