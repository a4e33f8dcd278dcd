// Stand-in for the FaceUnity file helper (face effects SDK, not served): deletes a file or folder.
package com.faceunity.d;

import java.io.File;

public class c_2 {
    public static boolean b(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) b(child);
        }
        return file.delete();
    }
}
