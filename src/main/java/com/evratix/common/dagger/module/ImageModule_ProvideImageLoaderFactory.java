/*
 * Lets Dagger obtain the module's ImageLoader: get() and the static provideImageLoader both call
 * the module and reject a null result.
 */
package com.evratix.common.dagger.module;

import com.evratix.common.utils.imageloader.core.ImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ImageModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final ImageModule module;

  public ImageModule_ProvideImageLoaderFactory(ImageModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(module);
  }

  public static ImageModule_ProvideImageLoaderFactory create(ImageModule module) {
    return new ImageModule_ProvideImageLoaderFactory(module);
  }

  public static ImageLoader provideImageLoader(ImageModule instance) {
    // The module returns a new ImageLoader, so the non-null check passes on this path.
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader());
  }
}
