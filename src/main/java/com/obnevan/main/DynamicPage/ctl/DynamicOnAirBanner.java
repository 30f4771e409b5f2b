/*
 * Binds a home-screen broadcast banner view to one of three data shapes and forwards its clicks to
 * a controller callback. initPage with a DynamicBrodCastBannerVo fills in the live item and builds
 * one extra row for each further broadcast through addLayout. It also restores that list's
 * expanded state from the local DB and starts a countdown runnable on mHandler. OnAir_initPage
 * shows the no-broadcast image state, and initPage with a DynamicVodBannerVo shows a single VOD
 * entry. Most buttons store their payload as a view tag and pass the clicked view to
 * ICallbackToCtl, and play buttons go through a confirmation dialog first.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.main.DynamicPage.util.CommonSetting;
import com.obnevan.main.DynamicPage.vo.DynamicVodVo;
import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.obnevan.main.DynamicVo.DynamicBrodCastBannerVo;
import com.obnevan.main.DynamicVo.DynamicVodBannerVo;
import com.obnevan.main.DynamicVo.home.MAINLIVEBRODLIST;
import com.obnevan.system.utils.FontTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Each instance is tied to one banner view. The init methods rebind the same child views, so a
 * later init replaces the listeners and tags it touches and leaves other views as the earlier call
 * left them.
 */
public class  DynamicOnAirBanner {
    private Context mContext = null;
    private View mView = null;
    private DynamicBrodCastBannerVo mBannerVo = null;
    /**
     * Holds the first entry of the VOD banner list, which is the only entry the VOD initPage
     * displays.
     */
    private DynamicBannerVo vodVO;

    private ImageView onAirImageView = null;
    private FontTextView btn_buy = null;
    /**
     * Runs the countdown runnable. Posts, removals and repeats all go through this one handler.
     */
    private Handler mHandler = null;
    /**
     * End time used by the countdown, built as the live banner's date followed by the end time in
     * HHmmss form; the VOD initPage clears it to null.
     */
    private String mDate = null;
    /**
     * Created lazily by the first init call, so addLayout and the runnable depend on an init
     * having run first.
     */
    private CommonSetting mCommonSetting = null;
    private ICallbackToCtl mICallbackToCtl = null;

    /**
     * Each method receives the clicked view, whose tag carries the payload set by the init method
     * that wired it.
     */
    public interface ICallbackToCtl {
        public void OnClick(View v);

        public void OnClickVod(View v);

        public void OnClickPoint(View v);

        public void onClick3dLive(View v, String url3DLive);

        public void onClickTracking(View v, String title);
    }


    /**
     * The no-argument Handler binds to the calling thread's Looper, so the banner must be built on
     * the UI thread for the posted countdown to touch views.
     */
    public DynamicOnAirBanner(Context ctx , View v) {
        mContext = ctx;
        mView = v;
        if (mHandler == null)
            mHandler= new Handler();
    }

    /**
     * Listeners read this field only when clicked, so it can be set before or after initPage, as
     * long as it is set before the first click.
     */
    public void with (ICallbackToCtl callback) {
        mICallbackToCtl = callback;
    }

    /**
     * Inflates one row for a secondary broadcast in the expandable list. It is called only from
     * the live initPage after mBannerVo is set, because the item URL is built from mBannerVo.url.
     */
    private View addLayout(final MAINLIVEBRODLIST mainLiveBrodVo) {
        LayoutInflater inflater=
                (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout relLayout = (RelativeLayout)inflater.inflate(R.layout.layout_main_tab_dynamic_vod_icon_add_product, null);

         final String title = mainLiveBrodVo.slitmNm;
        ((FontTextView)relLayout.findViewById(R.id.onAir_title)).setMaxLines(2);
        ((TextView)relLayout.findViewById(R.id.onAir_title)).setText(mainLiveBrodVo.slitmNm);
        ImageLoader.getInstance().displayImage(mainLiveBrodVo.imgSrc, (ImageView)relLayout.findViewById(R.id.onAir_image), CommonUtil.options);
        // Removes dashes and keeps the first eight characters, so a dashed date or date-time
        // becomes its eight date digits. A value shorter than eight characters after stripping
        // throws StringIndexOutOfBoundsException.
        String bordDt = mainLiveBrodVo.brodDt.replace("-", "");
        bordDt = bordDt.substring(0,8);
        // Same item-detail URL layout as the main broadcast in initPage; it is stored as the row's
        // tag, and the row's view is handed to onClickTracking.
        String url = mBannerVo.url+"/front/smItemDetailR.do?" +
                "SectId=" + mainLiveBrodVo.sectId +
                "&ItemCode=" + mainLiveBrodVo.slitmCd +
                "&bfmtNo="+ mainLiveBrodVo.bfmtNo +
                "&brodDt="+ bordDt +
                "&brodStrtDtm="+ mainLiveBrodVo.brodStrtDtm +
                "&brodType=" + mainLiveBrodVo.brodType +
                "&_IC_=hm_TV";
        relLayout.findViewById(R.id.top).setTag(url);
        relLayout.findViewById(R.id.top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("nsdone","DynamicOnAirBanner-onClick");
                mICallbackToCtl.onClickTracking(v, title);
            }
        });

