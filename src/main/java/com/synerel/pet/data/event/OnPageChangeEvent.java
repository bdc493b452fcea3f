package com.synerel.pet.data.event;

/**
 * Wraps a single int position given to the constructor and returned unchanged by getPos.
 */
public class OnPageChangeEvent {
    private int pos;

    public OnPageChangeEvent(int position) {
        this.pos = position;
    }


    public int getPos() {
        return pos;
    }
}
