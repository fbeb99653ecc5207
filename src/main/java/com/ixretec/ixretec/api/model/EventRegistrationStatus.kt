/*
 * The states a registration's status can take.
 */
package com.ixretec.ixretec.api.model

enum class EventRegistrationStatus {
    REGISTERED,
    CANCELLED,
    PENDING,
}
