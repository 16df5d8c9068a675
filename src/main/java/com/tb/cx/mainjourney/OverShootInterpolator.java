/*
 * An overshoot curve: 1 + t²·((factor+1)·t + factor), with t = input − 1, which gives 0 at input 0
 * and 1 at input 1.
 */
package com.tb.cx.mainjourney;

import android.view.animation.LinearInterpolator;

public class OverShootInterpolator extends LinearInterpolator {
    private float factor;

    public OverShootInterpolator() {
        // A factor of 2 overshoots to 1.125 at input 0.5.
        this.factor = 2f;
    }

    public OverShootInterpolator(float f) {
        factor = f;
    }

    @Override
    public float getInterpolation(float input) {
        // (factor + 1) * t^3 + factor * t^2 + 1, with t = input - 1
        float t = (float) (input - 1.0);
        return (float) (t * t * ((factor + 1) * t + factor) + 1.0);
    }
}
