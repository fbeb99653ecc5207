package app.work

/**
 * Defines how a request is handled when it cannot run as expedited work.
 */

enum class OutOfQuotaPolicy {
    // This request, if it is not allowed to run as an expedited job, shall run as
    // regular, non-expedited work.
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,
    // This request, if it is not allowed to run as an expedited job, shall be dropped.
    DROP_WORK_REQUEST
}
