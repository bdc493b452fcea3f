/*
 * An empty class with no fields or methods, so only its type carries meaning.
 */
package me.goldze.mvvmhabit.bus.event;

public class OnMsgReadEvent {

}
