/*
 * Implementations supply SQL text and bind their own argument values to a compiled program.
 */
package db;

/**
 * An SQL query: a() gives its text, c() binds its arguments to a program.
 */
public interface Query {
    String a();

    void c(QueryProgram program);
}
