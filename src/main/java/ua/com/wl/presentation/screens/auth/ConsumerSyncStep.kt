/*
 * Hands off from the sign screens to the main app: it enqueues a consumer sync job, follows its
 * WorkInfo updates on the view lifecycle and turns them into dialogs or a start of MainActivity.
 * The fragment's current dialog is kept in SignDialogHolder.progressDialog, and each branch
 * dismisses it before storing a new one, so the dialogs of this flow replace one another rather
 * than stack.
 */
package ua.com.wl.presentation.screens.auth

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.work.WorkInfo
import io.uployal.espressocentral.R
import ua.com.wl.core.extensions.work.errorMessage
import ua.com.wl.core.extensions.work.getWorkInfoLiveData
import ua.com.wl.core.extensions.work.isFailed
import ua.com.wl.core.extensions.work.isSucceeded
import ua.com.wl.data.workers.ConsumerSyncWorker
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.utils.showMaterialDialog
import ua.com.wl.utils.showProgressDialog

/** A sign screen (sign-in, sign-up) that keeps the dialog it shows, so that the next one replaces it. */
interface SignDialogHolder {
    /**
     * The dialog this screen's sign flow shows now, or null; every writer dismisses the old dialog
     * before it assigns a new one.
     */
    var progressDialog: AlertDialog?

    fun dismissProgressDialog() {
        // Does nothing when no dialog has been shown yet.
        progressDialog?.dismiss()
    }
}

/**
 * The step after signing in or up: the consumer's data synced (ConsumerSyncWorker, step ALL),
 * then MainActivity. Each call enqueues a new ConsumerSyncWorker run and adds a new observer.
 * The failure dialog's retry action calls this again, so every retry starts fresh work rather
 * than re-running the failed one.
 */
fun <F> F.observeWorker() where F : Fragment, F : SignDialogHolder {
    // The returned id names this run only, so the observer below never reacts to earlier runs.
    val workId = ConsumerSyncWorker.enqueue(context, ConsumerSyncWorker.WorkStep.ALL)
    // Observing on viewLifecycleOwner drops the observer when the view is destroyed, and LiveData
    // hands a new observer the latest value, so the current state of the run is shown at once.
    requireContext().getWorkInfoLiveData(workId).observe(viewLifecycleOwner) { workInfo: WorkInfo? ->
        if (workInfo == null) return@observe
        // Null updates are skipped.
        val workState = workInfo.state
        when {
            // This check runs in addition to the one below. Any finished state clears the
            // progress dialog, including failures that carry no error message.
            workState.isFinished -> {
                // isFinished is true for WorkManager's SUCCEEDED, FAILED and CANCELLED states.
                dismissProgressDialog()
            }
        }

        when {
            // Same replacement as for Loading; each RUNNING update swaps in a new progress
            // dialog.
            workState == WorkInfo.State.RUNNING -> {
                dismissProgressDialog()
                // showProgressDialog returns the dialog, and it is kept so that the next update
                // can dismiss it.
                progressDialog = requireContext().showProgressDialog()
            }

            workInfo.isSucceeded() -> {
                // finishAffinity closes this task's activities before MainActivity starts,
                // so back from the main screen cannot return to the sign screens.
                activity?.finishAffinity()

                var mainIntent: Intent? = null

                context?.also {
                    mainIntent = Intent().setClass(it, MainActivity::class.java)
                }

                val dataString = activity?.intent?.dataString
                // Built fresh and filled below, so it holds only what is meant for MainActivity.
                val extraBundle = bundleOf()
                val linkBundle = activity?.intent?.extras ?: bundleOf()

                // The launching intent's extras are carried into MainActivity. The raw
                // data string is added as "data_string" only when it contains "shops";
                // other links pass only their extras.
                extraBundle.putAll(linkBundle)
                dataString?.let {
                    if (it.contains("shops")) {
                        extraBundle.putString("data_string", dataString)
                    }
                }

                mainIntent?.putExtras(extraBundle)

                // If the context was gone, mainIntent stays null and nothing is started,
                // although the activities were already finished above.
                mainIntent?.let(::startActivity)
            }

            workInfo.isFailed() -> {
                // A failure whose errorMessage is null ends here with no dialog at all.
                workInfo.errorMessage()?.let {
                    dismissProgressDialog()
                    // The error dialog is kept in progressDialog, so a later
                    // dismissProgressDialog also closes it.
                    progressDialog = requireContext().showMaterialDialog(
                        null,
                        it,
                        getString(R.string.REFRESH),
                        getString(R.string.CLOSE),
                        {},
                        { observeWorker() }
                    )
                }
            }
        }
    }
}
