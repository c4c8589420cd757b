/*
 * Binds the product_card layout, a ConstraintLayout with twenty-one required child views: text
 * fields, images, two buttons, two barriers and a container. inflate creates the tree and passes
 * its root to bind. bind looks each child up by ID in a fixed order, casts it to its declared type
 * and, once all are found, builds a binding that holds them with the root. The first missing ID
 * aborts with a NullPointerException carrying that ID's resource name. A wrong view type aborts
 * with ClassCastException.
 */
package app.ui.binding;

import android.widget.TextView;

import com.melrerex.androidapp.R;

public final class ProductCardBinding implements androidx.viewbinding.ViewBinding {

	public final android.widget.ImageView arrow;

	public final android.widget.ImageView badge;

	public final com.google.android.material.imageview.ShapeableImageView photo;

	public final com.google.android.material.button.MaterialButton actionButton;

	/**
	 * The cast in bind requires the avatar view to be a RoundedImageView from that library, not
	 * just any ImageView.
	 */
	public final com.makeramen.roundedimageview.RoundedImageView avatar;

	/**
	 * The barriers are ConstraintLayout helpers, yet bind still requires both to be present.
	 */
	public final androidx.constraintlayout.widget.Barrier bottomBarrier;

	/**
	 * This TextView is the imported android.widget.TextView, so its type is the same as the fully
	 * qualified text fields.
	 */
	public final TextView caption;

	public final android.widget.ImageView checkmark;

	private final androidx.constraintlayout.widget.ConstraintLayout root;

	public final android.view.View separator;

	public final android.widget.TextView description;

	public final android.view.View divider;

	public final android.widget.ImageView iconEnd;

	public final android.widget.TextView detail;

	public final android.widget.ImageView icon;

	public final android.widget.TextView subtitle;

	public final android.widget.ImageView iconStart;

	public final android.widget.TextView name;

	public final com.google.android.material.button.MaterialButton secondaryButton;

	public final androidx.constraintlayout.widget.Barrier topBarrier;

	public final android.widget.TextView title;

	public final android.widget.LinearLayout extraInfo;

	/**
	 * Six parameters are ImageView (arrow, badge, checkmark, iconEnd, icon, iconStart) and six are
	 * TextView (caption, description, detail, subtitle, name, title). There are also two Views,
	 * two MaterialButtons and two Barriers. Any swap within a group compiles, so the call in bind
	 * must follow this order exactly.
	 */
	private ProductCardBinding(androidx.constraintlayout.widget.ConstraintLayout root,
			android.widget.ImageView arrow,
			android.widget.ImageView badge,
			com.google.android.material.imageview.ShapeableImageView photo,
			com.google.android.material.button.MaterialButton actionButton,
			com.makeramen.roundedimageview.RoundedImageView avatar,
			androidx.constraintlayout.widget.Barrier bottomBarrier,
			android.widget.TextView caption,
			android.widget.ImageView checkmark,
			android.view.View separator,
			android.widget.TextView description,
			android.view.View divider,
			android.widget.ImageView iconEnd,
			android.widget.TextView detail,
			android.widget.ImageView icon,
			android.widget.TextView subtitle,
			android.widget.ImageView iconStart,
			android.widget.TextView name,
			com.google.android.material.button.MaterialButton secondaryButton,
			androidx.constraintlayout.widget.Barrier topBarrier,
			android.widget.TextView title,
			android.widget.LinearLayout extraInfo) {
		this.arrow = arrow;
		this.badge = badge;
		this.photo = photo;
		this.actionButton = actionButton;
		this.avatar = avatar;
		this.bottomBarrier = bottomBarrier;
		this.caption = caption;
		this.checkmark = checkmark;
		this.root = root;
		this.separator = separator;
		this.description = description;
		this.divider = divider;
		this.iconEnd = iconEnd;
		this.detail = detail;
		this.icon = icon;
		this.subtitle = subtitle;
		this.iconStart = iconStart;
		this.name = name;
		this.secondaryButton = secondaryButton;
		this.topBarrier = topBarrier;
		this.title = title;
		this.extraInfo = extraInfo;
	}

