package com.elnodor.image.nten.data;

import android.graphics.BitmapFactory;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

public class ImageSizeUtils {
    /**
     * Returns {width, height} read from the file header. When the "Orientation" value read through
     * ExifInterface is 6 or 8, the two are swapped. If that read fails, the value counts as 1, so there is no
     * swap.
     */
    public static int[] getImageSize(String path){
        int[] size=new int[2];
        size[0]=200;
        size[1]=200;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        size[0]=options.outWidth;
        size[1]=options.outHeight;
        int degree;
        try {
            ExifInterface exif = new ExifInterface(path);
            degree = exif.getAttributeInt("Orientation", 1);
        } catch (IOException e) {
            e.printStackTrace();
            degree=1;
        }
        if (degree==6||degree==8){
            size[0]=options.outHeight;
            size[1]=options.outWidth;
        }
        return size;
    }
}
