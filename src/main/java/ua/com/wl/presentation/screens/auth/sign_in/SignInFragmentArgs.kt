/*
 * Turns a navigation Bundle into the two arguments of the sign-in screen: the "auth_way" string
 * and the "phone_number" string. fromBundle checks each key in turn and throws
 * IllegalArgumentException if a key is absent or holds null, so any instance it returns has both
 * values.
 */
package ua.com.wl.presentation.screens.auth.sign_in

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignInFragmentArgs(
    val authWay: String,
    val phoneNumber: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInFragmentArgs {
            bundle.classLoader = SignInFragmentArgs::class.java.classLoader
            val _arg_authWay: String?
            if (bundle.containsKey("auth_way")) {
                _arg_authWay = bundle.getString("auth_way")
                if (_arg_authWay == null) {
                    throw IllegalArgumentException("Argument \"auth_way\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"auth_way\" is missing and does not have an android:defaultValue")
            }
            val _arg_phoneNumber: String?
            if (bundle.containsKey("phone_number")) {
                _arg_phoneNumber = bundle.getString("phone_number")
                if (_arg_phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phone_number\" is missing and does not have an android:defaultValue")
            }
            // A bundle that has only "auth_way" passes the first check and then fails at
            // "phone_number".
            return SignInFragmentArgs(_arg_authWay, _arg_phoneNumber)
        }
    }
}
