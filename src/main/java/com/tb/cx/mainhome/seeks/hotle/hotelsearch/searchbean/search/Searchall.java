/*
 * Forms the top level of the Searchall to SearchTitle to SearchItem tree: a first-level name with
 * its list of second-level groups.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.search;

import java.util.List;

public class Searchall {

    private String FirstName;
    /**
     * Null until setBrandFirstList is called; the setter stores the given reference as is.
     */
    private List<SearchTitle> BrandFirstList;

    public List<SearchTitle> getBrandFirstList() {
        return BrandFirstList;
    }

    public void setBrandFirstList(List<SearchTitle> brandFirstList) {
        BrandFirstList = brandFirstList;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }


}
