package ua.com.wl.dlp.data.db.entities.embedded.promotion

/**
 * The kind of promotion: discount, cash back, both (ALL) or none known (UNDEFINED).
 */
enum class PromotionOverallType { DISCOUNT, CASH_BACK, UNDEFINED, ALL }
