// Stand-in for the PagerBottomTabStrip library (me.majiajie.pagerbottomtabstrip): the tab bar's controller.
package me.majiajie.pagerbottomtabstrip;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/** Keeps which tab of a PageNavigationView is selected and tells the listeners when that changes. */
public class NavigationController {
    private final List<BaseTabItem> items;
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    NavigationController(List<BaseTabItem> items) {
        this.items = items;
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    /** Selects the tab at index; the listeners hear of it if listener is true. */
    public void setSelect(int index, boolean listener) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        int old = selected;
        if (index == old) {
            if (listener) {
                for (OnTabItemSelectedListener l : listeners) {
                    l.onRepeat(index);
                }
            }
            return;
        }
        if (old >= 0) {
            items.get(old).setChecked(false);
        }
        items.get(index).setChecked(true);
        selected = index;
        if (listener) {
            for (OnTabItemSelectedListener l : listeners) {
                l.onSelected(index, old);
            }
        }
    }
}
