/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.tb.cx.mainhome.seek.grogshop.bean;

public class GrogDetailsHanderItem {
}
