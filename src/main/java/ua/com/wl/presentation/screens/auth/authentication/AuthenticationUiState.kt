/*
 * Holds the two outcomes of the phone check, SignIn and SignUp, each keeping the entered phone and
 * its authWay.
 */
package ua.com.wl.presentation.screens.auth.authentication

import ua.com.wl.dlp.data.api.responses.embedded.auth.AuthWayEnum

sealed class AuthenticationUiState(val phone: String?) {

    class SignIn(phone: String?, val authWay: AuthWayEnum) : AuthenticationUiState(phone)

    class SignUp(phone: String?, val authWay: AuthWayEnum) : AuthenticationUiState(phone)

}
