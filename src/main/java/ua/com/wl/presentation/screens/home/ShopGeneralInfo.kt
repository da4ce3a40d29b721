package ua.com.wl.presentation.screens.home

import ua.com.wl.dlp.data.db.entities.shop.Shop

/** The current shop's details, with the id of the shop the current choice names. */
data class ShopGeneralInfo(val shop: Shop, val id: Int)

/** The current shop as the screen last saw it (shopLiveData); null while none is known. */
val HomeFragmentVM.shopGeneralInfo: ShopGeneralInfo?
    get() = shopLiveData.value?.let { ShopGeneralInfo(it, it.id) }
