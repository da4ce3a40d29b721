package ua.com.wl.presentation.compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity

/** A flag remembered by the composition, false at first; a screen sets it once it has done a job. */
@Composable
fun createUiState(): MutableState<Boolean> = remember { mutableStateOf(false) }

/** Whether the soft keyboard is open, read from the IME insets; updates as it opens and closes. */
@Composable
fun keyboardAsState(): State<Boolean> =
    rememberUpdatedState(WindowInsets.ime.getBottom(LocalDensity.current) > 0)
