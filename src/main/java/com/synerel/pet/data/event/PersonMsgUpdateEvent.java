package com.synerel.pet.data.event;

/**
 * Field-less marker type; an instance conveys nothing beyond its class.
 */
public class PersonMsgUpdateEvent {
    public PersonMsgUpdateEvent(){
    }
}
