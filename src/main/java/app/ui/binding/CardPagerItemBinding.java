/*
 * Binds the card_item_2 layout. inflate creates the tree and bind looks up nine child views by ID
 * in a fixed order. If all nine exist, they are stored with the ConstraintLayout root in a new
 * binding whose fields never change. A missing view stops the search and raises
 * NullPointerException naming that resource ID. A view of an unexpected type raises
 * ClassCastException from the casts. getRoot returns the view passed to bind.
 */
package app.ui.binding;

import android.widget.TextView;

import com.melrerex.androidapp.R;

public final class CardPagerItemBinding implements androidx.viewbinding.ViewBinding {

	public final TextView caption;

	public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

	public final android.view.View divider;

	public final android.widget.FrameLayout frame;

	public final com.google.android.material.card.MaterialCardView card;

	public final android.widget.ImageView icon;

	/**
	 * This is the view given to bind, cast to ConstraintLayout. It is separate from contentLayout,
	 * which is a child found by card_content.
	 */
	private final androidx.constraintlayout.widget.ConstraintLayout root;

	public final androidx.viewpager2.widget.ViewPager2 pager;

	public final android.widget.TextView title;

	public final android.widget.TextView subtitle;

	/**
	 * The parameter order differs from both the field order and the lookup order. title, subtitle
	 * and caption are all TextView, and root and contentLayout are both ConstraintLayout, so
	 * swapping any of them still compiles but wires the wrong views.
	 */
	private CardPagerItemBinding(androidx.constraintlayout.widget.ConstraintLayout root,
			android.widget.ImageView icon,
			android.view.View divider,
			android.widget.TextView title,
			androidx.constraintlayout.widget.ConstraintLayout contentLayout,
			android.widget.TextView subtitle,
			TextView caption,
			android.widget.FrameLayout frame,
			androidx.viewpager2.widget.ViewPager2 pager,
			com.google.android.material.card.MaterialCardView card) {
		this.caption = caption;
		this.contentLayout = contentLayout;
		this.divider = divider;
		this.frame = frame;
		this.card = card;
		this.icon = icon;
		this.root = root;
		this.pager = pager;
		this.title = title;
		this.subtitle = subtitle;
	}

	public static CardPagerItemBinding bind(final android.view.View rootView) {
		int id;
		// Lookups run in the order icon, divider, title, content, subtitle, caption, frame, pager,
		// card. If both card_title and card_caption are missing, the message names card_title,
		// because the search stops at the first miss.
		missingId: {
			id = R.id.card_icon;
			final android.widget.ImageView icon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = R.id.card_divider;
			// divider is kept as a plain View and is not cast, so a view of any type with this ID
			// is accepted.
			final android.view.View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (divider == null) {
				break missingId;
			}

			id = R.id.card_title;
			final android.widget.TextView title = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.card_content;
			final androidx.constraintlayout.widget.ConstraintLayout contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (contentLayout == null) {
				break missingId;
			}

			id = R.id.card_subtitle;
			final android.widget.TextView subtitle = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (subtitle == null) {
				break missingId;
			}

			id = R.id.card_caption;
			final TextView caption = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (caption == null) {
				break missingId;
			}

			id = R.id.card_frame;
			final android.widget.FrameLayout frame = (android.widget.FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (frame == null) {
				break missingId;
			}

			id = R.id.card_pager;
			final androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (pager == null) {
				break missingId;
			}

			id = R.id.card;
			final com.google.android.material.card.MaterialCardView card = (com.google.android.material.card.MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (card == null) {
				break missingId;
			}

			// The arguments follow the constructor's parameter list, not the order of the lookups
			// above.
			return new CardPagerItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, icon, divider, title, contentLayout, subtitle, caption, frame, pager, card);
		}

		// Reached only when a required view is missing; id holds its resource ID.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}

	public static CardPagerItemBinding inflate(final android.view.LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static CardPagerItemBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
		// parent is used only for layout params. It is attached to the new view just when
		// attachToParent is true.
		final android.view.View root = inflater.inflate(R.layout.card_item_2, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	@Override
	public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
		return root;
	}

}
