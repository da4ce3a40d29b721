package ua.com.wl.archetype.mvvm.view.fragment

import androidx.lifecycle.DefaultLifecycleObserver

/** A screen's view model as its fragment sees it: it follows the fragment's lifecycle. */
interface FragmentViewModelCallbacks : DefaultLifecycleObserver
