/*
 * Wiring runs one way: Configurator and authDataStore feed the API client; the Retrofit
 * interfaces, the database and the data stores feed the interactors; and the interactors feed view
 * models, ConsumerSyncWorker and injected fragments. Every link is a lazy property or a lambda
 * that reads one, so declaration order carries no meaning, and the first caller pulls its whole
 * chain into being. Constructing the Application builds none of these objects. Only the injector
 * map is filled then, and it holds lambdas.
 */
package ua.com.wl

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.work.Configuration
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import ua.com.wl.analytics.Analytics
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import ua.com.wl.data.preferences.AppPreferences
import ua.com.wl.data.session.SessionManager
import ua.com.wl.data.workers.ConsumerSyncWorker
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.ApiClient
import ua.com.wl.dlp.data.api.AuthApiV2
import ua.com.wl.dlp.data.api.ConsumerApiV2
import ua.com.wl.dlp.data.api.FeedApiV2
import ua.com.wl.dlp.data.api.ShopsApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.CouponsInteractor
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor
import ua.com.wl.dlp.domain.interactors.OffersInteractor
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor
import ua.com.wl.dlp.domain.interactors.impl.AuthInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.ConsumerInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.CouponsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.NewsFeedInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.OffersInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.PromotionsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.ShopsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.SocialProjectInteractorImpl
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragmentVM
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragment
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragmentVM
import ua.com.wl.presentation.screens.auth.sign_up.AuthCitySelectorFragment
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragment
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.presentation.screens.pre_order.PreOrderFragment
import ua.com.wl.presentation.screens.pre_order.PreOrderFragmentVM
import ua.com.wl.presentation.screens.home.HomeFragment
import ua.com.wl.presentation.screens.home.HomeFragmentVM
import ua.com.wl.presentation.screens.home.HomeFragmentVM_Factory
import ua.com.wl.presentation.screens.profile.ProfileFragment
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragment
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragmentVM
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragmentVM_Factory
import ua.com.wl.presentation.screens.home.adapters.HomeOffersNoveltiesAdapter
import ua.com.wl.presentation.screens.card.CardFragment
import ua.com.wl.presentation.screens.card.CardFragmentVM
import ua.com.wl.presentation.screens.feedback.FeedbackFragment
import ua.com.wl.presentation.screens.feedback.FeedbackFragmentVM
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM
import ua.com.wl.presentation.screens.shop.SelectShopFragment
import ua.com.wl.presentation.views.adapters.ReservationTimeAdapter_Factory
import ua.com.wl.utils.Validator

/**
 * The app's composition root. It creates each shared object once, on first use, hands them to the
 * view-model factories, and binds an injector to each @Injectable activity and fragment class
 * that fills its @Inject fields (BaseActivity runs the injectors as they are created).
 */
class LoyaltyApp : Application(), HasAndroidInjector, Configuration.Provider {

    // ================================|  Shared objects  |================================ //

    val configurator by lazy { Configurator(this) }
    /**
     * Reading this builds sessionManager, and with it authDataStore, although both are declared
     * further down; lazy makes that order harmless.
     */
    val appPreferences by lazy { AppPreferences(this, sessionManager) }
    /**
     * Built from configurator and shared by five view models: authentication, sign-in, sign-up,
     * account deletion and feedback.
     */
    val validator by lazy { Validator(configurator) }
    /**
     * One instance serves both SignInFragmentVM and HomeFragment.
     */
    val analytics by lazy { Analytics() }
    val errorsMapper by lazy { ErrorsMapper() }
    val database by lazy { UployalDatabase.getInstance(this) }
    val networkStatusTracker by lazy { NetworkStatusTracker(this) }

    /**
     * sessionManager, apiClient and authInteractor are all given this one instance, so they work
     * on the same store.
     */
    val authDataStore by lazy { AuthDataStore(this) }
    val businessDataStore by lazy { BusinessDataStore(this) }
    val pagingKeysDataStore by lazy { PagingKeysDataStore(this) }
    val warnScheduleDataStore by lazy { WarnScheduleDataStore(this) }
    /**
     * appPreferences.isLoggedIn asks this object, which is built from authDataStore alone.
     */
    val sessionManager by lazy { SessionManager(authDataStore) }

