/*
 * Binds PolyTypeAdapter to ContentBlock with the key "content_type" and FallbackContentBlock.
 */
package com.ixretec.ixretec.api.utils

import com.ixretec.ixretec.api.model.ContentBlock
import com.ixretec.ixretec.api.model.FallbackContentBlock

class ContentBlockAdapter : PolyTypeAdapter<ContentBlock>("content_type",
    FallbackContentBlock::class.java)
