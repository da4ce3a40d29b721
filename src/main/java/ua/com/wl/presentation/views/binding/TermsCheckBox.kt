/*
 * Shows the sign-up's terms check box in Compose. It keeps a local checked state, starts it from
 * the view model, and writes every change back.
 */
package ua.com.wl.presentation.views.binding

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM

/** The sign-up's check box for the terms; it keeps the view model's isTermsAccepted. */
@Composable
fun TermsCheckBox(viewModel: SignUpFragmentVM) {
    // Read once into remembered state: a null value starts unchecked, and later changes made to
    // isTermsAccepted elsewhere do not reach the box.
    var checked by remember { mutableStateOf(viewModel.isTermsAccepted.value == true) }
    // Each toggle updates the box and the view model together.
    Checkbox(checked = checked, onCheckedChange = {
        checked = it
        viewModel.isTermsAccepted.value = it
    })
}
