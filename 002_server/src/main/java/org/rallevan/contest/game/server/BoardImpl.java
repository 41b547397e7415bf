/*
 * Keeps a 15 by 15 word-game board: a seeded layout of one start square and scattered bonus
 * squares, the letters placed so far, and the list of accepted plays. checkWordPlay validates a
 * proposed play against that state and the shared Dictionary, computeScore prices it without
 * changing anything, and playWord records it, places its letters and returns the same score. Both
 * scoring paths add per-letter cross-word scores from getOrthogonalScore to the main-word score
 * from getRegularScore. createCopy gives callers a board with the same layout and letters that
 * they can play on separately.
 */
package org.rallevan.contest.game.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.rallevan.contest.game.api.Board;
import org.rallevan.contest.game.api.Coordinate;
import org.rallevan.contest.game.api.Dictionary;
import org.rallevan.contest.game.api.Letter;
import org.rallevan.contest.game.api.WordPlay;

class BoardImpl implements Board {

    /**
     * Indexed as [x][y], where x is the column (getEast steps along x in print) and y is the row;
     * every square starts PLAIN and is overwritten only through setSquareType.
     */
    private final Board.SquareType[][] SQUARE_ARRAY = new Board.SquareType[15][15];

    private Coordinate _start;

    /**
     * One list per bonus type, filled by setSquareType; the getters below hand out these same
     * lists, which is how createCopy fills the copy's lists.
     */
    private Map<Board.SquareType, List<Coordinate>> _bonusTileMap;

    /**
     * An IdentityHashMap matches keys by reference, so a letter is found only through the very
     * Coordinate object it was stored under, not through an equal one.
     */
    private final Map<Coordinate, Letter> _letters = new IdentityHashMap<>();

    /**
     * Plays are appended by playWord; checkWordPlay treats an empty list as the first move, which
     * must cover the start square.
     */
    private final List<WordPlay> _playedWords = new ArrayList<>();

    // default empty board
    private BoardImpl() {
        // Leaves every square PLAIN and _start null; only createCopy uses this, and it fills in
        // the layout afterwards.
        initialize();
    }

    /**
     * The same seed always produces the same layout, because every position and count is drawn
     * from one Random in a fixed order.
     */
    protected BoardImpl(Long boardSeed) {
        initialize();

        // Create random, but valid placement, of special tiles:
        Random random = new Random(boardSeed.longValue());

        // pick one of five possible start positions
        // nextInt(5) yields 0 to 4, so the start is the centre or one of four squares four in from
        // each corner.
        switch(random.nextInt(5)) {
        case 0:
            setSquareType(Coordinate.get(7, 7), Board.SquareType.START);
            break;

        case 1:
            setSquareType(Coordinate.get(3, 3), Board.SquareType.START);
            break;

        case 2:
            setSquareType(Coordinate.get(3, 11), Board.SquareType.START);
            break;

        case 3:
            setSquareType(Coordinate.get(11, 3), Board.SquareType.START);
            break;

        case 4:
            setSquareType(Coordinate.get(11, 11), Board.SquareType.START);
            break;
        }

        // just put down some double letters ...
        int number = 8 + random.nextInt(8);
        // Counts drawn per type: double letters 8 to 15, triple letters 5 to 9, double words 6 to
        // 11, triple words 4 to 7.
        for (int tile = 0; tile < number; tile++) {
            Coordinate test = _start;
            // test starts at _start, which is never PLAIN, so at least one random square is always
            // drawn; drawing repeats until the square is plain and touches no special square.
            while (isInvalidSquareTypePosition(test)) {
                test = Coordinate.get(random.nextInt(15), random.nextInt(15));
            }
            setSquareType(test, Board.SquareType.DOUBLE_LETTER);
        }

        // just put down some triple letters ...
        number = 5 + random.nextInt(5);
        for (int tile = 0; tile < number; tile++) {
            Coordinate test = _start;
            while (isInvalidSquareTypePosition(test)) {
                test = Coordinate.get(random.nextInt(15), random.nextInt(15));
            }
            setSquareType(test, Board.SquareType.TRIPLE_LETTER);
        }

        // just put down some double words ...
        number = 6 + random.nextInt(6);
        for (int tile = 0; tile < number; tile++) {
            Coordinate test = _start;
            while (isInvalidSquareTypePosition(test)) {
                test = Coordinate.get(random.nextInt(15), random.nextInt(15));
            }
            setSquareType(test, Board.SquareType.DOUBLE_WORD);
        }

        // just put down some triple words ...
        number = 4 + random.nextInt(4);
        for (int tile = 0; tile < number; tile++) {
            Coordinate test = _start;
            while (isInvalidSquareTypePosition(test)) {
                test = Coordinate.get(random.nextInt(15), random.nextInt(15));
            }
            setSquareType(test, Board.SquareType.TRIPLE_WORD);
        }

    }

