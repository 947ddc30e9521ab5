/* Stand-in for Banner's OnBannerListener: told which page of the carousel was clicked. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
