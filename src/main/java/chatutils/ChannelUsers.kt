package chatutils

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

/** The channel's members' users other than the current one. */
fun Channel.getUsersExcludingCurrent(currentUser: User?): List<User> =
    members.map { it.user }.filter { it.id != currentUser?.id }
