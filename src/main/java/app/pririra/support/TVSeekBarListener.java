package app.pririra.support;

import android.widget.SeekBar;

import com.pririra.service.visualars.textview.TVTopLayout;

/**
 * SeekBar의 값 변경 이벤트를 수신하여 서비스 뷰의 투명도를 조절하는 리스너입니다.
 */
public class TVSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final TVTopLayout layout;

    public TVSeekBarListener(final TVTopLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // SeekBar의 값을 100으로 나눈 투명도 값으로 변환하여 전송합니다.
        TVTopLayout.sendHandlerMessage(this.layout, 40002, progress / 100.0F);
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
