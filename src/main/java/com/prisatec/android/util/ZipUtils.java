package com.prisatec.android.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.nio.file.Files;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /**
     * Extracts every entry of zipFile under dest, overwriting files of the same name.
     */
    public static void unzip(String zipFile, String dest) throws IOException {
        int BUFFER = 4096;

        File sourceZipFile = new File(zipFile);
        File unzipDestinationDirectory = new File(dest);
        // mkdir creates only the last level, so the parent of dest must already exist.
        if (!unzipDestinationDirectory.exists()) {
            unzipDestinationDirectory.mkdir();
        }
        // The canonical form resolves "..", symbolic links and relative segments, so the prefix
        // check below compares real locations.
        String destinationPath = unzipDestinationDirectory.getCanonicalPath();

        //create ZipInputStream to read binary data from zip file
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(sourceZipFile));
        try {
        ZipEntry zipEntry = null;
        //iterate through Zip Entries - both files and directories
        while ((zipEntry = zipInputStream.getNextEntry()) != null) {
            String zipEntryName = zipEntry.getName();
            //create File object from current ZIP entry
            File entryFile = new File(dest + File.separator + zipEntryName);

            //reject entries that would end up outside the destination directory
            String entryPath = entryFile.getCanonicalPath();
            // Appending the separator stops a sibling such as /data/out2 from passing as inside
            // /data/out. An entry that resolves to dest itself is allowed.
            if (!entryPath.equals(destinationPath) && !entryPath.startsWith(destinationPath + File.separator)) {
                // The stream is closed before throwing; files already extracted stay on disk.
                zipInputStream.close();
                throw new IOException("Zip entry is outside of the target directory: " + zipEntryName);
            }

            //if the entry is directory then create it
            if (zipEntry.isDirectory()) {
                entryFile.mkdir();
            }
            //if the entry is file then extracts it
            else {
                //get FileOutputStream to write extracted data
                entryFile.getParentFile().mkdirs();
                FileOutputStream fileOutputStream = new FileOutputStream(entryFile);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                try {

                //read data from current zip entry and write it to extracted file
                byte[] bytes = new byte[BUFFER];

                int bytesRead = 0;
                // read returns -1 at the end of the current entry, not at the end of the archive.
                while ((bytesRead = zipInputStream.read(bytes)) != -1) {
                    bufferedOutputStream.write(bytes, 0, bytesRead);
                }

                } finally {
                // Closing the buffered stream flushes it and closes the underlying file stream.
                bufferedOutputStream.close();
                }
            }
            //close current zip entry
            zipInputStream.closeEntry();
        }
        } finally {
        zipInputStream.close();
        }
    }

    /**
     * Packs the files directly inside dir into zipFile.
     */
    public static void zip(String dir, String zipFile) throws IOException {
        File[] files = new File(dir).listFiles();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : files == null ? new File[0] : files) {
                if (file.isFile()) {
                    out.putNextEntry(new ZipEntry(file.getName()));
                    Files.copy(file.toPath(), out);
                    out.closeEntry();
                }
            }
        }
    }
}
