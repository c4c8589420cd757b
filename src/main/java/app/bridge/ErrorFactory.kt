package app.bridge

/**
 * Names the hook task in hook errors: 1 for installing the WebView hook, 2 for removing it.
 */
object ErrorFactory {
    fun create(task: Int): String = task.toString()
}
