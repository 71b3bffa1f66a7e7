/*
 * Holds one mall order as sent by the server, with its commodity, delivery address, buyer and
 * seller, parcels and refund, and carries it between components through a Parcel or Java
 * serialization. sub_orders nests further GoodsOrderBean instances, so parcelling an order
 * recurses through this same writeToParcel and constructor for each of them. The nested RefundBean
 * holds the refund along with its list of NegotiateRefundBean proposals and return parcels.
 * writeToParcel and the Parcel constructor share one field order after the base class's part, and
 * CREATOR rebuilds instances for the platform.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.BaseListBean;
import com.evratix.baseproject.base.ImageBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.io.Serializable;
import java.util.List;


/**
 * An order of the mall, with its commodity, delivery, parcels and refund; amounts in fen and
 * points. An order of several sellers has one sub order per seller.
 */
public class GoodsOrderBean extends BaseListBean implements Parcelable, Serializable {

    /**
     * Fixed serialization id; changing it makes previously serialized orders fail to deserialize.
     */
    private static final long serialVersionUID = -3306426517000950402L;
    /**
     * Primitive, so an order without an id holds 0 and getMaxId never returns null.
     */
    private long id;
    private String status;
    private int locked;
    private int quantity;
    private long total_amount;
    private long total_score;
    /**
     * The full commodity, parcelled through GoodsBean's own writeToParcel and CREATOR.
     */
    private GoodsBean commodity;
    /**
     * The chosen option is held as a plain string, not as a GoodsOptionBean.
     */
    private String commodity_option;
    private GoodsAddressBean address;
    private UserInfoBean user;
    private UserInfoBean shopkeeper;
    /**
     * Each element is itself a full GoodsOrderBean, parcelled with this class's own methods.
     */
    private List<GoodsOrderBean> sub_orders;
    /**
     * Kept as its own number; nothing here keeps it equal to the size of expresses.
     */
    private int expresses_count;
    private List<ExpressInfoBean> expresses;
    private String express_at;
    /**
     * A separate count from refund, which holds a single RefundBean; nothing here ties the two
     * together.
     */
    private int refund_count;
    private RefundBean refund;
    private String created_at;

    public GoodsOrderBean() {
    }

