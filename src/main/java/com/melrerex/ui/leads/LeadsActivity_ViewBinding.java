/*
 * Binds a LeadsActivity's progress bar, tab layout, view pager and error view to views found under
 * a root view, and sets those fields back to null on unbind. One binding instance serves one
 * target, and unbind can run only once.
 */
package com.melrerex.ui.leads;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melrerex.ui.view.ErrorView;
import com.instabug.all.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class LeadsActivity_ViewBinding implements Unbinder {
   private LeadsActivity target;

   /**
    * This constructor searches the activity window's decor view, so it finds the views only after
    * the content view has been set.
    */
   public LeadsActivity_ViewBinding(LeadsActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   /**
    * Each lookup throws if the id is missing or the view has a different type, and the field name
    * in quotes appears in that error message.
    */
   public LeadsActivity_ViewBinding(LeadsActivity target, View source) {
      this.target = target;
      target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SmoothProgressBar.class);
      target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
      target.viewPager = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.view_pager, "field 'viewPager'", ViewPager.class);
      target.errorView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.error_view, "field 'errorView'", ErrorView.class);
   }

   @Override
   public void unbind() {
      LeadsActivity target = this.target;
      // The first unbind clears target, so a second call fails here and the activity's fields are
      // not touched twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.progressBar = null;
      target.tabLayout = null;
      target.viewPager = null;
      target.errorView = null;
   }
}
