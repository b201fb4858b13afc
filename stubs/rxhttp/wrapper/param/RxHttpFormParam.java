// Stand-in for RxHttp's form request: add(key, value) adds a field; asClass(type) posts the form on an IO
// thread and parses the JSON answer into type with Gson. A relative path goes to the server address of
// HttpInitializer.serverUrl(). A non-2xx answer is an error; when the network fails, the cache of RxHttpPlugins answers if it
// holds the same request.
package rxhttp.wrapper.param;

import android.util.Log;

import com.elnodor.image.nten.data.HttpInitializer;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;

public final class RxHttpFormParam {
    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();

    RxHttpFormParam(String url) {
        this.url = url;
    }

    public RxHttpFormParam add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type)).subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        String fullUrl = url.startsWith("http") ? url : HttpInitializer.serverUrl() + url;
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        String cacheKey = RxHttpPlugins.cacheKey(fullUrl, params);
        if (RxHttp.debug) Log.d("RxHttp", "POST " + fullUrl + " " + params);
        Response response;
        try {
            response = RxHttp.client.newCall(new Request.Builder().url(fullUrl).post(form.build()).build()).execute();
        } catch (IOException e) {
            String cached = RxHttpPlugins.cached(cacheKey);
            if (cached == null) throw e;
            return cached;
        }
        try (ResponseBody body = response.body()) {
            String text = body.string();
            if (RxHttp.debug) Log.d("RxHttp", response.code() + " " + text);
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + fullUrl);
            RxHttpPlugins.store(cacheKey, text);
            return text;
        }
    }
}
