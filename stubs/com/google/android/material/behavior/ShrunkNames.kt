// Stand-in for the shrinker-renamed members of material's SwipeDismissBehavior (the served class is
// the real one): each short name hands on to the behavior's own member.
package com.google.android.material.behavior

import android.view.View

fun SwipeDismissBehavior<*>.x(view: View): Boolean = canSwipeDismissView(view)
val SwipeDismissBehavior<*>.e: Int get() = swipeDirection
val SwipeDismissBehavior<*>.b get() = listener
