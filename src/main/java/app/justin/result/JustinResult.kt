/*
 * Pairs an operation result code with optional audit trail text; group is recomputed from the code
 * on each access and is included in toString.
 */
package app.justin.result

import ra.b_2

data class JustinResult(
    val opResult: Int,
    val auditTrailEvents: String?,
) {

    val group get() = b_2.a.a(opResult)

    override fun toString(): String {
        return "JustinResult(opResult=$opResult, group=$group, auditTrailEvents=$auditTrailEvents)"
    }
}
