/*
 * A static page cache capped at 100 entries, with pages held in cacheMap and their keys ordered in
 * cacheKeys. storePage evicts keys from the tail of cacheKeys once the map holds 100 entries, then
 * stores the page only if the map is below 100. Keys produced by prefixKeys from the configured
 * prefixes and suffix are spared by eviction. touchKey and eviction lock on the class monitor, so
 * neither runs while the other is reordering or trimming cacheKeys.
 */
package cache;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import config.AppConfig;

import app.log.LogUtil;

import page.PageData;

public abstract class ResourceCache {

  /**
   * Holds a CacheEntry per key; its size, not the key list's, decides when to evict and whether to
   * insert.
   */
  public static final ConcurrentHashMap cacheMap = new ConcurrentHashMap<>();

  /**
   * Index 0 holds the newest key, and eviction works from the last index toward the front.
   */
  public static final CopyOnWriteArrayList cacheKeys = new CopyOnWriteArrayList();

  /**
   * Builds "keyPrefix_item_suffix" for each item, so items ["a","b"] with suffix "s" give
   * keyPrefix_a_s and keyPrefix_b_s. A null or empty list, or an empty suffix, gives an empty
   * list.
   */
  public static CopyOnWriteArrayList prefixKeys(CopyOnWriteArrayList paramCopyOnWriteArrayList, String paramString) {
    CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList();
    if (paramCopyOnWriteArrayList != null && paramCopyOnWriteArrayList.size() > 0 && !TextUtils.isEmpty(paramString)) {
      Iterator iterator = paramCopyOnWriteArrayList.iterator();
      while (iterator.hasNext())
        copyOnWriteArrayList.add(new StringBuffer()
              .append(AppConfig.keyPrefix)
              .append("_")
              .append((String)iterator.next())
              .append("_")
              .append(paramString)
              .toString());
    } 
    return copyOnWriteArrayList;
  }

  public static void storePage(String cacheKey, PageData data) {
    // With caching off, nothing is stored and every call clears the cache manager.
    if (!AppConfig.cacheEnabled) {
      AppConfig.getCacheManager().clearAll();
      return;
    }
    // Once full, evict keys that are not in the protected prefixed key list
    if (cacheMap.size() >= 100)
      synchronized (ResourceCache.class) {
        try {
          int i = cacheKeys.size();
          CopyOnWriteArrayList copyOnWriteArrayList = prefixKeys(AppConfig.cachePrefixes, AppConfig.cacheSuffix);
          LogUtil.debug("cacheSize:" + cacheKeys.toString());
          // With one key or none, nothing is evicted.
          if (i > 1) {
            // If the oldest key is unprotected, only it is removed. Otherwise every unprotected
            // key goes, and the scan runs backwards so each removal shifts only entries already
            // visited.
            if (!copyOnWriteArrayList.contains(cacheKeys.get(i - 1))) {
              String str = (String)cacheKeys.remove(i - 1);
              if (str != null)
                cacheMap.remove(str); 
            } else {
              for (int j = i - 1; j >= 0; j--) {
                if (!copyOnWriteArrayList.contains(cacheKeys.get(j))) {
                  String str = (String)cacheKeys.remove(j);
                  if (str != null)
                    cacheMap.remove(str); 
                } 
              } 
            } 
          } 
        } catch (Exception | Error exception) {}
      }  
    // Rechecked after eviction, so a page is silently dropped when eviction freed no room, for
    // example when all keys are protected.
    if (cacheMap.size() < 100) {
      touchKey(cacheKey);
      CacheEntry cacheEntry = new CacheEntry();
      cacheEntry.page = data;
      cacheMap.put(cacheKey, cacheEntry);
    } 
  }

  // Moves the key to the front of the key list
  public static void touchKey(String key) {
    synchronized (ResourceCache.class) {
      try {
        int i = cacheKeys.size();
        // Up to 50 keys, a new key is prepended, but a key already present keeps its position.
        if (i <= 50) {
          if (!cacheKeys.contains(key))
            cacheKeys.add(0, key); 
        } else if (i > 50 && i < 100) {
          String str = (String)cacheKeys.get(0);
          if (str != null && !TextUtils.equals(key, str) && cacheKeys.contains(key)) {
            cacheKeys.remove(key);
            cacheKeys.add(0, key);
          } else if (!cacheKeys.contains(key)) {
            cacheKeys.add(0, key);
          } 
        } 
        return;
      } catch (Exception | Error exception) {
        return;
      } 
    } 
  }
}
