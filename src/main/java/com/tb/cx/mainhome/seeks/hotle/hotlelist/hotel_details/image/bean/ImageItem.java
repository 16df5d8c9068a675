package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.image.bean;

/**
 * Picture entry type that the picture pager declares; the pager shows Room pictures and reads
 * nothing from this type.
 */
public class ImageItem {
}
