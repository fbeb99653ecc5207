package com.ixretec.ixretec.api.model

import androidx.room.Embedded
import java.util.Date

/**
 * The person a store ban is for.
 */
data class BannedPerson(
    val givenName: String?,
    val surname: String?,
    val gender: Gender?,
    val birthdate: Date?,
    val birthplace: String?,
    val comments: String?,
    val image: File?,
    @Embedded val address: Address?,
)
