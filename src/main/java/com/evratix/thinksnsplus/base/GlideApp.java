/*
 * Static entry point that forwards each call straight to the matching static method on Glide. Its
 * only addition is a cast of the returned request manager to GlideRequests, which gives callers
 * that typed request API. The private constructor keeps the class from being instantiated.
 */
package com.evratix.thinksnsplus.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * The entry point for interacting with the Glide Generated API.
 *
 * @see Glide
 */
public final class GlideApp {
  private GlideApp() { }

  /**
   * @see Glide#get(Context)
   */
  @NonNull
  public static Glide get(@NonNull Context context) {
    return Glide.get(context);
  }

  /**
   * @see Glide#getPhotoCacheDir(Context)
   */
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    // Can return null, as the annotation marks, when no cache directory is available.
    return Glide.getPhotoCacheDir(context);
  }

  /**
   * @see Glide#getPhotoCacheDir(Context, String)
   */
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  /**
   * @see Glide#init(Context, GlideBuilder)
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
    Glide.init(context, builder);
  }

  /**
   * @see Glide#init(Glide)
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  @Deprecated
  public static void setInstance(Glide glide) {
    // Replaces the Glide singleton with the given instance; both the name and the annotations mark
    // it for test use.
    Glide.init(glide);
  }

  /**
   * @see Glide#tearDown()
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    Glide.tearDown();
  }

  /**
   * @see Glide#with(Activity)
   */
  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    // Every with overload casts Glide's RequestManager to GlideRequests, and a RequestManager of
    // any other type would make that cast throw ClassCastException. Requests started here follow
    // the activity's lifecycle.
    return (GlideRequests) Glide.with(activity);
  }

  /**
   * @see Glide#with(Fragment)
   */
  @Deprecated
  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  /**
   * @see Glide#with(Context)
   */
  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    // Requests follow whatever lifecycle Glide resolves from this context.
    return (GlideRequests) Glide.with(context);
  }

  /**
   * @see Glide#with(View)
   */
  @NonNull
  public static GlideRequests with(@NonNull View view) {
    // Glide picks the lifecycle from the fragment or activity that holds the view.
    return (GlideRequests) Glide.with(view);
  }

  /**
   * @see Glide#with(androidx.fragment.app.Fragment)
   */
  @NonNull
  public static GlideRequests with2(@NonNull androidx.fragment.app.Fragment fragment) {
    // Takes an androidx Fragment, while with(Fragment) above takes the deprecated platform
    // Fragment.
    return (GlideRequests) Glide.with(fragment);
  }

  /**
   * @see Glide#with(FragmentActivity)
   */
  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }
}
