/*
 * Binds the list_screen4 layout, rooted in a WindowInsetsFrameLayout, to eight typed fields: an
 * app bar with its toolbar, a container holding emptyText and a RecyclerView, a footer with its
 * button, and a bottom container. bind does all the lookups and throws on the first missing view.
 * The inflate methods inflate the layout and pass its root to bind, so every instance comes from
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;

public final class ListScreenBinding4 implements ViewBinding {
	private final WindowInsetsFrameLayout root;

	public final AppBarLayout appBar;

	public final FrameLayout container;

	public final TextView emptyText;

	public final RecyclerView list;

	public final LinearLayout footer;

	public final MaterialButton footerButton;

	public final FrameLayout bottomContainer;

	public final MaterialToolbar toolbar;

	private ListScreenBinding4(WindowInsetsFrameLayout root, AppBarLayout appBar,
			FrameLayout container, TextView emptyText, RecyclerView list, LinearLayout footer,
			MaterialButton footerButton, FrameLayout bottomContainer, MaterialToolbar toolbar) {
		this.root = root;
		this.appBar = appBar;
		this.container = container;
		this.emptyText = emptyText;
		this.list = list;
		this.footer = footer;
		this.footerButton = footerButton;
		this.bottomContainer = bottomContainer;
		this.toolbar = toolbar;
	}

	@Override
	public WindowInsetsFrameLayout getRoot() {
		return root;
	}

	/**
	 * Eight lookups run in field order. Because id is overwritten just before each one, leaving
	 * the block early always leaves the failing id behind for getResourceName. If rootView is not
	 * a ViewGroup, findChildViewById returns null at once and the error names app_bar.
	 */
	public static ListScreenBinding4 bind(View rootView) {
		int id;
		missingId: {
			id = R.id.app_bar;
			AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
			if (appBar == null) {
				break missingId;
			}

			// The container field is bound to R.id.content_container rather than to an id matching
			// its name.
			id = R.id.content_container;
			FrameLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) {
				break missingId;
			}

			id = R.id.empty_text;
			TextView emptyText = ViewBindings.findChildViewById(rootView, id);
			if (emptyText == null) {
				break missingId;
			}

			id = R.id.list;
			RecyclerView list = ViewBindings.findChildViewById(rootView, id);
			if (list == null) {
				break missingId;
			}

			id = R.id.footer;
			LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
			if (footer == null) {
				break missingId;
			}

			id = R.id.footer_button;
			MaterialButton footerButton = ViewBindings.findChildViewById(rootView, id);
			if (footerButton == null) {
				break missingId;
			}

			id = R.id.bottom_container;
			FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
			if (bottomContainer == null) {
				break missingId;
			}

			id = R.id.toolbar;
			MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			// The cast throws ClassCastException unless the root really is a
			// WindowInsetsFrameLayout.
			return new ListScreenBinding4((WindowInsetsFrameLayout) rootView, appBar, container,
					emptyText, list, footer, footerButton, bottomContainer, toolbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * No parent is given, so the root's layout attributes from the XML are not turned into layout
	 * params; the caller must add getRoot() to a hierarchy.
	 */
	public static ListScreenBinding4 inflate(LayoutInflater inflater) {
		return inflateAndAttach(inflater, null, false);
	}

	public static ListScreenBinding4 inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// attachToRoot is false; attaching is done by addView only when attachToParent is true.
		View root = inflater.inflate(R.layout.list_screen4, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
