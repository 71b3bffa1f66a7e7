/*
 * Holds one mall commodity as sent by the server and carries it between Android components, either
 * through a Parcel or through Java serialization. The static getUserPrice chooses which price
 * field a given user pays: price for ordinary goods, otherwise the member price for the user's vip
 * level taken from extra, falling back to market_price. Four nested types, MediaBean, VideoBean,
 * ExtraPrice and UserDoneStats, hold the sub-objects and parcel themselves the same way.
 * writeToParcel and the Parcel constructor share one field order, after the base class's own part,
 * and CREATOR is the entry point the platform calls to rebuild an instance.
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
 * A commodity of the mall. Prices are in fen: price (money) and score (points) for ordinary goods,
 * market_price and the member prices in extra for members' goods (type "member").
 */
public class GoodsBean extends BaseListBean implements Parcelable, Serializable {

    /**
     * Fixed serialization id; changing it makes GoodsBean data serialized under the old id fail to
     * deserialize.
     */
    private static final long serialVersionUID = 5417862306152094133L;
    /**
     * Boxed, so an unset id stays null; writeValue keeps that null across parcelling.
     */
    private Long id;
    private String title;
    /**
     * Compared with TYPE_MEMBER in getUserPrice; any other value, null included, makes the
     * commodity cost its plain price.
     */
    private String type;
    private long user_id;
    private UserInfoBean user;
    private List<MediaBean> photos;
    private List<ImageBean> content_images;
    private long price;
    private long score;
    /**
     * Used by getUserPrice as the fallback for member goods when no price for the user's level can
     * be found.
     */
    private long market_price;
    /**
     * May be null, in which case getUserPrice skips the level lookup and uses market_price.
     */
    private ExtraPrice extra;
    private List<GoodsOptionBean> sku;
    private int order_min_qty;
    private int freight;
    private int buy_limit_days;
    private int buy_limit_qty;
    private String buying_read;
    private long orders_count;
    private long comments_count;
    /**
     * Parcelled as a single byte, 1 for true and 0 for false.
     */
    private boolean liked;
    private String top_text;
    private String topped_at;
    private String category_topped_at;
    private String deleted_at;
    /**
     * May be null; it is parcelled through writeValue, which keeps a null.
     */
    private UserDoneStats user_done_stats;

    public GoodsBean() {
    }

    /**
     * Reports the boxed id as the list item's max id, so it is null whenever the id is unset.
     */
    @Override
    public Long getMaxId() {
        return id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public List<MediaBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<MediaBean> photos) {
        this.photos = photos;
    }

    public List<ImageBean> getContent_images() {
        return content_images;
    }

