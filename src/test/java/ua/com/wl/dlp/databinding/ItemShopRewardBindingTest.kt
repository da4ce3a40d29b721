package ua.com.wl.dlp.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import io.uployal.espressocentral.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.dlp.BR
import ua.com.wl.dlp.data.api.responses.shop.ShopRewardRegularResponse

@RunWith(RobolectricTestRunner::class)
class ItemShopRewardBindingTest {

    @Test
    fun rewardRowShowsTheMonthlyPaymentsAndTheirBonuses() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val root = LayoutInflater.from(context).inflate(R.layout.item_shop_reward, null)
        val binding = ItemShopRewardBindingImpl(root, null)

        binding.setVariable(BR.item, ShopRewardRegularResponse(1, "120.5", 30))
        binding.executePendingBindings()

        assertEquals("120.50 a month", binding.monthTextView.text.toString())
        assertEquals("30 bonuses", binding.bonusesTextView.text.toString())
    }
}
