// Stand-in for the PagerBottomTabStrip library (me.majiajie.pagerbottomtabstrip): the selection listener.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {
    /** Another tab was selected: index is the new one, old the one selected before. */
    void onSelected(int index, int old);

    /** The selected tab was selected again. */
    void onRepeat(int index);
}
