package app.functional

import kotlin.Function as Observer

/**
 * Declares no members of its own; only Observer's members apply here.
 */
interface Function7<P1, P2, P3, P4, P5, P6, P7, R> : Observer<R>
