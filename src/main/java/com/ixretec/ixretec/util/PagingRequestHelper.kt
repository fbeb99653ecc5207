package com.ixretec.ixretec.util

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs the page requests of a Paging-2 boundary callback: at most one request of each type at a
 * time, the failed one of each type kept so that retry() can run it again on retryService. Every
 * change of state is reported to the listeners, on the thread that made it.
 */
class PagingRequestHelper(private val retryService: Executor) {
    enum class RequestType { INITIAL, BEFORE, AFTER }

    enum class Status { RUNNING, SUCCESS, FAILED }

    fun interface Request {
        fun run(callback: Callback)

        /**
         * Takes the outcome of one run of a request; exactly one of its two calls is made, once.
         */
        class Callback internal constructor(
            private val type: RequestType,
            private val request: Request,
            private val helper: PagingRequestHelper
        ) {
            private val called = AtomicBoolean()

            fun recordSuccess() {
                check(called.compareAndSet(false, true)) { "already called" }
                helper.recordResult(type, null, null)
            }

            fun recordFailure(throwable: Throwable) {
                check(called.compareAndSet(false, true)) { "already called" }
                helper.recordResult(type, request, throwable)
            }
        }
    }

    /**
     * The status of each request type, with the error of those that failed.
     */
    class StatusReport internal constructor(
        private val statuses: List<Status>,
        private val errors: List<Throwable?>
    ) {
        fun statusOf(type: RequestType) = statuses[type.ordinal]

        fun errorFor(type: RequestType) = errors[type.ordinal]

        fun hasRunning() = statuses.contains(Status.RUNNING)

        fun hasError() = statuses.contains(Status.FAILED)

        fun firstError(): Throwable? = errors.firstOrNull { it != null }
    }

    fun interface Listener {
        fun onStatusChange(report: StatusReport)
    }

    private val lock = Any()
    private val statuses = Array(RequestType.values().size) { Status.SUCCESS }
    private val failed = arrayOfNulls<Request>(RequestType.values().size)
    private val errors = arrayOfNulls<Throwable>(RequestType.values().size)
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    /**
     * Runs request unless one of the same type is running; true if it was started.
     */
    fun runIfNotRunning(type: RequestType, request: Request): Boolean {
        val report = synchronized(lock) {
            if (statuses[type.ordinal] == Status.RUNNING) return false
            statuses[type.ordinal] = Status.RUNNING
            failed[type.ordinal] = null
            errors[type.ordinal] = null
            report()
        }
        dispatch(report)
        request.run(Request.Callback(type, request, this))
        return true
    }

    /**
     * Runs every failed request again; true if there was one.
     */
    fun retry(): Boolean {
        val toRetry = synchronized(lock) {
            RequestType.values().mapNotNull { type -> failed[type.ordinal]?.let { type to it } }
        }
        toRetry.forEach { (type, request) -> retryService.execute { runIfNotRunning(type, request) } }
        return toRetry.isNotEmpty()
    }

    private fun recordResult(type: RequestType, failedRequest: Request?, throwable: Throwable?) {
        val report = synchronized(lock) {
            statuses[type.ordinal] = if (throwable == null) Status.SUCCESS else Status.FAILED
            failed[type.ordinal] = failedRequest
            errors[type.ordinal] = throwable
            report()
        }
        dispatch(report)
    }

    private fun report() = StatusReport(statuses.toList(), errors.toList())

    private fun dispatch(report: StatusReport) {
        listeners.forEach { it.onStatusChange(report) }
    }
}
