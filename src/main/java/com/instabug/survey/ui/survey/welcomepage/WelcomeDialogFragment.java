/*
 * Shows the welcome page as a dialog. It uses the primary color for the button, adds a close
 * button and lets the container be dragged. Both clicks are routed through one onClick, and
 * closing passes the survey to the hosting SurveyActivity.
 */
package com.instabug.survey.ui.survey.welcomepage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.instabug.library.core.InstabugCore;
import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.gestures.DragDismissHelper;

public class WelcomeDialogFragment extends BaseWelcomeFragment implements View.OnTouchListener, DragDismissHelper.DragCallback {
    @Override
    protected int getThemeColor() {
        return InstabugCore.getPrimaryColor();
    }

    @Override
    protected void initViews(@Nullable View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // The close button and the container are both optional. Each listener is attached only
        // when its view is present in the layout.
        ImageView closeButton = (ImageView) findViewById(R.id.survey_partial_close_btn);
        LinearLayout surveyContainer = (LinearLayout) findViewById(R.id.instabug_dialog_survey_container);
        if (surveyContainer != null)
            surveyContainer.setOnTouchListener(this);
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
    }

    @Override
    public void close() {
        // The cast requires the host to be a SurveyActivity, or it throws a ClassCastException.
        // Nothing happens when the fragment is detached or has no survey.
        if (getActivity() == null) return;
        if (survey != null) {
            ((SurveyActivity) getActivity()).b(survey);
        }
    }

    public void onCloseClicked() {
        close();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Every touch on the container goes to DragDismissHelper, with this fragment as the
        // callback. Returning true consumes the event.
        DragDismissHelper.onTouch(view, motionEvent, true, true, this);
        return true;
    }

    @Override
    public void onClick(View v) {
        // The parent handles the take-survey button first, and then the close button is checked
        // here.
        super.onClick(v);
        if (v.getId() == R.id.survey_partial_close_btn) {
            onCloseClicked();
        }
    }

    @Override
    public void expand() {
    }

}
