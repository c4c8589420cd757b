/*
 * Sets a TextView's label and colour for a feature status. A forced colour string is used when
 * given, and a per-status colour resource otherwise.
 */
package com.instabug.featuresrequest.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.models.Feature;

public abstract class FeatureStatusViews {

    public static void applyStatus(Feature.Status status, String forceColor, TextView textView, Context context) {
        // A null view makes the call do nothing.
        if (textView == null) {
            return;
        }

        int textRes;
        int fallbackColorRes;

        // Each known status picks a label and a fallback colour; Open shares the planned colour. A
        // status with no case returns before the text or colour is touched.
        switch (status) {
            case Planned:
                textRes = R.string.ib_feature_rq_status_planned;
                fallbackColorRes = R.color.ib_fr_color_planned;
                break;
            case InProgress:
                textRes = R.string.ib_feature_rq_status_inprogress;
                fallbackColorRes = R.color.ib_fr_color_in_progress;
                break;
            case Open:
                textRes = R.string.ib_feature_rq_status_open;
                fallbackColorRes = R.color.ib_fr_color_planned; // same as planned
                break;
            case Completed:
                textRes = R.string.ib_feature_rq_status_completed;
                fallbackColorRes = R.color.ib_fr_color_completed;
                break;
            case MaybeLater:
                textRes = R.string.ib_feature_rq_status_maybe_later;
                fallbackColorRes = R.color.ib_fr_color_maybe_later;
                break;
            default:
                return;
        }

        textView.setText(textRes);

        applyStatusColor(forceColor, textView, context, fallbackColorRes);
    }

    private static void applyStatusColor(String forceColor, TextView textView, Context context, int fallbackColorRes) {
        // A non-null forceColor wins over the status colour and must be a string Color.parseColor
        // accepts, such as "#RRGGBB"; otherwise the resource is resolved against the given
        // context.
        int parsedColor = forceColor != null
                ? Color.parseColor(forceColor)
                : ContextCompat.getColor(context, fallbackColorRes);

        ViewColorUtils.applyTextColor(textView, parsedColor);
    }

}
