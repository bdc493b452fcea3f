package com.synerel.pet.data.event;

/**
 * Holds one int position, fixed at construction and read back through getPos.
 */
public class OnHomeRefreshEvent {
    private int pos;

    public OnHomeRefreshEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
