/*
 * Downloads the PDF at the hosting PdfActivity's URL, renders it, and offers share and
 * system-download menu items. The activity calls refreshMenuAndDownload once the URL is known.
 * That refreshes the menu and starts an OkHttp request whose callback saves the body to a file and
 * returns to the UI thread to render it. downloadedFile and currentPage outlive the view, so
 * onAttach redisplays the saved file at the last viewed page. An empty URL or a render error shows
 * the error view, while an HTTP failure shows a toast and closes the activity.
 */
package com.melrerex.ui.pdf_viewer;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.melrerex.HARApplication;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseController;
import com.melrerex.ui.view.ErrorView;
import com.instabug.apm.hm1;
import com.melrerex.Utils.RxSchedulers;
import okhttp3.Request;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class PdfController extends BaseController {

  private static final String REQUEST_TAG = "PDF_REQUEST";

  @BindView(R.id.progress_bar) ProgressBar progressBar;
  @BindView(R.id.pdf_view) PDFView pdfView;
  @BindView(R.id.error_view) ErrorView errorView;

  private File downloadedFile;
  /**
   * This is a zero-based page index, updated on every page change and used both as the start page
   * and as the page to jump back to.
   */
  private int currentPage = 0;

  public PdfController() {
    b1(true);
  }

  private String getDocumentName() {
    // getActivity is null while the controller is detached, so both getters return null then.
    PdfActivity activity = (PdfActivity) getActivity();
    return activity != null ? activity.getDocumentName() : null;
  }

  private String getDocumentUrl() {
    PdfActivity activity = (PdfActivity) getActivity();
    return activity != null ? activity.getDocumentUrl() : null;
  }

  @Override protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.pdf_controller, container, false);
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.pdf_controller, menu);
  }

  @Override public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);

    // Both items are shown only for a non-empty URL, and refreshMenuAndDownload invalidates the
    // menu so this runs again once the URL has arrived.
    menu.findItem(R.id.menu_share).setVisible(StringUtils.isNotEmpty(getDocumentUrl()));
    menu.findItem(R.id.menu_download).setVisible(StringUtils.isNotEmpty(getDocumentUrl()));
  }

  @Override protected void onViewCreated(View view, Bundle savedViewState) {
  }

  @Override protected void onAttach(View view) {
    super.onAttach(view);
    // The field is set only after a successful download, so a re-attached view shows the file
    // again without a second request.
    if (downloadedFile != null) {
      showPdf(downloadedFile);
    }
  }

  private void showPdf(File file) {
    // Pages are laid out with 8 units of spacing, and the listeners keep currentPage up to date,
    // restore it on render, and hide the progress bar on load.
    pdfView.fromFile(file)
        .defaultPage(currentPage)
        .spacing(8)
        .onPageChange(this::onPageChanged)
        .onRender(this::restorePage)
        .onLoad(this::hideProgress)
        .onError(this::showDisplayError)
        .load();
  }

  private void onPageChanged(int page, int pageCount) {
    currentPage = page;
  }

  private void restorePage(int page) {
    // The page argument is ignored, so rendering always returns to the tracked page, for example
    // page 4 after a view rebuild.
    pdfView.jumpTo(currentPage);
  }

  private void hideProgress(int pageCount) {
    progressBar.setVisibility(View.GONE);
  }

  private void showDisplayError(Throwable error) {
    progressBar.setVisibility(View.GONE);
    errorView.showMessage(R.drawable.server_error_illustration,
        "This PDF cannot be displayed inside the app.");
    errorView.setVisibility(View.VISIBLE);
  }

  private void downloadPdf() {
    // A null or empty URL never reaches OkHttp, and shows an inline error instead.
    if (StringUtils.isEmpty(getDocumentUrl())) {
      progressBar.setVisibility(View.GONE);
      errorView.showMessage(R.drawable.server_error_illustration,
          "Can't load PDF file.");
      errorView.setVisibility(View.VISIBLE);
      return;
    }

    // Every download request carries REQUEST_TAG, and onDestroy uses the same tag.
    Request request = new Request.Builder()
        .url(getDocumentUrl())
        .tag(REQUEST_TAG)
        .build();

    HARApplication.getComponent()
        .getHttpClient()
        .newCall(request)
        .enqueue(new Callback() {
          @Override
          public void onFailure(Call call, IOException error) {
            // OkHttp calls this off the main thread, so the toast and finish are posted with
            // runOnUiThread, and skipped if the controller is detached.
            call.cancel();
            AppUtils.logException(error);
            Activity activity = getActivity();
            if (activity != null) {
              activity.runOnUiThread(() -> reportLoadFailure(activity));
            }
          }

          @Override
          public void onResponse(Call call, Response response) throws IOException {
            // When response.isSuccessful() is false, the user sees a toast and the activity closes. The
            // exception that follows only ends the callback.
            if (!response.isSuccessful()) {
              Activity activity = getActivity();
              if (activity != null) {
                activity.runOnUiThread(() -> reportUnexpectedResponse(activity));
              }

              response.close();
              throw new IOException("Unexpected code " + response);
            }

            // The field is written on the callback thread, then read on the UI thread through
            // openDownloadedFile.
            downloadedFile = AppUtils.saveResponseToFile(response.body().byteStream());
            if (downloadedFile == null) {
              // Throwing here ends the callback without showing anything to the user.
              throw new IOException("File creation failed!");
            }

            Activity activity = getActivity();
            if (activity != null) {
              // this refers to the anonymous Callback, so the reference resolves to its
              // openDownloadedFile below.
              activity.runOnUiThread(this::openDownloadedFile);
            }
          }

          private void openDownloadedFile() {
            showPdf(downloadedFile);
          }

          private void reportLoadFailure(Activity activity) {
            Toast.makeText(activity, "Loading PDF file failed.", Toast.LENGTH_SHORT).show();
            activity.finish();
          }

          private void reportUnexpectedResponse(Activity activity) {
            Toast.makeText(activity, "Loading PDF file failed.", Toast.LENGTH_SHORT).show();
            activity.finish();
          }
        });
  }

  /**
   * The activity calls this when the URL lookup fails, before any download starts.
   */
  void showError(Throwable error) {
    progressBar.setVisibility(View.GONE);
    errorView.setError(error);
    errorView.setVisibility(View.VISIBLE);
  }

  @Override public void onDestroy() {
    // Runs with the shared HTTP client and REQUEST_TAG before the base teardown.
    hm1.a(HARApplication.getComponent()
        .getHttpClient(), REQUEST_TAG);
    super.onDestroy();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Returning true marks the share and download items as handled, and other ids go to the
    // superclass.
    switch (item.getItemId()) {
      case R.id.menu_share:
        startShare();
        return true;
      case R.id.menu_download:
        enqueueDownload();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  private void startShare() {
    // The share text is fetched for the current URL with a loading indicator, and the composed
    // error handling runs before showShareError.
    DataRepository.getInstance()
        .fetchShareText(getDocumentUrl())
        .toObservable()
        .compose(RxSchedulers.applySchedulers())
        .compose(loadingIndicator("Preparing sharing content…"))
        .compose(handleErrors())
        .subscribe(this::shareText, this::showShareError);
  }

  private void shareText(String text) throws Throwable {
    Intent sharingIntent = new Intent();
    sharingIntent.setAction(Intent.ACTION_SEND);
    sharingIntent.setType("text/plain");
    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Shared Document from Northwind");
    sharingIntent.putExtra(Intent.EXTRA_TEXT, String.format("%s\n\n%s", getDocumentName(), text));
    // The flag lets startActivity launch the chooser from a non-activity context.
    sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(Intent.createChooser(sharingIntent, "Sharing Document"));
  }

  private void showShareError(Throwable error) throws Throwable {
    Toast.makeText(getApplicationContext(), AppUtils.getErrorMessage(error, "Preparing sharing content failed."),
        Toast.LENGTH_SHORT)
        .show();
  }

  private void enqueueDownload() {
    // Assumes an attached activity, which holds while its options menu is being used.
    DownloadManager downloadmanager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(getDocumentUrl()));
    // The notification title is the name plus ".pdf", so "Lease" becomes "Lease.pdf".
    request.setTitle(String.format("%s.pdf", getDocumentName()));
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    downloadmanager.enqueue(request);
  }

  void refreshMenuAndDownload() {
    // Invalidating first makes onPrepareOptionsMenu see the new URL, then the download starts.
    getActivity().invalidateOptionsMenu();
    downloadPdf();
  }
}
