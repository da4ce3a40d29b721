package ua.com.wl.dlp.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.textview.MaterialTextView
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.presentation.screens.home.adapters.HomeOffersNoveltiesAdapter

/** A novelty offer's card; its Impl observes the holder's shop (id 0) and rank (id 1). */
abstract class ItemOfferNoveltyBinding(
    component: DataBindingComponent?,
    root: View,
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val actionView: AppCompatImageView,
    @JvmField val actionImage: AppCompatImageView,
    @JvmField val title: MaterialTextView,
    @JvmField val weight: MaterialTextView,
    @JvmField val weightLayout: LinearLayoutCompat,
    @JvmField val thumbImageView: AppCompatImageView
) : ViewDataBinding(component, root, 2) {

    /** Variable BR.item. */
    @JvmField
    protected var offerItem: Offer? = null

    /** Variable BR.holder. */
    @JvmField
    protected var viewHolder: HomeOffersNoveltiesAdapter.OfferNoveltyItemViewHolder? = null
}
