package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ServiceConfigAdapter
import com.google.gson.annotations.JsonAdapter

/**
 * The settings of a service. The JSON field "service_config_type" names the subclass: type "x"
 * is read as class xConfig (see ServiceConfigAdapter), unknown types as FallbackServiceConfig.
 */
@JsonAdapter(ServiceConfigAdapter::class)
abstract class ServiceConfig {
    /** The type it was read as, written back with it so that a stored config reads as the same class. */
    val serviceConfigType: String? = null
}
