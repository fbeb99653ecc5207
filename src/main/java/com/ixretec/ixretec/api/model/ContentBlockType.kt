/*
 * The kinds of ContentBlock; FallbackContentBlock takes any others.
 */
package com.ixretec.ixretec.api.model

enum class ContentBlockType {
    TEXT,
    BUTTON,
}
