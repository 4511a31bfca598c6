/*
 * Converts a value of one type to another; IDENTITY returns its argument unchanged.
 */
package widget.holder;

public interface Converter<TypeFrom, TypeTo> {

    Converter IDENTITY = new Converter() {
        @Override
        public Object convert(Object object) {
            return object;
        }
    };

    TypeTo convert(TypeFrom from);

}
