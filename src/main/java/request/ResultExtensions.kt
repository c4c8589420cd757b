package request

import com.instabug.library.networkv2.request.g_2

/**
 * Unchecked casts throw when the component is null or of another type.
 */
internal val Pair<*, *>.requestParameter: g_2
    get() = this.first as g_2

internal val Pair<*, *>.booleanValue: Boolean
    get() = this.second as Boolean
