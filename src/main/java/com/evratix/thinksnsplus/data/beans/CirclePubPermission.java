package com.evratix.thinksnsplus.data.beans;

/**
 * Whether the signed-in user may post in a circle.
 */
public class CirclePubPermission {
    private boolean can_pub;

    public boolean isCan_pub() {
        return can_pub;
    }

    public void setCan_pub(boolean can_pub) {
        this.can_pub = can_pub;
    }
}
