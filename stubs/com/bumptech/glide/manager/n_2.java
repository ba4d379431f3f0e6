// Stand-in for a shrinker-renamed Glide manager interface: the code only implements it as a marker, with no calls through it.
package com.bumptech.glide.manager;

public interface n_2 {
}
