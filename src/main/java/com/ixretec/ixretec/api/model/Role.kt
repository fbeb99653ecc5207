package com.ixretec.ixretec.api.model

/**
 * Passed on whole; no caller reads or sets its fields yet.
 */
class Role
