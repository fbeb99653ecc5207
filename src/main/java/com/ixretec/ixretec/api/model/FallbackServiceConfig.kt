package com.ixretec.ixretec.api.model

/**
 * The settings of a service type the app has no class for.
 */
class FallbackServiceConfig : ServiceConfig()
