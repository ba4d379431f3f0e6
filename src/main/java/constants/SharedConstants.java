/*
 * Holds a single shared JobIdAllocator, created once with the value 27.
 */
package constants;

import app.group.JobIdAllocator;

public abstract class SharedConstants {
    public static final JobIdAllocator instance = new JobIdAllocator(27);
}
