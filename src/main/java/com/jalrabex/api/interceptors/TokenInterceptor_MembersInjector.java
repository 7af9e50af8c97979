/*
 * Sets TokenInterceptor's apiRequests field from a provider, either through injectMembers or the
 * static injectApiRequests. Both paths wrap the provider in DoubleCheck.lazy, so ApiRequests is
 * created on the first get and then reused by that interceptor. That first get happens only when a
 * 401 needs a refresh. injectMembers throws NullPointerException for a null target.
 */
package com.jalrabex.api.interceptors;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TokenInterceptor_MembersInjector implements MembersInjector<TokenInterceptor> {
  public final Provider<ApiRequests> apiRequestsProvider;

  public TokenInterceptor_MembersInjector(Provider<ApiRequests> apiRequestsProvider) {
    this.apiRequestsProvider = apiRequestsProvider;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void injectMembers(TokenInterceptor instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiRequests = DoubleCheck.lazy(apiRequestsProvider);
  }

  public static MembersInjector<TokenInterceptor> create(
      Provider<ApiRequests> apiRequestsProvider) {
    return new TokenInterceptor_MembersInjector(apiRequestsProvider);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void injectApiRequests(
      TokenInterceptor instance, Provider<ApiRequests> apiRequestsProvider) {
    instance.apiRequests = DoubleCheck.lazy(apiRequestsProvider);
  }
}
