/*
 * Binds nine children of a LiveEventStreamingPopoverView (practice mode texts, header and body
 * labels, a three-dots loader, share, watch and dismiss buttons, and a divider) into its fields,
 * and nulls them on unbind. Unlike the chat form binding, every lookup here is optional, so the
 * popover's layout may omit any of them and its code must handle null fields.
 */
package com.melrerex.ui.liveevents.streaming;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;
import com.melrerex.ui.liveevents.ThreeDotsLoaderView;

public final class LiveEventStreamingPopoverView_ViewBinding implements Unbinder {
    private LiveEventStreamingPopoverView target;

    /**
     * Uses the popover itself as the search root, so the ids are found among its own descendants.
     */
    public LiveEventStreamingPopoverView_ViewBinding(LiveEventStreamingPopoverView target) {
        this(target, target);
    }

    public LiveEventStreamingPopoverView_ViewBinding(LiveEventStreamingPopoverView target, View source) {
        this.target = target;

        target.practiceModeText1 = Utils.findOptionalViewAsType(source, R.id.practice_mode_text_1, "field 'practiceModeText1'", TextView.class);
        target.practiceModeText2 = Utils.findOptionalViewAsType(source, R.id.practice_mode_text_2, "field 'practiceModeText2'", TextView.class);
        target.headerLabel = Utils.findOptionalViewAsType(source, R.id.header_label, "field 'headerLabel'", TextView.class);
        // The loader field is bound from three_dots_loader_view, not an id named after the field.
        target.loaderView = Utils.findOptionalViewAsType(source, R.id.three_dots_loader_view, "field 'loaderView'", ThreeDotsLoaderView.class);
        target.bodyLabel = Utils.findOptionalViewAsType(source, R.id.body_label, "field 'bodyLabel'", TextView.class);
        target.shareButton = Utils.findOptionalViewAsType(source, R.id.share_button, "field 'shareButton'", TextView.class);
        // watchButtonDivider is fetched with bare findViewById, giving null when absent and no
        // descriptive error.
        target.watchButtonDivider = source.findViewById(R.id.watch_button_divider);
        target.watchButton = Utils.findOptionalViewAsType(source, R.id.watch_button, "field 'watchButton'", TextView.class);
        target.dismissButton = Utils.findOptionalViewAsType(source, R.id.dismiss_button, "field 'dismissButton'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveEventStreamingPopoverView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.practiceModeText1 = null;
        target.practiceModeText2 = null;
        target.headerLabel = null;
        target.loaderView = null;
        target.bodyLabel = null;
        target.shareButton = null;
        target.watchButtonDivider = null;
        target.watchButton = null;
        target.dismissButton = null;
    }
}
