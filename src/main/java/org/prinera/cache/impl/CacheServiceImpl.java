/*
 * Passes each CacheService call unchanged to an OSCache Cache, adding no logic of its own;
 * setCache must run before any other method.
 */
package org.prinera.cache.impl;

import com.opensymphony.oscache.base.Cache;
import com.opensymphony.oscache.base.NeedsRefreshException;

import java.util.Date;

import org.prinera.cache.CacheService;

/**
 * This class used to wrap opensymphony cache.
 * 
 */
public class CacheServiceImpl implements CacheService {

	/**
	 * Stays null until setCache assigns it, so each delegating method throws NullPointerException
	 * before then.
	 */
	private Cache cache;

	public Cache getCache() {
		return cache;
	}

	public void setCache(Cache cache) {
		this.cache = cache;
	}
	
	public void flushAll(Date date){
		cache.flushAll(date);
	}

	public void flushEntry(String key) {
		cache.flushEntry(key);
	}

	public void flushGroup(String group) {
		cache.flushGroup(group);
	}

	public Object getFromCache(String key)
			throws NeedsRefreshException {
		// Lets OSCache's NeedsRefreshException reach the caller, who then follows with putInCache
		// or cancelUpdate for that key.
		return cache.getFromCache(key);
	}

	public void putInCache(String key, Object content) {
		cache.putInCache(key, content);
	}

	public void putInCache(String key, Object content,
			String[] groups) {
		cache.putInCache(key, content, groups);
	}

	public void removeEntry(String key) {
		cache.removeEntry(key);
	}
	
	public void cancelUpdate(String key){
		cache.cancelUpdate(key);
	}
}
