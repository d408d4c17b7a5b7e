package com.lanletor.merged.view;

import android.view.animation.Interpolator;

/**
 * Overshoots and settles like a spring: 2^(-10t) * sin((t - f/4) * 2π / f) + 1, with f = 0.4.
 */
public class SpringInterpolator implements Interpolator {
    private static final float FACTOR = 0.4f;

    @Override
    public float getInterpolation(float t) {
        // At t = 0 this gives 0, since sin(-π/2) = -1. At t = 1 it gives about 1.001.
        return (float) (Math.pow(2, -10 * t) * Math.sin((t - FACTOR / 4) * (2 * Math.PI) / FACTOR) + 1);
    }
}
