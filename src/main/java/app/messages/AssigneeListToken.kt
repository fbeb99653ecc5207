/*
 * Runtime list type for Assignee, so decoded elements are Assignee objects.
 */
package app.messages

import com.ixretec.ixretec.api.model.Assignee
import com.google.gson.reflect.TypeToken

class AssigneeListToken : TypeToken<MutableList<Assignee?>?>()
