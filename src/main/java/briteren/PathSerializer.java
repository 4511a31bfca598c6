/*
 * Writes java.nio.file.Path values as JSON strings holding the path's URI form. A typed variant
 * wraps that same string in a type id prefix and suffix taken from the given TypeInfoWriter.
 */
package briteren;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.k0_2;

import java.nio.file.Path;

import typeid.TypeIdInfo;
import typeinfo.TypeInfoWriter;

public class PathSerializer extends k0_2<Path>
{
    private static final long serialVersionUID = 1L;

    public PathSerializer() { super(Path.class); }

    @Override
    public void serialize(Path value, JsonGenerator g, SerializerProvider provider)  {
        // a path is written as its URI string
        g.z0(value.toUri().toString());
    }

    @Override
    public void serializeWithType(Path value, JsonGenerator g, SerializerProvider provider,
            TypeInfoWriter typeSer) {
        // The type id is built for a string token so the prefix and suffix fit the scalar written
        // in between. writeSuffix must receive the same TypeIdInfo that writePrefix returned.
        TypeIdInfo typeIdDef = typeSer.writePrefix(g,
            typeSer.typeId(value, Path.class, JsonToken.VALUE_STRING));
        serialize(value, g, provider);
        typeSer.writeSuffix(g, typeIdDef);
    }
}