    /**
     * Must run before any setSquareType call, since setSquareType looks up the bonus lists created
     * here.
     */
    private void initialize() {
        for (int i = 0; i < 15; i++) {
            for (int j = 0; j < 15; j++) {
                SQUARE_ARRAY[i][j] = Board.SquareType.PLAIN;
            }
        }

        _bonusTileMap = new HashMap<>();
        _bonusTileMap.put(Board.SquareType.DOUBLE_LETTER, new ArrayList<Coordinate>());
        _bonusTileMap.put(Board.SquareType.TRIPLE_LETTER, new ArrayList<Coordinate>());
        _bonusTileMap.put(Board.SquareType.DOUBLE_WORD, new ArrayList<Coordinate>());
        _bonusTileMap.put(Board.SquareType.TRIPLE_WORD, new ArrayList<Coordinate>());
    }

    /**
     * START is stored only in _start and never goes into _bonusTileMap; any other type must be one
     * of the four keys created in initialize.
     */
    private void setSquareType(Coordinate coordinate, Board.SquareType type) {
        SQUARE_ARRAY[coordinate.getXCoord()][coordinate.getYCoord()] = type;
        if (type == Board.SquareType.START) {
            _start = coordinate;
        } else {
            _bonusTileMap.get(type).add(coordinate);
        }

    }

    /**
     * Rejects a square that is already special or that has a special square directly north, south,
     * east or west, so no two special squares are ever orthogonally adjacent. Neighbours that come
     * back null are treated as off the board and skipped.
     */
    private boolean isInvalidSquareTypePosition(Coordinate test) {
        if (SQUARE_ARRAY[test.getXCoord()][test.getYCoord()] != Board.SquareType.PLAIN)
            return true;

        Coordinate north = test.getNorth();
        if ((north != null) && (getSquareType(north) != Board.SquareType.PLAIN))
            return true;
        Coordinate south = test.getSouth();
        if ((south != null) && (getSquareType(south) != Board.SquareType.PLAIN))
            return true;
        Coordinate east = test.getEast();
        if ((east != null) && (getSquareType(east) != Board.SquareType.PLAIN))
            return true;
        Coordinate west = test.getWest();
        if ((west != null) && (getSquareType(west) != Board.SquareType.PLAIN))
            return true;

        return false;
    }

    @Override
	public Coordinate getStart() {
        return _start;
    }

    @Override
	public List<Coordinate> getDoubleLetterList() {
        return _bonusTileMap.get(Board.SquareType.DOUBLE_LETTER);
    }

    @Override
	public List<Coordinate> getTripleLetterList() {
        return _bonusTileMap.get(Board.SquareType.TRIPLE_LETTER);
    }

    @Override
	public List<Coordinate> getDoubleWordList() {
        return _bonusTileMap.get(Board.SquareType.DOUBLE_WORD);
    }

    @Override
	public List<Coordinate> getTripleWordList() {
        return _bonusTileMap.get(Board.SquareType.TRIPLE_WORD);
    }

    @Override
	public List<WordPlay> getPlayedWords() {
        return _playedWords;
    }

    @Override
	public Board.SquareType getSquareType(Coordinate coord) {
        return SQUARE_ARRAY[coord.getXCoord()][coord.getYCoord()];
    }

