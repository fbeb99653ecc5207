// Stand-in for LaunchDarkly's LDLogAdapter (com.launchdarkly:launchdarkly-logging, not served here): where the
// client's log messages go.
package com.launchdarkly.logging;

public interface LDLogAdapter {
  void log(LDLogLevel level, String message);
}
