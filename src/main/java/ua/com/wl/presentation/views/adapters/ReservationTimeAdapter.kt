/*
 * Shows the bookable times as buttons, one for each "HH:mm" string. Times are appended by the
 * caller, and each button's tap reports its own time. dateSource gives the date the times belong
 * to.
 */
package ua.com.wl.presentation.views.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import java.util.Date
import javax.inject.Inject
import ua.com.wl.utils.currentCalendar

/** The times ("HH:mm") a table can be booked at; a tapped time goes to [onItemClick]. */
class ReservationTimeAdapter @Inject constructor() : RecyclerView.Adapter<ReservationTimeAdapter.TimeHolder>() {

    /**
     * Nothing happens on a tap while this is null.
     */
    var onItemClick: ((String) -> Unit)? = null

    /**
     * Public and mutable; the rows follow it, and nothing here removes entries.
     */
    val items = mutableListOf<String>()

    /** The date the times are of: today. */
    val dateSource = DateSource { Date(currentCalendar().timeInMillis) }

    /**
     * Appends without notifying the RecyclerView, so the caller must notify it; duplicate times
     * are kept.
     */
    fun addItems(times: List<String>) {
        items.addAll(times)
    }

    override fun getItemCount() = items.size

    /**
     * The button is built in code with default styling, so no layout is inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TimeHolder(MaterialButton(parent.context))

    override fun onBindViewHolder(holder: TimeHolder, position: Int) {
        val time = items[position]
        holder.button.text = time
        // The listener is set again on every bind, so a reused button reports the time it now
        // shows.
        holder.button.setOnClickListener { onItemClick?.invoke(time) }
    }

    class TimeHolder(val button: MaterialButton) : RecyclerView.ViewHolder(button)

    /**
     * A fun interface, so a lambda serves as the source; the date is read anew on each call.
     */
    fun interface DateSource {
        fun currentDate(): Date
    }
}
