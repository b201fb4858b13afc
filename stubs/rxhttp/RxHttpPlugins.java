// Stand-in for RxHttp's RxHttpPlugins: setCache(dir, maxSize, mode) sets the answer cache (one file per request,
// oldest dropped beyond maxSize bytes), setExcludeCacheKeys(keys) names request fields left out of the cache key.
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {
    private static File cacheDir;
    private static long maxSize;
    private static CacheMode cacheMode;
    private static final Set<String> excludedKeys = new HashSet<>();

    public static void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        RxHttpPlugins.maxSize = maxSize;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludedKeys.clear();
        excludedKeys.addAll(Arrays.asList(keys));
    }

    /** A request's cache key: its URL and its fields, leaving out the excluded ones. */
    public static String cacheKey(String url, Map<String, ?> params) {
        StringBuilder key = new StringBuilder(url);
        for (Map.Entry<String, ?> e : params.entrySet()) {
            if (!excludedKeys.contains(e.getKey())) key.append('&').append(e.getKey()).append('=').append(e.getValue());
        }
        return key.toString();
    }

    /** The stored answer for a key when the network failed, or null. */
    public static synchronized String cached(String key) {
        if (cacheDir == null || cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) return null;
        File file = file(key);
        try {
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static synchronized void store(String key, String answer) {
        if (cacheDir == null || (!cacheDir.isDirectory() && !cacheDir.mkdirs())) return;
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        File[] files = cacheDir.listFiles();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = bytes.length;
        for (File f : files) total += f.length();
        for (int i = 0; total > maxSize && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
        if (total > maxSize) return;
        try {
            Files.write(file(key).toPath(), bytes);
        } catch (IOException ignored) {
            // an answer that cannot be kept is simply not cached
        }
    }

    private static File file(String key) {
        return new File(cacheDir, UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString());
    }
}
