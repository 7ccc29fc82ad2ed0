package sipl.watermelon.base.utils;

public class ImageUtils {

    /**
     * The picked image, downscaled and compressed; no bytes when the path is not a readable image.
     */
    public static byte[] compressImage(String imagePath) {
        return BitmapFactoryClass.decodeSampledBitmapFromResourceForUpload(imagePath);
    }
}
