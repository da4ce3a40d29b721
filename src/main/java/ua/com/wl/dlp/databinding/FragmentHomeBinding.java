/*
 * Holds final, typed references to every view the binding exposes, including one nested binding
 * for an included layout. It also holds two variable fields typed as `HomeFragment` and
 * `HomeFragmentVM`. The constructor only stores what it receives and tells the base class how many
 * observable slots to reserve, so callers reach views through these fields without lookups.
 * Nothing here assigns `mFragment` or `mViewModel`.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.AdapterViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import eightbitlab.com.blurview.BlurView;

import ua.com.wl.presentation.screens.home.HomeFragment;
import ua.com.wl.presentation.screens.home.HomeFragmentVM;
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;

/**
 * Being abstract, this class is never built directly; an implementing binding supplies the views
 * and drives the rebinding.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  public final MaterialCardView cardView;

  public final BlurView blurView;

  public final MaterialButton button;

  public final MaterialCardView secondCardView;

  /**
   * The divider is kept as a plain `View`, so only base `View` methods are available on it without
   * a cast.
   */
  public final View divider;

  public final LinearLayoutCompat firstLayout;

  public final MaterialTextView firstTextView;

  /**
   * Each `RecyclerView` here is exposed without an adapter; attaching adapters and layout managers
   * is left to callers.
   */
  public final RecyclerView firstRecyclerView;

  public final LinearLayoutCompat secondLayout;

  public final MaterialCardView thirdCardView;

  public final LinearLayoutCompat thirdLayout;

  public final LinearLayoutCompat fourthLayout;

  public final MaterialTextView secondTextView;

  public final RecyclerView secondRecyclerView;

  public final LinearLayoutCompat fifthLayout;

  public final MaterialTextView thirdTextView;

  public final RecyclerView thirdRecyclerView;

  /**
   * A Lottie view is typed as `LottieAnimationView` so callers can control the animation without
   * casting.
   */
  public final LottieAnimationView animationView;

  public final MaterialButton actionButton;

  public final MaterialCardView fourthCardView;

  public final LinearLayoutCompat sixthLayout;

  public final MaterialTextView fourthTextView;

  public final RecyclerView fourthRecyclerView;

  public final LinearLayoutCompat seventhLayout;

  public final MaterialTextView fifthTextView;

  public final RecyclerView fifthRecyclerView;

  public final MaterialTextView sixthTextView;

  public final LinearLayoutCompat eighthLayout;

  public final MaterialTextView seventhTextView;

  public final RecyclerView sixthRecyclerView;

  public final MaterialTextView eighthTextView;

  public final ProgressWheel progressWheel;

  public final LinearLayoutCompat ninthLayout;

  /**
   * `AdapterViewFlipper` needs an adapter from its user before it shows anything.
   */
  public final AdapterViewFlipper viewFlipper;

  public final MaterialCardView firstInfoCard;

  public final MaterialCardView secondInfoCard;

  /**
   * This field is the binding object of an included layout, not a view; its own views are reached
   * through it.
   */
  public final LayoutStubEmptyHomePageBinding emptyHomeStub;

  /**
   * The swipe-refresh container is exposed so callers can attach a refresh listener and clear its
   * refreshing state.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView seventhRecyclerView;

  /**
   * Layout variable for the fragment; it stays null until something assigns it.
   */
  public HomeFragment mFragment;

  /**
   * Layout variable for the view model; like `mFragment`, it starts as null.
   */
  public HomeFragmentVM mViewModel;

  public FragmentHomeBinding(Object _bindingComponent, View _root,
      AppCompatImageView imageView, MaterialCardView cardView, BlurView blurView,
      MaterialButton button, MaterialCardView secondCardView, View divider,
      LinearLayoutCompat firstLayout, MaterialTextView firstTextView, RecyclerView firstRecyclerView,
      LinearLayoutCompat secondLayout, MaterialCardView thirdCardView,
      LinearLayoutCompat thirdLayout, LinearLayoutCompat fourthLayout,
      MaterialTextView secondTextView, RecyclerView secondRecyclerView,
      LinearLayoutCompat fifthLayout, MaterialTextView thirdTextView,
      RecyclerView thirdRecyclerView, LottieAnimationView animationView,
      MaterialButton actionButton, MaterialCardView fourthCardView, LinearLayoutCompat sixthLayout,
      MaterialTextView fourthTextView, RecyclerView fourthRecyclerView,
      LinearLayoutCompat seventhLayout, MaterialTextView fifthTextView,
      RecyclerView fifthRecyclerView, MaterialTextView sixthTextView,
      LinearLayoutCompat eighthLayout, MaterialTextView seventhTextView,
      RecyclerView sixthRecyclerView, MaterialTextView eighthTextView,
      ProgressWheel progressWheel, LinearLayoutCompat ninthLayout, AdapterViewFlipper viewFlipper,
      MaterialCardView firstInfoCard, MaterialCardView secondInfoCard,
      LayoutStubEmptyHomePageBinding emptyHomeStub, SwipeRefreshLayout refreshLayout,
      RecyclerView seventhRecyclerView) {
    // The third argument is the count of observable slots; 10 reserves room for up to ten LiveData
    // or observable registrations, numbered 0–9.
    super(_bindingComponent, _root, 10);
    // Each reference is assigned once here and cannot change, since every view field is final.
    this.imageView = imageView;
    this.cardView = cardView;
    this.blurView = blurView;
    this.button = button;
    this.secondCardView = secondCardView;
    this.divider = divider;
    this.firstLayout = firstLayout;
    this.firstTextView = firstTextView;
    this.firstRecyclerView = firstRecyclerView;
    this.secondLayout = secondLayout;
    this.thirdCardView = thirdCardView;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.secondTextView = secondTextView;
    this.secondRecyclerView = secondRecyclerView;
    this.fifthLayout = fifthLayout;
    this.thirdTextView = thirdTextView;
    this.thirdRecyclerView = thirdRecyclerView;
    this.animationView = animationView;
    this.actionButton = actionButton;
    this.fourthCardView = fourthCardView;
    this.sixthLayout = sixthLayout;
    this.fourthTextView = fourthTextView;
    this.fourthRecyclerView = fourthRecyclerView;
    this.seventhLayout = seventhLayout;
    this.fifthTextView = fifthTextView;
    this.fifthRecyclerView = fifthRecyclerView;
    this.sixthTextView = sixthTextView;
    this.eighthLayout = eighthLayout;
    this.seventhTextView = seventhTextView;
    this.sixthRecyclerView = sixthRecyclerView;
    this.eighthTextView = eighthTextView;
    this.progressWheel = progressWheel;
    this.ninthLayout = ninthLayout;
    this.viewFlipper = viewFlipper;
    this.firstInfoCard = firstInfoCard;
    this.secondInfoCard = secondInfoCard;
    this.emptyHomeStub = emptyHomeStub;
    this.refreshLayout = refreshLayout;
    this.seventhRecyclerView = seventhRecyclerView;
  }
}
