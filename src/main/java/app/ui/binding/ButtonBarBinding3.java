package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.resources2.AppResources;
import y0.a_2;
import y0.b_2;

/**
 * The root here is the parent container, not a view inflated from the layout. That is why rootView
 * is typed as View and never cast.
 */
public final class ButtonBarBinding3 implements a_2 {
    private final View rootView;
    public final MaterialButton button;
    public final MaterialButton button2;
    public final TextView textView4;
    public final MaterialButton button3;
    public final MaterialButton button4;
    public final MaterialButton button5;

    /**
     * Arguments are stored by position: materialButton3 feeds button2 and materialButton2 feeds
     * button3. bind must pass them in exactly this order.
     */
    private ButtonBarBinding3(View view, MaterialButton materialButton, MaterialButton materialButton3, TextView textView, MaterialButton materialButton2, MaterialButton materialButton4, MaterialButton materialButton5) {
        this.rootView = view;
        this.button = materialButton;
        this.button2 = materialButton3;
        this.textView4 = textView;
        this.button3 = materialButton2;
        this.button4 = materialButton4;
        this.button5 = materialButton5;
    }

    /**
     * Stops at the first null lookup and leaves that ID in i for the message. Lookups run under
     * whatever root is given, so after inflateInto they cover the whole parent, including children
     * it already held.
     */
    public static ButtonBarBinding3 bind(View rootView) {
        int i = AppResources.ResourceIds.button;
        MaterialButton materialButton = (MaterialButton) b_2.a(rootView, i);
        if (materialButton != null) {
            i = AppResources.ResourceIds.button2;
            MaterialButton materialButton3 = (MaterialButton) b_2.a(rootView, i);
            if (materialButton3 != null) {
                i = AppResources.ResourceIds.textView4;
                TextView textView = (TextView) b_2.a(rootView, i);
                if (textView != null) {
                    i = AppResources.ResourceIds.button3;
                    MaterialButton materialButton2 = (MaterialButton) b_2.a(rootView, i);
                    if (materialButton2 != null) {
                        i = AppResources.ResourceIds.button4;
                        MaterialButton materialButton4 = (MaterialButton) b_2.a(rootView, i);
                        if (materialButton4 != null) {
                            i = AppResources.ResourceIds.button5;
                            MaterialButton materialButton5 = (MaterialButton) b_2.a(rootView, i);
                            if (materialButton5 != null) {
                                return new ButtonBarBinding3(rootView, materialButton, materialButton3, textView, materialButton2, materialButton4, materialButton5);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The layout is inflated straight into the parent, which then serves as the root.
    public static ButtonBarBinding3 inflateInto(LayoutInflater inflater, ViewGroup viewGroup) {
        // The null check comes first, so a missing parent fails with the message "parent" before
        // anything is inflated.
        if (viewGroup != null) {
            inflater.inflate(AppResources.ResourceIds2.buttonBar3, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View a() {
        return this.rootView;
    }
}
