package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.liveevents.LiveEventStatusBarView;
import com.melrerex.ui.liveevents.streaming.LiveEventStreamingPopoverView;
import com.melrerex.ui.liveevents.streaming.LiveStreamingActionButtonView;

import app.resources2.AppResources;

/**
 * Binds the live_event_screen layout. The root must be a WindowInsetsFrameLayout and all twenty
 * child views are required, so a layout variant lacking any one of them cannot be bound.
 */
public final class LiveEventScreenBinding implements ViewBinding {
  private final WindowInsetsFrameLayout rootView;

  public final ImageView actionImage;

  public final AppBarLayout appBar;

  public final View bottomBarDivider;

  public final FrameLayout bottomFrame;

  public final ImageView closeActionButton;

  public final FrameLayout contentFrame;

  public final LinearLayout contentLayout;

  public final ImageView hostImage;

  public final LiveEventStatusBarView liveEventStatusBar;

  public final TextView liveText;

  public final Group mediaLive;

  public final View overlayView;

  public final LiveEventStreamingPopoverView popoverStreaming;

  public final RecyclerView recyclerLive;

  public final LiveStreamingActionButtonView streamingLive;

  public final MaterialToolbar toolbar;

  public final Space topGuideline;

  public final TextView txtHost;

  public final TextView txtTitle;

  public final TextView txtViews;

  /**
   * Parameter order differs from field order. Many neighbours share a type (bottomFrame and
   * contentFrame, txtViews and txtTitle, the several ImageViews), so a swapped argument compiles
   * and silently binds the wrong view.
   */
  private LiveEventScreenBinding(WindowInsetsFrameLayout rootView,
      LiveStreamingActionButtonView streamingLive, AppBarLayout appBar, View bottomBarDivider,
      FrameLayout bottomFrame, LinearLayout contentLayout, FrameLayout contentFrame,
      TextView txtHost, ImageView hostImage, Group mediaLive, TextView liveText, View overlayView,
      LiveEventStreamingPopoverView popoverStreaming, ImageView closeActionButton,
      RecyclerView recyclerLive, LiveEventStatusBarView liveEventStatusBar, ImageView actionImage,
      TextView txtViews, TextView txtTitle, Space topGuideline, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.streamingLive = streamingLive;
    this.appBar = appBar;
    this.bottomBarDivider = bottomBarDivider;
    this.bottomFrame = bottomFrame;
    this.contentLayout = contentLayout;
    this.contentFrame = contentFrame;
    this.txtHost = txtHost;
    this.hostImage = hostImage;
    this.mediaLive = mediaLive;
    this.liveText = liveText;
    this.overlayView = overlayView;
    this.popoverStreaming = popoverStreaming;
    this.closeActionButton = closeActionButton;
    this.recyclerLive = recyclerLive;
    this.liveEventStatusBar = liveEventStatusBar;
    this.actionImage = actionImage;
    this.txtViews = txtViews;
    this.txtTitle = txtTitle;
    this.topGuideline = topGuideline;
    this.toolbar = toolbar;
  }

  @Override
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  public static LiveEventScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so parent only supplies layout params. Attaching goes through
   * addView, which throws on a null parent when attachToParent is true.
   */
  public static LiveEventScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.ResourceIds2.live_event_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiveEventScreenBinding bind(View rootView) {
    // Each required child is looked up in turn; a miss reports the id that was not found.
    int id;
    // Lookups run in constructor order. The first missing id is named in the exception and later
    // ones are not checked. A view found with the wrong class throws ClassCastException at its
    // assignment instead of this missing-id error.
    missingId: {
      id = AppResources.ResourceIds.live_streaming_action;
      LiveStreamingActionButtonView streamingLive = ViewBindings.findChildViewById(rootView, id);
      if (streamingLive == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.live_app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.live_bottom_bar_divider;
      View bottomBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarDivider == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.live_bottom_frame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.live_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.live_content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.live_txt_host;
      TextView txtHost = ViewBindings.findChildViewById(rootView, id);
      if (txtHost == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.live_host_image;
      ImageView hostImage = ViewBindings.findChildViewById(rootView, id);
      if (hostImage == null) {
        break missingId;
      }

      // mediaLive is a ConstraintLayout Group, found by id like any other view.
      id = AppResources.ResourceIds.live_media_group;
      Group mediaLive = ViewBindings.findChildViewById(rootView, id);
      if (mediaLive == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.live_text;
      TextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      // overlayView and bottomBarDivider are typed as plain View, so a view of any class with
      // these ids is accepted.
      id = AppResources.ResourceIds.live_overlay;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.live_popover_streaming;
      LiveEventStreamingPopoverView popoverStreaming = ViewBindings.findChildViewById(rootView, id);
      if (popoverStreaming == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.live_close_action;
      ImageView closeActionButton = ViewBindings.findChildViewById(rootView, id);
      if (closeActionButton == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.live_recycler;
      RecyclerView recyclerLive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLive == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.live_status_bar;
      LiveEventStatusBarView liveEventStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (liveEventStatusBar == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.live_action_image;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.live_txt_views;
      TextView txtViews = ViewBindings.findChildViewById(rootView, id);
      if (txtViews == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.live_txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.live_top_guideline;
      Space topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.live_toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after all children are found, and throws ClassCastException for
      // any other root type.
      return new LiveEventScreenBinding((WindowInsetsFrameLayout) rootView, streamingLive, appBar,
          bottomBarDivider, bottomFrame, contentLayout, contentFrame, txtHost, hostImage,
          mediaLive, liveText, overlayView, popoverStreaming, closeActionButton, recyclerLive,
          liveEventStatusBar, actionImage, txtViews, txtTitle, topGuideline, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
