package org.rallevan.contest.game.server;

import org.rallevan.contest.game.api.Coordinate;
import org.rallevan.contest.game.api.Letter;
import org.rallevan.contest.game.api.WordPlay;

/**
 * A test class for making sure that illegal moves are prevented.
 */
public class BadPlayTest {
    /**
     * Each check must reject (or, for the legal start, accept) its move; the first mismatch prints
     * the board and throws, so any exception means a failed check and a clean run ends by printing
     * SUCCESS.
     */
    public static void main(String[] args) {
        // The same board carries through the run: only the legal start is played on it, so every
        // check before that point is made against an empty board.
        BoardImpl masterBoard = new BoardImpl(0L);
        WordPlay move;
        
        //Start range test
        move = getBadStartMove();
        if(masterBoard.checkWordPlay(move))
        {
            masterBoard.print();
            throw new RuntimeException("Detected invalid move as a legal move!");
        }
        
        //Axis selection test
        move = getTwoAxisMove();
        if(masterBoard.checkWordPlay(move))
        {
            masterBoard.print();
            throw new RuntimeException("Detected invalid move as a legal move!");
        }
        
        //Diagonal play test
        move = getDiagonalMove();
        if(masterBoard.checkWordPlay(move))
        {
            masterBoard.print();
            throw new RuntimeException("Detected invalid move as a legal move!");
        }
        
        //Rule compliance test
        move = getNonConsecutiveLetterMove();
        if(masterBoard.checkWordPlay(move))
        {
            masterBoard.print();
            throw new RuntimeException("Detected invalid move as a legal move!");
        }
        
        //Valid position tests
        move = getDuplicatePositionOne();
        if(masterBoard.checkWordPlay(move))
        {
            masterBoard.print();
            throw new RuntimeException("Detected invalid move as a legal move!");
        }
        move = getDuplicatePositionTwo();
        if(masterBoard.checkWordPlay(move))
        {
            masterBoard.print();
            throw new RuntimeException("Detected invalid move as a legal move!");
        }
        
        // Score is accumulated but never checked; the playWord call matters only for putting the
        // legal start on the board before the connection tests.
        int score = 0;
        
        //Legal start test
        move = getLegal77StartingMove();
        if(!masterBoard.checkWordPlay(move))
        {
            masterBoard.print();
            throw new RuntimeException("Detected valid move as an illegal move!");
        }
        // The connection tests below rely on this play, since a disconnected move can only be told
        // apart once the board holds tiles.
        score += masterBoard.playWord(move);
        
        //Connection tests
        move = getDisconnectedMove();
        if(masterBoard.checkWordPlay(move))
        {
            masterBoard.print();
            throw new RuntimeException("Detected invalid move as a legal move!");
        }
        move = getDisconnectedMoveTwo();
        if(masterBoard.checkWordPlay(move))
        {
            masterBoard.print();
            throw new RuntimeException("Detected invalid move as a legal move!");
        }
        // Printing here shows the board holding only the legal start, as neither disconnected move
        // was played.
        masterBoard.print();
        
        // A fresh board built from 2L must reject the same start that the board from 0L accepted,
        // so the seed changes which first moves count as legal.
        masterBoard = new BoardImpl(2L);
        move = getLegal77StartingMove();
        if(masterBoard.checkWordPlay(move))
        {
            masterBoard.print();
            throw new RuntimeException("Detected invalid start move as a legal move!");
        }
        masterBoard.print();
        
        System.out.println("SUCCESS");
    }
    
    /**
     * Creates a word play that is incorrect because of the starting range.
     */
    private static WordPlay getBadStartMove() {
        WordPlay result = new WordPlay();
        
        // The word lies in row 8 from column 7 to 10 and never touches (7,7), where the legal
        // start ends, so it fails as a first move.
        result.setLetter(Letter.getLetter('W'), Coordinate.get(7, 8));
        result.setLetter(Letter.getLetter('O'), Coordinate.get(8, 8));
        result.setLetter(Letter.getLetter('O'), Coordinate.get(9, 8));
        result.setLetter(Letter.getLetter('L'), Coordinate.get(10, 8));
        return result;
    }
    
    /**
     * Creates a word play that is incorrect because it causes an axis selection error.
     */
    private static WordPlay getTwoAxisMove() {
        WordPlay result = new WordPlay();
        
        // Three letters run along row 7 and four down column 7, so no single axis holds all seven
        // tiles.
        result.setLetter(Letter.getLetter('Y'), Coordinate.get(7, 7));
        result.setLetter(Letter.getLetter('I'), Coordinate.get(8, 7));
        result.setLetter(Letter.getLetter('N'), Coordinate.get(9, 7));
        
        result.setLetter(Letter.getLetter('W'), Coordinate.get(7, 3));
        result.setLetter(Letter.getLetter('O'), Coordinate.get(7, 4));
        result.setLetter(Letter.getLetter('O'), Coordinate.get(7, 5));
        result.setLetter(Letter.getLetter('L'), Coordinate.get(7, 6));
        return result;
    }
    
