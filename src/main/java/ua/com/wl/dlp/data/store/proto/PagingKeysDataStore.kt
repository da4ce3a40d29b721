/*
 * Stores one Int per list name in the "paging_keys" preferences file.
 */
package ua.com.wl.dlp.data.store.proto

import android.content.Context

/** The next page to load of each paged list, by the list's name. */
class PagingKeysDataStore(context: Context) {

    private val preferences = context.getSharedPreferences("paging_keys", Context.MODE_PRIVATE)

    /**
     * Checking contains makes a missing list read as null rather than 0.
     */
    fun key(list: String): Int? = if (preferences.contains(list)) preferences.getInt(list, 0) else null

    fun saveKey(list: String, key: Int) = preferences.edit().putInt(list, key).apply()

    /**
     * Clears the keys of all lists at once.
     */
    fun clear() = preferences.edit().clear().apply()
}
