/*
 * Carries the start-up settings as Gson maps them from JSON. Annotated fields take the quoted key,
 * and the others take their own field name, such as invite, mall and the snake_case fields of the
 * nested classes. There are only getters, so the values come from deserialization alone. Every
 * class here is Serializable, so the whole bean, ImageBean included, can be Java-serialized. A
 * nested object missing from the response stays null.
 */
package com.evratix.baseproject.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's start-up settings (api/v2/bootstrappers), kept on the device by SystemRepository.
 */
public class SystemConfigBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("vip_switch")
    private boolean vipSwitch;
    /**
     * How many of the app's currency one yuan buys.
     */
    @SerializedName("currency_ratio")
    private int currencyRatio = 100;
    @SerializedName("index_setting")
    private IndexSetting indexSetting;
    private Invite invite;
    @SerializedName("system_care")
    private SystemCare systemCare;
    private Mall mall;

    public boolean isVipSwitch() {
        return vipSwitch;
    }

    /**
     * Stays 100 when the response has no currency_ratio, because Gson builds the bean through its
     * no-argument constructor and the field initializer runs. With 100, five yuan buy 500.
     */
    public int getCurrencyRatio() {
        return currencyRatio;
    }

    /**
     * null when the response has no index_setting; the same holds for invite, system_care and
     * mall.
     */
    public IndexSetting getIndexSetting() {
        return indexSetting;
    }

    public Invite getInvite() {
        return invite;
    }

    public SystemCare getSystemCare() {
        return systemCare;
    }

    public Mall getMall() {
        return mall;
    }

    /**
     * Which optional tabs the home feed shows.
     */
    public static class IndexSetting implements Serializable {
        private boolean vents;
        private boolean votes;

        public boolean isVents() {
            return vents;
        }

        public boolean isVotes() {
            return votes;
        }
    }

    /**
     * enable and app_download_url keep the JSON keys as field names, so renaming either field
     * breaks its mapping.
     */
    public static class Invite implements Serializable {
        private boolean enable;
        private String app_download_url;

        public boolean isEnable() {
            return enable;
        }

        public String getApp_download_url() {
            return app_download_url;
        }
    }

    /**
     * The greetings shown on a user's work anniversary and birthday.
     */
    public static class SystemCare implements Serializable {
        private String anni_text;
        private String birth_text;

        public String getAnni_text() {
            return anni_text;
        }

        public String getBirth_text() {
            return birth_text;
        }
    }

    /**
     * The shop's rules: days are whole days, counts are per order.
     */
    public static class Mall implements Serializable {
        /**
         * Parsed as a full ImageBean, so the JSON object's keys have to match ImageBean's field
         * names such as url, node, mime, size and dimension.
         */
        private ImageBean all_categories_icon;
        private String refund_explain;
        private int refund_count;
        private int refund_deliver_time;
        private int refund_negotiate_user_time;
        private int default_confirm_receipt;

        public ImageBean getAll_categories_icon() {
            return all_categories_icon;
        }

        public String getRefund_explain() {
            return refund_explain;
        }

        public int getRefund_count() {
            return refund_count;
        }

        public int getRefund_deliver_time() {
            return refund_deliver_time;
        }

        public int getRefund_negotiate_user_time() {
            return refund_negotiate_user_time;
        }

        public int getDefault_confirm_receipt() {
            return default_confirm_receipt;
        }
    }

    /**
     * The knowledge shop's settings (api/v2/knowledge config).
     */
    public static class KownledgeConfigBean implements Serializable {
    }
}
