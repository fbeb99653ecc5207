/*
 * Returns the helper unchanged, or throws IllegalStateException when it is null.
 */
package app.form

fun ResourceHelper?.requireAttached(): ResourceHelper = this ?: throw IllegalStateException("Not attached, form has been destroyed.")
