/*
 * Shows one page of the user ranking. The top three entries fill a fixed header, and the remaining
 * entries fill a list. initView first picks up the parent as a load listener if it implements one,
 * then builds the Dagger component, reads the page type from its arguments and runs the base
 * setup. When data arrives, onNetResponseSuccess splits it between the header and the list.
 * Refresh, load-more and the toolbar are turned off, and loading is lazy.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.UIUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserRankBean;
import com.evratix.thinksnsplus.modules.home.find.circle.list.CircleRankListFragment;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class UserRankListFragment extends TSListFragment<UserRankListContract.Presenter, UserRankBean> implements UserRankListContract.View {

    private static final String BUNDLE_PAGE_TYPE = "bundle_page_type";
    /**
     * Set only when the parent fragment implements the listener, otherwise stays null. The
     * presenter checks it for null before each call.
     */
    private CircleRankListFragment.onDataLoadedListener onloadListener;
    private String pageType;

    /**
     * Suffix appended to each header count, filled from the presenter in initView.
     */
    private String goldName = "";
    @Inject
    public UserRankListPresenter mUserRankListPresenter;

    /**
     * The page type is stored in the arguments and read back in initView; the presenter maps it to
     * request parameters.
     */
    public static UserRankListFragment newInstance(String pageType) {
        UserRankListFragment userRankListFragment = new UserRankListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_PAGE_TYPE, pageType);
        userRankListFragment.setArguments(bundle);
        return userRankListFragment;
    }

    /**
     * Handles at most three entries, since callers pass either a three-item sublist or a list of
     * three or fewer.
     */
    private void bindTopThree(@NonNull List<UserRankBean> list) {
        for (int i = 0; i < list.size(); i++) {
            // Stops at the first entry without a user, so that slot and any after it keep their
            // previous content.
            if (list.get(i).getUser() == null) {
                return;
            }
            // header views are looked up by name: iv_rank1_..., iv_rank2_..., iv_rank3_...
            int resourceContainer = UIUtils.getResourceByName("iv_rank" + (i + 1) + "_container", "id", getContext());
            int resourceAvatar = UIUtils.getResourceByName("iv_rank" + (i + 1) + "_avatar", "id", getContext());
            int resourceRankName = UIUtils.getResourceByName("iv_rank" + (i + 1) + "_name", "id", getContext());
            int resourceRankDes = UIUtils.getResourceByName("iv_rank" + (i + 1) + "_tip", "id", getContext());
            int resourceRankGold = UIUtils.getResourceByName("iv_rank" + (i + 1) + "_gold", "id", getContext());
            ((TextView) getView().findViewById(resourceRankName)).setText(list.get(i).getUser().getName());
            // The white default is never used, because i + 1 is always 1, 2 or 3 here. Each rank
            // gets its own avatar border color.
            int stroke = R.color.white;
            switch (i + 1) {
                case 1:
                    stroke = R.color.color_rank_1;
                    break;
                case 2:
                    stroke = R.color.color_rank_2;
                    break;
                case 3:
                    stroke = R.color.color_rank_3;
                    break;
                default:
                    break;
            }
            // For example, an amount count of 120 gives the text "120" followed by goldName.
            String goldStr = list.get(i).getAmount_count() + "" + goldName;
            ImageUtils.loadCircleUserHeadPicWithBorder(list.get(i).getUser(), (UserAvatarView) getView().findViewById(resourceAvatar), getResources().getDimensionPixelOffset(R.dimen.spacing_tiny),
                    getResources().getColor(stroke), getResources().getDimensionPixelOffset(R.dimen.circle_rank_top_avatar_size));
            ((TextView) getView().findViewById(resourceRankDes)).setText(list.get(i).getUser().getMain_department() != null ? list.get(i).getUser().getMain_department().getName() : "");
            ((TextView) getView().findViewById(resourceRankGold)).setText(goldStr);
            // Copied into a final local so the click lambda captures this entry's index.
            final int position = i;
            RxView.clicks(getView().findViewById(resourceContainer))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(aVoid -> {
                        openPersonalCenter(list, position, aVoid);
                    });

        }
    }

    private void openPersonalCenter(List<UserRankBean> list, int position, Void aVoid) {
        PersonalCenterFragment.startToPersonalCenter(mActivity, list.get(position).getUser());
    }

    @Override
    public CircleRankListFragment.onDataLoadedListener getOnloadListener() {
        return onloadListener;
    }

    @Override
    public String getPageType() {
        return pageType;
    }

    @Override
    public boolean isNeedRefreshAnimation() {
        return false;
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @Override
    public boolean setUseStatusView() {
        return false;
    }

    @Override
    public int getstatusbarAndToolbarHeight() {
        return 0;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public boolean isRefreshEnable() {
        return false;
    }

    @Override
    public boolean isNeedRequestNetDataWhenCacheDataNull() {
        return true;
    }

    @Override
    public boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    public boolean isLayzLoad() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        // Optional: pages hosted by a parent that does not implement the listener simply report
        // nothing upward.
        if (getParentFragment() instanceof CircleRankListFragment.onDataLoadedListener) {
            onloadListener = (CircleRankListFragment.onDataLoadedListener) getParentFragment();
        }
        // Runs before super.initView, so the injected presenter field is already set when base
        // setup starts.
        DaggerUserRankListPresenterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .presenterModule(new UserRankListPresenterModule(this))
                .build()
                .inject(this);
        // getArguments() is only non-null when the fragment was created through newInstance.
        pageType = getArguments().getString(BUNDLE_PAGE_TYPE);
        super.initView(rootView);
        mRlListContainer.setBackgroundResource(R.color.transparent);
        // Read after super.initView, once the base setup has run.
        goldName = mPresenter.getGoldName();
    }


    @Override
    public void onNetResponseSuccess(@NonNull List<UserRankBean> data, boolean isLoadMore) {
        // the first three entries go to the header, the rest to the list
        if (data.size() > 3) {
            // For example, with 10 entries, entries 0 to 2 fill the header and the other 7 go to
            // the list.
            bindTopThree(data.subList(0, 3));
            super.onNetResponseSuccess(data.subList(3, data.size()), isLoadMore);
        } else {
            // With three or fewer entries, all of them go to the header and the list receives an
            // empty list.
            bindTopThree(data);
            super.onNetResponseSuccess(new ArrayList<>(), isLoadMore);
        }
        closeLoadingView();
    }

    @Override
    public CommonAdapter<UserRankBean> getAdapter() {
        // The adapter is given mListDatas itself, so rows always show whatever list data the base
        // fragment holds.
        return new UserRankListAdapter(getContext(), R.layout.item_user_rank_list, mListDatas);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_user_rank_list;
    }
}
