package com.obnevan.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.obnevan.R;
import com.obnevan.common.debug.DebugBottomSheetFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The common dialogs and the debug sheet open and hand the user's choice back to their caller. */
@RunWith(RobolectricTestRunner.class)
public class HmallConfirmDialogTest {

    @Test
    public void theConfirmDialogReportsWhichButtonWasPressedAndCloses() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> choices = new ArrayList<>();
        HmallConfirmDialog.OnClickListener listener = new HmallConfirmDialog.OnClickListener() {
            public void onConfirmClick() { choices.add("confirm"); }
            public void onCancelClick() { choices.add("cancel"); }
        };
        HmallConfirmDialog dialog = new HmallConfirmDialog(activity, "Leave?", "Your cart is kept.", "Stay", "Leave", 0, listener);
        dialog.show();
        dialog.findViewById(R.id.M1).performClick();
        assertFalse(dialog.isShowing());

        HmallConfirmDialog second = new HmallConfirmDialog(activity, "Leave?", null, "Stay", "Leave", 0, listener);
        second.show();
        second.findViewById(R.id.K1).performClick();
        assertEquals(List.of("confirm", "cancel"), choices);
    }

    @Test
    public void theIconDialogOfThePageBridgeReportsLeftOrRightAndCloses() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> choices = new ArrayList<>();
        IconWithConfirmDialog.OnClickListener listener = new IconWithConfirmDialog.OnClickListener() {
            public void onLeftBtnClick() { choices.add("left"); }
            public void onRightBtnClick() { choices.add("right"); }
        };
        IconWithConfirmDialog twoButtons = new IconWithConfirmDialog(activity, "Apply coupon?", null, "No", "Yes", false, 0, 0, listener);
        twoButtons.show();
        twoButtons.binding.btnLeft.performClick();
        assertFalse(twoButtons.isShowing());

        IconWithConfirmDialog oneButton = new IconWithConfirmDialog(activity, "Done", null, null, "OK", true, 1, 280, listener);
        oneButton.show();
        assertEquals(android.view.View.GONE, oneButton.binding.btnLeft.getVisibility());
        oneButton.binding.btnRight.performClick();
        assertEquals(List.of("left", "right"), choices);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theDebugSheetShowsOnlyWhenEnabledAndRunsTheChosenItem() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> ran = new ArrayList<>();
        DebugBottomSheetFragment sheet = new DebugBottomSheetFragment();
        sheet.addItem("Clear cache", () -> { ran.add("cache"); return null; });
        sheet.addItem("Show URL", () -> { ran.add("url"); return null; });

        sheet.showIfEnabled(activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isAdded());

        sheet.setDebugEnabled(true);
        sheet.showIfEnabled(activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        RecyclerView list = sheet.getDialog().findViewById(R.id.Qg);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 600);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("url"), ran);
        assertFalse(sheet.isAdded());
    }
}
