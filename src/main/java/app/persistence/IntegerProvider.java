/*
 * Supplies ApiClient.provideInteger. The static ApiClient method returns the primitive int, get()
 * boxes it, and create returns one shared holder instance.
 */
package app.persistence;

import h7.b_2;

public final class IntegerProvider implements b_2<Integer> {
    public static IntegerProvider create() {
        return IntegerProvider.Holder.INSTANCE;
    }
    
    public static int ApiClient() {
        return (ApiClient.provideInteger());
    }
    
    private static final class Holder {
        private static final IntegerProvider INSTANCE = new IntegerProvider();
    
        private Holder() {
        }
    }
    
    @Override
    public Integer get() {
        return ApiClient();
    }
}
