/*
 * Wraps a fixed script string in script tags and splices it into HTML at a single position. The
 * position is found by plain, case-sensitive substring search, so a tag with attributes or in
 * capitals is not matched.
 */
package app.bridge

class ScriptInjector(private val jsString: String) {
    fun injectScript(htmlString: String): String {
        if (jsString.isEmpty()) {
            return htmlString
        }

        // After <head> or <html>; otherwise before the first <script>; otherwise at the start.
        var insertionIndex = htmlString.indexOf("<head>")
        if (insertionIndex == -1) {
            insertionIndex = htmlString.indexOf("<html>")
        }
        if (insertionIndex != -1) {
            // Both tags are six characters long, so adding 6 lands just after the tag; for
            // example, <html><body> gives an index of 6.
            insertionIndex += 6
        } else {
            insertionIndex = htmlString.indexOf("<script>")
            if (insertionIndex == -1) {
                insertionIndex = 0
            }
        }

        val prefix = htmlString.take(insertionIndex)
        val suffix = htmlString.drop(insertionIndex)

        return prefix + "\n<script>\n" + jsString + "\n</script>\n" + suffix
    }
}
