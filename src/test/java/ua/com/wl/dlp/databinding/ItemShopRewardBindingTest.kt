/*
 * Checks, under Robolectric, the data-binding class for the shop reward row and the mapper behind
 * it. The row formats a reward's monthly payment to two decimals and shows its bonuses. The mapper
 * rejects a view that was inflated from another layout.
 */
package ua.com.wl.dlp.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import io.uployal.espressocentral.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.dlp.BR
import ua.com.wl.dlp.DataBinderMapperImpl
import ua.com.wl.dlp.data.api.responses.shop.ShopRewardRegularResponse

@RunWith(RobolectricTestRunner::class)
class ItemShopRewardBindingTest {

    /**
     * The app theme is wrapped around the application context so the layout's themed attributes
     * resolve when it is inflated.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))

    @Test
    fun rewardRowShowsTheMonthlyPaymentsAndTheirBonuses() {
        val binding = DataBindingUtil.inflate<ItemShopRewardBinding>(inflater, R.layout.item_shop_reward, null, false) as ItemShopRewardBindingImpl
        // The first pass, before the row has its reward, shows zeros.
        binding.executePendingBindings()
        assertEquals("0.00 a month", binding.monthTextView.text.toString())
        assertEquals("0 bonuses", binding.bonusesTextView.text.toString())

        // A payment of "120.5" with 30 bonuses, which the row should pad to "120.50".
        binding.setVariable(BR.item, ShopRewardRegularResponse(1, "120.5", 30))
        binding.executePendingBindings()

        assertEquals("120.50 a month", binding.monthTextView.text.toString())
        assertEquals("30 bonuses", binding.bonusesTextView.text.toString())
    }

    @Test
    fun theMapperRefusesAViewWhoseTagIsAnotherLayouts() {
        val view = inflater.inflate(R.layout.item_shop_happy_hours, null)
        // The view carries the happy-hours layout's tag, so asking for the reward layout's binder
        // throws, and the message names both layouts.
        val error = assertThrows(IllegalArgumentException::class.java) { DataBinderMapperImpl().getDataBinder(null, view, R.layout.item_shop_reward) }
        assertEquals("The tag for item_shop_reward is invalid. Received: layout/item_shop_happy_hours_0", error.message)
        // BR ids map back to the variable names the layouts declare.
        assertEquals("item", DataBinderMapperImpl().convertBrIdToString(BR.item))
    }
}
