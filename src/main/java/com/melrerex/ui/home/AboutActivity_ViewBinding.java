/*
 * Binds the about screen's seven clickable rows and its version text to AboutActivity, and routes
 * each row's clicks to its handler method. For each row, the constructor finds the view as
 * required, casts it into the activity field and keeps its own reference to it. It then installs a
 * debouncing click listener that calls the handler. unbind() reverses all of this: it nulls the
 * activity fields, removes each listener it installed and drops its own view references. It can
 * run only once after construction.
 */
package com.melrerex.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class AboutActivity_ViewBinding implements Unbinder {
   /**
    * These references are kept apart from the activity's fields, so unbind() can still reach the
    * views to detach their listeners after those fields are nulled.
    */
   private AboutActivity activity;
   private View helpAndFeedbackView;
   private View aboutHARView;
   private View privacyPolicyView;
   private View accessibilityView;
   private View termsOfUseView;
   private View licensesView;
   private View supportView;

   /**
    * When no root is given, lookups start at the window's decor view, which covers the activity's
    * whole inflated content.
    */
   public AboutActivity_ViewBinding(AboutActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   public AboutActivity_ViewBinding(AboutActivity target, View source) {
      this.activity = target;
      // A required lookup throws if the id is not found under source, so a layout missing one of
      // these rows fails at bind time rather than later with a null field. castView then checks
      // that the view is a ViewGroup.
      View view = Utils.findRequiredView(source, R.id.helpAndFeedbackButton, "field 'helpAndFeedbackButton' and method 'helpAndFeedbackLayoutOnClick'");
      target.helpAndFeedbackButton = Utils.castView(view, R.id.helpAndFeedbackButton, "field 'helpAndFeedbackButton'", ViewGroup.class);
      this.helpAndFeedbackView = view;
      // The listener captures target, so the view keeps a reference to the activity until unbind()
      // removes the listener. The debouncing base class filters out quick repeat clicks before
      // calling the handler.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.helpAndFeedbackLayoutOnClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.aboutHARButton, "field 'aboutHARButton' and method 'aboutHARLayoutOnClick'");
      target.aboutHARButton = Utils.castView(view, R.id.aboutHARButton, "field 'aboutHARButton'", ViewGroup.class);
      this.aboutHARView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.aboutHARLayoutOnClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.privacyPolicyButton, "field 'privacyPolicyButton' and method 'privacyPolicyLayoutOnClick'");
      target.privacyPolicyButton = Utils.castView(view, R.id.privacyPolicyButton, "field 'privacyPolicyButton'", ViewGroup.class);
      this.privacyPolicyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.privacyPolicyLayoutOnClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.accessibilityButton, "field 'accessibilityButton' and method 'accessibilityLayoutOnClick'");
      target.accessibilityButton = Utils.castView(view, R.id.accessibilityButton, "field 'accessibilityButton'", ViewGroup.class);
      this.accessibilityView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.accessibilityLayoutOnClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.termsOfUseButton, "field 'termsOfUseButton' and method 'termsOfUseLayoutOnClick'");
      target.termsOfUseButton = Utils.castView(view, R.id.termsOfUseButton, "field 'termsOfUseButton'", ViewGroup.class);
      this.termsOfUseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.termsOfUseLayoutOnClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.licensesButton, "field 'licensesButton' and method 'licensesLayoutOnClick'");
      target.licensesButton = Utils.castView(view, R.id.licensesButton, "field 'licensesButton'", ViewGroup.class);
      this.licensesView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.licensesLayoutOnClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.supportButton, "field 'supportButton' and method 'supportLayoutOnClick'");
      target.supportButton = Utils.castView(view, R.id.supportButton, "field 'supportButton'", ViewGroup.class);
      this.supportView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.supportLayoutOnClick(clicked);
         }
      });
      // versionTextView has no click handler, so it is bound as a field only, with no stored view
      // reference or listener.
      target.versionTextView = Utils.findRequiredViewAsType(source, R.id.versionTextView, "field 'versionTextView'", TextView.class);
   }

   @Override
   public void unbind() {
      AboutActivity target = this.activity;
      // Null means unbind() already ran, so the second call throws.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.activity = null;
         target.helpAndFeedbackButton = null;
         target.aboutHARButton = null;
         target.privacyPolicyButton = null;
         target.accessibilityButton = null;
         target.termsOfUseButton = null;
         target.licensesButton = null;
         target.supportButton = null;
         target.versionTextView = null;
         // Removing each listener releases the activity reference that the listener captured, and
         // the stored view reference is dropped afterwards.
         this.helpAndFeedbackView.setOnClickListener(null);
         this.helpAndFeedbackView = null;
         this.aboutHARView.setOnClickListener(null);
         this.aboutHARView = null;
         this.privacyPolicyView.setOnClickListener(null);
         this.privacyPolicyView = null;
         this.accessibilityView.setOnClickListener(null);
         this.accessibilityView = null;
         this.termsOfUseView.setOnClickListener(null);
         this.termsOfUseView = null;
         this.licensesView.setOnClickListener(null);
         this.licensesView = null;
         this.supportView.setOnClickListener(null);
         this.supportView = null;
      }
   }
}
