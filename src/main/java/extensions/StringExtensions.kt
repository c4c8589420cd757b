package extensions

/** True for text that is not null and not blank (the deep-link parser's path segments). */
fun String?.hasValue(): Boolean = !isNullOrBlank()
