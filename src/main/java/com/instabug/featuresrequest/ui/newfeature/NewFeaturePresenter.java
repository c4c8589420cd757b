/*
 * Drives the new-feature form: it loads the saved email and name off the main thread and shows
 * them, then on submit checks the form, stores what the user typed and sends a Feature through
 * FeatureRequestService. Service results are posted to the main thread, where the view switches to
 * all features and then to the list or an error form position. The view is read once from
 * viewReference in the constructor, and every later call uses that copy.
 */
package com.instabug.featuresrequest.ui.newfeature;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.models.Feature;
import com.instabug.featuresrequest.network.service.FeatureRequestService;
import com.instabug.library.Instabug;
import com.instabug.library.core.FeatureFlags;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.user.UserManager;
import com.instabug.library.util.InstabugLogger;
import com.instabug.library.util.threading.ThreadUtils;

import settings.FeatureRequestSettings;

public class NewFeaturePresenter extends BasePresenter<NewFeatureView> {

    private final NewFeatureView view;

    /**
     * Written by the background load and read by getUserEmail; volatile so other threads see it
     * once set, and null until then.
     */
    private volatile String userEmail = null;

    public NewFeaturePresenter(NewFeatureView view) {
        super(view);
        this.view = viewReference.get();
        // Started after the view is assigned, because showUserInfo is posted back and writes into
        // that view.
        ThreadUtils.runOnBackground(this::loadUserInfo);
    }

    private void sendFeatureRequest() {
        final NewFeatureView currentView = view;
        if (currentView != null) {
            // Stored before sending so the next loadUserInfo prefills these values.
            FeatureFlags.setEnteredEmail(currentView.getEmail());
            FeatureFlags.setEnteredUsername(currentView.getName());
            // The view moves to my features before the request goes out, and stays there if no
            // application context is found below.
            currentView.openMyFeatures();
            // The author fields come from UserManager, not from the form values just stored.
            final Feature featureRequest = new Feature(UserManager.getUserName(), UserManager.getUserEmail(), FeatureFlags.getAppToken());
            featureRequest.setTitle(currentView.getTitle() == null ? "" : currentView.getTitle());
            featureRequest.setDescription(currentView.getDescription());

            if (Instabug.getApplicationContext() == null) return;

            FeatureRequestService.getInstance().sendFeature(featureRequest, new Request.ResponseCallback<Boolean, Throwable>() {
                @Override
                public void handleSuccess(Boolean response) {
                    InstabugLogger.debug("IBG-FR", "featureRequest synced successfully");
                    // The view is only touched on the main thread, so the callback posts its work
                    // there.
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (view == null) return;
                            view.openAllFeatures();
                            view.openFeaturesList();
                        }
                    });
                }

                @Override
                public void handleError(final Throwable error) {
                    InstabugLogger.error("IBG-FR", "Something went wrong while sending featureRequest: " + featureRequest, error);
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (view == null) return;
                            view.openAllFeatures();
                            view.setFormPosition(R.string.feature_request_str_add_comment_error);
                        }
                    });
                }
            });

        }
    }

    private void loadUserInfo() {
        final String userEmail = FeatureFlags.getEnteredEmail();
        // Read on the background thread with the email so both reach showUserInfo in one post.
        final String userName = getUserName();
        this.userEmail = userEmail;
        ThreadUtils.runOnMainThread(() -> showUserInfo(userEmail, userName));
    }

    public String getUserEmail() {
        // Falls back to the stored value while the background load has not finished.
        return userEmail != null ? userEmail : FeatureFlags.getEnteredEmail();
    }

    public String getUserName() {
        return FeatureFlags.getEnteredUsername();
    }

    public void refreshCommentRequirement() {
        final NewFeatureView currentView = view;
        if (currentView != null) {
            currentView.setEmailRequired(FeatureRequestSettings.getInstance().isEmailRequired());
        }
    }

    public void onSubmitClicked() {
        final NewFeatureView currentView = view;
        if (currentView != null) {

            // A non-null title is always needed; the email is checked only when settings require
            // it or the field is non-empty. With email optional and the field empty, the check is
            // skipped; typing "abc" means getValidEmail must return non-null or nothing is sent.
            if (currentView.getTitle() == null
                    || ((FeatureRequestSettings.getInstance().isEmailRequired() || currentView.getEmail().length() > 0) && currentView.getValidEmail() == null)) {
                return;
            } else {
                sendFeatureRequest();
            }
        }
    }

    private void showUserInfo(final String email, final String name) {
        if (this.view != null) {
            this.view.setEmail(email);
            this.view.setName(name);
        }
    }
}
