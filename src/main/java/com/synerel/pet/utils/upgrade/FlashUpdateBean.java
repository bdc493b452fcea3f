/*
 * An empty class that holds no fields and defines no behavior.
 */
package com.synerel.pet.utils.upgrade;

public class FlashUpdateBean {
}
