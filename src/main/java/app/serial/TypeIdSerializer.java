/*
 * Base for Jackson type serializers that get a value's type id from a TypeIdResolver and let the
 * JsonGenerator write it around the value. writeTypePrefix fills the id into the WritableTypeId
 * before the generator writes the opening part. writeTypeSuffix then writes the closing part from
 * that same object, so the prefix call must come first. When the resolver returns no id,
 * onUnknownType is called and the id stays null.
 */
package app.serial;

import com.fasterxml.jackson.core.JsonGenerator;

import n2.WritableTypeId;

import u2.TypeIdResolver;
import u2.TypeSerializer;

public abstract class TypeIdSerializer
        extends TypeSerializer
{
    /**
     * Maps values, with or without their declared type, to type id strings.
     */
    protected final TypeIdResolver idResolver;
    /**
     * Stored for subclasses; not read in this class.
     */
    protected final com.fasterxml.jackson.databind.d_2 provider;

    protected TypeIdSerializer(TypeIdResolver idResolver, com.fasterxml.jackson.databind.d_2 provider)
    {
        this.idResolver = idResolver;
        this.provider = provider;
    }

    @Override
    public String getPropertyName() { return null; }

    @Override
    public WritableTypeId writeTypePrefix(JsonGenerator generator, WritableTypeId typeId) {
        // The id must be set before the generator writes the prefix, because the generator writes
        // it from typeId.
        resolveTypeId(typeId);
        return generator.writeTypePrefix(typeId);
    }

    @Override
    public WritableTypeId writeTypeSuffix(JsonGenerator generator, WritableTypeId typeId)
    {
        // No resolving here; the suffix reuses the typeId already filled by writeTypePrefix.
        return generator.writeTypeSuffix(typeId);
    }

    /**
     * Leaves an id that is already set untouched, so calling this twice, or passing a preset id,
     * causes no second lookup.
     */
    protected void resolveTypeId(WritableTypeId typeId)
    {
        if (typeId.id == null) {
            Object value = typeId.forValue;
            Class valueType = typeId.forValueType;
            // With no declared type, only the value is used; otherwise the resolver also gets the
            // declared class.
            if (valueType == null) {
                value = idFromValue(value);
            } else {
                value = idFromValueAndType(value, valueType);
            }

            typeId.id = value;
        }
    }

    // Called when no type id could be resolved; does nothing by default
    protected void onUnknownType(Object value) {
    }

    /**
     * Asks the resolver for an id; when it returns null, onUnknownType runs and null is still
     * returned.
     */
    protected String idFromValue(Object value)
    {
        String id = idResolver.idFromValue(value);
        if (id == null) onUnknownType(value);
        return id;
    }

    /**
     * Same as idFromValue, but the resolver also gets the declared type; a null id still triggers
     * onUnknownType and is returned.
     */
    protected String idFromValueAndType(Object value, Class<?> type)
    {
        String id = idResolver.idFromValueAndType(value, type);
        if (id == null) onUnknownType(value);
        return id;
    }
}
