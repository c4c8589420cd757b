/*
 * Binds the fragment's list view from a root view and clears it on unbind. unbind works once; a
 * second call throws because target has already been nulled.
 */
package com.melrerex.ui.listing_details.mls;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class MlsDocumentsFragment_ViewBinding implements Unbinder {
    private MlsDocumentsFragment target;

    public MlsDocumentsFragment_ViewBinding(MlsDocumentsFragment target, View source) {
        this.target = target;

        // A required lookup: it throws, naming the field, if the layout has no listView or that
        // view is not a ListView.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        MlsDocumentsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}
