// Stand-in for GSYVideoPlayer's OrientationOption: the sensor angles (degrees from upright) that count as landscape and as portrait.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationOption {
    public int landscapeFrom = 60;
    public int portraitWithin = 30;
}
