/*
 * Supplies the fully qualified class name of the upload photo view model.
 */
package com.melrerex.ui.account_settings;

public final class UploadPhotoViewModelNames {
  private UploadPhotoViewModelNames() {
  }

  public static String getClassName() {
    return "com.melrerex.ui.account_settings.UploadPhotoViewModel";
  }
}
