package com.evratix.baseproject.config;

/**
 * Whether a tourist (a user who has not signed in) may use a part of the app.
 */
public class TouristConfig {
    /**
     * Tourists may look around the parts open to them.
     */
    private static final boolean TOURIST_ENABLED = true;

    /**
     * @param openToTourist whether the part itself is open to tourists
     */
    public static boolean checkTouristCanUse(boolean openToTourist) {
        return TOURIST_ENABLED && openToTourist;
    }
}
