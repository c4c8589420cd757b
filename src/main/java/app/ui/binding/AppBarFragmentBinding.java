/*
 * Gives typed access to the views of the appbar_fragment layout. inflate builds the view tree and
 * hands its root to bind. bind finds the app bar, fragment container and toolbar below that root
 * and stores them, together with the root, in a new binding. If any of the three is absent it
 * throws instead of returning. A binding can also be made from a view tree that already exists by
 * calling bind directly.
 */
package app.ui.binding;

import com.melrerex.androidapp.R;

public final class AppBarFragmentBinding implements androidx.viewbinding.ViewBinding {

	public final com.google.android.material.appbar.AppBarLayout appBar;

	public final androidx.fragment.app.FragmentContainerView fragmentContainer;

	/**
	 * bind casts the view it is given to WindowInsetsFrameLayout, so binding a root of any other
	 * type throws ClassCastException.
	 */
	private final com.melrerex.ui.base.WindowInsetsFrameLayout rootView;

	public final com.google.android.material.appbar.MaterialToolbar toolbar;

	private AppBarFragmentBinding(com.melrerex.ui.base.WindowInsetsFrameLayout rootView,
			com.google.android.material.appbar.AppBarLayout appBar,
			androidx.fragment.app.FragmentContainerView fragmentContainer,
			com.google.android.material.appbar.MaterialToolbar toolbar) {
		this.rootView = rootView;
		this.appBar = appBar;
		this.fragmentContainer = fragmentContainer;
		this.toolbar = toolbar;
	}

	public static AppBarFragmentBinding bind(final android.view.View rootView) {
		int id;
		// id is set before each search, so after a break it names the first view that was not
		// found. Views later in the order are never searched for.
		missingId: {
			id = R.id.app_bar;
			final com.google.android.material.appbar.AppBarLayout appBar = (com.google.android.material.appbar.AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (appBar == null) {
				break missingId;
			}

			id = R.id.fragment_container;
			final androidx.fragment.app.FragmentContainerView fragmentContainer = (androidx.fragment.app.FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (fragmentContainer == null) {
				break missingId;
			}

			id = R.id.toolbar;
			final com.google.android.material.appbar.MaterialToolbar toolbar = (com.google.android.material.appbar.MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			return new AppBarFragmentBinding((com.melrerex.ui.base.WindowInsetsFrameLayout) rootView, appBar, fragmentContainer, toolbar);
		}

		// Reached only when a required view is missing; id holds its resource ID.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}

	public static AppBarFragmentBinding inflate(final android.view.LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static AppBarFragmentBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
		// Passing parent with attach set to false lets the inflater build layout params from
		// parent without adding the view. The add is done below, and only on request.
		final android.view.View root = inflater.inflate(R.layout.appbar_fragment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	@Override
	public com.melrerex.ui.base.WindowInsetsFrameLayout getRoot() {
		return rootView;
	}

}
