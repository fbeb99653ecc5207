package com.myclay.claysdk.api.error

/** Stand-in for the door-lock SDK's error (see clay.ClaySdk). */
class ClayException(message: String, cause: Throwable? = null) : Exception(message, cause)
