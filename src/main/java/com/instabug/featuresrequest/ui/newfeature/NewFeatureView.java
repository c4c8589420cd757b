/*
 * Contract between the new-feature form and its presenter: getters read the fields, setters
 * prefill them, and the open methods switch screens.
 */
package com.instabug.featuresrequest.ui.newfeature;

import com.instabug.library.core.ui.BaseContract;

interface NewFeatureView extends BaseContract.View {
    String getTitle();

    String getDescription();

    void setFormPosition(int position);

    String getName();

    void setName(String name);

    String getEmail();

    void setEmail(String email);

    void setEmailRequired(boolean required);

    void openFeaturesList();

    void openMyFeatures();

    void openAllFeatures();

    String getValidEmail();
}
