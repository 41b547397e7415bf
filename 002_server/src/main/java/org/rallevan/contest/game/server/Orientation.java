package org.rallevan.contest.game.server;

import org.rallevan.contest.game.api.Coordinate;
import org.rallevan.contest.game.api.WordPlay;

/**
 * Orientation is an enumeration of whether or not a play is vertical or horizontal.
 * Contains methods useful for manipulating coordinates and such based on the
 * orientation of the play
 */
public enum Orientation {
    HORIZONTAL {
        @Override
        Orientation orthogonal() {
            return VERTICAL;
        }

        @Override
        Coordinate getPrevious(Coordinate coord) {
            return coord.getWest();
        }

        @Override
        Coordinate getNext(Coordinate coord) {
            return coord.getEast();
        }

        @Override
        boolean verifyPlayOrientation(WordPlay wordPlay) {
            // The play is measured against its first letter, so it needs at least one letter.
            int y = wordPlay.getCoordinate(0).getYCoord();
            for (int i = 0; i < wordPlay.getLetterCount(); i++) {
                if (y != wordPlay.getCoordinate(i).getYCoord()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        boolean checkConsecutiveLetters(BoardImpl board, WordPlay attempt) {
            // Finds the leftmost new letter so the walk below covers the full span of the play
            // from west to east.
            Coordinate minCoord = attempt.getCoordinate(0);
            int minX = minCoord.getXCoord();
            int maxX = minX;

            for (int counter = 1; counter < attempt.getLetterCount(); counter++) {
                Coordinate coord = attempt.getCoordinate(counter);
                int x = coord.getXCoord();
                if (minX > x) {
                    minX = x;
                    minCoord = coord;
                }
                if (maxX < x) {
                    maxX = x;
                }
            }

            // Every square between the leftmost and rightmost new letters must hold either a new
            // letter or a tile already on the board. Squares outside that span are not checked.
            Coordinate check = minCoord;
            for (int checkCoord = minX; checkCoord <= maxX; checkCoord++) {
                // An existing tile can fill a gap, so play (1,y) and (3,y) is consecutive if (2,y)
                // is already occupied.
                if (attempt.getLetter(check) == null && board.getLetter(check) == null) {
                    return false;
                }
                check = check.getEast();
            }
            return true;
        }
    },
    VERTICAL {
        @Override
        Orientation orthogonal() {
            return HORIZONTAL;
        }

        @Override
        Coordinate getPrevious(Coordinate coord) {
            return coord.getNorth();
        }

        @Override
        Coordinate getNext(Coordinate coord) {
            return coord.getSouth();
        }

        @Override
        boolean verifyPlayOrientation(WordPlay wordPlay) {
            // The play is measured against its first letter, so it needs at least one letter.
            int x = wordPlay.getCoordinate(0).getXCoord();
            for (int i = 0; i < wordPlay.getLetterCount(); i++) {
                if (x != wordPlay.getCoordinate(i).getXCoord()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        boolean checkConsecutiveLetters(BoardImpl board, WordPlay attempt) {
            // Finds the topmost new letter, since the walk below moves south.
            Coordinate minCoord = attempt.getCoordinate(0);
            int minY = minCoord.getYCoord();
            int maxY = minY;

            for (int counter = 1; counter < attempt.getLetterCount(); counter++) {
                Coordinate coord = attempt.getCoordinate(counter);
                int y = coord.getYCoord();
                if (minY > y) {
                    minY = y;
                    minCoord = coord;
                }
                if (maxY < y) {
                    maxY = y;
                }
            }

            // Every square between the topmost and bottommost new letters must hold either a new
            // letter or a tile already on the board.
            Coordinate check = minCoord;
            for (int checkCoord = minY; checkCoord <= maxY; checkCoord++) {
                if (attempt.getLetter(check) == null && board.getLetter(check) == null) {
                    return false;
                }
                check = check.getSouth();
            }
            return true;
        }
    };

    /**
     * For vertical plays, return a horizontal and for horizontal plays
     * return a vertical
     */
    abstract Orientation orthogonal();

    /**
     * For vertical plays, return the coordinate directly north of the
     * given coordinate, and for horizontal plays, return the coordinate
     * directly west of the given coordinate
     */
    abstract Coordinate getPrevious(Coordinate coord);

    /**
     * For horizontal plays, return the coordinate directly east of the
     * given coordinate, and for vertical plays, return the coordinate
     * directly south of the given coordinate
     */
    abstract Coordinate getNext(Coordinate coord);

    /**
     * Given a word play whose orientation is possibly ambiguous, given
     * our orientation, verify that this word play is indeed a horizontal or
     * vertical play
     */
    abstract boolean verifyPlayOrientation(WordPlay wordPlay);

    /**
     * Given a word play, verify that the word play is comprises of
     * consecutive letters
     */
    abstract boolean checkConsecutiveLetters(BoardImpl board, WordPlay attempt);
}
