/*
 * Joins an iterable's items into one string with b between them, each item turned into text by e;
 * as a Query, a() returns b and c() does nothing.
 */
package com.google.common.base

import db.Query
import db.QueryProgram
import java.io.IOException
import java.util.Objects

class u_2 : Query {

    @JvmField
    val a: Int

    @JvmField
    val b: String

    constructor(b: String, i: Int) {
        a = i
        this.b = b
    }

    constructor(other: u_2) {
        a = 0
        b = other.b
    }

    override fun a(): String = b

    /**
     * Appends the first item bare, then b before each later one, so items x, y, z with b = ", "
     * give "x, y, z"; an empty iterator appends nothing.
     */
    fun b(builder: StringBuilder, iterator: Iterator<*>) {
        try {
            if (iterator.hasNext()) {
                builder.append(e(iterator.next()))
                while (iterator.hasNext()) {
                    builder.append(b)
                    builder.append(e(iterator.next()))
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    override fun c(program: QueryProgram) {}

    fun d(iterable: Iterable<*>): String {
        val iterator = iterable.iterator()
        val builder = StringBuilder()
        b(builder, iterator)
        return builder.toString()
    }

    fun e(o: Any?): CharSequence {
        Objects.requireNonNull(o)
        return if (o is CharSequence) o else o.toString()
    }

    override fun toString(): String {
        // Only a == 1 prints the separator; copies made by the second constructor have a = 0 and
        // fall back to the default text.
        return when (a) {
            1 -> b
            else -> super.toString()
        }
    }
}
