/*
 * Picks the Resource subclass named by resource_type, or File if none.
 */
package com.ixretec.ixretec.api.utils

import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.Resource

class ResourceAdapter : PolyTypeAdapter<Resource>("resource_type", File::class.java)
