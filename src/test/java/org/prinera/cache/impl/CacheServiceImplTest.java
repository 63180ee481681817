/*
 * Tests the cache service on a memory-only OSCache built for each test instance, checking that
 * each flush marks only its targets stale. The stale helper expects NeedsRefreshException,
 * releases the key with cancelUpdate and returns the old content.
 */
package org.prinera.cache.impl;

import static org.junit.Assert.*;

import com.opensymphony.oscache.base.Cache;
import com.opensymphony.oscache.base.NeedsRefreshException;

import java.util.Date;

import org.junit.Test;

public class CacheServiceImplTest {

	private final CacheServiceImpl service = new CacheServiceImpl();
	{
		service.setCache(new Cache(true, false, false));
	}

	private Object stale(String key) {
		try {
			service.getFromCache(key);
		} catch (NeedsRefreshException e) {
			service.cancelUpdate(key);
			return e.getCacheContent();
		}
		throw new AssertionError(key + " is fresh");
	}

	@Test
	public void putAndGet() throws Exception {
		service.putInCache("a", "1");
		service.putInCache("a", "2");
		assertEquals("2", service.getFromCache("a"));
	}

	@Test
	public void flushGroup() throws Exception {
		service.putInCache("a", "1", new String[] {"g", "h"});
		service.putInCache("b", "2", new String[] {"h"});
		service.flushGroup("g");
		assertEquals("1", stale("a"));
		assertEquals("2", service.getFromCache("b"));
	}

	@Test
	public void flushEntry() throws Exception {
		service.putInCache("a", "1");
		service.putInCache("b", "2");
		service.flushEntry("a");
		assertEquals("1", stale("a"));
		assertEquals("2", service.getFromCache("b"));
	}

	@Test
	public void flushAll() throws Exception {
		service.putInCache("a", "1");
		// The sleeps put the flush date after a's store and b's store after the flush, so only a
		// goes stale.
		Thread.sleep(5);
		service.flushAll(new Date());
		Thread.sleep(5);
		service.putInCache("b", "2");
		assertEquals("1", stale("a"));
		assertEquals("2", service.getFromCache("b"));
	}

	@Test
	public void removeEntry() throws Exception {
		service.putInCache("a", "1");
		service.putInCache("b", "2");
		service.removeEntry("a");
		// A removed entry keeps no old content, so the stale read yields null.
		assertNull(stale("a"));
		assertEquals("2", service.getFromCache("b"));
	}

	@Test
	public void cancelUpdateUnblocksOtherReaders() throws Exception {
		// Without cancelUpdate in stale, this failed read would keep a locked and the reader
		// thread would outlast the join timeout.
		assertNull(stale("a"));
		Thread reader = new Thread(() -> stale("a"));
		reader.start();
		reader.join(2000);
		assertFalse(reader.isAlive());
	}
}
