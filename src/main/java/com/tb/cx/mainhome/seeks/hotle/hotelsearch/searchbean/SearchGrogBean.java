/*
 * Declares no members, so its subclasses inherit nothing from it but the shared type.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean;

public class SearchGrogBean {
}
