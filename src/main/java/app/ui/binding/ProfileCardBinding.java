/*
 * Gives typed fields for the profile_card layout, a ConstraintLayout with an avatar, an icon, a
 * title and a subtitle, plus titleText and subtitleText, which the constructor finds itself. bind
 * checks the first four and passes them to the constructor, whose own checks then cover the other
 * two, so both stages must succeed before an instance is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import com.melrerex.androidapp.R;

public final class ProfileCardBinding implements ViewBinding {
	private final ConstraintLayout root;

	public final ShapeableImageView avatar;

	public final ImageView icon;

	public final TextView title;

	public final TextView subtitle;

	/**
	 * Filled by the constructor rather than passed in; a missing titleText or subtitleText only
	 * surfaces after bind's four checks pass.
	 */
	@androidx.annotation.NonNull
	public final android.widget.TextView titleText;

	@androidx.annotation.NonNull
	public final android.widget.TextView subtitleText;

	private ProfileCardBinding(ConstraintLayout root, ShapeableImageView avatar, ImageView icon,
			TextView title, TextView subtitle) {
		this.root = root;
		this.avatar = avatar;
		this.icon = icon;
		this.title = title;
		this.subtitle = subtitle;
	    // requireNonNull throws NullPointerException with the literal message when the lookup from
	    // root returns null; titleText is checked before subtitleText.
	    this.titleText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.titleText),
	            "Missing required view with ID: titleText");
	    this.subtitleText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.subtitleText),
	            "Missing required view with ID: subtitleText");
	}

	@Override
	public ConstraintLayout getRoot() {
		return root;
	}

	/**
	 * Resolves avatar, icon, title and subtitle in that order. For example, if icon is missing, id
	 * equals R.id.icon at the break and the exception message carries that resource's full name;
	 * avatar's lookup has already succeeded and nothing later is tried.
	 */
	public static ProfileCardBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.avatar;
			// The declared type makes the result cast-checked, so a view with this id that is not
			// a ShapeableImageView throws ClassCastException.
			ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
			if (avatar == null) {
				break missingId;
			}

			id = R.id.icon;
			ImageView icon = ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = R.id.title;
			TextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.subtitle;
			TextView subtitle = ViewBindings.findChildViewById(rootView, id);
			if (subtitle == null) {
				break missingId;
			}

			return new ProfileCardBinding((ConstraintLayout) rootView, avatar, icon, title,
					subtitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static ProfileCardBinding inflate(LayoutInflater inflater) {
		return inflateAndAttach(inflater, null, false);
	}

	public static ProfileCardBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Inflates unattached, adds the root to parent only when attachToParent is true, then
		// binds it.
		View root = inflater.inflate(R.layout.profile_card, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
