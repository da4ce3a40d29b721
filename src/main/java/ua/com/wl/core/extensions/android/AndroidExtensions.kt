/*
 * Small Context, ViewGroup and binding helpers that resolve colors through ContextCompat and
 * inflate layouts without attaching them to a parent.
 */
package ua.com.wl.core.extensions.android

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * The color is resolved once, when the drawable is made; a later theme change does not update it.
 */
fun Context.getColoredDrawable(@ColorRes color: Int): Drawable = ColorDrawable(getColorCompat(color))

/** The device's id for this app (Settings.Secure.ANDROID_ID); empty when the system has none. */
@SuppressLint("HardwareIds")
fun Context.deviceId(): String = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

/**
 * Passing this group as parent with attachToRoot false gives the view this group's layout params,
 * but leaves adding it to the caller, as RecyclerView adapters require.
 */
fun ViewGroup.inflate(@LayoutRes layoutId: Int): View =
    LayoutInflater.from(context).inflate(layoutId, this, false)

fun <T : ViewDataBinding> inflateBinding(inflater: LayoutInflater, @LayoutRes layout: Int, container: ViewGroup?): T =
    DataBindingUtil.inflate(inflater, layout, container, false)
