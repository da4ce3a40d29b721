/*
 * Declares the sign-up screen's result states, outside events and host callback, along with
 * hand-written navigation arguments and directions for it. SignUpFragmentArgs parses its bundle
 * through SignInFragmentArgs, so both screens share argument keys and parsing rules. Each
 * direction pairs a navigation action id with its argument bundle.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import io.uployal.espressocentral.R
import ua.com.wl.dlp.core.navigation_models.User
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragmentArgs

/** What the sign-up screen's state may hold beside SignUiState.SmsSent. */
sealed class SignUpUiState {
    /** The card may be bound: the loyalty-card sign-up goes on. */
    object SignUpByLoyaltyCard : SignUpUiState()

    /** The consumer is registered and signed in. */
    object SignedUp : SignUpUiState()
}

/** What the sign-up screen is told from outside its form. */
sealed class SignUpUiEvent {
    /** The code that the SMS brought. */
    class SmsCode(val code: String) : SignUpUiEvent()
}

/** The sign-up screen's callback to its host; BOTH closes the screen. */
enum class SignUpUiEnum { BOTH }

/** Navigation arguments of the sign-up screen: the same keys, held to the same rules, as sign-in's. */
data class SignUpFragmentArgs(val authWay: String, val phoneNumber: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SignInFragmentArgs.fromBundle(bundle).let { SignUpFragmentArgs(it.authWay, it.phoneNumber) }
    }
}

/** The navigation actions that leave the sign-up screen. */
class SignUpFragmentDirections private constructor() {

    /**
     * Private, so callers only get NavDirections built by the factories below.
     */
    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /** To the city selector; [cityId] is the city chosen so far, -1 for none. */
        fun actionSignUpFragmentToAuthCitySelectorFragment(cityId: Int): NavDirections =
            Action(R.id.action_signUpFragment_to_authCitySelectorFragment, bundleOf("cityId" to cityId))

        /**
         * The user goes under "user"; bundleOf throws unless the value is of a type a Bundle can
         * hold, such as Parcelable or Serializable.
         */
        fun actionSignUpFragmentToSignUpByLoyaltyCardFragment(user: User): NavDirections =
            Action(R.id.action_signUpFragment_to_signUpByLoyaltyCardFragment, bundleOf("user" to user))
    }
}
