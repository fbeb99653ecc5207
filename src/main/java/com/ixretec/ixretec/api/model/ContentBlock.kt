package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentBlockAdapter
import com.google.gson.annotations.JsonAdapter

/**
 * A block of a custom service page. The JSON field "content_type" names the subclass (see
 * ContentBlockAdapter); unknown kinds are read as FallbackContentBlock.
 */
@JsonAdapter(ContentBlockAdapter::class)
abstract class ContentBlock {
    abstract val type: ContentBlockType?
}
