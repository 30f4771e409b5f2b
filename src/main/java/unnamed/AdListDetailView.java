/*
 * Builds and fills a full-screen detail panel for one AdItem, either by assembling a view tree in
 * code (buildLayout) or by inflating layout resources described by a DetailTemplate
 * (inflateTemplate). Both paths record the ids of the views they create in the *Id fields, and
 * every getter, bindData and bindButtons find views through those ids, so a build path must run
 * before any of them. create picks the path, then calls bindData to copy the item's title, name,
 * per-entry point labels, body and summary into the views. Button labels and click listeners are
 * bound again each time the window becomes visible. Clicks lead to launchAction, openLink,
 * openInstall or startDownload, and j() detaches the panel, returns focus to the list view and
 * recycles the icon bitmap.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tnkfactory.ad.AdItem;
import com.tnkfactory.ad.AdLayout;
import com.tnkfactory.ad.AdListView;
import com.tnkfactory.ad.AdMediaActivity;

/**
 * 일반적인 Detail UI에 사용되는 클래스입니다.
 * Detail UI에서 필요한 Cell, 아이콘 로딩, View/Install/Run 버튼동작등을 처리합니다.
 * 
 */
@SuppressLint("ViewConstructor")
public class AdListDetailView extends AdLayout {
	
	/**
	 * View ids for each role; 0 means the active build path did not assign one. buildLayout fills
	 * them with the fixed ids it gives its own views, and inflateTemplate copies them from the
	 * DetailTemplate.
	 */
	public int imageId = 0; // 이미지 View id
	public int titleId = 0; // 제목 View id
	public int nameId = 0; // 이름 View id
	public int descriptionId = 0;
	/**
	 * subViewId and itemNameId are only set when the template has a per-entry layout; buildLayout
	 * leaves them unassigned.
	 */
	public int subViewId = 0;
	public int itemNameId = 0; // 항목 View id
	public int itemTitleId = 0; // 항목 View id
	public int bodyId = 0; // 설명 View id
	public int button1Id = 0;
	public int button2Id = 0;
	/**
	 * In buildLayout iconId is set only when a banner image is created (bannerH > 0), so
	 * getIconView then returns that banner; otherwise it stays 0.
	 */
	public int iconId = 0;
	public int summaryId = 0; // 요약 View id
	public int actionButtonId = 0;
	public int dividerId = 0;
	/**
	 * Only set from a template; bindData makes that view INVISIBLE, so it still keeps its space in
	 * the layout.
	 */
	public int hiddenId = 0;

	/**
	 * Multiplier from dp to pixels; the 2.0f default is replaced from the config in both build
	 * paths before any size is computed.
	 */
	public float density = 2.0f;
	/**
	 * One row view per item.C() entry. Rows reuse the same child ids, so lookups go through
	 * itemViews[i].findViewById to stay inside one row. Null in template mode without an entry
	 * layout; the description and title views are then looked up once across the whole panel.
	 */
	public View[] itemViews = null;
	
	/**
	 * Set by setListView, returned by i() and given focus again by j().
	 */
	public AdListView listView = null; // 참조용
	
	public AdItem item = null; // 항목
	/**
	 * Stays null on the buildLayout path; bindData uses that to choose between template point
	 * styles and built-in ones.
	 */
	public DetailTemplate template = null;
	/**
	 * j() recycles this bitmap and then nulls the field, so a second j() call does not recycle it
	 * again.
	 */
	public Bitmap iconBitmap = null;
	/**
	 * The three handlers are created during field initialisation, before either constructor body
	 * runs, and each holds this view.
	 */
	public final Handler viewHandler = new ViewHandler(AdListDetailView.this);
	public final Handler updateHandler = new UpdateHandler(AdListDetailView.this);
	public final Handler closeHandler = new WeakHandler(AdListDetailView.this);
	
	/**
	 * 생성자
	 * 
	 * @param context 문맥
	 * @param item 항목
	 * @param width 목록 폭
	 * @param height 목록 높이
	 * @param id 현재 생성되는 View id
	 */
	public AdListDetailView(Context context, AdItem item, int width, int height, int id) {
		super(context);
		setId(id);
		// The list width and height feed computeSizes, which derives every pixel size of the
		// code-built layout.
		buildLayout(context, item, width, height);
	}

	public AdListDetailView(Context context, AdItem item, DetailTemplate styleInfo, int id) {
		super(context);
		setId(id);
		// Needs styleInfo.layoutId to name a layout resource; create only takes this path when
		// that id is non-zero.
		inflateTemplate(context, item, styleInfo);
	}

	// 정적 접근자
	public static AdItem getItem(AdListDetailView view) {
		// Static forwarders: each takes the view as an argument and dereferences it without a null
		// check, so passing null throws NullPointerException.
		return view.item;
	}

	public static Handler getViewHandler(AdListDetailView view) {
		return view.viewHandler;
	}

	public static void refreshSummary(AdListDetailView view) {
		view.setSummaryText();
	}

	public static ImageView iconViewOf(AdListDetailView view) {
		return view.getIconView();
	}

	public static Bitmap getIconBitmap(AdListDetailView view) {
		return view.iconBitmap;
	}

	public static void openLinkOf(AdListDetailView view) {
		view.openLink();
	}

	public static void openInstallOf(AdListDetailView view) {
		view.openInstall();
	}

	public static void startDownloadOf(AdListDetailView view) {
		view.startDownload();
	}

