/*
 * Wraps Glide loads so each request in this class starts from defaultOptions: a placeholder, an
 * error drawable and disk caching of both the source and the transformed results. The avatar path
 * picks a URL from the user's local pick or uploaded avatar, or none. It uses a sex-based default
 * avatar as placeholder and error, crops the picture round with or without a border, then shows or
 * hides the certification and membership marks on the UserAvatarView. The remaining statics are
 * plain checks on sizes, MIME type and VIP level, plus building a resize URL.
 */
package com.evratix.thinksnsplus.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evratix.baseproject.base.ImageBean;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.VerifiedBean;
import com.evratix.thinksnsplus.data.beans.vip.MineVipBean;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

/**
 * Loading pictures into views (with Glide): plain, rounded, round with a border, and user avatars with their
 * certification and membership marks; plus facts about pictures.
 */
public class ImageUtils {
    /**
     * Sides longer than this many pixels make isWithOrHeightOutOfBounds true.
     */
    private static final int MAX_TEXTURE_SIZE = 4096;
    /**
     * Pixel count above which isBigLargeImage is true; e.g. 4000 × 3000 = 12,000,000 qualifies.
     */
    private static final long BIG_IMAGE_PIXELS = 10_000_000L;

    public static void loadImageDefault(ImageView imageView, String url) {
        // A null view is ignored silently, because Glide.with needs a view to bind the request's
        // lifecycle.
        if (imageView == null) {
            return;
        }
        Glide.with(imageView).load(url).apply(defaultOptions(R.drawable.shape_default_image, R.drawable.shape_default_image)).into(imageView);
    }

