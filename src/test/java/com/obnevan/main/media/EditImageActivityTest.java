package com.obnevan.main.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import android.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The picked image goes through the editor and comes back to the caller. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageActivityTest {

    private static Intent pick(int width, int height) throws Exception {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        ArrayList<GalleryVO> list = new ArrayList<>();
        list.add(new GalleryVO(f.getPath(), 1));
        return new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putParcelableArrayListExtra("selected_file_list", list);
    }

    @Test
    public void rotatedImageIsReturnedToCaller() throws Exception {
        EditImageActivity a = Robolectric.buildActivity(EditImageActivity.class, pick(600, 400)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView shown = a.findViewById(com.obnevan.R.id.o9);
        View area = a.findViewById(com.obnevan.R.id.edit_image_container);
        assertEquals(area.getHeight(), shown.getHeight()); // the picture fills the area above the buttons
        assertTrue(area.getHeight() > 200 && shown.getWidth() == area.getWidth());
        a.findViewById(com.obnevan.R.id.edit_image_rotate).performClick();
        assertTrue("the shown picture is turned", shown.getDrawable().getIntrinsicHeight() > shown.getDrawable().getIntrinsicWidth());
        a.findViewById(com.obnevan.R.id.edit_image_done).performClick();

        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        ArrayList<String> paths = shadowOf(a).getResultIntent().getStringArrayListExtra("image_path_list");
        assertEquals(1, paths.size());
        Bitmap edited = BitmapFactory.decodeFile(paths.get(0));
        assertNotNull(edited);
        assertTrue("a wide picture turned a quarter is tall", edited.getHeight() > edited.getWidth());
    }

    @Test
    public void cropWrittenToTheOutputFileWithoutAResultIntentIsReturned() throws Exception {
        EditImageActivity a = Robolectric.buildActivity(EditImageActivity.class, pick(600, 400)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditImageFragment f = a.current;
        // as onCropClick leaves them: the picture handed to the crop app and the file it is asked to write
        f.originalImagePath = f.saveBitmapToFile(EditImageFragment.SUFFIX_ORIGINAL_IMAGE).getPath();
        f.croppedImagePath = f.getCropFile(EditImageFragment.SUFFIX_CROP_IMAGE).getPath();
        Bitmap square = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream o = new FileOutputStream(f.croppedImagePath)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        f.onActivityResult(EditImageFragment.REQUEST_CODE_CROP, Activity.RESULT_OK, null);   // the crop app sends no intent back
        a.findViewById(com.obnevan.R.id.edit_image_done).performClick();

        Bitmap edited = BitmapFactory.decodeFile(shadowOf(a).getResultIntent().getStringArrayListExtra("image_path_list").get(0));
        assertEquals(300, edited.getWidth());
        assertEquals(300, edited.getHeight());
    }

    @Test
    public void tooSmallImageIsRefusedAndEditorCloses() throws Exception {
        EditImageActivity a = Robolectric.buildActivity(EditImageActivity.class, pick(100, 100)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("the size message is shown", dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
