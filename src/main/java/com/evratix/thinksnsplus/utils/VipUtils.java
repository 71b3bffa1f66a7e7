package com.evratix.thinksnsplus.utils;

import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.data.beans.vip.MineVipBean;

/**
 * Membership: whether it is in force, and when it ends.
 */
public class VipUtils {

    /**
     * A membership with a level whose end time (if any) has not passed.
     */
    public static boolean checkIsMember(MineVipBean vip) {
        if (vip == null || vip.getLevel() == null || vip.getLevel().isEmpty()) {
            return false;
        }
        return vip.getEnd_time() == null || TimeUtils.utc2LocalLong(vip.getEnd_time()) > System.currentTimeMillis();
    }

    public static String getVipEndTimeDisplay(String endTime) {
        return TimeUtils.getYeayMonthDay(TimeUtils.utc2LocalLong(endTime));
    }
}
