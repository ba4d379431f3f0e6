package app.image;

import app.cache.ProxyDecoder;

import java.io.File;

public interface CompressCallback {

    /**
     * Writes the compressed form of input into output.
     */
    void compress(ProxyDecoder input, top.zibin.luban.io.a_2 output);

    File getOutputFile(ProxyDecoder imagePath);

}