    public void setContent_images(List<ImageBean> content_images) {
        this.content_images = content_images;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public long getMarket_price() {
        return market_price;
    }

    public void setMarket_price(long market_price) {
        this.market_price = market_price;
    }

    public ExtraPrice getExtra() {
        return extra;
    }

    public void setExtra(ExtraPrice extra) {
        this.extra = extra;
    }

    public List<GoodsOptionBean> getSku() {
        return sku;
    }

    public void setSku(List<GoodsOptionBean> sku) {
        this.sku = sku;
    }

    public int getOrder_min_qty() {
        return order_min_qty;
    }

    public void setOrder_min_qty(int order_min_qty) {
        this.order_min_qty = order_min_qty;
    }

    public int getFreight() {
        return freight;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public int getBuy_limit_days() {
        return buy_limit_days;
    }

    public void setBuy_limit_days(int buy_limit_days) {
        this.buy_limit_days = buy_limit_days;
    }

    public int getBuy_limit_qty() {
        return buy_limit_qty;
    }

    public void setBuy_limit_qty(int buy_limit_qty) {
        this.buy_limit_qty = buy_limit_qty;
    }

    public String getBuying_read() {
        return buying_read;
    }

    public void setBuying_read(String buying_read) {
        this.buying_read = buying_read;
    }

    public long getOrders_count() {
        return orders_count;
    }

    public void setOrders_count(long orders_count) {
        this.orders_count = orders_count;
    }

    public long getComments_count() {
        return comments_count;
    }

    public void setComments_count(long comments_count) {
        this.comments_count = comments_count;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public String getTop_text() {
        return top_text;
    }

    public void setTop_text(String top_text) {
        this.top_text = top_text;
    }

    public String getTopped_at() {
        return topped_at;
    }

    public void setTopped_at(String topped_at) {
        this.topped_at = topped_at;
    }

    public String getCategory_topped_at() {
        return category_topped_at;
    }

    public void setCategory_topped_at(String category_topped_at) {
        this.category_topped_at = category_topped_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public UserDoneStats getUser_done_stats() {
        return user_done_stats;
    }

    public void setUser_done_stats(UserDoneStats user_done_stats) {
        this.user_done_stats = user_done_stats;
    }

    /**
     * The only type value that getUserPrice prices by member level.
     */
    public static final String TYPE_MEMBER = "member";

    /**
     * The price the user pays: for members' goods the price of the user's membership level, or the
     * market price for other users; for other goods the price.
     */
    public static long getUserPrice(GoodsBean goods, UserInfoBean user) {
        // The constant-first equals lets a null type fall through to price instead of throwing.
        if (!TYPE_MEMBER.equals(goods.getType())) {
            return goods.getPrice();
        }
        // Stays null unless the user's level is exactly "low" or "middle" and extra holds a value
        // for that level.
        Long levelPrice = null;
        // Any missing link, whether no user, no vip or no extra, skips the lookup. Example: a null
        // user on member goods with market_price 9900 gets 9900.
        if (user != null && user.getVip() != null && goods.getExtra() != null) {
            if ("low".equals(user.getVip().getLevel())) {
                levelPrice = goods.getExtra().getLow();
            } else if ("middle".equals(user.getVip().getLevel())) {
                levelPrice = goods.getExtra().getMiddle();
            }
        }
        // Example: member goods with market_price 10000 and extra low 8000, middle 6000. Level
        // "middle" gives 6000 and "low" gives 8000. Any other level gives 10000, and so does
        // "middle" when extra.middle is null. extra.mine is never read here.
        return levelPrice != null ? levelPrice : goods.getMarket_price();
    }


    /**
     * Nothing here writes file descriptors, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its part first, and the Parcel constructor reads it first through
        // super(in). Every field after it must be read in exactly this order and with the matching
        // read call. Otherwise all later fields come back shifted or the casts fail.
        super.writeToParcel(dest, flags);
        // writeValue tags each value with its kind. A null id, user or list therefore survives the
        // round trip, and readValue can rebuild the right type.
        dest.writeValue(id);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeLong(user_id);
        dest.writeValue(user);
        // Lists go through writeValue element by element; readValue hands them back as a new list.
        dest.writeValue(photos);
        dest.writeValue(content_images);
        dest.writeLong(price);
        dest.writeLong(score);
        dest.writeLong(market_price);
        dest.writeValue(extra);
        dest.writeValue(sku);
        dest.writeInt(order_min_qty);
        dest.writeInt(freight);
        dest.writeInt(buy_limit_days);
        dest.writeInt(buy_limit_qty);
        dest.writeString(buying_read);
        dest.writeLong(orders_count);
        dest.writeLong(comments_count);
        // A Parcel has no boolean write here, so liked is stored as a byte.
        dest.writeByte((byte) (liked ? 1 : 0));
        dest.writeString(top_text);
        dest.writeString(topped_at);
        dest.writeString(category_topped_at);
        dest.writeString(deleted_at);
        dest.writeValue(user_done_stats);
    }

    @SuppressWarnings("unchecked")
    protected GoodsBean(Parcel in) {
        super(in);
        // Class loader that readValue uses to resolve the Parcelable classes of nested objects and
        // list elements.
        ClassLoader loader = GoodsBean.class.getClassLoader();
        // Each cast must match the type that writeToParcel wrote at the same position.
        id = (Long) in.readValue(loader);
        title = in.readString();
        type = in.readString();
        user_id = in.readLong();
        user = (UserInfoBean) in.readValue(loader);
        // The unchecked list casts do not check individual elements; a wrong element type only
        // fails when it is used.
        photos = (List<MediaBean>) in.readValue(loader);
        content_images = (List<ImageBean>) in.readValue(loader);
        price = in.readLong();
        score = in.readLong();
        market_price = in.readLong();
        extra = (ExtraPrice) in.readValue(loader);
        sku = (List<GoodsOptionBean>) in.readValue(loader);
        order_min_qty = in.readInt();
        freight = in.readInt();
        buy_limit_days = in.readInt();
        buy_limit_qty = in.readInt();
        buying_read = in.readString();
        orders_count = in.readLong();
        comments_count = in.readLong();
        // Any non-zero byte reads as true.
        liked = in.readByte() != 0;
        top_text = in.readString();
        topped_at = in.readString();
        category_topped_at = in.readString();
        deleted_at = in.readString();
        user_done_stats = (UserDoneStats) in.readValue(loader);
    }

    /**
     * The platform looks up this static CREATOR to unparcel a GoodsBean, for example from an
     * Intent extra.
     */
    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {
            return new GoodsBean(source);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };


    /**
     * A picture of the commodity, or a video.
     */
    public static class MediaBean implements Parcelable, Serializable {

        /**
         * Fixed serialization id for the nested media type, kept apart from the outer class's id.
         */
        private static final long serialVersionUID = 1L;
        /**
         * Either image or video, or both, may be null; writeValue keeps a null across parcelling.
         */
        private ImageBean image;
        private VideoBean video;

        public MediaBean() {
        }

        public ImageBean getImage() {
            return image;
        }

        public void setImage(ImageBean image) {
            this.image = image;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The image is written first and then the video; the Parcel constructor below reads
            // them in the same order.
            dest.writeValue(image);
            dest.writeValue(video);
        }

        @SuppressWarnings("unchecked")
        protected MediaBean(Parcel in) {
            ClassLoader loader = MediaBean.class.getClassLoader();
            image = (ImageBean) in.readValue(loader);
            video = (VideoBean) in.readValue(loader);
        }

        public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
            @Override
            public MediaBean createFromParcel(Parcel source) {
                return new MediaBean(source);
            }

            @Override
            public MediaBean[] newArray(int size) {
                return new MediaBean[size];
            }
        };
    }



    /**
     * Holds the url of a commodity video and parcels it as a single string.
     */
    public static class VideoBean implements Parcelable, Serializable {

        private static final long serialVersionUID = 1L;
        private String url;

        public VideoBean() {
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The only field, written as a string; a null url stays null.
            dest.writeString(url);
        }

        @SuppressWarnings("unchecked")
        protected VideoBean(Parcel in) {
            ClassLoader loader = VideoBean.class.getClassLoader();
            url = in.readString();
        }

        public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
            @Override
            public VideoBean createFromParcel(Parcel source) {
                return new VideoBean(source);
            }

            @Override
            public VideoBean[] newArray(int size) {
                return new VideoBean[size];
            }
        };
    }



    /**
     * Member prices: of the "low" and "middle" levels, and of the signed-in user's level (mine).
     */
    public static class ExtraPrice implements Parcelable, Serializable {

        private static final long serialVersionUID = 1L;
        /**
         * Boxed, so a level with no member price is null, and getUserPrice then falls back to
         * market_price.
         */
        private Long low;
        private Long middle;
        /**
         * Parcelled with the other two prices but never read by getUserPrice.
         */
        private Long mine;

        public ExtraPrice() {
        }

        public Long getLow() {
            return low;
        }

        public void setLow(Long low) {
            this.low = low;
        }

        public Long getMiddle() {
            return middle;
        }

        public void setMiddle(Long middle) {
            this.middle = middle;
        }

        public Long getMine() {
            return mine;
        }

        public void setMine(Long mine) {
            this.mine = mine;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order low, middle, mine must match the reads in the Parcel constructor.
            dest.writeValue(low);
            dest.writeValue(middle);
            dest.writeValue(mine);
        }

        @SuppressWarnings("unchecked")
        protected ExtraPrice(Parcel in) {
            ClassLoader loader = ExtraPrice.class.getClassLoader();
            low = (Long) in.readValue(loader);
            middle = (Long) in.readValue(loader);
            mine = (Long) in.readValue(loader);
        }

        public static final Creator<ExtraPrice> CREATOR = new Creator<ExtraPrice>() {
            @Override
            public ExtraPrice createFromParcel(Parcel source) {
                return new ExtraPrice(source);
            }

            @Override
            public ExtraPrice[] newArray(int size) {
                return new ExtraPrice[size];
            }
        };
    }



    /**
     * What the signed-in user has done with the commodity.
     */
    public static class UserDoneStats implements Parcelable, Serializable {

        private static final long serialVersionUID = 1L;
        /**
         * Boxed, so it is null when no count is given rather than 0.
         */
        private Integer share_commodities;

        public UserDoneStats() {
        }

        public Integer getShare_commodities() {
            return share_commodities;
        }

        public void setShare_commodities(Integer share_commodities) {
            this.share_commodities = share_commodities;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue keeps a null count, and the constructor casts it back to Integer.
            dest.writeValue(share_commodities);
        }

        @SuppressWarnings("unchecked")
        protected UserDoneStats(Parcel in) {
            ClassLoader loader = UserDoneStats.class.getClassLoader();
            share_commodities = (Integer) in.readValue(loader);
        }

        public static final Creator<UserDoneStats> CREATOR = new Creator<UserDoneStats>() {
            @Override
            public UserDoneStats createFromParcel(Parcel source) {
                return new UserDoneStats(source);
            }

            @Override
            public UserDoneStats[] newArray(int size) {
                return new UserDoneStats[size];
            }
        };
    }
}
