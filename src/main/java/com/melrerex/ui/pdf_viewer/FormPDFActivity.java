/*
 * Shows a form as a PDF on top of PdfActivity. createIntent packs the form id and name into the
 * intent. fetchDocument asks DataRepository for the form's URL. On success it stores the name and
 * URL and calls the base class's showDocument; on failure it logs the error and calls
 * showLoadError. The base class calls fetchDocument only on a fresh start. After recreation, the
 * name and URL come back from the saved-state bundle instead, so the repository is not queried
 * again.
 */
package com.melrerex.ui.pdf_viewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melrerex.API.models.FormURL;
import com.melrerex.Utils.AppUtils;
import com.melrerex.data.DataRepository;
import com.melrerex.Utils.RxSchedulers;

import timber.log.Timber;

public class FormPDFActivity extends PdfActivity {

  private static final String EXTRA_FORM_ID = "FORM_ID";
  private static final String EXTRA_FORM_NAME = "FORM_NAME";
  private static final String STATE_KEY_NAME = "STATE_NAME";
  private static final String STATE_KEY_URL = "STATE_URL";

  /**
   * Both values stay null until the URL arrives or the state is restored, and the base class reads
   * them through the getters below.
   */
  private String documentName = null;
  private String documentUrl = null;

  public static Intent createIntent(Context packageContext, int formId, String formName) {
    Intent intent = new Intent(packageContext, FormPDFActivity.class);
    intent.putExtra(EXTRA_FORM_ID, formId);
    intent.putExtra(EXTRA_FORM_NAME, formName);
    return intent;
  }

  @Override
  String getDocumentName() {
    return documentName;
  }

  @Override
  String getDocumentUrl() {
    return documentUrl;
  }

  @Override
  public void fetchDocument() {
    // -1 is the fallback when the intent has no form id, as happens when the activity is not
    // started through createIntent.
    int formId = getIntent().getIntExtra(EXTRA_FORM_ID, -1);
    Timber.i("Form Id: %d", formId);

    if (formId == -1) {
      Timber.e("No form data?");
      // Without an id there is nothing to fetch, so the screen closes instead of showing an empty
      // viewer.
      finish();
      return;
    }

    // The lookup is a single converted to an observable, moved onto the RxSchedulers threads, and
    // bound to this activity's lifecycle before subscribing.
    DataRepository.getInstance()
        .getFormUrl(formId)
        .toObservable()
        .compose(RxSchedulers.applySchedulers())
        .compose(bindToLifecycle())
        .subscribe(this::onFormUrlLoaded, this::onFormLoadError);
  }

  private void onFormUrlLoaded(FormURL formURL) throws Throwable {
    // The name is taken from the intent only once the URL has loaded, so until then the title
    // falls back to the base class's default.
    documentName = getIntent().getStringExtra(EXTRA_FORM_NAME);
    documentUrl = formURL.getUrl();
    showDocument();
  }

  private void onFormLoadError(Throwable error) throws Throwable {
    AppUtils.logException(error);
    showLoadError(error);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Either value can be null if the state was saved before the URL loaded, and updateTitle then
    // shows the default title.
    documentName = savedInstanceState.getString(STATE_KEY_NAME);
    documentUrl = savedInstanceState.getString(STATE_KEY_URL);
    updateTitle();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saving both values lets the recreated activity skip fetchDocument and still know what to
    // show.
    outState.putString(STATE_KEY_NAME, documentName);
    outState.putString(STATE_KEY_URL, documentUrl);
  }
}
