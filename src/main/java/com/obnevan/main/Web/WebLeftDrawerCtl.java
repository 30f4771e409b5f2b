/*
 * Runs a navigation drawer whose items lead to web pages, settings, the app's market page or home.
 * asFragCreate builds the LeftDrawerFrg with callbackToFrag and keeps it in mPFragment; the click
 * and web-view callbacks start activities through that fragment, so asFragCreate must run first.
 * Close and home events from the fragment are passed on to the OnLeftDrawerCloseListener given to
 * the constructor. dataTrans and specialDataTrans flatten a LeftDrawerListVo into rows of
 * LeftDraweritemVo appended to the shared result list. They pack several entries per row, pad
 * short rows with empty cells and mark each row's layout in viewType.
 */
package com.obnevan.main.Web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.obnevan.common.HmallURL;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.CommonControl;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.common.view.LeftDrawerFrg;
import com.obnevan.main.DynamicVo.LeftDrawerListVo;
import com.obnevan.main.DynamicVo.LeftDraweritemVo;
import com.obnevan.main.setting.SettingAct;

import java.util.ArrayList;
import java.util.Collections;

public class WebLeftDrawerCtl extends CommonControl {
    /**
     * Stays null until asFragCreate runs; onClick, callWebView and destroyWebview dereference it.
     */
    private LeftDrawerFrg mPFragment = null;
    private LeftDrawerListVo categoryDataVo = null;
    private OnLeftDrawerCloseListener mOnLeftDrawerCloseListener;
    /**
     * Rows in display order, filled by callInitialDB, dataTrans and specialDataTrans. viewType
     * values set here: "2" category titles, "3" and "5" categories, "4" the special-shop header,
     * "6" special shops.
     */
    private ArrayList<LeftDraweritemVo> result = new ArrayList<LeftDraweritemVo>();
    private String TAG = "duer";

    /**
     * The listener is stored as given. Several callbacks null-check it, but setToHome and onClick
     * call it directly, so a null listener fails once those run.
     */
    public WebLeftDrawerCtl(Context con, OnLeftDrawerCloseListener mOnLeftDrawerCloseListener) {
        super(con);
        this.mOnLeftDrawerCloseListener = mOnLeftDrawerCloseListener;
    }

    public interface OnLeftDrawerCloseListener {
        void onLeftDrawerCloseListener();

        void onNoAnimationLeftDrawerCloseListener();

        void setToHome();

        void goHomeFromLeftTab();

        void setUrl(String url);
    }

