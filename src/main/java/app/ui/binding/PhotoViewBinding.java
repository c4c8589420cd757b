/*
 * Wraps an inflated R.layout.photo_view: inflate creates the tree and passes its root to bind,
 * which looks up each child by id in a fixed order, casts it to its widget type and builds the
 * binding only after all are found. The root must be a WindowInsetsFrameLayout and is stored both
 * as rootView and as the content field. A missing id ends bind with a NullPointerException naming
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;
import io.getstream.photoview.PhotoView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the children of R.layout.photo_view. Only bind builds an instance, so every field
 * is non-null.
 */
public final class PhotoViewBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; getRoot returns it.
   */
  private final WindowInsetsFrameLayout rootView;

  public final AppBarLayout appBar;

  public final RelativeLayout relative;

  public final LinearLayout linear;

  public final TextView text;

  public final ImageView image;

  public final LinearLayout linear2;

  /**
   * content is the root itself, the same object a() returns. It is not the view under R.id.content.
   */
  public final WindowInsetsFrameLayout content;

  public final TextView text2;

  /**
   * Kept with its PhotoView type so its own methods are reachable without a further cast.
   */
  public final PhotoView photo;

  public final MaterialToolbar toolbar;

  private PhotoViewBinding(@NonNull WindowInsetsFrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RelativeLayout relative,
      @NonNull LinearLayout linear, @NonNull TextView text, @NonNull ImageView image,
      @NonNull LinearLayout linear2, @NonNull WindowInsetsFrameLayout content,
      @NonNull TextView text2, @NonNull PhotoView photo, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.relative = relative;
    this.linear = linear;
    this.text = text;
    this.image = image;
    this.linear2 = linear2;
    this.content = content;
    this.text2 = text2;
    this.photo = photo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back rather than parent; parent still
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.photo_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoViewBinding bind(@NonNull View rootView) {
    // Any missing child view leaves this block with its id set for the error message.
    int id;
    // id is set before each lookup so a break leaves the first missing child's id. Example: with
    // photoText and photo both missing, appBar through photoLinear are found, the walk stops at
    // photoText, and photo is never searched.
    missingId: {
      id = R.id.appBar;
      final AppBarLayout appBar;
      View appBarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBarView != null) {
        appBar = (AppBarLayout) appBarView;
      } else {
        break missingId;
      }
      // In this layout R.id.content names the RelativeLayout stored as relative, not the content
      // field.
      id = R.id.content;
      final RelativeLayout relative;
      View relativeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (relativeView != null) {
        relative = (RelativeLayout) relativeView;
      } else {
        break missingId;
      }
      id = R.id.photoLinear;
      final LinearLayout linear;
      View linearView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linearView != null) {
        linear = (LinearLayout) linearView;
      } else {
        break missingId;
      }
      id = R.id.photoText;
      final TextView text;
      View textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView != null) {
        text = (TextView) textView;
      } else {
        break missingId;
      }
      id = R.id.photoImage;
      final ImageView image;
      View imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView != null) {
        image = (ImageView) imageView;
      } else {
        break missingId;
      }
      id = R.id.photoLinear2;
      final LinearLayout linear2;
      View linear2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linear2View != null) {
        linear2 = (LinearLayout) linear2View;
      } else {
        break missingId;
      }
      // Casting here means a root of another type throws ClassCastException once appBar through
      // linear2 are found, before textField is searched.
      final WindowInsetsFrameLayout content = (WindowInsetsFrameLayout) rootView;
      // R.id.textField is cast to TextView here, while ProgressFormBinding casts the same id to
      // EditText. Each layout must declare a widget that matches its own cast.
      id = R.id.textField;
      final TextView text2;
      View text2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text2View != null) {
        text2 = (TextView) text2View;
      } else {
        break missingId;
      }
      id = R.id.photo;
      final PhotoView photo;
      View photoView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (photoView != null) {
        // Must be a PhotoView or subclass; another widget under R.id.photo throws
        // ClassCastException.
        photo = (PhotoView) photoView;
      } else {
        break missingId;
      }
      id = R.id.toolbar;
      final MaterialToolbar toolbar;
      View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarView != null) {
        toolbar = (MaterialToolbar) toolbarView;
      } else {
        break missingId;
      }
      // The same root cast already succeeded for content, so rootView and content refer to one
      // object.
      return new PhotoViewBinding((WindowInsetsFrameLayout) rootView, appBar, relative, linear,
          text, image, linear2, content, text2, photo, toolbar);
    }
    // getResourceName gives the full package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
