/*
 * Key pairing a message id with the current reload flag.
 */
package com.ixretec.ixretec.ui.messages

data class ViewMessageQuery(val msgId: String, val reload: Boolean)