    /*
     * check if a word play can be played on this board.
     * 
     * @return boolean - true if the word play is valid, false otherwise
     */
    @Override
	public boolean checkWordPlay(WordPlay attempt) {
        // A null orientation means the play is empty, is a lone letter with no neighbouring
        // letter, or has its first two letters on neither the same column nor the same row.
        Orientation orientation = getOrientation(attempt);
        if (orientation == null)
            return false;

        // attempt.getLetter(_start) returns the play's letter on that square, or null when the
        // play does not cover it.
        if (_playedWords.isEmpty()) {
            // must cover start spot:
            if (attempt.getLetter(_start) == null)
                return false;
        } else {
            // must connect to word:
            if (!checkExtendsPlayedWord(attempt))
                return false;
        }

        if (!orientation.verifyPlayOrientation(attempt)) {
            // must play in horizontal or vertical only
            return false;
        }

        if (!orientation.checkConsecutiveLetters(this, attempt)) {
            // word consists of unbroken nonspaced letters
            return false;
        }

        if (!checkDuplicatePosition(attempt)) {
            // cannot play two letters in the same position
            return false;
        }

        // Each new letter must land on an empty square, and any cross word it forms must be in the
        // dictionary; one failure rejects the whole play.
        for (int counter = 0; counter < attempt.getLetterCount(); counter++) {
            Letter letter = attempt.getLetter(counter);
            Coordinate coordinate = attempt.getCoordinate(counter);

            if (getLetter(coordinate) != null) {
                // a letter already exist in that spot
                return false;
            }

            if (!checkOrthogonalWord(letter, coordinate, orientation)) {
                // not a valid addition in the orthogonal direction
                return false;
            }
        }

        if (!checkRegularWord(attempt, orientation)) {
            // its not a valid word
            return false;
        }

        return true;
    }

    // check if word play extends a previously played word
    private boolean checkExtendsPlayedWord(WordPlay attempt) {
        // A play connects if any one of its letters has a board letter on a side; hasLetterAt
        // returns false for null neighbours past the edge.
        for (int counter = 0; counter < attempt.getLetterCount(); counter++) {
            Coordinate coord = attempt.getCoordinate(counter);
            if (hasLetterAt(coord.getWest()))
                return true;
            if (hasLetterAt(coord.getEast()))
                return true;
            if (hasLetterAt(coord.getNorth()))
                return true;
            if (hasLetterAt(coord.getSouth()))
                return true;
        }

        return false;
    }

    private boolean checkDuplicatePosition(WordPlay attempt) {
        // Compares every pair once with equals, so for n letters it makes n(n-1)/2 comparisons;
        // with zero or one letter the loops do nothing and the play passes.
        for (int first = 0; first < attempt.getLetterCount() - 1; first++) {
            for (int second = first + 1; second < attempt.getLetterCount(); second++) {
                if (attempt.getCoordinate(first).equals(attempt.getCoordinate(second)))
                    return false;
            }
        }
        return true;
    }

    private boolean checkForOrthogonal(Coordinate coord, Orientation orthOrientation) {
        // True when a board letter sits directly before or after coord along the cross direction,
        // meaning a cross word would form.
        Coordinate check = orthOrientation.getPrevious(coord);
        if (hasLetterAt(check))
            return true;

        check = orthOrientation.getNext(coord);
        if (hasLetterAt(check))
            return true;

        return false;

    }

    /**
     * Builds the cross word through coord, using the new letter at coord and board letters
     * elsewhere, and asks the Dictionary about it. A letter with no cross neighbour passes without
     * any dictionary check.
     */
    private boolean checkOrthogonalWord(Letter letter, Coordinate coord, Orientation orientation) {
        Orientation orthOrientation = orientation.orthogonal();

        // check for orthogonal letters:
        Coordinate check = coord;
        Coordinate start = coord;
        if (!checkForOrthogonal(coord, orthOrientation)) {
            return true;
        }

        // keep checking "previous" coordinate; coord itself holds the new letter
        while (coord.equals(check) || hasLetterAt(check)) {
            start = check;
            check = orthOrientation.getPrevious(check);
        }

        // now we're at the start of a word and check going toward the end...
        check = start;
        StringBuffer word = new StringBuffer();
        // Example: with C on the square before coord and T on the one after along the cross line,
        // placing A makes the walk back stop at C and the walk forward build CAT.
        while (coord.equals(check) || hasLetterAt(check)) {
            if (check.equals(coord)) {
                word.append(letter);
            } else {
                word.append(getLetter(check));
            }
            check = orthOrientation.getNext(check);
        }

        return Dictionary.getInstance().checkWord(word.toString());
    }

