package ua.com.wl.dlp.data.api.responses

import com.google.gson.annotations.SerializedName

/**
 * One page of a list the server pages: the page's [items] and the [count] of items in the whole
 * list. Pages are asked for by number, from 1, and page size.
 */
data class PagedResponse<T>(
    @SerializedName("count")
    val count: Int,
    @SerializedName("items")
    val items: List<T>
)
