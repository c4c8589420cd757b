/*
 * Binds the empty_state_list layout, which holds a list, a refresh layout, empty-state text, an
 * error view and a progress bar. inflate builds the tree and bind fetches eleven children by ID,
 * in order, from below the FrameLayout root. Every one of them is required. The first one missing
 * ends the search with a NullPointerException naming its resource name, and no binding is made. A
 * successful bind returns an object whose fields hold those views and whose getRoot returns the
 * root.
 */
package app.ui.binding;

import android.widget.TextView;

import com.melrerex.androidapp.R;

public final class EmptyStateListBinding implements androidx.viewbinding.ViewBinding {

	public final TextView subtitle;

	public final android.widget.LinearLayout contentLayout;

	public final com.melrerex.ui.view.ErrorView errorView;

	public final com.google.android.material.button.MaterialButton retryButton;

	public final android.widget.ImageView icon;

	public final com.melrerex.ui.view.EmptyViewRecyclerView list;

	public final android.widget.TextView emptyText;

	/**
	 * The root is the view passed to bind, cast to FrameLayout. It is not among the eleven
	 * looked-up views.
	 */
	private final android.widget.FrameLayout root;

	public final android.widget.LinearLayout footer;

	public final android.widget.ProgressBar progress;

	public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

	public final TextView title;

	/**
	 * subtitle, emptyText and title share the TextView type, and contentLayout and footer share
	 * LinearLayout. The call in bind must keep each one in its own slot, since a swap would not be
	 * caught by the compiler.
	 */
	private EmptyStateListBinding(android.widget.FrameLayout root,
			TextView subtitle,
			android.widget.LinearLayout contentLayout,
			com.melrerex.ui.view.ErrorView errorView,
			com.google.android.material.button.MaterialButton retryButton,
			android.widget.ImageView icon,
			com.melrerex.ui.view.EmptyViewRecyclerView list,
			android.widget.TextView emptyText,
			android.widget.LinearLayout footer,
			android.widget.ProgressBar progress,
			androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
			TextView title) {
		this.subtitle = subtitle;
		this.contentLayout = contentLayout;
		this.errorView = errorView;
		this.retryButton = retryButton;
		this.icon = icon;
		this.list = list;
		this.emptyText = emptyText;
		this.root = root;
		this.footer = footer;
		this.progress = progress;
		this.refreshLayout = refreshLayout;
		this.title = title;
	}

	public static EmptyStateListBinding bind(final android.view.View rootView) {
		int id;
		// The search order is list_subtitle, empty_text, list_icon, list_content, error_view,
		// retry_button, progress, recycler, list_title, footer, refresh_layout. The reported ID is
		// always the earliest missing one in this order.
		missingId: {
			id = R.id.list_subtitle;
			final TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (subtitle == null) {
				break missingId;
			}

			id = R.id.empty_text;
			final android.widget.TextView emptyText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (emptyText == null) {
				break missingId;
			}

			id = R.id.list_icon;
			final android.widget.ImageView icon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = R.id.list_content;
			final android.widget.LinearLayout contentLayout = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (contentLayout == null) {
				break missingId;
			}

			id = R.id.error_view;
			// The cast needs the inflated view to be an ErrorView or a subclass of it, otherwise
			// ClassCastException is thrown rather than the missing-view error.
			final com.melrerex.ui.view.ErrorView errorView = (com.melrerex.ui.view.ErrorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (errorView == null) {
				break missingId;
			}

			id = R.id.retry_button;
			final com.google.android.material.button.MaterialButton retryButton = (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (retryButton == null) {
				break missingId;
			}

			id = R.id.progress;
			final android.widget.ProgressBar progress = (android.widget.ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (progress == null) {
				break missingId;
			}

			id = R.id.recycler;
			// The same cast rule applies here: the recycler ID must resolve to an
			// EmptyViewRecyclerView.
			final com.melrerex.ui.view.EmptyViewRecyclerView list = (com.melrerex.ui.view.EmptyViewRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (list == null) {
				break missingId;
			}

			id = R.id.list_title;
			final TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.footer;
			final android.widget.LinearLayout footer = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (footer == null) {
				break missingId;
			}

			id = R.id.refresh_layout;
			// findChildViewById searches the root's children and their subtrees, so refresh_layout
			// is found even when it wraps the list.
			final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (refreshLayout == null) {
				break missingId;
			}

			// The argument order follows the constructor signature, which differs from the lookup
			// order above.
			return new EmptyStateListBinding((android.widget.FrameLayout) rootView, subtitle, contentLayout, errorView, retryButton, icon, list, emptyText, footer, progress, refreshLayout, title);
		}

		// Reached only when a required view is missing; id holds its resource ID.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}

	public static EmptyStateListBinding inflate(final android.view.LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static EmptyStateListBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
		// The layout is inflated against parent for layout params but not attached. Attaching is
		// left to the check below.
		final android.view.View root = inflater.inflate(R.layout.empty_state_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	@Override
	public android.widget.FrameLayout getRoot() {
		return root;
	}

}
