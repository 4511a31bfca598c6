package briteren;

import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;
import com.fasterxml.jackson.databind.util.ClassUtil;

import java.util.logging.Logger;

/**
 * Place holder to implement JDK 7 types (annotations, classes); specifically:
 *<ul>
 * <li>{@code java.beans.ConstructorProperties}
 * <li>{@code java.beans.Transient}
 * <li>{@code java.nio.file.Path}
 *</ul>
 */
public abstract class Java7Support
{
    /**
     * Holds the loaded implementation, or null when creating it failed; callers must check for
     * null.
     */
    private final static Java7Support INSTANCE;
    static
    {
        Java7Support impl = null;
        try {
            // Creating the implementation inside the try means a missing JDK 7 type fails here and
            // is caught, not when this class loads.
            impl = ClassUtil.createInstance(Java7SupportImpl.class, false);
        } catch (Throwable t) {
            Logger.getLogger(Java7Support.class.getName())
            .warning("Unable to load JDK7 types (annotations, java.nio.file.Path): no Java7 support added");
        }
        // Assigned once after the try, so the final field is set on both paths.
        INSTANCE = impl;
    }

    // null when the JDK 7 types could not be loaded
    public static Java7Support getInstance() { return INSTANCE; }

    /**
     * Method for trying to locate name of property represented by given constructor
     * parameter, using {@code java.beans.ConstructorProperties}.
     */
    public abstract PropertyName findImplicitPropertyName(AnnotatedParameter param);

    public abstract Boolean findTransient(Annotated a);

    public abstract Boolean hasCreatorAnnotation(Annotated a);

    /**
     * Method called to try to find suitable {@link JsonDeserializer} for given type,
     * if one can be found.
     */
    public abstract JsonDeserializer<?> findDeserializer(Class<?> type);

    /**
     * Finds a serializer for the given type, or returns null when none applies.
     */
    public abstract JsonSerializer<?> findSerializer(Class<?> type);

}
