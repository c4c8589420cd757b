/*
 * Binds InviteActivity's progress bar, error view, fragment container and background image to its
 * fields. There are no click bindings, so unbind only clears those four fields.
 */
package com.melrerex.ui.agent_branded.invite;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;
import com.melrerex.ui.view.ErrorView;

public class InviteActivity_ViewBinding implements Unbinder {
    private InviteActivity target;

    public InviteActivity_ViewBinding(InviteActivity target) {
        // Looks up views under the decor view, so the layout must be set first; InviteActivity
        // calls bind right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public InviteActivity_ViewBinding(InviteActivity target, View source) {
        this.target = target;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
        target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.invite_fragment, "field 'fragmentLayout'", FrameLayout.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Nulling the target first makes a second call throw instead of clearing twice.
        InviteActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.progressBar = null;
            target.errorView = null;
            target.fragmentLayout = null;
            target.background = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
