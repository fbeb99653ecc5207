package com.ixretec.ixretec.api.utils;

import di.ProviderFactory;

import com.google.gson.Gson;

import provider.InstanceProvider;

/**
 * Provider factory for CompleteMessageTransformer. Each get() takes a Gson from the provider and
 * builds a new transformer.
 */
public final class CompleteMessageTransformer_Factory implements ProviderFactory {
  private final InstanceProvider<Gson> gsonProvider;

  public CompleteMessageTransformer_Factory(InstanceProvider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CompleteMessageTransformer get() {
    return newInstance(gsonProvider.get());
  }

  public static CompleteMessageTransformer_Factory create(InstanceProvider<Gson> gsonProvider) {
    return new CompleteMessageTransformer_Factory(gsonProvider);
  }

  public static CompleteMessageTransformer newInstance(Gson gson) {
    return new CompleteMessageTransformer(gson);
  }
}
