/*
 * Memoizes a suspending function per argument: each distinct param normally runs the initializer
 * once, and later calls return its stored result.
 */
package app.chat.lazy

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Collections

class ParameterizedLazy<T, R>(
    private val initializer: suspend (T) -> R,
) : suspend (T) -> R {

    private var cache: MutableMap<T, R> = Collections.synchronizedMap(HashMap())
    private val mutex: Mutex = Mutex()

    override suspend operator fun invoke(param: T): R {
        // Fast path without taking the lock; checked again under the lock below
        val cached = cache[param]
        // Null results never count as cached, so a key whose value is null reruns the initializer
        // on each call.
        if (cached != null) {
            return cached
        }
        mutex.withLock {
            val cachedValue = cache[param]
            if (cachedValue != null) {
                return cachedValue
            }
            // Runs while holding the single mutex, so loads for different keys also wait on each
            // other.
            val value = initializer(param)
            cache[param] = value
            return value
        }
    }
}
