/*
 * Declares an empty class with no fields and no methods.
 */
package com.tb.cx.callback.dialigbean;

public class DiaLogCusromEvent {

}
