/*
 * Empty base class that gives every bean in this package a common type.
 */
package com.tb.cx.mainmine.orderinformation.info;

public class OrderItemBean {
}
