/*
 * Supplies ApiClient.provideString, passed to d_2.c with a message about null returns. Being
 * stateless, the class hands out one holder-created instance from create, and get() calls the
 * static ApiClient method.
 */
package app.persistence;

import h7.b_2;
import h7.d_2;

public final class StringProvider implements b_2<String> {
    public static StringProvider create() {
        return StringProvider.Holder.INSTANCE;
    }
    
    public static String ApiClient() {
        return(d_2.c(ApiClient.provideString(), "Cannot return null from a non-@Nullable @Provides method"));
    }
    
    private static final class Holder {
        private static final StringProvider INSTANCE = new StringProvider();
        
        private Holder() {
        }
    }
    
    @Override
    public String get() {
        return ApiClient();
    }
}
