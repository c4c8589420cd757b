/*
 * Binds the balloon body layout: inflate reads it without attaching and optionally adds it to the
 * parent, then bind looks up five required children under the root FrameLayout. The root also
 * serves as container, so getRoot and container return the same object. A failed lookup ends
 * binding with an error naming the missing ID.
 */
package balloon.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.skydoves.balloon.R;
import com.skydoves.balloon.radius.RadiusLayout;
import com.skydoves.balloon.vectortext.VectorTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The balloon layout binding of library for inflating dynamic balloons
 * in the android view system. It contains three main views; {@link ImageView},
 * {@link VectorTextView} and {@link RadiusLayout}.
 *
 * There is a {@link FrameLayout} for containing and styling whole body
 * of the balloon.
 */
public final class BalloonContentBinding implements ViewBinding {
  private final FrameLayout root;

  public final FrameLayout container;

  /**
   * Holds the child with ID balloon_arrow; field names here do not match their IDs (iconLayout is
   * balloon_content, bodyLayout is balloon_wrapper).
   */
  public final ImageView icon;

  public final RadiusLayout cardLayout;

  public final FrameLayout iconLayout;

  public final VectorTextView textView;

  public final FrameLayout bodyLayout;

  private BalloonContentBinding(
      FrameLayout root,
      FrameLayout container,
      ImageView icon,
      RadiusLayout cardLayout,
      FrameLayout iconLayout,
      VectorTextView textView,
      FrameLayout bodyLayout
  ) {
    this.root = root;
    this.container = container;
    this.icon = icon;
    this.cardLayout = cardLayout;
    this.iconLayout = iconLayout;
    this.textView = textView;
    this.bodyLayout = bodyLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static BalloonContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BalloonContentBinding inflate(
          LayoutInflater inflater,
          ViewGroup parent,
          boolean attachToParent) {
    View root = inflater.inflate(R.layout.balloon_layout_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BalloonContentBinding.bind(root);
  }

  public static BalloonContentBinding bind(View rootView) {
    // id always holds the ID of the lookup in progress, so when a lookup returns null and breaks
    // out of the labeled block, the code after it can name that ID; for example, a layout without
    // balloon_card breaks at the second check and the message ends with balloon_card's resource
    // name.
    int id;
    missingId: {
      FrameLayout container = (FrameLayout) rootView;
      id = R.id.balloon_arrow;
      // findChildViewById searches the root's descendants and returns null on no match instead of
      // throwing.
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.balloon_card;
      RadiusLayout cardLayout = (RadiusLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.balloon_content;
      FrameLayout iconLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.balloon_text;
      VectorTextView textView = (VectorTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.balloon_wrapper;
      FrameLayout bodyLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root is passed both as root and as
      // container.
      return new BalloonContentBinding((FrameLayout) rootView, container, icon, cardLayout,
          iconLayout, textView, bodyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