    /**
     * Scores the cross word made by one new letter: board letters in the perpendicular run count
     * at face value, and the square under the new letter multiplies either that letter or the
     * whole cross word.
     */
    private int getOrthogonalScore(Letter letter, Coordinate coord, Orientation orientation) {

        int score = 0;
        Board.SquareType square = getSquareType(coord);

        // A horizontal play forms cross words vertically, so it scans north and south; a vertical
        // play scans west and east. With no letter on either side the result is 0, and the letter
        // is counted only in the main word.
        switch (orientation) {
        case HORIZONTAL:
            if (!hasLetterAt(coord.getNorth()) && !hasLetterAt(coord.getSouth())) {
                return 0;
            }
            {
                Coordinate c = coord.getNorth();
                while (hasLetterAt(c)) {
                    score += getLetter(c).getScore();
                    c = c.getNorth();
                }
            }
            {
                Coordinate c = coord.getSouth();
                while (hasLetterAt(c)) {
                    score += getLetter(c).getScore();
                    c = c.getSouth();
                }
            }
            break;

        case VERTICAL:
            if (!hasLetterAt(coord.getWest()) && !hasLetterAt(coord.getEast())) {
                return 0;
            }

            {
                Coordinate c = coord.getWest();
                while (hasLetterAt(c)) {
                    score += getLetter(c).getScore();
                    c = c.getWest();
                }
            }
            {
                Coordinate c = coord.getEast();
                while (hasLetterAt(c)) {
                    score += getLetter(c).getScore();
                    c = c.getEast();
                }
            }
            break;

        default:
            throw new RuntimeException("Unrecognized orientation (" + orientation + ")");
        }

        // Example: cross letters worth 1 and 1, new letter worth 3. On TRIPLE_LETTER this gives
        // 2+3+3+3=11, on DOUBLE_LETTER 2+3+3=8, on PLAIN 5, and on DOUBLE_WORD (2+3)*2=10.
        switch (square) {
        case START:
            // You should not be able to get START on an orthoganol score
            throw new RuntimeException("You should not be able to get START on an orthoganol score");

        // The cases fall through on purpose: triple adds the letter three times, double twice,
        // plain once.
        case TRIPLE_LETTER:
            score += letter.getScore();
            // fall through ...
        case DOUBLE_LETTER:
            score += letter.getScore();
            // fall through ...
        case PLAIN:
            score += letter.getScore();
            break;

        case DOUBLE_WORD:
            score += letter.getScore();
            score *= 2;
            break;

        case TRIPLE_WORD:
            score += letter.getScore();
            score *= 3;
            break;
        }

        return score;
    }

    /**
     * Walks back from the play's first coordinate while a square holds either a board letter or
     * one of the play's letters, then reads forward to form the full main word, including board
     * letters that lie before, between or after the new ones.
     */
    private boolean checkRegularWord(WordPlay wordPlay, Orientation orientation) {

        // since no orthogonal words (if there were one there, then at least
        // one of the letter additions would have failed this test, we only have
        // to check the original word:
        Coordinate coord = wordPlay.getCoordinate(0);
        Coordinate check = coord;
        Coordinate start = coord;

        while (hasLetterAt(check) || (wordPlay.getLetter(check) != null)) {
            start = check;
            check = orientation.getPrevious(check);
        }

        // now we're at the start of a word and check going toward the end...
        check = start;
        StringBuffer word = new StringBuffer();
        while (hasLetterAt(check) || (wordPlay.getLetter(check) != null)) {
            if (hasLetterAt(check)) {
                word.append(getLetter(check));
            } else {
                word.append(wordPlay.getLetter(check));
            }

            check = orientation.getNext(check);
        }

        return Dictionary.getInstance().checkWord(word.toString());

    }

