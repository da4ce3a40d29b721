/*
 * Binds a home news-feed item, which declares no variables, and exposes only its thumbnail image.
 * mapBindings fills 2 slots, the image landing at 1 by its id, and the private constructor passes
 * slot 1 on.
 */
package ua.com.wl.dlp.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import io.uployal.espressocentral.R

abstract class ItemNewsFeedHomeBinding(
    component: DataBindingComponent?,
    root: View,
    @JvmField val thumbImageView: AppCompatImageView
) : PlainLayoutBinding(component, root)

class ItemNewsFeedHomeBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemNewsFeedHomeBinding(component, root, bindings[1] as AppCompatImageView) {

    constructor(root: View, component: DataBindingComponent?) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds))

    companion object {
        // The only id mapped; no other view of the item is kept.
        private val sViewsWithIds = SparseIntArray().apply { put(R.id.thumb_image_view, 1) }
    }
}
