/*
 * Pairs a CharSequence line with two flags, isOneLine and isProLine, all set together by the
 * constructor and changeable afterward through setters. The line is stored as the same reference,
 * so a mutable CharSequence passed in stays shared with the caller.
 */
package com.vector.tol.entity;

public class ParseLine {

    private CharSequence line;

    private boolean isOneLine;

    private boolean isProLine;

    public ParseLine(CharSequence line, boolean isOneLine, boolean isProLine) {
        this.line = line;
        this.isOneLine = isOneLine;
        this.isProLine = isProLine;
    }

    public CharSequence getLine() {
        return line;
    }

    public void setLine(CharSequence line) {
        this.line = line;
    }

    public boolean isOneLine() {
        return isOneLine;
    }

    public void setOneLine(boolean oneLine) {
        isOneLine = oneLine;
    }

    public boolean isProLine() {
        return isProLine;
    }

    public void setProLine(boolean proLine) {
        isProLine = proLine;
    }
}
