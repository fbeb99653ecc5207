// Stand-in for LaunchDarkly's LDAllFlagsListener (com.launchdarkly:launchdarkly-android-client-sdk, not served
// here): told the keys of all flags whose values changed in one update.
package com.launchdarkly.sdk.android;

import java.util.List;

public interface LDAllFlagsListener {
  void onChange(List<String> flagKey);
}
