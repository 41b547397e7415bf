package org.rallevan.contest.game.player;

import java.util.List;

import org.rallevan.contest.game.api.Board;
import org.rallevan.contest.game.api.Letter;
import org.rallevan.contest.game.api.Move;

/**
 * A contestant of the LI Letters game. Implement it with a public no-argument constructor.
 */
public interface Player {

    /**
     * Chooses this turn's move, given a copy of the board, the letters in hand and both scores.
     */
    Move move(Board board, List<Letter> letters, int playerScore, int opponentScore);
}
