/*
 * Reads a Pair as a request parameter and a Boolean flag; a wrong type throws ClassCastException.
 */
package request

import com.instabug.library.networkv2.request.RequestParameter

internal val Pair<*, *>.requestParameter: RequestParameter<*>
    get() = this.first as RequestParameter<*>

internal val Pair<*, *>.booleanValue: Boolean
    get() = this.second as Boolean