    /**
     * Board letters in the main word count at face value; only the play's own letters get square
     * bonuses. New letters are found through word.getLetter rather than by empty squares, so the
     * result is the same whether it runs before the letters are placed (computeScore) or after
     * (playWord).
     */
    private int getRegularScore(WordPlay word, Orientation orientation) {

        int score = 0;
        int wordMultiplier = 1;

        Coordinate coord = word.getCoordinate(0);
        // Starts one square before the first placed letter; if that square is empty, start stays
        // at the first placed letter.
        Coordinate check = orientation.getPrevious(coord);
        Coordinate start = coord;

        while (hasLetterAt(check) || (word.getLetter(check) != null)) {
            start = check;
            check = orientation.getPrevious(check);
        }

        check = start;

        while (hasLetterAt(check) || (word.getLetter(check) != null)) {
            Letter reg = getLetter(check);
            Board.SquareType square = getSquareType(check);

            // A null here means the square belongs to the board, so reg is the board letter
            // fetched above.
            if (word.getLetter(check) == null) {
                score += reg.getScore();
            } else {
                reg = word.getLetter(check);

                // START scores like a double word square. TRIPLE_LETTER falls into DOUBLE_LETTER
                // for three times the letter, while DOUBLE_LETTER alone gives twice.
                switch (square) {
                case START:
                case DOUBLE_WORD:
                    wordMultiplier *= 2;
                    score += reg.getScore();
                    break;

                case TRIPLE_LETTER:
                    score += reg.getScore(); // fall through...
                case DOUBLE_LETTER:
                    score += reg.getScore();
                    score += reg.getScore();
                    break;

                case PLAIN:
                    score += reg.getScore();
                    break;

                case TRIPLE_WORD:
                    wordMultiplier *= 3;
                    score += reg.getScore();
                    break;
                }
            }

            check = orientation.getNext(check);
        }

        // Example: existing letter 1, new letter 2 on DOUBLE_LETTER and new letter 4 on
        // DOUBLE_WORD give 1+4+4=9, which doubles to 18. Word squares multiply together, so a
        // double and a triple word square give six times.
        score *= wordMultiplier;

        return score;
    }

    /**
     * A null coordinate, such as a neighbour past the edge, counts as empty, which lets the
     * callers walk to the board edge without a bounds check.
     */
    private boolean hasLetterAt(Coordinate coord) {
        return ((coord != null) && (getLetter(coord) != null));
    }

    /**
     * Prices a play without changing the board and does no dictionary or connectivity check, so
     * callers use checkWordPlay to decide whether the play is legal.
     */
    @Override
	public int computeScore(WordPlay word) {
        int score = 0;
        Orientation orientation = getOrientation(word);
        if (orientation == null) {
            return 0;
        }
        // could have multiple words:
        for (int counter = 0; counter < word.getLetterCount(); counter++) {
            Letter letter = word.getLetter(counter);
            Coordinate coord = word.getCoordinate(counter);
            // Returns -1 if any target square is already filled, so that value is distinct from
            // the 0 given for a play with no orientation.
            if (getLetter(coord) != null) {
                return -1;
            }

            score += getOrthogonalScore(letter, coord, orientation);
        }

        // Now score the regular word:
        score += getRegularScore(word, orientation);
        // A play of exactly seven letters earns a flat 50 on top of all other scoring.
        if (word.getLetterCount() == 7) {
            score += 50;
        }
        return score;
    }

    /**
     * Performs no legality check of its own; it records the play, places each letter and scores it
     * with the same rules as computeScore.
     */
    @Override
	public int playWord(WordPlay word) {
        int score = 0;
        Orientation orientation = getOrientation(word);
        if (orientation == null) {
            return 0;
        }

        // The play is recorded before any letter is placed, so it is already in the list when a
        // letter lands on a filled square and the exception is thrown.
        _playedWords.add(word);

        // Now put the regular word down:
        for (int counter = 0; counter < word.getLetterCount(); counter++) {
            Letter letter = word.getLetter(counter);
            Coordinate coord = word.getCoordinate(counter);
            if (getLetter(coord) != null) {
                throw new RuntimeException("Playing over an existing letter! " + coord);
            }
            // Placing the letter before its cross score does not change the result, since
            // getOrthogonalScore reads only the perpendicular neighbours and never coord itself.
            setLetter(coord, letter);

            score += getOrthogonalScore(letter, coord, orientation);
        }

        // Now score the regular word:
        score += getRegularScore(word, orientation);
        if (word.getLetterCount() == 7) {
            score += 50;
        }
        return score;
    }

    private void setLetter(Coordinate coord, Letter letter) {
        _letters.put(coord, letter);
    }

    /**
     * Returns null for an empty square, and also for an equal Coordinate that is not the same
     * object as the stored key.
     */
    @Override
	public Letter getLetter(Coordinate coord) {
        return _letters.get(coord);
    }

