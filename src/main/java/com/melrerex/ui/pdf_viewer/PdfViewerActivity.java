package com.melrerex.ui.pdf_viewer;

import android.content.Context;
import android.content.Intent;

/**
 * Shows a PDF whose URL and title come in the launching intent ("URL" and "title", the keys the
 * details, documents, web view and CMA screens put there).
 */
public class PdfViewerActivity extends PdfActivity {

  private static final String EXTRA_URL = "URL";
  private static final String EXTRA_TITLE = "title";

  public static Intent newIntent(Context packageContext, String title, String url) {
    Intent intent = new Intent(packageContext, PdfViewerActivity.class);
    intent.putExtra(EXTRA_TITLE, title);
    intent.putExtra(EXTRA_URL, url);
    return intent;
  }

  @Override
  String getDocumentName() {
    return getIntent().getStringExtra(EXTRA_TITLE);
  }

  @Override
  String getDocumentUrl() {
    return getIntent().getStringExtra(EXTRA_URL);
  }

  /**
   * Both values are in the intent, so the document is shown at once; the intent survives
   * recreation, so nothing is saved.
   */
  @Override
  public void fetchDocument() {
    showDocument();
  }
}