    /**
     * Boxes the primitive id, so an order without an id yields 0 here, never null.
     */
    @Override
    public Long getMaxId() {
        return id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public long getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(long total_amount) {
        this.total_amount = total_amount;
    }

    public long getTotal_score() {
        return total_score;
    }

    public void setTotal_score(long total_score) {
        this.total_score = total_score;
    }

    public GoodsBean getCommodity() {
        return commodity;
    }

    public void setCommodity(GoodsBean commodity) {
        this.commodity = commodity;
    }

    public String getCommodity_option() {
        return commodity_option;
    }

    public void setCommodity_option(String commodity_option) {
        this.commodity_option = commodity_option;
    }

    public GoodsAddressBean getAddress() {
        return address;
    }

    public void setAddress(GoodsAddressBean address) {
        this.address = address;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public UserInfoBean getShopkeeper() {
        return shopkeeper;
    }

    public void setShopkeeper(UserInfoBean shopkeeper) {
        this.shopkeeper = shopkeeper;
    }

    public List<GoodsOrderBean> getSub_orders() {
        return sub_orders;
    }

    public void setSub_orders(List<GoodsOrderBean> sub_orders) {
        this.sub_orders = sub_orders;
    }

    public int getExpresses_count() {
        return expresses_count;
    }

    public void setExpresses_count(int expresses_count) {
        this.expresses_count = expresses_count;
    }

    public List<ExpressInfoBean> getExpresses() {
        return expresses;
    }

    public void setExpresses(List<ExpressInfoBean> expresses) {
        this.expresses = expresses;
    }

    public String getExpress_at() {
        return express_at;
    }

    public void setExpress_at(String express_at) {
        this.express_at = express_at;
    }

    public int getRefund_count() {
        return refund_count;
    }

    public void setRefund_count(int refund_count) {
        this.refund_count = refund_count;
    }

    public RefundBean getRefund() {
        return refund;
    }

    public void setRefund(RefundBean refund) {
        this.refund = refund;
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
        // The base class's part comes first, and the Parcel constructor reads it first through
        // super(in). Each field after it must be read back in this exact order with the matching
        // call, or every later field is misread.
        super.writeToParcel(dest, flags);
        dest.writeLong(id);
        dest.writeString(status);
        dest.writeInt(locked);
        dest.writeInt(quantity);
        dest.writeLong(total_amount);
        dest.writeLong(total_score);
        // Nested beans go through writeValue, which records their class and calls their own
        // writeToParcel; a null is written as a null marker.
        dest.writeValue(commodity);
        dest.writeString(commodity_option);
        dest.writeValue(address);
        dest.writeValue(user);
        dest.writeValue(shopkeeper);
        // Each sub order is written recursively through this same method, so deep nesting means a
        // deep call chain.
        dest.writeValue(sub_orders);
        dest.writeInt(expresses_count);
        dest.writeValue(expresses);
        dest.writeString(express_at);
        dest.writeInt(refund_count);
        dest.writeValue(refund);
        dest.writeString(created_at);
    }

    @SuppressWarnings("unchecked")
    protected GoodsOrderBean(Parcel in) {
        super(in);
        // Class loader that readValue needs to find the Parcelable classes of nested beans and
        // list elements.
        ClassLoader loader = GoodsOrderBean.class.getClassLoader();
        id = in.readLong();
        status = in.readString();
        locked = in.readInt();
        quantity = in.readInt();
        total_amount = in.readLong();
        total_score = in.readLong();
        // Rebuilt through GoodsBean's CREATOR; the cast must match the commodity written at this
        // position.
        commodity = (GoodsBean) in.readValue(loader);
        commodity_option = in.readString();
        address = (GoodsAddressBean) in.readValue(loader);
        user = (UserInfoBean) in.readValue(loader);
        shopkeeper = (UserInfoBean) in.readValue(loader);
        // Returned as a list of rebuilt GoodsOrderBean instances; the unchecked cast does not
        // check individual elements.
        sub_orders = (List<GoodsOrderBean>) in.readValue(loader);
        expresses_count = in.readInt();
        expresses = (List<ExpressInfoBean>) in.readValue(loader);
        express_at = in.readString();
        refund_count = in.readInt();
        refund = (RefundBean) in.readValue(loader);
        created_at = in.readString();
    }

    /**
     * The platform looks up this static CREATOR to unparcel an order, for example from an Intent
     * extra.
     */
    public static final Creator<GoodsOrderBean> CREATOR = new Creator<GoodsOrderBean>() {
        @Override
        public GoodsOrderBean createFromParcel(Parcel source) {
            return new GoodsOrderBean(source);
        }

        @Override
        public GoodsOrderBean[] newArray(int size) {
            return new GoodsOrderBean[size];
        }
    };


    /**
     * The refund of an order: what is paid back (money, points, balance), why, the talks about it and
     * the parcels sent back to the address given.
     */
    public static class RefundBean implements Parcelable, Serializable {

        /**
         * Fixed serialization id for the nested refund type, kept apart from the outer order's id.
         */
        private static final long serialVersionUID = 1L;
        private long id;
        private String reason;
        private List<ImageBean> images;
        /**
         * The three pay fields are separate totals, for money, points and balance; nothing here
         * derives one from another.
         */
        private long pay_amount;
        private long pay_score;
        private long pay_balance;
        private GoodsAddressBean address;
        /**
         * The proposals exchanged about this refund, each parcelled through NegotiateRefundBean's
         * own methods.
         */
        private List<NegotiateRefundBean> negotiates;
        private List<ExpressInfoBean> expresses;
        private String receipt_at;
        private String express_at;

        public RefundBean() {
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

        public long getPay_balance() {
            return pay_balance;
        }

        public void setPay_balance(long pay_balance) {
            this.pay_balance = pay_balance;
        }

        public GoodsAddressBean getAddress() {
            return address;
        }

        public void setAddress(GoodsAddressBean address) {
            this.address = address;
        }

        public List<NegotiateRefundBean> getNegotiates() {
            return negotiates;
        }

        public void setNegotiates(List<NegotiateRefundBean> negotiates) {
            this.negotiates = negotiates;
        }

        public List<ExpressInfoBean> getExpresses() {
            return expresses;
        }

        public void setExpresses(List<ExpressInfoBean> expresses) {
            this.expresses = expresses;
        }

        public String getReceipt_at() {
            return receipt_at;
        }

        public void setReceipt_at(String receipt_at) {
            this.receipt_at = receipt_at;
        }

        public String getExpress_at() {
            return express_at;
        }

        public void setExpress_at(String express_at) {
            this.express_at = express_at;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in the same order that the Parcel constructor below reads them.
            // Moving one write without moving its read shifts every later field.
            dest.writeLong(id);
            dest.writeString(reason);
            dest.writeValue(images);
            dest.writeLong(pay_amount);
            dest.writeLong(pay_score);
            dest.writeLong(pay_balance);
            dest.writeValue(address);
            dest.writeValue(negotiates);
            dest.writeValue(expresses);
            dest.writeString(receipt_at);
            dest.writeString(express_at);
        }

        @SuppressWarnings("unchecked")
        protected RefundBean(Parcel in) {
            // Class loader that readValue uses to rebuild images, the address, proposals and
            // parcels.
            ClassLoader loader = RefundBean.class.getClassLoader();
            id = in.readLong();
            reason = in.readString();
            images = (List<ImageBean>) in.readValue(loader);
            pay_amount = in.readLong();
            pay_score = in.readLong();
            pay_balance = in.readLong();
            address = (GoodsAddressBean) in.readValue(loader);
            // The unchecked list casts are not checked per element; they rely on writeToParcel
            // having written these types at these positions.
            negotiates = (List<NegotiateRefundBean>) in.readValue(loader);
            expresses = (List<ExpressInfoBean>) in.readValue(loader);
            receipt_at = in.readString();
            express_at = in.readString();
        }

        /**
         * The platform calls this when a RefundBean is read back as a nested value of an order.
         */
        public static final Creator<RefundBean> CREATOR = new Creator<RefundBean>() {
            @Override
            public RefundBean createFromParcel(Parcel source) {
                return new RefundBean(source);
            }

            @Override
            public RefundBean[] newArray(int size) {
                return new RefundBean[size];
            }
        };
    }
}
