package ua.com.wl.dlp.data.api.responses.news

import com.google.gson.annotations.SerializedName

/** An article of the news feed as the lists show it; [createdAt] is "yyyy-MM-dd HH:mm". */
data class BaseArticleResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("image")
    val imageUrl: String?,
    @SerializedName("thumb_image")
    val thumbImageUrl: String?,
    @SerializedName("created_at")
    val createdAt: String?
) {
    /** The list's picture: the thumbnail, else the full image. */
    fun thumbUrl(): String? = thumbImageUrl ?: imageUrl
}
