/*
 * Dagger factory that provides the upload photo view model's class name as a String via one shared
 * instance.
 */
package com.melrerex.ui.account_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadPhotoViewModelNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideClassName();
  }

  /**
   * Holder-class idiom: the instance is created when the holder is first loaded.
   */
  public static UploadPhotoViewModelNameFactory create() {
    return UploadPhotoViewModelNameFactoryHolder.INSTANCE;
  }

  /**
   * Rejects a null name through checkNotNullFromProvides.
   */
  public static String provideClassName() {
    return Preconditions.checkNotNullFromProvides(UploadPhotoViewModelNames.getClassName());
  }

  private static final class UploadPhotoViewModelNameFactoryHolder {
    private static final UploadPhotoViewModelNameFactory INSTANCE = new UploadPhotoViewModelNameFactory();
  }
}
