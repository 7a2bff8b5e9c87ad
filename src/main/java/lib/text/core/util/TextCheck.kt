package lib.text.core.util

/**
 * Checks on entered text.
 */
object TextCheck {

    /** True when [text] has at least one character. */
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()
}
