package com.obnevan.main.media;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.obnevan.R;
import com.obnevan.common.FileHelper;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.common.lib.Log;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 크롭 포토 에디터 프래그먼트
 */
public class EditImageFragment extends Fragment implements OnEditImageListener {
    public Bitmap bitmap;                              // 상세 이미지 처리를 위한 비트맵
    public ImageView imageView;                        // 상세 이미지 로드를 위한 이미지 뷰
    public String originalImagePath = null;            // 이미지 원본 경로
    public String croppedImagePath = null;             // 이미지 자른 경로

    public static final int REQUEST_CODE_CROP = 0;                          // 크롭 요청 코드

    public static final String KEY_POSITION = "position";                   // 순서
    public static final String KEY_OBJECT = "object";                       // 객체
    public static final String KEY_TEMP_IMAGE_PATH = "temp_image_path";     // 임시 이미지 경로

    public static final String SUFFIX_ORIGINAL_IMAGE = ".cropOriginalImage";   // 원본 이미지 파일명 접미사
    public static final String SUFFIX_CROP_IMAGE = ".cropCropImage";           // 자른 이미지 파일명 접미사


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.D1, container, false);
    }

    /**
     * 뷰 생성
     *
     * @param view               {@link View}
     * @param savedInstanceState {@link Bundle}
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // An empty temp path means first display, so the image is loaded from the gallery item;
        // otherwise the edited copy saved in onDestroy is decoded, keeping earlier rotations and
        // crops.
        if (TextUtils.isEmpty(getArguments().getString(KEY_TEMP_IMAGE_PATH))) {
            GalleryVO item =
                    (GalleryVO) getArguments().getParcelable(KEY_OBJECT);
            loadImage(item);
        } else {
            // decodeFile returns null for an unreadable file, leaving the image view empty.
            bitmap =
                    BitmapFactory.decodeFile(getArguments().getString(KEY_TEMP_IMAGE_PATH));
        }
        imageView = (ImageView) view.findViewById(R.id.o9);
        imageView.setImageBitmap(bitmap);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }


    @Override
    public void onCropClick() {
        // The current bitmap is written to disk first so the crop app gets the rotated state. A
        // null file aborts silently.
        File file =
                saveBitmapToFile(SUFFIX_ORIGINAL_IMAGE);
        if (file == null) {
            return;
        }

        Uri originalUri =
                android.net.Uri.fromFile(file);
        // This file-Uri intent is only used to find installed activities that handle the crop
        // action; the intent actually sent is built below.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(originalUri, "image/*");
        List<ResolveInfo> list = getActivity().getPackageManager()
                .queryIntentActivities(intent, 0);
        // With no crop handler installed, the user gets a cancel toast and nothing else changes.
        if (list.size() <= 0) {
            showToast("취소 되었습니다.");
            return;
        } else {
            showToast("용량이 큰 사진의 경우 시간이 오래 걸릴 수 있습니다.");
        }

        // The crop intent sent uses a MediaStore content Uri for the same file instead of the file
        // Uri.
        originalUri = getImageContentUri(getActivity(), file);

        Intent secondIntent = new Intent("com.android.camera.action.CROP");
        secondIntent.setDataAndType(originalUri, "image/*");

        Uri croppedOutputUri;
        try {
            // The output location goes through FileProvider; if it cannot be created, the
            // exception text is shown and cropping is abandoned.
            croppedOutputUri = getCropProviderUri();
        } catch (Exception e) {
            Log.e(e.getMessage());
            showToast(e.toString());
            return;
        }

        // The first matching handler is both granted access to the input and output Uris and set
        // as the explicit component, so the grants and the target stay the same package.
        ResolveInfo res = list.get(0);
        getActivity().grantUriPermission(res.activityInfo.packageName,
                originalUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);


        getActivity().grantUriPermission(res.activityInfo.packageName,
                croppedOutputUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);


        secondIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        secondIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // Requests a 1:1 square crop written to EXTRA_OUTPUT as JPEG, not returned inline as
        // intent data.
        secondIntent.putExtra("crop", "true");
        secondIntent.putExtra("aspectX", 1);
        secondIntent.putExtra("aspectY", 1);
        secondIntent.putExtra("scale", true);

        secondIntent.putExtra("return-data", false);
        secondIntent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        ComponentName comp = new ComponentName(
                res.activityInfo.packageName, res.activityInfo.name);
        secondIntent.setComponent(comp);

        secondIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                croppedOutputUri);

        // Both paths are kept so handleCropResult can delete the temporary files whatever the
        // outcome.
        originalImagePath = file.getPath();
        croppedImagePath = new File(EditImageActivity.EDIT_DIR_PATH,
                SUFFIX_CROP_IMAGE + ".jpg").getPath();
        startActivityForResult(secondIntent, REQUEST_CODE_CROP);
    }

    @Override
    public void onRotationClick() {
        // Each tap turns the image 90 degrees. rotateBitmap recycles the old bitmap, so only the
        // returned one may be used.
        bitmap = rotateBitmap(bitmap, 90);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CROP:
                handleCropResult(resultCode, data);
                break;
        }
    }

    /**
     * Returns a Uri for a photo saving to edit.
     */
    public final Uri getCropUri() {
        // Unlike getCropProviderUri, failure here gives null instead of an exception.
        try {
            File photo =
                    getCropFile(SUFFIX_CROP_IMAGE);
            return Uri.fromFile(photo);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns a Uri using FileProvider, for a photo saving to edit.
     */
    public final Uri getCropProviderUri() throws Exception {
        File photo =
                getCropFile(SUFFIX_CROP_IMAGE);
        return FileProvider.getUriForFile(getActivity(),
                "com.obnevan.fileprovider", photo);
    }

    /**
     * Creates a File for saving to edit.
     *
     * @param suffix suffix for File name
     * @return File for saving to edit
     * @throws Exception if failed to create File
     */
    public final File getCropFile(String suffix) throws Exception {
        // The name is fixed per suffix, e.g. ".cropCropImage.jpg", so each crop overwrites the
        // previous temporary file.
        File folder = FileHelper.getInstance().createFile(
                EditImageActivity.EDIT_DIR_PATH, suffix  + ".jpg");
        return folder;
    }

    /**
     * saves a Bitmap object to File.
     *
     * @return saved File instance, or null
     */
    public final File saveBitmapToFile(String suffix) {
        return FileHelper.getInstance().saveBitmapAsJpeg(
                EditImageActivity.EDIT_DIR_PATH, suffix + ".jpg", bitmap);
    }

    /**
     * 이미지를 파일로 변환한다.
     * @param suffix 파일명 접미사
     * @return 이미지 파일
     */
    public File getImageFile(String suffix) {
        // An in-memory bitmap wins; otherwise the source file (temp path first, then gallery path)
        // is copied.
        if (bitmap != null) {
            return saveBitmapToFile(suffix);
        }

        String path = !TextUtils.isEmpty(
                getArguments().getString(KEY_TEMP_IMAGE_PATH)) ?
                getArguments().getString(KEY_TEMP_IMAGE_PATH) :
                ((GalleryVO) getArguments().getParcelable(KEY_OBJECT)).getPath();
        File source = new File(path);
        File target =
                new File(EditImageActivity.EDIT_DIR_PATH
                        + "/" + suffix + ".jpg");
        // A failed copy is logged and null is returned.
        try {
            FileHelper.getInstance().copyFile(source, target);
        } catch (IOException ex) {
            Log.e(ex);
            return null;
        }
        return target;
    }

    /**
     * Returns true if bitmap sizes are more than or equal to 300px.
     */
    public final boolean isLargeEnough(BitmapFactory.Options options) {
        // Both sides must be at least 300px; 400x250 is rejected. The dialog's OK button finishes
        // the activity.
        Integer minWidth = 300;
        Integer minHeight = 300;
        if (options.outWidth < minWidth || options.outHeight < minHeight) {
            showMessageDialog(String
                    .format("%d 번째 이미지를 %dx%d 사이즈 이상의 이미지로 등록해주세요.",
                            getArguments().get(KEY_POSITION), minWidth, minHeight));
            return false;
        }

        return true;
    }

    /**
     * Returns true if bitmap sizes are less than or equal to 2000px.
     */
    public final boolean isWithinMaxSize(BitmapFactory.Options options) {
        // Inclusive limit: 2000x2000 passes, 2001x10 does not.
        final int maxSize = 2000;
        return options.outWidth <= maxSize && options.outHeight <= maxSize;
    }

    /**
     * Returns Exif rotation degree information of image.
     *
     * @param imagePath image path
     * @return Exif rotation degree (If rotation information is nothing, returns 0.)
     */
    public final int getExifRotation(String imagePath) {
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            // -1 marks a missing tag. Only the three pure rotations map to degrees; mirrored
            // orientations give 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            if (orientation == -1) {
                return 0;
            }
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            Log.e(e.toString());
            return 0;
        }
    }

    /**
     * Gets {@link Uri} of image by {@link File}.
     *
     * @param context {@link Context}
     * @param file    {@link File}
     * @return imageUri
     */
    public final Uri getImageContentUri(Context context, File file) {
        String filePath = file.getAbsolutePath();
        // Looks up an existing MediaStore row by absolute path and builds its content Uri from the
        // _ID.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            // With no row, a new one is inserted for an existing file; a missing file yields null.
            if (cursor != null) {
                cursor.close();
            }
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values);
            } else {
                return null;
            }
        }
    }

    /**
     * Loads image and sets the {@link #bitmap}.
     * This method checks the condition to determine if the image is suitable for editing,
     * and rotates it by its Exif orientation.
     *
     * @param item image item for editing
     */
    public final void loadImage(GalleryVO item) {
        String path = item.getPath();

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: fills outWidth/outHeight without allocating pixels, so the size
        // check is cheap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // On a too-small image, bitmap stays null and the dialog closes the screen.
        if (!isLargeEnough(options)) {
            return;
        }

        decodeScaledBitmap(options, path);

        // Rotation comes after screen fitting, so the fit uses the unrotated width and height.
        int orientation = getExifRotation(path);
        if (orientation != 0) {
            bitmap = rotateBitmap(bitmap, orientation);
        }
    }

    /**
     * Decodes the image into {@link #bitmap}, with suitable size for display.
     *
     * @param options used to check size of original image
     * @param path image path
     */
    public final void decodeScaledBitmap(BitmapFactory.Options options, String path) {

        if (isWithinMaxSize(options)) {

            bitmap = BitmapFactory.decodeFile(path);
        } else {

            // Fresh options so inJustDecodeBounds is not carried over. Sampling by 2 halves each
            // side: 4000x3000 decodes as 2000x1500.
            options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            bitmap = BitmapFactory.decodeFile(path, options);
        }


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenW = displayMetrics.widthPixels;
        int screenH = displayMetrics.heightPixels;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float ratioW = 1;
        float ratioH = 1;
        // Fits the bitmap on screen by the smaller ratio, keeping aspect. On a 1080x1920 screen,
        // 2000x1500 gives ratioW 0.54, ratioH 1, so it becomes 1080x810.
        if (width > screenW) {
            ratioW = (float) screenW / (float) width;
        }
        if (height > screenH) {
            ratioH = (float) screenH / (float) height;
        }
        // Bitmaps already within the screen are never upscaled.
        if (ratioW == 1 && ratioH == 1) {
            return;
        }

        if (ratioW <= ratioH) {
            width *= ratioW;
            height *= ratioW;
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        } else {
            width *= ratioH;
            height *= ratioH;
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
    }

    public final Bitmap rotateBitmap(Bitmap source, int deltaAngle) {
        int w = source.getWidth();
        int h = source.getHeight();

        Matrix mtx = new Matrix();
        mtx.postRotate(deltaAngle);

        // For 90 or 270 degrees, the result has width and height swapped.
        Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, w, h, mtx, true);

        source.recycle();

        return rotatedBitmap;
    }

    /**
     * 크롭 결과를 비트맵으로 적용하고 임시 파일을 삭제
     *
     * @param resultCode 결과 코드
     * @param data       {@link Intent}
     */
    public final void handleCropResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            android.net.Uri croppedImageUri = data != null ? data.getData() : null;

            // A content-scheme result is read back; with no result Uri the requested output file
            // is decoded; any other result leaves the previous bitmap in place.
            if (croppedImageUri == null && croppedImagePath != null) {
                Bitmap cropped = BitmapFactory.decodeFile(croppedImagePath);
                if (cropped != null) {
                    bitmap = cropped;
                    imageView.setImageBitmap(bitmap);
                }
            } else if (croppedImageUri != null && croppedImageUri.getScheme().startsWith("content")) {
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(
                            getActivity().getContentResolver(),
                            croppedImageUri);
                    imageView.setImageBitmap(bitmap);
                } catch (IOException e) {
                    Log.e(e);
                }
            }

        }

        // The temporary files are removed even when the crop was cancelled.
        FileHelper.getInstance()
                .deleteFile(originalImagePath);
        FileHelper.getInstance()
                .deleteFile(croppedImagePath);
    }


    @Override
    public void onDestroy() {
        // Saves the edited bitmap as ".edit<position>.jpg" and stores its path in the arguments so
        // a recreated fragment restores it. This must run before recycleBitmap.
        File file = saveBitmapToFile(".edit" +
                getArguments().get(KEY_POSITION));

        if (file != null) {
            getArguments().putString(KEY_TEMP_IMAGE_PATH,
                    file.getPath());
        }
        recycleBitmap();
        super.onDestroy();
    }


    public final void recycleBitmap() {
        // The guard and nulling make repeated calls harmless.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * Shows dialog for a message.
     *
     * @param message A message to show user
     */
    public final void showMessageDialog(String message) {

        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("확인", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Every message dialog closes the hosting activity when confirmed.
                        getActivity().finish();
                    }
                })
                .show();
    }

    /**
     * 토스트 메시지 출력
     *
     * @param message 메시지 문자열
     */
    private void showToast(String message) {
        ToastManager.getInstance()
                .show(getActivity(), message);
    }
}
