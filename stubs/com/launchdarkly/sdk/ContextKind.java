// Stand-in for LaunchDarkly's ContextKind (com.launchdarkly:launchdarkly-java-sdk-common, not served here):
// the kind of an evaluation context, such as "user", "community" or "brand". Only the members the app calls.
package com.launchdarkly.sdk;

public final class ContextKind {
  static final ContextKind DEFAULT = new ContextKind("user");

  private final String name;

  private ContextKind(String name) {
    this.name = name;
  }

  public static ContextKind of(String name) {
    if (name == null || name.isEmpty() || name.equals("kind") || !name.matches("[A-Za-z0-9._-]+")) {
      throw new IllegalArgumentException("invalid context kind: " + name);
    }
    return name.equals(DEFAULT.name) ? DEFAULT : new ContextKind(name);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ContextKind && ((ContextKind) other).name.equals(name);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }

  @Override
  public String toString() {
    return name;
  }
}
