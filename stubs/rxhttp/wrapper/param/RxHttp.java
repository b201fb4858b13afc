// Stand-in for the RxHttp library's generated entry class: postForm(url) starts a form request, init(client) sets the
// OkHttpClient every request runs on, setDebug(debug, segmentPrint) turns request logging on.
package rxhttp.wrapper.param;

import okhttp3.OkHttpClient;

public final class RxHttp {
    static OkHttpClient client = new OkHttpClient();
    static boolean debug;

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
    }
}
