package com.ixretec.ixretec.api.model

/**
 * The path segment under which the API serves a counting service's footfall (FootfallApi's
 * service): the service's type.
 */
object FootfallServicePath {
    fun fromServiceType(serviceType: String): String = serviceType
}
