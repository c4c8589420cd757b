/*
 * Gives typed access to the views of the app_bar_list3 layout, whose root must be a
 * WindowInsetsFrameLayout holding an app bar, a toolbar, a container and a RecyclerView. Callers
 * either go through inflate or inflateAndAttach, which both end in bind, or call bind on a view
 * they already hold. bind looks up every child once and passes the references to the private
 * constructor, so an instance only exists when all four were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;

public final class AppBarListBinding3 implements ViewBinding {
	private final WindowInsetsFrameLayout root;

	public final AppBarLayout appBar;

	public final FrameLayout container;

	public final RecyclerView list;

	public final MaterialToolbar toolbar;

	private AppBarListBinding3(WindowInsetsFrameLayout root, AppBarLayout appBar,
			FrameLayout container, RecyclerView list, MaterialToolbar toolbar) {
		this.root = root;
		this.appBar = appBar;
		this.container = container;
		this.list = list;
		this.toolbar = toolbar;
	}

	@Override
	public WindowInsetsFrameLayout getRoot() {
		return root;
	}

	/**
	 * Looks up the four children in a fixed order and stops at the first missing one. id is
	 * reassigned before every lookup, so after a break out of the labelled block it still holds
	 * the id that failed and the exception can name it. For example, a layout without a list view
	 * fails on R.id.list even if toolbar is also absent.
	 */
	public static AppBarListBinding3 bind(View rootView) {
		int id;
		missingId: {
			id = R.id.app_bar;
			AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
			if (appBar == null) {
				break missingId;
			}

			id = R.id.container;
			FrameLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) {
				break missingId;
			}

			id = R.id.list;
			RecyclerView list = ViewBindings.findChildViewById(rootView, id);
			if (list == null) {
				break missingId;
			}

			id = R.id.toolbar;
			MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			// The cast throws ClassCastException if rootView is not a WindowInsetsFrameLayout, so
			// bind only fits views whose root has that type.
			return new AppBarListBinding3((WindowInsetsFrameLayout) rootView, appBar, container,
					list, toolbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static AppBarListBinding3 inflate(LayoutInflater inflater) {
		return inflateAndAttach(inflater, null, false);
	}

	public static AppBarListBinding3 inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Inflates with attachToRoot false and adds the view afterwards. Passing parent still lets
		// the inflater build layout params suited to parent; with the null parent that inflate
		// passes, the root's layout attributes are not applied.
		View root = inflater.inflate(R.layout.app_bar_list3, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
