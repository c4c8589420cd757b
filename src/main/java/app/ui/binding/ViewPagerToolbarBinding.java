/*
 * Binds the view_pager_toolbar layout. bind finds the app bar, pager and toolbar below a
 * FrameLayout root and uses the root itself as container, so getRoot and container return the same
 * view. inflate builds the tree and delegates to bind. The first missing lookup throws a
 * NullPointerException naming that ID.
 */
package app.ui.binding;

import com.melrerex.androidapp.R;

public final class ViewPagerToolbarBinding implements androidx.viewbinding.ViewBinding {

	public final com.google.android.material.appbar.AppBarLayout appBar;

	/**
	 * This field holds the root view itself, not a separate child.
	 */
	public final android.widget.FrameLayout container;

	public final androidx.viewpager2.widget.ViewPager2 pager;

	private final android.widget.FrameLayout rootView;

	public final com.google.android.material.appbar.MaterialToolbar toolbar;

	private ViewPagerToolbarBinding(android.widget.FrameLayout rootView,
			com.google.android.material.appbar.AppBarLayout appBar,
			android.widget.FrameLayout container,
			androidx.viewpager2.widget.ViewPager2 pager,
			com.google.android.material.appbar.MaterialToolbar toolbar) {
		this.rootView = rootView;
		this.appBar = appBar;
		this.container = container;
		this.pager = pager;
		this.toolbar = toolbar;
	}

	public static ViewPagerToolbarBinding bind(final android.view.View rootView) {
		int id;
		missingId: {
			id = R.id.app_bar;
			final com.google.android.material.appbar.AppBarLayout appBar = (com.google.android.material.appbar.AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (appBar == null) {
				break missingId;
			}

			// container comes from casting rootView, not from a lookup. findChildViewById searches
			// only below the root, so it could not return the root. id is not changed here, and a
			// root that is not a FrameLayout throws ClassCastException.
			final android.widget.FrameLayout container = (android.widget.FrameLayout) rootView;
			id = R.id.pager;
			final androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (pager == null) {
				break missingId;
			}

			id = R.id.toolbar;
			final com.google.android.material.appbar.MaterialToolbar toolbar = (com.google.android.material.appbar.MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			// rootView and container are passed the same object.
			return new ViewPagerToolbarBinding((android.widget.FrameLayout) rootView, appBar, container, pager, toolbar);
		}

		// Reached only when a required view is missing; id holds its resource ID.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}

	public static ViewPagerToolbarBinding inflate(final android.view.LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ViewPagerToolbarBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
		// parent supplies layout params only. The view is attached below just when attachToParent
		// is true.
		final android.view.View root = inflater.inflate(R.layout.view_pager_toolbar, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	@Override
	public android.widget.FrameLayout getRoot() {
		return rootView;
	}

}
