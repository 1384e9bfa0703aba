/*
 * Holds objects under string keys in one process-wide Hashtable. getInstance returns null until
 * createInstance has run, and later createInstance calls keep the existing cache with its
 * contents.
 */
package com.ibm.doc.util;

import java.util.Hashtable;

/**
 * A global cache of objects by key, e.g. the compiled style sheets.
 */
public class DocObjCache {
  private static DocObjCache mInstance = null;

  private Hashtable mCache = new Hashtable();

  private DocObjCache() {
  }

  public static synchronized void createInstance() {
    if (mInstance == null) {
      mInstance = new DocObjCache();
    }
  }

  public static DocObjCache getInstance() {
    return mInstance;
  }

  public boolean isThere(String aKey) {
    return mCache.containsKey(aKey);
  }

  public Object getObj(String aKey) {
    return mCache.get(aKey);
  }

  /**
   * A second object under the same key replaces the first; Hashtable rejects a null key or object.
   */
  public void cacheObj(String aKey, Object aObj) {
    mCache.put(aKey, aObj);
  }
}
