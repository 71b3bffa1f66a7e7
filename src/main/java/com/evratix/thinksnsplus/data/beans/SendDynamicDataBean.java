/*
 * Carries the starting state of the send-feed screen from one component to another, either through
 * a Parcel or through Java serialization. Callers build an empty instance and fill it with the
 * setters. writeToParcel flattens the two ints and then each object field in a fixed order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order. Any object
 * field may be left null, because each one is written with writeValue, which also records null.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.ImageBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean;
import com.evratix.thinksnsplus.data.beans.qa.QABean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.train.TrainBean;
import com.zycx.shortvideo.media.VideoInfo;

import java.io.Serializable;
import java.util.List;


/**
 * What the send-feed screen starts with: where the feed goes (dynamicBelong, 0 for the user's own
 * feed), what it holds (dynamicType 0 pictures, 1 video), the pictures or the recorded video, and
 * the item the feed shares (a question, goods, course, training ...).
 */
public class SendDynamicDataBean implements Parcelable, Serializable {

    /**
     * Pins the Java serialization id so that adding or changing fields does not by itself change
     * the stream id that earlier serialized copies carry.
     */
    private static final long serialVersionUID = -6406180405215658823L;
    private int dynamicBelong;
    private int dynamicType;
    /**
     * Null unless the screen was opened with pictures. It goes through the Parcel as a list, so
     * after unparcelling it is an ArrayList, whatever List type was passed to the setter.
     */
    private List<ImageBean> dynamicPrePhotos;
    private VideoInfo videoInfo;
    private QATopicListBean qATopicListBean;
    private GoodsBean goodsBean;
    private KownledgeBean mKownledgeBean;
    private InfoBean mInfoBean;
    private ActivitiesBean mActivitiesBean;
    private OnlineCourseBean mOnlineCourseBean;
    private TrainBean mTrainBean;
    private QABean mQabean;

    /**
     * The Parcel constructor is protected, so this is how callers create an instance before
     * filling it with setters.
     */
    public SendDynamicDataBean() {
    }

    public int getDynamicBelong() {
        return dynamicBelong;
    }

    public void setDynamicBelong(int dynamicBelong) {
        this.dynamicBelong = dynamicBelong;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public List<ImageBean> getDynamicPrePhotos() {
        return dynamicPrePhotos;
    }

    public void setDynamicPrePhotos(List<ImageBean> dynamicPrePhotos) {
        this.dynamicPrePhotos = dynamicPrePhotos;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public QATopicListBean getQATopicListBean() {
        return qATopicListBean;
    }

    public void setQATopicListBean(QATopicListBean qATopicListBean) {
        this.qATopicListBean = qATopicListBean;
    }

    public GoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(GoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    public KownledgeBean getmKownledgeBean() {
        return mKownledgeBean;
    }

    public void setmKownledgeBean(KownledgeBean mKownledgeBean) {
        this.mKownledgeBean = mKownledgeBean;
    }

    public InfoBean getmInfoBean() {
        return mInfoBean;
    }

    public void setmInfoBean(InfoBean mInfoBean) {
        this.mInfoBean = mInfoBean;
    }

    public ActivitiesBean getmActivitiesBean() {
        return mActivitiesBean;
    }

    public void setmActivitiesBean(ActivitiesBean mActivitiesBean) {
        this.mActivitiesBean = mActivitiesBean;
    }

    public OnlineCourseBean getmOnlineCourseBean() {
        return mOnlineCourseBean;
    }

    public void setmOnlineCourseBean(OnlineCourseBean mOnlineCourseBean) {
        this.mOnlineCourseBean = mOnlineCourseBean;
    }

    public TrainBean getmTrainBean() {
        return mTrainBean;
    }

    public void setmTrainBean(TrainBean mTrainBean) {
        this.mTrainBean = mTrainBean;
    }

    public QABean getmQabean() {
        return mQabean;
    }

    public void setmQabean(QABean mQabean) {
        this.mQabean = mQabean;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints go first with writeInt, and the constructor must read them with readInt in
        // the same order. A Parcel has no field names, so any mismatch shifts every later value.
        dest.writeInt(dynamicBelong);
        dest.writeInt(dynamicType);
        // writeValue tags each value with its kind ahead of the data and writes a null marker for
        // null, so no separate presence flag is needed. Each field must hold a kind writeValue
        // accepts, or writing throws.
        dest.writeValue(dynamicPrePhotos);
        dest.writeValue(videoInfo);
        dest.writeValue(qATopicListBean);
        dest.writeValue(goodsBean);
        dest.writeValue(mKownledgeBean);
        dest.writeValue(mInfoBean);
        dest.writeValue(mActivitiesBean);
        dest.writeValue(mOnlineCourseBean);
        dest.writeValue(mTrainBean);
        dest.writeValue(mQabean);
    }

    @SuppressWarnings("unchecked")
    protected SendDynamicDataBean(Parcel in) {
        // A single loader, the one that loaded this class, serves every readValue below, so the
        // Parcel can find the app's bean classes when it rebuilds the values.
        ClassLoader loader = SendDynamicDataBean.class.getClassLoader();
        dynamicBelong = in.readInt();
        dynamicType = in.readInt();
        // The casts are unchecked because readValue returns Object. They hold only because
        // writeToParcel wrote this same field into this slot. Reordering either method sets the
        // wrong fields or throws ClassCastException.
        dynamicPrePhotos = (List<ImageBean>) in.readValue(loader);
        videoInfo = (VideoInfo) in.readValue(loader);
        qATopicListBean = (QATopicListBean) in.readValue(loader);
        goodsBean = (GoodsBean) in.readValue(loader);
        mKownledgeBean = (KownledgeBean) in.readValue(loader);
        mInfoBean = (InfoBean) in.readValue(loader);
        mActivitiesBean = (ActivitiesBean) in.readValue(loader);
        mOnlineCourseBean = (OnlineCourseBean) in.readValue(loader);
        mTrainBean = (TrainBean) in.readValue(loader);
        mQabean = (QABean) in.readValue(loader);
    }

    public static final Creator<SendDynamicDataBean> CREATOR = new Creator<SendDynamicDataBean>() {
        @Override
        public SendDynamicDataBean createFromParcel(Parcel source) {
            // Android calls this when unparcelling, and it hands the Parcel to the protected
            // constructor, which reads the fields in write order.
            return new SendDynamicDataBean(source);
        }

        @Override
        public SendDynamicDataBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the platform to fill.
            return new SendDynamicDataBean[size];
        }
    };
}
