// Part of the small working replacement for the me.samlss lighter coach marks (not served here):
// pixel offsets of a tip from its place beside the highlighted view; left/top move it right/down,
// right/bottom move it left/up.
package me.samlss.lighter.parameter;

public class MarginOffset {
    public final int left, top, right, bottom;

    public MarginOffset(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
