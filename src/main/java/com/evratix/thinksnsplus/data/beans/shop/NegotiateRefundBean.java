/*
 * Holds one proposal in the talks about a refund, with the money and points asked for, the reason,
 * pictures and a nested RefusalReason. Both types move between components through a Parcel or Java
 * serialization. Each writeToParcel writes its fields in the same order that its Parcel
 * constructor reads them, and each CREATOR rebuilds instances for the platform. RefundBean keeps a
 * list of these proposals and parcels it through these methods.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.ImageBean;

import java.io.Serializable;
import java.util.List;


/**
 * A proposal in the talks about a refund: the amount asked back (fen and points), why, with
 * pictures, and the seller's reasons when it was refused.
 */
public class NegotiateRefundBean implements Parcelable, Serializable {

    /**
     * Fixed serialization id; changing it makes proposals serialized under the old id fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    private long id;
    private String reason;
    private List<ImageBean> images;
    /**
     * The amount and points are separate totals; nothing here derives one from the other.
     */
    private long pay_amount;
    private long pay_score;
    /**
     * May be null; writeValue keeps a null across parcelling.
     */
    private RefusalReason refusal_reason;
    private String created_at;

    public NegotiateRefundBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<ImageBean> getImages() {
        return images;
    }

    public void setImages(List<ImageBean> images) {
        this.images = images;
    }

    public long getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(long pay_amount) {
        this.pay_amount = pay_amount;
    }

    public long getPay_score() {
        return pay_score;
    }

    public void setPay_score(long pay_score) {
        this.pay_score = pay_score;
    }

    public RefusalReason getRefusal_reason() {
        return refusal_reason;
    }

    public void setRefusal_reason(RefusalReason refusal_reason) {
        this.refusal_reason = refusal_reason;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the reads in the Parcel constructor; moving one shifts every
        // later field.
        dest.writeLong(id);
        dest.writeString(reason);
        dest.writeValue(images);
        dest.writeLong(pay_amount);
        dest.writeLong(pay_score);
        // The nested refusal is written through its own writeToParcel, or as a null marker.
        dest.writeValue(refusal_reason);
        dest.writeString(created_at);
    }

    @SuppressWarnings("unchecked")
    protected NegotiateRefundBean(Parcel in) {
        ClassLoader loader = NegotiateRefundBean.class.getClassLoader();
        id = in.readLong();
        reason = in.readString();
        // The unchecked cast does not check list elements; they only fail when used.
        images = (List<ImageBean>) in.readValue(loader);
        pay_amount = in.readLong();
        pay_score = in.readLong();
        // Rebuilt through RefusalReason's CREATOR, or null when no refusal was written.
        refusal_reason = (RefusalReason) in.readValue(loader);
        created_at = in.readString();
    }

    public static final Creator<NegotiateRefundBean> CREATOR = new Creator<NegotiateRefundBean>() {
        @Override
        public NegotiateRefundBean createFromParcel(Parcel source) {
            return new NegotiateRefundBean(source);
        }

        @Override
        public NegotiateRefundBean[] newArray(int size) {
            return new NegotiateRefundBean[size];
        }
    };


    /**
     * The seller's answer to a refused proposal: a text and pictures, each of which may be null.
     */
    public static class RefusalReason implements Parcelable, Serializable {

        private static final long serialVersionUID = 1L;
        private String content;
        private List<ImageBean> images;

        public RefusalReason() {
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<ImageBean> getImages() {
            return images;
        }

        public void setImages(List<ImageBean> images) {
            this.images = images;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The content comes before the images, matching the read order in the constructor
            // below.
            dest.writeString(content);
            dest.writeValue(images);
        }

        @SuppressWarnings("unchecked")
        protected RefusalReason(Parcel in) {
            ClassLoader loader = RefusalReason.class.getClassLoader();
            content = in.readString();
            // Returned as a new list of rebuilt images, or null when null was written.
            images = (List<ImageBean>) in.readValue(loader);
        }

        public static final Creator<RefusalReason> CREATOR = new Creator<RefusalReason>() {
            @Override
            public RefusalReason createFromParcel(Parcel source) {
                return new RefusalReason(source);
            }

            @Override
            public RefusalReason[] newArray(int size) {
                return new RefusalReason[size];
            }
        };
    }
}
