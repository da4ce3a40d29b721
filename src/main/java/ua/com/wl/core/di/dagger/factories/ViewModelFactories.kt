/*
 * Turns the two class-keyed maps into ViewModelProvider factories: one shared factory for plain
 * providers, and a new factory per extras Bundle for assisted ones. Both look up the exact
 * requested class and cast the result to it.
 */
package ua.com.wl.core.di.dagger.factories

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory

/**
 * The screens' view-model factories, made from what the Application hands in: a provider (such as
 * a generated *_Factory) for each view model built from shared objects alone, and an assisted
 * factory for each view model built from its screen's extras too.
 */
class ViewModelFactories(
    private val providers: Map<Class<out ViewModel>, Provider<out ViewModel>>,
    private val assistedFactories: Map<Class<out ViewModel>, ExtraAssistedStatelessViewModelFactory<*>>,
) {

    /** Builds each view model from its provider. */
    val statelessFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // A class absent from providers fails requireNotNull with an IllegalArgumentException
        // naming it; a provider that returns another type fails the cast with a
        // ClassCastException.
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.cast(requireNotNull(providers[modelClass]) { "No provider for ${modelClass.name}" }.get())!!
    }

    /** Builds each view model from its assisted factory and [extras]. */
    fun extraAssistedStatelessFactory(extras: Bundle): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // For example, create(SignInFragmentVM::class.java) on a factory made from bundle b runs
        // the SignInFragmentVM factory's create(b).
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.cast(requireNotNull(assistedFactories[modelClass]) { "No factory for ${modelClass.name}" }.create(extras))!!
    }
}
