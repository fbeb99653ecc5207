/*
 * Runtime element type for Reply arrays read from stored JSON.
 */
package app.messages

import com.ixretec.ixretec.api.model.Reply
import com.google.gson.reflect.TypeToken

class ReplyListToken : TypeToken<List<Reply?>?>()
