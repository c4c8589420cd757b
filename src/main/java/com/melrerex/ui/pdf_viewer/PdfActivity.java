/*
 * Base screen that hosts one PdfController in a Conductor router and leaves the document name and
 * URL to subclasses. onCreate binds views, sets the title, attaches the router, creates the root
 * controller if the router has none, and calls fetchDocument only on a fresh start. Subclasses
 * then call showDocument or showLoadError, and both forward to the controller.
 */
package com.melrerex.ui.pdf_viewer;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.melrerex.androidapp.R;
import com.melrerex.ui.base.BaseActivity2;
import com.bluelinelabs.conductor.Conductor;

import org.apache.commons.lang3.StringUtils;

public abstract class PdfActivity extends BaseActivity2 {

  @BindView(R.id.frame_layout) ChangeHandlerFrameLayout frameLayout;

  private Router router;
  private PdfController pdfController;

  abstract String getDocumentName();

  abstract String getDocumentUrl();

  public abstract void fetchDocument();

  /**
   * Calls through pdfController, which onCreate assigns only in the branch that creates a new root
   * controller.
   */
  void showDocument() {
    updateTitle();
    pdfController.refreshMenuAndDownload();
  }

  void showLoadError(Throwable error) {
    pdfController.showError(error);
  }

  void updateTitle() {
    // A null or empty name gives "PDF Viewer"; toolbar is a field inherited from the base
    // activity.
    String title = StringUtils.defaultIfEmpty(getDocumentName(), "PDF Viewer");
    toolbar.setTitle(title);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.pdf_activity);
    ButterKnife.bind(this);

    updateTitle();

    // The saved state is passed in so the router can restore its controller backstack after
    // recreation.
    router = Conductor.attachRouter(this, this.frameLayout, savedInstanceState);
    if (!router.hasRootController()) {
      pdfController = new PdfController();
      router.setRoot(RouterTransaction.with(pdfController));
    } else {
      RouterTransaction routerTransaction = router.getBackstack().get(0);
      routerTransaction.controller();
    }

    // A null bundle means a first launch; after recreation the subclass restores its data from the
    // bundle instead of fetching again.
    if (savedInstanceState == null) {
      fetchDocument();
    }
  }
}
