/*
 * Declares no members of its own, so it behaves exactly as BaseCache.
 */
package com.telralor.db.utils.cache;

public class HospCache extends BaseCache {
}
