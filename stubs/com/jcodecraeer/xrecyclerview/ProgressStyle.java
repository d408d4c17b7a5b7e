// Stand-in for XRecyclerView's ProgressStyle: the loading-animation code the screens name.
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    public static final int BallSpinFadeLoader = 22;
}
