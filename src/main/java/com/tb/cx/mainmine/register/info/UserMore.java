/*
 * Wraps a list of UserBean records under the single field More.
 */
package com.tb.cx.mainmine.register.info;

import java.util.List;

public class UserMore {


    private List<UserBean> More;

    public void setMore(List<UserBean> More) {
        this.More = More;
    }

    public List<UserBean> getMore() {
        return More;
    }

}
