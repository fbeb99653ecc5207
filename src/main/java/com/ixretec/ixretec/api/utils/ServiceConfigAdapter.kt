package com.ixretec.ixretec.api.utils

import com.ixretec.ixretec.api.model.FallbackServiceConfig
import com.ixretec.ixretec.api.model.ServiceConfig

/**
 * For example, type "parking" resolves to com.ixretec.ixretec.api.model.parkingConfig. Unknown
 * types yield FallbackServiceConfig.
 */
class ServiceConfigAdapter : PolyTypeAdapter<ServiceConfig>(
    "service_config_type",
    FallbackServiceConfig::class.java,
    createClass = { type -> "${type}Config" },
)
