/*
 * Shows the cache service over a memory-only OSCache: stores two values, one in group users, reads
 * both, then flushes that group so the next read of user throws with its stale value.
 */
import com.opensymphony.oscache.base.Cache;
import com.opensymphony.oscache.base.NeedsRefreshException;

import org.prinera.cache.impl.CacheServiceImpl;

public class CacheExample {

	public static void main(String[] args) throws Exception {
		CacheServiceImpl service = new CacheServiceImpl();
		service.setCache(new Cache(true, false, false));
		service.putInCache("greeting", "hello");
		service.putInCache("user", "alice", new String[] {"users"});
		System.out.println("greeting = " + service.getFromCache("greeting"));
		System.out.println("user = " + service.getFromCache("user"));
		service.flushGroup("users");
		try {
			service.getFromCache("user");
		} catch (NeedsRefreshException e) {
			System.out.println("user after flushGroup: stale " + e.getCacheContent());
			// Releases the update lock the failed read left, so later readers of user do not
			// block.
			service.cancelUpdate("user");
		}
	}
}
