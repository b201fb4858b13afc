// Stand-in for RxHttp's CookieStore: an OkHttp cookie jar keeping each host's cookies in memory and in a file per host
// under the given folder, so they outlive the process.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class CookieStore implements CookieJar {
    private final File dir;
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    public CookieStore(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        List<Cookie> kept = new ArrayList<>();
        StringBuilder lines = new StringBuilder();
        for (Cookie old : load(url)) {
            boolean replaced = false;
            for (Cookie c : received) replaced |= c.name().equals(old.name());
            if (!replaced) kept.add(old);
        }
        kept.addAll(received);
        cookies.put(url.host(), kept);
        for (Cookie c : kept) lines.append(c).append('\n');
        try {
            if (dir.isDirectory() || dir.mkdirs()) {
                Files.write(new File(dir, url.host()).toPath(), lines.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException ignored) {
            // the cookies stay in memory
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie c : load(url)) {
            if (c.expiresAt() > System.currentTimeMillis() && c.matches(url)) result.add(c);
        }
        return result;
    }

    private List<Cookie> load(HttpUrl url) {
        List<Cookie> list = cookies.get(url.host());
        if (list != null) return list;
        list = new ArrayList<>();
        File file = new File(dir, url.host());
        try {
            if (file.isFile()) {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    Cookie c = Cookie.parse(url, line);
                    if (c != null) list.add(c);
                }
            }
        } catch (IOException ignored) {
            // no stored cookies
        }
        cookies.put(url.host(), list);
        return list;
    }
}
