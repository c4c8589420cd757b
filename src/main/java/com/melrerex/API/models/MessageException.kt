/*
 * An Exception carrying only an optional message, null by default.
 */
package com.melrerex.API.models

class MessageException(
    message: String? = null
) : Exception(message)
