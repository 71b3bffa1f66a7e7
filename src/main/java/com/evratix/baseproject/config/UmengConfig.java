package com.evratix.baseproject.config;

/**
 * Share settings: the WeChat app id, the H5 pages and the WeChat mini program pages a share points at.
 */
public class UmengConfig {
    public static final String WEIXIN_APPID = "wx_thinksnsplus";

    public static class TSH5ShareUtils {
        /**
         * @param pagePrefix the page and its query start, e.g. "course?"
         */
        public static String getShareH5Path(String pagePrefix, Long id) {
            return ApiConfig.APP_EXAM_H5 + pagePrefix + "id=" + id;
        }
    }

    public static class TSMiniprogramShareUtils {
        public static final String WEIXIN_MINI_PAGES_ACTIVITY = "pages/activity/detail";
        public static final String WEIXIN_MINI_PAGES_GOODS = "pages/goods/detail";
        public static final String WEIXIN_MINI_PAGES_KOWN = "pages/course/detail";
        public static final String WEIXIN_MINI_PAGES_KOWN_CHAPTER = "pages/course/chapter";

        public static String getMiniprogramPath(String page, Long id) {
            return page + "?" + getMiniprogramSence(id);
        }

        /**
         * The scene of a mini program code, which the page reads back as its query.
         */
        public static String getMiniprogramSence(Long id) {
            return "id=" + id;
        }
    }
}
