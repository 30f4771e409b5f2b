/*
 * Builds the button strip for an ad list row in one of two ways. If an AdConfig with a nonzero
 * layoutId is given, it inflates that layout; otherwise it builds a left and a right Button in
 * code on a white horizontal bar. Both paths set leftButtonId, rightButtonId and extraButtonId,
 * which the getters pass to findViewById, so the listener setters work the same way on either path
 * and skip a button that is not found. Each bar writes its laid-out height into the shared
 * ScreenState.itemHeight.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 광고 리스트 아이템 버튼 영역
 * 
 */
public class ActionButtonBar extends LinearLayout {

	public int leftButtonId = 0;
	public int rightButtonId = 0;
	public int extraButtonId = 0;

	/**
	 * Creates a new instance of ActionButtonBar
	 * 
	 * @param context
	 *            the activity context
	 * @param config
	 *            the adConfig(possible null)
	 */
	public static ActionButtonBar create(Context context, AdConfig config) {
		
		// AbsListView params let the bar serve as a list row: full width, with height taken from
		// its content.
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		
		ActionButtonBar action;
		// A null config, or one with layoutId 0, falls back to the code-built buttons and the
		// fixed padding of 10, 5, 10, 5 pixels.
		if (config != null && config.layoutId != 0) {
            action = new ActionButtonBar(context, config);
            action.setPadding(config.paddingLeft, config.paddingTop, config.paddingRight, config.paddingBottom);
		} else {
			action = new ActionButtonBar(context);
            action.setPadding(10, 5, 10, 5);
		}
		
		action.setLayoutParams(params);
		
		return action;
	}
	
	public ActionButtonBar(Context context, AdConfig config) {
		super(context);
		
		inflateLayout(context, config);
	}

	public ActionButtonBar(Context context) {
		super(context);
		
		setupViews(context);
	}
	
	public final Button getLeftButton() {
		return (Button)findViewById(leftButtonId);
	}

	public final void inflateLayout(Context context, AdConfig config) {

		// Layout 생성
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		// The layout is inflated with no parent, so its layout params must be set by hand before
		// addView; config must be non-null here.
		View layout = inflater.inflate(config.layoutId, null);
		layout.setLayoutParams(params);
		
		addView(layout);
		
		// The ids come from the config so the getters search the inflated layout; an id the layout
		// lacks makes that getter return null.
		leftButtonId = config.leftButtonId;
		rightButtonId = config.rightButtonId;
		extraButtonId = config.extraButtonId;
	}
	
	public final void setupViews(Context context) {
		
		// 코드로 만든 버튼의 고정 id
		leftButtonId = 1;
		// The code-built path fixes ids 1 and 2 and leaves extraButtonId as it was, which is 0 on
		// a new bar.
		rightButtonId = 2;
		
		// Width 10 is only a base, and weights 2 and 1 split the rest. For example, a 310 px inner
		// width leaves 290 px, giving about 203 px to the left button and 107 px to the right.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, LayoutParams.WRAP_CONTENT);
        params.weight = 2f;

        // Button
		Button leftButton = new Button(context);
		leftButton.setLayoutParams(params);
		leftButton.setPadding(0, 0, 0, 0);
		leftButton.setId(leftButtonId);
		leftButton.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		leftButton.setTextColor(createTextColors());
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		leftButton.setText(UiStrings.getInstance().textQSecond);
		ViewUtils.setBackgroundDrawable(leftButton, null);
		
		String rewardText = UiStrings.getInstance().textRSecond + "6.37" +  ApiNames.versionSuffix;
		params = new LinearLayout.LayoutParams(10, LayoutParams.WRAP_CONTENT);
		params.weight = 1f;
		
		Button rightButton = new Button(context);
		rightButton.setLayoutParams(params);		
		rightButton.setPadding(0, 0, 0, 0);
		rightButton.setId(rightButtonId);
		rightButton.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);		
		rightButton.setTextColor(createTextColors());
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
		rightButton.setText(rewardText);
		ViewUtils.setBackgroundDrawable(rightButton, null);

		addView(leftButton);
		addView(rightButton);
		
		this.setBackgroundColor(0xFFFFFFFF);
		this.setOrientation(LinearLayout.HORIZONTAL);
	}
	
	public void setLeftClickListener(OnClickListener listener) {
		View leftButton = getLeftButton();
		if (leftButton != null) {
			leftButton.setOnClickListener(listener);
		}
	}
	
	public final Button getRightButton() {
		return (Button)findViewById(rightButtonId);
	}

	public void setRightClickListener(OnClickListener listener) {
		View rightButton = getRightButton();
		if (rightButton != null) {
			rightButton.setOnClickListener(listener);
		}
	}

	public final Button getExtraButton() {
		return (Button)findViewById(extraButtonId);
	}

	public void setExtraClickListener(OnClickListener listener) {
		View extraButton = getExtraButton();
		if (extraButton != null) {
			extraButton.setOnClickListener(listener);
		}
	}
	
    public final ColorStateList createTextColors() {
        int[][] states = new int[][] {
          new int[] { android.R.attr.state_pressed }, // pressed
          new int[] {}                      // default
        };
        // The pressed state comes first because the empty state set matches every state and
        // ColorStateList uses the first match; pressed text is opaque black.
        int[] colors = new int[] {
        		0xFF000000,
        		com.tnkfactory.ad.b.g.q.d
              };
        return new ColorStateList(states, colors);
    }

	/**
	 * The field is static, so the last bar to change size sets the value.
	 */
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		// 현재 ListItem 높이를 저장한다.
		ScreenState.itemHeight = h;
	}	
}
