/*
 * Groups three independent lists under one object: Brand trees, Facility groups and Position
 * groups. Facility and Position both nest FirstlevelList entries, while Brand nests BrandFirstList
 * and then BrandSecondlevelList.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean;

import java.util.List;

public class BrandandFacility {

    /**
     * Inside this class a plain name such as Brand means this field in an expression, while
     * List<Brand> still names the type.
     */
    private List<Brand> Brand;

    private List<Facility> Facility;

    private List<Position> Position;

    public void setBrand(List<Brand> Brand) {
        this.Brand = Brand;
    }

    public List<Brand> getBrand() {
        return this.Brand;
    }

    public void setFacility(List<Facility> Facility) {
        this.Facility = Facility;
    }

    public List<Facility> getFacility() {
        return this.Facility;
    }

    public void setPosition(List<Position> Position) {
        this.Position = Position;
    }

    public List<Position> getPosition() {
        return this.Position;
    }
}
