package com.obnevan.main.media;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.obnevan.R;
import com.obnevan.common.FileHelper;
import com.obnevan.common.lib.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Edits the images picked in the gallery or taken by the camera, one EditImageFragment per image
 * (rotate, crop), and returns the edited files under "image_path_list" to its caller.
 */
public class EditImageActivity extends FragmentActivity {

    /** Folder of the edited copies (files/edit_image in the app's storage). */
    public static String EDIT_DIR_PATH = "";
    public static String EDIT_IMAGE_DIR = "";
    public static String imageDir = "";

    public ArrayList<GalleryVO> selectedFiles;
    public int position = 0;
    public EditImageFragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EDIT_DIR_PATH = EDIT_IMAGE_DIR = imageDir = new File(getFilesDir(), "edit_image").getPath();
        setContentView(R.layout.activity_edit_image);
        selectedFiles = getIntent().getParcelableArrayListExtra("selected_file_list");
        if (selectedFiles == null || selectedFiles.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        findViewById(R.id.edit_image_rotate).setOnClickListener(v -> current.onRotationClick());
        findViewById(R.id.edit_image_crop).setOnClickListener(v -> current.onCropClick());
        findViewById(R.id.edit_image_done).setOnClickListener(v -> returnResult());
        showImage(0);
    }

    public final void showImage(int index) {
        position = index;
        Bundle args = new Bundle();
        args.putInt(EditImageFragment.KEY_POSITION, index);
        args.putParcelable(EditImageFragment.KEY_OBJECT, selectedFiles.get(index));
        current = new EditImageFragment();
        current.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.edit_image_container, current).commitNow();
    }

    /**
     * Each image is returned as a copy in the editor's folder (the caller deletes it after upload): the
     * current one as its fragment left it, the others as picked.
     */
    public final void returnResult() {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < selectedFiles.size(); i++) {
            File copy = i == position ? current.getImageFile(".edit" + i) : new File(EDIT_DIR_PATH, ".edit" + i + ".jpg");
            try {
                if (i != position) FileHelper.getInstance().copyFile(new File(selectedFiles.get(i).getPath()), copy);
            } catch (IOException e) {
                Log.e(e);
                continue;
            }
            if (copy != null) paths.add(copy.getPath());
        }
        setResult(RESULT_OK, new Intent().putExtra("image_path_list", paths));
        finish();
    }
}
