package com.evratix.baseproject.share;

/**
 * Where content is shared to: WeChat, its moments, or any other app the device offers (MORE).
 */
public enum Share {
    WEIXIN,
    WEIXIN_CIRCLE,
    MORE,
    /**
     * Actions a feed's panel offers besides sharing
     */
    COLLECT,
    FORWARD,
    LETTER,
    REPORT,
    BLACKLIST,
    DELETE,
    STICKTOP,
    CLASSIFY,
    DOWNLOAD,
    DISABLEUSER,
    ADOPT
}