        // Rows pass 0 where the main item passes the number of extra broadcasts.
        mCommonSetting.doTitleSet(mainLiveBrodVo.itemGbcd,
                mainLiveBrodVo.intgItemGbcd,
                mainLiveBrodVo.intgItemStlmYn, 
                mainLiveBrodVo.prchMdaGbcd,
                mainLiveBrodVo.stplMths,        
                mainLiveBrodVo.bbPrc,
                mainLiveBrodVo.sellPrc,
                relLayout,
                0, mainLiveBrodVo.consultingYn, mainLiveBrodVo.teRealChrgAmt,
                mainLiveBrodVo.ccrgAmt, mainLiveBrodVo.joinCntn);

        if (relLayout.findViewById(R.id.frame_btn_buy) != null) {
            // INVISIBLE rather than GONE keeps the buy button's space in the row layout while
            // hiding it.
            relLayout.findViewById(R.id.frame_btn_buy).setVisibility(View.INVISIBLE);
        }

        return relLayout;
    }
    
    /**
     * Shows the no-broadcast state: price, title, item image and buy frame are hidden, and the
     * none_on_air image is shown in their place. The ctx argument is not read; mContext is used
     * instead.
     */
    public void OnAir_initPage (Context ctx , DynamicVodBannerVo bannerVo) {
        // Drops any countdown still queued from an earlier live initPage; this method never posts
        // a new one.
        InitHandler();

        if (mCommonSetting == null) {
            mCommonSetting = new CommonSetting(mContext);
        }

        mView.findViewById(R.id.normalPriceContainer).setVisibility(View.GONE);
        mView.findViewById(R.id.rentalPriceContainer).setVisibility(View.GONE);

        if (mView.findViewById(R.id.frame_btn_buy) != null) {
            mView.findViewById(R.id.frame_btn_buy).setVisibility(View.GONE);
        }

        mView.findViewById(R.id.onAir_title).setVisibility(View.GONE);
        mView.findViewById(R.id.layout_onAir_image).setVisibility(View.GONE);
        mView.findViewById(R.id.none_on_air).setVisibility(View.VISIBLE);
        if (bannerVo.arr.get(0).img != null && !bannerVo.arr.get(0).img.isEmpty())
            ImageLoader.getInstance().displayImage(bannerVo.arr.get(0).img, (ImageView)mView.findViewById(R.id.none_on_air), CommonUtil.options);

        DynamicVodVo VodVo = new DynamicVodVo();
        // LiveUrl is left unset when the entry has no video URL. LinkUrl is always empty because
        // there is no item to link to.
        if (bannerVo.arr != null && !bannerVo.arr.isEmpty() && bannerVo.arr.get(0).vodUrl != null && !bannerVo.arr.get(0).vodUrl.isEmpty())
            VodVo.LiveUrl = bannerVo.arr.get(0).vodUrl;
        VodVo.LinkUrl = "";
        if (bannerVo.arr != null && !bannerVo.arr.isEmpty() && bannerVo.arr.get(0).broadcastSeeLogUrl != null && !bannerVo.arr.get(0).broadcastSeeLogUrl.isEmpty())
            VodVo.broadcastSeeLogUrl = bannerVo.arr.get(0).broadcastSeeLogUrl;
        mView.findViewById(R.id.btn_brod_show).setTag(VodVo);
        mView.findViewById(R.id.btn_brod_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlerDlg(v);
            }
        });

        // The schedule URL is built from the first entry's base url, and OnClickPoint receives it
        // through the tag.
        mView.findViewById(R.id.btn_brod_schedule_show).setTag(bannerVo.arr.get(0).url+"/front/smTvList.do");
        mView.findViewById(R.id.btn_brod_schedule_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mICallbackToCtl.OnClickPoint(v);
            }
        });

        // Unlike the live initPage, an empty title leaves whatever text, tag and listener
        // btn_go_point already had.
        if (bannerVo.arr.get(0).goToPointTitle != null && !bannerVo.arr.get(0).goToPointTitle.isEmpty()) {
            ((TextView)mView.findViewById(R.id.btn_go_point)).setText(bannerVo.arr.get(0).goToPointTitle);
            mView.findViewById(R.id.btn_go_point).setTag(bannerVo.arr.get(0).goToPointLinkUrl);
            mView.findViewById(R.id.btn_go_point).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mICallbackToCtl.OnClickPoint(v);
                }
            });
        }
    }
    
    /**
     * Live path: mBannerVo is stored first because addLayout and the 3D-live listener read it
     * later.
     */
    public void initPage (Context ctx , DynamicBrodCastBannerVo bannerVo) {
        mBannerVo = bannerVo;
        // Example: an endTime of "14:30" gives "1430", and appending "00" yields date + "143000".
        mDate = mBannerVo.date+mBannerVo.endTime.replace(":","")+"00";
        InitHandler();
        // mainLiveBrod may be null; the title and item URL are then left empty.
        final String title = bannerVo.mainLiveBrod != null ? bannerVo.mainLiveBrod.slitmNm : "";

        if (mCommonSetting == null) {
            mCommonSetting = new CommonSetting(mContext);
        }
        
        onAirImageView = (ImageView)mView.findViewById(R.id.onAir_image);
        btn_buy = (FontTextView)mView.findViewById(R.id.btn_buy);
        // Stays empty when there is no main broadcast, so the buy button, the top area and
        // VodVo.LinkUrl then carry an empty URL.
        String url = "";
        if (mBannerVo.mainLiveBrod != null) {
        String bordDt = mBannerVo.mainLiveBrod.brodDt.replace("-", "");
        bordDt = bordDt.substring(0,8);
        url = mBannerVo.url+"/front/smItemDetailR.do?" +
                "SectId=" + mBannerVo.mainLiveBrod.sectId +
                "&ItemCode=" + mBannerVo.mainLiveBrod.slitmCd +
                "&bfmtNo="+ mBannerVo.mainLiveBrod.bfmtNo +
                "&brodDt="+ bordDt +
                "&brodStrtDtm="+ mBannerVo.mainLiveBrod.brodStrtDtm +
                "&brodType=" + mBannerVo.mainLiveBrod.brodType +
                "&_IC_=hm_TV";
        }

        // The buy button reports a tracking label that is a fixed prefix and a backtick joined to
        // the title, while rrTop reports the bare title.
        btn_buy.setTag(url);
        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mICallbackToCtl.onClickTracking(v, "바로주문btn`" + title);
            }
        });

        mView.findViewById(R.id.rrTop).setTag(url);
        mView.findViewById(R.id.rrTop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mICallbackToCtl.onClickTracking(v, title);
            }
        });

        // Toggles the extra-broadcast list and writes the new state to the local DB, so the next
        // live initPage can restore it.
        mView.findViewById(R.id.btn_go_view_ripple).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("nsdone", "DynamicOnAirBanner");
                if (mView.findViewById(R.id.add_to_vod_layout).getVisibility() == View.VISIBLE) {
                    mView.findViewById(R.id.add_to_vod_layout).setVisibility(View.GONE);
                    DBManger.withDB(mContext).withSQLProperty().setProperty(StaticParameter.HM_LIVE_VOD_MORE_LIST_VISIBLE_STATE, StaticParameter.HM_LIVE_VOD_MORE_LIST_VISIBLE__STATE_GONE);
                    ((ImageView) mView.findViewById(R.id.arr_bul_arr_dnup)).setImageResource(R.drawable.bul_arr_dn);
                } else {
                    DBManger.withDB(mContext).withSQLProperty().setProperty(StaticParameter.HM_LIVE_VOD_MORE_LIST_VISIBLE_STATE, StaticParameter.HM_LIVE_VOD_MORE_LIST_VISIBLE__STATE_VISIBLE);
                    mView.findViewById(R.id.add_to_vod_layout).setVisibility(View.VISIBLE);
                    ((ImageView) mView.findViewById(R.id.arr_bul_arr_dnup)).setImageResource(R.drawable.bul_arr_up);
                }
            }
        });

        // No main broadcast: every item view is hidden and no countdown is started, so the
        // remain_time view is not updated.
        if (mBannerVo.mainLiveBrod == null) {
            mView.findViewById(R.id.none_on_air).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.layout_onAir_image).setVisibility(View.GONE);
            mView.findViewById(R.id.onAir_title).setVisibility(View.GONE);
            mView.findViewById(R.id.normalPriceContainer).setVisibility(View.GONE);

            if (mView.findViewById(R.id.frame_btn_buy) != null) {
                mView.findViewById(R.id.frame_btn_buy).setVisibility(View.GONE);
            }


            mView.findViewById(R.id.rentalPriceContainer).setVisibility(View.GONE);
            mView.findViewById(R.id.onAir_3dlive_title).setVisibility(View.GONE);
        } else {
            int size = mBannerVo.mainLiveBrodList.length;
            // Count of extra rows. Example: four list entries give rows from indices 1 to 3 and
            // LiveMoresize 3.
            int LiveMoresize = mBannerVo.mainLiveBrodList.length-1;
            final LinearLayout LinearLayout  = (LinearLayout)mView.findViewById(R.id.add_to_vod_layout);
            // Clearing first keeps repeated initPage calls from stacking duplicate rows.
            LinearLayout.removeAllViews();
            // the first entry is the main broadcast; the rest go into the expandable list
            for (int i = 1; i < size; i++) {
                LinearLayout.addView(addLayout(mBannerVo.mainLiveBrodList[i]));
            }
            // Restores the expanded or collapsed state saved by the toggle listener; any value
            // other than the visible constant collapses the list.
            String testForVodView = DBManger.withDB(mContext).withSQLProperty().getProperty(StaticParameter.HM_LIVE_VOD_MORE_LIST_VISIBLE_STATE);
            if(testForVodView.equals(StaticParameter.HM_LIVE_VOD_MORE_LIST_VISIBLE__STATE_VISIBLE)) {
                mView.findViewById(R.id.add_to_vod_layout).setVisibility(View.VISIBLE);
                ((ImageView) mView.findViewById(R.id.arr_bul_arr_dnup)).setImageResource(R.drawable.bul_arr_up);
            } else {
                mView.findViewById(R.id.add_to_vod_layout).setVisibility(View.GONE);
                ((ImageView) mView.findViewById(R.id.arr_bul_arr_dnup)).setImageResource(R.drawable.bul_arr_dn);
            }


            ((FontTextView)mView.findViewById(R.id.onAir_title)).setText(mBannerVo.mainLiveBrod.slitmNm);
            mCommonSetting.doTitleSet(mBannerVo.mainLiveBrod.itemGbcd,  
                    mBannerVo.mainLiveBrod.intgItemGbcd,
                    mBannerVo.mainLiveBrod.intgItemStlmYn,
                    mBannerVo.mainLiveBrod.prchMdaGbcd,
                    mBannerVo.mainLiveBrod.stplMths,
                    mBannerVo.mainLiveBrod.bbPrc,   
                    mBannerVo.mainLiveBrod.sellPrc,
                    mView,
                    LiveMoresize, mBannerVo.mainLiveBrod.consultingYn, mBannerVo.mainLiveBrod.teRealChrgAmt,
                    mBannerVo.mainLiveBrod.ccrgAmt, mBannerVo.mainLiveBrod.joinCntn);

            if (mBannerVo.mainLiveBrod.imgSrc != null && !mBannerVo.mainLiveBrod.imgSrc.isEmpty()) {
                ImageLoader.getInstance().displayImage(mBannerVo.mainLiveBrod.imgSrc, onAirImageView, CommonUtil.options);
            }
            
            // Starts the countdown only in this branch, after InitHandler cleared any earlier
            // post.
            doUdpateHandler();
            
        }


        // One DynamicVodVo is shared as the tag of the 3D-live, play and broadcast-show buttons.
        DynamicVodVo VodVo = new DynamicVodVo();
        VodVo.LiveUrl = mBannerVo.vodUrl;
        VodVo.LinkUrl = url;
        VodVo.broadcastSeeLogUrl = mBannerVo.broadcastSeeLogUrl;
        // Hidden first so that a re-init without 3D data does not leave the badge from an earlier
        // call visible.
        mView.findViewById(R.id.onAir_3dlive_title).setVisibility(View.GONE);
        Log.d("nsdone","DynamicOnAirBanner_"+ mBannerVo.vdoYn );
        // Note that this checks vdoUrl, which is a separate field from the vodUrl used for
        // LiveUrl. The flag must be exactly "Y".
        if (mBannerVo.vdoUrl != null && !mBannerVo.vdoUrl.equals("") && mBannerVo.vdoYn != null && mBannerVo.vdoYn.equals("Y")) {
            mView.findViewById(R.id.onAir_3dlive_title).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.onAir_3dlive_title).setTag(VodVo);
            mView.findViewById(R.id.onAir_3dlive_title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads mBannerVo at click time, so it uses the banner from the most recent
                    // live initPage.
                    String url3dLive = mBannerVo.vdoUrl;
                    mICallbackToCtl.onClick3dLive(v, url3dLive);
                }
            });
        }

        // Both play entry points open the same confirmation dialog with the view carrying VodVo.
        mView.findViewById(R.id.btn_on_air_play).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.btn_on_air_play).setTag(VodVo);
        mView.findViewById(R.id.btn_on_air_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 AlerDlg(v);
            }
        });

        mView.findViewById(R.id.btn_brod_show).setTag(VodVo);
        mView.findViewById(R.id.btn_brod_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlerDlg(v);
            }
        });

        mView.findViewById(R.id.btn_brod_schedule_show).setTag(mBannerVo.url+"/front/smTvList.do");
        mView.findViewById(R.id.btn_brod_schedule_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mICallbackToCtl.OnClickPoint(v);
            }
        });

        // With no point title the text is cleared, but any tag and listener from an earlier call
        // stay attached.
        if (mBannerVo.goToPointTitle != null && !mBannerVo.goToPointTitle.isEmpty()) {
            ((TextView)mView.findViewById(R.id.btn_go_point)).setText(mBannerVo.goToPointTitle);
            mView.findViewById(R.id.btn_go_point).setTag(mBannerVo.goToPointLinkUrl);
            mView.findViewById(R.id.btn_go_point).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mICallbackToCtl.OnClickPoint(v);
                }
            });

        } else {
            ((TextView)mView.findViewById(R.id.btn_go_point)).setText("");
        }

        // The talk banner is shown only when both URLs are non-empty and the layout contains
        // drrTop. Otherwise its visibility is left unchanged.
        if (bannerVo.talkdispUrl != null && !bannerVo.talkdispUrl.isEmpty() && bannerVo.talkImgUrl != null && !bannerVo.talkImgUrl.isEmpty() &&
                mView.findViewById(R.id.drrTop) != null) {
            mView.findViewById(R.id.drrTop).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.talk_banner_img).setTag(bannerVo.talkdispUrl);
            mView.findViewById(R.id.talk_banner_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mICallbackToCtl.OnClickPoint(v);
                }
            });
        }
    }
    
    
    /**
     * VOD path: every action button carries the first list entry as its tag and reports through
     * OnClick or OnClickPoint. No confirmation dialog is involved.
     */
    public void initPage (Context ctx , DynamicVodBannerVo bannerVo) {
        vodVO = bannerVo.arr.get(0);
        // A VOD banner has no live end time: the countdown below finds no date and does nothing.
        mDate = null;
         InitHandler();

        if (mCommonSetting == null) {
            mCommonSetting = new CommonSetting(mContext);
        }
        
        onAirImageView = (ImageView)mView.findViewById(R.id.onAir_image);
        btn_buy = (FontTextView)mView.findViewById(R.id.btn_buy);

        // The buy, broadcast-show and schedule buttons all get the same tag and the same OnClick
        // callback, so the receiver tells them apart only by the view.
        btn_buy.setTag(vodVO);
        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mICallbackToCtl.OnClick(v);
            }
        });

        // Toggles the list like the live ripple button, but does not save the state to the DB.
        mView.findViewById(R.id.btn_go_view).setTag(vodVO);
        mView.findViewById(R.id.btn_go_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mView.findViewById(R.id.add_to_vod_layout).getVisibility() == View.VISIBLE)
                    mView.findViewById(R.id.add_to_vod_layout).setVisibility(View.GONE);
                else
                    mView.findViewById(R.id.add_to_vod_layout).setVisibility(View.VISIBLE);
            }
        });

        mView.findViewById(R.id.btn_brod_show).setTag(vodVO);
        mView.findViewById(R.id.btn_brod_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mICallbackToCtl.OnClick(v);
            }
        });

        mView.findViewById(R.id.btn_brod_schedule_show).setTag(vodVO);
        mView.findViewById(R.id.btn_brod_schedule_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mICallbackToCtl.OnClick(v);
            }
        });

        ((TextView)mView.findViewById(R.id.btn_go_point)).setText(vodVO.goToPointTitle);
        // The title is set without a null check; a null title shows as empty text in a TextView.
        mView.findViewById(R.id.btn_go_point).setTag(vodVO);
        mView.findViewById(R.id.btn_go_point).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mICallbackToCtl.OnClickPoint(v);
            }
        });

        // The image is loaded without the empty check used in the live path.
        ImageLoader.getInstance().displayImage(vodVO.img, onAirImageView, CommonUtil.options);

        ((FontTextView)mView.findViewById(R.id.onAir_title)).setText(vodVO.title);
    
        // mDate is null here, so the runnable stops at once instead of counting down an earlier
        // live banner's end time.
        doUdpateHandler();

    }

    /**
     * Asks for confirmation before live playback. Only the positive button forwards the original
     * view, with its DynamicVodVo tag, to OnClickVod.
     */
    private void AlerDlg (final View tempv)
    {
        AlertDialog.Builder alt_bld = new AlertDialog.Builder(mContext,5);
        // setCancelable(false) means back and outside taps do not dismiss the dialog, so the user
        // must choose a button.
        alt_bld.setMessage("실시간 방송을 시청하시면, 3G/4G 환경에서는 사용자 요금에 따라 요금이 부가될 수 있습니다. 시청하시겠습니까?").setCancelable(false)
                .setNegativeButton("아니오",
                        new DialogInterface.OnClickListener() {

                            // The negative button only dismisses the dialog.
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        })
                .setPositiveButton("예",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                mICallbackToCtl.OnClickVod(tempv);
                            }
                        });
        AlertDialog alert = alt_bld.create();

        // Title for AlertDialog
        alert.setTitle("");

        alert.show();

    }
    
    /**
     * Removes messages with what 0 from this handler; posted runnables carry what 0 by default, so
     * this drops a countdown still queued from an earlier init.
     */
    private  void InitHandler () {
        if (this.mHandler != null) {
            this.mHandler.removeMessages(0);
        }
        
    }
    
    /**
     * Runs the first countdown tick on the next loop pass rather than synchronously.
     */
    private void doUdpateHandler () {
        mHandler.post(runnable);
    }

    // Updates the remaining broadcast time; CommonSetting reschedules this runnable
    Runnable runnable = new Runnable() {
        
        @Override
        public void run() {
            // Hands over the handler, root view and this runnable itself so that doReMainDate can
            // update remain_time and post the next tick. mCommonSetting must already exist, which
            // the init methods ensure before posting.
            mCommonSetting.doReMainDate(mDate, R.id.remain_time ,"", mHandler ,mView ,runnable);
        }
    };
    
     
    /**
     * Together with getRunnable, this lets outside code remove or re-post the countdown on the
     * same handler.
     */
    public Handler getHandler () {
        return this.mHandler;
    }

    public Runnable getRunnable () {
        return this.runnable;
    }
    
}
