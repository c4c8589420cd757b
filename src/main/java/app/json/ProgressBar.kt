/*
 * Tints a ProgressBar's indeterminate drawable and does nothing when the bar has none.
 */
package app.json

import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

internal fun ProgressBar.setIndeterminateTint(@ColorInt color: Int) {
    indeterminateDrawable ?: return
    DrawableCompat.setTint(
        indeterminateDrawable,
        color,
    )
}
