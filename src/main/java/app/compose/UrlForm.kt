/*
 * Holds a link's display text and target URL, both empty by default.
 */
package app.compose

data class UrlForm(val text: String = "", val url: String = "")