    /** The server's client; each Retrofit interface is made once from it, as authApi is. */
    val apiClient by lazy { ApiClient(configurator.getString("DLP_API_URL", ""), authDataStore) }
    val authApi by lazy { apiClient.create<AuthApiV2>() }
    /**
     * shopsApi serves three interactors (shops, offers, promotions) and consumerApi serves four
     * (consumer, promotions, coupons, cart), each through the one instance made here.
     */
    val shopsApi by lazy { apiClient.create<ShopsApiV2>() }
    val consumerApi by lazy { apiClient.create<ConsumerApiV2>() }
    val feedApi by lazy { apiClient.create<FeedApiV2>() }

    /**
     * The only interactor given authDataStore and pagingKeysDataStore; it shares businessDataStore
     * with consumerInteractor.
     */
    val authInteractor: AuthInteractor by lazy {
        AuthInteractorImpl(errorsMapper, authApi, database, authDataStore, businessDataStore, pagingKeysDataStore)
    }

    /**
     * The only interactor that receives configurator.
     */
    val shopsInteractor: ShopsInteractor by lazy { ShopsInteractorImpl(errorsMapper, shopsApi, database, configurator) }
    val consumerInteractor: ConsumerInteractor by lazy {
        ConsumerInteractorImpl(errorsMapper, consumerApi, database, businessDataStore)
    }
    val offersInteractor: OffersInteractor by lazy { OffersInteractorImpl(errorsMapper, shopsApi, database) }
    val promotionsInteractor: PromotionsInteractor by lazy { PromotionsInteractorImpl(errorsMapper, shopsApi, consumerApi) }
    val couponsInteractor: CouponsInteractor by lazy { CouponsInteractorImpl(errorsMapper, consumerApi) }
    val newsFeedInteractor: NewsFeedInteractor by lazy { NewsFeedInteractorImpl(errorsMapper, feedApi) }
    val cartInteractor: CartInteractor by lazy { CartInteractorImpl(errorsMapper, consumerApi, database) }
    val socialProjectInteractor: SocialProjectInteractor by lazy { SocialProjectInteractorImpl(errorsMapper, feedApi) }

    /** WorkManager's configuration, with which it starts on first use: the workers get the app's objects. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(object : WorkerFactory() {
            // WorkManager asks this for every worker it starts. Only ConsumerSyncWorker is built
            // here from app objects; for any other class name, null makes WorkManager fall back to
            // creating the worker by reflection. The getter builds a new Configuration on each
            // read, and the interactors are read only when a worker is created.
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                if (workerClassName != ConsumerSyncWorker::class.java.name) null
                else ConsumerSyncWorker(appContext, workerParameters, consumerInteractor, shopsInteractor, sessionManager, configurator)
        }).build()

    // ============================|  View-model factories  |============================ //

    /**
     * Plain view models by class, each from its *_Factory (for example
     * HomeFragmentVM::class.java to HomeFragmentVM_Factory(InstanceFactory.create(this), …)), and
     * assisted ones by class (for example SignInFragmentVM::class.java to an object implementing
     * SignInFragmentVM.Factory).
     */
    val viewModelFactories by lazy {
        // Each Provider lambda and each *_Factory argument reads its lazy only when its view model
        // is built, so filling these maps creates no interactor. A lambda's this is still the
        // Application, which is why { this } works in HomeFragmentVM_Factory.
        ViewModelFactories(
            providers = mapOf(
                AuthenticationFragmentVM::class.java to Provider {
                    // Makes a new model on every get(); ViewModelProvider calls it only when the
                    // screen's store holds none yet.
                    AuthenticationFragmentVM(this, configurator, authInteractor, shopsInteractor, consumerInteractor, networkStatusTracker, validator)
                },
                HomeFragmentVM::class.java to HomeFragmentVM_Factory(
                    { this }, { couponsInteractor }, { newsFeedInteractor }, { promotionsInteractor }, { configurator },
                    { cartInteractor }, { shopsInteractor }, { offersInteractor }, { consumerInteractor }, { authInteractor },
                    { socialProjectInteractor }, { businessDataStore },
                ),
                DeleteAccountSecondStepFragmentVM::class.java to DeleteAccountSecondStepFragmentVM_Factory({ this }, { authInteractor }, { validator }),
                CardFragmentVM::class.java to Provider {
                    // This is the view model whose flipCard UriClickListener calls for action 2.
                    CardFragmentVM(this, configurator, consumerInteractor, businessDataStore, sessionManager)
                },
                FeedbackFragmentVM::class.java to Provider { FeedbackFragmentVM(this, validator, consumerInteractor) },
            ),
            assistedFactories = mapOf(
                SignInFragmentVM::class.java to object : SignInFragmentVM.Factory {
                    // Inside an object expression, plain this is the factory object, so the
                    // Application is named as this@LoyaltyApp. The extras are the Bundle given to
                    // extraAssistedStatelessFactory.
                    override fun create(extras: Bundle) = SignInFragmentVM(extras, this@LoyaltyApp, configurator, shopsInteractor,
                        authInteractor, consumerInteractor, validator, analytics, networkStatusTracker)
                },
                SignUpFragmentVM::class.java to object : SignUpFragmentVM.Factory {
                    override fun create(extras: Bundle) = SignUpFragmentVM(extras, this@LoyaltyApp, configurator, authInteractor,
                        shopsInteractor, validator, networkStatusTracker)
                },
                PreOrderFragmentVM::class.java to object : PreOrderFragmentVM.Factory {
                    override fun create(extras: Bundle) = PreOrderFragmentVM(extras, this@LoyaltyApp, cartInteractor)
                },
                ToParticipateInSocialProjectFragmentVM::class.java to object : ToParticipateInSocialProjectFragmentVM.Factory {
                    // Like the three factories above, it makes a new model on each create, built
                    // from the Bundle the fragment hands in.
                    override fun create(extras: Bundle) =
                        ToParticipateInSocialProjectFragmentVM(extras, this@LoyaltyApp, socialProjectInteractor, consumerInteractor)
                },
            ),
        )
    }

