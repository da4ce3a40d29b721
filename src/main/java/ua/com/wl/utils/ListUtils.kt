/*
 * Row helpers: DiffUtil callbacks keyed by an item id, and Glide loading into an ImageView.
 * viewSizesMultiplier 50 becomes a multiplier of 0.5, which loads the image at half the view's
 * size.
 */
package ua.com.wl.utils

import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.Request
import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse
import ua.com.wl.dlp.data.db.entities.offer.Offer

/** Items that are the same when their [id]s are, and unchanged when they are equal. */
fun <T : Any> diffById(id: (T) -> Int) = object : DiffUtil.ItemCallback<T>() {
    // The same id means the same row, so DiffUtil updates or moves the row instead of removing one
    // and inserting another.
    override fun areItemsTheSame(oldItem: T, newItem: T) = id(oldItem) == id(newItem)
    // Uses equals, so a type without its own equals counts every new instance as changed.
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}

val ArticleDiff = diffById<BaseArticleResponse> { it.id }

val OfferDiff = diffById<Offer> { it.id }

/**
 * The only transform that loadImage applies. A null type leaves the transform to Glide's default
 * for the view.
 */
enum class ScaleType { CENTER_CROP }

/**
 * Loads the picture at [url] into the view, scaled as [type] says, at [viewSizesMultiplier] per
 * cent of the view's size; the request is returned so that a recycled row can clear it.
 */
fun ImageView.loadImage(url: String?, type: ScaleType? = null, viewSizesMultiplier: Int = 100): Request? =
    Glide.with(this).load(url)
        .sizeMultiplier(viewSizesMultiplier / 100f)
        .let { if (type == ScaleType.CENTER_CROP) it.centerCrop() else it }
        .into(this)
        .request
