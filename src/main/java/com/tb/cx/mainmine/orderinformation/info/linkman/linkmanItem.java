/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.tb.cx.mainmine.orderinformation.info.linkman;

public class linkmanItem {
}
