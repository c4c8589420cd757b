/*
 * Binds the associations fragment's progress bar and recycler view from the source view and clears
 * both in unbind. Both lookups are optional, so a layout lacking either id leaves that field null.
 * unbind throws IllegalStateException if the bindings were already cleared.
 */
package com.melrerex.ui.login.realtor;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public final class AssociationsFragment_ViewBinding implements Unbinder {
    private AssociationsFragment target;

    public AssociationsFragment_ViewBinding(AssociationsFragment target, View source) {
        this.target = target;

        target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AssociationsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.recyclerView = null;
    }
}
