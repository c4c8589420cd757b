/*
 * Binds AvmDisclaimerActivity's toolbar and text view with required lookups, and sets both fields
 * back to null on unbind. The text view's id is taken from butterknife.R rather than the app's R
 * class.
 */
package com.melrerex.ui.listing_details;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public final class AvmDisclaimerActivity_ViewBinding implements Unbinder {
   private AvmDisclaimerActivity target;

   /**
    * Searches the window's decor view, so the content view must already be set.
    */
   public AvmDisclaimerActivity_ViewBinding(AvmDisclaimerActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   public AvmDisclaimerActivity_ViewBinding(AvmDisclaimerActivity target, View source) {
      this.target = target;
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.textView = Utils.findRequiredViewAsType(source, butterknife.R.id.y, "field 'textView'", TextView.class);
   }

   @Override
   public void unbind() {
      AvmDisclaimerActivity target = this.target;
      // Unbinding is allowed once; a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.toolbar = null;
      target.textView = null;
   }
}
