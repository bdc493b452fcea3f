/*
 * Marker type with no fields or state; instances differ only by type.
 */
package com.synerel.pet.data.event;

public class AddPetEvent {
    public AddPetEvent(){
    }
}
