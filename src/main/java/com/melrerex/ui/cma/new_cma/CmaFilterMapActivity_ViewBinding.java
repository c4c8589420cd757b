/*
 * Connects a CmaFilterMapActivity to its layout. It fills the toolbar, the draw and use-map text
 * buttons, the map fragment container and a drawing view, and routes save button clicks to
 * onSaveButtonClick. It also reads the map_bounds_padding dimension in pixels into
 * mapBoundsPadding. unbind clears the view fields and the save listener and throws on a second
 * call, while the padding value stays set.
 */
package com.melrerex.ui.cma.new_cma;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class CmaFilterMapActivity_ViewBinding implements Unbinder {
    private CmaFilterMapActivity target;
    private View saveButtonView;

    /**
     * Binds against the window decor view, so the content view must be set before this runs.
     */
    public CmaFilterMapActivity_ViewBinding(CmaFilterMapActivity cmaFilterMapActivity) {
        this(cmaFilterMapActivity, cmaFilterMapActivity.getWindow().getDecorView());
    }

    public CmaFilterMapActivity_ViewBinding(final CmaFilterMapActivity cmaFilterMapActivity, View view) {
        this.target = cmaFilterMapActivity;
        cmaFilterMapActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // drawButton and useMapButton are bound as TextViews, and their clicks are not wired here.
        cmaFilterMapActivity.drawButton = Utils.findRequiredViewAsType(view, R.id.draw_button, "field 'drawButton'", TextView.class);
        cmaFilterMapActivity.useMapButton = Utils.findRequiredViewAsType(view, R.id.use_map_button, "field 'useMapButton'", TextView.class);
        cmaFilterMapActivity.mapFragmentLayout = Utils.findRequiredViewAsType(view, R.id.map_fragment, "field 'mapFragmentLayout'", FrameLayout.class);
        // drawingView is taken as a plain View, so any view class with this id is accepted.
        cmaFilterMapActivity.drawingView = Utils.findRequiredView(view, R.id.drawing_view, "field 'drawingView'");
        View saveButton = Utils.findRequiredView(view, R.id.save_button, "method 'onSaveButtonClick'");
        this.saveButtonView = saveButton;
        // Debouncing drops quick repeat taps, so onSaveButtonClick runs once per burst.
        saveButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                cmaFilterMapActivity.onSaveButtonClick();
            }
        });
        Context context = view.getContext();
        // The size is converted to whole pixels for the device density at bind time.
        cmaFilterMapActivity.mapBoundsPadding = context.getResources().getDimensionPixelSize(R.dimen.map_bounds_padding);
    }

    @Override
    public void unbind() {
        CmaFilterMapActivity cmaFilterMapActivity = this.target;
        if (cmaFilterMapActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        cmaFilterMapActivity.toolbar = null;
        cmaFilterMapActivity.drawButton = null;
        cmaFilterMapActivity.useMapButton = null;
        cmaFilterMapActivity.mapFragmentLayout = null;
        cmaFilterMapActivity.drawingView = null;
        // Clearing the listener releases the anonymous class that captures the activity.
        this.saveButtonView.setOnClickListener(null);
        this.saveButtonView = null;
    }
}
