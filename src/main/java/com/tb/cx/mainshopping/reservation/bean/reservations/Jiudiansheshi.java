/*
 * Empty class with only a no-argument constructor and no state.
 */
package com.tb.cx.mainshopping.reservation.bean.reservations;

/**
 * describe：酒店设施实体类
 */

public class Jiudiansheshi {

    public Jiudiansheshi() {
    }
}
