/*
 * Empty public class: no fields or methods, so instances carry no data.
 */
package com.tb.cx.mainhome.seek.air.seekair.bean.event;

public class AirDetailsF5 {
}
