package com.ixretec.ixretec.saltoks.api

/**
 * A Salto KS device with the mobile key that opens its locks.
 */
data class DeviceWithMobileKey(
    val mobileKey: MobileKey,
)

data class MobileKey(
    val mobileKey: String,
)
