/*
 * Binds LeadsFragment's list view and empty layout from a given root view and sets them back to
 * null on unbind. It has only the two-argument constructor, so the caller must pass the fragment's
 * inflated view.
 */
package com.melrerex.ui.leads;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class LeadsFragment_ViewBinding implements Unbinder {
   private LeadsFragment target;

   public LeadsFragment_ViewBinding(LeadsFragment target, View source) {
      this.target = target;
      target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
      target.emptyLinearLayout = Utils.findRequiredViewAsType(source, R.id.emptyLinearLayout, "field 'emptyLinearLayout'", LinearLayout.class);
   }

   @Override
   public void unbind() {
      LeadsFragment target = this.target;
      // Unbinding works once; a second call throws because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.listView = null;
      target.emptyLinearLayout = null;
   }
}
