/*
 * Lists a shop's services, one row for each, showing the service's name.
 */
package ua.com.wl.presentation.screens.shop

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import io.uployal.espressocentral.R
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopService

/** The services a shop offers, by name. */
class ShopServicesAdapter : ShopRowsAdapter<ShopService, ViewDataBinding>(R.layout.item_shop_service) {

    /**
     * The row layout's root must be a TextView, or this cast throws ClassCastException. The plain
     * ViewDataBinding type works because no other view is reached.
     */
    override fun bind(binding: ViewDataBinding, item: ShopService) {
        (binding.root as TextView).text = item.name
    }
}
