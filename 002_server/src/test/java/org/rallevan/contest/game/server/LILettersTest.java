/*
 * Exercises the game server as a whole and in parts. Most tests route standard output into a
 * buffer through printed, so a game's log can be compared as text, while the rest call BoardImpl
 * and Deck directly to pin scoring and dealing. Games use fixed seeds so their outcome repeats
 * exactly.
 */
package org.rallevan.contest.game.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.rallevan.contest.game.api.Coordinate;
import org.rallevan.contest.game.api.Letter;
import org.rallevan.contest.game.api.WordPlay;
import org.rallevan.contest.game.player.Player;

class LILettersTest {

    /**
     * Runs the code with standard output captured, and returns what it printed.
     */
    static String printed(Runnable code) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            code.run();
        } finally {
            // Restoring in finally keeps later output on the console even when the code throws.
            System.setOut(out);
        }
        return buffer.toString();
    }

    /**
     * Starts the program with the arguments, and returns what it printed.
     */
    private static String start(String... args) {
        return printed(() -> {
            try {
                LILetters.main(args);
            } catch (Exception e) {
                // Runnable cannot throw checked exceptions, so any from main is wrapped and
                // rethrown unchecked.
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    void startPlaysAWholeSeededGameTheSameEachTime() {
        String game = start(WordFinder.class.getName(), Passer.class.getName(), "5", "7");
        // The exact final scores tie this test to the outcome of this one seeded game.
        assertTrue(game.contains("Player 1 has a final score of 678\nPlayer 2 has a final score of -11\n"), game);
        assertTrue(game.contains("Move: WordPlay "), game);
        // Playing through the constructor with seeds 5 and 7 must print exactly what main printed
        // for the arguments 5 and 7.
        assertEquals(game, printed(() -> new LILetters(new WordFinder(), new Passer(), 10, true).play(5L, 7L)));
    }

    @Test
    void startWithoutTwoPlayersPrintsUsage() {
        // With only one player name, main prints its usage line instead of playing.
        assertTrue(start(WordFinder.class.getName()).startsWith("Usage: LILetters"));
    }

    @Test
    void selfCheckProgramsSucceed() {
        // The two self-check programs end with differently cased success words, and each is
        // matched as printed.
        assertTrue(printed(() -> BadPlayTest.main(new String[0])).endsWith("SUCCESS\n"));
        assertTrue(printed(() -> ConcatWordTest.main(new String[0])).endsWith("Success\n"));
    }

    /**
     * Plays one game in which player one makes the given move and player two passes.
     */
    private static String refusal(Player first) {
        // The refusal leaves play as a RuntimeException; printed still restores standard output
        // before assertThrows hands back the message.
        return assertThrows(RuntimeException.class,
                () -> printed(() -> new LILetters(first, new Passer(), 10, true).play(1L, 0L))).getMessage();
    }

    @Test
    void badMovesAreRefused() {
        // A single letter on the start square is refused as an illegal move.
        assertEquals("Attempt to make an illegal move!", refusal((board, letters, mine, theirs) -> {
            WordPlay lone = new WordPlay();
            lone.setLetter(letters.get(0), board.getStart());
            return lone;
        }));
        // The loop returns null only if the hand holds every letter.
        assertEquals("Attempt to play a letter not dealt", refusal((board, letters, mine, theirs) -> {
            WordPlay foreign = new WordPlay();
            for (Letter letter : Letter.values()) {
                if (!letters.contains(letter)) {
                    foreign.setLetter(letter, board.getStart());
                    return foreign;
                }
            }
            return null;
        }));
        assertEquals("Attempt to make an illegal move by returning null!",
                refusal((board, letters, mine, theirs) -> null));
    }

    @Test
    void wordSquaresMultiplyTogether() {
        // Board 70 has its start square, which doubles the word, at (3,3) and a triple word at (5,3).
        BoardImpl board = new BoardImpl(70L);
        WordPlay cat = new WordPlay();
        cat.setLetter(Letter.C, Coordinate.get(3, 3));
        cat.setLetter(Letter.A, Coordinate.get(4, 3));
        cat.setLetter(Letter.T, Coordinate.get(5, 3));
        assertTrue(board.checkWordPlay(cat));
        // C, A and T score 3 + 1 + 1 = 5, and the doubling and tripling squares multiply to 5 × 2
        // × 3 = 30.
        assertEquals(30, board.computeScore(cat));
        // playWord reports the same 30 that computeScore predicted.
        assertEquals(30, board.playWord(cat));
    }

    @Test
    void discardedLettersGoBackIntoTheDeck() {
        // A fresh deck holds the sum of every letter's getOccurences, 98 tiles.
        Deck deck = new Deck(3L);
        List<Letter> hand = deck.dealLetters(7);
        // Only two of the seven dealt tiles go back, and asking for 200 then deals just the 93
        // left.
        deck.returnLetters(hand.subList(0, 2));
        // 98 tiles, 7 dealt, 2 back
        assertEquals(93, deck.dealLetters(200).size());
    }
}
