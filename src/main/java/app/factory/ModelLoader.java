/*
 * Holds the kind that tells a type-0 transformer which content to read.
 */
package app.factory;

/**
 * The loader a type-0 transformer reads its content through; kind says which content.
 */
public final class ModelLoader {
    public final int kind;

    public ModelLoader(int kind) {
        this.kind = kind;
    }
}
