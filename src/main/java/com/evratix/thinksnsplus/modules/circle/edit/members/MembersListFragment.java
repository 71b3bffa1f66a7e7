/*
 * Shows a circle's members under a header of counts, managers and pending applicants, which the
 * presenter fills through the update methods. onCreate reads the circle, and initView wires the
 * search box and injects the presenter. The owner check gates every change: only the creator gets
 * the long-press menu and clickable deputy entries. Each action goes to the presenter, which
 * reports removals back through moveUserSuccess, and paging continues from the last row's link id.
 */
package com.evratix.thinksnsplus.modules.circle.edit.members;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleApplyLogBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.circle.CircleMemberNumsBean;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.circle.detail.joined.JoinedUserListAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The counts, the managers, the waiting applications (owner only) and the members, searchable by name. The owner
 * long-presses a member to make them a manager or take them out, and taps a manager to make them a member again.
 */
public class MembersListFragment extends TSListFragment<MembersContract.Presenter, UserInfoBean> implements MembersContract.View {
    /**
     * Null when the fragment has no arguments; then the user is never treated as owner and the
     * circle id is null.
     */
    private CircleListBean mCircle;
    private EditText mEtSearch;
    /**
     * Holds the latest long-press menu so that its own buttons and onDestroyView can hide it; each
     * long press replaces it.
     */
    private ActionPopupWindow mMemberPop;

    public static MembersListFragment newInstance(Bundle bundle) {
        MembersListFragment fragment = new MembersListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCircle = getArguments() == null ? null : getArguments().getParcelable("circle");
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_circle_members;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.circle_member);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mEtSearch = rootView.findViewById(R.id.et_search);
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A search action reloads from the start, and the trimmed text is available
                // through getSearchContent. Other editor actions return false and keep their
                // default handling.
                startRefrsh();
                return true;
            }
            return false;
        });
        DaggerMembersComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .membersPresenterModule(new MembersPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        JoinedUserListAdapter adapter = new JoinedUserListAdapter(requireContext(), mListDatas);
        adapter.setCircleBean(mCircle);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            // Plain taps on a member do nothing.
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long presses are consumed for every user, but only the owner gets the menu.
                if (isCircleOwner()) {
                    showMemberPop(mListDatas.get(position));
                }
                return true;
            }
        });
        return adapter;
    }

    private void showMemberPop(UserInfoBean member) {
        // The member is captured when the menu opens, and each button hides the menu before
        // calling the presenter.
        mMemberPop = ActionPopupWindow.builder()
                .item1Str(getString(R.string.circle_set_manager))
                .item2Str(getString(R.string.circle_remove_member))
                .item1ClickListener(() -> {
                    mMemberPop.hide();
                    mPresenter.setCircleManager(member);
                })
                .item2ClickListener(() -> {
                    mMemberPop.hide();
                    mPresenter.dealCircleMember(member);
                })
                .bottomStr(getString(R.string.cancel))
                .bottomClickListener(() -> mMemberPop.hide())
                .isOutsideTouch(true)
                .with(mActivity)
                .build();
        mMemberPop.show();
    }

    /**
     * The next page starts after the last member's link to the circle.
     */
    @Override
    protected Long getMaxId(List<UserInfoBean> data) {
        // data must not be empty, since index size minus one is read; a page ending in link id 57
        // returns 57.
        return data.get(data.size() - 1).getLink_id();
    }

    @Override
    public boolean isCircleOwner() {
        // False when the circle or its creator id is missing; otherwise true only if the creator
        // id equals the signed-in user's id.
        return mCircle != null && mCircle.getCreator_user_id() != null && mCircle.getCreator_user_id() == AppApplication.getMyUserId();
    }

    @Override
    public Long getCIrcleId() {
        return mCircle == null ? null : mCircle.getId();
    }

    @Override
    public String getSearchContent() {
        // For example, "  Li " gives "Li", while blank text, or a search box not yet found, gives
        // null, so no name filter applies.
        String name = mEtSearch == null ? null : mEtSearch.getText().toString().trim();
        return TextUtils.isEmpty(name) ? null : name;
    }

    @Override
    public void updateReviewMembers(List<CircleApplyLogBean> data) {
        List<String> names = new ArrayList<>();
        // Applications without a user are skipped.
        for (CircleApplyLogBean log : data) {
            if (log.getUser() != null) {
                names.add(log.getUser().getName());
            }
        }
        TextView review = mRootView.findViewById(R.id.tv_review_members);
        // With no applicant names the line is hidden, though its text is still set. Two applicants
        // A and B show as "A、B" inside the format.
        review.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
        review.setText(getString(R.string.circle_review_members_format, TextUtils.join("、", names)));
    }

    @Override
    public void updateManageUsers(List<UserInfoBean> data) {
        LinearLayout managers = mRootView.findViewById(R.id.ll_managers);
        // The container is cleared first, so each call replaces the earlier manager entries
        // instead of adding to them.
        managers.removeAllViews();
        for (UserInfoBean manager : data) {
            TextView name = new TextView(mActivity);
            name.setText(getString(R.string.circle_manager_format, manager.getName()));
            name.setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.spacing_small_4dp));
            // Only deputies get the owner's click-to-demote; other roles stay plain text. The
            // constant goes first, so a null role gives false.
            if (isCircleOwner() && BaseCircleRepository.ROLE_DEPUTY.equals(manager.getRole())) {
                name.setOnClickListener(v -> mPresenter.removeCircleManager(manager));
            }
            managers.addView(name);
        }
    }

    @Override
    public void updateMemberCount(CircleMemberNumsBean data) {
        ((TextView) mRootView.findViewById(R.id.tv_member_count)).setText(getString(R.string.circle_member_count_format,
                data.getMembers_count(), data.getAdmins_count(), data.getApplys_count()));
    }

    @Override
    public void moveUserSuccess(UserInfoBean userInfoBean) {
        // Removal matches by UserInfoBean equality. When no row is equal, the list stays as it
        // was, and it is still refreshed.
        mListDatas.remove(userInfoBean);
        refreshData();
    }

    @Override
    public void onDestroyView() {
        // Closes the member menu before the base tears the view down.
        dismissPop(mMemberPop);
        super.onDestroyView();
    }
}
