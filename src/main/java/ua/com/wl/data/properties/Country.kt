/*
 * Lists the countries the phone field accepts, each with its display mask and its matching
 * pattern.
 */
package ua.com.wl.data.properties

/**
 * A country whose phone numbers the app takes: [mask] is how the phone field shows a number, #
 * standing for a digit; [regex] matches a number written with or without the mask's signs.
 */
enum class Country(val mask: String, val regex: String) {
    /**
     * Nine digits follow +380, so "+380 (12) 345-67-89" and "+380123456789" both match.
     */
    UKRAINE("+380 (##) ###-##-##", "^\\+380 ?\\(?\\d{2}\\)? ?\\d{3}-?\\d{2}-?\\d{2}$"),
}
