/*
 * Creates an empty enum-keyed collection for a reflected generic type: kind 0 builds an EnumMap
 * from the first type argument, and any other kind builds an EnumSet via EnumSet.noneOf. The type
 * must be parameterized and its first argument a plain Class; otherwise TypeErrors.reportInvalid
 * gets the type and a message, and create returns null unless that call throws.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionFactory implements InstanceFactory {
    public final byte kind;
    public final Type type;

    public EnumCollectionFactory(Type type, byte kind) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object create() {
        Object o = null;
        switch (this.kind) {
            case 0:
                Type type = this.type;
                if (type instanceof ParameterizedType) {
                    // For EnumMap<K, V>, argument 0 is K's class; a wildcard or type variable is
                    // not a Class and takes the error branch.
                    Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (keyType instanceof Class) {
                        o = new EnumMap((Class) keyType);
                    } else {
                        TypeErrors.reportInvalid(type, "Invalid EnumMap type: ");
                    }
                } else {
                    TypeErrors.reportInvalid(type, "Invalid EnumMap type: ");
                }
                return o;
            default:
                Type setType = this.type;
                if (setType instanceof ParameterizedType) {
                    // For EnumSet<E>, argument 0 is the element class, checked the same way as the
                    // EnumMap key.
                    Type elementType = ((ParameterizedType) setType).getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        o = EnumSet.noneOf((Class) elementType);
                    } else {
                        TypeErrors.reportInvalid(setType, "Invalid EnumSet type: ");
                    }
                } else {
                    TypeErrors.reportInvalid(setType, "Invalid EnumSet type: ");
                }
                return o;
        }
    }
}
