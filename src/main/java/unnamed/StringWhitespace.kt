/*
 * Removes every character matched by the regex \s from a string.
 */
package unnamed

import kotlin.text.Regex

fun String.removeWhitespace(): String {
    val regex = Regex("\\s")
    return regex.replace(this, "")
}
