// Stand-in for Banner 1.x's com.youth.banner.BannerConfig: the indicator places.
package com.youth.banner;

public class BannerConfig {
    public static final int CENTER = 6;
}
