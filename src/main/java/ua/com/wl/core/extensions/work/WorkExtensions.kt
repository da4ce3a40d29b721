/*
 * Wraps WorkManager lookups for one request: a LiveData of its WorkInfo, checks on its final
 * state, and the error text a failed worker put in its output; the LiveData holds null while
 * WorkManager has no record for the id.
 */
package ua.com.wl.core.extensions.work

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.util.UUID

fun Context.getWorkInfoLiveData(id: UUID): LiveData<WorkInfo?> =
    WorkManager.getInstance(this).getWorkInfoByIdLiveData(id)

fun WorkInfo.isSucceeded(): Boolean = state == WorkInfo.State.SUCCEEDED

fun WorkInfo.isFailed(): Boolean = state == WorkInfo.State.FAILED

/** The message a failed worker left under "error_msg" in its output. */
fun WorkInfo.errorMessage(): String? = outputData.getString("error_msg")
