package com.synerel.pet.data.event;

/**
 * Empty marker type carrying no data; only its type tells receivers anything.
 */
public class DeletePicEvent {
    public DeletePicEvent(){}
}
