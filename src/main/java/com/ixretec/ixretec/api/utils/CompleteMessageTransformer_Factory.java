/*
 * Supplies CompleteMessageTransformer instances for dependency injection: get() takes a Gson from
 * the stored provider and passes it to the constructor through newInstance.
 */
package com.ixretec.ixretec.api.utils;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class CompleteMessageTransformer_Factory implements Factory<CompleteMessageTransformer> {
  private final Provider<Gson> gsonProvider;

  public CompleteMessageTransformer_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CompleteMessageTransformer get() {
    // Each call builds a new transformer. Whether the Gson is shared between transformers depends
    // on the provider.
    return newInstance(gsonProvider.get());
  }

  public static CompleteMessageTransformer_Factory create(Provider<Gson> gsonProvider) {
    return new CompleteMessageTransformer_Factory(gsonProvider);
  }

  public static CompleteMessageTransformer newInstance(Gson gson) {
    return new CompleteMessageTransformer(gson);
  }
}
