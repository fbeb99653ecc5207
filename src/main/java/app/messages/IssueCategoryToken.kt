/*
 * Plain-type token for IssueCategory; it captures no generic information.
 */
package app.messages

import com.ixretec.ixretec.api.model.IssueCategory
import com.google.gson.reflect.TypeToken

class IssueCategoryToken : TypeToken<IssueCategory>()
