// Stand-in for LaunchDarkly's LDConfig and its Builder (com.launchdarkly:launchdarkly-android-client-sdk, not
// served here): the mobile key, which here names the local flag settings file the client reads
// (assets/launchdarkly/<mobile key>.json), and where and from which level the client logs.
package com.launchdarkly.sdk.android;

import com.launchdarkly.logging.LDLogAdapter;
import com.launchdarkly.logging.LDLogLevel;

public final class LDConfig {
  final String mobileKey;
  final LDLogAdapter logAdapter;
  final LDLogLevel logLevel;

  private LDConfig(String mobileKey, LDLogAdapter logAdapter, LDLogLevel logLevel) {
    this.mobileKey = mobileKey;
    this.logAdapter = logAdapter;
    this.logLevel = logLevel;
  }

  void log(LDLogLevel level, String message) {
    if (level.compareTo(logLevel) >= 0 && level != LDLogLevel.NONE) {
      logAdapter.log(level, message);
    }
  }

  public static final class Builder {
    /** Whether the SDK adds device and application attributes to the context; the stand-in adds none. */
    public enum AutoEnvAttributes { Enabled, Disabled }

    private String mobileKey;
    private LDLogAdapter logAdapter = LDAndroidLogging.adapter();
    private LDLogLevel logLevel = LDLogLevel.INFO;

    public Builder(AutoEnvAttributes autoEnvAttributes) {}

    public Builder mobileKey(String mobileKey) {
      this.mobileKey = mobileKey;
      return this;
    }

    public Builder logAdapter(LDLogAdapter logAdapter) {
      this.logAdapter = logAdapter;
      return this;
    }

    public Builder logLevel(LDLogLevel logLevel) {
      this.logLevel = logLevel;
      return this;
    }

    public LDConfig build() {
      if (mobileKey == null || mobileKey.isEmpty()) {
        throw new IllegalStateException("a mobile key is required");
      }
      return new LDConfig(mobileKey, logAdapter, logLevel);
    }
  }
}
