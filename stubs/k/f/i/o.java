// Stand-in for the RxHttp library's generated entry class (RxHttp): n(url) starts a form request, m(client) sets the
// OkHttpClient every request runs on, p(debug, segmentPrint) turns request logging on.
package k.f.i;

import okhttp3.OkHttpClient;

public final class o {
    static OkHttpClient client = new OkHttpClient();
    static boolean debug;

    public static q n(String url) {
        return new q(url);
    }

    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void p(boolean debug, boolean segmentPrint) {
        o.debug = debug;
    }
}
