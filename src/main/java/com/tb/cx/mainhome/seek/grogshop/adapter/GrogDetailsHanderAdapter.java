package com.tb.cx.mainhome.seek.grogshop.adapter;

/**
 * 酒店详情的适配器
 */

public class GrogDetailsHanderAdapter {
}
