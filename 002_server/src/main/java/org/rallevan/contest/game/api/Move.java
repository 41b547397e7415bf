package org.rallevan.contest.game.api;

/**
 * What a player does on its turn: a WordPlay, a Discard or a Pass.
 */
public interface Move {
}
