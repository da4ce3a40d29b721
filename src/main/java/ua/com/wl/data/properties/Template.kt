package ua.com.wl.data.properties

/** The set of screens and features a build shows. */
enum class Template { PREMIUM, OPTIMAL, RETAIL }
