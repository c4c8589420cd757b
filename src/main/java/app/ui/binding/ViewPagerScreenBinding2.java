package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;

/**
 * View-binding helper class for the `view_pager_screen` layout resource.
 */
public final class ViewPagerScreenBinding2 implements ViewBinding {
	/** The root view of the bound layout. */
	private final WindowInsetsFrameLayout rootView;

	/** Layout field exposed by the bound XML resource. */
	public final FrameLayout contentFrame;

	/** Layout field exposed by the bound XML resource. */
	public final TextView titleText;

	/** Layout field exposed by the bound XML resource. */
	public final AppBarLayout appBar;

	/** Layout field exposed by the bound XML resource. */
	public final RecyclerScrollBinding headerPanel;

	/** Layout field exposed by the bound XML resource. */
	public final MaterialButton actionButton;

	/** Layout field exposed by the bound XML resource. */
	public final TextView subtitleText;

	/** Layout field exposed by the bound XML resource. */
	public final LinearLayout footerLayout;

	/** Layout field exposed by the bound XML resource. */
	public final ImageView iconImage;

	/** Layout field exposed by the bound XML resource. */
	public final TextView captionText;

	/** Layout field exposed by the bound XML resource. */
	public final TextView footerText;

	/** Layout field exposed by the bound XML resource. */
	public final ViewPager2 viewPager;

	/** Layout field exposed by the bound XML resource. */
	public final MaterialToolbar toolbar;

	/**
	 * Constructs a ViewPagerScreenBinding2 instance.
	 *
	 * @param rootView     Root view of the binding
	 * @param contentFrame Field content frame value
	 * @param titleText    Field title text value
	 * @param appBar       Field app bar value
	 * @param headerPanel  Field header panel value
	 * @param actionButton Field action button value
	 * @param subtitleText Field subtitle text value
	 * @param footerLayout Field footer layout value
	 * @param iconImage    Field icon image value
	 * @param captionText  Field caption text value
	 * @param footerText   Field footer text value
	 * @param viewPager    Field view pager value
	 * @param toolbar      Field toolbar value
	 */
	private ViewPagerScreenBinding2(WindowInsetsFrameLayout rootView, FrameLayout contentFrame, TextView titleText, AppBarLayout appBar, RecyclerScrollBinding headerPanel, MaterialButton actionButton, TextView subtitleText, LinearLayout footerLayout, ImageView iconImage, TextView captionText, TextView footerText, ViewPager2 viewPager, MaterialToolbar toolbar) {
		/**
		 * The root view of the bound layout.
		 */
		this.rootView = rootView;
		/**
		 * Binding field `contentFrame` resolved from the target view.
		 */
		this.contentFrame = contentFrame;
		/**
		 * Binding field `titleText` resolved from the target view.
		 */
		this.titleText = titleText;
		/**
		 * Binding field `appBar` resolved from the target view.
		 */
		this.appBar = appBar;
		/**
		 * Binding field `headerPanel` resolved from the target view.
		 */
		this.headerPanel = headerPanel;
		/**
		 * Binding field `actionButton` resolved from the target view.
		 */
		this.actionButton = actionButton;
		/**
		 * Binding field `subtitleText` resolved from the target view.
		 */
		this.subtitleText = subtitleText;
		/**
		 * Binding field `footerLayout` resolved from the target view.
		 */
		this.footerLayout = footerLayout;
		/**
		 * Binding field `iconImage` resolved from the target view.
		 */
		this.iconImage = iconImage;
		/**
		 * Binding field `captionText` resolved from the target view.
		 */
		this.captionText = captionText;
		/**
		 * Binding field `footerText` resolved from the target view.
		 */
		this.footerText = footerText;
		/**
		 * Binding field `viewPager` resolved from the target view.
		 */
		this.viewPager = viewPager;
		/**
		 * Binding field `toolbar` resolved from the target view.
		 */
		this.toolbar = toolbar;
	}

