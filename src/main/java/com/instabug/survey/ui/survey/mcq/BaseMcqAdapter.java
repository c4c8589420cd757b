/*
 * Adapter that turns the String entries of a question's d() list into selectable rows and tracks a
 * single selected position. The initial selection comes from matching a() against the entries. A
 * click stores the new index, refreshes all rows, announces the choice for accessibility and
 * forwards the text to AnswerListener. Subclasses supply the colours and icons for the selected
 * and unselected looks through the abstract hooks, and getView applies them on every bind.
 */
package com.instabug.survey.ui.survey.mcq;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.AccessibilityUtils;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.util.DrawableUtils;
import com.instabug.library.util.ResourcesUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.b;

public abstract class BaseMcqAdapter extends BaseAdapter {
    private AnswerListener listener;
    private b question;
    private final LayoutInflater inflater;
    protected Context context;
    /**
     * -1 means nothing is selected; otherwise it is a position in d().
     */
    private int selectedIndex = -1;


    /**
     * The initial selection is computed once here from the question's current a() value; later
     * changes come from clicks or selectItem.
     */
    public BaseMcqAdapter(Activity context, b question, AnswerListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.question = question;
        findSelectedIndex(question);
        this.listener = listener;
    }

    /**
     * Each bind creates a fresh listener tied to the position being bound, so a recycled view
     * reports the row it currently shows.
     */
    private View.OnClickListener createClickListener(final String item, final int index) {
        return view -> onItemClicked(index, item, view);
    }

    /**
     * index is the 1-based number announced to users, while position is the 0-based row used to
     * fetch the text. For the third row, index is 3 and position is 2.
     */
    private String getItemDescription(Resources resources, int index, String selectableState, int position) {
        return resources.getString(R.string.ib_msq_item_description,
                index,
                getCount(),
                getItem(position),
                selectableState);
    }

