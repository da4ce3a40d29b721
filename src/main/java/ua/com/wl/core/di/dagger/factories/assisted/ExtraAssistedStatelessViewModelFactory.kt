/*
 * Declares the one-method contract that lets ViewModelFactories build a StatelessFragmentViewModel
 * subtype from a Bundle supplied by its screen.
 */
package ua.com.wl.core.di.dagger.factories.assisted

import android.os.Bundle
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel

/** Builds a view model from the extras of its screen, such as the screen's navigation arguments. */
interface ExtraAssistedStatelessViewModelFactory<VM : StatelessFragmentViewModel> {

    fun create(extras: Bundle): VM
}
