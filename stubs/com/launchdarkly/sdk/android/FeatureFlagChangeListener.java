// Stand-in for LaunchDarkly's FeatureFlagChangeListener (com.launchdarkly:launchdarkly-android-client-sdk, not
// served here): told the key of a flag whose value changed.
package com.launchdarkly.sdk.android;

public interface FeatureFlagChangeListener {
  void onFeatureFlagChange(String flagKey);
}
