/*
 * Cache key wrapping an object: the disk digest gets the bytes of its toString in
 * CacheKey.CHARSET, while equality and hash delegate to the object.
 */
package app.cache.key;

import com.bumptech.glide.c_2;

import java.security.MessageDigest;

import cache.CacheKey;

public final class ObjectKey implements CacheKey {
    public final Object object;

    public ObjectKey(Object object) {
        c_2.h(object);
        this.object = object;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two objects with the same toString but unequal by equals feed identical bytes to the
        // digest yet remain different keys in memory.
        messageDigest.update(object.toString().getBytes(CacheKey.CHARSET));
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            // Only another ObjectKey can be equal; the wrapped objects are compared with their own
            // equals.
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{"
                + "object="
                + object
                + '}';
    }
}
