package com.ixretec.ixretec.featureflag

/**
 * The feature flags the app reads, each with its LaunchDarkly flag key.
 */
enum class Flag(val value: String) {
    Homescreen("homescreen"),
}