    /**
     * The copy gets its own letter map and played-word list, so plays on the copy do not add
     * entries to this board. The Letter and WordPlay objects inside are the same references as
     * here.
     */
    @Override
	public Board createCopy() {
        BoardImpl copy = new BoardImpl();

        // Copy the square layout and the bonus tile lists
        for (int x = 0; x < 15; x++) {
            for (int y = 0; y < 15; y++) {
                copy.SQUARE_ARRAY[x][y] = SQUARE_ARRAY[x][y];
            }
        }
        copy._start = getStart();
        // The private constructor already created empty bonus lists on the copy, so addAll fills
        // them through the getters.
        copy.getDoubleLetterList().addAll(getDoubleLetterList());
        copy.getTripleLetterList().addAll(getTripleLetterList());
        copy.getDoubleWordList().addAll(getDoubleWordList());
        copy.getTripleWordList().addAll(getTripleWordList());

        // Letters and played words are shared, not copied
        copy._letters.putAll(_letters);
        // Because the copy's word list starts with the same plays, the copy does not treat its
        // next play as a first move.
        copy._playedWords.addAll(getPlayedWords());

        return copy;
    }

    /**
     * Orientation is read from the first two coordinates only; checkWordPlay relies on
     * verifyPlayOrientation for the rest of the letters.
     */
    private Orientation getOrientation(WordPlay wordPlay) {
        if (wordPlay.getLetterCount() < 1) {
            return null;
        }

        Coordinate firstLetter = wordPlay.getCoordinate(0);

        // A lone letter takes its direction from an existing neighbour: west or east means
        // horizontal, north or south means vertical, and a horizontal neighbour wins when both
        // exist.
        if (wordPlay.getLetterCount() == 1) {
            if (hasLetterAt(firstLetter.getWest())) {
                return Orientation.HORIZONTAL;
            }

            if (hasLetterAt(firstLetter.getEast())) {
                return Orientation.HORIZONTAL;
            }

            if (hasLetterAt(firstLetter.getNorth())) {
                return Orientation.VERTICAL;
            }

            if (hasLetterAt(firstLetter.getSouth())) {
                return Orientation.VERTICAL;
            }

            return null;
        }

        // Same x means the letters share a column, so the play is vertical. For example (3,5) and
        // (3,6) give VERTICAL, while (3,5) and (4,5) give HORIZONTAL.
        Coordinate secondLetter = wordPlay.getCoordinate(1);
        if (firstLetter.getXCoord() == secondLetter.getXCoord()) {
            return Orientation.VERTICAL;
        } else if (firstLetter.getYCoord() == secondLetter.getYCoord()) {
            return Orientation.HORIZONTAL;
        } else {
            return null;
        }
    }

    /**
     * Prints one row per y value, with a placed letter shown before the square's bonus label, to
     * standard output.
     */
    @Override
	public void print() {
        String breakString = "   +---+---+---+---+---+---+---+---+---+---+----+----+----+----+----+\n";
        StringBuffer print = new StringBuffer(
                "   | 0 | 1 | 2 | 3 | 4 | 5 | 6 | 7 | 8 | 9 | 10 | 11 | 12 | 13 | 14 |\n");
        print.append(breakString);
        // print out the board
        for (int ycoord = 0; ycoord < 15; ycoord++) {
            Coordinate coord = Coordinate.get(0, ycoord);
            print.append(ycoord);
            if (ycoord < 10) {
                print.append("  |");
            } else {
                print.append(" |");
            }
            // Walks east from column 0 until getEast yields null past the last column, keeping
            // xcoord equal to coord's column for the SQUARE_ARRAY lookup.
            for (int xcoord = 0; coord != null; xcoord++) {

                // Columns 10 to 14 have two-digit headers, so each of their cells gets one extra
                // leading space to stay lined up with the four-character header cells.
                if (xcoord >= 10) {
                    print.append(" ");
                }
                if (getLetter(coord) != null) {
                    print.append(" " + getLetter(coord).getLetter() + " |");
                } else {
                    switch (SQUARE_ARRAY[xcoord][ycoord]) {
                    case START:
                        print.append(" * |");
                        break;
                    case TRIPLE_LETTER:
                        print.append("3LS|");
                        break;
                    case DOUBLE_LETTER:
                        print.append("2LS|");
                        break;
                    case PLAIN:
                        print.append("   |");
                        break;
                    case DOUBLE_WORD:
                        print.append("2WS|");
                        break;
                    case TRIPLE_WORD:
                        print.append("3WS|");
                        break;
                    }
                }
                coord = coord.getEast();
            }

            print.append("\n");
            print.append(breakString);
        }
        System.out.println("\n");
        System.out.println(print.toString());
    }
}
