/*
 * Fills an offer card from an Offer and a view holder: title, price, currency, weight and the
 * action button, plus whether the card is shown at all. setVariable, setViewHolder and the two
 * LiveData callbacks only OR bits into dirtyFlags under the lock and request a rebind.
 * executeBindings takes and clears those bits, then recomputes. Views derived from the offer are
 * written only when bit 2 (offer) or bit 4 (invalidate all) is set. The card's visibility chain is
 * re-evaluated on any of bits 0 to 4: not flagged, the shop's canSeeBalance, the offer's canOrder,
 * the rank's canMakeOrder, the holder not hidden and a template other than RETAIL. The holder's
 * shop and rank LiveData are registered in slots 0 and 1 while being read, so their changes later
 * set bits 0 and 1.
 */
package ua.com.wl.dlp.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import io.uployal.espressocentral.R;

import ua.com.wl.dlp.BR;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.data.properties.Template;
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank;
import ua.com.wl.dlp.data.db.entities.embedded.consumer.rank.RankPermissions;
import ua.com.wl.dlp.data.db.entities.embedded.offer.OfferPermissions;
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.ShopPermissions;
import ua.com.wl.dlp.data.db.entities.offer.Offer;
import ua.com.wl.dlp.data.db.entities.shop.Shop;
import ua.com.wl.presentation.screens.home.adapters.HomeOffersNoveltiesAdapter;
import ua.com.wl.presentation.views.binding.AttrsOffer;
import ua.com.wl.presentation.views.binding.AttrsTextView;

/**
 * The views come from the superclass fields, apart from priceTextView and currencyTextView, which
 * this class keeps itself.
 */
public class ItemOfferNoveltyBindingImpl extends ItemOfferNoveltyBinding {

  /**
   * Maps views that have no binding expression to fixed slots 9 and 10 of the bindings array
   * filled by mapBindings.
   */
  public static final SparseIntArray viewIdIndexes;
  static {
    viewIdIndexes = new SparseIntArray();
    viewIdIndexes.put(R.id.thumb_image_view_card_view, 9);
    viewIdIndexes.put(R.id.thumb_image_view, 10);
  }

  // bits 0-1: live shop / live rank, 2: offer, 3: view holder, 4: invalidate all
  public long dirtyFlags = -1L;

  // views
  public final MaterialTextView priceTextView;
  public final MaterialTextView currencyTextView;

  public ItemOfferNoveltyBindingImpl(View root, DataBindingComponent bindingComponent) {
    // Asks for 11 slots: 0 to 8 for the tagged views and 9 to 10 for the views listed in
    // viewIdIndexes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdIndexes));
  }

