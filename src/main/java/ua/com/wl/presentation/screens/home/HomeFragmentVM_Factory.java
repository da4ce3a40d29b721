/*
 * Creates HomeFragmentVM instances for Dagger's Factory contract by keeping one provider per
 * view-model dependency and asking each for a value on every get call. The constructor only stores
 * the twelve providers and resolves nothing, so building the factory has no side effects. get then
 * pulls all twelve values and passes them straight to the view-model constructor. Whether
 * dependencies are shared or freshly created is decided by the providers handed in, not by this
 * class.
 */
package ua.com.wl.presentation.screens.home;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.CartInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.CouponsInteractor;
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor;
import ua.com.wl.dlp.domain.interactors.OffersInteractor;
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor;

/**
 * Factory for the home screen view model; it holds no state other than the final provider fields
 * set once in the constructor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeFragmentVM_Factory implements Factory<HomeFragmentVM> {
  /**
   * Each field is a javax.inject.Provider but is assigned a dagger.internal.Provider, so that type
   * must be usable as the javax one.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<CouponsInteractor> couponsInteractorProvider;

  public final Provider<NewsFeedInteractor> newsFeedInteractorProvider;

  public final Provider<PromotionsInteractor> promotionsInteractorProvider;

  public final Provider<Configurator> configuratorProvider;

  public final Provider<CartInteractor> cartInteractorProvider;

  public final Provider<ShopsInteractor> shopsInteractorProvider;

  public final Provider<OffersInteractor> offersInteractorProvider;

  public final Provider<ConsumerInteractor> consumerInteractorProvider;

  public final Provider<AuthInteractor> authInteractorProvider;

  public final Provider<SocialProjectInteractor> socialProjectInteractorProvider;

  public final Provider<BusinessDataStore> businessDataStoreProvider;

  /**
   * The parameter order here must stay in step with the argument order used in get, since both
   * follow the view-model constructor.
   */
  public HomeFragmentVM_Factory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<CouponsInteractor> couponsInteractorProvider,
      dagger.internal.Provider<NewsFeedInteractor> newsFeedInteractorProvider,
      dagger.internal.Provider<PromotionsInteractor> promotionsInteractorProvider,
      dagger.internal.Provider<Configurator> configuratorProvider,
      dagger.internal.Provider<CartInteractor> cartInteractorProvider,
      dagger.internal.Provider<ShopsInteractor> shopsInteractorProvider,
      dagger.internal.Provider<OffersInteractor> offersInteractorProvider,
      dagger.internal.Provider<ConsumerInteractor> consumerInteractorProvider,
      dagger.internal.Provider<AuthInteractor> authInteractorProvider,
      dagger.internal.Provider<SocialProjectInteractor> socialProjectInteractorProvider,
      dagger.internal.Provider<BusinessDataStore> businessDataStoreProvider) {
    // Only references are stored; no provider is called until get runs, so dependencies are
    // resolved lazily per request.
    this.applicationProvider = applicationProvider;
    this.couponsInteractorProvider = couponsInteractorProvider;
    this.newsFeedInteractorProvider = newsFeedInteractorProvider;
    this.promotionsInteractorProvider = promotionsInteractorProvider;
    this.configuratorProvider = configuratorProvider;
    this.cartInteractorProvider = cartInteractorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.offersInteractorProvider = offersInteractorProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.socialProjectInteractorProvider = socialProjectInteractorProvider;
    this.businessDataStoreProvider = businessDataStoreProvider;
  }

  @Override
  public final HomeFragmentVM get() {
    // Each call builds a new HomeFragmentVM, and the twelve provider values are fetched in the
    // constructor's parameter order; reordering them would pass the wrong dependency whenever two
    // types could match.
    return new HomeFragmentVM(applicationProvider.get(), couponsInteractorProvider.get(), newsFeedInteractorProvider.get(), promotionsInteractorProvider.get(), configuratorProvider.get(), cartInteractorProvider.get(), shopsInteractorProvider.get(), offersInteractorProvider.get(), consumerInteractorProvider.get(), authInteractorProvider.get(), socialProjectInteractorProvider.get(), businessDataStoreProvider.get());
  }
}
