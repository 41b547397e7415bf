/*
 * Checks that the shared Dictionary matches words regardless of case and rejects a string not in
 * its list, and that building one from a path with no word list fails with an
 * IllegalStateException naming that path and the -Ddictionary option.
 */
package org.rallevan.contest.game.api;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DictionaryTest {

    @Test
    void wordsAreFoundInAnyCase() {
        Dictionary dictionary = Dictionary.getInstance();
        assertTrue(dictionary.checkWord("ZEBRA"));
        assertTrue(dictionary.checkWord("zebra"));
        assertFalse(dictionary.checkWord("EXODEADOZE"));
    }

    @Test
    void aMissingListIsNamed() {
        String message = assertThrows(IllegalStateException.class,
                () -> new Dictionary("/no/such/words")).getMessage();
        assertTrue(message.contains("/no/such/words") && message.contains("-Ddictionary"), message);
    }
}
