/*
 * Resolves the "type" field through ActionType.getModelClass, using UnSupportedAction when no
 * class is found.
 */
package com.ixretec.ixretec.api.utils

import com.ixretec.ixretec.ui.homescreen.models.Action
import com.ixretec.ixretec.ui.homescreen.models.ActionType

class SDUIActionAdapter : PolyTypeAdapter<Action>(
    "type",
    Action.UnSupportedAction::class.java,
    getClass = { name ->
        ActionType.getModelClass(name)
    },
)
