/*
 * Provides a String built from an Android Context. get() takes a Context from the injected a_2
 * provider and hands it to the static ApiClient method. That method calls
 * ApiClient.provideContextString and passes the result to d_2.c with a message about null returns.
 */
package app.persistence;

import android.content.Context;

import h7.b_2;
import h7.d_2;

import ud.a_2;

public final class ContextStringProvider implements b_2<String> {
    private final a_2<Context> provider;
    
    public ContextStringProvider(final a_2<Context> contextProvider) {
        provider = contextProvider;
    }
    
    /**
     * Builds a fresh instance on each call, unlike the shared-instance providers.
     */
    public static ContextStringProvider create(final a_2<Context> contextProvider) {
        return new ContextStringProvider(contextProvider);
    }
    
    public static String ApiClient(final Context context) {
        return (d_2.c(ApiClient.provideContextString(context), "Cannot return null from a non-@Nullable @Provides method"));
    }
    
    @Override
    public String get() {
        return ApiClient(provider.get());
    }
    
}
