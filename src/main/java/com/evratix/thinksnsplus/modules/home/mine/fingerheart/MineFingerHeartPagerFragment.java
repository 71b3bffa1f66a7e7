/*
 * Shows finger hearts in a two-page view pager, received at index 0 and sent at index 1, under a
 * header of totals. initData fetches one count bean from the app repository and keeps it in
 * countBean. updateCount redraws the header from that stored bean for whichever page is current,
 * and each page change calls it again without refetching. The return-all control hides itself and
 * resets the date filter of the current list page. The fetch subscription is kept so onDestroyView
 * can cancel it.
 */
package com.evratix.thinksnsplus.modules.home.mine.fingerheart;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.FingerHeartCountBean;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListContract;
import com.evratix.thinksnsplus.modules.home.mine.fingerheart.list.MineFingerHeartListFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class MineFingerHeartPagerFragment extends TSViewPagerFragment<FollowFansListContract.Presenter> {

    /**
     * Stays null until the first successful fetch, so page changes before then leave the header
     * untouched.
     */
    private FingerHeartCountBean countBean;
    private Subscription subscription;

    /**
     * Shows the received counts on the first page and the sent counts on the second one.
     */
    private void updateCount() {
        // Read before the null check so every field below uses the same page; for example,
        // position 1 shows getSend_total, getSend_bonus and getSend_nobonus.
        int position = mVpFragment.getCurrentItem();
        if (countBean != null) {

            TextView totalTV = mRootView.findViewById(R.id.tv_total_count);
            // Appending "" turns the count into a String for setText.
            totalTV.setText((position == 0 ? countBean.getTotal() : countBean.getSend_total()) + "");

            TextView paidTV = mRootView.findViewById(R.id.tv_count_paid);
            paidTV.setText((position == 0 ? countBean.getBonus() : countBean.getSend_bonus()) + "");

            TextView freeTV = mRootView.findViewById(R.id.tv_count_free);
            freeTV.setText((position == 0 ? countBean.getNobonus() : countBean.getSend_nobonus()) + "");

            if (position == 0) {
                // INVISIBLE rather than GONE hides the card while keeping its space, so the header
                // layout does not shift when switching pages.
                mRootView.findViewById(R.id.ll_finger_heart_mine_card).setVisibility(View.INVISIBLE);
            } else {
                mRootView.findViewById(R.id.ll_finger_heart_mine_card).setVisibility(View.VISIBLE);
                // On the sent page the card shows the heart sum held on the logged-in user's auth
                // bean, not a value from countBean.
                int free = AppApplication.getAuthBean().getUser().getHeart().getSum();
                ((TextView) mRootView.findViewById(R.id.tv_finger_heart_mine_card)).setText("" + free);
            }
        }
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_mine_finger_heart_pager;
    }

    public static MineFingerHeartPagerFragment newInstance() {
        MineFingerHeartPagerFragment fragment = new MineFingerHeartPagerFragment();
        return fragment;
    }

    @Override
    public int getOffsetPage() {
        return 1;
    }

    @Override
    public void initData() {

        mRootView.findViewById(R.id.tv_return_all).setOnClickListener(this::onReturnAllClick);

        // retry(3) resubscribes up to three times after an error before the subscriber sees it, so
        // one request can be sent up to four times.
        subscription = AppApplication.AppComponentHolder.getAppComponent().getRepository().getFingerHeartCount()
                .retry(3)
                .subscribe(new BaseSubscribeForV2<FingerHeartCountBean>() {
                    @Override
                    public void onSuccess(FingerHeartCountBean data) {
                        countBean = data;
                        // Redraws for the page that is current when the data arrives, which may
                        // differ from the page shown when the request started.
                        updateCount();
                    }
                });
    }

    private void onReturnAllClick(View v) {
        setReturnAllVisible(false);
        int position = mVpFragment.getCurrentItem();
        ((MineFingerHeartListFragment) tsViewPagerAdapter.getItem(position)).resetToAllDate();
    }

    @Override
    public List<Fragment> initFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        // The argument matches the pager index: 0 is the received list and 1 the sent list, the
        // same split updateCount uses.
        fragmentList.add(MineFingerHeartListFragment.Companion.newInstance(0));
        fragmentList.add(MineFingerHeartListFragment.Companion.newInstance(1));
        return fragmentList;
    }

    @Override
    public List<String> initTitles() {
        List<String> titles = new ArrayList<>();
        // Titles are added in the same order as the fragments, so each tab label lines up with its
        // page.
        titles.add(getString(R.string.recieved_finger_heart));
        titles.add(getString(R.string.send_finger_heart));
        return titles;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mVpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page selection triggers a redraw; scroll callbacks are left empty.
                updateCount();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelling before the view is torn down stops a late onSuccess from calling updateCount
        // on a destroyed view.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }

    public void setReturnAllVisible(boolean visible) {
        // GONE removes the control from layout entirely when hidden.
        mRootView.findViewById(R.id.fl_return_all).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
