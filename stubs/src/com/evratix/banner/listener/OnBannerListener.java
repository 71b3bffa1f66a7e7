// Stand-in for the maker's banner fork (youth banner 1.x API) OnBannerListener: a tap on a page, by its real position.
package com.evratix.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
