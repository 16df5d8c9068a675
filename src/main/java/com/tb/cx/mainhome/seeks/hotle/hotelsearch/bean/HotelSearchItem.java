package com.tb.cx.mainhome.seeks.hotle.hotelsearch.bean;

import java.util.List;

/**
 * Answer of the place suggestion search ("LinkeAssociation"): the matching places.
 */
public class HotelSearchItem {

    private List<Link> Link;

    public List<Link> getLink() {
        return Link;
    }
}
