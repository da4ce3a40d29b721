/*
 * Declares the establishments screen's tab layout and view pager; the 0 passed to ViewDataBinding
 * means no local field is observed for this layout.
 */
package ua.com.wl.dlp.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

abstract class FragmentEstablishmentsBinding(
    component: DataBindingComponent?,
    root: View,
    @JvmField val tabLayout: TabLayout,
    @JvmField val viewPager: ViewPager2
) : ViewDataBinding(component, root, 0)
