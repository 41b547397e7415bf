/*
 * A player for tests that answers every turn with a new Pass, ignoring the board, its letters and
 * both scores, so it never places a tile.
 */
package org.rallevan.contest.game.server;

import java.util.List;

import org.rallevan.contest.game.api.Board;
import org.rallevan.contest.game.api.Letter;
import org.rallevan.contest.game.api.Move;
import org.rallevan.contest.game.api.Pass;
import org.rallevan.contest.game.player.Player;

/**
 * A test player that always passes.
 */
public class Passer implements Player {

    @Override
    public Move move(Board board, List<Letter> letters, int playerScore, int opponentScore) {
        return new Pass();
    }
}
