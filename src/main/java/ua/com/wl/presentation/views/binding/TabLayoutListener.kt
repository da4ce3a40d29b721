/*
 * Styles the text of tab custom views. The selected tab's text goes bold in selectedTextColor, and
 * a tab losing selection returns to normal weight in unselectedTextColor.
 */
package ua.com.wl.presentation.views.binding

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import io.uployal.espressocentral.R

class TabLayoutListener(
    private val selectedTextColor: Int,
    private val unselectedTextColor: Int
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Tabs without a custom view, or without a tab_text child, are left unchanged.
        tab?.customView?.run {
            findViewById<TextView>(R.id.tab_text)?.apply {
                setTypeface(null, Typeface.BOLD)
                setTextColor(selectedTextColor)
            }
        }
    }

    /**
     * A reselected tab already has the selected styling, so nothing needs to change.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}
    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.run {
            findViewById<TextView>(R.id.tab_text)?.apply {
                setTypeface(null, Typeface.NORMAL)
                setTextColor(unselectedTextColor)
            }
        }
    }

}
