package com.ixretec.ixretec.api.services

/**
 * Provided by ApiModule.provideIssuesApi; no caller uses an endpoint of it yet.
 */
interface IssuesApi
