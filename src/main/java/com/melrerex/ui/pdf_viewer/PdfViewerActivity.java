package com.melrerex.ui.pdf_viewer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.melrerex.androidapp.R;
import com.melrerex.ui.base.BaseActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * Shows a PDF whose URL and title come in the launching intent ("URL" and "title", the keys the
 * details, documents, web view and CMA screens put there), in the PdfViewerFragment that the
 * dashboard tabs show as well.
 */
public class PdfViewerActivity extends BaseActivity {

  private static final String EXTRA_URL = "URL";
  private static final String EXTRA_TITLE = "title";

  public static Intent newIntent(Context packageContext, String title, String url) {
    Intent intent = new Intent(packageContext, PdfViewerActivity.class);
    intent.putExtra(EXTRA_TITLE, title);
    intent.putExtra(EXTRA_URL, url);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.pdf_viewer_activity);

    // After recreation the fragment manager restores the fragment itself.
    if (savedInstanceState == null) {
      String title = StringUtils.defaultIfEmpty(getIntent().getStringExtra(EXTRA_TITLE), "PDF Viewer");
      Uri url = Uri.parse(getIntent().getStringExtra(EXTRA_URL));
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.pdf_viewer_container, PdfViewerFragment.create(title, url))
          .commit();
    }
  }
}
