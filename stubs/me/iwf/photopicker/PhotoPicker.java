// Stand-in for the photo picker library (me.iwf.photopicker): no registry serves it; only what the app calls.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

/**
 * PhotoPicker.builder()...start(activity) opens {@link PhotoPickerActivity} for a result with
 * request code {@link #REQUEST_CODE} (101). When the user taps an image the activity finishes with
 * RESULT_OK and the image file's absolute path as the String extra {@link #KEY_CAMERA_PATH}
 * ("CAMEAR_PATH", spelled as the app reads it). The stand-in neither previews nor crops: the options
 * are accepted and the chosen file itself is returned.
 */
public class PhotoPicker {
    public static final int REQUEST_CODE = 101;
    /** Result extra: absolute path of the chosen image (String). */
    public static final String KEY_CAMERA_PATH = "CAMEAR_PATH";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public PhotoPickerBuilder setCrop(boolean crop) {
            return this;
        }

        public PhotoPickerBuilder setCropXY(int x, int y) {
            return this;
        }

        /** The answer comes to activity.onActivityResult with request code 101. */
        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, PhotoPickerActivity.class), REQUEST_CODE);
        }
    }
}
