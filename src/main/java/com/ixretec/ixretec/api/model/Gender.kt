/*
 * A gender; Gson maps each constant by its name.
 */
package com.ixretec.ixretec.api.model

enum class Gender {
    MALE,
    FEMALE,
}
