/*
 * Lets the consumer pick the current shop. On start it loads one page of shops, then looks up each
 * shop's name one request at a time, and reads the current chain once to check its row. The list
 * rows and the shops list share their order, so a tapped position indexes the shop directly.
 * Saving the choice and going back run in order in one coroutine.
 */
package ua.com.wl.presentation.screens.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import io.uployal.espressocentral.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope
import ua.com.wl.dlp.domain.interactors.ShopsInteractor

/**
 * Lists the server's shops, each with its chain and city, the current one checked; a tap makes
 * that shop current and returns to the screen before, the home.
 */
@Injectable
class SelectShopFragment : BaseFragment() {

    /**
     * Must be set before onViewCreated, or its first use throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shopsInteractor: ShopsInteractor

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_select_shop, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = ViewCompat.requireViewById<ListView>(view, R.id.shops_list)
        viewLifecycleScope.launch {
            // If the request gives no data, the list is empty.
            val shops = shopsInteractor.getCityShops(SHOPS).dataOrNull()?.items.orEmpty()
            // The rows name each shop, which the list itself leaves out.
            val rows = shops.map { "${shopsInteractor.getShop(it.shopId).dataOrNull()?.name}\n${it.chainName}, ${it.cityNameNom}" }
            // Only the first value is taken, so a later change of the current shop does not
            // re-check a row.
            val current = shopsInteractor.observeShopChains(false, null).first()
            list.adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_single_choice, rows)
            // The checked row is the shop whose shopId equals the current value's id.
            list.setItemChecked(shops.indexOfFirst { it.shopId == current?.id }, true)
            // position indexes shops as well, because rows was mapped from shops in the same
            // order.
            list.setOnItemClickListener { _, _, position, _ ->
                viewLifecycleScope.launch {
                    // setShop finishes before navigateUp, so the screen returned to already sees
                    // the new shop.
                    shopsInteractor.setShop(shops[position])
                    findNavController().navigateUp()
                }
            }
        }
    }

    companion object {
        /** The page size asked for, so that one page holds every shop. */
        const val SHOPS = 100
    }
}
