/*
 * Cache key that adds no bytes to the disk-cache digest and is shared as a single instance.
 */
package app.cache.key;

import java.security.MessageDigest;

import cache.CacheKey;

public final class EmptySignature implements CacheKey {
  public static final EmptySignature INSTANCE = new EmptySignature();

  @Override
  public final void updateDiskCacheKey(MessageDigest digest) {
    // Nothing to do.
  }

  @Override
  public final String toString() {
    // Fixed text, since the key carries no state.
    return "EmptySignature";
  }
}
