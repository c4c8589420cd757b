/*
 * Holds direct references to the nine views of the empty_state_2 layout: a ConstraintLayout root
 * with an icon, a title, a subtitle, a detail text, two dividers, a ConstraintLayout Group and an
 * action button. The inflate overloads create the view tree and pass it to bind. bind resolves
 * each child by id, throws on the first one that is missing, and only then casts the root and
 * builds the object. Callers read the public final fields instead of searching the tree
 * themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

public final class EmptyStateBinding4 implements ViewBinding {
    private final ConstraintLayout root;
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final View divider;
    /**
     * The Group is a ConstraintLayout helper whose visibility is applied to the views it
     * references, so it is looked up and required like any other child.
     */
    @NonNull public final Group group;
    @NonNull public final TextView detailText;
    @NonNull public final View footerDivider;
    @NonNull public final MaterialButton actionButton;

    private EmptyStateBinding4(@NonNull ConstraintLayout root,
                               @NonNull ImageView iconImage,
                               @NonNull TextView titleText,
                               @NonNull TextView subtitleText,
                               @NonNull View divider,
                               @NonNull Group group,
                               @NonNull TextView detailText,
                               @NonNull View footerDivider,
                               @NonNull MaterialButton actionButton){
        this.root = root; this.iconImage = iconImage; this.titleText=titleText; this.subtitleText=subtitleText; this.divider=divider; this.group=group; this.detailText=detailText; this.footerDivider=footerDivider; this.actionButton=actionButton;
    }

    @NonNull public static EmptyStateBinding4 bind(@NonNull View rootView) {
        // Lookups run title, subtitle, icon, divider, group, detail, footer divider, action. Only
        // the first missing view is reported, so if both the icon and the action button are absent
        // the message names emptyStateIcon.
        int id = R.id.emptyStateTitle; TextView titleText = ViewBindings.findChildViewById(rootView, id); if (titleText==null) throw new NullPointerException(missingView(rootView,id));
        id = R.id.emptyStateSubtitle; TextView subtitleText = ViewBindings.findChildViewById(rootView, id); if (subtitleText==null) throw new NullPointerException(missingView(rootView,id));
        id = R.id.emptyStateIcon; ImageView iconImage = ViewBindings.findChildViewById(rootView, id); if (iconImage==null) throw new NullPointerException(missingView(rootView,id));
        id = R.id.emptyStateDivider; View divider = ViewBindings.findChildViewById(rootView, id); if (divider==null) throw new NullPointerException(missingView(rootView,id));
        id = R.id.emptyStateGroup; Group group = ViewBindings.findChildViewById(rootView, id); if (group==null) throw new NullPointerException(missingView(rootView,id));
        id = R.id.emptyStateDetail; TextView detailText = ViewBindings.findChildViewById(rootView, id); if (detailText==null) throw new NullPointerException(missingView(rootView,id));
        id = R.id.emptyStateFooterDivider; View footerDivider = ViewBindings.findChildViewById(rootView, id); if (footerDivider==null) throw new NullPointerException(missingView(rootView,id));
        id = R.id.emptyStateAction; MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id); if (actionButton==null) throw new NullPointerException(missingView(rootView,id));
        // The cast succeeds only when the layout's root is a ConstraintLayout; any other root
        // raises ClassCastException, and only after all eight lookups have passed.
        return new EmptyStateBinding4((ConstraintLayout) rootView, iconImage, titleText, subtitleText, divider, group, detailText, footerDivider, actionButton);
    }
    @NonNull public static EmptyStateBinding4 inflate(@NonNull LayoutInflater inflater){return inflate(inflater,null,false);}
    /**
     * The layout is inflated with attachToRoot false, so parent only supplies layout parameters;
     * attaching happens afterwards through addView, which needs a non-null parent whenever attach
     * is true.
     */
    @NonNull public static EmptyStateBinding4 inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent, boolean attach){View v=inflater.inflate(R.layout.empty_state_2,parent,false); if(attach){parent.addView(v);} return bind(v);}
    /**
     * The message uses the full resource name of the missing id, in package:type/entry form, so
     * the failing view can be identified from a crash log.
     */
    private static String missingView(View v,int id){return "Missing required view with ID: ".concat(v.getResources().getResourceName(id));}
    @NonNull @Override public ConstraintLayout getRoot(){return root;}}
