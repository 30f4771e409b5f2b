package com.obnevan.main.mobilelive.ui.dialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The live item's buy sheet. */
@RunWith(RobolectricTestRunner.class)
public class MLItemBuyDialogTest {

    @Test
    public void aNewSheetShowsOverTheScreenItWasMadeFor() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MLItemBuyDialog sheet = new MLItemBuyDialog(screen);
        sheet.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.getDialog().isShowing());
    }
}
