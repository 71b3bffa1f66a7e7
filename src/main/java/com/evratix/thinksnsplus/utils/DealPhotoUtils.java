package com.evratix.thinksnsplus.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Facts about picture files.
 */
public class DealPhotoUtils {

    /**
     * @return true when the file starts with the GIF signature
     */
    public static boolean checkPhotoIsGif(String path) {
        byte[] header = new byte[4];
        try (InputStream in = new FileInputStream(path)) {
            return in.read(header) == 4 && header[0] == 'G' && header[1] == 'I' && header[2] == 'F' && header[3] == '8';
        } catch (IOException e) {
            return false;
        }
    }
}
