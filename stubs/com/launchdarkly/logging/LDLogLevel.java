// Stand-in for LaunchDarkly's LDLogLevel (com.launchdarkly:launchdarkly-logging, not served here): the lowest
// level of the messages the client writes.
package com.launchdarkly.logging;

public enum LDLogLevel {
  DEBUG, INFO, WARN, ERROR, NONE
}
