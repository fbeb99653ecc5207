/*
 * Three-argument call operator mapping P1 through P3 to R; its supertype is kotlin.Function.
 */
package app.functional

import kotlin.Function as Observer

interface Function3<P1, P2, P3, R> : Observer<R> {
    operator fun invoke(
        p1: P1,
        p2: P2,
        p3: P3
    ): R
}