	public static ProductCardBinding bind(final android.view.View rootView) {
		int id;
		// The lookup order, from separator through top_barrier, is not the field order. The
		// reported ID is the first absent one in lookup order.
		missingId: {
			id = R.id.separator;
			// separator and divider are taken as plain View with no cast, so any view type with
			// these IDs is accepted.
			final android.view.View separator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (separator == null) {
				break missingId;
			}

			id = R.id.caption;
			final android.widget.TextView caption = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (caption == null) {
				break missingId;
			}

			id = R.id.action_button;
			final com.google.android.material.button.MaterialButton actionButton = (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (actionButton == null) {
				break missingId;
			}

			id = R.id.description;
			final android.widget.TextView description = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (description == null) {
				break missingId;
			}

			id = R.id.detail;
			final android.widget.TextView detail = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (detail == null) {
				break missingId;
			}

			id = R.id.divider;
			final android.view.View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (divider == null) {
				break missingId;
			}

			id = R.id.subtitle;
			final android.widget.TextView subtitle = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (subtitle == null) {
				break missingId;
			}

			id = R.id.avatar;
			// The avatar cast is where the RoundedImageView requirement noted on the field is
			// enforced.
			final com.makeramen.roundedimageview.RoundedImageView avatar = (com.makeramen.roundedimageview.RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (avatar == null) {
				break missingId;
			}

			id = R.id.name;
			final android.widget.TextView name = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (name == null) {
				break missingId;
			}

			id = R.id.title;
			final android.widget.TextView title = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.photo;
			// photo must be a ShapeableImageView. The ImageView fields also accept subclasses such
			// as this one.
			final com.google.android.material.imageview.ShapeableImageView photo = (com.google.android.material.imageview.ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (photo == null) {
				break missingId;
			}

			id = R.id.arrow;
			final android.widget.ImageView arrow = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (arrow == null) {
				break missingId;
			}

			id = R.id.secondary_button;
			final com.google.android.material.button.MaterialButton secondaryButton = (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (secondaryButton == null) {
				break missingId;
			}

			id = R.id.badge;
			final android.widget.ImageView badge = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (badge == null) {
				break missingId;
			}

			id = R.id.checkmark;
			final android.widget.ImageView checkmark = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (checkmark == null) {
				break missingId;
			}

			id = R.id.icon_end;
			final android.widget.ImageView iconEnd = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (iconEnd == null) {
				break missingId;
			}

			id = R.id.icon;
			final android.widget.ImageView icon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = R.id.icon_start;
			final android.widget.ImageView iconStart = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (iconStart == null) {
				break missingId;
			}

			id = R.id.extra_info;
			final android.widget.LinearLayout extraInfo = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (extraInfo == null) {
				break missingId;
			}

			id = R.id.bottom_barrier;
			// The two barriers are fetched last. A layout missing one of them fails only after
			// every other view has been found.
			final androidx.constraintlayout.widget.Barrier bottomBarrier = (androidx.constraintlayout.widget.Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (bottomBarrier == null) {
				break missingId;
			}

			id = R.id.top_barrier;
			final androidx.constraintlayout.widget.Barrier topBarrier = (androidx.constraintlayout.widget.Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (topBarrier == null) {
				break missingId;
			}

			// The arguments are passed in constructor order, which matches neither the lookup
			// order nor the field order.
			return new ProductCardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, arrow, badge, photo, actionButton, avatar, bottomBarrier, caption, checkmark, separator, description, divider, iconEnd, detail, icon, subtitle, iconStart, name, secondaryButton, topBarrier, title, extraInfo);
		}

		// Reached only when a required view is missing; id holds its resource ID.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}

	public static ProductCardBinding inflate(final android.view.LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ProductCardBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
		// parent is used for layout params but not attached here. Attaching waits for the check
		// below.
		final android.view.View root = inflater.inflate(R.layout.product_card, parent, false);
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
