/*
 * Declares the bindings of a shop's list rows, each exposing its text views: happy hours,
 * pre-order delivery price, pre-order work schedule and reward. Every row passes 0 to
 * ViewDataBinding, so none observes local fields. The happy-hours and reward rows keep their item
 * in a protected field.
 */
package ua.com.wl.dlp.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.textview.MaterialTextView
import ua.com.wl.dlp.data.api.responses.shop.ShopHappyHoursResponse
import ua.com.wl.dlp.data.api.responses.shop.ShopRewardRegularResponse

// The rows of a shop's lists; each takes its item as variable BR.item.

abstract class ItemShopHappyHoursBinding(
    component: DataBindingComponent?,
    root: View,
    @JvmField val cashBack: MaterialTextView,
    @JvmField val time: MaterialTextView,
    @JvmField val weekDay: MaterialTextView
) : ViewDataBinding(component, root, 0) {

    /**
     * Protected, so only the binding classes set the happy-hours item and read it.
     */
    @JvmField
    protected var happyHoursResponse: ShopHappyHoursResponse? = null
}

/**
 * Exposes the delivery price and price-range texts and declares no item field of its own.
 */
abstract class ItemShopPreOrderDeliveryPriceBinding(
    component: DataBindingComponent?,
    root: View,
    @JvmField val deliveryPriceTextView: MaterialTextView,
    @JvmField val pricesRangeTextView: MaterialTextView
) : ViewDataBinding(component, root, 0)

/**
 * Exposes the day and time texts and declares no item field of its own.
 */
abstract class ItemShopPreOrderWorkScheduleBinding(
    component: DataBindingComponent?,
    root: View,
    @JvmField val day: MaterialTextView,
    @JvmField val time: MaterialTextView
) : ViewDataBinding(component, root, 0)

/** Its constructor takes the root first, as ItemShopRewardBindingImpl calls it. */
abstract class ItemShopRewardBinding(root: View, component: DataBindingComponent?) :
    ViewDataBinding(component, root, 0) {

    /**
     * Protected, so only the binding classes set the reward item and read it.
     */
    @JvmField
    protected var rewardResponse: ShopRewardRegularResponse? = null
}
