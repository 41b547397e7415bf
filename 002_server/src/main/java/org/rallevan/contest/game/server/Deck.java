package org.rallevan.contest.game.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.rallevan.contest.game.api.Letter;

/**
 * The deck used to play the game.  It is initialized with a random number
 * generator using a given seed, so the shuffled order of the deck will
 * be identical given the same seed value
 */
class Deck {
    /**
     * The front of the list is the top of the deck; dealt letters are removed from index 0 onward.
     */
    private final List<Letter> _letters;
    private final Random _random;

    /**
     * Given a seed to be used in deck shuffling by the deterministic
     * random number generator, generate the deck
     */
    public Deck(long seed) {
        // All shuffling and reinsertion draw from this one Random, so the same seed gives the same
        // deck only if the same sequence of deals and returns happens.
        _random = new Random(seed);
        _letters = createShuffledDeck();
    }

    /**
     * Are there no letters left in the deck?
     */
    public boolean isEmpty() {
        return _letters.isEmpty();
    }

    /**
     * From the front of the deck, take the next n letters (if the deck has
     * that many) and return it to the caller.  The letters are effectively
     * removed from the front of the deck.
     */
    public List<Letter> dealLetters(int numLetters) {
        if (isEmpty()) {
            return Collections.emptyList();
        }

        // Asking for more letters than remain deals the whole rest of the deck instead of failing.
        int lettersToRemove = Math.min(numLetters, _letters.size());
        List<Letter> firstNLetters = _letters.subList(0, lettersToRemove);
        List<Letter> lettersToDeal = new ArrayList<Letter>(firstNLetters);
        // Clearing the subList view removes those letters from the backing deck, which is why they
        // are copied first.
        firstNLetters.clear();
        return lettersToDeal;
    }

    /**
     * Add a list of letters back to the deck; we put them anywhere at random
     * throughout the deck and not back at the end or the beginning
     */
    public void returnLetters(List<Letter> lettersToReturn) {
        for (Letter letter : lettersToReturn) {
            // nextInt needs a positive bound, so this call relies on the deck being non-empty when
            // letters are returned.
            int rand = _random.nextInt(_letters.size());
            _letters.add(rand, letter);
        }
    }

    private List<Letter> createShuffledDeck() {
        int totalLetters = 0;
        List<Letter> deck = new ArrayList<Letter>();

        for (char counter = 'A'; counter <= 'Z'; counter++) {
            Letter letter = Letter.getLetter(counter);
            totalLetters += letter.getOccurences();

            for (int tiles = 0; tiles < letter.getOccurences(); tiles++) {
                deck.add(letter);
            }
        }

        // Each slot is swapped with a random slot from itself to the end of the deck, so every
        // order is equally likely. The result depends only on the seed and the letter counts.
        for (int counter = 0; counter < totalLetters; counter++) {
            int rand = counter + _random.nextInt(totalLetters - counter);

            Letter bucket = deck.get(counter);
            deck.set(counter, deck.get(rand));
            deck.set(rand, bucket);
        }
        
        return deck;
    }
}
