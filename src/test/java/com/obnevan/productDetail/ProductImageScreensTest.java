package com.obnevan.productDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.obnevan.R;
import com.obnevan.common.network.vo.aa;
import com.obnevan.main.mobilelive.util.DisplayHelper;
import com.obnevan.main.mobilelive.vo.MLViewPagerActivityVO;
import com.obnevan.productDetail.fragment.ProductDetailWebViewFragment;
import com.obnevan.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/** The product image and video screens, opened with the extras they read. */
@RunWith(RobolectricTestRunner.class)
public class ProductImageScreensTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    @Test
    public void zoomScreenPagesThroughTheImagesAndCloses() {
        ArrayList<Integer> images = new ArrayList<>();
        images.add(R.drawable.wallpaper);
        images.add(R.drawable.wallpaper);
        images.add(R.drawable.wallpaper);
        Bundle extras = new Bundle();
        extras.putIntegerArrayList(aa.iIiIiiiIiIi(""), images); // the key the zoom screen reads
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProductDetailZoomImgActivity.class).putExtras(extras);
        ProductDetailZoomImgActivity z = Robolectric.buildActivity(ProductDetailZoomImgActivity.class, i).setup().get();

        ViewPager pager = z.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        z.findViewById(R.id.zoomCloseBtn).performClick();
        assertTrue(z.isFinishing());
    }

    @Test
    public void cropScreenShowsRotatesAndDiscardsTheImage() {
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProductDetailCropActivity.class)
                .putExtra(DisplayHelper.IiIIIiIiiIi(""), photo); // the camera result's bitmap, as the screen reads it
        ProductDetailCropActivity c = Robolectric.buildActivity(ProductDetailCropActivity.class, i).setup().get();
        ImageView image = c.findViewById(R.id.image);
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        c.findViewById(R.id.rotate).performClick();
        Bitmap turned = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(20, turned.getWidth());
        assertEquals(40, turned.getHeight());

        c.findViewById(R.id.discard).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(c).getResultCode());
        assertTrue(c.isFinishing());
    }

    @Test
    public void savingKeepsTheShownImageWhileTheScreenCloses() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProductDetailCropActivity.class)
                .putExtra(DisplayHelper.IiIIIiIiiIi(""), Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        ProductDetailCropActivity c = Robolectric.buildActivity(ProductDetailCropActivity.class, i).setup().get();
        c.findViewById(R.id.save).performClick();
        for (int n = 0; n < 100 && !c.isFinishing(); n++) Thread.sleep(20);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        assertFalse(((BitmapDrawable) ((ImageView) c.findViewById(R.id.image)).getDrawable()).getBitmap().isRecycled());
    }

    @Test
    public void savingWithoutStorageReturnsNoPath() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(RuntimeEnvironment.getApplication().getCacheDir().toPath().resolve("unmounted")); // no storage to write to
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProductDetailCropActivity.class)
                .putExtra(DisplayHelper.IiIIIiIiiIi(""), Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        ProductDetailCropActivity c = Robolectric.buildActivity(ProductDetailCropActivity.class, i).setup().get();
        c.findViewById(R.id.save).performClick();
        for (int n = 0; n < 100 && !c.isFinishing(); n++) Thread.sleep(20);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(c).getResultCode());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // reads the file as a phone does
    public void aPickedPictureThatCannotBeReadClosesTheCropScreen() {
        Uri picked = Uri.parse("content://gallery/images/7");
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Collections.singletonList(DisplayHelper.IiIIIiIiiIi(""))); // the path column the screen reads
        row.setResults(new Object[][] { { RuntimeEnvironment.getApplication().getCacheDir() + "/gone.jpg" } });
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(picked, row);
        ProductDetailCropActivity c = Robolectric.buildActivity(ProductDetailCropActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailCropActivity.class).setData(picked)).setup().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(c).getResultCode());
        assertTrue(c.isFinishing());
    }

    @Test
    public void videoScreenPlaysTheHandedVideoAndCloses() throws Exception {
        String video = StubServer.shared().url() + "/video/item100.mp4";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SmartVideoActivity.class)
                .putExtra(MLViewPagerActivityVO.decodeString(""), video); // the key the video screen reads
        SmartVideoActivity v = Robolectric.buildActivity(SmartVideoActivity.class, i).setup().get();
        VideoView view = v.findViewById(R.id.videoView_main);
        assertEquals(Uri.parse(video).toString(), shadowOf(view).getVideoURIString());

        v.findViewById(R.id.closeBtn).performClick();
        assertTrue(v.isFinishing());
    }

    @Test
    public void aCameraThatReturnsNoDataOpensNoCropScreen() {
        ProductDetailActivity p = Robolectric.buildActivity(ProductDetailActivity.class).setup().get();
        p.findViewById(R.id.cropImageBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0); // take a photo
        ShadowActivity.IntentForResult camera = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(p).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertNull(shadowOf(p).getNextStartedActivityForResult()); // no crop screen
    }

    @Test
    public void productPageOpensAndItsToolbarFollowsTheScroll() {
        ProductDetailActivity p = Robolectric.buildActivity(ProductDetailActivity.class).setup().get();
        ProductDetailWebViewFragment page = (ProductDetailWebViewFragment) p.getSupportFragmentManager().findFragmentById(R.id.webViewFragment);
        page.getmWebView().scrollTo(0, 2000);
        assertEquals(1f, p.findViewById(R.id.tool_bar_bg).getAlpha(), 0.01f);
    }
}
