// Stand-in for RxHttp's form request (RxHttpFormParam): q(key, value) adds a field; b(type) posts the form on an IO
// thread and parses the JSON answer into type with Gson. A relative path goes to the server address of
// HttpInitializer.serverUrl(). A non-2xx answer is an error; when the network fails, the cache of k.e_2 answers if it
// holds the same request.
package k.f.i;

import android.util.Log;

import com.elnodor.image.nten.data.HttpInitializer;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import k.e_2;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class q {
    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();

    q(String url) {
        this.url = url;
    }

    public q q(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public <T> Observable<T> b(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type)).subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        String fullUrl = url.startsWith("http") ? url : HttpInitializer.serverUrl() + url;
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        String cacheKey = e_2.cacheKey(fullUrl, params);
        if (o.debug) Log.d("RxHttp", "POST " + fullUrl + " " + params);
        Response response;
        try {
            response = o.client.newCall(new Request.Builder().url(fullUrl).post(form.build()).build()).execute();
        } catch (IOException e) {
            String cached = e_2.cached(cacheKey);
            if (cached == null) throw e;
            return cached;
        }
        try (ResponseBody body = response.body()) {
            String text = body.string();
            if (o.debug) Log.d("RxHttp", response.code() + " " + text);
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + fullUrl);
            e_2.store(cacheKey, text);
            return text;
        }
    }
}