    /**
     * Fragment-side callbacks; most only forward drawer and home events to
     * mOnLeftDrawerCloseListener.
     */
    private LeftDrawerFrg.CallbacktoCnt callbackToFrag = new LeftDrawerFrg.CallbacktoCnt() {

        @Override
        public void PM_OpenLeftDrawer() {

        }

        @Override
        public void PM_checkServer() {
        }

        @Override
        public void callInitialDB() {
            Collections.addAll(result, new LeftDraweritemVo("4"));
        }

        @Override
        public void setToHome() {
            // Closes the drawer without animation before switching to home.
            mOnLeftDrawerCloseListener.onNoAnimationLeftDrawerCloseListener();
            mOnLeftDrawerCloseListener.setToHome();
        }

        @Override
        public void onLeftDrawerCloseListener() {
            if (mOnLeftDrawerCloseListener != null) mOnLeftDrawerCloseListener.onLeftDrawerCloseListener();
        }

        @Override
        public void onNoAnimaitonLeftDrawerCloseListener() {
            if (mOnLeftDrawerCloseListener != null) mOnLeftDrawerCloseListener.onNoAnimationLeftDrawerCloseListener();
        }

        @Override
        public void onGoHome() {
            if (mOnLeftDrawerCloseListener != null) mOnLeftDrawerCloseListener.setToHome();
        }

        @Override
        public void goHomeFromLeftTab() {
            if (mOnLeftDrawerCloseListener != null) mOnLeftDrawerCloseListener.goHomeFromLeftTab();
        }

        @Override
        public void onClick(LeftDraweritemVo vo) {

            // Every click closes the drawer first, whichever branch follows.
            mOnLeftDrawerCloseListener.onLeftDrawerCloseListener();
            String subtitle = vo.subtitle;
            // Subtitles are matched by substring in the order settings "설정", home "홈", review
            // "리뷰", so a subtitle containing more than one of them takes the first match.
            if (subtitle != null && subtitle.contains("설정")) {
                Intent intent = new Intent(pCon, SettingAct.class);
                // Opened through the fragment's activity with request code 1, the same code
                // callWebView uses.
                mPFragment.pActivity.startActivityForResult(intent, 1);
            } else if (vo.subtitle != null && vo.subtitle.contains("홈")) {
                mOnLeftDrawerCloseListener.setToHome();
            } else if (vo.subtitle != null && vo.subtitle.contains("리뷰")) {
                Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
                // Opens the store details page for package com.obnevan through an ACTION_VIEW
                // intent.
                marketLaunch.setData(Uri.parse("market://details?id=com.obnevan"));
                mPFragment.pActivity.startActivity(marketLaunch);
            } else {
                // For other items, title holds the link path (dataTrans copies link_url into
                // title), which is appended to wwwBaseUrlAlt. An item with a null title only
                // closes the drawer.
                if (vo.title != null) {
                    Log.i("DUER", "vo.link_url " + vo.title);
                    mOnLeftDrawerCloseListener.onLeftDrawerCloseListener();
                    mOnLeftDrawerCloseListener.setUrl(StaticParameter.wwwBaseUrlAlt + vo.title);
                }
            }

        }

        @Override
        public void callWebView(LeftDraweritemVo vo, int index) {
            String targetUrl;
            // sectUrls is preferred and specialLinks is the fallback. A cell where both are null
            // or empty, such as a padding cell, returns without opening anything.
            if (vo.sectUrls[index] == null || vo.sectUrls[index].equals("")) {
                if (vo.specialLinks[index] == null || vo.specialLinks[index].equals("")) {
                    return;
                } else {
                    targetUrl = vo.specialLinks[index];
                }
            } else {
                // Any URL starting with "http" is used as is; anything else is treated as a path
                // under wwwBaseUrlAlt.
                targetUrl = vo.sectUrls[index].startsWith("http") ? vo.sectUrls[index] : StaticParameter.wwwBaseUrlAlt + vo.sectUrls[index];
            }
            Intent intent = new Intent(mPFragment.pActivity, WebActivity.class);
            intent.putExtra(StaticParameter.urlKey,targetUrl);
            mPFragment.pActivity.startActivityForResult(intent,1);

        }

    };

