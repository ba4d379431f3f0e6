// Stand-in for CameraX's DynamicRange, renamed by the shrinker: encoding and bit depth.
package androidx.camera.core;

public class w {
    public int encoding;
    public int bitDepth;
}
