/*
 * Reads the build's settings once from a raw properties resource into a read-only map and answers
 * typed lookups on it. The secondary constructor does the file read. The primary one takes a ready
 * map, so a caller holding one needs no Context. Every getter below looks the map up again on each
 * call, and the map never changes after construction.
 */
package ua.com.wl.data.properties

import android.content.Context
import io.uployal.espressocentral.R
import java.util.Properties

/**
 * The build's settings, read from res/raw/configurator.properties: the server's address, the
 * country of the phone numbers, the template of the screens and the features shown. A key that is
 * missing gives the default its reader names. A system property of the same name overrides a
 * shipped key, so that a run can point DLP_API_URL at the server it starts on this machine.
 */
class Configurator(val properties: Map<String, String>) {

    /**
     * Only keys the file ships are looked up as system properties, so a system property for a key
     * the file lacks is ignored. use closes the stream even when load throws.
     */
    constructor(context: Context) : this(
        context.resources.openRawResource(R.raw.configurator).use { stream ->
            Properties().apply { load(stream) }.let { loaded -> loaded.stringPropertyNames().associateWith { System.getProperty(it) ?: loaded.getProperty(it) } }
        }
    )

    fun getString(key: String, default: String): String = properties[key] ?: default

    /** True only for "true" and false only for "false", in any case; any other value gives [default]. */
    fun getBoolean(key: String, default: Boolean): Boolean = properties[key]?.lowercase()?.toBooleanStrictOrNull() ?: default

    /**
     * The value must spell a Template constant exactly, in upper case. Any other value makes
     * valueOf throw IllegalArgumentException on every read.
     */
    val template: Template
        get() = Template.valueOf(getString("DLP_TEMPLATE", Template.PREMIUM.name))

    /** The build serves one shop of its chain only. */
    val isFlavorShop: Boolean
        get() = getBoolean("DLP_FLAVOR_SHOP", false)

    val discountCardAvailable: Boolean
        get() = getBoolean("DLP_DISCOUNT_CARD_AVAILABLE", false)

    /** The chain the build is made for; null when it serves every chain. */
    fun chainId(): Int? = properties["DLP_CHAIN_ID"]?.toIntOrNull()

    /**
     * As with template, an unknown or lower-case name throws rather than falling back to QR.
     */
    fun getBarcodeFormat(): BarcodeFormat = BarcodeFormat.valueOf(getString("DLP_BARCODE_FORMAT", BarcodeFormat.QR.name))

    /** How the loyalty card's number is drawn. */
    enum class BarcodeFormat { QR, CODE_128 }

    enum class ProjectName { LVIV_CROISSANTS, SUSHI_BANG, UNKNOWN }
}
