// Part of the small working replacement for the me.samlss lighter coach marks (not served here):
// told when each highlight shows (its index, from 0) and when the last one is dismissed.
package me.samlss.lighter.interfaces;

public interface OnLighterListener {
    void onShow(int index);

    void onDismiss();
}
