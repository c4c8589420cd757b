/*
 * Fills QrDetectorActivity's bound view fields and animation duration from a view tree, and clears
 * them on unbind. The one-argument constructor searches the activity's decor view. Each lookup
 * goes through findRequiredViewAsType, with the field name as its description.
 */
package com.melrerex.ui.qr_detector;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class QrDetectorActivity_ViewBinding implements Unbinder {
  private QrDetectorActivity target;

  public QrDetectorActivity_ViewBinding(QrDetectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrDetectorActivity_ViewBinding(QrDetectorActivity target, View source) {
    this.target = target;

    // These lines assign the activity's package-private fields directly, so those fields cannot
    // become private while this class sets them.
    target.cameraSourcePreview = Utils.findRequiredViewAsType(source,
      R.id.camera_source_preview,
      "field 'cameraSourcePreview'",
      CameraSourcePreview.class);
    target.scannerTarget = Utils.findRequiredViewAsType(source,
      R.id.scanner_target,
      "field 'scannerTarget'",
      ScannerTargetView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.resultLayout = Utils.findRequiredViewAsType(source,
      R.id.result_layout,
      "field 'resultLayout'",
      RelativeLayout.class);
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", ImageView.class);
    target.resultTitle = Utils.findRequiredViewAsType(source, R.id.result_title, "field 'resultTitle'", TextView.class);
    target.resultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'resultText'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Reads the same system short animation duration that @BindInt names on the field.
    target.shortAnimTime = res.getInteger(android.R.integer.config_shortAnimTime);
  }

  @Override
  public void unbind() {
    QrDetectorActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only the view fields are reset; shortAnimTime keeps its value.
    target.cameraSourcePreview = null;
    target.scannerTarget = null;
    target.toolbar = null;
    target.resultLayout = null;
    target.resultIcon = null;
    target.resultTitle = null;
    target.resultText = null;
  }
}
