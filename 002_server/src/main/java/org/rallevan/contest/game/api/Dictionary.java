package org.rallevan.contest.game.api;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The list of accepted words, one word a line, read from the file that the system property
 * "dictionary" names, by default Debian's wamerican-insane list.
 */
public class Dictionary {
    private static final String DEFAULT_PATH = "/usr/share/dict/american-english-insane";
    private static Dictionary _instance;

    private final Set<String> _words = new HashSet<String>();

    /**
     * Reads the word list at path, failing with a message that names it when it cannot be read.
     */
    Dictionary(String path) {
        try {
            for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
                _words.add(line.toLowerCase(Locale.ROOT));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the word list " + path
                    + "; install wamerican-insane or set -Ddictionary=PATH", e);
        }
    }

    /**
     * The one dictionary, loaded on first use.
     */
    public static synchronized Dictionary getInstance() {
        if (_instance == null) {
            _instance = new Dictionary(System.getProperty("dictionary", DEFAULT_PATH));
        }
        return _instance;
    }

    /**
     * Whether the word, in any letter case, is in the list.
     */
    public boolean checkWord(String word) {
        return _words.contains(word.toLowerCase(Locale.ROOT));
    }
}
