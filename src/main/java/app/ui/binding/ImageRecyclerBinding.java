/*
 * Binds the image_recycler layout. bind finds an image, a recycler, a divider and a label below
 * the ConstraintLayout root and passes them to the constructor. The constructor then does one more
 * lookup of its own, for recyclerView. A miss in bind reports the resource name of the missing ID,
 * while a miss in the constructor reports a fixed text. Either way no binding is returned.
 */
package app.ui.binding;

import com.melrerex.androidapp.R;

public final class ImageRecyclerBinding implements androidx.viewbinding.ViewBinding {

	public final android.view.View divider;

	public final android.widget.ImageView image;

	public final android.widget.TextView label;

	private final androidx.constraintlayout.widget.ConstraintLayout root;

	public final androidx.recyclerview.widget.RecyclerView recycler;

	/**
	 * This field is not filled from bind's results. The constructor searches for it under root by
	 * R.id.recyclerView.
	 */
	@androidx.annotation.NonNull
	public final androidx.recyclerview.widget.RecyclerView recyclerView;

	private ImageRecyclerBinding(androidx.constraintlayout.widget.ConstraintLayout root,
			android.widget.ImageView image,
			androidx.recyclerview.widget.RecyclerView recycler,
			android.view.View divider,
			android.widget.TextView label) {
		this.divider = divider;
		this.image = image;
		this.label = label;
		this.root = root;
		this.recycler = recycler;
	    // Objects.requireNonNull throws NullPointerException with the given message when no such
	    // child exists, so construction fails even after bind found all four views.
	    this.recyclerView = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.recyclerView),
	            "Missing required view with ID: recyclerView");
	}

	public static ImageRecyclerBinding bind(final android.view.View rootView) {
		int id;
		// The search order is image, recycler, recycler_divider, label, and the first one absent
		// is the one reported.
		missingId: {
			id = R.id.image;
			final android.widget.ImageView image = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (image == null) {
				break missingId;
			}

			id = R.id.recycler;
			final androidx.recyclerview.widget.RecyclerView recycler = (androidx.recyclerview.widget.RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (recycler == null) {
				break missingId;
			}

			id = R.id.recycler_divider;
			// divider stays a plain View, so no cast is made and any view type is accepted.
			final android.view.View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (divider == null) {
				break missingId;
			}

			id = R.id.label;
			final android.widget.TextView label = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (label == null) {
				break missingId;
			}

			// root must be a ConstraintLayout, or this cast throws ClassCastException.
			return new ImageRecyclerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, image, recycler, divider, label);
		}

		// Reached only when a required view is missing; id holds its resource ID.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}

	public static ImageRecyclerBinding inflate(final android.view.LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ImageRecyclerBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
		// parent supplies layout params only. The view is added to it below just when
		// attachToParent is true.
		final android.view.View root = inflater.inflate(R.layout.image_recycler, parent, false);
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
