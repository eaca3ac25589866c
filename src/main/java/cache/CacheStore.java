package cache;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Kept responses, each with the handler that tells which requests it answers. Readers take the
 * read lock.
 */
public final class CacheStore {
    public static final ReentrantReadWriteLock.ReadLock cacheLock = new ReentrantReadWriteLock().readLock();
    public static final List<Entry> entries = new CopyOnWriteArrayList<>();

    public interface Handler {
        boolean handleCache(String url, Map<String, String> headers);
    }

    public static final class Entry {
        public final Handler handler;
        public final CacheResult result;

        public Entry(Handler handler, CacheResult result) {
            this.handler = handler;
            this.result = result;
        }
    }
}
