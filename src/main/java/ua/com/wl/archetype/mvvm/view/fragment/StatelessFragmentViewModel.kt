/*
 * Gives screen view models an AndroidViewModel base that is at once a lifecycle observer and a
 * data-binding Observable, holding the registered property-change callbacks in one registry.
 */
package ua.com.wl.archetype.mvvm.view.fragment

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel

/**
 * Base of the screens' view models. It follows the lifecycle of the fragment that shows it (see
 * BindingFragment), and bindings observe it as an androidx.databinding.Observable.
 */
open class StatelessFragmentViewModel(application: Application) :
    AndroidViewModel(application), FragmentViewModelCallbacks, Observable {

    /**
     * Holds the callbacks that bindings add and remove through the two methods below.
     */
    private val callbacks = PropertyChangeRegistry()

    /** Loads the screen's data again. */
    open fun refresh() {}

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }
}
