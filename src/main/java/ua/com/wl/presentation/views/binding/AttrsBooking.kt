/*
 * Maps a booking's stored status onto a label, an icon and the icon's visibility through three
 * binding adapters, each of which reads only Booking.status. Statuses are compared with the value
 * fields of the BookingStatus constants, so status holds the same kind of value as those fields.
 */
package ua.com.wl.presentation.views.binding

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.google.android.material.textview.MaterialTextView
import io.uployal.espressocentral.R
import ua.com.wl.dlp.data.db.entities.booking.Booking
import ua.com.wl.dlp.data.db.entities.embedded.booking.BookingStatus

object AttrsBooking {
    @BindingAdapter("bookingStatusText")
    @JvmStatic
    fun setStatusText(view: MaterialTextView, booking: Booking?) {
        // A null booking, a null status or any other value falls through to else and clears the
        // text.
        view.text = when (booking?.status) {
            BookingStatus.OPENED.value -> view.context.getString(R.string.RESERVATION_OPENED)
            BookingStatus.CONFIRMED.value -> view.context.getString(R.string.RESERVATION_CONFIRMED)
            BookingStatus.REJECTED.value -> view.context.getString(R.string.RESERVATION_REJECTED)
            BookingStatus.REJECTED_BY_CONSUMER.value -> view.context.getString(R.string.RESERVATION_REJECTED_BY_CONSUMER)
            else -> null
        }
    }

    @BindingAdapter("bookingStatusIcon")
    @JvmStatic
    fun setStatusIcon(view: AppCompatImageView, booking: Booking?) {
        // Both rejection kinds share one icon. A null or unmatched status sets no image at all.
        booking?.status?.let {
            when (it) {
                BookingStatus.OPENED.value -> view.setImageResource(R.drawable.ic_status_opened)
                BookingStatus.CONFIRMED.value -> view.setImageResource(R.drawable.ic_status_confirmed)
                BookingStatus.REJECTED.value, BookingStatus.REJECTED_BY_CONSUMER.value ->
                    view.setImageResource(R.drawable.ic_status_rejected)
            }
        }
    }

    @BindingAdapter("bookingStatusVisibility")
    @JvmStatic
    fun AppCompatImageView.setStatusVisibility(booking: Booking?) {
        // This uses plain let, not ?.let, so a null booking or null status still runs the when and
        // reaches else, which makes the icon visible.
        booking?.status.let {
            when (it) {
                BookingStatus.REJECTED.value, BookingStatus.REJECTED_BY_CONSUMER.value -> isGone = true
                else -> isVisible = true
            }
        }
    }
}
