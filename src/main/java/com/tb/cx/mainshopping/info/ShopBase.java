/*
 * Empty base class that Allcalist and Hote extend, giving them a common type without any shared
 * fields.
 */
package com.tb.cx.mainshopping.info;

public class ShopBase {
}