	public static Bitmap setIconBitmap(AdListDetailView view, Bitmap bitmap) {
		// The previous bitmap is replaced without being recycled here; only j() recycles the
		// stored bitmap.
		view.iconBitmap = bitmap;
		return bitmap;
	}

	public static AdListView getListView(AdListDetailView view) {
		return view.listView;
	}

	public static void startActionOf(AdListDetailView view) {
		view.startAction();
	}

	/**
	 * DetailView를 생성 및 초기화합니다.
	 * 
	 * @param context 문맥
	 * @param item 항목
	 * @param height 목록 높이
	 * @param width 목록 폭
	 * @param detailView 레이아웃 템플릿
	 * @return 생성된 DetailView Layout
	 */
	@SuppressWarnings("deprecation")
	public static AdListDetailView create(Context context, AdItem item, int height, int width, DetailTemplate detailView) {
		// 목록과 동일한 크기로 생성한다.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

		AdListDetailView detail;
		// A template is used only when it is present and names a layout; otherwise the panel is
		// built in code at list size. Both paths give the panel id 96.
		if (detailView != null && detailView.layoutId != 0) {
			detail = new AdListDetailView(context, item, detailView, 96);
		} else {
			detail = new AdListDetailView(context, item, width, height, 96);
		}

		// FILL_PARENT on both axes makes the panel cover its whole parent, the same area as the
		// list.
		detail.setLayoutParams(lp);
		// Setting any click listener makes the panel clickable, so touches on its background are
		// consumed here instead of reaching views underneath.
		detail.setOnClickListener(new NoOpClickListener2());

		// Must follow construction, because bindData reads views through the ids the build path
		// has just assigned.
		detail.bindData(context);

		return detail;
	}
	
	/**
	 * 부모 View의 참조를 반환한다.
	 * 
	 * @return 부모 View
	 */
	@Override
	public AdLayout i() {
		// Null until setListView has been called.
		return listView;
	}
	
	/**
	 * 해제 한다.
	 */
	@Override
	public void j() {
		// Called on the back key, after a media launch and from openLink and openInstall. Focus
		// goes back to the list before the panel is removed.
		if (listView != null) {
			listView.requestFocus();
		}
		
		// The panel is only removed when the parent is a ViewGroup; any other parent leaves it
		// attached.
		if (getParent() != null) {
			if (getParent() instanceof ViewGroup) {
				((ViewGroup) getParent()).removeView(this);
			}
		}

		// The bitmap is recycled only after the panel has been detached.
		if (iconBitmap != null) {
			iconBitmap.recycle();
		}

		iconBitmap = null;
	}
	
	/**
	 * Key Down 이벤트 콜백
	 * 
	 * @param keyCode 눌린 키
	 * @param msg 눌린 키 정보
	 * @return boolean 처리 여부
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// 목록 UI로 돌아간다.
		if (keyCode == KeyEvent.KEYCODE_BACK && msg.getAction() == KeyEvent.ACTION_DOWN) {
			// Only the ACTION_DOWN of the back key closes the panel and is consumed; every other
			// key returns false so it propagates to other handlers.
			j();
			return true;
		}

		return false;
	}
	
	/**
	 * Visible 변화에 따른 콜백
	 * 
	 * @param visibility 변화된 visibility
	 */
	@Override
	public void onWindowVisibilityChanged(int visibility) {
		if (View.VISIBLE == visibility) {
			// Button labels depend on install state read at call time, so rebinding each time the
			// window becomes VISIBLE reflects apps installed or removed while it was hidden.
			bindButtons(getButton1(), getIconView());
		}
	}
	
	/**
	 * 최초 생성시 DetailView Layout 정의
	 * 
	 * @param context 문맥
	 * @param item 항목
	 * @param width 목록 폭
	 * @param height 목록 높이
	 */
	public final void buildLayout(Context context, AdItem item, int width, int height) {
		// The item is stored first because item.C() sizes the row array below.
		this.item = item;

		density = AdConfigProvider.getInstance(context).getConfig().density;
		// useLarge changes the panel proportions and, in portrait, whether any banner height is
		// produced.
		final boolean useLarge = AdConfigProvider.getInstance(context).getConfig().useLargeLayout;

		itemViews = new View[item.C()];

		// Semi-transparent black (alpha 0x80) dims whatever lies behind the centered alert box.
		setBackgroundColor(0x80000000);

		// sizes holds pixel values: index 0 is the box width, 13 its height and 12 the banner
		// height; computeSizes has a worked example.
		int[] sizes = computeSizes(width, height, density, useLarge);
		int w = sizes[0];
		int h = sizes[13];
		int footH = sizes[1]; // 하단버튼 높이
		int iconW = sizes[2]; // 아이콘 View폭
		int headH = sizes[3]; // 헤더 높이
		int bitmapW = sizes[4]; // 아이콘 Bitmap 폭
		int bitmapH = sizes[5]; // 아이콘 Bitmap 높이
		int rightH = sizes[6]; // 헤더 중앙 View
		int titleW = sizes[7]; // 제목 View 높이
		int nameW = sizes[8]; // 이름 영역 높이
		int descriptionW = sizes[9]; // 항목 View 높이
		int button1W = sizes[10]; // 버튼 View 폭
		int button1H = sizes[11]; // 버튼 View 높이
		int bannerH = sizes[12];
		
		// Normal Layout
		// 1. Alert Layout
		RelativeLayout.LayoutParams alertLp = new RelativeLayout.LayoutParams(w, h);
		// The alert box of w by h pixels sits in the middle of this panel.
		alertLp.addRule(RelativeLayout.CENTER_IN_PARENT);

		RelativeLayout alertLayout = new RelativeLayout(context);
		alertLayout.setLayoutParams(alertLp);
		
		// 2. Head Layout
		RelativeLayout.LayoutParams headLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, headH);
		headLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		// Id 1014 lets the scroll area be placed BELOW the header.
		ViewGroup headLayout = ViewUtils2.createLayout(context, headLp, 1014);
		// The generated header background is applied only when this style check returns false.
		if (!com.tnkfactory.ad.b.g.t.p.f(headLayout)) {
			ViewUtils.setBackground(headLayout, BitmapResources.getHeaderBackground(getContext(), density));
		}

