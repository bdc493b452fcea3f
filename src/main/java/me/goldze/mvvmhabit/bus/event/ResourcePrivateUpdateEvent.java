package me.goldze.mvvmhabit.bus.event;

/**
 * Posted when a resource is switched between public and private (visible to its owner only).
 */
public class ResourcePrivateUpdateEvent {
    private String resId;
    private boolean isPrivate;

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }
}
