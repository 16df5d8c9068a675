// Stand-in for OkGo 2.x (com.lzy.okgo): the cache modes the app names. Every caller also sets
// cacheTime(0), so no cached answer is ever fresh and each mode comes down to a network request.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE,
    REQUEST_FAILED_READ_CACHE,
    FIRST_CACHE_THEN_REQUEST
}
