/*
 * Fills FakeInterceptor's context field from a Context provider. Both injectMembers and the static
 * injectContext wrap the provider in DoubleCheck.lazy. The Context is therefore fetched on the
 * first get call and the same instance is returned afterwards. Only injectMembers rejects a null
 * target.
 */
package com.jalrabex.api.interceptors;

import android.content.Context;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FakeInterceptor_MembersInjector implements MembersInjector<FakeInterceptor> {
  public final Provider<Context> contextProvider;

  public FakeInterceptor_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void injectMembers(FakeInterceptor instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injected interceptor gets its own Lazy and so caches its own Context.
    instance.context = DoubleCheck.lazy(contextProvider);
  }

  public static MembersInjector<FakeInterceptor> create(Provider<Context> contextProvider) {
    return new FakeInterceptor_MembersInjector(contextProvider);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void injectContext(FakeInterceptor instance, Provider<Context> contextProvider) {
    instance.context = DoubleCheck.lazy(contextProvider);
  }
}
