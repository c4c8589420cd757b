package com.melrerex.ui.details

import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.SeekBar
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melrerex.Utils.DimensionUtils
import com.melrerex.ui.dashboard.navigatorFor
import com.melrerex.ui.details.listing.ListingItem
import com.melrerex.ui.web_view.WebViewFragment
import detailitems.TrafficChartState

class DetailsAdapter {
    class FooterNoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(tp: TextPaint) {
            tp.isUnderlineText = false
        }
    }

    class ConvertTextUrlSpan : UnderlineSpan() {
        override fun updateDrawState(tp: TextPaint) {
            tp.isUnderlineText = false
        }
    }

    /**
     * Does nothing when the adapter has no listener.
     */
    class FooterLinkSpan(private val adapter: DetailsAdapter) : ClickableSpan() {
        override fun onClick(textView: View) = adapter.listener?.onFooterLinkClicked() ?: Unit
    }

    class PlainAxisFormatter : ValueFormatter() {
        /**
         * value.toLong() truncates toward zero, so 1999.9 is labelled as 1999.
         */
        override fun getFormattedValue(value: Float): String =
            "%s".format(DimensionUtils.formatNumber(value.toLong()))
    }

    /**
     * Adds a dollar sign before the money text. Fractions are dropped first, so 12.7 becomes
     * formatMoney(12).
     */
    class DollarAxisFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String = "$%s".format(DimensionUtils.formatMoney(value.toLong()))
    }

    class PlainValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String = "%s".format(DimensionUtils.formatNumber(value.toLong()))
    }

    class IntValueFormatter : ValueFormatter() {
        /**
         * toInt() truncates toward zero, so 3.9 shows as 3.
         */
        override fun getFormattedValue(value: Float): String = value.toInt().toString()
    }

    class DollarValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String = "$%s".format(DimensionUtils.formatMoney(value.toLong()))
    }

    class ProgressChangeListener(private val adapter: DetailsAdapter) : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Only user drags are forwarded, so setting progress from code does not start a new
            // audio tour selection.
            if (fromUser) {
                adapter.listener?.onAudioTourSelected(progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }

    }

    class ItemSelectionHandler(private val adapter: DetailsAdapter) : (ListingItem) -> Unit {
        override fun invoke(it: ListingItem) {
            adapter.listener?.onButtonSelected(it)
        }
    }

    class OpenUrlSpan(
        private val adapter: DetailsAdapter,
        private val title: String,
        private val uri: Uri?
    ) : ClickableSpan() {
        /**
         * Does nothing when the adapter has no fragment or no navigator is found for it.
         */
        override fun onClick(textView: View) =
            adapter.fragment?.let {
                navigatorFor(it)
                    ?.showFragment(
                        WebViewFragment.createWithUri(
                            title,
                            uri!!
                        )
                    )
            } ?: Unit
    }

    /**
     * The axis value is truncated to an index into graphData. For example, 2.6 reads entry 2. An
     * index out of range gives an empty label.
     */
    class DateLabelFormatter(private val state: TrafficChartState) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String =
            state.report.graphData.getOrNull(value.toInt())?.dateTracked ?: ""
    }
}