    /**
     * Creates a word play that is incorrect because it causes a diagonal setup.
     */
    private static WordPlay getDiagonalMove() {
        WordPlay result = new WordPlay();
        
        // Each tile steps one along both coordinates, so the tiles share neither a row nor a
        // column.
        result.setLetter(Letter.getLetter('W'), Coordinate.get(7, 7));
        result.setLetter(Letter.getLetter('O'), Coordinate.get(8, 8));
        result.setLetter(Letter.getLetter('O'), Coordinate.get(9, 9));
        result.setLetter(Letter.getLetter('L'), Coordinate.get(10, 10));
        return result;
    }
    
    /**
     * Creates a word play that is incorrect because of the letters not being consecutive.
     * Order is: BAD ?MOVE
     */
    private static WordPlay getNonConsecutiveLetterMove() {
        WordPlay result = new WordPlay();
        
        // Column 7 holds rows 7 to 9 and 11 to 14; row 10 is empty and nothing on the board fills
        // it.
        result.setLetter(Letter.getLetter('B'), Coordinate.get(7, 7));
        result.setLetter(Letter.getLetter('A'), Coordinate.get(7, 8));
        result.setLetter(Letter.getLetter('D'), Coordinate.get(7, 9));
        
        result.setLetter(Letter.getLetter('M'), Coordinate.get(7, 11));
        result.setLetter(Letter.getLetter('O'), Coordinate.get(7, 12));
        result.setLetter(Letter.getLetter('V'), Coordinate.get(7, 13));
        result.setLetter(Letter.getLetter('E'), Coordinate.get(7, 14));
        return result;
    }
    
    /**
     * Creates a word play that is incorrect because a duplicate coordinate is used.
     * This situation will also trigger strictly out of order letters.
     */
    private static WordPlay getDuplicatePositionOne() {
        WordPlay result = new WordPlay();
        
        result.setLetter(Letter.getLetter('B'), Coordinate.get(7, 7));
        result.setLetter(Letter.getLetter('A'), Coordinate.get(7, 8));
        result.setLetter(Letter.getLetter('D'), Coordinate.get(7, 9));
        
        // (7,8) is set again after the word, so one square gets two letters and the last one
        // breaks the ascending order.
        result.setLetter(Letter.getLetter('Z'), Coordinate.get(7, 8));
        return result;
    }
    
    /**
     * Creates a word play that is incorrect because a duplicate coordinate is used.
     * This situation will also trigger strictly out of order letters.
     */
    private static WordPlay getDuplicatePositionTwo() {
        WordPlay result = new WordPlay();
        
        result.setLetter(Letter.getLetter('B'), Coordinate.get(7, 7));
        result.setLetter(Letter.getLetter('Z'), Coordinate.get(7, 8));
        result.setLetter(Letter.getLetter('D'), Coordinate.get(7, 9));
        
        // Same duplicate as above, here with the first letter at (7,8) being Z and the second A.
        result.setLetter(Letter.getLetter('A'), Coordinate.get(7, 8));
        return result;
    }
    
    /**
     * A valid first move.
     */
    private static WordPlay getLegal77StartingMove() {
        WordPlay result = new WordPlay();
        
        // Column 7, rows 3 to 7, ending on (7,7), which the board from 0L accepts as a start and
        // the board from 2L rejects.
        result.setLetter(Letter.getLetter('Z'), Coordinate.get(7, 3));
        result.setLetter(Letter.getLetter('E'), Coordinate.get(7, 4));
        result.setLetter(Letter.getLetter('B'), Coordinate.get(7, 5));
        result.setLetter(Letter.getLetter('R'), Coordinate.get(7, 6));
        result.setLetter(Letter.getLetter('A'), Coordinate.get(7, 7));
        return result;
    }
    
    /**
     * Creates a word play that is incorrect because it is not connected to the previous move.
     */
    private static WordPlay getDisconnectedMove() {
        WordPlay result = new WordPlay();
        
        // Row 0 from column 3 to 9 is at least three rows from the start word in rows 3 to 7, so
        // no tile touches it.
        result.setLetter(Letter.getLetter('Q'), Coordinate.get(3, 0));
        result.setLetter(Letter.getLetter('U'), Coordinate.get(4, 0));
        result.setLetter(Letter.getLetter('I'), Coordinate.get(5, 0));
        result.setLetter(Letter.getLetter('X'), Coordinate.get(6, 0));
        result.setLetter(Letter.getLetter('O'), Coordinate.get(7, 0));
        result.setLetter(Letter.getLetter('T'), Coordinate.get(8, 0));
        result.setLetter(Letter.getLetter('E'), Coordinate.get(9, 0));
        return result;
    }
    
    /**
     * Creates a word play that is incorrect because it is not connected to the previous move.
     */
    private static WordPlay getDisconnectedMoveTwo() {
        WordPlay result = new WordPlay();
        
        // Row 8 from column 8 to 14 sits one column right of (7,7), diagonal to the last tile of
        // the start word, with no tile sharing an edge.
        result.setLetter(Letter.getLetter('Q'), Coordinate.get(8, 8));
        result.setLetter(Letter.getLetter('U'), Coordinate.get(9, 8));
        result.setLetter(Letter.getLetter('I'), Coordinate.get(10, 8));
        result.setLetter(Letter.getLetter('X'), Coordinate.get(11, 8));
        result.setLetter(Letter.getLetter('O'), Coordinate.get(12, 8));
        result.setLetter(Letter.getLetter('T'), Coordinate.get(13, 8));
        result.setLetter(Letter.getLetter('E'), Coordinate.get(14, 8));
        return result;
    }
}
