/*
 * Mutable holder for one PageData; page is null until assigned.
 */
package cache;

import page.PageData;

/**
 * One page kept in the resource cache.
 */
public class CacheEntry {
    public PageData page;
}
