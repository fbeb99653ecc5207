/*
 * Captures List<WorkflowTransition> for decoding stored transition arrays.
 */
package app.messages

import com.ixretec.ixretec.api.model.WorkflowTransition
import com.google.gson.reflect.TypeToken

class WorkflowTransitionListToken : TypeToken<List<WorkflowTransition>>()
