package numbers

/** The number this text holds, or 0 when it holds none (the currency parsers in ViewUtils). */
fun String.toIntOrZero(): Int = toIntOrNull() ?: 0

fun String.toLongOrZero(): Long = toLongOrNull() ?: 0L
