/*
 * Binds the inputs of a filter form whose root is a LinearLayout: two text fields, two radio
 * buttons, a label, an icon and two inner layouts. bind resolves these eight children by ID in one
 * fixed sequence and throws for the first one it cannot find. inflate creates the layout and
 * forwards its root to bind. The binding only holds references; it never reads or changes the
 * widgets' values.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrerex.androidapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterFormBinding2 implements ViewBinding {

    @NonNull
    public final EditText editFirst;

    @NonNull
    public final EditText editSecond;

    @NonNull
    public final RadioButton radioOne;

    @NonNull
    public final RadioButton radioTwo;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final LinearLayout rowLayout;

    /**
     * Kept private and returned by getRoot, which narrows the ViewBinding root type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Parameters come in lookup order. Three LinearLayouts, two RadioButtons and two EditTexts
     * share types, so a swapped argument would still compile and would bind the wrong widget.
     */
    private FilterFormBinding2(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull RadioButton radioButton, @NonNull EditText editText, @NonNull EditText editText2, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout3, @NonNull RadioButton radioButton2) {
        this.rootView = linearLayout;
        this.listLayout = linearLayout2;
        this.radioOne = radioButton;
        this.editFirst = editText;
        this.editSecond = editText2;
        this.labelView = textView;
        this.iconView = imageView;
        this.rowLayout = linearLayout3;
        this.radioTwo = radioButton2;
    }

    @NonNull
    public static FilterFormBinding2 bind(@NonNull View view) {
        // id tracks the current lookup so the exception after the chain can name the missing view.
        // If editSecond is absent, listLayout, radioOne and editFirst succeed and the message
        // names editSecond.
        int id = R.id.listLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.radioOne;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (radioButton != null) {
                id = R.id.editFirst;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                if (editText != null) {
                    id = R.id.editSecond;
                    EditText editText2 = (EditText) ViewBindings.findChildViewById(view, id);
                    if (editText2 != null) {
                        id = R.id.labelView;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.iconView;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView != null) {
                                id = R.id.rowLayout;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout2 != null) {
                                    id = R.id.radioTwo;
                                    RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, id);
                                    if (radioButton2 != null) {
                                        // The root is cast to LinearLayout, so a root of another
                                        // type throws ClassCastException even with every child
                                        // present.
                                        return new FilterFormBinding2((LinearLayout) view, linearLayout, radioButton, editText, editText2, textView, imageView, linearLayout2, radioButton2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the fully qualified resource name of the ID left in id, and the
        // message reports that name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FilterFormBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FilterFormBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout parameters only, so the inflater returns the layout root that
        // bind expects to cast.
        View root = layoutInflater.inflate(R.layout.filter_form_2, viewGroup, false);
        // A true attachToParent needs a non-null viewGroup, and the root is attached before bind
        // runs, so a failing bind leaves it attached.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
