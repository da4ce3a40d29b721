/*
 * Defines the two navigation actions leaving the authentication screen, each carrying an auth way
 * and a phone number. Each class maps to its own action id and builds a fresh Bundle under the
 * keys "auth_way" and "phone_number" on every read. Both classes give value equality over their
 * two strings, so two instances with the same fields compare equal.
 */
package ua.com.wl.presentation.screens.auth.authentication

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.espressocentral.R

/**
 * The private constructor stops instantiation, so callers only build the nested SignIn and SignUp
 * classes.
 */
class AuthenticationFragmentDirections private constructor() {
    companion object
    class SignIn(
        val authWay: String,
        val phoneNumber: String,
    ) : NavDirections {
        override val actionId: Int
        get() = R.id.signIn

        override val arguments: Bundle
        get() {
            // A new Bundle is created on each access, so changes to one returned Bundle never
            // reach later reads.
            val result = Bundle()
            result.putString("auth_way", this.authWay)
            result.putString("phone_number", this.phoneNumber)
            return result
        }

        override fun toString(): String {
            return "SignIn(authWay=$authWay, phoneNumber=$phoneNumber)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignIn) return false

            if (authWay != other.authWay) return false
            if (phoneNumber != other.phoneNumber) return false

            return true
        }

        /**
         * Follows the usual 31-multiplier pattern and agrees with equals. For example, authWay "A"
         * (hash 65) with phoneNumber "" (hash 0) gives 31 * 65 + 0 = 2015.
         */
        override fun hashCode(): Int {
            var result = authWay.hashCode()
            result = 31 * result + phoneNumber.hashCode()
            return result
        }
    }

    /**
     * Same arguments and keys as SignIn; it differs only in targeting R.id.signUp. Because equals
     * checks the class, a SignUp never equals a SignIn with identical fields.
     */
    class SignUp(
        val authWay: String,
        val phoneNumber: String,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.signUp

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("auth_way", this.authWay)
                result.putString("phone_number", this.phoneNumber)
                return result
            }

        override fun toString(): String {
            return "SignUp(authWay=$authWay, phoneNumber=$phoneNumber)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignUp) return false

            if (authWay != other.authWay) return false
            if (phoneNumber != other.phoneNumber) return false

            return true
        }

        override fun hashCode(): Int {
            var result = authWay.hashCode()
            result = 31 * result + phoneNumber.hashCode()
            return result
        }
    }
}
