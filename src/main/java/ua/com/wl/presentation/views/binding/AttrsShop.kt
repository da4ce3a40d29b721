/*
 * Binding helpers for shop screens. They turn a distance into a meters or kilometers label, launch
 * navigation in Google Maps, draw a card background with rounded top corners, and fill
 * RecyclerViews with new adapters for delivery prices, pre-order schedules and services.
 * setDistanceText uses formatDistance and shows the route label when there is no distance.
 */
package ua.com.wl.presentation.views.binding

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textview.MaterialTextView
import io.uployal.espressocentral.R
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopService
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderSchedule
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.extensions.getDeliveryPricesRanges
import ua.com.wl.presentation.screens.shop.ShopPreOrderDeliveryPricesAdapter
import ua.com.wl.presentation.screens.shop.ShopPreOrderWorkScheduleAdapter
import ua.com.wl.presentation.screens.shop.ShopServicesAdapter

object AttrsShop {

    @JvmStatic
    fun formatDistance(context: Context, distance: Float): String = if (distance < 1) {
        context.getString(R.string.METERS, (distance * 1000).toInt().toString())
    } else {
        context.getString(R.string.KILOMETERS, String.format("%.1f", distance))
    }


    @JvmStatic
    fun openNavigation(context: Context, location: ShopLocation?) {
        val lat = location?.latitude
        val lon = location?.longitude
        // Navigation starts only when both coordinates are present and non-empty; otherwise the
        // call does nothing.
        if (!lat.isNullOrEmpty() && !lon.isNullOrEmpty()) {
            val uri = Uri.parse("google.navigation:q=${lat},${lon}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // The intent is limited to the Google Maps package, so no other navigation app is
            // offered.
            intent.setPackage("com.google.android.apps.maps")
            ContextCompat.startActivity(context, intent, null)
        }
    }

    @JvmStatic
    fun LinearLayoutCompat.setRoundedCardBackground() {
        val corner = resources.getDimension(R.dimen.corner_size)
        // Only the top two corners are rounded; the bottom ones stay square.
        val shapeAppearanceModel = ShapeAppearanceModel.Builder()
            .setTopLeftCornerSize(corner)
            .setTopRightCornerSize(corner)
            .build()
        val backgroundDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        backgroundDrawable.setFillColor(ColorStateList.valueOf(context.getColorCompat(R.color.color_background_card_primary)))
        backgroundDrawable.setElevation(5f)
        backgroundDrawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
        backgroundDrawable.setShadowColor(context.getColorCompat(R.color.color_illustration_gray))
        setBackground(backgroundDrawable)
    }

    @JvmStatic
    fun RecyclerView.setPreOrderDeliveryPrices(shop: Shop?) {
        // A null shop leaves the previous adapter and visibility untouched.
        shop ?: return
        val prices = shop.getDeliveryPricesRanges()
        val adapter = ShopPreOrderDeliveryPricesAdapter()
        // With no price ranges the list is hidden, but an empty adapter is still attached.
        visibility = if (prices.isEmpty()) View.GONE else View.VISIBLE
        this.adapter = adapter
        adapter.setItems(prices, false)
    }

    @JvmStatic
    fun RecyclerView.setPreOrderWorkSchedule(
        schedules: List<ShopPreOrderSchedule>?,
        configurator: Configurator
    ) {
        val adapter = ShopPreOrderWorkScheduleAdapter(configurator)
        this.adapter = adapter
        // A null list still swaps in a new, empty adapter, which clears what was shown before.
        schedules?.let { adapter.setItems(it, false) }
    }

    @JvmStatic
    fun setDistanceText(view: MaterialTextView, distance: Float?) {
        // Null and -1 both count as no distance and show the route label. Any other value is
        // formatted, so 0.5 gives 500 meters.
        view.text = if ((distance ?: -1f) == -1f) {
            view.context.getString(R.string.ROUTE)
        } else {
            formatDistance(view.context, distance ?: -1f)
        }
    }

    @JvmStatic
    fun setCashBackText(view: MaterialTextView, cashBack: Int) {
        // The percent sign is appended after a space, so cashBack 5 yields the cash back string
        // followed by " 5%".
        view.text = view.context.getString(R.string.CASH_BACK) + " $cashBack%"
    }

    @JvmStatic
    fun RecyclerView.setServices(services: List<ShopService>?) {
        val adapter = ShopServicesAdapter()
        this.adapter = adapter
        services?.let { adapter.setItems(it, false) }
    }
}
