/*
 * Checks whether typed text looks like an international phone number.
 */
package ua.com.wl.utils

/**
 * An international phone number: 10 to 15 digits with an optional leading +, written with or
 * without spaces, brackets and hyphens, for example "+380 (67) 123-45-67".
 */
fun String.isValidPhoneNumber(): Boolean {
    val number = trim().removePrefix("+")
    // Only the digit count is bounded, and separators may stand anywhere. "+380 (67) 123-45-67"
    // has 12 digits and passes.
    return number.all { it.isDigit() || it in " ()-" } && number.count { it.isDigit() } in 10..15
}
