/*
 * Shows a shop's pre-order schedule, one row for each week day, with the day's localized name and
 * its opening and closing times.
 */
package ua.com.wl.presentation.screens.shop

import io.uployal.espressocentral.R
import java.text.DateFormatSymbols
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderSchedule
import ua.com.wl.dlp.databinding.ItemShopPreOrderWorkScheduleBinding

/**
 * The week days a shop takes pre-orders, each with its hours. It is made with the build's
 * settings, which the rows do not read.
 */
class ShopPreOrderWorkScheduleAdapter(private val configurator: Configurator) :
    ShopRowsAdapter<ShopPreOrderSchedule, ItemShopPreOrderWorkScheduleBinding>(R.layout.item_shop_pre_order_work_schedule) {

    /**
     * The index math maps the schedule's day numbers onto the calendar's. For example, weekDay 1
     * (Monday) gives 1 % 7 + 1 = 2, Calendar.MONDAY, and weekDay 7 (Sunday) gives 0 + 1 = 1,
     * Calendar.SUNDAY. Names follow the default locale.
     */
    override fun bind(binding: ItemShopPreOrderWorkScheduleBinding, item: ShopPreOrderSchedule) {
        // DateFormatSymbols counts days from 1 for Sunday, the schedule from 1 for Monday.
        binding.day.text = DateFormatSymbols.getInstance().weekdays[item.weekDay % 7 + 1]
        // The times are put into the string as they come, with no parsing or reformatting.
        binding.time.text = binding.root.resources.getString(R.string.SHOP_SCHEDULE_TIME, item.timeFrom, item.timeTo)
    }
}
