/*
 * Stops a piece of work unless its timeout is cancelled first, after 90 minutes by default.
 * startTimeout records a runnable per StartStopToken and schedules it, and cancelTimeout removes
 * the runnable and unschedules it.
 */
package app.work.timeout

import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.concurrent.TimeUnit

class WorkTimeoutTracker @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90L)
) {

    private val lock = Any()
    private val pendingTokens = mutableMapOf<StartStopToken, Runnable>()

    fun startTimeout(token: StartStopToken) {
        val runnable = Runnable {
            stopWorkOnTimeout(token)
        }

        synchronized(lock) {
            // The map is touched only under the lock. Scheduler calls are made outside it.
            pendingTokens[token] = runnable
        }

        runnableScheduler.scheduleWithDelay(timeoutMs, runnable)
    }

    fun cancelTimeout(token: StartStopToken) {
        val runnable = synchronized(lock) {
            pendingTokens.remove(token)
        }
        if (runnable != null) {
            runnableScheduler.cancel(runnable)
        }
    }

    private fun stopWorkOnTimeout(token: StartStopToken) {
        launcher.stopWork(token, 3)
    }
}
