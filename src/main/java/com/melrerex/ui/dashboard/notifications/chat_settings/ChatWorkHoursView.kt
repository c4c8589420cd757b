/*
 * Compound view for one day's chat hours: a labelled switch plus a from-spinner and a to-spinner
 * of whole hours. Callers exchange data only through timeSlot. Setting it checks the switch and
 * selects the matching hours. Reading it builds a fresh ChatTimeSlot from what the controls
 * currently show, or returns null when the switch is off. Both spinners list 12-hour strings made
 * by the shared timeFormatter, and the getters parse the selected string back into a 0–23 hour, so
 * the lists and the parser must keep the same pattern. Listeners on both spinners keep the start
 * earlier than the end.
 */
package com.melrerex.ui.dashboard.notifications.chat_settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import com.melrerex.API.models.ChatTimeSlot
import app.ui.binding.FilterSettingsBinding
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import com.melrerex.androidapp.R
import timber.log.Timber
import java.text.ParseException
import java.util.Locale

class ChatWorkHoursView : ConstraintLayout {
    /**
     * Inflated in the initializer, which runs after the super constructor has set context and
     * before initView in every constructor body.
     */
    private val binding: FilterSettingsBinding =
        FilterSettingsBinding.inflate(LayoutInflater.from(context), this)

    var timeSlot: ChatTimeSlot? = null
        get() {
            // The stored backing field is not read; the result reflects the controls at the time
            // of the call.
            val timeSlot = if (binding.enabledSwitch.isChecked) {
                ChatTimeSlot()
            } else {
                null
            }
            timeSlot?.apply {
                // The slot's name is the switch label lowercased in the US locale, so it depends
                // on the label attribute set in XML.
                name = binding.enabledSwitch.text.toString().lowercase(Locale.US)
                from = fromHour
                to = toHour
            }
            return timeSlot
        }
        set(value) {
            field = value
            binding.enabledSwitch.isChecked = value != null
            // A null slot maps to hour 0. That selects 12:00 AM in the from-spinner but matches no
            // item in the to-spinner, which keeps its selection.
            fromHour = value?.from ?: 0
            toHour = value?.to ?: 0
        }

    private var fromHour: Int
        get() = binding.fromSpinner.run {
            try {
                // Converts the selected label back to an hour, e.g. "02:00 PM" gives 14.
                LocalTime.from(
                    timeFormatter.parse(
                        (selectedItem as String)
                    )
                ).hour
            } catch (e: ParseException) {
                Timber.e(e)
                -1
            }
        }
        set(value) {
            binding.fromSpinner.selectHour(value)
        }

    private var toHour: Int
        get() = binding.toSpinner.run {
            try {
                LocalTime.from(
                    timeFormatter.parse(
                        (selectedItem as String)
                    )
                ).hour
            } catch (e: ParseException) {
                Timber.e(e)
                -1
            }
        }
        set(value) {
            binding.toSpinner.selectHour(value)
        }

    constructor(context: Context) : super(context, null) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.chatWorkHours)
        binding.enabledSwitch.text =
            typedArray.getString(R.styleable.chatWorkHours_label)
        typedArray.recycle()

        binding.enabledSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            updateSpinnersEnabled(buttonView, isChecked)
        }
        // Toggle once so the listener brings the spinners into the unchecked state
        binding.enabledSwitch.isChecked = true
        binding.enabledSwitch.isChecked = false

        val strings = (0..23).map {
            LocalTime.of(it, 0).format(timeFormatter)
        }.toTypedArray()

        val sortAdapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_item,
            strings.copyOfRange(0, strings.size - 1)
        )
        sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.fromSpinner.adapter = sortAdapter
        // Default start is position 9, which is 09:00 AM.
        binding.fromSpinner.setSelection(9)
        binding.fromSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // To-spinner position p means hour p + 1, so copying the position sets the end one
                // hour after the start, e.g. a start of 8 PM (20) moves the end to 9 PM.
                if (binding.fromSpinner.selectedItemPosition > binding.toSpinner.selectedItemPosition) {
                    binding.toSpinner.setSelection(binding.fromSpinner.selectedItemPosition)
                }
            }
        }

        val filterAdapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_item,
            strings.copyOfRange(1, strings.size)
        )
        filterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.toSpinner.adapter = filterAdapter
        // Default end is position 16, which is 05:00 PM.
        binding.toSpinner.setSelection(16)
        binding.toSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (binding.toSpinner.selectedItemPosition < binding.fromSpinner.selectedItemPosition) {
                    // Copying the position back puts the start one hour before the end, e.g. an
                    // end of 3 AM (position 2) moves the start to 2 AM.
                    binding.fromSpinner.setSelection(binding.toSpinner.selectedItemPosition)
                }
            }
        }
    }

    private fun updateSpinnersEnabled(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        binding.fromSpinner.isEnabled = isChecked
        binding.label.isEnabled = isChecked
        binding.toSpinner.isEnabled = isChecked
    }

    private fun Spinner.selectHour(hour: Int) {
        try {
            val time = LocalTime.of(hour, 0).format(timeFormatter)
            // Searches by formatted label rather than by position because the two adapters are
            // offset by one hour; if no label matches, the selection is left unchanged.
            for (i in 0 until adapter.count) {
                val item = adapter.getItem(i) as String
                if (item.equals(time, ignoreCase = true)) {
                    setSelection(i)
                    break
                }
            }
        } catch (e: ParseException) {
            Timber.e(e)
        }
    }

    companion object {
        private val timeFormatter =
            DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
    }
}
