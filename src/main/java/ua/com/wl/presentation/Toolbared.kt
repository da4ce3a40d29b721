/*
 * Declares how a screen hands its toolbar content to the host: the screen builds a ToolbarContent
 * with createToolbarContent and exposes it as toolbarContent.
 */
package ua.com.wl.presentation

import android.view.View

/**
 * What a screen shows in the host's toolbar: its icon (the logo or a navigation icon) and its menu,
 * each a resource id, or null for none. An icon with a click is the navigation icon.
 */
class ToolbarContent {
    /**
     * These are functions, so a value is worked out each time one is called; the defaults give no
     * icon and no menu.
     */
    var icon: () -> Int? = { null }
    var menu: () -> Int? = { null }
    /**
     * Null leaves the icon without a click, so it shows as the logo rather than as a navigation
     * icon.
     */
    var onIconClick: View.OnClickListener? = null
    /** Takes a click on the menu item of that id, or returns false to have it open the destination of that id. */
    var onMenuItemClick: (Int) -> Boolean = { false }
}

/** The toolbar content that [block] describes. */
fun createToolbarContent(block: ToolbarContent.() -> Unit): ToolbarContent = ToolbarContent().apply(block)

/** A screen that shows the host's toolbar with its own content; the host hides it for other screens. */
interface Toolbared {
    val toolbarContent: ToolbarContent

    /** Called once the toolbar no longer shows this screen's content. */
    fun onToolbarHidden() {}
}
