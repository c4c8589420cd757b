/*
 * Binds the required document list view of ShareDocumentsActivity and clears it on unbind. When
 * only the activity is given, it searches the window's decor view.
 */
package com.melrerex.ui.listing_details;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class ShareDocumentsActivity_ViewBinding implements Unbinder {
	private ShareDocumentsActivity target;

	public ShareDocumentsActivity_ViewBinding(ShareDocumentsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public ShareDocumentsActivity_ViewBinding(ShareDocumentsActivity target, View source) {
		this.target = target;

		// A missing listView id throws here, and the error names the field.
		target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
	}

	@Override
	public void unbind() {
		ShareDocumentsActivity target = this.target;
		// Unbind is allowed only once for each binding.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.listView = null;
	}
}
