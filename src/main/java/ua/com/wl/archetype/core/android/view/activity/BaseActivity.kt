/*
 * Performs field injection at creation time: onCreate injects the activity itself, then registers
 * a fragment callback that injects each annotated fragment just before it attaches.
 */
package ua.com.wl.archetype.core.android.view.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection
import ua.com.wl.core.di.dagger.Injectable

/**
 * Base of the app's activities. An @Injectable activity, and every @Injectable fragment it hosts,
 * gets its @Inject fields filled before it is created, by the injector of the Application (or of
 * a host that has its own).
 */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (isInjectable(this)) AndroidInjection.inject(this)
        // Registered before super.onCreate, so fragments restored by it are injected too.
        supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentInjection, true)
        super.onCreate(savedInstanceState)
    }

    /**
     * One stateless object serves every activity; the true flag at registration extends it to
     * child fragments at any depth.
     */
    private object FragmentInjection : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
            if (isInjectable(f)) AndroidSupportInjection.inject(f)
        }
    }

    private companion object {
        /**
         * Only the instance's own class counts, since Injectable is not marked inherited; an
         * annotated superclass does not make a subclass injectable.
         */
        fun isInjectable(instance: Any) = instance.javaClass.isAnnotationPresent(Injectable::class.java)
    }
}
