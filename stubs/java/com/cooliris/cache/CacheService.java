package com.cooliris.cache;

/**
 * Stand-in for the media cache service, which is not part of this project. It keeps no cache.
 */
public final class CacheService {

    /**
     * Whether the cache is ready; with no cache kept it never is.
     */
    public static boolean isCacheReady(boolean defaultConfiguration) {
        return false;
    }
}
