/*
 * Holds a reflective type in canonical form together with its raw class and a hash computed once.
 * Equality compares canonical types through AdLogger.typesEqual, and toString uses
 * AdLogger.typeToString.
 */
package app.typetoken;

import java.lang.reflect.Type;
import java.util.Objects;

import ads.content.AdLogger;

public final class TypeToken {
    public final Type type;
    public final Class rawClass;
    public final int hash;

    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.type = AdLogger.canonicalize(type);
        this.rawClass = AdLogger.getRawType(this.type);
        // The hash comes from the canonical type, so equivalent types built different ways hash
        // alike.
        this.hash = this.type.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TypeToken && AdLogger.typesEqual(type, ((TypeToken) o).type);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public String toString() {
        return AdLogger.typeToString(type);
    }
}