	/**
	 * Binds the supplied view hierarchy to the generated binding.
	 *
	 * @param view View containing the target layout
	 * @return Binding instance for the supplied view hierarchy
	 */
	public static ViewPagerScreenBinding2 bind(View view) {
		/**
		 * Resource identifiers for `contentFrame`, `titleText`, `appBar`, `headerPanel`, `actionButton`, `subtitleText`, `footerLayout`, `iconImage`, `captionText`, `footerText`, `viewPager`, `toolbar` in layout `view_pager_screen`.
		 */
		int id;

		/*
		 * Binds the target view and throws when the expected identifier is missing.
		 */
		id = R.id.content_frame;
		// Lookups run in a fixed order and each one overwrites id. When the chain stops, id still
		// holds the identifier whose lookup returned null, so the exception names the first
		// missing view, not every missing one.
		FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
		if (frameLayout != null) {
			/*
			 * Binds the target view and throws when the expected identifier is missing.
			 */
			id = R.id.title_text;
			TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
			if (titleView != null) {
				/*
				 * Binds the target view and throws when the expected identifier is missing.
				 */
				id = R.id.app_bar;
				AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
				if (appBarLayout != null) {
					// The header panel is a nested layout. Only its root view is found here, and
					// its fields are filled by RecyclerScrollBinding.bind before the remaining
					// lookups run.
					id = R.id.header_panel;
					View childView = ViewBindings.findChildViewById(view, id);
					if (childView != null) {
						RecyclerScrollBinding headerBinding = RecyclerScrollBinding.bind(childView);

						/*
						 * Binds the target view and throws when the expected identifier is missing.
						 */
						id = R.id.action_button;
						MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, id);
						if (button != null) {
							/*
							 * Binds the target view and throws when the expected identifier is missing.
							 */
							id = R.id.subtitle_text;
							TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
							if (textView != null) {
								/*
								 * Binds the target view and throws when the expected identifier is missing.
								 */
								id = R.id.content_container;
								// The footerLayout field is filled from the content_container id;
								// the field name and the id name do not match.
								LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
								if (linearLayout != null) {
									// A null here leaves id at icon_image, and the message below
									// reports that id.
									id = R.id.icon_image;
									ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
									if (imageView != null) {
										/*
										 * Binds the target view and throws when the expected identifier is missing.
										 */
										id = R.id.caption_text;
										TextView view2 = (TextView) ViewBindings.findChildViewById(view, id);
										if (view2 != null) {
											/*
											 * Binds the target view and throws when the expected identifier is missing.
											 */
											id = R.id.footer_text;
											TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
											if (textView2 != null) {
												/*
												 * Binds the target view and throws when the expected identifier is missing.
												 */
												id = R.id.view_pager;
												ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
												if (viewPager2 != null) {
													/*
													 * Binds the target view and throws when the expected identifier is missing.
													 */
													id = R.id.toolbar;
													MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
													if (toolbar != null) {
														// All required children were found. The root is cast
														// to WindowInsetsFrameLayout, so a root of another
														// type fails with ClassCastException rather than the
														// missing-view message.
														return new ViewPagerScreenBinding2((WindowInsetsFrameLayout) view, frameLayout, titleView, appBarLayout, headerBinding, button, textView, linearLayout, imageView, view2, textView2, viewPager2, toolbar);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null. getResourceName gives the full
		// "package:type/entry" form, so a missing toolbar is reported with a name ending in
		// ":id/toolbar".
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * Inflates and binds the layout using the supplied layout inflater.
	 *
	 * @param inflater Layout inflater used to create the view hierarchy
	 * @return Result produced by the operation
	 */
	public static ViewPagerScreenBinding2 inflate(LayoutInflater inflater) {
		// With no parent, the layout_* attributes on the XML root produce no layout params, and
		// the view is left unattached for the caller to place.
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates the layout, optionally attaches it to a parent, and returns the generated binding.
	 *
	 * @param inflater Layout inflater used to create the view hierarchy
	 * @param parent   Parent view group
	 * @param attachToParent True to attach the inflated view to the supplied parent
	 * @return Result produced by the operation
	 */
	public static ViewPagerScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// This always inflates detached and then attaches separately, so the binding wraps the
		// inflated root and never the parent. A non-null parent still supplies the layout params.
		View root = inflater.inflate(R.layout.view_pager_screen, parent, false);
		// parent must be non-null when attachToParent is true, or addView throws
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Returns the root view associated with this binding.
	 *
	 * @return Result produced by the operation
	 */
	@Override
	public WindowInsetsFrameLayout getRoot() {
		return rootView;
	}
}
