/*
 * Zero-argument call operator returning R; extends kotlin.Function through the import alias
 * Observer.
 */
package app.functional

import kotlin.Function as Observer

interface Function0<R> : Observer<R> {
    operator fun invoke(): R
}