    private Handler dataSetHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * Builds list rows from a server response. Top-menu entries come first, then category titles,
     * then categories, all appended to result.
     */
    private void dataTrans(LeftDrawerListVo vo) {

        // One row per top-menu entry, with the icon in labels[0], the link in title and the menu
        // name in subtitle.
        for (int i = 0; i < vo.lnb_top_list.length; i++) {
            LeftDraweritemVo parseVo = new LeftDraweritemVo();
            parseVo.labels[0] = vo.lnb_top_list[i].icon_url;
            parseVo.title = vo.lnb_top_list[i].link_url;
            parseVo.subtitle = vo.lnb_top_list[i].menu_nm;
            parseVo.viewType = vo.lnb_top_list[i].view_type;
            result.add(parseVo);
        }

        // category titles, three per row; the last row is padded with empty cells
        LeftDraweritemVo parseVo_1 = new LeftDraweritemVo();
        int i = 0;
        int t = 0;
        // The loop runs one step past the end (i == length) so a partial row can be padded. With 7
        // titles, two full rows are added; i=6 fills slot 0, then at i=7 slots 1 and 2 are blanked
        // in that same pass and the row is added.
        while (i <= vo.category_title.length) {
            if (t == 0 && i == vo.category_title.length) {
                break;
            }

            // After padding slot 1, t becomes 2, so the next check pads slot 2 and adds the row in
            // the same pass.
            if (t == 1 && i == vo.category_title.length) {
                parseVo_1.icons[t] = "";
                parseVo_1.links[t] = "";
                parseVo_1.labels[t] = "";
                parseVo_1.sectUrls[t] = "";
                parseVo_1.viewType = "2";
                t++;
            }
            if (t == 2 && i == vo.category_title.length) {
                parseVo_1.icons[t] = "";
                parseVo_1.links[t] = "";
                parseVo_1.labels[t] = "";
                parseVo_1.sectUrls[t] = "";
                parseVo_1.viewType = "2";
                result.add(parseVo_1);
                break;
            }
            parseVo_1.icons[t] = vo.category_title[i].codeM;
            parseVo_1.links[t] = vo.category_title[i].codeName;
            parseVo_1.labels[t] = vo.category_title[i].icon_url;
            parseVo_1.sectUrls[t] = vo.category_title[i].sect_url;
            parseVo_1.viewType = vo.category_title[i].view_type;
            // Records the index of the last title placed in this row.
            parseVo_1.rowIndex = i;
            t++;
            if (t == 3) {
                result.add(parseVo_1);
                parseVo_1 = new LeftDraweritemVo();
                t = 0;
            }
            i++;
        }

        // categories: type "3" entries two per row, type "5" entries on a row of their own
        LeftDraweritemVo parseVo_2 = new LeftDraweritemVo();
        i = 0;
        int y = 0;

        // Also runs to i == length so a half-filled row can be closed.
        while (i <= vo.category.length) {
            if (y == 0 && i == vo.category.length) {
                break;
            }
            // A row left with one entry gets a blank second slot and the last entry's code and
            // view type.
            if (y == 1 && i == vo.category.length) {
                parseVo_2.codes[0] = vo.category[i - 1].code;
                parseVo_2.sectLabels[y] = "";
                parseVo_2.sectIds[y] = "";
                parseVo_2.sectUrls[y] = "";
                parseVo_2.viewType = vo.category[i - 1].view_type;
                result.add(parseVo_2);
                break;
            }
            // view_type and code are read with equals, so they must be non-null. Entries that are
            // neither "3" nor "5" produce no row but still advance i.
            if (vo.category[i].view_type.equals("3")) {
                // visible is cleared on a row whose first entry starts a new code, whose entry
                // follows a "5" entry, or that starts at index 0.
                if (i > 0 && y == 0) {
                    if (!vo.category[i].code.equals(vo.category[i - 1].code)) {
                        parseVo_2.visible = false;
                    }
                }

                parseVo_2.codes[0] = vo.category[i].code;
                parseVo_2.sectLabels[y] = vo.category[i].sect_label;
                parseVo_2.sectIds[y] = vo.category[i].sect_id;
                parseVo_2.sectUrls[y] = vo.category[i].sect_url;
                parseVo_2.viewType = vo.category[i].view_type;
                y++;


                if (i != 0) {
                    if (vo.category[i - 1].view_type.equals("5")) {
                        parseVo_2.visible = false;
                    }
                } else {
                    parseVo_2.visible = false;
                }

                // a code change in the middle of a row closes the row and starts a new one
                if (y == 2) {
                    // y is 2 only after two "3" entries, so i-1 is valid here. With codes A then
                    // B, the row closes as [A, blank], and B starts a new row with y=1 and visible
                    // cleared.
                    if (!vo.category[i].code.equals(vo.category[i - 1].code)) {

                        parseVo_2.codes[0] = vo.category[i - 1].code;
                        parseVo_2.sectLabels[y - 1] = "";
                        parseVo_2.sectIds[y - 1] = "";
                        parseVo_2.sectUrls[y - 1] = "";
                        parseVo_2.viewType = vo.category[i - 1].view_type;
                        y = 1;
                        result.add(parseVo_2);
                        parseVo_2 = new LeftDraweritemVo();
                        parseVo_2.codes[0] = vo.category[i].code;
                        parseVo_2.sectLabels[0] = vo.category[i].sect_label;
                        parseVo_2.sectIds[0] = vo.category[i].sect_id;
                        parseVo_2.sectUrls[0] = vo.category[i].sect_url;
                        parseVo_2.viewType = vo.category[i].view_type;
                        parseVo_2.visible = false;


                    }
                }

                // A full pair with the same code is added as is, and a fresh row begins.
                if (y == 2) {
                    result.add(parseVo_2);
                    parseVo_2 = new LeftDraweritemVo();
                    y = 0;
                }
            } else {

                if (vo.category[i].view_type.equals("5")) {
                    // A pending half row is closed with a blank slot before the "5" entry, so the
                    // "5" entry always gets a row of its own.
                    if (y == 1) {
                        parseVo_2.codes[0] = vo.category[i - 1].code;
                        parseVo_2.sectLabels[y] = "";
                        parseVo_2.sectIds[y] = "";
                        parseVo_2.sectUrls[y] = "";
                        parseVo_2.viewType = vo.category[i - 1].view_type;

                        y = 0;
                        result.add(parseVo_2);
                        parseVo_2 = new LeftDraweritemVo();

                    }

                    LeftDraweritemVo parseVo_3 = new LeftDraweritemVo();

                    parseVo_3.codes[0] = vo.category[i].code;
                    // y is always 0 at this point, since a pending half row was just flushed, so
                    // the label goes in slot 0.
                    parseVo_3.sectLabels[y] = vo.category[i].sect_label;
                    parseVo_3.viewType = vo.category[i].view_type;

                    result.add(parseVo_3);
                }
            }

            i++;
        }

    }

