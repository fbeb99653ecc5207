/*
 * Payment states that an order or booking can be in.
 */
package com.ixretec.ixretec.api.model

enum class PaymentStatus {
    PENDING,
    PAID,
    REFUNDED,
    PARTIALLY,
}
