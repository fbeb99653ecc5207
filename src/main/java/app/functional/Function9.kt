/*
 * Has nine type parameters and no declared invoke; kotlin.Function is its only supertype.
 */
package app.functional

import kotlin.Function as Observer

interface Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> : Observer<R>
