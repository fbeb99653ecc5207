package com.ixretec.ixretec.api.utils;

import di.ProviderFactory;

import com.google.gson.Gson;

import provider.InstanceProvider;

/**
 * Provider factory for GenericResourceTransformer. Each get() takes a Gson from the provider and
 * builds a new transformer.
 */
public final class GenericResourceTransformer_Factory implements ProviderFactory {
  private final InstanceProvider<Gson> gsonProvider;

  public GenericResourceTransformer_Factory(InstanceProvider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GenericResourceTransformer get() {
    return newInstance(gsonProvider.get());
  }

  public static GenericResourceTransformer_Factory create(InstanceProvider<Gson> gsonProvider) {
    return new GenericResourceTransformer_Factory(gsonProvider);
  }

  public static GenericResourceTransformer newInstance(Gson gson) {
    return new GenericResourceTransformer(gson);
  }
}
