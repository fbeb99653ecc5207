// Stand-in for LaunchDarkly's LDClient (com.launchdarkly:launchdarkly-android-client-sdk, not served here):
// instead of fetching flags from LaunchDarkly it reads them from the local settings file
// assets/launchdarkly/<mobile key>.json, a JSON object of flag key -> value (a JVM setting
// launchdarkly.flag.<key>=true|false overrides one), when it starts and again on every identify; an unknown flag, or one of another type, gets the caller's default. Listeners are told the keys of
// the flags whose values changed. Only the members the app calls.
package com.launchdarkly.sdk.android;

import android.app.Application;
import com.launchdarkly.logging.LDLogLevel;
import com.launchdarkly.sdk.LDContext;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import org.json.JSONException;
import org.json.JSONObject;

public class LDClient {
  private static final String FLAG_SETTING = "launchdarkly.flag.";
  private final Application application;
  private final LDConfig config;
  private LDContext context;
  private Map<String, Object> flags;
  private final Map<String, List<FeatureFlagChangeListener>> flagListeners = new ConcurrentHashMap<>();
  private final List<LDAllFlagsListener> allFlagsListeners = new CopyOnWriteArrayList<>();

  private LDClient(Application application, LDConfig config, LDContext context) {
    this.application = application;
    this.config = config;
    this.context = context;
    this.flags = readFlags();
  }

  /** Starts a client for the context; the flags are read at once, so there is nothing to wait for. */
  public static LDClient init(Application application, LDConfig config, LDContext context, int startWaitSeconds) {
    return new LDClient(application, config, context);
  }

  public boolean boolVariation(String flagKey, boolean defaultValue) {
    Object value;
    synchronized (this) {
      value = flags.get(flagKey);
    }
    if (value instanceof Boolean) {
      return (Boolean) value;
    }
    config.log(LDLogLevel.WARN, value == null
        ? "Unknown feature flag \"" + flagKey + "\"; returning default value"
        : "Feature flag \"" + flagKey + "\" is not a boolean; returning default value");
    return defaultValue;
  }

  /** Switches to the context, reads the flags again and tells the listeners which values changed. */
  public Future<Void> identify(LDContext context) {
    Map<String, Object> newFlags = readFlags();
    List<String> changed = new ArrayList<>();
    synchronized (this) {
      this.context = context;
      Set<String> keys = new HashSet<>(flags.keySet());
      keys.addAll(newFlags.keySet());
      for (String key : keys) {
        if (!Objects.equals(flags.get(key), newFlags.get(key))) changed.add(key);
      }
      flags = newFlags;
    }
    config.log(LDLogLevel.DEBUG, "Identified " + context + "; changed flags: " + changed);
    for (String key : changed) {
      List<FeatureFlagChangeListener> listeners = flagListeners.get(key);
      if (listeners == null) continue;
      for (FeatureFlagChangeListener listener : listeners) listener.onFeatureFlagChange(key);
    }
    if (!changed.isEmpty()) {
      for (LDAllFlagsListener listener : allFlagsListeners) listener.onChange(changed);
    }
    return CompletableFuture.completedFuture(null);
  }

  public void registerFeatureFlagListener(String flagKey, FeatureFlagChangeListener listener) {
    flagListeners.computeIfAbsent(flagKey, key -> new CopyOnWriteArrayList<>()).add(listener);
  }

  public void unregisterFeatureFlagListener(String flagKey, FeatureFlagChangeListener listener) {
    List<FeatureFlagChangeListener> listeners = flagListeners.get(flagKey);
    if (listeners != null) listeners.remove(listener);
  }

  public void registerAllFlagsListener(LDAllFlagsListener listener) {
    allFlagsListeners.add(listener);
  }

  // A missing or unreadable settings file gives no flags, so every evaluation returns its default.
  private Map<String, Object> readFlags() {
    String path = "launchdarkly/" + config.mobileKey + ".json";
    Map<String, Object> result = new HashMap<>();
    try (InputStream in = application.getAssets().open(path)) {
      JSONObject json = new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
      for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
        String key = keys.next();
        result.put(key, json.get(key));
      }
    } catch (FileNotFoundException e) {
      config.log(LDLogLevel.WARN, "No flag settings file " + path + "; all flags get their defaults");
    } catch (IOException | JSONException e) {
      config.log(LDLogLevel.ERROR, "Could not read " + path + ": " + e);
    }
    // A JVM setting launchdarkly.flag.<key>=true|false turns a boolean flag on or off, as the
    // LaunchDarkly dashboard would.
    for (String name : System.getProperties().stringPropertyNames()) {
      if (name.startsWith(FLAG_SETTING)) {
        result.put(name.substring(FLAG_SETTING.length()), Boolean.parseBoolean(System.getProperty(name)));
      }
    }
    return result;
  }

  private static byte[] readAll(InputStream in) throws IOException {
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
    return out.toByteArray();
  }
}
