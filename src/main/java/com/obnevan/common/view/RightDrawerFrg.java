/*
 * Builds the right-side drawer panel, which shows the user's grade icon, coupon, point and "gam"
 * totals and name, two horizontal product strips (saved "jjim" items and recently watched items)
 * and a notification badge. The host creates it through with() and passes a CallbackToCnt. Each
 * tap is forwarded to that callback with the base fragment's pActivity, and the fragment itself
 * never acts on a click. abCreateView inflates the layout, binds the views, sets up both
 * RecyclerViews and then applies the login layout. After that the host pushes data through the
 * public setters, which touch views bound in abCreateView and so must not run before it. Both
 * adapters read the fragment's list fields directly, so a new list only shows through the new
 * adapter that its setter creates.
 */
package com.obnevan.common.view;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.custom.LeftDrawerMenuItem;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.main.DynamicVo.RightDrawerJjimList_itemVo;
import com.obnevan.main.DynamicVo.RightDrawerUserInfoVo;
import com.obnevan.search.fragment.SearchDetailMainFragment;
import com.obnevan.system.utils.FontTextView;
import com.obnevan.system.utils.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class RightDrawerFrg extends PFragment implements View.OnClickListener {

    /**
     * Horizontal strip of saved items. It is filled by setJjimListData and shown or hidden by
     * setLogging, onChangedSetting and that setter.
     */
    private RecyclerView mZzimList;
    /**
     * Horizontal strip of recently watched items. It is filled by setWatchedListData and made
     * visible again by that setter or by onChangedSetting.
     */
    private RecyclerView mrecentList;

    /**
     * Set only through with(). When it is null, view clicks and product image taps are silently
     * dropped, because both paths check it first.
     */
    private CallbackToCnt mCallbackToCnt;


    private RelativeLayout mContainer;

    /**
     * Holds the badge number. It is only updated when setPushCount receives a positive count.
     */
    private TextView notiCount;
    /**
     * Wrapper around notiCount that setPushCount shows or hides. Hiding it leaves the old number
     * in notiCount.
     */
    private RelativeLayout rrNotiCount;

    /**
     * Menu row whose count label shows the saved-list size as "(n)", or an empty string when there
     * are no items.
     */
    private LeftDrawerMenuItem mZzimItemListGotoPage;
    private LeftDrawerMenuItem mRecentItemOpen;
    private ImageView mNotificationOpen;
    private ImageView mSettingOpen;
    /**
     * Divider rows that onChangedSetting shows when the user is logged in. No code here hides them
     * again.
     */
    private RelativeLayout lineSplit, lineSplit2;

    private FontTextView mHomeOpen;
    private ImageView mCloseBtn;
    private MaterialRippleLayout closeBtnRipple;

    private LeftDrawerMenuItem mMyPageBtn;
    private LeftDrawerMenuItem mOrderInquiryBtn;
    private LeftDrawerMenuItem mAdviceBtn;

    private Context mContext;

    private View view;


    //성급, 쿠폰,hpoint, gam,
    private ImageView userLevel;


    /**
     * These three labels are filled by setInfoData with comma-formatted values and keep their old
     * text when a field arrives null.
     */
    private FontTextView ftvCpouponCnt;
    private FontTextView ftvHpoint;
    private FontTextView ftvGam;

    private TextView userName;
    private TextView descLogin;
    private TextView tvLogin;
    /**
     * Row of coupon, point and gam buttons that setLogging shows only for a logged-in user.
     */
    private LinearLayout llButtons;

    private LinearLayout rrCoupon;
    private LinearLayout rrPoint;
    private LinearLayout rrPersimmon;
    private LinearLayout mrTOhome;


    /**
     * Only way to attach the callback, because setCallback is private. A fragment built with new
     * RightDrawerFrg() forwards no clicks.
     */
    public static RightDrawerFrg with(CallbackToCnt mCallbackToCnt) {
        RightDrawerFrg frag = new RightDrawerFrg();
        frag.setCallback(mCallbackToCnt);
        return frag;
    }

    private void setCallback(CallbackToCnt mCallbackToCnt) {
        this.mCallbackToCnt = mCallbackToCnt;
    }

    @Override
    public View abCreateView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated with attachToRoot false, so the fragment machinery attaches it to
        // its parent.
        view = inflater.inflate(R.layout.fragment_right_drawer, container, false);
        // The context is taken from container, so container must be non-null here or this line
        // throws.
        mContext = container.getContext();
        assert view != null;

        // Order matters: onChangedSetting uses mZzimList, mrecentList and the divider views, so
        // initId and both list setups must run first.
        initId();
        initZzimList();
        initRecentList();
        // While the static SEARCH_DETAIL_ACTIVE flag is true, the login layout step is skipped and
        // the two menu rows keep the layout params from the XML.
        if (!SearchDetailMainFragment.SEARCH_DETAIL_ACTIVE)
            onChangedSetting();


        return view;
    }

    /**
     * Looks up every view once and registers this fragment as the listener on the tappable ones,
     * so their clicks all reach onClick and then the callback. The host tells them apart by view
     * id.
     */
    private void initId() {


        lineSplit = (RelativeLayout) view.findViewById(R.id.lineSplit);
        lineSplit2 = (RelativeLayout) view.findViewById(R.id.lineSplit2);



        mContainer = (RelativeLayout) view.findViewById(R.id.container);
        mSettingOpen = (ImageView) view.findViewById(R.id.userSetting);
        mSettingOpen.setOnClickListener(this);
        mrTOhome = (LinearLayout) view.findViewById(R.id.mrTOhome);
        mrTOhome.setOnClickListener(this);
        closeBtnRipple = (MaterialRippleLayout)view.findViewById(R.id.closeBtnRipple);
        closeBtnRipple.setOnClickListener(this);
        mNotificationOpen = (ImageView) view.findViewById(R.id.userAlarm);
        mNotificationOpen.setOnClickListener(this);

        mMyPageBtn = (LeftDrawerMenuItem) view.findViewById(R.id.mypageBtn);
        mMyPageBtn.setOnClickListener(this);
        mOrderInquiryBtn = (LeftDrawerMenuItem) view.findViewById(R.id.orderBtn);
        mOrderInquiryBtn.setOnClickListener(this);
        mAdviceBtn = (LeftDrawerMenuItem) view.findViewById(R.id.onebyoneBtn);
        mAdviceBtn.setOnClickListener(this);

        mZzimItemListGotoPage = (LeftDrawerMenuItem) view.findViewById(R.id.zzim_listBtn);
        mZzimItemListGotoPage.setOnClickListener(this);
        mRecentItemOpen = (LeftDrawerMenuItem) view.findViewById(R.id.recent_productBtn);
        mRecentItemOpen.setOnClickListener(this);
        mCloseBtn = (ImageView) view.findViewById(R.id.closeBtn);
        mCloseBtn.setOnClickListener(this);

        // Clears both count labels until data arrives, so an empty list shows no "(0)" text.
        mZzimItemListGotoPage.count.setText("");
        mRecentItemOpen.count.setText("");

        mHomeOpen = (FontTextView) view.findViewById(R.id.homeBtn);
        mHomeOpen.setOnClickListener(this);
        userLevel = (ImageView) view.findViewById(R.id.userLevel);

        ftvCpouponCnt = (FontTextView) view.findViewById(R.id.ftvCpouponCnt);
        ftvHpoint = (FontTextView) view.findViewById(R.id.ftvHpoint);
        ftvGam = (FontTextView) view.findViewById(R.id.ftvGam);

        userName = (TextView) view.findViewById(R.id.userName);
        tvLogin = (TextView)view.findViewById(R.id.tvLogin);
        llButtons = (LinearLayout)view.findViewById(R.id.llButtons);
        descLogin = (TextView)view.findViewById(R.id.descLogin);
        // Cast to FontTextView but stored in a TextView field, so only TextView methods are used
        // on it.
        notiCount = (FontTextView) view.findViewById(R.id.notiCount);
        rrNotiCount = (RelativeLayout) view.findViewById(R.id.rrNotiCount);

        tvLogin.setOnClickListener(this);
        rrCoupon = (LinearLayout) view.findViewById(R.id.rrCoupon);
        rrPoint = (LinearLayout) view.findViewById(R.id.rrPoint);
        rrPersimmon = (LinearLayout) view.findViewById(R.id.rrPersimmon);

        rrCoupon.setOnClickListener(this);
        rrPoint.setOnClickListener(this);
        rrPersimmon.setOnClickListener(this);
        userLevel.setOnClickListener(this);


    }

    /**
     * Switches the panel between its logged-in state (name, grade icon, buttons and saved strip)
     * and its logged-out state (login prompt and login button). The recent strip is left as it is
     * in both branches.
     */
    public void setLogging(boolean isLogIn) {

        if (isLogIn) {
            mZzimList.setVisibility(View.VISIBLE);
            userName.setVisibility(View.VISIBLE);
            llButtons.setVisibility(View.VISIBLE);
            userLevel.setVisibility(View.VISIBLE);

            descLogin.setVisibility(View.GONE);
            tvLogin.setVisibility(View.GONE);
            // These two views are looked up on each call rather than cached in fields.
            view.findViewById(R.id.zzim_all).setVisibility(View.VISIBLE);
            view.findViewById(R.id.zimLine).setVisibility(View.VISIBLE);

        } else {
            mZzimList.setVisibility(View.GONE);
            userName.setVisibility(View.GONE);
            llButtons.setVisibility(View.GONE);
            userLevel.setVisibility(View.GONE);

            descLogin.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.VISIBLE);
            view.findViewById(R.id.zzim_all).setVisibility(View.GONE);
            view.findViewById(R.id.zimLine).setVisibility(View.GONE);

        }


    }

    /**
     * Both lists start empty, so getItemCount returns 0 before any data arrives. The setters
     * replace them with the caller's own list reference.
     */
    private ArrayList<RightDrawerJjimList_itemVo> jJimList = new ArrayList<>();
    private ArrayList<RightDrawerJjimList_itemVo> watchedList = new ArrayList();

    /**
     * Uses a horizontal LinearLayoutManager with fixed size. No adapter is set until
     * setJjimListData receives a non-empty list.
     */
    private void initZzimList() {

        mZzimList = (RecyclerView) view.findViewById(R.id.zzimItemList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mZzimList.setHasFixedSize(true);

        mZzimList.setLayoutManager(layoutManager);
        mZzimList.setItemAnimator(new DefaultItemAnimator());

    }

    private void initRecentList() {

        mrecentList = (RecyclerView) view.findViewById(R.id.recentItemList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mrecentList.setHasFixedSize(true);

        mrecentList.setLayoutManager(layoutManager);
        mrecentList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public boolean abResume_isRefresh() {
        return false;
    }



    /**
     * A null infoVo is ignored. Each field is applied only when it is non-null, so a partial
     * update keeps the earlier values on screen. The numeric strings pass through CommonUtil's
     * comma helper before display.
     */
    public void setInfoData(RightDrawerUserInfoVo infoVo) {

        if (infoVo != null) {

            // The null check is needed because a switch on a null String throws a
            // NullPointerException inside setGradeImage.
            if (infoVo.user_grade != null) {
                setGradeImage(infoVo.user_grade);
            }


            if (infoVo.user_coupon_cnt != null) {
                ftvCpouponCnt.setText(CommonUtil.with().makeStringWithComma(infoVo.user_coupon_cnt));
            }

            if (infoVo.user_hpoint != null) {
                ftvHpoint.setText(CommonUtil.with().makeStringWithComma(infoVo.user_hpoint));
            }


            if (infoVo.user_gam != null) {
                ftvGam.setText(CommonUtil.with().makeStringWithComma(infoVo.user_gam));
            }


            if (infoVo.user_nm != null) {
                userName.setText(infoVo.user_nm);
            }
        }
    }

    /**
     * For a non-empty list it keeps the reference, sets the label (three items give "(3)") and
     * installs a fresh adapter. A null or empty list clears the label and hides the strip but
     * keeps the previous list field. Unlike setWatchedListData, the non-empty branch does not make
     * the strip visible again; that is left to setLogging or onChangedSetting.
     */
    public void setJjimListData(ArrayList<RightDrawerJjimList_itemVo> jJimList) {
        if (jJimList != null && jJimList.size() > 0) {
            this.jJimList = jJimList;

            mZzimItemListGotoPage.count.setText("(" + this.jJimList.size() + ")");
            ZzimListAdapter adapter = new ZzimListAdapter();
            mZzimList.setAdapter(adapter);

        } else {

            mZzimItemListGotoPage.count.setText("");
            mZzimList.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as setJjimListData for the watched list, except that the non-empty branch also
     * sets the strip back to VISIBLE. For example, five items show "(5)".
     */
    public void setWatchedListData(ArrayList<RightDrawerJjimList_itemVo> watchedList) {
        if (watchedList != null && watchedList.size() > 0) {
            this.watchedList = watchedList;
            mRecentItemOpen.count.setText("(" + this.watchedList.size() + ")");
            RecentItemAdapter adapter = new RecentItemAdapter();
            mrecentList.setAdapter(adapter);
            mrecentList.setVisibility(View.VISIBLE);
        } else {
            mRecentItemOpen.count.setText("");
            mrecentList.setVisibility(View.GONE);
        }
    }

    /**
     * Matches the four grade names exactly and is case-sensitive. Any other string, such as
     * "gold", leaves the icon that was already set.
     */
    private void setGradeImage(String grade) {
        switch (grade) {
            case "Silver":
                userLevel.setImageResource(R.drawable.ic_right_drawer_diamond_sliver);
                break;

            case "Diamond":
                userLevel.setImageResource(R.drawable.ic_right_drawer_diamond_diamond);
                break;
            case "Gold":
                userLevel.setImageResource(R.drawable.ic_right_drawer_diamond_gold);
                break;
            case "Platinum":
                userLevel.setImageResource(R.drawable.ic_right_drawer_diamond_platium);
                break;
        }
    }


    /**
     * Reads the static login flag. When logged in, it shows both strips and the dividers and lets
     * the two menu rows wrap their content so they grow around the strips. When logged out, it
     * fixes each row at 48.17 dp converted to pixels, so only the row header fits, but it does not
     * hide the strips here.
     */
    public void onChangedSetting() {
        Log.d("TTT","우측 드로우 열림");
        if (StaticParameter.ISLOGIN) {
            mZzimList.setVisibility(View.VISIBLE);
            mrecentList.setVisibility(View.VISIBLE);
            lineSplit.setVisibility(View.VISIBLE);
            lineSplit2.setVisibility(View.VISIBLE);
            // Replaces the row's whole layout params with new FrameLayout params, which drops any
            // margins set in the XML.
            mZzimItemListGotoPage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            mRecentItemOpen.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        } else {

            mZzimItemListGotoPage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, Util.convertDpToPx(mContext,48.17f)));
            mRecentItemOpen.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, Util.convertDpToPx(mContext, 48.17f)));

        }

    }

    /**
     * A zero or negative count hides the badge. A positive count such as 7 sets the text "7" and
     * shows it.
     */
    public void setPushCount(int cnt) {
        if (cnt <= 0) {
            rrNotiCount.setVisibility(View.GONE);
        } else {
            notiCount.setText(String.valueOf(cnt));
            rrNotiCount.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Every view registered in initId lands here and is passed on unchanged, so all click handling
     * lives in the host's callback.
     */
    @Override
    public void onClick(View v) {

        if (mCallbackToCnt != null) {
            mCallbackToCnt.onClick(v, pActivity);

        }

    }

    /**
     * Adapter over the fragment's watchedList field. Because it reads the field on each call, it
     * always reflects the current list reference.
     */
    private class RecentItemAdapter extends RecyclerView.Adapter<RecentItemAdapter.ViewHolder> {
        private SparseBooleanArray selectedItems;

        public RecentItemAdapter() {
            selectedItems = new SparseBooleanArray();
        }

        @Override
        public int getItemCount() {
            return watchedList.size();
        }

        @Override
        public long getItemId(int position) {
            // The item id is derived from the item object's hashCode.
            return watchedList.get(position).hashCode();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_right_recent_list, viewGroup, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            // With an empty list getItemCount is already 0, so this guard only matters if the list
            // shrinks between layout passes.
            if (watchedList.size() > 0) {
                final RightDrawerJjimList_itemVo model = watchedList.get(position);
                // Visibility is reset on each bind because holders are recycled. Without this, a
                // holder hidden for an item without a price would stay hidden for the next item
                // that has one.
                viewHolder.ftvPrice.setVisibility(View.VISIBLE);
                viewHolder.pricelayout.setVisibility(View.VISIBLE);

                if(model.selling_price!=null&&!model.selling_price.isEmpty()){
                    // Appends the won suffix to the raw string, so "15000" is shown as "15000원". A
                    // null or empty price hides the label and its backing layout.
                    viewHolder.ftvPrice.setText(model.selling_price + "원");
                }else{
                    viewHolder.ftvPrice.setVisibility(View.GONE);
                    viewHolder.pricelayout.setVisibility(View.GONE);
                }

                // With no image URL, any pending Picasso load is cancelled so a recycled view does
                // not receive the previous product's picture, and the image is then cleared.
                if (model.image_url != null) {
                    Picasso.get()
                            .load(model.image_url)
                            .into(viewHolder.tvProductImg);
                } else {
                    Picasso.get().cancelRequest(viewHolder.tvProductImg);
                    viewHolder.tvProductImg.setImageDrawable(null);
                }

                // A new listener is attached on each bind so that it captures this position's
                // model. It sends the item's link_url to the host.
                viewHolder.tvProductImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCallbackToCnt != null)
                            mCallbackToCnt.onItemCallback(model.link_url, pActivity);
                    }
                });

                // Looks up the position in selectedItems with a default of false, so a position
                // with no entry is bound as not activated.
                viewHolder.itemView.setActivated(selectedItems.get(position, false));
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView ftvPrice;
            ImageView tvProductImg;
            RelativeLayout pricelayout;

            /**
             * Binds the price label, its backing layout ftvPrice_alpha and the product image from
             * the shared item layout.
             */
            public ViewHolder(View itemView) {

                super(itemView);
                ftvPrice = (TextView) itemView.findViewById(R.id.ftvPrice);
                tvProductImg = (ImageView) itemView.findViewById(R.id.tvProductImg);
                pricelayout = (RelativeLayout)itemView.findViewById(R.id.ftvPrice_alpha);
            }
        }


    }

    /**
     * Adapter for the saved strip. It mirrors RecentItemAdapter but reads jJimList and uses the
     * same item_right_recent_list layout.
     */
    private class ZzimListAdapter extends RecyclerView.Adapter<ZzimListAdapter.ZzimViewHolder> {
        private SparseBooleanArray selectedItems;

        public ZzimListAdapter() {
            selectedItems = new SparseBooleanArray();
        }

        @Override
        public int getItemCount() {
            return jJimList.size();
        }

        @Override
        public long getItemId(int position) {
            return jJimList.get(position).hashCode();
        }

        @Override
        public ZzimViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_right_recent_list, viewGroup, false);
            return new ZzimViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ZzimViewHolder viewHolder, int position) {
            // Same guard, reset and binding steps as the recent adapter, applied to the saved
            // list.
            if (jJimList.size() > 0) {
                final RightDrawerJjimList_itemVo model = jJimList.get(position);
                viewHolder.ftvPrice.setVisibility(View.VISIBLE);
                viewHolder.pricelayout.setVisibility(View.VISIBLE);

                if(model.selling_price!=null&&!model.selling_price.isEmpty()){
                    viewHolder.ftvPrice.setText(model.selling_price + "원");
                }else{
                    viewHolder.ftvPrice.setVisibility(View.GONE);
                    viewHolder.pricelayout.setVisibility(View.GONE);
                }
                if (model.image_url != null) {
                    Picasso.get()
                            .load(model.image_url)
                            .into(viewHolder.tvProductImg);
                } else {
                    Picasso.get().cancelRequest(viewHolder.tvProductImg);
                    viewHolder.tvProductImg.setImageDrawable(null);
                }

                viewHolder.tvProductImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCallbackToCnt != null)
                            mCallbackToCnt.onItemCallback(model.link_url, pActivity);
                    }
                });

                viewHolder.itemView.setActivated(selectedItems.get(position, false));
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        /**
         * Holder over the same view ids as RecentItemAdapter.ViewHolder, because both adapters
         * inflate the same layout.
         */
        public class ZzimViewHolder extends RecyclerView.ViewHolder {
            TextView ftvPrice;
            ImageView tvProductImg;
            RelativeLayout pricelayout;
            public ZzimViewHolder(View itemView) {

                super(itemView);
                ftvPrice = (TextView) itemView.findViewById(R.id.ftvPrice);
                tvProductImg = (ImageView) itemView.findViewById(R.id.tvProductImg);
                pricelayout = (RelativeLayout)itemView.findViewById(R.id.ftvPrice_alpha);
            }
        }
    }

    /**
     * Implemented by the host to receive all interaction from the drawer, so the fragment needs no
     * knowledge of navigation.
     */
    public interface CallbackToCnt {
        /**
         * Receives the tapped view and the fragment's activity. The implementer tells the targets
         * apart by view id.
         */
        void onClick(View v, Activity pActivity);

        /**
         * Receives the link_url of a tapped product image from either strip. The value may be null
         * if the item has none.
         */
        void onItemCallback(String url, Activity pActivity);

        void onRightDrawerCloseListener();
    }


}
