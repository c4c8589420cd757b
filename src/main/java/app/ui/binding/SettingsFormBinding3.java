/*
 * Binds a settings or form screen rooted in a WindowInsetsFrameLayout, which holds an app bar, a
 * toolbar and a content area with texts, images, buttons and an input field. It also holds four
 * repeated rows, each wrapped as a nested TextPairBinding3. inflate and inflateAndAttach inflate
 * the layout and call bind, which walks seventeen lookups in a fixed order. Each of the four row
 * views is passed to TextPairBinding3.bind as soon as it is found. The binding is constructed only
 * after every lookup succeeds, and the first one that fails throws a NullPointerException with its
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;

public final class SettingsFormBinding3 implements ViewBinding {
    /**
     * Obtained from settingsAvatarId through a cast to ShapeableImageView in bind.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * The bottom bar is required and is matched by bottomBarId, with a cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout bottomBar;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The single editable field of the form, found last in bind under inputFieldId, so a layout
     * without it fails only after every other lookup has already passed.
     */
    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final WindowInsetsFrameLayout rootView;

    /**
     * firstItem to fourthItem each wrap one row child in its own TextPairBinding3, so a row's
     * inner views are reached through that binding and not through this class.
     */
    @NonNull
    public final TextPairBinding3 firstItem;

    @NonNull
    public final TextPairBinding3 secondItem;

    @NonNull
    public final TextPairBinding3 thirdItem;

    @NonNull
    public final TextPairBinding3 fourthItem;

    /**
     * Typed as plain View, so no cast is made on the separator in bind and any view class fits
     * under separatorId.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * Parameters follow the order of the lookups in bind, which is not the order of the field
     * declarations. The long call in bind must list its arguments in exactly this order, or views
     * of the same type, such as the four rows or the two buttons, would land in the wrong fields
     * without any error.
     */
    private SettingsFormBinding3(@NonNull WindowInsetsFrameLayout windowInsetsFrameLayout,
            @NonNull TextView textView, @NonNull ShapeableImageView shapeableImageView,
            @NonNull AppBarLayout appBarLayout, @NonNull TextPairBinding3 textPairBinding3,
            @NonNull TextPairBinding3 textPairBinding32, @NonNull TextPairBinding3 textPairBinding33,
            @NonNull TextPairBinding3 textPairBinding34, @NonNull MaterialButton materialButton,
            @NonNull LinearLayout linearLayout, @NonNull ImageView imageView,
            @NonNull View view, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull MaterialToolbar materialToolbar,
            @NonNull MaterialButton materialButton2, @NonNull TextView textView4,
            @NonNull EditText editText) {
        this.rootView = windowInsetsFrameLayout;
        this.titleText = textView;
        this.avatarImage = shapeableImageView;
        this.appBar = appBarLayout;
        this.firstItem = textPairBinding3;
        this.secondItem = textPairBinding32;
        this.thirdItem = textPairBinding33;
        this.fourthItem = textPairBinding34;
        this.primaryButton = materialButton;
        this.contentLayout = linearLayout;
        this.logoImage = imageView;
        this.separator = view;
        this.bottomBar = relativeLayout;
        this.headerText = textView2;
        this.summaryText = textView3;
        this.toolbar = materialToolbar;
        this.secondaryButton = materialButton2;
        this.hintText = textView4;
        this.inputField = editText;
    }

    @NonNull
    public static SettingsFormBinding3 bind(@NonNull View view) {
        // The seventeen ids are checked in this order, from title, avatar, app bar and the four
        // rows to primary button, content layout, logo, separator, bottom bar, header, summary,
        // toolbar, secondary button, hint and input. id always holds the id of the current lookup,
        // so a failure names the first one missing.
        int id = R.id.settingsTitleId;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.settingsAvatarId;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (shapeableImageView != null) {
                id = R.id.appBarId;
                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
                if (appBarLayout != null) {
                    id = R.id.firstItemId;
                    // Each row is found as a plain View, and TextPairBinding3.bind is run on it
                    // right away. An exception from that nested bind leaves this method before any
                    // later lookup runs.
                    View findViewById = ViewBindings.findChildViewById(view, id);
                    if (findViewById != null) {
                        TextPairBinding3 bind = TextPairBinding3.bind(findViewById);
                        id = R.id.secondItemId;
                        View findViewById2 = ViewBindings.findChildViewById(view, id);
                        if (findViewById2 != null) {
                            TextPairBinding3 bind2 = TextPairBinding3.bind(findViewById2);
                            id = R.id.thirdItemId;
                            View findViewById3 = ViewBindings.findChildViewById(view, id);
                            if (findViewById3 != null) {
                                TextPairBinding3 bind3 = TextPairBinding3.bind(findViewById3);
                                id = R.id.fourthItemId;
                                View findViewById4 = ViewBindings.findChildViewById(view, id);
                                if (findViewById4 != null) {
                                    // The fourth row is bound under fourthItemId. The four row
                                    // bindings are kept in bind through bind4, in row order, for
                                    // the constructor call.
                                    TextPairBinding3 bind4 = TextPairBinding3.bind(findViewById4);
                                    id = R.id.primaryButtonId;
                                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                    if (materialButton != null) {
                                        id = R.id.contentLayoutId;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (linearLayout != null) {
                                            id = R.id.logoId;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (imageView != null) {
                                                id = R.id.separatorId;
                                                // The separator stays a plain View, matching its
                                                // field type.
                                                View findViewById5 = ViewBindings.findChildViewById(view, id);
                                                if (findViewById5 != null) {
                                                    id = R.id.bottomBarId;
                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                    if (relativeLayout != null) {
                                                        id = R.id.headerTextId;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView2 != null) {
                                                            id = R.id.summaryTextId;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView3 != null) {
                                                                id = R.id.toolbarId;
                                                                // The toolbar comes after most of the content
                                                                // lookups. A missing toolbar is therefore reported
                                                                // only when every earlier view, including the four
                                                                // rows, was found.
                                                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                                                                if (materialToolbar != null) {
                                                                    id = R.id.secondaryButtonId;
                                                                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                                    if (materialButton2 != null) {
                                                                        id = R.id.hintTextId;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView4 != null) {
                                                                            id = R.id.inputFieldId;
                                                                            EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                                                                            if (editText != null) {
                                                                                // The argument order mirrors the constructor
                                                                                // parameters one for one. The root cast requires a
                                                                                // WindowInsetsFrameLayout and throws
                                                                                // ClassCastException otherwise.
                                                                                return new SettingsFormBinding3((WindowInsetsFrameLayout) view, textView, shapeableImageView, appBarLayout, bind, bind2, bind3, bind4, materialButton, linearLayout, imageView, findViewById5, relativeLayout, textView2, textView3, materialToolbar, materialButton2, textView4, editText);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only if some lookup returned null. Since id was set just before
        // that lookup, the resource name identifies the missing child.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static SettingsFormBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root has no parent layout params and stays detached
        // until the caller attaches it.
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static SettingsFormBinding3 inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false gives the root layout params for that parent
        // without adding it. The add below runs only when z is true, which needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.settings_form_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public WindowInsetsFrameLayout getRoot() {
        // Returns the outer inset-handling frame, which contains the app bar and all of the form
        // content.
        return this.rootView;
    }
}
