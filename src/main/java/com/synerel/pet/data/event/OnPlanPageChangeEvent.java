package com.synerel.pet.data.event;

/**
 * Carries one pet name string, stored as given without checks, and returned by getPetName.
 */
public class OnPlanPageChangeEvent {
    private String petName;

    public OnPlanPageChangeEvent(String petName) {
        this.petName = petName;
    }

    public String getPetName() {
        return petName;
    }
}
