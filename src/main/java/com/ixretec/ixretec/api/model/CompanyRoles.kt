package com.ixretec.ixretec.api.model

/**
 * Stored and passed on whole; no caller reads its fields yet.
 */
class CompanyRoles
