/*
 * Shows a spinner whose closed state is one line of text summarizing a multi-choice selection that
 * is edited in a dialog. setItems fills the parallel items and selected arrays and must run before
 * any selection call. From then on the private adapter holds one entry, the summary text, which
 * the rebuilding setters and the dialog's dismissal refresh. Entry 0 of items acts as an exclusive
 * choice: picking it unchecks the rest, picking anything else unchecks it, and it is rechecked
 * when nothing else remains checked. On dismissal the text is rebuilt and the optional
 * ChangeListener is told.
 */
package com.melrerex.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Multi-selection model Spinner
 */
public class MultiSelectSpinner extends AppCompatSpinner implements DialogInterface.OnMultiChoiceClickListener, DialogInterface.OnDismissListener {
    /**
     * selected[i] is the checked state of items[i]. Both arrays stay null until setItems runs.
     */
    String[] items = null;
    boolean[] selected = null;
    ArrayAdapter<String> adapter;
    String label;
    ChangeListener changeListener;

    public MultiSelectSpinner(Context context) {
        super(context);
        // Calls super.setAdapter directly because this class's own setAdapter always throws.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(adapter);
    }

    public MultiSelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(adapter);
    }

    public interface ChangeListener {
        void onChanged();
    }

    /* 弹出对话框 */
    @Override
    public boolean performClick() {
        // The dialog edits the selected array through onClick. Its DONE button has no handler, so
        // pressing it just dismisses the dialog and goes through onDismiss.
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(items, selected, this)
                .setPositiveButton("DONE", null)
                .setOnDismissListener(this)
                .show();
        // Not calling super keeps the spinner's own dropdown from opening.
        return true;
    }

    /* 获得选择的string 用逗号隔开 */
    private String buildSelectionText() {
        StringBuilder selectedStrings = new StringBuilder();
        boolean appended = false;
        // Joins the checked items in order with ", ". For example, items Any, House, Condo with 1
        // and 2 checked give "House, Condo".
        for (int i = 0; i < items.length; i++) {
            if (selected[i] == true) {
                if (appended) selectedStrings.append(", ");
                selectedStrings.append(items[i]);
                appended = true;
            }
        }

        // If the result is exactly entry 0, for example only Any checked with label Type, the text
        // becomes "Select Type..." instead.
        if (selectedStrings.toString().equals(items[0])) {
            selectedStrings = new StringBuilder();
            selectedStrings.append("Select ").append(getLabel()).append("...");
        }
        return selectedStrings.toString();
    }

    public ChangeListener getChangeListener() {
        return changeListener;
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Indices come back in ascending order. The list can be empty, for example right after
     * setItems.
     */
    public List<Integer> getSelectedIndices() {
        List<Integer> selection = new LinkedList<>();
        for (int i = 0; i < items.length; ++i) {
            if (selected[i]) {
                selection.add(i);
            }
        }
        return selection;
    }

    public String getSelectedItemsAsString() {
        return buildSelectionText();
    }

    public List<String> getSelectedStrings() {
        List<String> selection = new LinkedList<>();
        for (int i = 0; i < items.length; ++i) {
            if (selected[i]) {
                selection.add(items[i]);
            }
        }
        return selection;
    }

    /**
     * 多选框事件
     */
    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {

        // Checking entry 0 unchecks entries 1 onward in both the array and the visible list.
        // Unchecking entry 0 falls to the else branch.
        if (which == 0 && isChecked) {
            for (int i = 1; i < selected.length; i++) {
                selected[i] = false;
                ((AlertDialog) dialog).getListView().setItemChecked(i, false);
            }
        } else {
            selected[0] = false;
            ((AlertDialog) dialog).getListView().setItemChecked(0, false);
            selected[which] = isChecked;
            ((AlertDialog) dialog).getListView().setItemChecked(which, isChecked);
        }

        // Rechecks entry 0 when a click would leave nothing checked, for example unchecking the
        // only chosen item.
        if (getSelectedIndices().size() == 0) {
            selected[0] = true;
            ((AlertDialog) dialog).getListView().setItemChecked(0, true);
        }

    }

    /* 弹出对话框关闭时的事件 */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, including back or outside taps, and notifies the listener even
        // if nothing changed.
        adapter.clear();
        adapter.add(buildSelectionText());
        if (changeListener != null) {
            changeListener.onChanged();
        }
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        // The summary text lives in the private adapter, and replacing it would detach the text
        // that the setters rebuild.
        throw new RuntimeException("setAdapter is not supported by MultiSelectSpinner.");
    }

    /**
     * 通过下标选择
     */
    public void setSelected(int index) {
        // Adds index to the current selection without clearing the others or applying the entry-0
        // rule, unlike setSelection(int).
        if (index >= 0 && index < selected.length) {
            selected[index] = true;
            adapter.clear();
            adapter.add(buildSelectionText());
        } else {
            throw new IllegalArgumentException(String.format("Index %s is out of bounds.", index));
        }
    }

    @Override
    public void setSelection(int index) {
        // Everything is cleared before the bounds check, so a bad index throws with all entries
        // unchecked and the text not refreshed.
        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
        }
        if (index >= 0 && index < selected.length) {
            selected[index] = true;
        } else {
            throw new IllegalArgumentException("Index " + index + " is out of bounds.");
        }
        adapter.clear();
        adapter.add(buildSelectionText());
    }

    public void setSelection(int[] selectedIndicies) {
        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
        }
        // An out-of-range index throws after the earlier valid ones are set, leaving a partial
        // selection and the old text.
        for (int index : selectedIndicies) {
            if (index >= 0 && index < selected.length) {
                selected[index] = true;
            } else {
                throw new IllegalArgumentException("Index " + index + " is out of bounds.");
            }
        }
        adapter.clear();
        adapter.add(buildSelectionText());
    }

    /**
     * 通过字符选择
     */
    public void setSelection(String[] selection) {
        // Adds matches to the current selection without clearing it and without rebuilding the
        // text. Names not in items are ignored, and every equal item is checked.
        for (String cell : selection) {
            for (int j = 0; j < items.length; ++j) {
                if (items[j].equals(cell)) {
                    selected[j] = true;
                }
            }
        }
    }

    public void setSelection(List<String> selection) {
        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
        }
        for (String sel : selection) {
            for (int j = 0; j < items.length; ++j) {
                if (items[j].equals(sel)) {
                    selected[j] = true;
                }
            }
        }
        adapter.clear();
        adapter.add(buildSelectionText());
    }

    /**
     * Starts with nothing checked while showing entry 0 as the text. An empty array throws at
     * items[0].
     */
    public void setItems(String[] items) {
        this.items = items;
        selected = new boolean[items.length];
        adapter.clear();
        adapter.add(this.items[0]);
        Arrays.fill(selected, false);
    }

    public void setItems(List<String> items) {
        // toArray copies the list, so later changes to it don't reach the spinner.
        this.items = items.toArray(new String[0]);
        selected = new boolean[this.items.length];
        adapter.clear();
        adapter.add(this.items[0]);
        Arrays.fill(selected, false);
    }
}
