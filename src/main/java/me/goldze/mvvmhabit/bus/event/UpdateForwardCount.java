package me.goldze.mvvmhabit.bus.event;

/**
 * Posted after a resource was shared; the screen showing it raises its forward count.
 */
public class UpdateForwardCount {
    private String resId;

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }
}
