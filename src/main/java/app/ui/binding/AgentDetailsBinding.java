/*
 * Gives typed access to the views of the agent_details layout so callers need not look them up by
 * id. Both inflate overloads build the tree from the layout resource, attach it if asked, and pass
 * it to bind. bind fetches each required child in a fixed order, casts it to its widget type, and
 * builds the object only when all of them are found. Otherwise it throws, naming the first id that
 * was missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.details.AgentStickyCard;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class AgentDetailsBinding implements ViewBinding {
	/**
	 * This is the same object as insetsLayout, because bind passes the cast root view for both
	 * constructor parameters.
	 */
	private final WindowInsetsFrameLayout rootView;

	public final AgentStickyCard stickyCard;

	public final AppBarLayout appBar;

	public final FrameLayout contentFrame;

	public final ErrorView errorView;

	public final WindowInsetsFrameLayout insetsLayout;

	public final LinearLayout listContainer;

	public final RecyclerView recyclerView;

	public final SwipeRefreshLayout refreshLayout;

	public final Toolbar toolbar;

	private AgentDetailsBinding(WindowInsetsFrameLayout rootView, AgentStickyCard stickyCard, AppBarLayout appBar, FrameLayout contentFrame, ErrorView errorView, WindowInsetsFrameLayout insetsLayout, LinearLayout listContainer, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
		this.rootView = rootView;
		this.stickyCard = stickyCard;
		this.appBar = appBar;
		this.contentFrame = contentFrame;
		this.errorView = errorView;
		this.insetsLayout = insetsLayout;
		this.listContainer = listContainer;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
		this.toolbar = toolbar;
	}

	/**
	 * The look-ups run strictly in the order below, and id is reassigned before each one. When a
	 * look-up returns null and control drops out of the nested ifs, id still names the missing
	 * view. Example: with app_bar absent, the card is found, id becomes R.id.app_bar, the null
	 * skips every later step, and the message names app_bar.
	 */
	public static AgentDetailsBinding bind(View view) {
		int id;

		id = R.id.agent_sticky_card;
		AgentStickyCard card = (AgentStickyCard) ViewBindings.findChildViewById(view, id);
		if (card != null) {
			id = R.id.app_bar;
			AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
			if (appBarLayout != null) {
				// contentFrame comes from the container id, while listContainer further down comes
				// from content_container.
				id = R.id.container;
				FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
				if (frameLayout != null) {
					id = R.id.error_view;
					ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(view, id);
					if (errorView != null) {
						// The root itself is cast here rather than looked up. A root of another
						// type fails with ClassCastException, but only after the four look-ups
						// above have succeeded.
						WindowInsetsFrameLayout insetsLayout = (WindowInsetsFrameLayout) view;

						id = R.id.content_container;
						LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
						if (linearLayout != null) {
							id = R.id.recycler_view;
							RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
							if (recyclerView != null) {
								id = R.id.swipe_refresh_layout;
								SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
								if (refreshLayout != null) {
									id = R.id.toolbar;
									Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
									if (toolbar != null) {
										return new AgentDetailsBinding(insetsLayout, card, appBarLayout, frameLayout, errorView, insetsLayout, linearLayout, recyclerView, refreshLayout, toolbar);
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName turns the missing id into its full package:type/entry name for the
		// exception message.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static AgentDetailsBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static AgentDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Passing parent with attach set to false lets the inflater derive layout parameters from
		// parent without adding the view. Attaching is done by hand below, and a null parent with
		// attachToParent true fails at addView.
		View root = inflater.inflate(R.layout.agent_details, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	public WindowInsetsFrameLayout getRoot() {
		return rootView;
	}
}
