package com.obnevan.main.DynamicPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.data.ApplicationData;
import com.obnevan.main.DynamicPage.ctl.DynamicOnAirBanner;
import com.obnevan.main.DynamicTabVo.DynamicTabVo;
import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.obnevan.main.DynamicVo.DynamicCommonVo;
import com.obnevan.main.DynamicVo.DynamicVodBannerVo;
import com.obnevan.main.DynamicVo.home.display_zone_listVo;
import com.obnevan.main.MainFragmentAdapter;
import com.obnevan.main.vo.MainHomeItemListVO;
import com.obnevan.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The native home page (MainFragmentAdapter -> DynamicPageCtl -> DynamicFrg) asks
 * the server for its display zones and builds its rows from the JSON: the slide banner, then a
 * section title and one product row per product, between the page's start and end rows.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicFrgTest {

    /** The pager's host, as DynamicFrg requires of the activity it is attached to. */
    public static class Host extends AppCompatActivity implements DynamicFrg.OnPageLoadListener, DynamicFrg.OnPageScrollListener {
        ViewPager pager;

        @Override
        protected void onCreate(Bundle state) {
            setTheme(R.style.AppTheme);
            super.onCreate(state);
            pager = new ViewPager(this);
            pager.setId(View.generateViewId());
            setContentView(pager);
            pager.setAdapter(new MainFragmentAdapter(getSupportFragmentManager(), this, 1, null, new MainFragmentAdapter.ICallbackToCtl() {
                public void OnRefereshTop(int pos) { }
                public void OnMovePos(int pos) { }
                public void OnPrgessVisible(boolean visible) { }
            }));
        }

        public void onPageLoadListener(boolean isLoading) { }

        public void onPageScrollListener(float scrollY) { }
    }

    private Object savedTabs;

    @After
    public void restoreTabs() {
        ApplicationData.getInstance().getDataMap().put(ApplicationData.tabListKey, savedTabs);
    }

    @Test
    public void homeRowsComeFromTheDisplayZones() throws Exception {
        StubServer server = StubServer.shared();
        savedTabs = ApplicationData.getInstance().getMainTabListInfo();
        DynamicTabVo tabs = new DynamicTabVo();
        DynamicTabVo.MenuList home = tabs.new MenuList();
        home.dispTrtyNmCd = StaticParameter.TYPE_HOME;
        home.mainDispSeq = "1";
        tabs.template_list = new DynamicTabVo.MenuList[]{home};
        ApplicationData.getInstance().getDataMap().put(ApplicationData.tabListKey, tabs);

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();

        int products = server.store().list("products").size();
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) types.add(list.getAdapter().getItemViewType(i));
        List<Integer> expected = new ArrayList<>(List.of(9001, 101, 105));
        for (int i = 0; i < products; i++) expected.add(106);
        expected.add(9003);
        assertEquals(expected, types);
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/front/dynamic/home.do")));

        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 106);
        adapter.bindViewHolder(row, 3);
        String first = server.store().list("products").get(0).get("slitmNm").getAsString();
        assertTrue("the first product row shows its name", texts(row.itemView).contains(first));
        adapter.bindViewHolder(adapter.createViewHolder(list, 9003), types.size() - 1); // the footer at the list's end
    }

    @Test
    public void aRentalBroadcastItemWithoutAnItemCountShowsItsMonthlyPrice() throws Exception {
        // the broadcast tab's answer, built as DynamicPageCtl builds it
        JSONObject response = new JSONObject("{\"image_server_url\":\"http://127.0.0.1\",\"display_code_list\":[\"ETV_ITEM_LIST\"],"
                + "\"display_zone_list\":{\"etv_item_list\":[{\"dispTrtyNmCd\":\"etv_item\",\"itemDispNm\":\"Water purifier\",\"itemGbcd\":\"04\","
                + "\"intgItemGbcd\":\"01\",\"intgItemStlmYn\":\"N\",\"sellPrc\":\"720000\",\"stplMths\":\"36\",\"optCnt\":\"1\"}]}}");
        DynamicCtlBnnr ctl = new DynamicCtlBnnr(RuntimeEnvironment.getApplication());
        DynamicCreateBnnr create = new DynamicCreateBnnr();
        ArrayList<display_zone_listVo> zones = new ArrayList<>();
        ArrayList<DynamicCommonVo> rows = new ArrayList<>();
        String img = ctl.doJsonData(response, create.getTypeEtv(response), zones, create, rows);
        ctl.asItemCreate(0, StaticParameter.TYPE_ETV, response, zones, create, rows, StaticParameter.TYPE_ETV, img, 0);
        DynamicBannerVo item = (DynamicBannerVo) rows.get(1);
        assertEquals("Water purifier", item.title);
        assertEquals("20000", item.sellPrc);
    }

    @Test
    public void aVodBannerBoundOnAFreshRowShowsItsFirstProgramme() {
        // the broadcast row with no live broadcast, on the banner's views (the VOD row's own layout holds only its frame)
        View row = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.layout_main_tab_dynamic_vod_icon_add_product, null);
        ArrayList<DynamicBannerVo> programmes = new ArrayList<>();
        programmes.add(new DynamicBannerVo("tab", MainHomeItemListVO.TYPE_VOD_PRODUCT, "Morning kitchen", "", "", "", "", ""));
        DynamicOnAirBanner banner = new DynamicOnAirBanner(row.getContext(), row);
        banner.initPage(row.getContext(), new DynamicVodBannerVo("tab", MainHomeItemListVO.TYPE_VOD_PRODUCT, programmes));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Morning kitchen", ((TextView) row.findViewById(R.id.onAir_title)).getText().toString());
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
