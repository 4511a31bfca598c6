/*
 * Supplies the JDK 7 hooks declared by Java7Support. It reads java.beans.ConstructorProperties to
 * name constructor parameters and to mark creators, and reads java.beans.Transient to report
 * transient members. It also hands out serializers and deserializers for java.nio.file.Path. All
 * five lookups return null when they have nothing to report, so the caller can fall back to other
 * sources.
 */
package briteren;

import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;
import com.fasterxml.jackson.databind.introspect.AnnotatedWithParams;

import java.beans.ConstructorProperties;
import java.beans.Transient;
import java.nio.file.Path;

/**
 * Concrete implementation of {@link Java7Support}, which depends on presence of JDK7
 * types: if instantiation succeeds, JDK7 types were found; if not, method will throw
 * an exception.
 * This class will only be instantiated iff JDK 7 types exist.
 */
public class Java7SupportImpl extends Java7Support
{
    private final Class<?> CLASS_CTOR_PROPERTIES = ConstructorProperties.class;

    public Java7SupportImpl() {
        super();
    }

    @Override
    public PropertyName findImplicitPropertyName(AnnotatedParameter param) {
        AnnotatedWithParams ctor = param.getOwner();
        if (ctor != null) {
            ConstructorProperties props = ctor.getAnnotation(ConstructorProperties.class);
            if (props != null) {
                String[] names = props.value();
                int ix = param.getIndex();
                // Guards against an annotation that lists fewer names than the constructor has
                // parameters. For example, two names and parameter index 2 yield null instead of
                // an out-of-bounds error.
                if (ix < names.length) {
                    return PropertyName.construct(names[ix]);
                }
            }
        }
        return null;
    }

    @Override
    public Boolean findTransient(Annotated a) {
        Transient t = a.getAnnotation(Transient.class);
        if (t != null) {
            // Null means the annotation is absent; otherwise the annotation's own value is
            // reported, which may be false.
            return Boolean.valueOf(t.value());
        }
        return null;
    }

    @Override
    public Boolean hasCreatorAnnotation(Annotated a) {
        ConstructorProperties props = a.getAnnotation(ConstructorProperties.class);
        if (props != null) {
            // Returns only true or null, never false, so a member without the annotation leaves
            // the creator decision to other introspection.
            return true;
        }
        return null;
    }

    @Override
    public JsonDeserializer<?> findDeserializer(Class<?> type) {
        // Matches only the exact Path interface by identity, while findSerializer accepts any Path
        // implementation through isAssignableFrom.
        if (type == Path.class) {
            return new PathDeserializer();
        }
        return null;
    }

    @Override
    public JsonSerializer<?> findSerializer(Class<?> type) {
        if (Path.class.isAssignableFrom(type)) {
            return new PathSerializer();
        }
        return null;
    }
}
