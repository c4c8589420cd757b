/*
 * Binds the detail_screen_2 layout, whose WindowInsetsFrameLayout root holds an app bar with a
 * toolbar, an info row with avatar and buttons, a card, and a set of text fields. bind searches
 * the root for each of fifteen child ids in a fixed order and stops at the first one that is
 * absent. One child, detail_content, is not stored directly: its view is passed to
 * CardItemBinding2.bind and kept as a nested binding. The inflate overloads inflate the layout and
 * route it through bind, so every instance comes from the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrerex.androidapp.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailScreenBinding4 implements ViewBinding {
  @NonNull
  private final WindowInsetsFrameLayout root;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds a nested binding built from the detail_content view rather than the view itself; its own
   * children are reached through this object.
   */
  @NonNull
  public final CardItemBinding2 content;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The parameter order here must match the argument order used in bind, since many parameters
   * share the type TextView or MaterialButton and a swap would still compile.
   */
  private DetailScreenBinding4(@NonNull final WindowInsetsFrameLayout root,
      @NonNull final AppBarLayout appBar, @NonNull final CardItemBinding2 content,
      @NonNull final LinearLayout infoRow, @NonNull final ShapeableImageView avatar,
      @NonNull final MaterialButton primaryButton, @NonNull final MaterialCardView card,
      @NonNull final TextView title, @NonNull final TextView subtitle,
      @NonNull final TextView price, @NonNull final TextView address,
      @NonNull final TextView date, @NonNull final TextView rating,
      @NonNull final TextView description, @NonNull final MaterialButton secondaryButton,
      @NonNull final MaterialToolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.content = content;
    this.infoRow = infoRow;
    this.avatar = avatar;
    this.primaryButton = primaryButton;
    this.card = card;
    this.title = title;
    this.subtitle = subtitle;
    this.price = price;
    this.address = address;
    this.date = date;
    this.rating = rating;
    this.description = description;
    this.secondaryButton = secondaryButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailScreenBinding4 bind(@NonNull final View rootView) {
    // i tracks the id of the current lookup, so after a failure it names the first missing view in
    // check order. For example, with app_bar, detail_content and info_row present but avatar
    // absent, i ends as avatar and the message reports it.
    int i;
    i = R.id.app_bar;
    final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, i);
    if (appBar != null) {
      i = R.id.detail_content;
      // The included view is fetched as a plain View because only its presence matters here; its
      // typed children are resolved by CardItemBinding2.bind on the next line.
      final View contentView = ViewBindings.findChildViewById(rootView, i);
      if (contentView != null) {
        // The nested bind runs before the remaining lookups. Whatever it does with a malformed
        // included layout happens before info_row and the later views are checked.
        final CardItemBinding2 content = CardItemBinding2.bind(contentView);
        i = R.id.info_row;
        final LinearLayout infoRow = ViewBindings.findChildViewById(rootView, i);
        if (infoRow != null) {
          i = R.id.avatar;
          final ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, i);
          if (avatar != null) {
            i = R.id.primary_button;
            final MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, i);
            if (primaryButton != null) {
              i = R.id.card;
              final MaterialCardView card = ViewBindings.findChildViewById(rootView, i);
              if (card != null) {
                i = R.id.detail_title;
                final TextView title = ViewBindings.findChildViewById(rootView, i);
                if (title != null) {
                  i = R.id.detail_subtitle;
                  final TextView subtitle = ViewBindings.findChildViewById(rootView, i);
                  if (subtitle != null) {
                    i = R.id.detail_price;
                    final TextView price = ViewBindings.findChildViewById(rootView, i);
                    if (price != null) {
                      i = R.id.detail_address;
                      final TextView address = ViewBindings.findChildViewById(rootView, i);
                      if (address != null) {
                        i = R.id.detail_date;
                        final TextView date = ViewBindings.findChildViewById(rootView, i);
                        if (date != null) {
                          i = R.id.detail_rating;
                          final TextView rating = ViewBindings.findChildViewById(rootView, i);
                          if (rating != null) {
                            i = R.id.detail_description;
                            final TextView description = ViewBindings.findChildViewById(rootView, i);
                            if (description != null) {
                              i = R.id.secondary_button;
                              final MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, i);
                              if (secondaryButton != null) {
                                i = R.id.toolbar;
                                final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, i);
                                if (toolbar != null) {
                                  // The cast requires the view passed to bind to be a
                                  // WindowInsetsFrameLayout. Reaching this line means all fifteen
                                  // lookups succeeded.
                                  return new DetailScreenBinding4((WindowInsetsFrameLayout) rootView, appBar, content, infoRow, avatar, primaryButton, card, title, subtitle, price, address, date, rating, description, secondaryButton, toolbar);
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Shared failure path for every nested check. It converts the last attempted id into its
    // resource name for the NullPointerException message.
    final String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DetailScreenBinding4 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScreenBinding4 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated without attaching, with parent used only for layout parameters. It is
    // added to parent afterwards when attachToParent is true, then bound.
    final View root = inflater.inflate(R.layout.detail_screen_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
