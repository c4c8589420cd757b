/*
 * Chat input bar for the event player: it inflates the input layout into itself, renders a
 * LiveEventChatState as one of three layouts, and forwards taps to a ChatActionListener. Pressing
 * the keyboard's send action goes through the same click handler as the send button. The host sets
 * listener, calls render on each state change and empties the field with clearInput, since sending
 * leaves the text in place.
 */
package com.melrerex.ui.liveevents.player

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import com.melrerex.dispose
import com.melrerex.setVisible
import com.melrerex.trimmedOrNull
import com.jakewharton.rxbinding4.widget.editorActions
import app.ui.binding.SearchInputBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate

class LiveEventPlayerChatFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SearchInputBinding.inflate(LayoutInflater.from(context), this)

    /**
     * With no listener set, taps are ignored.
     */
    var listener: ChatActionListener? = null

    private var disposable: Disposable? = null

    init {
        bindListeners()
    }

    private fun bindListeners() {
        binding.startChatButton.setOnClickListener { onStartChatClicked() }
        // Keyboard send actions are turned into a send button click, so both paths share
        // onSendClicked.
        disposable = binding.chatMessageText.editorActions()
            .filter(SendActionPredicate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.chatSendButton.callOnClick() }
        binding.chatSendButton.setOnClickListener { onSendClicked() }
    }

    private fun onStartChatClicked() {
        listener?.onStartChat()
    }

    private fun onSendClicked() {
        // Text that trimmedOrNull turns into null is dropped without calling the listener.
        val text = binding.chatMessageText.text.toString().trimmedOrNull()
        if (text == null) {
            return
        }
        listener?.onSendMessage(text)
    }

    fun clearInput() {
        binding.chatMessageText.text = null
    }

    /**
     * Chat off hides the whole view; chat on but not signed up shows only the start button; signed
     * up shows the text field and send button, where messagingEnabled enables the field and picks
     * one of two send button tints.
     */
    fun render(state: LiveEventChatState) {
        if (!state.enabled) {
            setVisible(false)
            binding.startChatButton.setVisible(false)
            binding.chatMessageText.setVisible(false)
            binding.chatSendButton.setVisible(false)
        } else if (!state.signedUp) {
            setVisible(true)
            binding.startChatButton.setVisible(true)
            binding.chatMessageText.setVisible(false)
            binding.chatSendButton.setVisible(false)
        } else {
            setVisible(true)
            binding.startChatButton.setVisible(false)
            binding.chatMessageText.isEnabled = state.messagingEnabled
            binding.chatMessageText.setVisible(true)
            binding.chatSendButton.setVisible(true)
            val tint = if (state.messagingEnabled) {
                Color.parseColor("#0B50D2")
            } else {
                Color.parseColor("#DDDDDD")
            }.let(ColorStateList::valueOf)
            ImageViewCompat.setImageTintList(binding.chatSendButton, tint)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends the editor-action subscription made in init.
        dispose(disposable)
    }

    private object SendActionPredicate : Predicate<Int> {
        override fun test(t: Int) = isSendAction(t)

        /**
         * Only IME_ACTION_SEND passes; a Done or Go action, for example, does not trigger a send.
         */
        fun isSendAction(actionId: Int): Boolean {
            return actionId == EditorInfo.IME_ACTION_SEND
        }
    }

    interface ChatActionListener {
        fun onStartChat()

        fun onSendMessage(message: String)
    }
}
