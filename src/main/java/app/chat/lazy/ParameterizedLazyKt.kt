/*
 * Factory function that wraps an initializer in a ParameterizedLazy memoizer.
 */
package app.chat.lazy

fun <T, R> parameterizedLazy(initializer: suspend (T) -> R): ParameterizedLazy<T, R> {
    return ParameterizedLazy(initializer)
}
