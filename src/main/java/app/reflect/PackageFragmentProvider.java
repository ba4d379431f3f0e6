/*
 * One lookup method. fqName is untyped and the result is a raw List, so callers cast both.
 */
package app.reflect;

import java.util.List;

/**
 * Finds the package fragments of a package by its name.
 */
public interface PackageFragmentProvider {
    List getPackageFragments(Object fqName);
}
