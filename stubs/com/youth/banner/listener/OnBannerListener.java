// Stand-in for Banner 1.x's com.youth.banner.listener.OnBannerListener: a tap on the shown image.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
