/*
 * Wraps the card_text layout, whose root view is itself a MaterialCardView holding one label
 * TextView. Either inflate the layout, which passes the new view to bind, or call bind on a view
 * inflated elsewhere; bind finds the label and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.melrerex.androidapp.R;

public final class CardTextBinding3 implements ViewBinding {
    /**
     * root and card always hold the same object, because bind passes the cast root view for both.
     */
    private final MaterialCardView root;
    @NonNull public final TextView labelText;
    @NonNull public final MaterialCardView card;

    private CardTextBinding3(@NonNull MaterialCardView root,@NonNull TextView labelText,@NonNull MaterialCardView card){this.root=root;this.labelText=labelText;this.card=card;}

    @NonNull public static CardTextBinding3 bind(@NonNull View rootView){
        int id = R.id.cardLabel;
        // A missing label ends bind with a NullPointerException naming the full resource name of
        // cardLabel.
        TextView labelText = ViewBindings.findChildViewById(rootView, id); if(labelText==null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // the root view is the card itself
        MaterialCardView card = (MaterialCardView) rootView;
        return new CardTextBinding3(card,labelText,card);
    }
    @NonNull public static CardTextBinding3 inflate(@NonNull LayoutInflater inflater){return inflate(inflater,null,false);}
    /**
     * The parent only supplies layout parameters here; when attach is true the view is added with
     * addView, so a null parent then throws.
     */
    @NonNull public static CardTextBinding3 inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent, boolean attach){View v=inflater.inflate(R.layout.card_text,parent,false); if(attach){parent.addView(v);} return bind(v);}
    @NonNull @Override public MaterialCardView getRoot(){return root;}}
