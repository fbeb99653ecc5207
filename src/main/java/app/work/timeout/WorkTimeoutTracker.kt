package app.work.timeout

import Q2.x_2
import androidx.work.impl.A_2
import androidx.work.impl.N_2
import java.util.concurrent.TimeUnit

class WorkTimeoutTracker @JvmOverloads constructor(
    private val runnableScheduler: x_2,
    private val launcher: N_2,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90L)
) {

    private val lock = Any()
    /**
     * Keyed by token; starting the same token twice replaces its runnable, so a later cancel
     * reaches only the newest one.
     */
    private val pendingTokens = mutableMapOf<A_2, Runnable>()

    fun startTimeout(token: A_2) {
        val runnable = Runnable {
            stopWorkOnTimeout(token)
        }

        synchronized(lock) {
            pendingTokens[token] = runnable
        }

        runnableScheduler.b(timeoutMs, runnable)
    }

    fun cancelTimeout(token: A_2) {
        // Removing under the lock means each stored runnable is passed to runnableScheduler.a at
        // most once.
        val runnable = synchronized(lock) {
            pendingTokens.remove(token)
        }
        if (runnable != null) {
            runnableScheduler.a(runnable)
        }
    }

    private fun stopWorkOnTimeout(token: A_2) {
        launcher.d(token, 3)
    }
}
