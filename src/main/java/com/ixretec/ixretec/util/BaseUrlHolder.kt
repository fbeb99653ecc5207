package com.ixretec.ixretec.util

/**
 * The API server's base URL, as the graph hands it to screens that build links to the server.
 */
class BaseUrlHolder(val baseUrl: String)
