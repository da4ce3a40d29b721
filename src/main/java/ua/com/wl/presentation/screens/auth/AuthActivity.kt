package ua.com.wl.presentation.screens.auth

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.uployal.espressocentral.R
import javax.inject.Inject
import ua.com.wl.archetype.core.android.view.activity.BaseActivity
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.core.extensions.android.getColoredDrawable
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragment
import ua.com.wl.utils.setStatusBarTransparent

@Injectable
class AuthActivity : BaseActivity(), HasAndroidInjector {

    // ================================|  Dependencies  |================================ //

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    // ==================================|  State  |================================== //

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)

        setStatusBarTransparent(this)
        window.apply {
            navigationBarColor = getColorCompat(R.color.color_background_primary)
        }

        // Every fragment except the auth entry screens gets the primary background
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                // Registered with recursive = true, so fragments nested inside the nav host also
                // reach this callback, not just direct children of the activity.
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    // Skipped fragments leave the window background as it already is.
                    if (f is NavHostFragment 
                        || f is AuthenticationFragment 
                        || f is SignInFragment
                    ) return

                    // A started fragment is attached, so requireContext does not throw here.
                    window?.setBackgroundDrawable(
                        f.requireContext().getColoredDrawable(R.color.color_background_primary))
                }
            }, true)

        // Needs the layout from setContentView above, which holds the nav_host_fragment view.
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)

        // The flag is consumed so it is not applied again on recreation
        val skipSplash = intent.extras?.run {
            if (containsKey("skip_splash")) {
                // apply returns the Boolean read before removal, not the bundle. A non-Boolean
                // value under this key reads as false. extras is a copy, so the key is removed
                // from the intent itself.
                getBoolean("skip_splash").apply {
                    intent.removeExtra("skip_splash")
                }
            } else {
                null
            }
        } ?: false

        val args = bundleOf("skip_splash" to skipSplash)
        // The start destination of the auth graph receives skip_splash as its argument.
        navController.setGraph(R.navigation.nav_graph_auth, args)
    }
}
