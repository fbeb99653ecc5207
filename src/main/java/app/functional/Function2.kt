/*
 * Two-argument call operator from P1 and P2 to R, extending kotlin.Function as Observer.
 */
package app.functional

import kotlin.Function as Observer

interface Function2<P1, P2, R> : Observer<R> {
    operator fun invoke(
        p1: P1,
        p2: P2
    ): R
}