    /**
     * Adds a "4" header row only when there is at least one special shop, then pairs the shops
     * into "6" rows.
     */
    private void specialDataTrans(LeftDrawerListVo vo) {
        if (vo.specialShop.length > 0) {
            LeftDraweritemVo parseVo = new LeftDraweritemVo();
            parseVo.labels[0] = "";
            parseVo.title = "";
            parseVo.subtitle = "스페셜샵";
            parseVo.viewType = "4";
            result.add(parseVo);
        }

        // special shops, two per row; the last row is padded with an empty cell
        int i = 0;
        int t = 0;
        LeftDraweritemVo parseVo = new LeftDraweritemVo();
        // With 3 shops the rows are [shop0, shop1] and [shop2, blank]; with 2 the loop stops at t
        // == 0.
        while (i <= vo.specialShop.length) {
            if (t == 0 && i == vo.specialShop.length) {
                break;
            }

            if (t == 1 && i == vo.specialShop.length) {
                parseVo.icons[t] = "";
                parseVo.specialLinks[t] = "";
                parseVo.viewType = "6";
                result.add(parseVo);
                break;
            }
            // Shop icon paths are relative and get the image base URL prepended.
            parseVo.icons[t] = HmallURL.getImageBaseUrl() + vo.specialShop[i].special_icon_url;
            parseVo.specialLinks[t] = vo.specialShop[i].special_link_url;


            parseVo.viewType = "6";
            t++;
            if (t == 2) {
                result.add(parseVo);
                parseVo = new LeftDraweritemVo();
                t = 0;
            }
            i++;
        }
        // Posts message 0 to dataSetHander once all rows are appended.
        dataSetHander.sendEmptyMessage(0);
    }

    public PFragment asFragCreate() {
        // The fragment gets callbackToFrag and is kept for later activity launches; pOnCreate's
        // result is what callers receive.
        mPFragment = LeftDrawerFrg.with(callbackToFrag);
        return pOnCreate(mPFragment);
    }

    public void destroyWebview() {
        // Requires asFragCreate to have run, since mPFragment is null before that.
        mPFragment.destroyWebview();
    }


}
