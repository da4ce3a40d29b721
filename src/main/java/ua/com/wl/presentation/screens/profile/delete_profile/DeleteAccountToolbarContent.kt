package ua.com.wl.presentation.screens.profile.delete_profile

import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.presentation.ToolbarContent

/** The toolbar of both deletion steps: the back icon, which leads back from the step of [fragment]. */
fun deleteAccountToolbarContent(fragment: BaseFragment): ToolbarContent.() -> Unit = {
    icon = BackIconProvider
    onIconClick = DeleteAccountToolbarClickListener(fragment, if (fragment is DeleteAccountFirstStepFragment) 0 else 1)
}
