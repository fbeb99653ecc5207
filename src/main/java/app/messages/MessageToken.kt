/*
 * Plain-type token, equivalent to passing Message::class.java to Gson.
 */
package app.messages

import com.ixretec.ixretec.api.model.Message
import com.google.gson.reflect.TypeToken

class MessageToken : TypeToken<Message>()
