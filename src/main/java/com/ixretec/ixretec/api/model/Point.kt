package com.ixretec.ixretec.api.model

/**
 * A GeoJSON point: coordinates holds longitude, then latitude.
 */
data class Point(
    val coordinates: List<Double>,
)
