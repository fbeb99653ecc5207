package com.ixretec.ixretec.util

import java.util.concurrent.Future
import kotlinx.coroutines.runInterruptible

object FutureUtils {
    /**
     * Waits for the future on the calling thread; cancelling the coroutine interrupts the wait.
     */
    suspend fun <T> await(future: Future<T>): T = runInterruptible { future.get() }
}
