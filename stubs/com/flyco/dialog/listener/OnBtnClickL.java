/*
 * Stand-in for FlycoDialog's OnBtnClickL: the action of one dialog button.
 */
package com.flyco.dialog.listener;

public interface OnBtnClickL {

    void onBtnClick();
}
