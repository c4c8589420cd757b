/*
 * An edit text that hands its current text to one SubmitListener on three events: an editor action
 * such as the keyboard's done key, release of the back key before the keyboard handles it, and a
 * paste from the context menu. All three constructors install the editor-action hook. Nothing is
 * reported until setListener has been called.
 */
package com.melrerex.ui.home_search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

public class ZipCodeEditText extends androidx.appcompat.widget.AppCompatEditText {
	private SubmitListener listener;

	public void setListener(SubmitListener l) {
		this.listener = l;
	}

	public ZipCodeEditText(Context context) {
		super(context);
		setUpEditorActionListener();
	}

	public ZipCodeEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setUpEditorActionListener();
	}

	public ZipCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setUpEditorActionListener();
	}

	private void setUpEditorActionListener() {
		setOnEditorActionListener(this::onEditorAction);
	}

	/**
	 * Returns true only when a listener exists, which consumes the action. Without a listener it
	 * returns false, so the default handling still runs.
	 */
	private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (listener != null) {
			listener.onSubmit(getText().toString());
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// Only ACTION_UP is handled, so one back press reports once and not a second time on key
		// down. The event still goes to super, so the keyboard closes as usual.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			if (listener != null) {
				listener.onSubmit(getText().toString());
			}
		}
		return super.onKeyPreIme(keyCode, event);
	}

	@Override
	public boolean onTextContextMenuItem(int id) {
		// super runs first, so the text read below already includes the pasted content.
		boolean result = super.onTextContextMenuItem(id);
		if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
			if (listener != null) {
				listener.onSubmit(getText().toString());
			}
		}
		return result;
	}

	interface SubmitListener {
		void onSubmit(String zip);
	}
}