		// 아이콘 part
		RelativeLayout.LayoutParams iconLp = new RelativeLayout.LayoutParams(iconW, RelativeLayout.LayoutParams.FILL_PARENT);
		iconLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		iconLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		// Id 1015 is the anchor the title and name areas use with RIGHT_OF.
		ViewGroup iconLayout = ViewUtils2.createLayout(context, iconLp, 1015);
		
		RelativeLayout.LayoutParams imageLp = new RelativeLayout.LayoutParams(bitmapW, bitmapH);
		// bitmapW and bitmapH both come from the same value, so the icon area is square.
		imageLp.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		ImageView imageView = ViewUtils2.createImageView(context, imageLp, 1003);

		iconLayout.addView(imageView);

		// 헤더 오른쪽 part
		RelativeLayout.LayoutParams centerLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, rightH);
		centerLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// The center area 1016 takes the top half of the header height (rightH = headH × 0.5) to
		// the right of the icon.
		centerLp.addRule(RelativeLayout.RIGHT_OF, 1015);
		ViewGroup centerLayout = ViewUtils2.createLayout(context, centerLp, 1016);

		RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, titleW);
		titleLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		TextView titleView = ViewUtils2.createTextView(context, titleLp, 1001);
		// Exactly two lines keep the title height fixed; the negative 2dp top padding pulls the
		// text upward and 5dp is kept free on the right.
		titleView.setLines(2);
		titleView.setPadding(0, (int) (-2.0f * density), (int) (5.0f * density), 0);
		titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		com.tnkfactory.ad.b.g.t.p.p.e(titleView);

		centerLayout.addView(titleView);
		
		RelativeLayout.LayoutParams nameSecLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, nameW);
		// The name section sits below 1016 and right of 1015 within the header and shows up to
		// three lines.
		nameSecLp.addRule(RelativeLayout.BELOW, 1016);
		nameSecLp.addRule(RelativeLayout.RIGHT_OF, 1015);

		RelativeLayout nameSecLayout = new RelativeLayout(context);
		nameSecLayout.setLayoutParams(nameSecLp);

		RelativeLayout.LayoutParams nameLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		nameLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		TextView nameView = ViewUtils2.createTextView(context, nameLp, 1002);
		nameView.setPadding(0, 0, (int) (5.0f * density), 0);
		nameView.setMaxLines(3);
		nameView.setGravity(Gravity.LEFT | Gravity.TOP);
		com.tnkfactory.ad.b.g.t.p.q.e(nameView);

		nameSecLayout.addView(nameView);
		
		headLayout.addView(iconLayout);
		headLayout.addView(centerLayout);
		headLayout.addView(nameSecLayout);
		
		alertLayout.addView(headLayout);
		
		// 4. Footer Layout
		RelativeLayout.LayoutParams footLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, footH);
		footLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		ViewGroup footLayout = ViewUtils2.createLayout(context, footLp, 1013);
		// Same pattern as the header: the footer, id 1013, gets a generated background only when
		// its style check returns false.
		if (!com.tnkfactory.ad.b.g.t.r.f(footLayout)) {
			ViewUtils.setBackground(footLayout, BitmapResources.getFooterBackground(getContext(), density));
		}
		
		RelativeLayout.LayoutParams footBtnsLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		footBtnsLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		footBtnsLp.addRule(RelativeLayout.CENTER_HORIZONTAL);

		LinearLayout footBtnsLayout = new LinearLayout(context);
		footBtnsLayout.setLayoutParams(footBtnsLp);
		footBtnsLayout.setOrientation(LinearLayout.HORIZONTAL);
		footLayout.addView(footBtnsLayout);
		
		// 4.1 Buttons Cell
		LinearLayout.LayoutParams cellLp = new LinearLayout.LayoutParams(10, RelativeLayout.LayoutParams.FILL_PARENT);
		cellLp.weight = 1;
		
		RelativeLayout cell1Layout = new RelativeLayout(context);
		cell1Layout.setLayoutParams(cellLp);
		footBtnsLayout.addView(cell1Layout);

		LinearLayout.LayoutParams cellLp2 = new LinearLayout.LayoutParams(10, RelativeLayout.LayoutParams.FILL_PARENT);
		cellLp2.weight = 1;
		
		RelativeLayout cell2Layout = new RelativeLayout(context);
		cell2Layout.setLayoutParams(cellLp2);
		footBtnsLayout.addView(cell2Layout);

		// 4.2.1 첫 번째 버튼
		RelativeLayout.LayoutParams btnLp = new RelativeLayout.LayoutParams(button1W, button1H);
		btnLp.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		// Button 1010 gets its label later from bindButtons; button 1011 gets its fixed localized
		// label right away.
		Button btn1 = ViewUtils2.createButton(context, btnLp, 1010);
		btn1.setPadding(0, 0, 0, 0);
		btn1.setGravity(Gravity.CENTER);
		com.tnkfactory.ad.b.g.t.r.p.e(btn1);
		if (!com.tnkfactory.ad.b.g.t.r.p.f(btn1)) {
			ViewUtils.setBackground(btn1, BitmapResources.getButtonBackground(getContext(), 12, 15));
		}
	
		cell1Layout.addView(btn1);

		// 4.2.2 두 번째 버튼
		RelativeLayout.LayoutParams btnLp2 = new RelativeLayout.LayoutParams(button1W, button1H);
		btnLp2.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		Button btn2 = ViewUtils2.createButton(context, btnLp2, 1011);
		btn2.setPadding(0, 0, 0, 0);
		btn2.setGravity(Gravity.CENTER);
		btn2.setText(LocalizedStrings.getInstance().button2Text);
		com.tnkfactory.ad.b.g.t.r.q.e(btn2);
		if (!com.tnkfactory.ad.b.g.t.r.q.f(btn2)) {
			ViewUtils.setBackground(btn2, BitmapResources.getButtonBackground(getContext(), 10, 13));
		}

		cell2Layout.addView(btn2);

		alertLayout.addView(footLayout);
		
		// 헤더와 하단 사이의 스크롤 영역
		RelativeLayout.LayoutParams scrollLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		// BELOW 1014 and ABOVE 1013 stretch the scroll view over exactly the space between header
		// and footer.
		scrollLp.addRule(RelativeLayout.BELOW, 1014);
		scrollLp.addRule(RelativeLayout.ABOVE, 1013);
		scrollLp.leftMargin = 0;
		scrollLp.rightMargin = 0;
		scrollLp.topMargin = 0;
		scrollLp.bottomMargin = 0;

		ScrollView sv = new ScrollView(context);
		sv.setLayoutParams(scrollLp);
		sv.setPadding(0, 0, 0, 0);
		sv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		if (!com.tnkfactory.ad.b.g.t.q.f(sv)) {
			ViewUtils.setBackground(sv, BitmapResources.getContentBackground(getContext(), density));
		}
		
		// WRAP_CONTENT height lets the single child grow past the viewport so the ScrollView has
		// something to scroll.
		FrameLayout.LayoutParams svLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		svLp.leftMargin = 0;
		svLp.rightMargin = 0;
		svLp.topMargin = 0;
		svLp.bottomMargin = 0;

		// 스크롤 내부에 들어갈 View들이 들어간다.
		LinearLayout internalLayout = new LinearLayout(context);
		internalLayout.setLayoutParams(svLp);
		internalLayout.setOrientation(LinearLayout.VERTICAL);
		internalLayout.setPadding(0, 0, 0, 0);
		
		// A banner exists only when computeSizes produced a non-zero image width; in portrait
		// without useLarge that width is 0. The banner then also serves as the icon view through
		// iconId.
		if (bannerH > 0) {
			LinearLayout.LayoutParams bannerLp = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, bannerH);
			ImageView bannerView = ViewUtils2.createImageView(context, bannerLp, 1012);
			bannerView.setScaleType(ImageView.ScaleType.FIT_XY);

			internalLayout.addView(bannerView);
			
			iconId = 1012;
		}

		for (int i = 0; i < itemViews.length; i++) {
			// 4.4 Content, Sccroll 영역
			LinearLayout.LayoutParams linearLp = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
			// Rows are inset 10dp on both sides, 20 px at density 2.
			linearLp.leftMargin = (int) (density * 10.0f);
			linearLp.rightMargin = (int) (density * 10.0f);
			RelativeLayout linearLayout = new RelativeLayout(context);
			linearLayout.setLayoutParams(linearLp);
			
			// The point label 1005 is right-aligned and vertically centered, sized from the two
			// style values scaled by density.
			RelativeLayout.LayoutParams btnLp40 = new RelativeLayout.LayoutParams((int) (density * com.tnkfactory.ad.b.g.t.q.p.t), (int) (density * com.tnkfactory.ad.b.g.t.q.p.f));
			btnLp40.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			btnLp40.addRule(RelativeLayout.CENTER_VERTICAL);
	
			TextView descriptionView = (TextView) ViewUtils2.createTextView(context, btnLp40, 1005);
			descriptionView.setLines(3);
			descriptionView.setGravity(Gravity.CENTER);
			descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			linearLayout.addView(descriptionView);
			
			// The row title 1006 fills the space LEFT_OF 1005, with height descriptionW, which is
			// itemH: 54dp in portrait, 70dp in landscape.
			RelativeLayout.LayoutParams totalLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, descriptionW);
			totalLp.addRule(RelativeLayout.LEFT_OF, 1005);
			totalLp.addRule(RelativeLayout.CENTER_VERTICAL);
			
			TextView totalView = (TextView) ViewUtils2.createTextView(context, totalLp, 1006);
			totalView.setPadding(0, 0, (int) (density * 2.0f), 0);
			totalView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			// ScrollingMovementMethod lets text longer than the fixed row height scroll inside the
			// view.
			totalView.setMovementMethod(new ScrollingMovementMethod());
			com.tnkfactory.ad.b.g.t.q.e(totalView);

			linearLayout.addView(totalView);

			internalLayout.addView(linearLayout);
			
			// Every row reuses ids 1005 and 1006, which is why later lookups go through
			// itemViews[i] rather than the whole panel.
			itemViews[i] = linearLayout;
			
			// A 1 px gray line follows each row, including the last one.
			LinearLayout.LayoutParams verticalLinerLp = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 1);
			View verticalLinerLayout = new View(context);
			verticalLinerLayout.setLayoutParams(verticalLinerLp);
			verticalLinerLayout.setBackgroundColor(0xFFc0c0c0);
			internalLayout.addView(verticalLinerLayout);
		}
		
		// summary	
		LinearLayout.LayoutParams summaryLp = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		summaryLp.leftMargin = (int) (15.0f * density);
		summaryLp.rightMargin = (int) (15.0f * density);
		summaryLp.topMargin = (int) (10.0f * density);

		TextView summaryView = (TextView) ViewUtils2.createTextView(context, summaryLp, 1007);
		com.tnkfactory.ad.b.g.t.q.q.e(summaryView);

		internalLayout.addView(summaryView);

        LinearLayout.LayoutParams actionBtnLp = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        actionBtnLp.gravity = Gravity.CENTER;

        // Action button 1008 shows the localized "more" label; bindData hides it when the summary
        // is empty or was not cut short.
        Button actionButton = ViewUtils2.createButton(context, actionBtnLp, 1008);
        actionButton.setBackgroundColor(Color.TRANSPARENT);
        actionButton.setText(LocalizedStrings.getInstance().moreText);
        actionButton.setTextColor(com.tnkfactory.ad.b.g.t.q.p.p.d);
        actionButton.setTextSize(12.0f);
        actionButton.setOnClickListener(new HideOnClickListener(AdListDetailView.this));
        internalLayout.addView(actionButton);
        
        LinearLayout.LayoutParams verticalLinerLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
	    verticalLinerLp.leftMargin = (int) (15.0f * density);
	    verticalLinerLp.rightMargin = (int) (15.0f * density);

        // Divider 1018 is hidden together with the summary when the item has no summary text.
        View divider = ViewUtils2.createView(context, verticalLinerLp, 1018);
        divider.setBackgroundColor(0xFFc0c0c0);
        internalLayout.addView(divider);

		// body
		LinearLayout.LayoutParams bodyLp = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		bodyLp.leftMargin = (int) (15.0f * density);
		bodyLp.rightMargin = (int) (15.0f * density);
		bodyLp.topMargin = (int) (10.0f * density);
		bodyLp.bottomMargin = (int) (10.0f * density);

		final TextView bodyView = (TextView) ViewUtils2.createTextView(context, bodyLp, 1009);
		com.tnkfactory.ad.b.g.t.p.q.e(bodyView);

		internalLayout.addView(bodyView);

		// internal layout을 스크롤에 추가한다.
		sv.addView(internalLayout);

		// The scroll view is added after header and footer, but RelativeLayout resolves BELOW and
		// ABOVE among siblings regardless of the order they are added.
		alertLayout.addView(sv);

		// LayoutView에 추가 한다.
		addView(alertLayout);
		
		// The getters and bindData depend on these assignments; hiddenId, subViewId and itemNameId
		// stay unassigned on this path.
		imageId = 1003;
		titleId = 1001;
		nameId = 1002;
		descriptionId = 1005;
		itemTitleId = 1006;
		this.summaryId = 1007;
		this.actionButtonId = 1008;
		this.dividerId = 1018;
		bodyId = 1009;
		button1Id = 1010;
		button2Id = 1011;
	}

	public final void inflateTemplate(Context context, AdItem item, DetailTemplate styleInfo) {
		this.item = item;
		this.template = styleInfo;

		density = AdConfigProvider.getInstance(context).getConfig().density;

		// Only density is taken from the config here; template sizes come from the inflated
		// resources.
		Logger2.debug("AdListDetailView:init() with TnkLayout");

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so its layout params are set explicitly before it is added.
		View resView = inflater.inflate(styleInfo.layoutId, null);
		resView.setLayoutParams(lp);

		// No entry layout: the description and item title ids are looked up across the whole
		// panel, and bindData fills only one entry.
		if (styleInfo.itemTemplate.layoutId == 0) {
			itemViews = null;
			descriptionId = styleInfo.descriptionId;
			itemTitleId = styleInfo.itemTitleId;
		} else {
			// One entry layout per item.C() entry is inflated and appended in order to the
			// container with itemContainerId; that container must exist in the main layout or
			// addView throws NullPointerException.
			itemViews = new View[item.C()];

			for (int i = 0; i < itemViews.length; i++) {
				View dv = inflater.inflate(styleInfo.itemTemplate.layoutId, null);
				ViewGroup parent = (ViewGroup) resView.findViewById(styleInfo.itemContainerId);
				parent.addView(dv);
				itemViews[i] = dv;
			}

			descriptionId = styleInfo.itemTemplate.descriptionId;
			subViewId = styleInfo.itemTemplate.subViewId;
			itemNameId = styleInfo.itemTemplate.itemNameId;
			itemTitleId = styleInfo.itemTemplate.itemTitleId;
		}

		addView(resView);

		imageId = styleInfo.imageId;
		titleId = styleInfo.titleId;
		nameId = styleInfo.nameId;
		this.hiddenId = styleInfo.hiddenId;
		this.summaryId = styleInfo.summaryId;
		bodyId = styleInfo.bodyId;
		this.actionButtonId = styleInfo.actionButtonId;
		button1Id = styleInfo.button1Id;
		button2Id = styleInfo.button2Id;
		iconId = styleInfo.iconId;
		
		// For templates the action button gets a CloseClickListener here, while buildLayout
		// attaches a HideOnClickListener to its own button 1008.
		View actionButton = getActionButton();
		if (actionButton != null) {
			actionButton.setOnClickListener(new CloseClickListener(AdListDetailView.this));
		}
	}

	/**
	 * Button들에 Listener를 설정한다.
	 * 
	 * @param button1 첫 번째 버튼
	 * @param iconView 아이콘 View
	 */
	public final void bindButtons(Button button1, ImageView iconView) {
		Context context = getContext();

		// One listener instance serves both the icon and button 1, so either click takes the same
		// action path.
		ActionClickListener clickListener = new ActionClickListener(AdListDetailView.this, context);

		// 이미지 버튼 (아이콘을 누르면 실행)
		if (iconView != null) {
			iconView.setOnClickListener(clickListener);
		}

		if (button1 != null) {
			String buttonName = null;
			// Label priority: item.u() == 3 gives the play label regardless of install state;
			// otherwise the run label when item.z() is launchable and the package for item.y() is
			// installed, the install label when item.Z() is true, and the view label in every
			// other case. For example, u() == 1 with an installed, launchable package gives the
			// run label.
			if (item.u() == 3) {
				buttonName = LocalizedStrings.getInstance().playText;
			} else {
				String packageName = AdHelper.getInstalledPackage(context, item.y());
				if (ViewUtils.isLaunchable(context, item.z()) && packageName != null) {
					buttonName = LocalizedStrings.getInstance().runText;
				} else if (item.Z()) {
					buttonName = LocalizedStrings.getInstance().installText;
				} else {
					buttonName = LocalizedStrings.getInstance().viewText;
				}
			}

			button1.setText(buttonName);
			button1.setOnClickListener(clickListener);
		}
	}
	
	/**
	 * 아이콘을 로드한다.
	 * 
	 * @param item 항목 정보
	 */
	public final void loadIcon(AdItem item) {
		// Each call starts a new thread; nothing here stops a thread started by an earlier call.
		new ImageLoadThread(AdListDetailView.this, item, new ImageLoadCallback(AdListDetailView.this)).start();
	}
	
	/**
	 * 목록 View 저장
	 * 
	 * @param listView 목록 View
	 */
	public void setListView(AdListView listView) {
		this.listView = listView;
	}

	public final int[] computeSizes(float width, float height, float density, boolean useLarge) {
		// Only slots 0 to 13 are written; slots 14 to 19 stay 0.
		int[] result = new int[20];
		float w = 0f;
		float h = 0f;
		float imgW = 0f;
		float footH = 0f;
		float iconW = 0f;
		float headH = 0f;
		float detailNameW = 0f;
		float headerRightH = 0f;
		float btnW = 0f;
		float btnH = 0f;
		float itemH = 0f;

		float temp = 0f;

		// Orientation is judged from the list size: portrait uses a 70dp icon, 77dp header and
		// 54dp rows, landscape 90dp, 99dp and 70dp. In portrait without useLarge imgW is 0, so no
		// banner is built.
		if ( height > width ) {
			if ( useLarge ) {
				w = height * 0.386f;
				h = width * 0.820f;
				imgW = w * 0.554f;
			} else {
				w = height * 0.586f;
				h = width * 0.920f;
				imgW = 0f;
			}
			iconW = 70f * density;
			headH = 77f * density;
			itemH = 54f * density;
		} else {
			// Example, landscape 1280×720 at density 2 without useLarge: w = 720 × 0.842 = 606.24,
			// h = 1280 × 0.760 = 972.8, imgW = 606.24 × 0.554 ≈ 335.9, rows 140, icon area 180,
			// header 198.
			w = height * (useLarge ? 0.589f : 0.842f);
			h = width * 0.760f;
			imgW = w * 0.554f;
			itemH = 70f * density;
			iconW = 90f * density;
			headH = 99f * density;
		}
		
		footH = 60f * density;
		
		// temp is 76% of the header height and gives the square icon bitmap side; half of it is
		// the title and name height. With headH 198 that is 150.48 and 75.24.
		temp = headH * 0.760f;
		
		headerRightH = headH * 0.50f;
		detailNameW = temp * 0.50f;
		
		// Buttons are sized from the footer height: at 120 px footer they are 216 by 66.72.
		btnW = footH * 1.8f;
		btnH = footH * 0.556f;
		
		// Adding 0.5f before the int cast rounds to nearest for non-negative values, e.g. 972.8 →
		// 973, 150.48 → 150, 66.72 → 67.
		result[0] = (int) (w + 0.5f);
		result[1] = (int) (footH + 0.5f);
		result[2] = (int) (iconW + 0.5f);
		result[3] = (int) (headH + 0.5f);
		result[4] = result[5] = (int) (temp + 0.5f);
		result[6] = (int) (headerRightH + 0.5f);
		result[7] = result[8] = (int) (detailNameW + 0.5f);
		result[9] = (int) (itemH + 0.5f);
		result[10] = (int) (btnW + 0.5f);
		result[11] = (int) (btnH + 0.5f);
		result[12] = (int) (imgW + 0.5f);
		result[13] = (int) (h + 0.5f);
		
		return result;
	}
	
	public final ImageView getImageView() {
		return (ImageView) findViewById(imageId);
	}
	
	public final TextView getNameView() {
		return (TextView) findViewById(nameId);
	}
	
	public final TextView getItemNameView(int index) {
		// The index must lie within itemViews; with no rows there is no name view and null is
		// returned.
		if ( itemViews == null ) return null;
		return (TextView) itemViews[index].findViewById(itemNameId);
	}

	public final TextView getTitleView() {
		return (TextView) findViewById(titleId);
	}
	
	public final TextView getBodyView() {
		return (TextView) findViewById(bodyId);
	}

	public final Button getButton1() {
		return (Button) findViewById(button1Id);
	}

	public final Button getButton2() {
		return (Button) findViewById(button2Id);
	}
	
	public final TextView getSummaryView() {
		return (TextView) findViewById(summaryId);
	}

	public final Button getActionButton() {
		return (Button) findViewById(actionButtonId);
	}

	public final ImageView getIconView() {
		return (ImageView) findViewById(iconId);
	}

	public final TextView getItemDescriptionView(int index) {
		// Without rows the index is ignored and the single description view of the whole panel is
		// returned.
		if ( itemViews == null ) return (TextView) findViewById(descriptionId);
		return (TextView) itemViews[index].findViewById(descriptionId);
	}

	public final TextView getItemSubView(int index) {
		if ( itemViews == null ) return null;
		return (TextView) itemViews[index].findViewById(subViewId);
	}

	public final TextView getItemTitleView(int index) {
		if ( itemViews == null ) return (TextView) findViewById(itemTitleId);
		return (TextView) itemViews[index].findViewById(itemTitleId);
	}

	public final void bindData(Context context) {
		ImageView iconImageView = getIconView();

		if (iconImageView != null) {
			// When item.J() is present the icon loads on a background thread; otherwise the icon
			// and the view with id 1017 are set GONE so they give up their space.
			if (item.J() != null)
				loadIcon(item);
			else {
				iconImageView.setVisibility(View.GONE);
				View separater = findViewById(1017);
				if ( separater != null ) {
					separater.setVisibility(View.GONE);
				}
			}
		}

		ImageView offerImageView = getImageView();
		if (offerImageView != null) {
			// The offer image is set synchronously from IconCache using item.y() and item.R().
			Bitmap bitmap = IconCache.getInstance().getIcon(context, item.y(), item.R());
			offerImageView.setImageBitmap(bitmap);
		}

		// title - 제목
		TextView titleView = getTitleView();
		if (titleView != null) {
			titleView.setText(item.Q());
		}

		// 오퍼명
		TextView nameView = getNameView();
		if (nameView != null) {
			// Spaces become U+00A0 no-break spaces so the name view does not break lines at them;
			// item.P() must not be null.
			String text = item.P().replace(" ", "\u00A0");
			nameView.setText(text);
		}
		
		TextView hiddenView = getHiddenView();
		if ( hiddenView != null ) {
			// INVISIBLE rather than GONE keeps the hidden view's space in the layout.
			hiddenView.setVisibility(View.INVISIBLE);
		}

		int resource;

		// description - 적립금 or 리워드
		int buttonMode = 1;
		// buttonMode is 2 when item.Z(), else 0 when item.X(), else 1; Z() wins when both are
		// true. The mode picks the point colours and backgrounds, and mode 2 also picks the
		// install guide text for the body.
		if ( item.Z() ) {
			buttonMode = 2;
		} else if ( item.X() ) {
			buttonMode = 0;
		} else {
			buttonMode = 1;
		}

		// One pass when there are no row views, otherwise one per row; item.D(i) is read for every
		// index, so it must exist for each.
		int count = itemViews == null ? 1 : itemViews.length;
		String pattern;
		for (int i = 0; i < count; i++) {
			pattern = LocalizedStrings.getInstance().formatPoint( item.D(i).h );
			TextView descriptionView = getItemDescriptionView(i);
			
			if (descriptionView != null) {
				// Template styling sets colour and background resource per mode, falling back to a
				// generated background when the resource id is 0.
				if ( template != null ) {
					descriptionView.setTextColor(template.pointStyle.getTextColor( buttonMode ));
					resource = template.pointStyle.getBackgroundResource( buttonMode );
					if ( resource != 0 ) {
						descriptionView.setBackgroundResource(resource);
					} else {
						ViewUtils.setBackground(descriptionView, BitmapResources.getPointBackground( getContext(), buttonMode ));
					}
				} else {
					// Without a template the style object for the mode is applied; when it is
					// null, or its background check returns false, generated colours and
					// backgrounds are used instead.
					com.tnkfactory.ad.b resInfo = com.tnkfactory.ad.b.g.t.q.p.l(buttonMode);
					if ( resInfo != null ) {
						resInfo.e(descriptionView);
						if ( !resInfo.f(descriptionView) ) {
							ViewUtils.setBackground(descriptionView, BitmapResources.getPointBackground( getContext(), buttonMode ));
						}
							
					} else {
						descriptionView.setTextColor( BitmapResources.getPointTextColor( buttonMode ) );
						ViewUtils.setBackground(descriptionView, BitmapResources.getPointBackground( getContext(), buttonMode ));
					}
				}
				
				String patternIn = null;
				
				if ( template != null ) {
					patternIn = template.pointStyle.pointFormat;
				} else {
					patternIn = com.tnkfactory.ad.b.g.t.q.p.u;
				}

				// Default pattern used when neither the template nor the style supplies one.
				if (patternIn == null) {
					patternIn = "{point}<br><small>{unit}</small>";
				}

				TextView descriptionSubView = getItemSubView(i);
				TextView nameView3 = getItemNameView(i);

				Spanned spanned = null;

				String target = null;
				// With a separate sub view, the formatted point goes there, the item.O() text goes
				// to the name view, and the main description view is cleared.
				if (descriptionSubView != null) {
					target = pattern;
					descriptionSubView.setText(target);
					if (nameView3 != null) {
						target = item.O();
						nameView3.setText(target);
					}
					descriptionView.setText("");
				} else {
					if (nameView3 != null) {
						nameView3.setVisibility(View.INVISIBLE);
					}
					// Example: if formatPoint returns "500" and item.O() returns "P", the default
					// pattern becomes "500<br><small>P</small>", rendered by Html.fromHtml as two
					// lines with the second one smaller.
					target = patternIn.replace("{point}", pattern).replace("{unit}", item.O());
					spanned = Html.fromHtml(target);
					descriptionView.setText(spanned);
				}
			}

			// The row title is HTML from item.D(i).a(context), rendered through Html.fromHtml.
			pattern = item.D(i).a(getContext());
			TextView itemNameView = getItemTitleView(i);
			if (itemNameView != null) {
				itemNameView.setText(Html.fromHtml(pattern));
			}
		}

		// 오퍼 설명
		TextView bodyView = getBodyView();
		if (bodyView != null) {
			// Text from item.H() wins; when it is null a localized guide is chosen, the install
			// guide for buttonMode 2 and the general guide for any other mode.
			String fromServer = item.H();
       		if ( fromServer == null ) {
       			if ( buttonMode == 2 ) {
       				fromServer = LocalizedStrings.getInstance().installGuideText;
       			} else {
       				fromServer = LocalizedStrings.getInstance().guideText;
       			}
       		}
       		// The text is split on newlines and passed to buildIndentedText with an indent of 10dp
       		// in pixels, 20 at density 2.
       		CharSequence text = ViewUtils.buildIndentedText( (int) (10.0f*density), fromServer.split("\n") );
       		bodyView.setText(text);
		}

		// 두 번째 버튼
		Button button2 = getButton2();
		if (button2 != null) {
			button2.setOnClickListener(new ButtonClickListener(AdListDetailView.this));
		}
		
		TextView summaryView = getSummaryView();
        Button actionButton = getActionButton();
		if ( summaryView != null ) {
			String desc = item.x();
			// A null or empty summary hides the summary, the action button and the divider
			// together.
			if ( desc == null || desc.length() <= 0 ) {
				summaryView.setVisibility(View.GONE);
                if ( actionButton != null ) {
                    actionButton.setVisibility(View.GONE);
                }
				
				View divider = findViewById(dividerId);
				if ( divider != null ) {
					divider.setVisibility(View.GONE);
				}
			} else {
				String[] lines = desc.split("\n");
				StringBuilder builder = new StringBuilder();
				boolean overflow = false;
				for ( int i=0; i<lines.length; i++ ) {
					builder.append(lines[i]);
					if ( i < 2 && builder.length() <= 100 ) {
						builder.append("\n");
					} else {
						overflow = true;
						break;
					}
					
				}
				summaryView.setText(builder.toString());

				if ( !overflow && actionButton != null ) {
					actionButton.setVisibility(View.GONE);
				}
			}
		}
	}

	public final void setSummaryText() {
		// Shows the whole summary plus a trailing newline, without the three-line cut that
		// bindData applies.
		TextView summaryView = getSummaryView();
		if ( summaryView != null ) {
			String desciption = item.x();
			summaryView.setText(desciption + "\n");
		}
	}
	
	public TextView getHiddenView() {
		return (TextView) findViewById(hiddenId);
	}

	public final void startAction() {
		// Runs the inherited h() before launchAction, the same first step openLink and openInstall
		// take.
		h();
		
		launchAction();
	}

	public final void launchAction() {
		// A non-null item.G() is shown as a message and nothing is launched; openLink and
		// openInstall apply the same check but show a toast.
		final String command = item.G();
        if (command != null ) {
            ViewUtils.showMessage(a, command);
            return;
        }		

        // item.u() == 3, the same case that gets the play label, opens AdMediaActivity with the
        // item as extra "extra_aditem", so AdItem must be Serializable or Parcelable for putExtra
        // to accept it. The media callback is registered before the activity starts.
        if ( item.u() == 3 ) {
        	try {
        		AdMediaActivity.b(new MediaCallback(AdListDetailView.this));

        		Intent mediaIntent = new Intent(a, AdMediaActivity.class);
        		mediaIntent.putExtra("extra_aditem", item);
        		a.startActivity(mediaIntent);
        	} catch (Exception e) {
        		Logger2.error("failed to start video.");
        	}

        	// The panel closes whether or not starting the activity succeeded.
        	this.j();
        } else {
        	// Every other item hands the action to item.U together with this view and an
        	// ActionCallback.
        	item.U(a, AdListDetailView.this, new ActionCallback(AdListDetailView.this));
        }
	}
	
	/**
	 * 다운로드를 시작한다.
	 */
	public final void startDownload() {
		// d(a) runs on the calling thread before the download thread starts.
		d(a);

		new DownloadThread(AdListDetailView.this).start();
	}

	public final void openLink() {
		h();

		String command = item.G();
		if (command == null) {
			// The panel is closed first, then AdHelper.notifyClosed reports the close.
			j();
			AdHelper.notifyClosed(a);
		} else {
			Toast.makeText(a, command, Toast.LENGTH_LONG).show();
		}
	}

	public final void openInstall() {
		h();

		String command = item.G();
		if (command == null) {
			// The install request for item.y() is issued before the panel is removed and the close
			// is reported.
			AdHelper.requestInstall(a, item.y());

			j();
			AdHelper.notifyClosed(a);
		} else {
			Toast.makeText(a, command, Toast.LENGTH_LONG).show();
		}
	}

}
