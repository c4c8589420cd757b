/*
 * Binds ErrorView's image, message and button fields to children of the view itself, and sets them
 * back to null on unbind.
 */
package com.melrerex.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public final class ErrorView_ViewBinding implements Unbinder {
    private ErrorView target;

    public ErrorView_ViewBinding(ErrorView errorView) {
        this(errorView, errorView);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ErrorView errorView = this.target;
        if (errorView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        errorView.imageView = null;
        errorView.messageView = null;
        errorView.buttonView = null;
    }

    public ErrorView_ViewBinding(ErrorView errorView, View view) {
        this.target = errorView;
        // Optional lookups leave a field null when its id is absent, so ErrorView code must allow
        // any of these three fields to be null.
        errorView.imageView = Utils.findOptionalViewAsType(view, R.id.error_image, "field 'imageView'", ImageView.class);
        errorView.messageView = Utils.findOptionalViewAsType(view, R.id.error_message, "field 'messageView'", TextView.class);
        errorView.buttonView = Utils.findOptionalViewAsType(view, R.id.error_button, "field 'buttonView'", TextView.class);
    }
}
