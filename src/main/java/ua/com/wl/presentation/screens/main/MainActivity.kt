/*
 * Hosts the signed-in screens in a NavHostFragment and drives one shared toolbar from fragment
 * lifecycle callbacks. When a screen's view is created, ToolbarCallbacks shows or hides the
 * toolbar and resets its menu and icon from the screen's ToolbarContent. It also remembers that
 * content, so a menu click goes first to the screen and then to navigation. Window insets feed
 * [space] with the height of the bottom system bars.
 */
package ua.com.wl.presentation.screens.main

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.appbar.MaterialToolbar
import io.uployal.espressocentral.R
import ua.com.wl.archetype.core.android.view.activity.BaseActivity
import ua.com.wl.presentation.Navigable
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared

/**
 * The signed-in app: its screens follow the main nav graph, under a toolbar that shows the content
 * of a Toolbared screen and is hidden for the others; a link that the graph knows (see the
 * manifest's intent filter) opens its screen.
 */
class MainActivity : BaseActivity(), Navigable {

    /** The space the system bars take at the bottom of the window, which Spaceble screens keep clear. */
    val space = MutableLiveData(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The insets are returned unconsumed, so the views below the root still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main_root)!!) { _, insets ->
            space.value = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            insets
        }
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)!!
        val toolbarCallbacks = ToolbarCallbacks(toolbar)
        // Recursive, so screens nested inside the NavHostFragment are reported too. The toolbar
        // must be found before this, because the callbacks hold it.
        supportFragmentManager.registerFragmentLifecycleCallbacks(toolbarCallbacks, true)
        // A menu item's id is the id of the destination it opens, unless the screen takes the click.
        toolbar.setOnMenuItemClickListener { item ->
            if (toolbarCallbacks.content?.onMenuItemClick(item.itemId) != true) {
                (supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.navigate(item.itemId)
            }
            // Every menu click is reported as handled.
            true
        }
        // After recreation the fragment manager restores the host and its primary status, so a
        // second host is not created.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.nav_graph_main)
            // Being primary lets the menu listener find the host through
            // primaryNavigationFragment; without it that cast would fail. Being primary also gives
            // the host back presses.
            supportFragmentManager.commit { replace(R.id.nav_host_fragment, host).setPrimaryNavigationFragment(host) }
        }
    }

    /** Shows each Toolbared screen's content in the toolbar as its view is made. */
    private class ToolbarCallbacks(private val toolbar: MaterialToolbar) : FragmentManager.FragmentLifecycleCallbacks() {

        /** The content the toolbar shows now. */
        var content: ToolbarContent? = null

        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            // The host's own view is skipped; otherwise it would hide the toolbar each time it is
            // created.
            if (f is NavHostFragment) return
            toolbar.visibility = if (f is Toolbared) View.VISIBLE else View.GONE
            // The previous screen's items are cleared first, so menus never pile up.
            toolbar.menu.clear()
            if (f !is Toolbared) return
            val content = f.toolbarContent.also { content = it }
            val icon = content.icon()?.let { toolbar.context.getDrawable(it) }
            // Only one of the two is set: an icon with no click handler becomes a plain logo, and
            // one with a handler becomes the navigation icon.
            toolbar.logo = icon.takeIf { content.onIconClick == null }
            toolbar.navigationIcon = icon.takeIf { content.onIconClick != null }
            toolbar.setNavigationOnClickListener(content.onIconClick)
            content.menu()?.let { toolbar.inflateMenu(it) }
        }

        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
            // Only Toolbared screens are told that their view is gone.
            if (f is Toolbared) f.onToolbarHidden()
        }
    }
}
