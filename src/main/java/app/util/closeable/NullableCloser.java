/*
 * A Closeable whose factory ignores its flag and closer arguments and returns one shared instance,
 * keeping no state.
 */
package app.util.closeable;

import java.io.Closeable;

/*
 *   - 아무 동작도 하지 않으며 항상 같은 인스턴스를 반환
 */
public final class NullableCloser implements Closeable {

    private static final NullableCloser instance= new NullableCloser(false,null);

    private NullableCloser(boolean runtimeException, CloseHandler closeHandler) {}

    public static NullableCloser of(boolean runtimeException, Closer closer) {
        return instance;
    }

    @Override
    public final void close() {
    }
}
