/*
 * Shows an about screen made of labeled rows plus a version line. Each row opens a web page, the
 * bug-report prompt, a licenses dialog or a support call. onCreate inflates the layout and binds
 * the views and click handlers through ButterKnife. It then writes each row's caption into that
 * row's shared label child and restyles the support row's icon. Clicks reach the bound handler
 * methods, which either build a WebViewActivity intent or call a helper. The nested license class
 * adds one extra entry to the licenses dialog.
 */
package com.melrerex.ui.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrerex.API.models.UserAcl;
import com.melrerex.Utils.AppHelpers;
import com.melrerex.androidapp.R;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.web_view.WebViewActivity;
import com.melrerex.helpers.AnalyticsHelper;
import com.melrerex.Utils.UserSession;
import com.instabug.bug.BugReporting;

import de.psdev.licensesdialog.LicenseResolver;
import de.psdev.licensesdialog.LicensesDialog;
import de.psdev.licensesdialog.licenses.License;

public class AboutActivity extends BaseActivity2 {
   @BindView(R.id.aboutHARButton)
   ViewGroup aboutHARButton;
   @BindView(R.id.accessibilityButton)
   ViewGroup accessibilityButton;
   @BindView(R.id.helpAndFeedbackButton)
   ViewGroup helpAndFeedbackButton;
   @BindView(R.id.licensesButton)
   ViewGroup licensesButton;
   @BindView(R.id.privacyPolicyButton)
   ViewGroup privacyPolicyButton;
   @BindView(R.id.supportButton)
   ViewGroup supportButton;
   @BindView(R.id.termsOfUseButton)
   ViewGroup termsOfUseButton;
   @BindView(R.id.versionTextView)
   TextView versionTextView;

   @OnClick({2131361825})
   public void aboutHARLayoutOnClick(View view) {
      this.startActivity(WebViewActivity.createIntent(this, "About Us", "https://www.homesearch.example/content/page/about?appview=1"));
   }

   @OnClick({2131361827})
   public void accessibilityLayoutOnClick(View view) {
      this.startActivity(WebViewActivity.createIntent(this, "Accessibility", "https://www.homesearch.example/content/page/accessibility?appview=1"));
   }

   @OnClick({2131362665})
   public void helpAndFeedbackLayoutOnClick(View view) {
      BugReporting.show(1);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_about);
      // bind(this) must run after setContentView, because it looks the views up in the inflated
      // content. The row fields used below are null until it runs.
      ButterKnife.bind(this);
      this.setStatusBarColorResource(R.color.colorPrimaryDark);
      ((TextView)this.helpAndFeedbackButton.findViewById(R.id.label_text)).setText("Help & Feedback");
      ((TextView)this.aboutHARButton.findViewById(R.id.label_text)).setText("About homesearch.example");
      ((TextView)this.privacyPolicyButton.findViewById(R.id.label_text)).setText("Privacy Policy");
      ((TextView)this.accessibilityButton.findViewById(R.id.label_text)).setText("Accessibility");
      ((TextView)this.termsOfUseButton.findViewById(R.id.label_text)).setText("Terms of Use");
      ((TextView)this.licensesButton.findViewById(R.id.label_text)).setText("Open Source Licenses");
      ((TextView)this.supportButton.findViewById(R.id.label_text)).setText("Call Support");
      ((ImageView)this.supportButton.findViewById(com.melrerex.androidapp.R.id.j)).setImageResource(R.drawable.ic_phone);
      ((ImageView)this.supportButton.findViewById(com.melrerex.androidapp.R.id.j)).setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
      // Every row reuses one layout, so its caption and icon are found by child id inside the row
      // rather than bound directly. The support row's icon is also set to full opacity.
      this.supportButton.findViewById(com.melrerex.androidapp.R.id.j).setAlpha(1.0F);
      // The support row stays as laid out for users with no member number, or with the
      // PhoneSupport permission. A user who has a member number but lacks that permission goes
      // through the branch below.
      if (UserSession.hasMemberNumber() && !UserSession.hasAcl(UserAcl.PhoneSupport)) {
         this.supportButton.setVisibility(8);
      }

      // The format has a single argument, so the text is "version " followed by the literal. It
      // changes only when that literal is edited.
      String version = String.format("version %s", new Object[]{"3.6.16"});
      this.versionTextView.setText(version);
   }

   @Override
   protected void onResume() {
      super.onResume();
      AnalyticsHelper.logScreenView(this, "about");
   }

   @OnClick({2131363507})
   public void privacyPolicyLayoutOnClick(View view) {
      this.startActivity(WebViewActivity.createIntent(this, "Privacy Policy", "https://www.homesearch.example/content/privacy?appview=1"));
   }

   /**
    * This handler can only be reached while the support row is visible. The call itself is left to
    * AppHelpers.
    */
   @OnClick({2131363925})
   public void supportLayoutOnClick(View view) {
      AppHelpers.callSupport(this);
   }

   @OnClick({2131363972})
   public void termsOfUseLayoutOnClick(View view) {
      this.startActivity(WebViewActivity.createIntent(this, "Terms of Use", "https://www.homesearch.example/content/termsofuse"));
   }

   @OnClick({2131363030})
   public void licensesLayoutOnClick(View view) {
      // The AWS license is not built in, so it is registered before the notices are shown
      LicenseResolver.registerLicense(new AboutActivity.AwsLicense());
      // The notices come from the raw notices resource, and setIncludeOwnLicense(true) adds the
      // dialog library's own notice to them.
      new LicensesDialog.Builder(this).setNotices(R.raw.notices).setIncludeOwnLicense(true).build().show();
   }

   /**
    * Supplies one license entry whose summary and full text are the same description string. The
    * dialog therefore shows identical text in both places.
    */
   private class AwsLicense extends License {
      String description = "The AWS SDK for Android is generally licensed under the Apache 2.0 License, with the Amazon Cognito Sync aws-android-sdk-cognito and Amazon Cognito Identity Provider aws-android-sdk-cognitoidentityprovider subcomponent being licensed under the Amazon Software License, and the Amazon Lex subcomponent under the path aws-android-sdk-deepsense/src/main/jni/ under the AWS Customer Agreement (https://aws.amazon.com/agreement/).";

      @Override
      public String getVersion() {
         return "";
      }

      @Override
      public String readSummaryTextFromResources(Context context) {
         return this.description;
      }

      @Override
      public String getName() {
         return "AWS License";
      }

      @Override
      public String readFullTextFromResources(Context context) {
         return this.description;
      }

      @Override
      public String getUrl() {
         return "https://github.com/aws/aws-sdk-android/blob/master/LICENSE.txt";
      }
   }
}
