/*
 * Small static helpers for files: plain read, write and delete under the external storage root,
 * directory creation, and reading or copying app assets. All but copyFromAssets and makeDir catch
 * and print their exceptions; copyFromAssets lets IOException reach the caller.
 */
package com.synerel.pet.utils;

import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;

import com.synerel.pet.app.PetApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * Writes content, encoded with the platform default charset, as a file of that name in the
     * external storage root, replacing any existing file; failures are printed and otherwise
     * ignored.
     */
    public static void saveFile(String content, String fileName) {
        FileOutputStream outStream = null;
        try {
            File file = new File(Environment.getExternalStorageDirectory(), fileName);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outStream = new FileOutputStream(file);
            outStream.write(content.getBytes());
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public static void deletefile(String fileName) {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), fileName);
            // delete's result is not checked, so a missing file passes unnoticed.
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 读取文本文件中的内容
    public static String getFile(String fileName) {
        // Reads the whole file in 1024-byte chunks and decodes it with the platform default
        // charset; any failure, including a missing file, returns null.
        try {
            File file = new File(Environment.getExternalStorageDirectory(), fileName);
            FileInputStream inStream = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            int len = -1;
            while ((len = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            byte[] data = outStream.toByteArray();
            outStream.close();
            inStream.close();
            return new String(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static File getApkDirPath(String fileName) {
        File file = null;
        try {
            // From Android 10 (API 29, Q) the app-specific external "apk" folder is used,
            // otherwise the external storage root; either way the name goes under "cnn/".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String path = PetApplication.getInstance().getExternalFilesDir("apk").getAbsolutePath();
               file = new File(path + File.separator + "cnn/"+fileName);
            } else {
                String root = Environment.getExternalStorageDirectory()
                        .getAbsolutePath()
                        + File.separator
                        + "cnn/"+fileName;
                file = new File(root);
            }

            if (!file.exists()) {
                file.mkdirs();
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned even when creation failed; if an exception came before file was assigned, this
        // is null.
        return file;
    }


    public static boolean makeDir(String path){
        // True when the path already exists, as a file or a folder, or when mkdirs created it.
        boolean isExists = true;
        File file = new File(path);
        if(!file.exists()){
           isExists =  file.mkdirs();
        }
        return  isExists;
    }


    /**
     * 获取assets文件夹内容
     *
     * @param fileName 带后缀的文件名称
     */
    public static String getContentFromAssetsFile(AssetManager asset, String fileName) {
        // Reads available() bytes with one read and decodes them as UTF-8; on IOException the
        // initial empty result is returned.
        String result = "";
        InputStream is = null;
        try {
            is = asset.open(fileName);
            int lenght = is.available();
            byte[] buffer = new byte[lenght];
            is.read(buffer);
            result = new String(buffer, "utf8");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 复制文件。
     * @param assertName 文件名字
     * @param outPath 目标地址
     * @param isCover 是否覆盖
     * @return 复制文件是否成功
     */
    public static boolean copyFromAssets(AssetManager mAssetManager, String assertName, String outPath,
                                         boolean isCover) throws IOException {
        File file = new File(outPath);
        // The test reduces to isCover or the target not existing; with isCover false and an
        // existing target nothing is copied and false is returned.
        if (isCover || (!isCover && !file.exists())) {
            InputStream is = null;
            FileOutputStream fos = null;
            boolean isSuccess = false;
            try {
                is = mAssetManager.open(assertName);
                fos = new FileOutputStream(outPath);
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                while ((byteCount = is.read(buffer, 0, buffer.length)) >= 0) {
                    fos.write(buffer, 0, byteCount);
                }
                isSuccess = true;
            } finally {
                // The nested finally closes the asset stream even if closing the output stream
                // throws.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } finally {
                    if (is != null) {
                        is.close();
                    }
                }
            }
            // Any IOException leaves the method before this line, so reaching it means the copy
            // finished and the value is true.
            return isSuccess;
        } else {
            return false;
        }

    }

}
