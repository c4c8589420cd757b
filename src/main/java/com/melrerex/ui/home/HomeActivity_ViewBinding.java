/*
 * Binds the home screen's background, header, collapsing toolbar, gradient, notices, list and
 * splash layout into HomeActivity's fields, and clears them on unbind(). Unlike the favorites
 * bindings, every lookup here is required, so each listed id must exist in the layout. No
 * listeners are installed, so unbind() only nulls fields.
 */
package com.melrerex.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melrerex.androidapp.R;

public class HomeActivity_ViewBinding implements Unbinder {
   private HomeActivity activity;

   /**
    * This constructor uses the window's decor view as the lookup root, so the activity's content
    * must already be set when it runs.
    */
   public HomeActivity_ViewBinding(HomeActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   public HomeActivity_ViewBinding(HomeActivity target, View source) {
      this.activity = target;
      // Each required lookup throws when its id is missing or the view is of a different type. The
      // error message names the field using the text given here.
      target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
      target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", FrameLayout.class);
      target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
      // toolbarGradient is bound as a plain View with no type check, so any view class works for
      // that id.
      target.toolbarGradient = Utils.findRequiredView(source, R.id.toolbar_gradient, "field 'toolbarGradient'");
      target.homeToolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'homeToolbar'", Toolbar.class);
      target.stagingNotice = Utils.findRequiredViewAsType(source, R.id.staging_notice, "field 'stagingNotice'", TextView.class);
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
      target.maintenanceNotice = Utils.findRequiredViewAsType(source, R.id.maintenance_notice, "field 'maintenanceNotice'", LinearLayout.class);
      target.maintenanceText = Utils.findRequiredViewAsType(source, R.id.maintenance_text, "field 'maintenanceText'", TextView.class);
      target.splashLayout = Utils.findRequiredViewAsType(source, R.id.splash_layout, "field 'splashLayout'", RelativeLayout.class);
   }

   @Override
   public void unbind() {
      HomeActivity target = this.activity;
      // A cleared activity reference means this binding was already unbound, so calling again
      // throws.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.activity = null;
         target.background = null;
         target.headerLayout = null;
         target.collapsingToolbarLayout = null;
         target.toolbarGradient = null;
         target.homeToolbar = null;
         target.stagingNotice = null;
         target.recyclerView = null;
         target.maintenanceNotice = null;
         target.maintenanceText = null;
         target.splashLayout = null;
      }
   }
}
