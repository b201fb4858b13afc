// Stand-in for RxHttp's CacheMode: the one mode the app sets, answering from the cache when the network fails.
package k.f.b;

public enum b_2 {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
