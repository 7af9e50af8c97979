package com.jalrabex.api.interceptors;

import android.content.Context;

import d.MembersInjector;

import d.a.b_2;

import g.a.Provider;

/**
 * Sets FakeInterceptor's context field from the provider given at creation.
 */
public final class FakeInterceptor_MembersInjector implements MembersInjector<FakeInterceptor> {
  public final Provider<Context> contextProvider;

  public FakeInterceptor_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void injectMembers(FakeInterceptor instance) {
    // Null instances are rejected with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = b_2.a(contextProvider);
  }

  public static MembersInjector<FakeInterceptor> create(Provider<Context> contextProvider) {
    return new FakeInterceptor_MembersInjector(contextProvider);
  }

  /**
   * Static form for injecting a single instance without an injector object.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void injectContext(FakeInterceptor instance, Provider<Context> contextProvider) {
    instance.context = b_2.a(contextProvider);
  }
}
