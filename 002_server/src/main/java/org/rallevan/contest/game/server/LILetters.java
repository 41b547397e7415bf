package org.rallevan.contest.game.server;

import org.rallevan.contest.game.api.Board;
import org.rallevan.contest.game.api.Discard;
import org.rallevan.contest.game.api.Move;
import org.rallevan.contest.game.api.Pass;
import org.rallevan.contest.game.api.WordPlay;
import org.rallevan.contest.game.player.Player;

/**
 * Welcome to the main server process for the LI Letters game.  Present your
 * players to the constructor and then invoke play().  It will wait for your
 * players to return moves and process them.  Let's play!
 */

public class LILetters {
    private final Player _playerOne;
    private final Player _playerTwo;
    private final boolean _checkValidity;
    private final long _timeLimit;
    private int _passes;
    private BoardImpl _masterBoard;
    private Deck _deck;

    /**
     * keep it simple.  Specify two players to play the game.
     * Set a time limit (in seconds) of how long each player takes to make
     * a move.  set checkValidity to true if you want to reject
     * invalid moves.
     */
    public LILetters(Player playerOne, Player playerTwo, long timeLimit, boolean checkValidity) {
        _playerOne = playerOne;
        _playerTwo = playerTwo;
        _timeLimit = timeLimit;
        _checkValidity = checkValidity;
    }

    /**
     * Starts a game between two player classes, named with their packages:
     * player1 player2 [deckSeed [boardSeed]].
     */
    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.out.println("Usage: LILetters player1Class player2Class [deckSeed [boardSeed]]");
            return;
        }
        Player one = (Player) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        Player two = (Player) Class.forName(args[1]).getDeclaredConstructor().newInstance();
        new LILetters(one, two, 10, true).play(args.length > 2 ? Long.valueOf(args[2]) : null,
                                               args.length > 3 ? Long.valueOf(args[3]) : null);
    }

    /**
     * Play a game!  Specify the seeds of the deck and the board to run with.
     * If one or both of the seeds is null, we'll generate a seed based
     * on the current time
     */
    public void play(Long deckSeed, Long boardSeed) {
        // Both null seeds read the clock separately, so they can differ by a millisecond. Only the
        // deck seed is printed.
        if (boardSeed == null) {
            boardSeed = System.currentTimeMillis();
        }
        if (deckSeed == null) {
            deckSeed = System.currentTimeMillis();
        }
        System.out.println("Seed is " + deckSeed);
        _deck = new Deck(deckSeed);
        _masterBoard = new BoardImpl(boardSeed);
        _passes = 0;

        //The following arrays align each arry element on an
        //index, as a convience to test a number of items that are related
        //to a particular player.  each array goes from 0 to 1, and array[0]
        //always refers to player one
        Player[] players = new Player[2];
        int[] scores = new int[2];
        Hand[] hands = new Hand[2];

        players[0] = _playerOne;
        scores[0] = 0;
        hands[0] = new Hand();

        players[1] = _playerTwo;
        scores[1] = 0;
        hands[1] = new Hand();

        int playerIndex = 0;
        int opponentIndex = 1;

        // The game ends after 4 passes in a row, or when the deck is empty and either hand is
        // empty.
        while ((!_deck.isEmpty() || (hands[0].size() > 0 && hands[1].size() > 0)) && _passes < 4) {
            scores[playerIndex] += playOneTurn(hands[playerIndex], playerIndex, 
                                               scores[playerIndex],
                                               scores[opponentIndex]);
            System.out.println("  Total Score: " + scores[playerIndex]);
            
            //flip the current player
            playerIndex = 1 - playerIndex;
            opponentIndex = 1 - opponentIndex;
        }

        // Letters left in hand at the end are subtracted from each player's score.
        scores[0] -= hands[0].getScoreOfLettersOnHand();
        scores[1] -= hands[1].getScoreOfLettersOnHand();

        System.out.println("Player 1 has a final score of " + scores[0]);
        System.out.println("Player 2 has a final score of " + scores[1]);
        _masterBoard.print();
    }

    private int playOneTurn(Hand playerHand, int playerNum,
                            int playerScore, int opponentScore) {
        int score = 0;
        // The hand is refilled to 7 at the start of each turn, not after a play. dealLetters may
        // return fewer letters near the end of the deck.
        playerHand.addAll(_deck.dealLetters(playerHand.numLettersForFullHand()));
        System.out.println("Player " + playerNum + ":  ");
        // The player gets a copy of the board and a copy of the hand, so nothing the player does
        // to them affects the master state.
        Board playerBoard = _masterBoard.createCopy();
        System.out.println("  Letters on hand: " + playerHand);
        Player player = playerNum == 0 ? _playerOne : _playerTwo;
        long start = System.currentTimeMillis();
        Move move = player.move(playerBoard, playerHand.getCopyOfLetters(),
                                playerScore, opponentScore);
        long end = System.currentTimeMillis();
        // Whole seconds only, rounded down. The penalty is the number of seconds over the limit,
        // added as a negative value.
        long secondsTaken = (end - start) / 1000L;
        if (secondsTaken > _timeLimit) {
            System.out.println("  Receiving a timeLimit limit penalty of " +
                               (_timeLimit - secondsTaken));
            score += (_timeLimit - secondsTaken);
        }
        System.out.println("  Move: " + move);

        if (move instanceof WordPlay) {
            WordPlay wordPlay = (WordPlay) move;
            // Letters leave the hand before the validity check, so a rejected play throws with the
            // hand already changed.
            playerHand.removeLetters(wordPlay.getLetters());
            if (_checkValidity) {
                if (!_masterBoard.checkWordPlay(wordPlay)) {
                    throw new RuntimeException("Attempt to make an illegal move!");
                }
            }
            score += _masterBoard.playWord(wordPlay);
            _passes = 0;
        } else if (move instanceof Discard) {
            // Discarding is only allowed while the deck still has letters, since returnLetters
            // cannot reinsert into an empty deck.
            if (_deck.isEmpty()) {
                throw new RuntimeException("Cannot discard once all the letters have been dealt!");
            }
            Discard discard = (Discard) move;
            playerHand.removeLetters(discard.getDiscards());
            _deck.returnLetters(discard.getDiscards());
            _passes = 0;
        } else if (move instanceof Pass) {
            _passes++;
        } else {
            // Any result that is not a WordPlay, Discard or Pass, including null, ends the game
            // with an exception.
            throw new RuntimeException("Attempt to make an illegal move by returning null!");
        }
        System.out.println("  Score: " + score);
        return score;
    }
}
