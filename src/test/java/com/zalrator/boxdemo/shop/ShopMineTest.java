/*
 * Checks the member's own shop screens: coupons by state, shipping addresses with the four-level
 * area picker, and collected goods. Pager pages are reached through page(), which relies on
 * ShopUi's layout() giving the pager a known width. The area picker is checked two ways. Chained
 * from AddPathActivity, the last pick fills the address form. On its own in filter mode, picks
 * reach a test subscriber on the default EventBus. The tests read server.store to confirm the
 * tapped changes were stored.
 */
package com.zalrator.boxdemo.shop;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.AddPathActivity;
import com.zalrator.boxdemo.activity.AddressManagmentActivity;
import com.zalrator.boxdemo.activity.ChooseAreaCityActivity;
import com.zalrator.boxdemo.activity.ChooseAreaCountyActivity;
import com.zalrator.boxdemo.activity.ChooseAreaProvinceActivity;
import com.zalrator.boxdemo.activity.ChooseAreaTownshipActivity;
import com.zalrator.boxdemo.activity.CouponDetailActivity;
import com.zalrator.boxdemo.activity.MyCollectionActivity;
import com.zalrator.boxdemo.activity.MyCouponActivity;
import com.zalrator.boxdemo.bean.AreaTempData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My coupons, my shipping addresses with the area picker, my collections. */
public class ShopMineTest extends ShopUi {

