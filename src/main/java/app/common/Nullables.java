/*
 * Gives null-safe defaults through one shared helper reached as Nullables.helper. A null Boolean
 * becomes false, a null Integer becomes -1 or 0, and a null Long becomes 0.
 */
package app.common;

public interface Nullables {

    NullableHelper helper = NullableHelper.instance;

    final class NullableHelper {
        static final NullableHelper instance = new NullableHelper();

        private NullableHelper() {
        }

        public final boolean booleanOrFalse(Boolean it) {
            return it == null ? false : it;
        }

        public final int intOrMinusOne(Integer it) {
            return it == null ? -1 : it;
        }

        public final int intOrZero(Integer it) {
            return it == null ? 0 : it;
        }

        public final long longOrZero(Long it) {
            return it == null ? 0 : it;
        }

        /**
         * The literal text "null" is treated as missing too, so it also comes back as an empty
         * string.
         */
        public final String stringOrEmpty(String it) {
            return it == null || it.length() == 0 || "null".equals(it)
                    ? "" : it;
        }

    }
}
