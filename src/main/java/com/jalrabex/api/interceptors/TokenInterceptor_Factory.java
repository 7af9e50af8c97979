/*
 * Dagger factory for TokenInterceptor. get creates a new interceptor on each call and runs the
 * members injector on it before returning, so apiRequests is already set when the interceptor is
 * handed out.
 */
package com.jalrabex.api.interceptors;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class TokenInterceptor_Factory implements Factory<TokenInterceptor> {
  public final MembersInjector<TokenInterceptor> tokenInterceptorMembersInjector;

  public TokenInterceptor_Factory(MembersInjector<TokenInterceptor> tokenInterceptorMembersInjector)
{
    this.tokenInterceptorMembersInjector = tokenInterceptorMembersInjector;
  }

  @Override
  public TokenInterceptor get() {
    TokenInterceptor interceptor = new TokenInterceptor();
    tokenInterceptorMembersInjector.injectMembers(interceptor);
    return interceptor;
  }

  public static Factory<TokenInterceptor> create(
      MembersInjector<TokenInterceptor> tokenInterceptorMembersInjector) {
    return new TokenInterceptor_Factory(tokenInterceptorMembersInjector);
  }
}
