package ua.com.wl.utils

import android.content.Context
import io.uployal.espressocentral.R
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender

/** A gender with its title, as the gender picker lists it. */
class GenderWrapper(val gender: Gender, val title: String)

/** The genders in the picker's order: male, then female. */
fun getGenderWrappers(context: Context): List<GenderWrapper> = listOf(
    GenderWrapper(Gender.MALE, context.getString(R.string.MALE)),
    GenderWrapper(Gender.FEMALE, context.getString(R.string.FEMALE)),
)
