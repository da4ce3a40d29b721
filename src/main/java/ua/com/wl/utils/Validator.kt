/*
 * Holds validation helpers: static pattern and six-digit checks, plus per-instance email patterns
 * and a country regex chosen from configuration.
 */
package ua.com.wl.utils

import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.properties.Country

class Validator(configurator: Configurator) {

    companion object {

        @JvmStatic
        fun matchesPattern(str: String?, pattern: String): Boolean {
            // Regex.matches requires the whole string to fit the pattern, so anchors in the
            // pattern are optional.
            return !str.isNullOrEmpty() && str.matches(Regex(pattern))
        }

        @JvmStatic
        fun isSixDigitCode(str: String?): Boolean {
            return !str.isNullOrEmpty() && str.length == 6 && str.all { it in '0'..'9' }
        }
    }

    /**
     * Country.valueOf throws IllegalArgumentException if the configured value names no Country
     * constant.
     */
    @JvmField
    val countryRegex = Country.valueOf(configurator.getString("DLP_COUNTRY", "UKRAINE")).regex
    @JvmField
    val emailPattern = "^(.+)@(.+)$"
    val emailValidator = "[a-zA-Z\\d._%+-]+@[a-zA-Z\\d.-]+\\.[a-zA-Z]{2,}".toRegex()

}
