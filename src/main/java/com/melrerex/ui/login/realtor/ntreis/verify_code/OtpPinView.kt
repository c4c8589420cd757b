/*
 * Shows a one-time code as a row of digit boxes backed by a single hidden EditText that holds the
 * real value. Every text change in the EditText runs fillDigits, which copies one character into
 * each box and moves a blinking cursor to the next empty box. It also calls the completion
 * listener once the text fills every box. Taps and long presses on the view or any box focus the
 * EditText, move its cursor to the end and raise the keyboard; long presses also offer a paste
 * popup that keeps only digits. Views are looked up and listeners wired in onFinishInflate.
 */
package com.melrerex.ui.login.realtor.ntreis.verify_code

import android.animation.ValueAnimator
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.melrerex.androidapp.R

class OtpPinView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Filled in onFinishInflate from the TextView children of digitBoxContainer in layout order;
     * its size sets the code length everywhere.
     */
    private lateinit var digitBoxes: List<TextView>
    private lateinit var hiddenEditText: EditText

    /**
     * While true, the EditText keeps its layout inputType and the empty state is drawn at startup;
     * otherwise it is switched to numeric input.
     */
    private var hintMode = true

    init {
        LayoutInflater.from(context).inflate(R.layout.otp_pin_view, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        digitBoxes = findViewById<ViewGroup>(R.id.digitBoxContainer)
            .children
            .filterIsInstance<TextView>()
            .toList()
        hiddenEditText = findViewById(R.id.hiddenEditText)
        setupListeners()

        if (hintMode) {
            // Setting and then clearing text fires afterTextChanged with an empty value, so
            // fillDigits draws empty boxes and starts the cursor blink in the first box.
            hiddenEditText.setText("1")
            hiddenEditText.setText("")
        } else {
            hiddenEditText.inputType = InputType.TYPE_CLASS_NUMBER
        }

        hiddenEditText.setOnCreateContextMenuListener { menu, view, _ ->
            addPasteMenuItem(menu, view)
        }
    }

    private fun addPasteMenuItem(menu: ContextMenu, view: View) {
        menu.findItem(android.R.id.paste)?.setOnMenuItemClickListener {
            // Runs sanitizeHiddenText 100 ms after the paste item is clicked.
            postDelayed({ sanitizeHiddenText() }, 100)
            true
        }
    }

    private fun sanitizeHiddenText() {
        val current = hiddenEditText.text.toString()
        // Example with four boxes: "12a3-45" becomes "1234".
        val digitsOnly = current.filter { it.isDigit() }.take(digitBoxes.size)
        hiddenEditText.setText(digitsOnly)
        hiddenEditText.setSelection(digitsOnly.length)
    }

    private fun setupListeners() {
        hiddenEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val value = s?.toString().orEmpty()
                val limited = value.take(digitBoxes.size)
                fillDigits(limited)
                // Fires on every change that leaves the text exactly as long as the box count, so
                // setting a full value again calls the listener again.
                if (limited.length == digitBoxes.size) {
                    otpCompleteListener?.invoke(limited)
                }
            }
        })

        // Handles delete itself on key down by dropping the last character and consuming the
        // event; the matching key up and all other keys fall through.
        hiddenEditText.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                val current = hiddenEditText.text.toString()
                if (current.isNotEmpty()) {
                    hiddenEditText.setText(current.dropLast(1))
                    hiddenEditText.setSelection(hiddenEditText.text.length)
                }
                true
            } else false
        }

        this.setOnClickListener {
            hiddenEditText.requestFocus()
            hiddenEditText.setSelection(hiddenEditText.text.length)
            requestKeyboard()
        }

        hiddenEditText.setOnLongClickListener {
            hiddenEditText.requestFocus()
            hiddenEditText.setSelection(hiddenEditText.text.length)
            requestKeyboard()
            // Posted so the popup opens on a later pass, after the focus change and keyboard
            // request.
            hiddenEditText.post { showPasteMenu(it) }
            true
        }


        digitBoxes.forEach { textView ->
            textView.setOnClickListener {
                hiddenEditText.requestFocus()
                hiddenEditText.setSelection(hiddenEditText.text.length)
                requestKeyboard()
                // Redrawing the boxes restarts the cursor blink on the current empty box.
                fillDigits(hiddenEditText.text.toString())
            }

            textView.setOnLongClickListener {
                hiddenEditText.requestFocus()
                hiddenEditText.setSelection(hiddenEditText.text.length)
                requestKeyboard()
                fillDigits(hiddenEditText.text.toString())
                hiddenEditText.post { showPasteMenu(textView) }
                true
            }
        }
    }

    private fun showPasteMenu(anchor: View) {
        val popup = PopupMenu(context, anchor)
        popup.menu.add("Paste").setOnMenuItemClickListener {
            pasteFromClipboard()
            true
        }
        popup.show()
    }

    private fun requestKeyboard() {
        post { showSoftKeyboard() }
    }

    private fun showSoftKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        hiddenEditText.requestFocus()
        imm.showSoftInput(hiddenEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun pasteFromClipboard() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip
        if (clip != null && clip.itemCount > 0) {
            // Only the first clip item is used, coerced to text and trimmed. Empty text leaves the
            // code unchanged, while text with no digits clears it.
            val pasteText = clip.getItemAt(0).coerceToText(context)?.toString()?.trim()
            if (!pasteText.isNullOrEmpty()) {
                // Example with four boxes: "Code: 12 34 56" becomes "1234".
                val digitsOnly = pasteText.filter { it.isDigit() }.take(digitBoxes.size)
                if (digitsOnly.isNotEmpty()) {
                    hiddenEditText.setText(digitsOnly)
                    hiddenEditText.setSelection(digitsOnly.length)
                } else {
                    hiddenEditText.setText("")
                }
            }
        }
    }

    /**
     * Example with four boxes and value "12": boxes 0 and 1 show 1 and 2, box 2 blinks, and box 3
     * is blank with no cursor. When the value fills every box, no index equals its length, so
     * every box stops blinking.
     */
    private fun fillDigits(value: String) {
        digitBoxes.forEachIndexed { index, textView ->
            val char = value.getOrNull(index)
            textView.text = char?.toString().orEmpty()

            if (index == value.length) {
                if (value.length < digitBoxes.size) {
                    startCursorBlink(textView)
                } else {
                    stopCursorBlink(textView)
                }
            } else {
                stopCursorBlink(textView)
            }
        }
    }

    private fun startCursorBlink(textView: TextView) {
        (textView.tag as? ValueAnimator)?.cancel()
        // mutate() gives this box its own drawable state, so changing its alpha does not affect
        // the cursor drawable used elsewhere.
        val cursorDrawable = ContextCompat.getDrawable(context, R.drawable.otpCursor)?.mutate()
        // setCompoundDrawables uses the drawable's existing bounds, so they are set to the
        // intrinsic size first.
        cursorDrawable?.setBounds(
            0,
            0,
            cursorDrawable.intrinsicWidth,
            cursorDrawable.intrinsicHeight
        )
        textView.setCompoundDrawables(null, null, cursorDrawable, null)
        // This value is raw pixels, not dp.
        textView.compoundDrawablePadding = 8

        // Alpha runs from 255 to 0 in 500 ms and back, repeating until cancelled, so one full
        // blink takes a second.
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animator ->
                val alpha = ((animator.animatedValue as Float) * 255).toInt()
                cursorDrawable?.alpha = alpha
                textView.invalidate()
            }
            start()
            textView.tag = this
        }
    }

    private fun stopCursorBlink(textView: TextView) {
        (textView.tag as? ValueAnimator)?.cancel()
        // Clears all four compound drawables, not just the cursor.
        textView.setCompoundDrawables(null, null, null, null)
        textView.tag = null
    }

    /**
     * Returns the hidden EditText text as it stands, which may be shorter than the box count.
     */
    fun getOtp(): String = hiddenEditText.text.toString()

    private var otpCompleteListener: ((String) -> Unit)? = null

    fun setOtpCompleteListener(listener: (String) -> Unit) {
        otpCompleteListener = listener
    }
}