    /**
     * The delegate captures isSelected at bind time. Selection changes call notifyDataSetChanged,
     * so getView rebinds and installs a new delegate with the current state. The click action is
     * relabelled with the ib_action_select string.
     */
    private void setupAccessibility(final int index, LinearLayout answerContainer, boolean isSelected) {
        ViewCompat.setAccessibilityDelegate(answerContainer, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(v, info);
                Resources res = v.getResources();
                int itemNumber = index + 1;
                String selectableState = ResourcesUtils.getSelectedText(res, isSelected);
                String itemDescription = getItemDescription(res, itemNumber, selectableState, index);

                info.setImportantForAccessibility(true);
                info.setText(itemDescription);
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, res.getString(R.string.ib_action_select))); // Overriding the action name
            }
        });
    }

    /**
     * The index is stored and rows are refreshed before the spoken announcement and the listener
     * call, so the listener finds the adapter already holding the new selection.
     */
    private void onItemClicked(int index, String item, View view) {
        setSelectedIndex(index);
        AccessibilityUtils.sendTextEvent(item + " " + view.getResources().getString(R.string.ib_selected));
        listener.onAnswerSelected(view, item);
    }

    /**
     * Uses an exact, case-sensitive comparison of a() with each entry, and the first match wins.
     * With no match, a null a() or a null d(), the index stays -1.
     */
    private void findSelectedIndex(b question) {
        if (question.d() == null) {
            return;
        }
        for (int i = 0; i < question.d().size(); i++) {
            if (question.a() != null && question.a().equals(question.d().get(i))) {
                selectedIndex = i;
                break;
            }
        }
    }

    private void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    /**
     * The background is the subclass colour at alpha 25 of 255 (about 10 percent) in the light
     * theme and 50 (about 20 percent) otherwise, so the tint stays faint behind the text.
     */
    private void applySelectedStyle(final ItemViewHolder viewHolder) {
        if (InstabugCore.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
            if (viewHolder.container != null) {
                DrawableUtils.setColor(viewHolder.container, androidx.core.graphics.ColorUtils.setAlphaComponent(getSelectedColor(viewHolder), 25));
            }
        } else {
            if (viewHolder.container != null) {
                DrawableUtils.setColor(viewHolder.container, androidx.core.graphics.ColorUtils.setAlphaComponent(getSelectedColor(viewHolder), 50));
            }
        }

        if (viewHolder.questionText != null) {
            viewHolder.questionText.setTextColor(getSelectedTextColor(viewHolder));
        }

        applySelectedIcon(viewHolder);
    }

    /**
     * The text colour comes from a theme attribute and is left unchanged when context is null.
     */
    private void applyUnselectedStyle(final ItemViewHolder viewHolder) {
        if (viewHolder.container != null) {
            DrawableUtils.setColor(viewHolder.container, getUnselectedBackground(viewHolder));
        }

        if (context != null && viewHolder.questionText != null) {
            int color = AttrResolver.resolveAttributeColor(context, R.attr.instabug_survey_mcq_text_color);
            viewHolder.questionText.setTextColor(color);
        }

        applyUnselectedIcon(viewHolder);
    }

    protected abstract int getSelectedColor(ItemViewHolder viewHolder);

    protected abstract int getSelectedTextColor(ItemViewHolder viewHolder);

    protected abstract int getUnselectedBackground(ItemViewHolder viewHolder);

    protected abstract void applySelectedIcon(ItemViewHolder viewHolder);

    protected abstract void applyUnselectedIcon(ItemViewHolder viewHolder);

    /**
     * Returns null when nothing is selected; otherwise the entry at selectedIndex.
     */
    public String getSelectedItem() {
        if (selectedIndex == -1) {
            return null;
        }
        return getItem(selectedIndex);
    }

    /**
     * When d() is null this returns the four-character text "null", not a null reference.
     */
    @Override
    public String getItem(int position) {
        if (question.d() == null) {
            return "null";
        }
        return (String) question.d().get(position);
    }

    @Override
    public int getCount() {
        return question != null && question.d() != null ? question.d().size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rows are recycled through the ItemViewHolder stored as the view's tag. Every bind must
     * therefore reset text, style, click listeners and accessibility for the current position, or
     * a view would keep the state of the row it last showed.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ItemViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ItemViewHolder();
            view = inflater.inflate(R.layout.instabug_survey_mcq_item, null);
            viewHolder.container = (LinearLayout) view.findViewById(R.id.mcq_item);
            viewHolder.questionText = (TextView) view.findViewById(R.id.survey_optional_answer_textview);
            viewHolder.iconView = (ImageView) view.findViewById(R.id.selector_img);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }


        if (question.d() != null && viewHolder.questionText != null) {
            viewHolder.questionText.setText((String) question.d().get(position));
        }

        boolean isSelected = false;
        if (position == selectedIndex) {
            isSelected = true;
        }

        if (isSelected) {
            applySelectedStyle(viewHolder);
        } else {
            applyUnselectedStyle(viewHolder);
        }

        // Clicks are wired to the container, text and icon alike. Text and icon are hidden from
        // accessibility so that only the container is announced. Without a listener no click
        // handlers are set.
        if (listener != null && question.d() != null) {
            if (viewHolder.container != null) {
                viewHolder.container.setOnClickListener(createClickListener((String) question.d().get(position), position));
                setupAccessibility(position, viewHolder.container, isSelected);
            }
            if (viewHolder.questionText != null) {
                viewHolder.questionText.setOnClickListener(createClickListener((String) question.d().get(position), position));
                ViewCompat.setImportantForAccessibility(viewHolder.questionText, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            if (viewHolder.iconView != null) {
                viewHolder.iconView.setOnClickListener(createClickListener((String) question.d().get(position), position));
                ViewCompat.setImportantForAccessibility(viewHolder.iconView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        }

        return view;
    }

    /**
     * Matching is case-insensitive, unlike the constructor's exact match. Null, empty or unmatched
     * input keeps the previous selection. It does not call notifyDataSetChanged, so rows show the
     * change only when they are next bound.
     */
    public void selectItem(String item) {
        if (item == null || item.isEmpty()) {
            return;
        }
        for (int i = 0; i < getCount(); i++) {
            if (item.equalsIgnoreCase(getItem(i))) {
                selectedIndex = i;
                return;
            }
        }
    }

    /**
     * Caches the three child views of one row; any of them may be null if the layout lacks it.
     */
    protected static class ItemViewHolder {
        ImageView iconView;
        LinearLayout container;
        TextView questionText;
    }

    public interface AnswerListener {
        void onAnswerSelected(View view, String answer);
    }

}
