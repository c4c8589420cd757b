/*
 * Gives multiple-choice rows their standard look. Selected rows use the primary colour for the
 * background tint, the icon filter and the selected icon. Text colours, the unselected background
 * and the unselected icon tint come from theme attributes resolved against the adapter's context.
 */
package com.instabug.survey.ui.survey.mcq;

import android.app.Activity;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.AttrResolver;
import com.instabug.survey.R;
import com.instabug.survey.models.b;

public class McqAdapter extends BaseMcqAdapter {
    public McqAdapter(Activity context, b question, AnswerListener listener) {
        super(context, question, listener);
    }

    /**
     * The primary colour is returned at full strength; BaseMcqAdapter lowers its alpha before
     * painting the background.
     */
    @Override
    protected int getSelectedColor(ItemViewHolder viewHolder) {
        return InstabugCore.getPrimaryColor();
    }

    @Override
    protected int getSelectedTextColor(ItemViewHolder viewHolder) {
        return AttrResolver.resolveAttributeColor(context, R.attr.instabug_survey_mcq_text_color_selected);
    }

    @Override
    protected int getUnselectedBackground(ItemViewHolder viewHolder) {
        return AttrResolver.resolveAttributeColor(context, R.attr.instabug_survey_mcq_unselected_bg);
    }

    /**
     * Both the tint and the image change with state, so a recycled icon never keeps the other
     * state's look.
     */
    @Override
    protected void applySelectedIcon(ItemViewHolder viewHolder) {
        if (viewHolder.iconView != null) {
            viewHolder.iconView.setColorFilter(InstabugCore.getPrimaryColor());
            viewHolder.iconView.setImageResource(R.drawable.ibg_survey_ic_mcq_selected);
        }
    }

    @Override
    protected void applyUnselectedIcon(ItemViewHolder viewHolder) {
        if (viewHolder.iconView != null) {
            viewHolder.iconView.setColorFilter(AttrResolver.resolveAttributeColor(context, R.attr.instabug_survey_mcq_radio_icon_color));
            viewHolder.iconView.setImageResource(R.drawable.ibg_survey_ic_mcq_unselected);
        }
    }
}
