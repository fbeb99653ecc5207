package app.work

import androidx.work.ListenableWorker

/**
 * A [HistoryAdapter] for running work once.
 */
class OneTimeWorkRequest : HistoryAdapter {

    constructor(builder: Builder) : super(builder.id, builder.workSpec, builder.tags)

    class Builder(workerClass: Class<out ListenableWorker>) :
        HistoryAdapter.Builder<Builder, OneTimeWorkRequest>(
            workerClass
        ) {

        override fun buildInternal(): OneTimeWorkRequest {
            // Backoff criteria and a device-idle constraint cannot be combined, so build() throws
            // for that pair.
            if (backoffCriteriaSet && (workSpec.constraints.requiresDeviceIdle())) {
                throw IllegalArgumentException("Cannot set backoff criteria on an idle mode job")
            }
            return OneTimeWorkRequest(this)
        }

        // Returns the concrete Builder so chained base-class setters keep this type.
        override fun getThis(): Builder {
            return this
        }
    }

    companion object {

        /**
         * Builds a [OneTimeWorkRequest] that runs [workerClass].
         *
         * @param workerClass The [ListenableWorker] class to run.
         * @return The instance of [OneTimeWorkRequest].
         */
        @JvmStatic
        fun create(workerClass: Class<out ListenableWorker>): OneTimeWorkRequest {
            return Builder(
                workerClass
            ).build()
        }
    }
}
