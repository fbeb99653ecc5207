// Stand-in for LaunchDarkly's LDContext with its ContextBuilder and ContextMultiBuilder
// (com.launchdarkly:launchdarkly-java-sdk-common, not served here): the context flags are evaluated for, either
// one kind with a key, a name and attributes, or a multi-context of several kinds. Only the members the app calls.
package com.launchdarkly.sdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LDContext {
  private final ContextKind kind;
  private final String key;
  private final String name;
  private final boolean anonymous;
  private final Map<String, String> attributes;
  private final Map<ContextKind, LDContext> contexts;

  private LDContext(ContextKind kind, String key, String name, boolean anonymous,
      Map<String, String> attributes, Map<ContextKind, LDContext> contexts) {
    this.kind = kind;
    this.key = key;
    this.name = name;
    this.anonymous = anonymous;
    this.attributes = attributes;
    this.contexts = contexts;
  }

  /** A builder for a context of the default kind ("user") with this key. */
  public static ContextBuilder builder(String key) {
    return new ContextBuilder(ContextKind.DEFAULT, key);
  }

  public static ContextBuilder builder(ContextKind kind, String key) {
    return new ContextBuilder(kind, key);
  }

  public static ContextMultiBuilder multiBuilder() {
    return new ContextMultiBuilder();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof LDContext)) return false;
    LDContext o = (LDContext) other;
    return kind.equals(o.kind) && key.equals(o.key) && java.util.Objects.equals(name, o.name)
        && anonymous == o.anonymous && attributes.equals(o.attributes) && contexts.equals(o.contexts);
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(kind, key, name, anonymous, attributes, contexts);
  }

  @Override
  public String toString() {
    if (!contexts.isEmpty()) return "multi" + contexts.values();
    return kind + ":" + key + (name != null ? "(" + name + ")" : "") + (anonymous ? " anonymous" : "")
        + (attributes.isEmpty() ? "" : " " + attributes);
  }

  public static final class ContextBuilder {
    private final ContextKind kind;
    private final String key;
    private String name;
    private boolean anonymous;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    ContextBuilder(ContextKind kind, String key) {
      this.kind = kind;
      this.key = key;
    }

    public ContextBuilder name(String name) {
      this.name = name;
      return this;
    }

    public ContextBuilder anonymous(boolean anonymous) {
      this.anonymous = anonymous;
      return this;
    }

    /** Sets a custom string attribute; a null value removes it. */
    public ContextBuilder set(String attributeName, String value) {
      if (value == null) {
        attributes.remove(attributeName);
      } else {
        attributes.put(attributeName, value);
      }
      return this;
    }

    public LDContext build() {
      if (key == null || key.isEmpty()) {
        throw new IllegalStateException("context key must not be empty");
      }
      return new LDContext(kind, key, name, anonymous,
          Collections.unmodifiableMap(new LinkedHashMap<>(attributes)), Collections.emptyMap());
    }
  }

  public static final class ContextMultiBuilder {
    private final Map<ContextKind, LDContext> contexts = new LinkedHashMap<>();

    ContextMultiBuilder() {}

    /** Adds a single-kind context; a later one of the same kind replaces the earlier. */
    public ContextMultiBuilder add(LDContext context) {
      if (!context.contexts.isEmpty()) {
        contexts.putAll(context.contexts);
      } else {
        contexts.put(context.kind, context);
      }
      return this;
    }

    /** A multi-context of the added ones; a single added context is returned as it is. */
    public LDContext build() {
      if (contexts.isEmpty()) {
        throw new IllegalStateException("a multi-context needs at least one context");
      }
      if (contexts.size() == 1) {
        return contexts.values().iterator().next();
      }
      return new LDContext(ContextKind.of("multi"), "multi", null, false, Collections.emptyMap(),
          Collections.unmodifiableMap(new LinkedHashMap<>(contexts)));
    }
  }
}
