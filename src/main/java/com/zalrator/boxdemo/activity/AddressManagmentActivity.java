/*
 * Lists the user's addresses in a pull-to-refresh RecyclerView and sends every change through the
 * server. Each row can be made the default, edited in AddPathActivity, or deleted after a confirm
 * dialog. Default and delete go through change, which reloads the list via getAddresses on
 * success. Edits made in AddPathActivity come back as an UpdateAddress event while the activity is
 * registered. When started with the "intent_type" flag, the screen is in choosing mode and tapping
 * a row returns that address as the result.
 */
package com.zalrator.boxdemo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.AddressBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.UpdateAddress;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.view.YRecycleview;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * My shipping addresses, the default first: add, edit, delete, make one the default. Opened to
 * choose (for an order), a tap hands the address back.
 */
public class AddressManagmentActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.tv_small_title_layout_head)
    TextView rightext;
    @BindView(R.id.recyclerview)
    YRecycleview recylerview;
    private final List<AddressBean> addresses = new ArrayList<>();
    /**
     * True only when started through the startActivityForResult overload; it decides the title and
     * whether tapping a row returns the address.
     */
    private boolean choosing;

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, AddressManagmentActivity.class));
    }

    /** Opens the list to choose an address; it comes back as the result's "intent_data". */
    public static void startactivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddressManagmentActivity.class).putExtra("intent_type", true), requestCode);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_address_managment);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so UpdateAddress events posted while
        // AddPathActivity is on top still reach this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        super.initData();
        choosing = getIntent().getBooleanExtra("intent_type", false);
        titlename.setText(choosing ? "选择收货地址" : "收货地址");
        rightext.setText("新增");
        // The whole list comes in one request, so only pull-to-refresh is used and load-more stays
        // off.
        recylerview.setLoadMoreEnabled(false);
        recylerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter holds the same list object that getAddresses refills, so
        // notifyDataSetChanged after a reload is all it needs.
        recylerview.setAdapter(new BaseRecycleAdapter<AddressBean>(mContext, addresses, R.layout.item_address) {
            @Override
            protected void setData(RecycleViewHolder holder, final AddressBean address, int position) {
                ((TextView) holder.getItemView(R.id.tv_name)).setText(address.getName());
                ((TextView) holder.getItemView(R.id.tv_phone)).setText(address.getPhone());
                ((TextView) holder.getItemView(R.id.tv_address)).setText(address.getAreaName() + " " + address.getDetail());
                // Only "1" counts as default; the flag is captured per row, so the click handler
                // below sees the value from the time the row was bound.
                final boolean def = "1".equals(address.getIsDefault());
                ((ImageView) holder.getItemView(R.id.iv_default)).setImageResource(def ? R.mipmap.addresslist_choice : R.mipmap.addresslist_unchoice);
                ((TextView) holder.getItemView(R.id.tv_default)).setText(def ? "默认地址" : "设为默认");
                holder.getItemView(R.id.ll_default).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row that is already the default sends nothing.
                        if (!def) {
                            change(ApiUtils.getApi().setDefaultAddress(HttpUtil.getRequsetBean(mContext, params(address))));
                        }
                    }
                });
                holder.getItemView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Editing happens in AddPathActivity, whose save posts UpdateAddress and
                        // so reloads this list.
                        AddPathActivity.startactivity(mContext, address);
                    }
                });
                holder.getItemView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertView("提示", "确定删除该地址吗？", null, null, new String[]{"取消", "确定"}, mContext,
                                AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                // The buttons are "取消" then "确定", so index 1 is the confirm
                                // button; cancel does nothing.
                                if (position == 1) {
                                    change(ApiUtils.getApi().deleteAddress(HttpUtil.getRequsetBean(mContext, params(address))));
                                }
                            }
                        }).show();
                    }
                });
                holder.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Outside choosing mode a row tap does nothing; in it, the tapped address
                        // goes back as "intent_data" with RESULT_OK.
                        if (choosing) {
                            setResult(RESULT_OK, new Intent().putExtra("intent_data", address));
                            finish();
                        }
                    }
                });
            }
        });
        // Pull-to-refresh and the first load in initData both go through getAddresses; onLoadMore
        // is empty because load-more is disabled above.
        recylerview.setRefreshAndLoadMoreListener(new YRecycleview.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getAddresses();
            }

            @Override
            public void onLoadMore() {
            }
        });
        getAddresses();
    }

    /** An address was added or edited. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAddress(UpdateAddress event) {
        getAddresses();
    }

    /**
     * Default and delete requests send only the addressId.
     */
    private static JsonObject params(AddressBean address) {
        JsonObject params = new JsonObject();
        params.addProperty("addressId", address.getAddressId());
        return params;
    }

    /**
     * Requests the whole list with an empty JSON body and replaces the local copy each time rather
     * than appending to it.
     */
    private void getAddresses() {
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().addressList(HttpUtil.getRequsetBean(mContext, new JsonObject()))
                .compose(RxHelper.<StatusCode<List<AddressBean>>>getObservaleTransformer()), new ProgressSubscriber<List<AddressBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<AddressBean>> result) {
                addresses.clear();
                addresses.addAll(result.getData());
                recylerview.getAdapter().notifyDataSetChanged();
                // The empty hint shows when the server returns no addresses and hides again once
                // there are some.
                findViewById(R.id.tv_empty).setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
                // Refresh is ended in both callbacks, so the pull spinner does not stay up after
                // an error.
                recylerview.setReFreshComplete();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
                recylerview.setReFreshComplete();
            }
        }, "", lifecycleSubject, false, true);
    }

    /** Sends a change of the addresses, then reads them again. */
    private void change(Observable<StatusCode<Object>> request) {
        HttpUtil.getInstance().toSubscribe(request.compose(RxHelper.<StatusCode<Object>>getObservaleTransformer()),
                new ProgressSubscriber<Object>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<Object> result) {
                        // The server's answer is not read; the list is fetched again, so the
                        // default marker and the order come from the server.
                        getAddresses();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the list is left as it was and only the message is shown.
                        ToastUtils.makeText(message);
                    }
                }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.tv_small_title_layout_head)
    public void Addpath() {
        // Passing null opens AddPathActivity as a new-address form.
        AddPathActivity.startactivity(mContext, null);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }
}
