/*
 * Shows a gender-choice dialog on a profile fragment with the given gender preselected. Titles
 * from getGenderWrappers become the items, and the new dialog is stored in the fragment's dialog
 * field so it can be dismissed later.
 */
package ua.com.wl.presentation.screens.profile

import io.uployal.espressocentral.R
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.utils.GenderWrapper
import ua.com.wl.utils.getGenderWrappers
import ua.com.wl.utils.showGenderDialog

class GenderPickerCallback(private val fragment: ProfileFragment) : (Gender?) -> Unit {
    override fun invoke(gender: Gender?) {
        // Closes any dialog already tracked, so the new one is the only one the fragment refers
        // to.
        fragment.dialog?.dismiss()

        val checkedItem: Int = getGenderCheckedItem(gender)

        val wrappers: List<GenderWrapper> = getGenderWrappers(fragment.requireContext())
        val list: MutableList<String> = mutableListOf()
        for (item in wrappers) {
            list.add(item.title)
        }
        fragment.dialog =
            showGenderDialog(
                context = fragment.requireContext(),
                items = list.toTypedArray(),
                text = fragment.getString(R.string.PROVIDE_GENDER),
                checkedItem = checkedItem,
                cancelButtonText = fragment.getString(R.string.CLOSE),
                actionSelected = chooseGenderActionSelected(
                    checkedItem = checkedItem,
                    fragment = fragment,
                ),
                actionDismissed = chooseGenderActionDismissed(),
            )
    }

    /**
     * MALE gives 0 and FEMALE gives 1, so these indexes must match those genders' positions in the
     * wrapper list. Null or any other value gives -1.
     */
    private fun getGenderCheckedItem(gender: Gender?): Int = when (gender) {
        Gender.MALE -> 0
        Gender.FEMALE -> 1
        else -> -1
    }
}
