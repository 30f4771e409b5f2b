/*
 * Asks for read-storage permission and, once it is granted, fills a three-column grid from
 * GalleryHelper through a GalleryAdapter whose selection callback updates the count label.
 * Submitting hands any selected images to EditImageActivity and relays its OK result back to the
 * caller. If only videos were picked, it returns at once with an empty image list. Both exits go
 * through returnResult, which attaches the adapter's selected video paths before finishing.
 */
package com.obnevan.main.media;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.common.lib.Log;
import com.obnevan.main.mobilelive.util.DisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 갤러리 전용 액티비티
 */
public class GalleryActivity extends Activity {

    // Key
    public static final String IMAGE_COUNT_KEY = "PARAM_IMAGE_COUNT";
    /**
     * Both count extras fall back to 5 when the caller omits them, and each value is passed to the
     * adapter and to the item loader alike.
     */
    public static final String VIDEO_COUNT_KEY = "PARAM_VIDEO_COUNT";
    /** 비디오 경로 키값 */
    public static final String VIDEO_PATH_LIST_KEY = "video_path_list";

    public final int maxCount = 0;

    /** 갤러리 어댑터 */
    public GalleryAdapter adapter;

    /** 선택된 사진 수 텍스트 */
    public TextView countText;

    /** 갤러리 선택시 GridView 표시 */
    public GridView gridView;


    /** 체크박스 카운트 업데이트 리스너 */
    public GalleryAdapter.OnGalleryListener countListener =
            new GalleryAdapter.OnGalleryListener() {
                @Override
                public void onSelectionChanged(int selectCount) {
                    // countText is bound in bindViews during onCreate, before the permission
                    // callback creates the adapter, so it is set by the time the adapter reports a
                    // change.
                    countText.setText(
                            String.valueOf(selectCount));
                }
            };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With decor fitting turned off the content draws behind the system bars, so the insets
        // listener below has to pad it back into view.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.E);
        // Any exception from the styling and insets setup is only logged, and the activity still
        // goes on to bind views and request permission.
        try {
            CommonUtil.setStatusBarStyle(getWindow(), 1234);
            ViewCompat.setOnApplyWindowInsetsListener(
                    getWindow().getDecorView().findViewById(android.R.id.content), new OnApplyWindowInsetsListener() {
                        @NonNull
                        @Override
                        public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat windowInsets) {

                            v.setBackground(new ColorDrawable(Color.WHITE));
                            Insets systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
                            Insets imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
                            Insets navInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                            // The bottom padding takes the larger of the keyboard and system-bar
                            // insets. For example, with the keyboard open (ime 800, bars 48) it
                            // pads 800; with it closed (ime 0) it pads 48.
                            final int bottom = Math.max(imeInsets.bottom, navInsets.bottom);
                            v.setPadding(0, systemBarsInsets.top, 0, bottom);
                            // The insets are returned unconsumed, so child views still receive
                            // them.
                            return windowInsets;
                        }
                    });
        } catch (Exception e) {
            Log.e("GHTEST", e.getMessage());
        }
        bindViews();
        // The grid and adapter are created only in the granted callback, so they stay null until
        // the permission check succeeds.
        requestPermission();
    }

    /**
     * local permission dialog
     */
    public final void requestPermission() {
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                final int imageCount =
                        getIntent()
                                .getIntExtra(IMAGE_COUNT_KEY, 5);
                final int videoCount =
                        getIntent()
                                .getIntExtra(VIDEO_COUNT_KEY, 5);
                setupGrid(imageCount, videoCount);
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                ToastManager.getInstance()
                        .show(getApplicationContext(),
                                getApplicationContext()
                                        .getString(R.string.d9));
                // On denial the activity shows a message and closes without returning a result.
                finish();
            }

        };

        // Only READ_EXTERNAL_STORAGE is requested, and the outcome arrives asynchronously in
        // permissionListener.
        TedPermission.create().setPermissionListener(permissionListener)
                .e(R.string.O)
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .check();
    }

    /**
     * 그리드뷰 폭 계산
     * @return 폭
     */
    public final int computeColumnWidth() {
        final int padding = (int) getResources()
                .getDimension(R.dimen.O3);

        // Three gaps of padding are subtracted before dividing by three. With a 1080px display and
        // 12px padding: (1080 - 36) / 3 = 348, and integer division truncates any remainder.
        int displayWidth = DisplayHelper.getInstance()
                        .getDisplaySize(this).x;

        // 3등분한 너비에서 빼야 하는 간격의 너비를 구한다
        int spacingWidth = padding * 3;

        // 그리드 아이템의 너비를 구한다
        return (displayWidth - spacingWidth) / 3;

    }

    /**
     * 그리드뷰 어댑터 설정
     */
    public final void setupGrid(int imageCount, int videoCount) {
        int columnWidth = computeColumnWidth();

        // 갤러리 그리드 뷰 설정
        gridView = (GridView) findViewById(R.id.E8);

        // The same width goes to both the grid and the adapter so that cell views match the column
        // size.
        gridView.setColumnWidth(columnWidth);
        adapter = new GalleryAdapter(this,
                new ArrayList<>(), columnWidth, imageCount, videoCount,
                countListener);
        gridView.setAdapter(adapter);


        // 데이터 로드
        List<GalleryVO> imageList =
                GalleryHelper.getInstance()
                        .loadGalleryItems(this, imageCount, videoCount);

        // The adapter starts with an empty list and receives the loaded items here, after it is
        // already attached to the grid.
        adapter.setItems(imageList);

    }

    /**
     * 뷰 바인드
     */
    public final void bindViews() {
        countText = (TextView) findViewById(R.id.ro);

        // 갤러리 선택 버튼
        findViewById(R.id.Hn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSelection();
            }
        });

        // 취소 버튼
        findViewById(R.id.c8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * 아이템 선택 전송
     */
    public final void submitSelection() {
        // Three outcomes: no selection shows a toast; at least one image opens the editor; videos
        // only return directly.
        if (adapter.getSelectedCount() > 0) {
            int imageCount = adapter.getSelectedImageCount();
            if (imageCount > 0) {
                ArrayList<GalleryVO> selectedImages
                        = adapter.getSelectedImages();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("selected_file_list",
                        selectedImages);

                // Request code 0 here is the value matched in onActivityResult.
                Intent intent = new Intent(
                        GalleryActivity.this,
                                EditImageActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
            } else {
                Intent intent = new Intent();
                // When nothing went through the editor, an empty image list is still sent so the
                // caller always finds the key.
                intent.putExtra("image_path_list", new ArrayList<>());
                returnResult(intent);
            }
        } else {
            showToast("1개 이상을 선택해 주세요.");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // A non-OK result from the editor leaves this screen open with its selection
                // intact.
                if (resultCode == RESULT_OK) {
                    returnResult(data);
                }
                break;
        }
    }


    /**
     * 호출한 화면으로 데이터 반환
     * @param intent {@link Intent}
     */
    public final void returnResult(Intent intent) {
        // Video paths are read from the adapter at return time and added to whichever intent is
        // passed in, whether the editor's result or the empty one.
        intent.putExtra(VIDEO_PATH_LIST_KEY,
                adapter.getSelectedVideoPaths());
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void showToast(String message) {
        ToastManager.getInstance()
                .show(this, message);
    }
}
