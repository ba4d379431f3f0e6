// Stand-in for a shrinker-renamed Glide manager class: the code only names it as a constructor parameter type.
package com.bumptech.glide.manager;

public class k_2 {
}
