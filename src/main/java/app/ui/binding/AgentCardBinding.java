/*
 * Binds the agent card layout: a RelativeLayout root with name, phone and email text, an avatar
 * image, an info and a footer layout and a rounded photo. Both inflate overloads end in bind,
 * which can also be called on an existing view tree. bind looks up the seven child ids in a fixed
 * order and either builds the binding or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import com.melrerex.androidapp.R;

/**
 * Instances are created only through bind, since the constructor is private, and each one is
 * immutable.
 */
public final class AgentCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RoundedImageView roundedPhoto;

  private AgentCardBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TextView nameText, @NonNull final TextView phoneText,
      @NonNull final TextView emailText, @NonNull final ImageView avatarView,
      @NonNull final LinearLayout infoLayout, @NonNull final RelativeLayout footerLayout,
      @NonNull final RoundedImageView roundedPhoto) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.avatarView = avatarView;
    this.infoLayout = infoLayout;
    this.footerLayout = footerLayout;
    this.roundedPhoto = roundedPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentCardBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root gets no layout params from a
    // container until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attaching
    // is left to the next step; if attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    final View root = inflater.inflate(R.layout.agent_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentCardBinding bind(@NonNull final View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.agentName;
      final TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.agentPhone;
      final TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.agentEmail;
      final TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.icon;
      final ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.agentInfoLayout;
      final LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.agentFooterLayout;
      final RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.agentPhoto;
      final RoundedImageView roundedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (roundedPhoto == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new AgentCardBinding((RelativeLayout) rootView, nameText, phoneText, emailText,
          avatarView, infoLayout, footerLayout, roundedPhoto);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
