/*
 * Inflates or wraps the qr_scanner layout and keeps typed references to eight required views under
 * a FrameLayout root. These include the app bar, a camera PreviewView, a scanner image and
 * overlay, title and subtitle texts, a ScannerTargetView and a toolbar. Both inflate paths end in
 * bind, which looks each view up by id in a fixed order. The first one not found ends the search
 * and is reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.qr_detector.ScannerTargetView;

import com.melrerex.androidapp.R;

public final class QrScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The CameraX preview surface, bound from R.id.previewView.
   */
  @NonNull
  public final PreviewView preview;

  /**
   * Bound from R.id.scannerImage.
   */
  @NonNull
  public final ImageView image;

  /**
   * Bound from R.id.scannerOverlay.
   */
  @NonNull
  public final RelativeLayout overlay;

  /**
   * Bound from R.id.scannerTitle.
   */
  @NonNull
  public final TextView title;

  /**
   * Bound from R.id.scannerSubtitle.
   */
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ScannerTargetView scannerTarget;

  @NonNull
  public final MaterialToolbar toolbar;

  private QrScannerBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull PreviewView preview, @NonNull ImageView image, @NonNull RelativeLayout overlay,
      @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull ScannerTargetView scannerTarget, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.preview = preview;
    this.image = image;
    this.overlay = overlay;
    this.title = title;
    this.subtitle = subtitle;
    this.scannerTarget = scannerTarget;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the call returns the FrameLayout root needed by bind,
    // and attaching is done separately.
    View root = inflater.inflate(R.layout.qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrScannerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first assigns id, so the code after this block knows which one failed. With
    // previewView missing, for example, the search stops at the second step and the message names
    // R.id.previewView, even if later views are also absent.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.scannerImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.scannerOverlay;
      RelativeLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.scannerTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.scannerSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.scannerTarget;
      ScannerTargetView scannerTarget = ViewBindings.findChildViewById(rootView, id);
      if (scannerTarget == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All eight lookups passed. A root that is not a FrameLayout fails this cast with a
      // ClassCastException.
      return new QrScannerBinding((FrameLayout) rootView, appBar, preview, image, overlay, title,
          subtitle, scannerTarget, toolbar);
    }
    // Runs only after a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
