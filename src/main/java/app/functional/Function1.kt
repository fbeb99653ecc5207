/*
 * One-argument call operator from P1 to R, extending kotlin.Function under the alias Observer.
 */
package app.functional

import kotlin.Function as Observer

interface Function1<P1, R> : Observer<R> {
    operator fun invoke(
        p1: P1
    ): R
}
