/*
 * Typed list token for WorkflowSubjectApprovalStep arrays in stored JSON.
 */
package app.messages

import com.ixretec.ixretec.api.model.WorkflowSubjectApprovalStep
import com.google.gson.reflect.TypeToken

class WorkflowSubjectApprovalStepListToken : TypeToken<List<WorkflowSubjectApprovalStep>>()
