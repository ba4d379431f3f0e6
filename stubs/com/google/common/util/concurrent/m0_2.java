// Stand-in for Guava's shrinker-renamed ListenableFuture (Guava is served: this only extends it).
package com.google.common.util.concurrent;

public interface m0_2 extends ListenableFuture<Object> {
}
