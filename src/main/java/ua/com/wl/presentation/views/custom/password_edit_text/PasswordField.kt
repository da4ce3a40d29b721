package ua.com.wl.presentation.views.custom.password_edit_text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The field of a password or SMS code; its layout gives the input type that hides what is typed. */
class PasswordField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs)