    /** The list of the pager's page at the position, made current (pages sit side by side). */
    private static RecyclerView page(ViewPager pager, int position) {
        // The position is made current first and the screen is laid out again, because a ViewPager
        // only keeps pages near the current one.
        pager.setCurrentItem(position);
        layout((android.app.Activity) pager.getContext());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // Pages sit side by side, each one pager width wide, so page p starts at p × width.
            // With layout()'s 1080-wide screen, position 2 starts at 2160. Children without a
            // recyclerview are skipped.
            if (child.getLeft() == position * pager.getWidth() && child.findViewById(R.id.recyclerview) != null) {
                return child.findViewById(R.id.recyclerview);
            }
        }
        // Thrown when no laid-out child sits at that offset, instead of returning a null list.
        throw new AssertionError("no page " + position);
    }

    /** My coupons by state, a coupon's page. */
    @Test
    public void showsMyCoupons() {
        login("1");
        MyCouponActivity coupons = start(MyCouponActivity.class, null);
        layout(coupons);
        ViewPager pager = coupons.findViewById(R.id.mviewpager);
        // Tab 0 holds the two coupons still usable.
        assertEquals(Arrays.asList("满100减10", "满200减30"), column(page(pager, 0), R.id.tv_coupon_name));
        // layout_2 and layout_3 select the pager's second and third tabs.
        click(coupons, R.id.layout_2);
        assertEquals(Arrays.asList("已使用"), column(page(pager, 1), R.id.tv_coupon_state));
        click(coupons, R.id.layout_3);
        assertEquals(Arrays.asList("满50减5"), column(page(pager, 2), R.id.tv_coupon_name));
        assertEquals(Arrays.asList("已过期"), column(page(pager, 2), R.id.tv_coupon_state));

        // Row 1 of the first tab is "满200减30", and its page shows the same amount, threshold and
        // name.
        click(rows(page(pager, 0)).get(1));
        CouponDetailActivity detail = start(CouponDetailActivity.class, started(CouponDetailActivity.class));
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("¥30.00", "满200.00可用", "满200减30",
                "全场商品可用，每单限用一张")));
    }

    /** A new address, its area picked province to township; the default moves; one is deleted. */
    @Test
    public void managesShippingAddresses() {
        login("1");
        AddressManagmentActivity addresses = start(AddressManagmentActivity.class, null);
        RecyclerView list = addresses.findViewById(R.id.recyclerview);
        // Member "1" has two stored addresses, and only the first is marked default.
        assertEquals(Arrays.asList("默认地址", "设为默认"), column(list, R.id.tv_default));
        click(addresses, R.id.tv_small_title_layout_head);
        AddPathActivity add = start(AddPathActivity.class, started(AddPathActivity.class));
        ((EditText) add.findViewById(R.id.user_name)).setText("王芳");
        ((EditText) add.findViewById(R.id.user_phone)).setText("13700000003");
        ((EditText) add.findViewById(R.id.user_pathdetail)).setText("体育西路8号");
        // With name, phone and street filled, saving still stops on the missing area.
        click(add, R.id.btn_save);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        click(add, R.id.ll_choose_area);
        // Each picker level opens the next, and each is started again from its own intent so it
        // can be tapped.
        ChooseAreaProvinceActivity provinces = start(ChooseAreaProvinceActivity.class, started(ChooseAreaProvinceActivity.class));
        click(provinces.getWindow().getDecorView(), "广东");
        ChooseAreaCityActivity cities = start(ChooseAreaCityActivity.class, started(ChooseAreaCityActivity.class));
        // In this chained mode the city screen hides its head action, unlike the filter mode
        // below, where it is tapped.
        assertEquals(View.GONE, cities.findViewById(R.id.tv_small_title_layout_head).getVisibility());
        click(cities.getWindow().getDecorView(), "广州市");
        ChooseAreaCountyActivity counties = start(ChooseAreaCountyActivity.class, started(ChooseAreaCountyActivity.class));
        click(counties.getWindow().getDecorView(), "天河区");
        ChooseAreaTownshipActivity towns = start(ChooseAreaTownshipActivity.class, started(ChooseAreaTownshipActivity.class));
        assertEquals(Arrays.asList("天河南街道", "石牌街道"), column((RecyclerView) towns.findViewById(R.id.recyclerview), R.id.tv_area_name));
        click(towns.getWindow().getDecorView(), "石牌街道");
        // One tap on the township finishes all four pickers at once and returns straight to the
        // form.
        assertTrue(towns.isFinishing() && counties.isFinishing() && cities.isFinishing() && provinces.isFinishing());
        // The form shows the four picked names joined by spaces.
        assertEquals("广东省 广州市 天河区 石牌街道", ((TextView) add.findViewById(R.id.user_path)).getText().toString());

        // iv_def marks the new address as default before saving; the stored row then has isDefault
        // "1" along with its townshipId.
        click(add, R.id.iv_def);
        click(add, R.id.btn_save);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.store.find("addresses", "name", "王芳");
        assertEquals("440106002", saved.get("townshipId").getAsString());
        assertEquals("1", saved.get("isDefault").getAsString());
        // The new address is listed first, ahead of the two older ones.
        assertEquals(Arrays.asList("王芳", "张伟", "张伟"), column(list, R.id.tv_name));

        // Deleting the third row and confirming leaves two addresses for member "1".
        click(rows(list).get(2).findViewById(R.id.tv_delete));
        click(dialog(), "确定");
        assertEquals(2, server.store.where("addresses", "memberId", "1").size());
        // Setting row 1 as default clears the flag on the new address, read again from the row
        // found above.
        click(rows(list).get(1).findViewById(R.id.ll_default));
        assertEquals("0", saved.get("isDefault").getAsString());
    }

    /** Rules: the form's required fields and phone; the teachers' filter ends at the city. */
    @Test
    public void addressRulesAndTheTeachersAreaFilter() {
        login("1");
        AddPathActivity add = start(AddPathActivity.class, null);
        click(add, R.id.btn_save);
        // An empty form fails on the receiver's name first.
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.user_name)).setText("王芳");
        ((EditText) add.findViewById(R.id.user_phone)).setText("1370000");
        // A seven-digit phone is refused and nothing is stored, so the count stays at the two
        // existing addresses.
        click(add, R.id.btn_save);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store.where("addresses", "memberId", "1").size());

        Areas listener = new Areas();
        List<AreaTempData> chosen = listener.chosen;
        // EventBus.getDefault() is one bus for the whole process, so the subscriber is
        // unregistered at the end to stop it collecting posts in later tests.
        EventBus.getDefault().register(listener);
        AreaTempData province = new AreaTempData();
        province.setProvinceId("440000");
        province.setName("广东省");
        // intent_type true starts the city screen on its own, with the province passed in: the
        // filter mode.
        ChooseAreaCityActivity cities = start(ChooseAreaCityActivity.class, new Intent()
                .putExtra("intent_data", province).putExtra("intent_type", true));
        // Tapping a city posts it. With EventBus's default POSTING thread mode the subscriber runs
        // inside the tap, so chosen already holds the city when the assertions run.
        click(cities.getWindow().getDecorView(), "深圳市");
        assertEquals("440300", chosen.get(0).getCityId());
        assertEquals("深圳市", chosen.get(0).getName());
        cities = start(ChooseAreaCityActivity.class, new Intent().putExtra("intent_data", province).putExtra("intent_type", true));
        // The head action posts the province itself, choosing the whole province instead of a
        // city.
        click(cities, R.id.tv_small_title_layout_head);
        assertEquals("广东省", chosen.get(1).getName());
        EventBus.getDefault().unregister(listener);
    }

    /** Takes the areas the picker hands on. */
    public static class Areas {
        /**
         * Filled in posting order, so index 0 is the first pick and index 1 the second;
         * package-private so the test can read it.
         */
        final List<AreaTempData> chosen = new ArrayList<>();

        @Subscribe
        public void chosen(AreaTempData area) {
            chosen.add(area);
        }
    }

    /** My collections, goods then videos; the goods all picked and deleted. */
    @Test
    public void deletesCollectedGoods() {
        login("1");
        MyCollectionActivity collections = start(MyCollectionActivity.class, null);
        layout(collections);
        ViewPager pager = collections.findViewById(R.id.mviewpager);
        // The goods tab lists member "1"'s three collected goods.
        assertEquals(Arrays.asList("拳击绷带 3.5米", "散打护具套装", "专业拳击手套 12oz"), column(page(pager, 0), R.id.tv_goods_name));

        // The activity's own bar, below the pager (the videos page has a bar of its own).
        ViewGroup root = (ViewGroup) ((ViewGroup) collections.findViewById(android.R.id.content)).getChildAt(0);
        // The last child of the content root is the activity's delete bar.
        View bar = root.getChildAt(root.getChildCount() - 1);
        // Delete with nothing picked only warns.
        click(bar, R.id.delete_btn);
        assertEquals("请选择要删除的收藏", ShadowToast.getTextOfLatestToast());
        // choice_adddata picks every row. After confirming, no collection row is left for member
        // "1" and the bar is hidden.
        click(bar, R.id.choice_adddata);
        click(bar, R.id.delete_btn);
        click(dialog(), "确定");
        assertTrue(server.store.where("goodsCollections", "memberId", "1").isEmpty());
        assertEquals(View.GONE, bar.getVisibility());
    }
}
