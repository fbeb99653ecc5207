// Stand-in for LaunchDarkly's LDAndroidLogging (com.launchdarkly:launchdarkly-android-client-sdk, not served
// here): a log adapter that writes to android.util.Log under the tag "LaunchDarkly".
package com.launchdarkly.sdk.android;

import android.util.Log;
import com.launchdarkly.logging.LDLogAdapter;

public abstract class LDAndroidLogging {
  private LDAndroidLogging() {}

  public static LDLogAdapter adapter() {
    return (level, message) -> {
      switch (level) {
        case DEBUG: Log.d("LaunchDarkly", message); break;
        case INFO: Log.i("LaunchDarkly", message); break;
        case WARN: Log.w("LaunchDarkly", message); break;
        case ERROR: Log.e("LaunchDarkly", message); break;
        default: break;
      }
    };
  }
}
