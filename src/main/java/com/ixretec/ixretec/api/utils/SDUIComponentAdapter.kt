/*
 * Resolves "component_type" through ComponentType.getModelClass, deserializing into
 * Component.Dummy when no class can be found.
 */
package com.ixretec.ixretec.api.utils

import com.ixretec.ixretec.ui.homescreen.models.Component
import com.ixretec.ixretec.ui.homescreen.models.ComponentType

class SDUIComponentAdapter : PolyTypeAdapter<Component>(
    "component_type",
    Component.Dummy::class.java,
    getClass = { name ->
        ComponentType.getModelClass(name)
    },
)
