/*
 * Supplies the fixed PdfViewerViewModel class name from PdfViewerViewModelName as a Dagger Factory
 * of String; get() and provideName() return the same value.
 */
package com.melrerex.ui.pdf_viewer;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the class name of PdfViewerViewModel.
 */
public final class PdfViewerViewModelNameProvider implements Factory<String> {

  @Override
  public String get() {
    return PdfViewerViewModelNameProvider.provideName();
  }

  public static String provideName() {
    // The value passes through Dagger's not-null check for provided values.
    return Preconditions.checkNotNullFromProvides(PdfViewerViewModelName.getClassName());
  }

  public static PdfViewerViewModelNameProvider getInstance() {
    return PdfViewerViewModelNameProvider.PdfNameHolder.getInstance();
  }

  /**
   * The JVM creates INSTANCE only when this holder class is first used, so getInstance() always
   * returns one shared provider.
   */
  private static final class PdfNameHolder {

    private static final PdfViewerViewModelNameProvider INSTANCE = new PdfViewerViewModelNameProvider();

    static PdfViewerViewModelNameProvider getInstance() {
      return INSTANCE;
    }
  }
}
