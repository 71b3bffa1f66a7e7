/*
 * Lists the device's video files in a three-column grid, each with its cover and its length as
 * mm:ss. initData runs queryVideos on an io thread, then rebuilds mVideos and mDurations together
 * on the main thread so both lists share indexes; if the query fails, only the empty text is
 * shown. A tap passes the video at that index to onVideoChosen. RecordFragment also calls
 * onVideoChosen for recorded videos, and it closes the activity after routing the video.
 */
package com.evratix.thinksnsplus.modules.shortvideo.videostore;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zycx.shortvideo.media.VideoInfo;

import org.simple.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The device's videos, newest first; the one tapped goes where the screen was opened for (see {@link #onVideoChosen}).
 */
public class VideoSelectFragment extends TSFragment<IBasePresenter> implements MultiItemTypeAdapter.OnItemClickListener {
    /**
     * dynamicType of a video feed (0 pictures, 1 text).
     */
    public static final int DYNAMIC_TYPE_VIDEO = 2;

    /**
     * Shown by the adapter; index i matches index i of mDurations.
     */
    private final List<VideoInfo> mVideos = new ArrayList<>();
    /**
     * Length in ms of the video at the same index in mVideos; it is cleared and filled in the same
     * loop, so the two sizes always agree.
     */
    private final List<Long> mDurations = new ArrayList<>();
    private CommonAdapter<VideoInfo> mAdapter;
    private TextView mTvEmpty;

    /**
     * The bundle becomes the fragment's arguments, which hold the routing extras onVideoChosen
     * reads on a tap.
     */
    public static Fragment S0(Bundle bundle) {
        VideoSelectFragment fragment = new VideoSelectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_video_select;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.video_select_title);
    }

    @Override
    protected void initView(View rootView) {
        mTvEmpty = rootView.findViewById(R.id.tv_video_empty);
        RecyclerView list = rootView.findViewById(R.id.rv_video_list);
        list.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mAdapter = new CommonAdapter<VideoInfo>(mActivity, R.layout.item_video_select, mVideos) {
            @Override
            protected void convert(ViewHolder holder, VideoInfo videoInfo, int position) {
                // 125000 ms gives 125 s, shown as "02:05". Minutes are not capped at 59, so 3725 s
                // is shown as "62:05".
                long seconds = mDurations.get(position) / 1000;
                holder.setText(R.id.tv_video_duration, String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
                ImageView cover = holder.getView(R.id.iv_video_cover);
                // The placeholder shows until Glide has a frame from the file.
                Glide.with(cover).load(new File(videoInfo.getPath())).placeholder(R.drawable.shape_default_image).into(cover);
            }
        };
        mAdapter.setOnItemClickListener(this);
        list.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The query runs off the main thread and is tied to the fragment's lifecycle through
        // bindToLifecycle.
        Observable.fromCallable(this::queryVideos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(videos -> {
                    mVideos.clear();
                    mDurations.clear();
                    // Each entry is {String path, Long duration}, cast back in the order
                    // queryVideos built it.
                    for (Object[] video : videos) {
                        VideoInfo videoInfo = new VideoInfo();
                        videoInfo.setPath((String) video[0]);
                        mVideos.add(videoInfo);
                        mDurations.add((Long) video[1]);
                    }
                    mTvEmpty.setVisibility(mVideos.isEmpty() ? View.VISIBLE : View.GONE);
                    mAdapter.notifyDataSetChanged();
                }, throwable -> {
                    throwable.printStackTrace();
                    mTvEmpty.setVisibility(View.VISIBLE);
                });
    }

    /**
     * @return {path, duration in ms} of each video file that exists, newest first
     */
    private List<Object[]> queryVideos() {
        List<Object[]> videos = new ArrayList<>();
        String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        // Rows come sorted by DATE_ADDED, newest first.
        try (Cursor cursor = mActivity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            // A null cursor gives an empty list rather than an error.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose path is null or whose file no longer exists are skipped.
                if (path != null && new File(path).exists()) {
                    videos.add(new Object[]{path, cursor.getLong(1)});
                }
            }
        }
        return videos;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // position indexes mVideos directly; this matches the adapter, which shows the same list.
        onVideoChosen(mActivity, getArguments(), mVideos.get(position));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    /**
     * Hands a picked or recorded video to whoever opened the screen, by the screen's extras: a caller that waits for a
     * result ("bundle_request_code", or "is_reload") gets it as "bundle_video_info"; a page that is not a feed
     * ("is_not_dynamic") gets it through the event "event_selected_video_resault"; otherwise the video becomes a
     * feed on the send page, with the item ("send_dynamic_data") and the circle ("topic") it was started for.
     */
    public static void onVideoChosen(Activity activity, Bundle args, VideoInfo videoInfo) {
        // Missing arguments act as an empty bundle, so the video then goes to the send page in a
        // new SendDynamicDataBean.
        Bundle extras = args == null ? new Bundle() : args;
        Intent result = new Intent();
        result.putExtra("bundle_video_info", videoInfo);
        // This flag is checked first, so it wins even when a request code is also present; in that
        // case the caller gets both the event and the result.
        if (extras.getBoolean("is_not_dynamic")) {
            EventBus.getDefault().post(videoInfo, "event_selected_video_resault");
            activity.setResult(Activity.RESULT_OK, result);
        } else if (extras.containsKey("bundle_request_code") || extras.getBoolean("is_reload")) {
            activity.setResult(Activity.RESULT_OK, result);
        } else {
            // With no send_dynamic_data, an empty bean is used; either way its type is set to
            // video (2), whatever it was before.
            SendDynamicDataBean sendDynamicDataBean = extras.getParcelable("send_dynamic_data");
            if (sendDynamicDataBean == null) {
                sendDynamicDataBean = new SendDynamicDataBean();
            }
            sendDynamicDataBean.setDynamicType(DYNAMIC_TYPE_VIDEO);
            sendDynamicDataBean.setVideoInfo(videoInfo);
            // The circle may be absent, in which case null is passed on.
            CircleListBean topic = extras.getParcelable("topic");
            SendDynamicActivity.startToSendDynamicActivity(activity, sendDynamicDataBean, topic);
        }
        // Every branch closes the activity, including the one that opens the send page.
        activity.finish();
    }
}
