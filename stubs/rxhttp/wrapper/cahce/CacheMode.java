// Stand-in for RxHttp's CacheMode: the one mode the app sets, answering from the cache when the network fails.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
