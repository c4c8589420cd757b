package models

/**
 * What the app's crash-sent callback learns of a sent report: its id, name, type label, exception
 * text and the user attributes of its state.
 */
data class CrashMetaData(
    val id: String,
    val name: String,
    val type: String,
    val exception: String?,
    val metadata: Map<String, String>?
)
