package org.rallevan.contest.ants.api;

/**
 * What an ant does on its turn.
 */
public interface Action {
}
