package com.saltosystems.justinmobile.sdk.exceptions

/** Stand-in for the error of the lock vendor's JustIN Mobile SDK (not published), which app/justin names. */
class JustinException(message: String) : Exception(message)
