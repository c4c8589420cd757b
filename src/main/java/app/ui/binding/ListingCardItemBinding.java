/*
 * Inflates the listing_card_item layout directly into a caller-supplied parent and binds that
 * parent as the root. There is no detached inflate path. The binding holds the parent and the
 * listing card view found beneath it.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ListingCardItemBinding implements ViewBinding {
  public final com.melrerex.ui.listings.ListingCardView listingCard;

  /**
   * This is the parent passed to inflate, kept as a plain View, so no layout-type cast is needed.
   */
  private final android.view.View rootView;

  private ListingCardItemBinding(android.view.View rootView,
      com.melrerex.ui.listings.ListingCardView listingCard) {
    this.rootView = rootView;
    this.listingCard = listingCard;
  }

  @androidx.annotation.NonNull
  @Override
  public android.view.View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ListingCardItemBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater, @androidx.annotation.NonNull
      android.view.ViewGroup parent) {
    // Rejects a null parent before anything is inflated, with a message naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated content to parent
    // itself. The return value is not needed, because parent is what gets bound next.
    inflater.inflate(R.layout.listing_card_item, parent);
    // The search covers all of parent's children, so any child already in parent that has this id
    // is found too.
    return bind(parent);
  }

  @androidx.annotation.NonNull
  public static ListingCardItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.listingCard;
      com.melrerex.ui.listings.ListingCardView listingCard = ViewBindings.findChildViewById(rootView, id);
      if (listingCard == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, because any View type may serve as the root
      // here.
      return new ListingCardItemBinding(rootView, listingCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
