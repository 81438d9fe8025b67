/*
 * Decodes an image file to a bitmap scaled down toward a requested size and turned upright
 * according to its EXIF orientation. decodeSampledBitmap first reads only the bounds, asks
 * calculateInSampleSize for a sample factor, decodes again from a fresh stream, then passes the
 * result through rotateIfRequired.
 */
package com.beldarex.album;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils {

    public static int calculateInSampleSize(

            BitmapFactory.Options options, int reqWidth, int reqHeight,int rotation) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        // Stays 1 when the image already fits the request, so small images decode at full size.
        int inSampleSize = 1;

        // These EXIF orientations are turned by 90 degrees, so the requested sides swap
        if ((height > reqWidth || width > reqHeight)  && (rotation == ExifInterface.ORIENTATION_ROTATE_270 || rotation == ExifInterface.ORIENTATION_ROTATE_90)) {

            // Example for ORIENTATION_ROTATE_90, a 4000 by 3000 image and a 1000 by 750 request:
            // heightRatio = round(3000/1000) = 3, widthRatio = round(4000/750) = 5, min 3, so the
            // result is 2.
            final int heightRatio = Math.round((float) height/ (float) reqWidth);
            final int widthRatio = Math.round((float) width / (float) reqHeight);

            inSampleSize = heightRatio<widthRatio?heightRatio:widthRatio;

        }else if (height > reqHeight || width > reqWidth) {
            // Example: 4000 wide by 3000 high against 1000 by 1000 gives ratios 3 and 4, min 3,
            // returned as 2. A ratio can also round to 0: 1100 high by 400 wide gives 1 and 0, so
            // 0 is returned, which BitmapFactory treats as 1.
            final int heightRatio = Math.round((float) height/ (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio<widthRatio?heightRatio:widthRatio;
        }

        // Round down to a power of two, at most 16
        if (inSampleSize > 16)
            return 16;
        else if (inSampleSize > 8)
            return 8;
        else if (inSampleSize > 4)
            return 4;
        else if (inSampleSize > 2)
            return 2;
        return inSampleSize;
    }

    /**
     * Only the three plain rotations are applied; any other orientation, or an exception while
     * reading EXIF or rotating, returns the input unchanged. After a rotation the input is
     * recycled, so callers must use only the returned bitmap.
     */
    public static Bitmap rotateIfRequired(Bitmap bitmap,String filePath){
        float degrees=0;
        try {
            ExifInterface exif =new ExifInterface(filePath);
            int orientation=exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
                degrees = 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
                degrees = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
                degrees = 270;
            if (degrees != 0) {
                matrix.postRotate(degrees);
                Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                bitmap.recycle();
                return rotateBitmap;
            }
        } catch (Exception ex) {
        }
        return bitmap;
    }


    public static Bitmap decodeSampledBitmap(String filePath, Point size) {

        FileInputStream inStream = null;
        Bitmap sampledBitmap = null;
        try {

            inStream = new FileInputStream(filePath);

            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass fills only outWidth and outHeight and consumes the stream, which is
            // why a new stream is opened for the second decode.
            options.inJustDecodeBounds = true;
            // Decode bounds for input stream only, without actual data.
            BitmapFactory.decodeStream(inStream, null, options);
            // ORIENTATION_NORMAL without an orientation tag, and 0 when EXIF can't be read; neither
            // swaps the sides.
            int rotation = 0;
            try{
                ExifInterface exifInterface=new ExifInterface(filePath);
                rotation=exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            }catch(IOException e){}




            // size.x is taken as the requested width and size.y as the requested height.
            options.inSampleSize = calculateInSampleSize(options, size.x,
                    size.y, rotation);
            options.inJustDecodeBounds = false;
            try{
                inStream.close();
            }catch(IOException ex){}
            inStream = new FileInputStream(filePath);
            // The full decode can return null for data it cannot read, and rotateIfRequired then
            // returns that null as well.
            Bitmap bitmap = BitmapFactory.decodeStream(inStream, null, options);
            sampledBitmap = rotateIfRequired(bitmap, filePath);

            try{
                inStream.close();
            }catch(IOException ex){
                ex.printStackTrace();
            }

        } catch (FileNotFoundException e) {
            // A missing file yields null; failures while closing either stream are ignored.
            sampledBitmap = null;
        }




        return sampledBitmap;
    }
}
