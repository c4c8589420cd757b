package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.melrerex.ui.view.ErrorView;
import com.melrerex.ui.view.NonFocusingScrollView;

/**
 * Typed handles to every view of the form screen layout. Each field is non-null once an instance
 * exists, because bind builds one only after all twenty lookups succeed. header, footer and badge
 * are nested bindings for included layouts, not raw views.
 */
public final class FormScreenBinding2 implements ViewBinding {
    private final FrameLayout rootView;

    public final MaterialCardView cardView;

    public final TextView caption;

    public final MaterialButton actionButton;

    public final TextView description;

    public final EditText input;

    public final TextView label;

    public final ImageView icon;

    public final ImageView avatar;

    public final NonFocusingScrollView scrollView;

    public final EditText secondaryInput;

    public final TextView subtitle;

    public final TextView hint;

    public final PromptActionBinding header;

    public final TextView title;

    public final ErrorView errorView;

    public final PromptActionBinding footer;

    public final ProgressBar progressBar;

    public final PromptActionBinding badge;

    public final FrameLayout container;

    /**
     * Parameters follow the order bind looks views up in, not the field declaration order. The
     * single call in bind passes them positionally, so any reorder here must be matched there.
     */
    private FormScreenBinding2(FrameLayout rootView, MaterialCardView cardView,
                               ImageView icon, TextView title,
                               ImageView avatar, PromptActionBinding header,
                               NonFocusingScrollView scrollView, ErrorView errorView, TextView subtitle,
                               TextView description, PromptActionBinding footer,
                               MaterialButton actionButton, FrameLayout container,
                               PromptActionBinding badge, TextView label,
                               TextView hint, EditText input,
                               ProgressBar progressBar, TextView caption,
                               EditText secondaryInput) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.icon = icon;
        this.title = title;
        this.avatar = avatar;
        this.header = header;
        this.scrollView = scrollView;
        this.errorView = errorView;
        this.subtitle = subtitle;
        this.description = description;
        this.footer = footer;
        this.actionButton = actionButton;
        this.container = container;
        this.badge = badge;
        this.label = label;
        this.hint = hint;
        this.input = input;
        this.progressBar = progressBar;
        this.caption = caption;
        this.secondaryInput = secondaryInput;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout params from a container. Use
     * inflateWithParent when the host's params matter.
     */
    public static FormScreenBinding2 inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    public static FormScreenBinding2 inflateWithParent(LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent) {
        // Inflating against parent lets it generate the root's layout params, but the inflater
        // never attaches. Attaching separately keeps the returned view the layout's own root
        // rather than parent.
        View root = inflater.inflate(app.resources2.ResourceIds2.formScreen, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order and stops at the first one that is absent. id
     * is reassigned before every lookup, so on fall-through it still holds the failing id and the
     * exception names that one. Only the first missing view is reported, even when several are
     * absent.
     */
    public static FormScreenBinding2 bind(View rootView) {
        int id = app.resources2.ResourceIds.formCard;
        MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = app.resources2.ResourceIds.formIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = app.resources2.ResourceIds.formTitle;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = app.resources2.ResourceIds.avatarImage;
                    ImageView avatar = ViewBindings.findChildViewById(rootView, id);
                    if (avatar != null) {
                        id = app.resources2.ResourceIds.headerAction;
                        View header = ViewBindings.findChildViewById(rootView, id);
                        if (header != null) {
                            // The header is an included layout and its own bind runs at once.
                            // Anything it throws propagates before the remaining lookups here run.
                            PromptActionBinding binding_header = PromptActionBinding.bind(header);
                            id = app.resources2.ResourceIds.formScroll;
                            NonFocusingScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                            if (scrollView != null) {
                                id = app.resources2.ResourceIds.errorView;
                                ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
                                if (errorView != null) {
                                    id = app.resources2.ResourceIds.formSubtitle;
                                    TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                                    if (subtitle != null) {
                                        id = app.resources2.ResourceIds.formDescription;
                                        TextView description = ViewBindings.findChildViewById(rootView, id);
                                        if (description != null) {
                                            id = app.resources2.ResourceIds.footerAction;
                                            View footer = ViewBindings.findChildViewById(rootView, id);
                                            if (footer != null) {
                                                PromptActionBinding binding_footer = PromptActionBinding.bind(footer);
                                                id = app.resources2.ResourceIds.formActionButton;
                                                MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
                                                if (actionButton != null) {
                                                    id = app.resources2.ResourceIds.formContainer;
                                                    FrameLayout container = ViewBindings.findChildViewById(rootView, id);
                                                    if (container != null) {
                                                        id = app.resources2.ResourceIds.badgeAction;
                                                        View badge = ViewBindings.findChildViewById(rootView, id);
                                                        if (badge != null) {
                                                            PromptActionBinding binding_badge = PromptActionBinding.bind(badge);
                                                            id = app.resources2.ResourceIds.formLabel;
                                                            TextView label = ViewBindings.findChildViewById(rootView, id);
                                                            if (label != null) {
                                                                id = app.resources2.ResourceIds.formHint;
                                                                TextView hint = ViewBindings.findChildViewById(rootView, id);
                                                                if (hint != null) {
                                                                    id = app.resources2.ResourceIds.formInput;
                                                                    EditText input = ViewBindings.findChildViewById(rootView, id);
                                                                    if (input != null) {
                                                                        id = app.resources2.ResourceIds.progressBar;
                                                                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                                                        if (progressBar != null) {
                                                                            id = app.resources2.ResourceIds.formCaption;
                                                                            TextView caption = ViewBindings.findChildViewById(rootView, id);
                                                                            if (caption != null) {
                                                                                id = app.resources2.ResourceIds.formSecondaryInput;
                                                                                EditText secondaryInput = ViewBindings.findChildViewById(rootView, id);
                                                                                if (secondaryInput != null) {
                                                                                    // The root must be a FrameLayout. Any other root
                                                                                    // type fails here with a ClassCastException, but
                                                                                    // only after every lookup has passed.
                                                                                    return new FormScreenBinding2((FrameLayout) rootView, cardView, icon, title, 
                                                                                            avatar, binding_header, scrollView, errorView, 
                                                                                            subtitle, description, binding_footer, actionButton, 
                                                                                            container, binding_badge, label, hint, input, 
                                                                                            progressBar, caption, secondaryInput);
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
        }
        // Reached only when a lookup returned null. The message carries the resource name in
        // package:type/entry form instead of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
