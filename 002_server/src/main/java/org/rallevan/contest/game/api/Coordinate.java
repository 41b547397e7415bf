package org.rallevan.contest.game.api;

/**
 * A square of the 15 by 15 board. There is one object per square, so coordinates can be compared
 * by reference.
 */
public final class Coordinate {
    private static final int SIZE = 15;
    private static final Coordinate[][] ALL = new Coordinate[SIZE][SIZE];

    static {
        for (int x = 0; x < SIZE; x++) {
            for (int y = 0; y < SIZE; y++) {
                ALL[x][y] = new Coordinate(x, y);
            }
        }
    }

    private final int _x;
    private final int _y;

    private Coordinate(int x, int y) {
        _x = x;
        _y = y;
    }

    /**
     * The square at column x and row y, or null when that is off the board.
     */
    public static Coordinate get(int x, int y) {
        if (x < 0 || y < 0 || x >= SIZE || y >= SIZE) {
            return null;
        }
        return ALL[x][y];
    }

    public int getXCoord() {
        return _x;
    }

    public int getYCoord() {
        return _y;
    }

    /**
     * The square one row up, or null at the top edge.
     */
    public Coordinate getNorth() {
        return get(_x, _y - 1);
    }

    /**
     * The square one row down, or null at the bottom edge.
     */
    public Coordinate getSouth() {
        return get(_x, _y + 1);
    }

    /**
     * The square one column left, or null at the left edge.
     */
    public Coordinate getWest() {
        return get(_x - 1, _y);
    }

    /**
     * The square one column right, or null at the right edge.
     */
    public Coordinate getEast() {
        return get(_x + 1, _y);
    }

    @Override
    public String toString() {
        return "(" + _x + "," + _y + ")";
    }
}
