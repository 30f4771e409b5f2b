/*
 * Singleton file utility that copies one file to another and saves a bitmap as a JPEG. Saving
 * first calls createFile, which makes missing parent folders, deletes any existing file of that
 * name and creates an empty one. The bitmap is then compressed into that file.
 */
package com.obnevan.common;

import android.graphics.Bitmap;

import com.obnevan.common.lib.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHelper {

    static public FileHelper instance = null;

    static public FileHelper getInstance() {

        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {

            synchronized (FileHelper.class) {
                if (instance == null) {
                    instance = new FileHelper();
                }
            }
        }
        return instance;
    }

    private FileHelper() {
        // nop
    }

    public void copyFile(final File srcFile, final File destFile) throws IOException{
        final InputStream inputStream = new FileInputStream(srcFile);
        try {
            final OutputStream outputStream = new FileOutputStream(destFile);
            try {
                final byte[] buff = new byte[1024];
                int length = -1;
                // Copies in 1 KB chunks until read signals end of stream; the nested finally
                // blocks close the output and then the input even if a write throws.
                while ((length = inputStream.read(buff)) > 0) {
                    outputStream.write(buff, 0, length);
                }
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    public File saveBitmapAsJpeg(String path, String name, Bitmap bitmap){

        File ret = null;

        OutputStream os = null;
        try{

            ret = createFile(path,name);
            os = new FileOutputStream(ret);
            // Quality 100 is the top JPEG setting. Errors are logged rather than thrown, so a
            // non-null result does not prove the image was written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);

        }catch(Exception e){
            Log.e(e);
        }finally{
            if(os != null) try{os.close();} catch (IOException e) {Log.e(e);}
        }

        return ret;
    }

    public File createFile(String path, String name) throws Exception {

        File dir = new File(path);
        if(!dir.exists()){
            dir.mkdirs();
        }

        String realPath = dir.getPath()+"/"+name;
        // Removing an existing file first lets createNewFile start from an empty file.
        deleteFile(realPath);

        File ret = new File(realPath);
        try{
            ret.createNewFile();
            // The file is marked for deletion when the VM exits normally.
            ret.deleteOnExit();
        }catch(Exception e){
            Log.e(e);
        }

        return ret;
    }

    public void deleteFile(String path){

        File f = new File(path);
        if(f.exists()){
            f.delete();
        }

    }
}
