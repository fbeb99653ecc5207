package com.ixretec.ixretec.api.model

/**
 * Passed on whole; no caller reads its fields yet.
 */
class FootfallChart
