/*
 * Contract pairing a compress step from an InputStreamProvider with choosing its output File.
 */
package app.image;

import top.zibin.luban.InputStreamProvider;

import java.io.File;

public interface CompressCallback {

    void compress(InputStreamProvider input, top.zibin.luban.io.a_2 output);

    File getOutputFile(InputStreamProvider imagePath);

}
