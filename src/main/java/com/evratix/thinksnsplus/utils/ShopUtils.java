package com.evratix.thinksnsplus.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evratix.common.utils.SkinUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;

import java.util.Locale;

/**
 * Prices for display (amounts are in fen, shown in yuan; scores in the app's currency) and the buying rules of
 * goods.
 */
public class ShopUtils {

    /**
     * @return the amount in yuan with two decimals, e.g. 1250 gives "12.50"
     */
    public static String convertPriceToStr(Context context, long fen) {
        return String.format(Locale.getDefault(), "%.2f", fen / 100d);
    }

    public static String convertPriceToStr(Context context, int fen) {
        return convertPriceToStr(context, (long) fen);
    }

    /**
     * @return the amount with the money sign, e.g. "¥12.50"
     */
    public static String convertPriceDisplay(Context context, long fen) {
        return context.getString(R.string.shop_price_display_format, convertPriceToStr(context, fen));
    }

    public static String convertPriceDisplay(Context context, int fen) {
        return convertPriceDisplay(context, (long) fen);
    }

    /**
     * An order's price: money and score joined by "+", each part coloured; a part of 0 is left out (both 0 show
     * the money part).
     */
    public static CharSequence convertDisplayPriceWithColorForOrder(Context context, long amount, long score, String scoreName,
                                                                    int amountColorRes, int scoreColorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (amount > 0 || score <= 0) {
            append(builder, convertPriceDisplay(context, amount), ContextCompat.getColor(context, amountColorRes));
        }
        if (score > 0) {
            if (builder.length() > 0) {
                builder.append(" + ");
            }
            append(builder, score + (scoreName == null ? "" : scoreName), ContextCompat.getColor(context, scoreColorRes));
        }
        return builder;
    }

    /**
     * A knowledge item's price: the score in one colour, the currency's name in another.
     */
    public static CharSequence convertDisplayPriceWithColorForKownledge(Context context, long score, String currencyName, int scoreColorRes,
                                                                       int nameColorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        append(builder, String.valueOf(score), ContextCompat.getColor(context, scoreColorRes));
        append(builder, currencyName == null ? "" : currencyName, ContextCompat.getColor(context, nameColorRes));
        return builder;
    }

    /**
     * The text with its digits in one colour and the rest in another, e.g. "共12节".
     */
    public static CharSequence getColorText(String text, int digitColorRes, int textColorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int digitColor = SkinUtils.getColor(digitColorRes);
        int textColor = SkinUtils.getColor(textColorRes);
        for (int i = 0; i < text.length(); i++) {
            append(builder, text.substring(i, i + 1), Character.isDigit(text.charAt(i)) ? digitColor : textColor);
        }
        return builder;
    }

    /**
     * Whether the goods have a buying rule to check before buying: a most number per period.
     */
    public static boolean checkGoodsConditionShow(GoodsBean goods) {
        return goods != null && goods.getBuy_limit_qty() > 0;
    }

    /**
     * The buying rule of the goods, told as reached.
     */
    public static String getBuyGoodsConditionWithDoneTip(Context context, GoodsBean goods) {
        return context.getString(R.string.shop_buy_limit_done_format, Math.max(goods.getBuy_limit_days(), 1), goods.getBuy_limit_qty());
    }

    /**
     * Shows an order's goods in the goods block of a page: picture, title, option, price and quantity.
     */
    public static void updateGoodsOrderInfo(GoodsOrderBean order, View container) {
        Context context = container.getContext();
        GoodsBean goods = order.getCommodity();
        ImageView picture = container.findViewById(R.id.iv_goods_pic);
        if (picture != null && goods != null && !goods.getPhotos().isEmpty()) {
            ImageUtils.loadImageDefault(picture, ImageUtils.getImageResizeUrl(goods.getPhotos().get(0).getImage(),
                    picture.getWidth(), picture.getHeight(), 100));
        }
        setText(container, R.id.tv_goods_name, goods == null ? "" : goods.getTitle());
        TextView option = container.findViewById(R.id.tv_goods_option);
        if (option != null) {
            String text = order.getCommodity_option();
            option.setText(text);
            option.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        }
        int quantity = Math.max(order.getQuantity(), 1);
        setText(container, R.id.tv_goods_price, convertDisplayPriceWithColorForOrder(context, order.getTotal_amount() / quantity,
                order.getTotal_score() / quantity, null, R.color.shop_price_color, R.color.shop_price_color));
        setText(container, R.id.tv_goods_num, "x " + quantity);
    }

    private static void setText(View container, int id, CharSequence text) {
        TextView view = container.findViewById(id);
        if (view != null) {
            view.setText(text);
        }
    }

    private static void append(SpannableStringBuilder builder, CharSequence text, int color) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
