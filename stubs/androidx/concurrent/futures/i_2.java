// Stand-in for concurrent-futures' shrinker-renamed Resolver: attaches the completer of a new future.
package androidx.concurrent.futures;

public interface i_2 {
    Object w(h_2 completer);
}
