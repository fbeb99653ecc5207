package channels

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

/** The users of the channel's members other than the given one. */
fun Channel.otherUsers(user: User?): List<User> = members.map { it.user }.filter { it.id != user?.id }
