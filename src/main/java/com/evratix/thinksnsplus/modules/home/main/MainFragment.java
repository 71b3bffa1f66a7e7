/*
 * Builds the home screen: a top advert banner read from the local advert store, a horizontal strip
 * of Q&A cards, an auto-looping train banner, a three-tab online course list, and a pager of
 * dynamic feed pages under a collapsing app bar. initView wires the click listeners, starts the
 * advert load and builds the adapters. initData then requests the home recommendation, whose
 * result refills the qaList, trainList and recommendCourses that those adapters were built on.
 * Pull-to-refresh from MainBehavior reaches doRefresh. onDestroyView cancels both pending
 * subscriptions.
 */
package com.evratix.thinksnsplus.modules.home.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.UIUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.HomeRecommendBean;
import com.evratix.thinksnsplus.data.beans.HomeRecommendCoursesBean;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean;
import com.evratix.thinksnsplus.data.beans.qa.QABean;
import com.evratix.thinksnsplus.data.beans.train.TrainBean;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicContract;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.home.main.adapter.HomeBannerTrainAdapter;
import com.evratix.thinksnsplus.modules.home.main.adapter.HomeOnlineCourseListAdapter;
import com.evratix.thinksnsplus.modules.home.main.adapter.HomeQaAdapter;
import com.evratix.thinksnsplus.modules.home.main.adapter.HomeQaAdapterMore;
import com.evratix.thinksnsplus.modules.online_course.chapter.detail.OnlineCouserChapterDetailActivity;
import com.evratix.thinksnsplus.modules.online_course.container.OnlineCourseContainerActivity;
import com.evratix.thinksnsplus.modules.online_course.detail.OnlineCourseDetailActivity;
import com.evratix.thinksnsplus.modules.qa.detail.QADetailActivity;
import com.evratix.thinksnsplus.modules.qa.main.QAMainActivity;
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;
import com.evratix.thinksnsplus.utils.HomeTopBannerImageLoaderUtil;
import com.evratix.thinksnsplus.widget.coordinatorlayout.MainBehavior;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Emitter;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainFragment extends TSViewPagerFragment
        implements DynamicFragment.OnCommentClickListener, MainBehavior.onRefreshChangeListener, DynamicFragment.OnRefreshStateChangeLisenler, View.OnClickListener
{
    public static final int REQUEST_CODE = 100;
    @BindView(com.wanhua.lulu.R.id.al_appbar)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.banner_home_top)
    public com.evratix.banner.Banner mTopBanner;
    @BindView(R.id.banner_train)
    public Banner mBannerTrain;
    @BindView(R.id.rv_online_course)
    public RecyclerView mRvOnlineCourse;
    @BindView(R.id.rv_qa)
    public RecyclerView mRvQa;
    @BindView(R.id.v_status_bar_placeholder)
    public View mStatusBarPlaceholder;
    @BindView(R.id.tv_online_corse_recommend)
    public TextView mTvOnlineCorseRecommend;
    @BindView(R.id.tv_online_corse_the_hot)
    public TextView mTvOnlineCorseTheHot;
    @BindView(R.id.tv_online_corse_the_new)
    public TextView mTvOnlineCorseTheNew;
    /**
     * Outer listener that showCommentView forwards to; while it is null, comment clicks from the
     * feed pages are dropped.
     */
    public DynamicFragment.OnCommentClickListener commentClickListener;
    /**
     * Behavior attached to the app bar, read in initViewPager; it can be null, so every use checks
     * it first.
     */
    private MainBehavior mainBehavior;
    private Subscription advertSubscription;
    /**
     * Written on the io thread by fetchAdverts and read on the main thread by showTopBanner after
     * completion; stays null when no home advert is stored.
     */
    private List<RealAdvertListBean> advertList;
    /**
     * Shared with qaAdapter, so it is changed in place; after a successful request it ends with
     * one blank QABean used as the trailing card.
     */
    private List<QABean> qaList = new ArrayList<>();
    /**
     * Shared with trainBannerAdapter and handed to mBannerTrain, so it too is only cleared and
     * refilled, never replaced.
     */
    private List<TrainBean> trainList = new ArrayList<>();
    private List<InfoBean> infoList = new ArrayList<>();
    private List<ActivitiesBean> activitiesList = new ArrayList<>();
    /**
     * The course adapter holds this same list, which is why switchCourseTab clears and refills it
     * instead of assigning a new one.
     */
    private List<OnlineCourseBean> onlineCourseList = new ArrayList<>();
    private MultiItemTypeAdapter<QABean> qaAdapter;
    private HomeBannerTrainAdapter trainBannerAdapter;
    private MultiItemTypeAdapter<InfoBean> infoAdapter;
    private HomeOnlineCourseListAdapter onlineCourseAdapter;
    private MultiItemTypeAdapter<ActivitiesBean> activitiesAdapter;
    /**
     * The three course lists from the last successful recommendation; null before that, in which
     * case every tab shows an empty list.
     */
    private HomeRecommendCoursesBean recommendCourses;
    private Subscription recommendSubscription;

    /**
     * The listener goes through a setter, not the bundle, so a fragment the system recreates
     * through its no-argument constructor has no listener until setCommentClickListener is called
     * again.
     */
    public static MainFragment newInstance(DynamicFragment.OnCommentClickListener commentClickListener) {

        MainFragment fragment = new MainFragment();
        fragment.setCommentClickListener(commentClickListener);
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fetches on the io thread and handles the result on the main thread. The success handler uses
     * qaAdapter, mBannerTrain and onlineCourseAdapter, so initQaList, initTrainBanner and
     * initOnlineCourseList must have run first. The subscription is kept so onDestroyView can
     * cancel it; a second call overwrites the field.
     */
    private void requestHomeRecommend() {
        recommendSubscription = AppApplication.AppComponentHolder.getAppComponent().getHomeRecommend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<HomeRecommendBean>() {
                    @Override
                    public void onSuccess(HomeRecommendBean data) {
                        // Clearing before adding keeps repeated refreshes from stacking a second
                        // copy of each list.
                        trainList.clear();
                        qaList.clear();
                        qaList.addAll(data.getWendas());
                        // Trailing blank card; the click handler in initQaList treats any item
                        // whose id is not positive as this card and opens the Q&A main screen.
                        qaList.add(new QABean());
                        // Notified only after the clear and refill, because the adapter reads
                        // qaList directly.
                        qaAdapter.notifyDataSetChanged();
                        trainList.addAll(data.getTrains());
                        // A blank TrainBean is appended last: the banner's "more" card.
                        trainList.add(new TrainBean());
                        mBannerTrain.setDatas(trainList);
                        recommendCourses = data.getCourses();
                        // Reapplies the recommended tab with the new data, so a refresh while New
                        // or Hot is showing switches back to Recommended.
                        switchCourseTab(0);
                    }
                });
    }

    /**
     * Assumes the visible page implements ITSListView; a page that does not throws
     * ClassCastException here.
     */
    public void refreshCurrentFragment() {
        ((ITSListView) tsViewPagerAdapter.getFragmens().get(mVpFragment.getCurrentItem())).startRefrsh();
    }

    public void setCommentClickListener(DynamicFragment.OnCommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    public void setCurrentPage(int position) {
        // The true argument makes the pager scroll to the page smoothly instead of jumping.
        mVpFragment.setCurrentItem(position, true);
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
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean usePermisson() {
        return true;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_main_viewpager;
    }

    private void loadHomeData() {
        // Only the adverts load here; the recommendation request is made from initData.
        subscribeAdverts();
    }

    /**
     * The two "more" labels are looked up by id because they are not bound fields; all five views
     * route to onClick.
     */
    private void bindClickListeners() {
        mRootView.findViewById(R.id.tv_more_course).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_more_qa).setOnClickListener(this);
        mTvOnlineCorseRecommend.setOnClickListener(this);
        mTvOnlineCorseTheNew.setOnClickListener(this);
        mTvOnlineCorseTheHot.setOnClickListener(this);
    }

    /**
     * Vertical course list. A click opens a screen by course type: types 1 and 2 open chapter
     * detail, type 3 opens course detail, and any other type does nothing.
     */
    private void initOnlineCourseList() {
        mRvOnlineCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        onlineCourseAdapter = new HomeOnlineCourseListAdapter(getContext(), onlineCourseList);
        mRvOnlineCourse.setAdapter(onlineCourseAdapter);
        onlineCourseAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes onlineCourseList directly, which is valid because that list is
                // the adapter's own data.
                OnlineCourseBean onlineCourseBean = onlineCourseList.get(position);
                int type = onlineCourseBean.getType();
                switch (type) {
                    case 1:
                    case 2:
                        OnlineCouserChapterDetailActivity.Companion.start(mActivity, onlineCourseBean);
                        break;
                    case 3:
                        OnlineCourseDetailActivity.Companion.startCourseDetailWithBean(mActivity, onlineCourseBean);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Horizontal Q&A strip with two item delegates, one for regular questions and one for the
     * trailing "more" card; the adapter picks the delegate for each item.
     */
    private void initQaList() {
        mRvQa.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        qaAdapter = new MultiItemTypeAdapter<>(requireContext(), qaList);
        qaAdapter.addItemViewDelegate(new HomeQaAdapter(requireContext()));
        qaAdapter.addItemViewDelegate(new HomeQaAdapterMore(requireContext()));
        mRvQa.setAdapter(qaAdapter);
        qaAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A positive id is a real question and opens its detail; anything else is the
                // blank card appended in requestHomeRecommend.
                if (qaList.get(position).getId() > 0) {
                    QADetailActivity.Companion.start(mActivity, qaList.get(position).getId());
                } else {
                    startActivity(new Intent(mActivity, QAMainActivity.class));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * The banner loops on its own, changing page every 5100 ms with a 780 ms scroll, and shows
     * neighbouring cards through the gallery effect.
     */
    private void initTrainBanner() {
        trainBannerAdapter = new HomeBannerTrainAdapter(trainList);
        mBannerTrain.setLoopTime(5100);
        mBannerTrain.setScrollTime(780);
        mBannerTrain.isAutoLoop(true);
        mBannerTrain.setBannerGalleryEffect(0, 40, 15, 1.0f);
        // Binding to the view lifecycle owner ties the banner's looping to the fragment's view
        // rather than to the fragment itself.
        mBannerTrain.setAdapter(trainBannerAdapter).addBannerLifecycleObserver(getViewLifecycleOwner());
        mBannerTrain.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initRecordSection() {

    }

    /**
     * Runs as the Observable body on the io thread. If no home advert is stored, it returns
     * without any terminal event, so onCompleted and showTopBanner never run and the top banner
     * keeps its layout state.
     */
    private void fetchAdverts(Emitter emitter) {
        AllAdverListBean allData = AppApplication.AppComponentHolder.getAppComponent()
                .getAdvertListDao().getHomeAdvert();
        if (allData == null) {
            return;
        }
        advertList = allData.getMRealAdvertListBeen();
        emitter.onCompleted();
    }

    private void subscribeAdverts() {
        // Completion is delivered on the main thread, where showTopBanner touches views; the
        // subscription is kept for cancellation in onDestroyView.
        advertSubscription = Observable.create(this::fetchAdverts, Emitter.BackpressureMode.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        showTopBanner();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, and the top banner is left unset.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    private void initSearchSection() {
    }

    private void openSearch() {
        Intent intent = new Intent(mActivity, SearchContainerActivity.class);
        startActivity(intent);
    }

    /**
     * The lists arrive untyped, so entries are cast to String; the banner position matches an
     * index because showTopBanner fills all three lists in one loop.
     */
    private void handleAdvertClick(List advertLinks, List advertTitles, int position) {
        RealAdvertListBean.handleAdervtClick(mActivity, (String) advertLinks.get(position),
                (String) advertTitles.get(position)
        );
    }

    /**
     * Runs later from a posted runnable, so it checks that the activity and banner still exist
     * before starting.
     */
    private void startTopBanner() {
        if (mActivity == null || mTopBanner == null) {
            return;
        }
        mTopBanner.start();
    }

    private void showTopBanner() {
        // With no stored adverts, the banner is left as the layout declares it.
        if (advertList == null || advertList.isEmpty()) {
            return;
        }
        List<String> advertTitles = new ArrayList<>();
        List<String> advertIMGs = new ArrayList<>();
        List<String> advertLinks = new ArrayList<>();
        // Each advert adds one entry to each list in the same order, so index i in any of them
        // refers to the same advert.
        for (RealAdvertListBean bean : advertList) {
            advertTitles.add(bean.getTitle());
            advertIMGs.add(bean.getAdvertFormat().getImage().getImage());
            advertLinks.add(bean.getAdvertFormat().getImage().getLink());
        }
        if (advertIMGs.isEmpty()) {
            return;
        }
        mTopBanner.setVisibility(View.VISIBLE);
        // Height is a third of the screen width minus spacing_mid on both sides, truncated by
        // integer division; for example, a 1080 px screen with 30 px spacing gives (1080 - 60) / 3
        // = 340 px.
        int bannerHeight = (DeviceUtils.getScreenWidth(getContext())
                - getResources().getDimensionPixelOffset(R.dimen.spacing_mid) * 2) / 3;
        mTopBanner.getLayoutParams().height = bannerHeight;

        mTopBanner.setShape(1,
                getResources().getDimensionPixelOffset(R.dimen.spacing_mid_offset_12)
        );
        mTopBanner.setDelayTime(5000);
        mTopBanner.setScrollTime(800);
        mTopBanner.setImageLoader(new HomeTopBannerImageLoaderUtil());
        mTopBanner.setImages(advertIMGs);
        mTopBanner.setBannerStyle(1);
        // The lambda captures these local lists, so clicks keep using this set even if advertList
        // is reassigned later.
        mTopBanner.setOnBannerListener(position -> handleAdvertClick(
                advertLinks, advertTitles, position
        ));
        // Posting defers the start until the view's message queue runs, after the configuration
        // calls above.
        mTopBanner.post(this::startTopBanner);
    }

    /**
     * Position 0 is Recommended, 1 is New and 2 is Hot. The chosen tab gets white text on the
     * theme circle and the other two get colorW2 on the unselected drawable. The shared course
     * list is then refilled from the matching recommendCourses list; any other position changes
     * nothing.
     */
    private void switchCourseTab(int position) {
        switch (position) {
            case 0:
                mTvOnlineCorseRecommend.setTextColor(getColor(R.color.white));
                mTvOnlineCorseRecommend.setBackgroundResource(R.drawable.shape_circle_theme_bg);

                mTvOnlineCorseTheNew.setTextColor(getColor(R.color.colorW2));
                mTvOnlineCorseTheNew.setBackgroundResource(R.drawable.shape_bg_senddynamic_app_btn_choose);

                mTvOnlineCorseTheHot.setTextColor(getColor(R.color.colorW2));
                mTvOnlineCorseTheHot.setBackgroundResource(R.drawable.shape_bg_senddynamic_app_btn_choose);

                onlineCourseList.clear();
                // A null recommendCourses or a null sublist leaves the list empty rather than
                // failing.
                if (recommendCourses != null && recommendCourses.getRecommend() != null) {
                    onlineCourseList.addAll(recommendCourses.getRecommend());
                }
                onlineCourseAdapter.notifyDataSetChanged();
                break;
            case 1:
                mTvOnlineCorseRecommend.setTextColor(getColor(R.color.colorW2));
                mTvOnlineCorseRecommend.setBackgroundResource(R.drawable.shape_bg_senddynamic_app_btn_choose);

                mTvOnlineCorseTheNew.setTextColor(getColor(R.color.white));
                mTvOnlineCorseTheNew.setBackgroundResource(R.drawable.shape_circle_theme_bg);

                mTvOnlineCorseTheHot.setTextColor(getColor(R.color.colorW2));
                mTvOnlineCorseTheHot.setBackgroundResource(R.drawable.shape_bg_senddynamic_app_btn_choose);

                onlineCourseList.clear();
                if (recommendCourses != null && recommendCourses.getNew() != null) {
                    onlineCourseList.addAll(recommendCourses.getNew());
                }
                onlineCourseAdapter.notifyDataSetChanged();
                break;
            case 2:
                mTvOnlineCorseRecommend.setTextColor(getColor(R.color.colorW2));
                mTvOnlineCorseRecommend.setBackgroundResource(R.drawable.shape_bg_senddynamic_app_btn_choose);

                mTvOnlineCorseTheNew.setTextColor(getColor(R.color.colorW2));
                mTvOnlineCorseTheNew.setBackgroundResource(R.drawable.shape_bg_senddynamic_app_btn_choose);

                mTvOnlineCorseTheHot.setTextColor(getColor(R.color.white));
                mTvOnlineCorseTheHot.setBackgroundResource(R.drawable.shape_circle_theme_bg);

                onlineCourseList.clear();
                if (recommendCourses != null && recommendCourses.getHot() != null) {
                    onlineCourseList.addAll(recommendCourses.getHot());
                }
                onlineCourseAdapter.notifyDataSetChanged();
                break;
        }
    }

    public boolean isTourist() {
        // Asks the auth repository whether the current user is a tourist; the page listener in
        // initData uses this to keep tourists off the first page.
        return AppApplication.getInstance().getAuthRepository().isTourist();
    }

    /**
     * Hands the back press to the visible feed page when it is a DynamicContract.View and returns
     * whether that page consumed it; otherwise it reports false.
     */
    public boolean backPressed() {
        if (tsViewPagerAdapter.getFragmens().get(mVpFragment.getCurrentItem()) instanceof DynamicContract.View) {
            return ((DynamicContract.View) tsViewPagerAdapter.getFragmens().get(mVpFragment.getCurrentItem())).backPressed();
        } else {
            return false;
        }
    }

    @Override
    public void initData() {
        // The listener is added before the first request so that tourist redirection works from
        // the first swipe.
        mVpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the "new" feed; a tourist who lands on it sees the login popup and is
                // moved to page 1, which is "tucao" or "newFollow" depending on the config.
                if (position == 0 && isTourist()) {
                    showLoginPop();
                    mVpFragment.setCurrentItem(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is the dragging state, so the visible feed page closes its input view as
                // soon as the user starts a swipe.
                if (state == 1 && tsViewPagerAdapter.getFragmens().get(mVpFragment.getCurrentItem()) instanceof DynamicContract.View) {
                    ((DynamicContract.View) tsViewPagerAdapter.getFragmens().get(mVpFragment.getCurrentItem())).closeInputView();
                }
            }
        });
        requestHomeRecommend();
    }

    /**
     * Page order must match initTitles, since both read the same two index flags. With both flags
     * on, the pages are new, tucao, newFollow, votes; with both off, they are new, newFollow.
     */
    @Override
    public List<Fragment> initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(DynamicFragment.newInstance("new", false));
        SystemConfigBean systemConfigBean = SystemRepository.getSystemConfig(getContext());
        boolean witchFocus = systemConfigBean.getIndexSetting() != null && systemConfigBean.getIndexSetting().isVents();
        boolean witchVote = systemConfigBean.getIndexSetting() != null && systemConfigBean.getIndexSetting().isVotes();
        if (witchFocus) {
            fragments.add(DynamicFragment.newInstance("tucao", false));
        }
        fragments.add(DynamicFragment.newInstance("newFollow", false));
        if (witchVote) {
            fragments.add(DynamicFragment.newInstance("votes", false));
        }
        return fragments;
    }

    /**
     * Titles follow the same flag checks and order as initFragments, so each tab label lines up
     * with its page.
     */
    @Override
    public List<String> initTitles() {
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.feed_type_all));
        SystemConfigBean systemConfigBean = SystemRepository.getSystemConfig(getContext());
        boolean witchFocus = systemConfigBean.getIndexSetting() != null && systemConfigBean.getIndexSetting().isVents();
        boolean witchVote = systemConfigBean.getIndexSetting() != null && systemConfigBean.getIndexSetting().isVotes();
        if (witchFocus) {
            list.add(getString(R.string.tucao));
        }
        list.add(getString(R.string.follow));
        if (witchVote) {
            list.add(getString(R.string.vote));
        }
        return list;
    }


    @Override
    public int getOffsetPage() {
        return 1;
    }

    @Override
    public int getTabChoosedTextSize() {
        return R.dimen.size_home_title_size;
    }

    @Override
    public int getTabNormalTextSize() {
        return R.dimen.size_content_assist;
    }

    @Override
    public boolean setNeedShadowViewClick() {
        return false;
    }

    /**
     * super.initView runs first so the toolbar and pager exist. The toolbar gets no left image,
     * and its right button opens search. The adverts load is started here, then the banner and
     * lists are built before initData's request needs their adapters.
     */
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mTsvToolbar.setLeftImg(0);
        mTsvToolbar.setRightClickListener(this, () -> openSearch());
        setToolBarRightImage(R.mipmap.ico_title_search);
        mTsvToolbar.setIndicatorMatchWidth(true,
                getResources().getDimensionPixelOffset(R.dimen.spacing_mid)
        );
        bindClickListeners();
        loadHomeData();
        initTrainBanner();
        initQaList();
        initSearchSection();
        initRecordSection();
        initOnlineCourseList();
    }

    @Override
    public void initViewPager(View rootView) {
        super.initViewPager(rootView);
        // Assumes the app bar's behavior is a MainBehavior or null; any other behavior type throws
        // ClassCastException here.
        mainBehavior = (MainBehavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
        if (mainBehavior != null) {
            // Registering this fragment routes the behavior's pull-to-refresh to doRefresh and its
            // close event to onRefreshClosed.
            mainBehavior.setOnRefreshChangeListener(this);
        }
    }


    @Override
    public int getXOffset() {
        return 40;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called from MainBehavior's pull-to-refresh. It reloads the visible feed page without
     * animation, and it requests the home recommendation again when any of the four home lists is
     * empty.
     */
    @Override
    public void doRefresh() {
        if (tsViewPagerAdapter.getFragmens().get(mVpFragment.getCurrentItem()) instanceof DynamicContract.View) {
            ((DynamicContract.View) tsViewPagerAdapter.getFragmens().get(mVpFragment.getCurrentItem())).refreshDataWithNoAnimation();
        }
        if (trainList == null || trainList.isEmpty() ||
                qaList == null || qaList.isEmpty() ||
                infoList == null || infoList.isEmpty() ||
                activitiesList == null || activitiesList.isEmpty()) {
            requestHomeRecommend();
        }
    }

    @Override
    public void onRefreshClosed() {
        // Ends the behavior's refresh state; stopRefresh below does the same for the feed pages'
        // callback.
        if (mainBehavior != null) {
            mainBehavior.stopRefreshing();
        }
    }

    @Override
    public void alphaChange(float alpha, int viewAlpha, int actionBarAlpha, int topAlpha) {

    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped here before any screen is opened or tab switched.
        if (UIUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_more_course:
                startActivity(new Intent(mActivity, OnlineCourseContainerActivity.class));
                break;
            case R.id.tv_more_qa:
                startActivity(new Intent(mActivity, QAMainActivity.class));
                break;
            // The labels map to switchCourseTab positions: Recommended 0, Hot 2, New 1.
            case R.id.tv_online_corse_recommend:
                switchCourseTab(0);
                break;
            case R.id.tv_online_corse_the_hot:
                switchCourseTab(2);
                break;
            case R.id.tv_online_corse_the_new:
                switchCourseTab(1);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Both subscriptions are cancelled before super.onDestroyView so that late results do not
        // touch views that are being released.
        if (advertSubscription != null && !advertSubscription.isUnsubscribed()) {
            advertSubscription.unsubscribe();
        }
        if (recommendSubscription != null && !recommendSubscription.isUnsubscribed()) {
            recommendSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void showCommentView(DynamicDetailBean dynamicBean, int position, CommentFragment.OnCommentCountUpdateListener commentCountUpdateListener) {
        // Without an outer listener, the request is ignored.
        if (commentClickListener != null) {
            commentClickListener.showCommentView(dynamicBean, position, commentCountUpdateListener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart and onStop pair the top banner's autoplay with the fragment's visibility.
        mTopBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mTopBanner.stopAutoPlay();
    }

    @Override
    public int tabSpacing() {
        // Tab spacing is the spacing_normal dimension converted to pixels.
        return getResources().getDimensionPixelOffset(R.dimen.spacing_normal);
    }

    @Override
    public void stopRefresh() {
        if (mainBehavior != null) {
            mainBehavior.stopRefreshing();
        }
    }
}
