/*
 * Supplies GenericResourceTransformer instances for dependency injection: get() takes a Gson from
 * the stored provider and passes it to the constructor through newInstance.
 */
package com.ixretec.ixretec.api.utils;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class GenericResourceTransformer_Factory implements Factory<GenericResourceTransformer> {
  private final Provider<Gson> gsonProvider;

  public GenericResourceTransformer_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GenericResourceTransformer get() {
    // Each call builds a new transformer. Whether the Gson is shared between transformers depends
    // on the provider.
    return newInstance(gsonProvider.get());
  }

  public static GenericResourceTransformer_Factory create(Provider<Gson> gsonProvider) {
    return new GenericResourceTransformer_Factory(gsonProvider);
  }

  public static GenericResourceTransformer newInstance(Gson gson) {
    return new GenericResourceTransformer(gson);
  }
}
