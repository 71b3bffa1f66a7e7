package com.evratix.common.utils.imageloader.core;

/**
 * The app-wide image loader the app component hands out; images themselves are loaded with Glide.
 */
public class ImageLoader {
}
