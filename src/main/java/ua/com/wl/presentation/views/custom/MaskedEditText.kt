/*
 * Reformats the field's text through a mask after every change. The digits are pulled out, the
 * mask's own leading digits are dropped if the text starts with them, and the mask is filled until
 * the digits run out. The rewrite sets a flag so that its own change is not formatted again, then
 * moves the cursor to the end. Setting a mask also sets it as the hint and reformats the text
 * already present.
 */
package ua.com.wl.presentation.views.custom

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged

/**
 * A text field that shows what is typed through a mask, # standing for a digit: with the mask
 * "+380 (##) ###-##-##", typing 671234567 shows "+380 (67) 123-45-67". The mask's own leading
 * digits (380 here) are not asked again when a number is typed or pasted with them.
 */
class MaskedEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    /**
     * Empty means no formatting at all.
     */
    private var mask = ""
    /**
     * True only while format rewrites the text itself.
     */
    private var formatting = false

    init {
        // The rewrite inside format fires this listener again, and the flag stops that second
        // pass.
        doAfterTextChanged { if (!formatting && mask.isNotEmpty()) format(it ?: return@doAfterTextChanged) }
    }

    fun setMask(mask: String) {
        this.mask = mask
        hint = mask
        // Text typed before the mask was set is reformatted at once.
        text?.let(::format)
    }

    private fun format(text: Editable) {
        // For "+380 (##) ###-##-##", the prefix is "380".
        val prefix = mask.substringBefore('#').filter(Char::isDigit)
        // "380671234567" and "671234567" both give "671234567", so a pasted full number does not
        // repeat 380.
        val digits = text.filter(Char::isDigit).toString().let { if (it.startsWith(prefix)) it.drop(prefix.length) else it }
        val out = StringBuilder()
        var next = 0
        // A sign of the mask is written only while a digit follows it, so a sign can be erased.
        for (c in mask) {
            // Once the digits run out, the loop stops. For "67" it gives "+380 (67" and leaves out
            // ")".
            if (next == digits.length) break
            out.append(if (c == '#') digits[next++] else c)
        }
        // Leaving equal text untouched also keeps the cursor where the user put it.
        if (out.toString() == text.toString()) return
        formatting = true
        text.replace(0, text.length, out)
        formatting = false
        // After a rewrite, the cursor moves to the end.
        setSelection(length())
    }
}
