package com.ixretec.ixretec.api.model

/**
 * How far rating a resolved issue has got.
 */
enum class RatingState {
    SUBMITTING,
    RATED,
}
