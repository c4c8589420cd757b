/*
 * Maps a nullable Boolean to an Int: true gives 1, false gives 0 and null gives -1.
 */
package app.json

internal fun Boolean?.booleanToInt(): Int = when (this) {
    true -> 1
    false -> 0
    null -> -1
}
