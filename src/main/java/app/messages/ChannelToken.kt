/*
 * Non-generic token; its type is simply Channel, the same as Channel::class.java.
 */
package app.messages

import com.ixretec.ixretec.api.model.Channel
import com.google.gson.reflect.TypeToken

class ChannelToken : TypeToken<Channel>()
