// Stand-in for a shrinker-renamed Glide engine class: a fresh, empty instance handed out by a pool factory.
package com.bumptech.glide.load.engine;

public class w {
}
