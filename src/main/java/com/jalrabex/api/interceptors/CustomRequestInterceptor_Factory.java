/*
 * Dagger factory for CustomRequestInterceptor: one shared factory instance, but each get call
 * builds a new interceptor.
 */
package com.jalrabex.api.interceptors;

import dagger.internal.Factory;

public final class CustomRequestInterceptor_Factory implements Factory<CustomRequestInterceptor> {
  public static final CustomRequestInterceptor_Factory INSTANCE = new CustomRequestInterceptor_Factory();

  @Override
  public CustomRequestInterceptor get() {
    return new CustomRequestInterceptor();
  }

  public static Factory<CustomRequestInterceptor> create() {
    return INSTANCE;
  }
}
