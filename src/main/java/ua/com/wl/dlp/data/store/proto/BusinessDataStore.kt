/*
 * Caches the business feature flags as Gson JSON in the "business" preferences file and mirrors
 * them in a StateFlow, so observers get the stored value at once and then every save or clear.
 */
package ua.com.wl.dlp.data.store.proto

import android.content.Context
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The business info last loaded from the server, kept on the device as JSON. */
class BusinessDataStore(context: Context) {

    private val preferences = context.getSharedPreferences("business", Context.MODE_PRIVATE)
    private val gson = Gson()
    /**
     * Read once, when the store is built. Gson throws if the stored string is not valid JSON for
     * BusinessInfoPrefs.
     */
    private val data = MutableStateFlow(preferences.getString(KEY, null)?.let { gson.fromJson(it, BusinessInfoPrefs::class.java) })

    /** The stored info and each change of it; null while none is stored. */
    fun observeBusinessData(): Flow<BusinessInfoPrefs?> = data

    /** The stored info; every feature off while none is stored. */
    fun currentBusinessData(): BusinessInfoPrefs = data.value ?: BusinessInfoPrefs()

    /**
     * The file is written first, and then the flow gets the value. A save equal to the current
     * info emits nothing, because StateFlow skips equal values.
     */
    fun save(info: BusinessInfoPrefs) {
        preferences.edit().putString(KEY, gson.toJson(info)).apply()
        data.value = info
    }

    /**
     * Clears the whole file, then emits null, so currentBusinessData falls back to every feature
     * off.
     */
    fun clear() {
        preferences.edit().clear().apply()
        data.value = null
    }

    private companion object {
        const val KEY = "business_info"
    }
}
