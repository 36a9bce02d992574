// Stand-in for the photo picker library (me.iwf.photopicker): no registry serves it; only what the app calls.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * PhotoPicker.builder()...start(activity) opens {@link PhotoPickerActivity} for a result with
 * request code {@link #REQUEST_CODE} (101). When the user taps an image the activity finishes with
 * RESULT_OK and the image file's absolute path as the String extra {@link #KEY_CAMERA_PATH}
 * ("CAMEAR_PATH", spelled as the app reads it). The crop options are passed on but the stand-in
 * does not crop: the chosen file itself is returned.
 */
public class PhotoPicker {
    public static final int REQUEST_CODE = 101;
    /** Result extra: absolute path of the chosen image (String). */
    public static final String KEY_CAMERA_PATH = "CAMEAR_PATH";

    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";
    public static final String EXTRA_CROP = "CROP";
    public static final String EXTRA_CROP_X = "CROP_X";
    public static final String EXTRA_CROP_Y = "CROP_Y";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private int photoCount = 1;
        private boolean previewEnabled = true;
        private boolean crop = false;
        private int cropX = 1;
        private int cropY = 1;

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            this.previewEnabled = previewEnabled;
            return this;
        }

        public PhotoPickerBuilder setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public PhotoPickerBuilder setCropXY(int x, int y) {
            this.cropX = x;
            this.cropY = y;
            return this;
        }

        public Intent getIntent(Context context) {
            Intent intent = new Intent(context, PhotoPickerActivity.class);
            intent.putExtra(EXTRA_MAX_COUNT, photoCount);
            intent.putExtra(EXTRA_PREVIEW_ENABLED, previewEnabled);
            intent.putExtra(EXTRA_CROP, crop);
            intent.putExtra(EXTRA_CROP_X, cropX);
            intent.putExtra(EXTRA_CROP_Y, cropY);
            return intent;
        }

        /** The answer comes to activity.onActivityResult with request code 101. */
        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), REQUEST_CODE);
        }

        /**
         * For callers holding their screen as a Context: an Activity context gets the result as
         * above; any other context can only open the picker, with no answer coming back.
         */
        public void start(Context context) {
            if (context instanceof Activity) {
                start((Activity) context);
                return;
            }
            Log.w("PhotoPicker", "not an Activity: the picked path cannot be returned");
            Intent intent = getIntent(context);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
