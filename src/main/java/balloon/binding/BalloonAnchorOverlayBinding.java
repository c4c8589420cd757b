/*
 * Binds the overlay layout, whose root view is itself the overlay, so getRoot and overlayView
 * return the same object. inflate reads the layout detached, adds it to the parent only on
 * request, then passes it to bind.
 */
package balloon.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.skydoves.balloon.R;
import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;

import androidx.viewbinding.ViewBinding;

public final class BalloonAnchorOverlayBinding implements ViewBinding {
  private final BalloonAnchorOverlayView rootView;

  public final BalloonAnchorOverlayView overlayView;

  private BalloonAnchorOverlayBinding(
      BalloonAnchorOverlayView rootView,
      BalloonAnchorOverlayView overlayView
  ) {
    this.rootView = rootView;
    this.overlayView = overlayView;
  }

  @Override
  public BalloonAnchorOverlayView getRoot() {
    return rootView;
  }

  public static BalloonAnchorOverlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BalloonAnchorOverlayBinding inflate(
          LayoutInflater inflater,
          ViewGroup parent,
          boolean attachToParent) {
    // Inflating with attach set to false leaves attaching to addView below; attachToParent true
    // with a null parent fails there with a NullPointerException.
    final View root = inflater.inflate(R.layout.balloon_layout_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BalloonAnchorOverlayBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    BalloonAnchorOverlayView overlayView = (BalloonAnchorOverlayView) rootView;
    return new BalloonAnchorOverlayBinding(overlayView, overlayView);
  }
}
