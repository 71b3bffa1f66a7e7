package com.evratix.thinksnsplus.modules.shop.goods.container;

import androidx.fragment.app.Fragment;

import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import javax.inject.Inject;

/**
 * Injected by the app's component; nothing in the app shows it yet.
 */
public class GoodsContainerViewPagerFragment extends Fragment {
    @Inject
    ShopRepository mShopRepository;
}
