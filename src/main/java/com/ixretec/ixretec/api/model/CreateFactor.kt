package com.ixretec.ixretec.api.model

/**
 * Creates a factor of factorType for the app brand brandId.
 */
data class CreateFactor(
    val factorType: FactorType,
    val brandId: String,
)
