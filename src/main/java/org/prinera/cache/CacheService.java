/*
 * Defines string-keyed cache operations, with optional group tags so flushGroup can drop many
 * entries at once.
 */
package org.prinera.cache;

import com.opensymphony.oscache.base.NeedsRefreshException;

import java.util.Date;

public interface CacheService {

	public void removeEntry(String key);

	public Object getFromCache(String key) throws NeedsRefreshException;
	
	public void flushAll(Date date);

	public void flushEntry(String key);

	public void flushGroup(String group);

	public void putInCache(String key, Object content);

	public void putInCache(String key, Object content,
			String[] groups);

	/**
	 * Ends a pending refresh for the key when getFromCache threw and no new content will be put.
	 */
	public void cancelUpdate(String key);
}
