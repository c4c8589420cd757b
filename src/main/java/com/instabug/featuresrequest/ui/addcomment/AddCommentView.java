/*
 * Declares the view side of the add-comment screen, which AddCommentFragment implements: filling
 * and reading name and email, marking email required, showing progress or errors, submitting and
 * closing.
 */
package com.instabug.featuresrequest.ui.addcomment;

import com.instabug.library.core.ui.BaseContract;

public interface AddCommentView extends BaseContract.View {

    void returnToFeatureRequests();

    void submit();

    void setEmail(String email);

    void setName(String name);

    String getEmail();

    String getName();

    void showProgress();

    void hideProgress();

    void closeView();

    void showError();

    void setEmailRequired(boolean emailRequired);
}