    public static void loadRoundImageDefault(ImageView imageView, String url, int radius) {
        if (imageView == null) {
            return;
        }
        // The crop runs before the rounding, so the corners are cut on the visible edges. The
        // radius is raised to at least 1 because Glide's RoundedCorners rejects a radius of 0 or
        // less.
        Glide.with(imageView).load(url)
                .apply(defaultOptions(R.drawable.shape_default_image, R.drawable.shape_default_image)
                        .transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1))))
                .into(imageView);
    }

    /**
     * A round picture of the size with a border.
     */
    public static void loadRoundWithBorderImageDefault(ImageView imageView, String url, int size, int borderColorRes, int borderWidth,
                                                       int placeholderRes, int errorRes) {
        if (imageView == null) {
            return;
        }
        // Here the border colour arrives as a resource id and is resolved, unlike loadUserHead,
        // whose borderColor is already a colour value.
        int borderColor = ContextCompat.getColor(imageView.getContext(), borderColorRes);
        // override forces the given square size, so the circle and its border are drawn at that
        // size whatever the view's size.
        Glide.with(imageView).load(url)
                .apply(defaultOptions(placeholderRes, errorRes).override(size, size)
                        .transform(new CropCircleWithBorderTransformation(borderWidth, borderColor)))
                .into(imageView);
    }

    public static int getDefaultAvatar(UserInfoBean user) {
        // Sex 1 gives the man picture, 2 the woman picture, and anything else, including a null
        // user, the unspecified one.
        int sex = user == null ? 0 : user.getSex();
        return sex == 1 ? R.mipmap.pic_default_man : sex == 2 ? R.mipmap.pic_default_woman : R.mipmap.pic_default_secret;
    }

    public static void loadCircleUserHeadPic(UserInfoBean user, UserAvatarView avatarView) {
        loadUserHead(user, avatarView, false);
    }

    public static void loadCircleUserHeadPicWithBorder(UserInfoBean user, UserAvatarView avatarView, int borderWidth, int borderColor, int size) {
        // Always uses the uploaded avatar and shows the certification mark.
        loadUserHead(user, avatarView, false, borderWidth, borderColor, size, true);
    }

    /**
     * @param withLocalImage true to show the picture the user just chose on this device, if any, instead of the
     *                       uploaded one
     */
    public static void loadUserHead(UserInfoBean user, UserAvatarView avatarView, boolean withLocalImage) {
        loadUserHead(user, avatarView, withLocalImage, 0, 0, 0, true);
    }

    /**
     * @param borderWidth 0 for no border
     * @param size        0 to load at the view's size
     * @param showVerify  whether the certification mark of a certified user shows
     */
    public static void loadUserHead(UserInfoBean user, UserAvatarView avatarView, boolean withLocalImage, int borderWidth, int borderColor,
                                    int size, boolean showVerify) {
        if (avatarView == null) {
            return;
        }
        int defaultAvatar = getDefaultAvatar(user);
        String url = null;
        if (user != null) {
            // The local avatar wins only when asked for and non-empty. Otherwise the uploaded
            // avatar's URL is used. A user with neither gets a null URL, which shows the default
            // avatar, since placeholder and error are both set to it.
            url = withLocalImage && !TextUtils.isEmpty(user.getLocalAvatar()) ? user.getLocalAvatar()
                    : user.getAvatar() != null ? user.getAvatar().getUrl() : null;
        }
        RequestOptions options = defaultOptions(defaultAvatar, defaultAvatar)
                .transform(borderWidth > 0 ? new CropCircleWithBorderTransformation(borderWidth, borderColor)
                        : new CircleCrop());
        // A size of 0 or less keeps Glide's view-sized load.
        if (size > 0) {
            options = options.override(size, size);
        }
        Glide.with(avatarView).load(url).apply(options).into(avatarView.getIvAvatar());

        VerifiedBean verified = user == null ? null : user.getVerified();
        // Only status 1 counts as certified. The mark is hidden in every other case, so a reused
        // view keeps no mark from an earlier user.
        boolean certified = showVerify && verified != null && verified.getStatus() == 1;
        if (certified) {
            avatarView.getIvVerify().setImageResource(getVerifyResourceIdForText(verified.getType()));
        }
        avatarView.setVerifyVisible(certified ? View.VISIBLE : View.GONE);
        // Membership comes from VipUtils, and the icon is chosen by level.
        boolean member = user != null && VipUtils.checkIsMember(user.getVip());
        if (member) {
            avatarView.setMemberImageResouce(getMemberResId(user.getVip()));
        }
        avatarView.setMemberVisible(member ? View.VISIBLE : View.GONE);
    }

    /**
     * The picture's address asking the server for a resized copy (quality in percent); a picture not yet uploaded
     * gives its local path.
     */
    public static String getImageResizeUrl(ImageBean image, int width, int height, int quality) {
        // A null image gives null, which the load helpers pass to Glide as is.
        if (image == null) {
            return null;
        }
        String url = image.getUrl();
        if (TextUtils.isEmpty(url)) {
            return image.getImgUrl();
        }
        // Joins with "&" when the URL already has a query. E.g. "a.jpg" with 200, 100, 80 gives
        // "a.jpg?w=200&h=100&q=80".
        return url + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height + "&q=" + quality;
    }

    public static boolean imageIsGif(String mime) {
        // Case-insensitive substring match, so "image/GIF" counts and null does not.
        return mime != null && mime.toLowerCase().contains("gif");
    }

    /**
     * A picture more than three times as high as wide.
     */
    public static boolean isLongImage(int height, int width) {
        // E.g. width 100 and height 301 is long, but height 300 is not. A width of 0 or less is
        // never long.
        return width > 0 && height > width * 3;
    }

    public static boolean isBigLargeImage(int width, int height) {
        // The width is widened to long before multiplying, so sizes such as 50000 × 50000 do not
        // overflow int.
        return (long) width * height > BIG_IMAGE_PIXELS;
    }

    /**
     * A side longer than a texture can be drawn at once.
     */
    public static boolean isWithOrHeightOutOfBounds(int width, int height) {
        return width > MAX_TEXTURE_SIZE || height > MAX_TEXTURE_SIZE;
    }

    public static int getMemberResId(MineVipBean vip) {
        // Only level "middle" gets the middle icon. A null VIP or any other level gets the low
        // one.
        return vip != null && "middle".equals(vip.getLevel()) ? R.mipmap.ico_avatar_member_middle : R.mipmap.ico_avatar_member_low;
    }

    /**
     * @param type "user" or "org"
     */
    public static int getVerifyResourceIdForText(String type) {
        // Any type other than "org", null included, gets the user mark.
        return "org".equals(type) ? R.mipmap.ico_avatar_verify_org : R.mipmap.ico_avatar_verify_user;
    }

    private static RequestOptions defaultOptions(int placeholderRes, int errorRes) {
        return new RequestOptions().placeholder(placeholderRes).error(errorRes).diskCacheStrategy(DiskCacheStrategy.ALL);
    }
}
