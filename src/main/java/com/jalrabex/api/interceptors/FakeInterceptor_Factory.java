/*
 * Dagger factory for FakeInterceptor. Each get call builds a fresh interceptor and at once runs
 * the members injector on it, so the returned object already has its context field set.
 */
package com.jalrabex.api.interceptors;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class FakeInterceptor_Factory implements Factory<FakeInterceptor> {
  public final MembersInjector<FakeInterceptor> fakeInterceptorMembersInjector;

  public FakeInterceptor_Factory(MembersInjector<FakeInterceptor> fakeInterceptorMembersInjector) {
    this.fakeInterceptorMembersInjector = fakeInterceptorMembersInjector;
  }

  @Override
  public FakeInterceptor get() {
    FakeInterceptor interceptor = new FakeInterceptor();
    fakeInterceptorMembersInjector.injectMembers(interceptor);
    return interceptor;
  }

  public static Factory<FakeInterceptor> create(
      MembersInjector<FakeInterceptor> fakeInterceptorMembersInjector) {
    return new FakeInterceptor_Factory(fakeInterceptorMembersInjector);
  }
}
