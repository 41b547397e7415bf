/*
 * Searches every square, heading east and south, for the best scoring play of two or three of its
 * letters on consecutive empty squares. extend grows candidates one letter at a time by recursion
 * and keeps the top scorer in a field that move resets first and returns, or passes if it stays
 * empty.
 */
package org.rallevan.contest.game.server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.rallevan.contest.game.api.Board;
import org.rallevan.contest.game.api.Coordinate;
import org.rallevan.contest.game.api.Letter;
import org.rallevan.contest.game.api.Move;
import org.rallevan.contest.game.api.Pass;
import org.rallevan.contest.game.api.WordPlay;
import org.rallevan.contest.game.player.Player;

/**
 * A test player: plays the best legal word of two or three of its letters laid on empty squares in
 * a row, or passes when it finds none.
 */
public class WordFinder implements Player {
    private WordPlay _best;

    @Override
    public Move move(Board board, List<Letter> letters, int playerScore, int opponentScore) {
        _best = null;
        for (int x = 0; x < 15; x++) {
            for (int y = 0; y < 15; y++) {
                extend(board, letters, new WordPlay(), Coordinate.get(x, y), true);
                extend(board, letters, new WordPlay(), Coordinate.get(x, y), false);
            }
        }
        return _best == null ? new Pass() : _best;
    }

    private void extend(Board board, List<Letter> rest, WordPlay play, Coordinate next, boolean across) {
        // Each candidate is judged on entry, so two-letter plays are weighed before growing; a tie
        // keeps the one found first.
        if (play.getLetterCount() >= 2 && board.checkWordPlay(play)
                && (_best == null || board.computeScore(play) > board.computeScore(_best))) {
            _best = play;
        }
        // Growth stops at three letters, when next is null, or at an occupied square.
        if (play.getLetterCount() == 3 || next == null || board.getLetter(next) != null) {
            return;
        }
        // The set tries each distinct letter once, so repeated letters in hand don't repeat
        // branches.
        for (Letter letter : new LinkedHashSet<Letter>(rest)) {
            WordPlay longer = new WordPlay();
            // A fresh copy per branch leaves the play held in _best unchanged.
            for (int counter = 0; counter < play.getLetterCount(); counter++) {
                longer.setLetter(play.getLetter(counter), play.getCoordinate(counter));
            }
            longer.setLetter(letter, next);
            List<Letter> left = new ArrayList<Letter>(rest);
            left.remove(letter);
            extend(board, left, longer, across ? next.getEast() : next.getSouth(), across);
        }
    }
}