    // ===============================|  Injection  |=============================== //

    /**
     * One injector factory per @Injectable class, made with [injector], for example
     * injector<AuthActivity> { it.androidInjector = androidInjector }.
     */
    private val injectors: Map<Class<*>, Provider<AndroidInjector.Factory<*>>> = mapOf(
        injector<AuthActivity> { it.androidInjector = androidInjector },
        injector<AuthenticationFragment> {
            // AuthenticationFragmentVM is in the providers map, so this fragment needs only the
            // stateless factory. The sign-in, sign-up, pre-order and social-project fragments get
            // the whole ViewModelFactories, because their models are assisted and need extras.
            it.viewModelFactory = viewModelFactories.statelessFactory
            it.configurator = configurator
        },
        injector<SignInFragment> { it.viewModelFactories = viewModelFactories },
        injector<SignUpFragment> { it.viewModelFactories = viewModelFactories },
        injector<AuthCitySelectorFragment> { it.shopsInteractor = shopsInteractor },
        injector<SelectShopFragment> { it.shopsInteractor = shopsInteractor },
        injector<PreOrderFragment> { it.viewModelFactories = viewModelFactories },
        injector<HomeFragment> {
            it.warnScheduleDataStore = warnScheduleDataStore
            it.analytics = analytics
            // A new adapter on every injection, so no two HomeFragment instances share one.
            it.reservationTimeAdapter = ReservationTimeAdapter_Factory().get()
            it.appPreferences = appPreferences
            // HomeFragmentVM is in the providers map, so the stateless factory suffices here.
            it.viewModelFactory = viewModelFactories.statelessFactory
            it.configurator = configurator
            // Also built fresh on each injection, from the shared interactors and
            // businessDataStore.
            it.noveltiesAdapter = HomeOffersNoveltiesAdapter(configurator, consumerInteractor, shopsInteractor, businessDataStore)
        },
        injector<ProfileFragment> { it.consumerInteractor = consumerInteractor },
        injector<DeleteAccountSecondStepFragment> { it.viewModelFactory = viewModelFactories.statelessFactory },
        injector<CardFragment> { it.viewModelFactory = viewModelFactories.statelessFactory },
        injector<FeedbackFragment> { it.viewModelFactory = viewModelFactories.statelessFactory },
        injector<ToParticipateInSocialProjectFragment> { it.viewModelFactories = viewModelFactories },
    )

    /**
     * Built on first injection and keyed by class only, which is why the second map, for class
     * names, is empty. DispatchingAndroidInjector throws when asked to inject a class missing from
     * injectors.
     */
    val androidInjector: DispatchingAndroidInjector<Any> by lazy {
        DispatchingAndroidInjector_Factory.newInstance(injectors, emptyMap())
    }

    /**
     * The HasAndroidInjector entry point that AndroidInjection and AndroidSupportInjection reach
     * through the Application when no nearer host supplies one.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /** A binding of [T]'s class to an injector that fills an instance's fields with [inject]. */
    private inline fun <reified T : Any> injector(crossinline inject: (T) -> Unit): Pair<Class<*>, Provider<AndroidInjector.Factory<*>>> =
        T::class.java to Provider { AndroidInjector.Factory<T> { AndroidInjector<T> { instance -> inject(instance) } } }
}