  private ItemOfferNoveltyBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
    // Views are passed to the superclass by their slot in bindings, so the order here must match
    // the superclass constructor's parameters.
    super(bindingComponent, root,
            (ConstraintLayout) bindings[5],
            (AppCompatImageView) bindings[6],
            (AppCompatImageView) bindings[8],
            (MaterialTextView) bindings[1],
            (MaterialTextView) bindings[7],
            (LinearLayoutCompat) bindings[2],
            (AppCompatImageView) bindings[10]
    );
    // initialize fields
    this.rootLayout.setTag(null);
    this.actionView.setTag(null);
    this.actionImage.setTag(null);
    ((MaterialCardView) bindings[0]).setTag(null);
    this.priceTextView = (MaterialTextView) bindings[3];
    this.priceTextView.setTag(null);
    this.currencyTextView = (MaterialTextView) bindings[4];
    this.currencyTextView.setTag(null);
    this.title.setTag(null);
    this.weight.setTag(null);
    this.weightLayout.setTag(null);
    // Tags the root with this binding so the binding can be looked up from the view.
    root.setTag(R.id.dataBinding, this);
    // Replaces the initial -1 with bit 4 alone and requests the first rebind.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copying and clearing under the lock means a change that arrives during this pass sets fresh
    // bits and causes another pass, instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Offer offer = offerItem;
    HomeOffersNoveltiesAdapter.OfferNoveltyItemViewHolder holder = viewHolder;
    long notOrderableFlag;
    boolean notFlagged;
    Boolean canOrderValue;
    boolean canOrder;
    String priceText;
    int actionBackgroundColor;
    int rootBackgroundColor;
    int quantityVisibility;
    int actionTintColor;
    int priceVisibility;
    String currencyText;
    boolean clickable;
    int weightLayoutVisibility;
    String offerName;
    OfferPermissions permissions;
    // Bits 0 to 4 are shop, rank, offer, holder and invalidate all. With none of them set,
    // everything takes its default and no view is written.
    if ((dirtyFlags & 0x1fL) != 0L) {
      // Mask 0x14 is offer or invalidate all, the only cases in which offer-derived values are
      // recomputed.
      long offerChanged = dirtyFlags & 0x14L;
      if (offerChanged != 0L) {
        String currency;
        boolean hasPrice;
        int quantity;
        String price;
        // A null offer behaves as an offer with no pre-orders, no price, no name and no
        // permissions.
        if (offer != null) {
          currency = offer.getCurrency();
          hasPrice = offer.hasPrice();
          permissions = offer.permissions;
          offerName = offer.name;
          quantity = offer.preOrderCount;
          price = offer.getPrice();
        } else {
          quantity = 0;
          hasPrice = false;
          permissions = null;
          offerName = null;
          price = null;
          currency = null;
        }
        if (offerChanged != 0L) {
          dirtyFlags |= hasPrice ? 65536L : 32768L;
        }
        // The currency is inserted into R.string.currency_symbols; a null currency is passed
        // through as it is.
        currencyText = currencyTextView.getResources().getString(R.string.currency_symbols, currency);
        if (hasPrice) {
          priceVisibility = View.VISIBLE;
        } else {
          priceVisibility = View.GONE;
        }
        int hasQuantity;
        // A pre-order count above zero switches the styling. For example, preOrderCount 2 shows
        // the action and the weight, gives color_thirty backgrounds and a primary-text tint. A
        // count of 0 hides them and uses the primary background, the accent action background and
        // a secondary tint.
        if (quantity > 0) {
          hasQuantity = 1;
        } else {
          hasQuantity = 0;
        }
        priceText = priceTextView.getResources()
                .getString(R.string.format_string_currency_price, price);
        if ((dirtyFlags & 0x14L) != 0L) {
          long setFlags;
          long extraFlag;
          if (hasQuantity != 0) {
            setFlags = dirtyFlags | 0x40L | 0x1000L | 0x4000L;
            extraFlag = 67108864L;
          } else {
            setFlags = dirtyFlags | 0x20L | 0x800L | 0x2000L;
            extraFlag = 33554432L;
          }
          dirtyFlags = setFlags | extraFlag;
        }
        if (permissions != null) {
          canOrderValue = permissions.canOrder;
        } else {
          canOrderValue = null;
        }
        if (hasQuantity != 0) {
          quantityVisibility = View.VISIBLE;
        } else {
          quantityVisibility = View.GONE;
        }
        ConstraintLayout layout = rootLayout;
        if (hasQuantity != 0) {
          rootBackgroundColor = ViewDataBinding.getColorFromResource(layout, R.color.color_thirty);
        } else {
          rootBackgroundColor = ViewDataBinding.getColorFromResource(layout, R.color.color_background_primary);
        }
        actionBackgroundColor = ViewDataBinding.getColorFromResource(actionImage, hasQuantity == 0 ? R.color.colorAccent : R.color.color_thirty);
        AppCompatImageView tintView;
        int tintColorId;
        if (hasQuantity != 0) {
          tintView = actionImage;
          tintColorId = R.color.color_text_primary;
        } else {
          tintView = actionImage;
          tintColorId = R.color.color_text_secondary;
        }
        actionTintColor = ViewDataBinding.getColorFromResource(tintView, tintColorId);
        // safeUnbox turns a null canOrder into false, so an offer without permissions is not
        // clickable.
        canOrder = ViewDataBinding.safeUnbox(canOrderValue);
        if ((dirtyFlags & 0x14L) != 0L) {
          if (canOrder) {
            dirtyFlags |= 0x400L;
            notOrderableFlag = 512L;
          } else {
            notOrderableFlag = 512L;
            dirtyFlags |= 0x200L;
          }
        } else {
          notOrderableFlag = 512L;
        }
        clickable = canOrder;
      } else {
        // Reached when only the shop, rank or holder changed; these defaults are never written,
        // because the view writes below also need mask 0x14.
        notOrderableFlag = 512L;
        priceText = null;
        canOrderValue = null;
        permissions = null;
        offerName = null;
        currencyText = null;
        priceVisibility = 0;
        actionTintColor = 0;
        quantityVisibility = 0;
        rootBackgroundColor = 0;
        actionBackgroundColor = 0;
        canOrder = false;
        clickable = false;
      }
      Boolean flagged;
      if (offer != null) {
        flagged = offer.flagged;
      } else {
        flagged = null;
      }
      // A null flagged value counts as not flagged.
      notFlagged = !ViewDataBinding.safeUnbox(flagged);
      if ((dirtyFlags & 0x14L) != 0L) {
        dirtyFlags |= notFlagged ? 256L : 128L;
      }
      // Bit 0x400000 is what allows the shop LiveData to be read below, so only unflagged offers
      // consult the shop.
      if ((dirtyFlags & 0x1fL) != 0L) {
        if (notFlagged) {
          dirtyFlags |= 0x400000L;
        } else {
          dirtyFlags |= 0x200000L;
        }
      }
      // Only a flagged offer makes the weight layout INVISIBLE, which keeps its space.
      if ((dirtyFlags & 0x14L) == 0L) {
        // When the offer bits are clear this value is not applied, since the weight layout is
        // written only under mask 0x14.
        weightLayoutVisibility = View.VISIBLE;
      } else if (!notFlagged) {
        weightLayoutVisibility = View.INVISIBLE;
      } else {
        weightLayoutVisibility = View.VISIBLE;
      }
    } else {
      // No relevant bit is set, so every value is a default and nothing below touches the views.
      notOrderableFlag = 512L;
      notFlagged = false;
      canOrderValue = null;
      permissions = null;
      offerName = null;
      currencyText = null;
      priceVisibility = 0;
      actionTintColor = 0;
      quantityVisibility = 0;
      rootBackgroundColor = 0;
      actionBackgroundColor = 0;
      canOrder = false;
      clickable = false;
      priceText = null;
      weightLayoutVisibility = 0;
    }
    // The card is shown only if the offer isn't flagged, the shop and the rank allow it,
    // the holder isn't hidden and the template isn't retail.
    boolean shopAllows;
    // Reading the shop here also keeps slot 0 registered on the holder's current LiveData.
    if ((dirtyFlags & 0x400000L) != 0L) {
      LiveData liveShop;
      if (holder != null) {
        liveShop = holder.liveShop;
      } else {
        liveShop = null;
      }
      // Slot 0 is observed so that a change to the shop sets bit 0 through onFieldChange().
      updateLiveDataRegistration(0, liveShop);
      Shop shop;
      if (liveShop != null) {
        shop = (Shop) liveShop.getValue();
      } else {
        shop = null;
      }
      ShopPermissions shopPermissions;
      if (shop != null) {
        shopPermissions = shop.permissions;
      } else {
        shopPermissions = null;
      }
      // A missing shop, missing permissions or null canSeeBalance all give false.
      shopAllows = ViewDataBinding.safeUnbox(shopPermissions != null ? shopPermissions.canSeeBalance : null);
    } else {
      shopAllows = false;
    }
    long shopMask = dirtyFlags & 0x1fL;
    if (shopMask != 0L) {
      // A flagged offer forces the shop check to fail, whatever the shop allows.
      if (!notFlagged) {
        shopAllows = false;
      }
      if (shopMask != 0L) {
        if (shopAllows) {
          dirtyFlags |= 0x1000000L;
        } else {
          dirtyFlags |= 0x800000L;
        }
      }
    } else {
      shopAllows = false;
    }
    // The offer's canOrder is read again only once the shop allows, so this also covers passes
    // where only the shop changed.
    if ((dirtyFlags & 0x1000000L) != 0L) {
      if (offer != null) {
        permissions = offer.permissions;
      }
      // Takes canOrder from the offer's permissions; null permissions or a null value end up as
      // false.
      canOrder = ViewDataBinding.safeUnbox(permissions != null ? permissions.canOrder : canOrderValue);
      if ((dirtyFlags & 0x14L) != 0L) {
        dirtyFlags |= canOrder ? 1024L : notOrderableFlag;
      }
    }
    long orderMask = dirtyFlags & 0x1fL;
    if (orderMask != 0L) {
      // From here canOrder means that the shop allows and the offer is orderable.
      if (!shopAllows) {
        canOrder = false;
      }
      if (orderMask != 0L) {
        if (canOrder) {
          dirtyFlags |= 0x100000L;
        } else {
          dirtyFlags |= 0x80000L;
        }
      }
    } else {
      canOrder = false;
    }
    // The rank LiveData is consulted only when ordering is possible so far.
    long rankMask = dirtyFlags & 0x100000L;
    int rankAllows;
    Rank rank;
    if (rankMask != 0L) {
      LiveData liveRank;
      if (holder != null) {
        liveRank = holder.liveRank;
      } else {
        liveRank = null;
      }
      // Registering slot 1 makes a rank change arrive at onFieldChange with localFieldId 1, which
      // sets bit 1.
      updateLiveDataRegistration(1, liveRank);
      if (liveRank != null) {
        rank = (Rank) liveRank.getValue();
      } else {
        rank = null;
      }
      RankPermissions rankPermissions;
      if (rank != null) {
        rankPermissions = rank.permissions;
      } else {
        rankPermissions = null;
      }
      // A rank without permissions or with a null canMakeOrder counts as not allowing orders.
      if (ViewDataBinding.safeUnbox(rankPermissions != null ? rankPermissions.canMakeOrder : null)) {
        rankAllows = 1;
      } else {
        rankAllows = 0;
      }
      if (rankMask != 0L) {
        if (rankAllows != 0) {
          dirtyFlags |= 0x10000000L;
        } else {
          dirtyFlags |= 0x8000000L;
        }
      }
    } else {
      rankAllows = 0;
      rank = null;
    }
    int visibleForRank;
    // A null rank value passes this check while a rank that forbids orders fails it. For example,
    // an empty liveRank gives 1, and a rank whose canMakeOrder is false gives 0.
    if ((dirtyFlags & 0x8000000L) != 0L && rank == null) {
      visibleForRank = 1;
    } else {
      visibleForRank = 0;
    }
    if ((dirtyFlags & 0x100000L) != 0L) {
      if (rankAllows != 0) {
        visibleForRank = 1;
      }
    } else {
      visibleForRank = 0;
    }
    long rankResultMask = dirtyFlags & 0x1fL;
    if (rankResultMask != 0L) {
      // The rank result only counts when canOrder still holds.
      if (!canOrder) {
        visibleForRank = 0;
      }
      if (rankResultMask != 0L) {
        if (visibleForRank != 0) {
          dirtyFlags |= 0x40000000L;
        } else {
          dirtyFlags |= 0x20000000L;
        }
      }
    } else {
      visibleForRank = 0;
    }
    int notRetail;
    boolean notHidden;
    if ((dirtyFlags & 0x40000000L) != 0L) {
      // A null holder counts as not hidden.
      boolean hidden = holder != null ? holder.hidden : false;
      // notRetail starts at 1 and is cleared below when the template is RETAIL or an earlier
      // condition failed.
      notRetail = 1;
      notHidden = !hidden;
    } else {
      notRetail = 1;
      notHidden = false;
    }
    long hiddenMask = dirtyFlags & 0x1fL;
    if (hiddenMask != 0L) {
      if (visibleForRank == 0) {
        notHidden = false;
      }
      if (hiddenMask != 0L) {
        if (notHidden) {
          dirtyFlags |= 0x100000000L;
        } else {
          dirtyFlags |= 0x80000000L;
        }
      }
    } else {
      notHidden = false;
    }
    // The configurator's template is looked up only when every earlier condition held.
    if ((dirtyFlags & 0x100000000L) != 0L) {
      String retail = Template.RETAIL.name();
      Configurator configurator;
      if (holder != null) {
        configurator = holder.configurator;
      } else {
        configurator = null;
      }
      Template template;
      if (configurator != null) {
        template = configurator.getTemplate();
      } else {
        template = null;
      }
      // A template equal to RETAIL hides the card; a missing configurator or template keeps it
      // visible.
      if ((template != null ? template.name() : null) == retail) {
        notRetail = 0;
      }
    } else {
      notRetail = 0;
    }
    long visibilityMask = dirtyFlags & 0x1fL;
    int rootVisibility;
    if (visibilityMask != 0L) {
      if (!notHidden) {
        notRetail = 0;
      }
      if (visibilityMask != 0L) {
        dirtyFlags |= notRetail != 0 ? 262144L : 131072L;
      }
      // The card is GONE unless every condition held.
      rootVisibility = notRetail != 0 ? View.VISIBLE : View.GONE;
    } else {
      // Not applied, because the root is written only under the same mask.
      rootVisibility = 0;
    }
    // Offer-derived values are written only when the offer changed or everything was invalidated.
    // Tint lists are set only from API 21.
    if ((dirtyFlags & 0x14L) != 0L) {
      if (getBuildSdkInt() >= 21) {
        this.rootLayout.setBackgroundTintList(ColorStateList.valueOf(rootBackgroundColor));
        this.actionImage.setBackgroundTintList(ColorStateList.valueOf(actionBackgroundColor));
        this.actionImage.setImageTintList(ColorStateList.valueOf(actionTintColor));
      }
      // actionView and actionImage share one clickable and focusable state taken from canOrder.
      this.actionView.setClickable(clickable);
      this.actionView.setFocusable(clickable);
      // actionView and weight share the pre-order visibility.
      this.actionView.setVisibility(quantityVisibility);
      this.actionImage.setClickable(clickable);
      this.actionImage.setFocusable(clickable);
      this.priceTextView.setVisibility(priceVisibility);
      AttrsTextView.setFormattedText(this.priceTextView, priceText);
      TextViewBindingAdapter.setText(this.currencyTextView, currencyText);
      TextViewBindingAdapter.setText(this.title, offerName);
      this.weight.setVisibility(quantityVisibility);
      AttrsOffer.setWeightText(this.weight, offer);
      this.weightLayout.setVisibility(weightLayoutVisibility);
      AttrsOffer.setOfferOrientation(this.weightLayout, offer);
    }
    if ((dirtyFlags & 0x1fL) != 0L) {
      // The card's visibility is written on any change of bits 0 to 4, including a shop, rank or
      // holder change alone.
      this.rootLayout.setVisibility(rootVisibility);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigning 16 drops any other pending bits, but bit 4 makes executeBindings recompute every
      // value anyway.
      dirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        // No other slot is registered by this binding.
        return false;
      }
      return onRankChanged(fieldId);
    }
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // BR.item is the offer and BR.holder the view holder. Any other id is rejected with false.
    if (BR.item == variableId) {
      // A value that is not an Offer throws ClassCastException. Bit 2 makes the next pass rewrite
      // all offer-derived views.
      this.offerItem = (Offer) variable;
      synchronized (this) {
        dirtyFlags |= 4L;
      }
      notifyPropertyChanged(BR.item);
      requestRebind();
    }
    else if (BR.holder == variableId) {
      // Delegated so that a holder set by variable id and one set directly both mark bit 3.
      setViewHolder((HomeOffersNoveltiesAdapter.OfferNoveltyItemViewHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * fieldId 0 sets bit 1, which re-evaluates only the card's visibility on the next pass.
   */
  public final boolean onRankChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 3 lies inside 0x1f but outside 0x14, so a new holder re-evaluates the card's visibility
   * while the offer-derived views keep their values.
   */
  public final void setViewHolder(HomeOffersNoveltiesAdapter.OfferNoveltyItemViewHolder viewHolder) {
    this.viewHolder = viewHolder;
    synchronized (this) {
      dirtyFlags |= 8L;
    }
    notifyPropertyChanged(BR.holder);
    requestRebind();
  }
}
