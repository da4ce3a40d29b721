/*
 * Helpers that write LiveData from any thread, suppress or combine updates, and reach the
 * coroutine scopes tied to a view model or a fragment's view.
 */
package ua.com.wl.core.extensions.lifecycle

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withStarted
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The value, which must be set; throws IllegalStateException while it is null. */
fun <T> LiveData<T>.requireValue(): T = checkNotNull(value) { "The LiveData holds no value" }

/** Sets the value at once on the main thread and posts it from any other. */
fun <T> MutableLiveData<T>.updateValue(value: T?) {
    // postValue delivers later on the main thread, and several posts made before then deliver only
    // the last one.
    if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
}

/** Sets the value only when it differs, so observers are not told of an equal value. */
fun <T> MutableLiveData<T>.setIfChanged(value: T) {
    // Compares with equals; on a LiveData never set, value is null, so passing null there sets
    // nothing either.
    if (this.value != value) this.value = value
}

/** A LiveData of block(a, b), computed again whenever either source changes. */
fun <A, B, R> combine(a: LiveData<A>, b: LiveData<B>, block: (A?, B?) -> R): LiveData<R> =
    MediatorLiveData<R>().apply {
        // The mediator observes both sources only while it has active observers. A source not yet
        // set is passed as null, so setting a to 3 first gives block(3, null).
        addSource(a) { value = block(it, b.value) }
        addSource(b) { value = block(a.value, it) }
    }

/** The context of the view model's scope, so work started with it ends when the model is cleared. */
fun ViewModel.viewModelContext(): CoroutineContext = viewModelScope.coroutineContext

/** The scope of the fragment's current view; it is cancelled when the view is destroyed. */
val Fragment.viewLifecycleScope: CoroutineScope
    get() = viewLifecycleOwner.lifecycleScope

fun Fragment.lifecycleOf(): Lifecycle = lifecycle

/** Runs [action] on the main thread once [owner] is started; it is dropped if the owner is destroyed first. */
fun runOnLifecycle(action: () -> Unit, owner: LifecycleOwner) {
    // lifecycleScope is cancelled on destroy, and that cancellation drops an action still waiting
    // for STARTED.
    owner.lifecycleScope.launch { owner.withStarted(action) }
}
