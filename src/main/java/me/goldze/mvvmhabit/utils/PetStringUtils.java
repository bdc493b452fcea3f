package me.goldze.mvvmhabit.utils;

/**
 * String helpers of the app: empty checks, empty-safe text, and the object name of an upload.
 */
public class PetStringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * The text as a String, or "" when it is null or empty.
     */
    public static String getStringIfEmpty(CharSequence text) {
        return text == null || text.length() == 0 ? "" : text.toString();
    }

    /**
     * The upload's resource name: the device's push registration id and the file's own name,
     * joined by "_" (only the file name when there is no id).
     */
    public static String splitResName(String filePath, String jpushRegistrationId) {
        String fileName = getStringIfEmpty(filePath);
        int slash = fileName.lastIndexOf('/');
        if (slash >= 0) {
            fileName = fileName.substring(slash + 1);
        }
        return isEmpty(jpushRegistrationId) ? fileName : jpushRegistrationId + "_" + fileName;
    }
}
