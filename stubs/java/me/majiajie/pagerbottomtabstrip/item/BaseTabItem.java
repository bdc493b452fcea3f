// Stand-in for the PagerBottomTabStrip library (me.majiajie.pagerbottomtabstrip): the tab item base.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** One tab of a PageNavigationView. The navigation checks and unchecks it; its owner sets its message badge. */
public abstract class BaseTabItem extends FrameLayout {
    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the item as the selected tab or not. */
    public abstract void setChecked(boolean checked);

    /** Shows a count on the item's badge; 0 hides the count. */
    public abstract void setMessageNumber(int number);

    /** Shows or hides the item's badge dot. */
    public abstract void setHasMessage(boolean hasMessage);
}
