package sipl.watermelon.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class BitmapFactoryClass {

    /**
     * Reads the image file at filePath, sampled down to about 1024 pixels a side, as JPEG bytes
     * for upload. A path that is not a readable image file gives no bytes.
     */
    public static byte[] decodeSampledBitmapFromResourceForUpload(String filePath) {
        if (filePath == null || !new File(filePath).isFile()) {
            return new byte[0];
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= 1024 || options.outHeight / (options.inSampleSize * 2) >= 1024) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        return stream.toByteArray();
    }
}
