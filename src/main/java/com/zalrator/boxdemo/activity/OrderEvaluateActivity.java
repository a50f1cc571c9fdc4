/*
 * Builds one order review from star taps, typed text and picked pictures, then sends it as a
 * multipart request. The order number reaches initData through the intent extra that startactivity
 * sets. The scores and pictures fields hold the state: the star handlers and the picture picker
 * change them, and showStars and showPictures redraw from them. The picture list keeps one empty
 * add slot at its end while there is room for more, and showPictures puts that slot back after
 * every change. A successful submit posts UpdateOrderListEvent and closes the screen.
 */
package com.zalrator.boxdemo.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.XXPermissions;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.CommentImageAdpater;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.UpdateOrderListEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.PermissionUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.view.GlideV4ImageEngine;
import com.zalrator.boxdemo.view.MyGridView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Reviews a received order: stars for the goods, the delivery and the service, a text and up to
 * three pictures. The review goes to every goods of the order.
 */
public class OrderEvaluateActivity extends BaseActivity {
    /**
     * Request code for the picture picker. onActivityResult only takes results that carry this
     * code and RESULT_OK.
     */
    private static final int REQUEST_PICTURES = 0x31;
    /**
     * Cap on picked pictures. It also decides when showPictures leaves out the empty add slot.
     */
    private static final int MAX_PICTURES = 3;
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.addimage)
    MyGridView mygridview;
    @BindView(R.id.image_1)
    ImageView image_1;
    @BindView(R.id.image_2)
    ImageView image_2;
    @BindView(R.id.image_3)
    ImageView image_3;
    @BindView(R.id.image_4)
    ImageView image_4;
    @BindView(R.id.image_5)
    ImageView image_5;
    @BindView(R.id.wl_image_1)
    ImageView wl_image_1;
    @BindView(R.id.wl_image_2)
    ImageView wl_image_2;
    @BindView(R.id.wl_image_3)
    ImageView wl_image_3;
    @BindView(R.id.wl_image_4)
    ImageView wl_image_4;
    @BindView(R.id.wl_image_5)
    ImageView wl_image_5;
    @BindView(R.id.fw_image_1)
    ImageView fw_image_1;
    @BindView(R.id.fw_image_2)
    ImageView fw_image_2;
    @BindView(R.id.fw_image_3)
    ImageView fw_image_3;
    @BindView(R.id.fw_image_4)
    ImageView fw_image_4;
    @BindView(R.id.fw_image_5)
    ImageView fw_image_5;
    @BindView(R.id.et_content)
    EditText et_content;
    private String orderNo;
    /** Stars of the goods, the delivery and the service (1 to 5). */
    private final int[] scores = {5, 5, 5};
    /** The picked pictures' paths, then "" for the add slot while fewer than three are picked. */
    private final List<String> pictures = new ArrayList<>();

    /**
     * Puts the order number under "intent_data", which initData reads back and submit sends as
     * "orderNo".
     */
    public static void startactivity(Context context, String orderNo) {
        context.startActivity(new Intent(context, OrderEvaluateActivity.class).putExtra("intent_data", orderNo));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_evaluate);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("评价订单");
        orderNo = getIntent().getStringExtra("intent_data");
        showStars();
        showPictures();
        // Tapping a filled cell removes that picture. Tapping the empty add slot opens the picker,
        // or asks for storage permission if it has not been granted.
        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!TextUtils.isEmpty(pictures.get(position))) {
                    pictures.remove(position);
                    showPictures();
                } else if (XXPermissions.isGranted(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // The count left to pick is based on a size that still includes the add slot.
                    // With one picture plus the slot, size 2 gives 3 - 2 + 1 = 2 more.
                    Matisse.from(OrderEvaluateActivity.this).choose(MimeType.ofImage()).countable(true)
                            .maxSelectable(MAX_PICTURES - pictures.size() + 1).imageEngine(new GlideV4ImageEngine())
                            .forResult(REQUEST_PICTURES);
                } else {
                    PermissionUtils.getPermission(mContext, true, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
        });
    }

    /**
     * The rows are goods, delivery and service, in the same order as scores. The star at index i
     * in a row stands for a score of i + 1.
     */
    private ImageView[][] stars() {
        return new ImageView[][]{{image_1, image_2, image_3, image_4, image_5},
                {wl_image_1, wl_image_2, wl_image_3, wl_image_4, wl_image_5},
                {fw_image_1, fw_image_2, fw_image_3, fw_image_4, fw_image_5}};
    }

    private void showStars() {
        ImageView[][] rows = stars();
        for (int r = 0; r < rows.length; r++) {
            for (int i = 0; i < rows[r].length; i++) {
                // A star lights red when its index is below the row's score. A score of 3 lights
                // indexes 0, 1 and 2 and greys 3 and 4.
                rows[r][i].setImageResource(i < scores[r] ? R.drawable.icon_xing_red : R.drawable.ic_shop_star_gray);
            }
        }
    }

    private void showPictures() {
        // Drops the add slot if it is there; at most one is ever kept. It goes back at the end
        // only while fewer than three pictures are picked, so a full grid shows just the three
        // pictures.
        pictures.remove("");
        if (pictures.size() < MAX_PICTURES) {
            pictures.add("");
        }
        // Makes a new adapter over the same list on every redraw, so the grid always matches the
        // current list.
        mygridview.setAdapter(new CommentImageAdpater(mContext, pictures));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURES && resultCode == RESULT_OK) {
            // The slot has to go before the new paths are added. Otherwise it would count toward
            // the cap and end up between pictures.
            pictures.remove("");
            for (String path : Matisse.obtainPathResult(data)) {
                // Any picks past the cap are dropped without notice. For example, with two already
                // held and two more returned, only the first new one is kept.
                if (pictures.size() < MAX_PICTURES) {
                    pictures.add(path);
                }
            }
            showPictures();
        }
    }

    /** A star sets its row's score; the button sends the review. */
    @OnClick({R.id.image_1, R.id.image_2, R.id.image_3, R.id.image_4, R.id.image_5,
            R.id.wl_image_1, R.id.wl_image_2, R.id.wl_image_3, R.id.wl_image_4, R.id.wl_image_5,
            R.id.fw_image_1, R.id.fw_image_2, R.id.fw_image_3, R.id.fw_image_4, R.id.fw_image_5, R.id.btn_submit})
    public void onClick(View view) {
        // The submit button shares this handler with the fifteen stars, so it is checked first.
        if (view.getId() == R.id.btn_submit) {
            submit();
            return;
        }
        ImageView[][] rows = stars();
        for (int r = 0; r < rows.length; r++) {
            for (int i = 0; i < rows[r].length; i++) {
                // Matches the clicked view by identity. Tapping the third star of the delivery row
                // sets scores[1] to 3.
                if (rows[r][i] == view) {
                    scores[r] = i + 1;
                }
            }
        }
        showStars();
    }

    private void submit() {
        // The text is trimmed, so text made only of spaces counts as empty and stops the submit
        // with a toast.
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.makeText("请填写评价内容");
            return;
        }
        MediaType text = MediaType.parse("text/plain");
        // Each form value becomes a text/plain part keyed by its field name. The three scores go
        // as decimal strings.
        Map<String, RequestBody> fields = new HashMap<>();
        fields.put("memberId", RequestBody.create(text, AbsSuperApplication.getMemberId()));
        fields.put("orderNo", RequestBody.create(text, orderNo));
        fields.put("goodsScore", RequestBody.create(text, String.valueOf(scores[0])));
        fields.put("logisticsScore", RequestBody.create(text, String.valueOf(scores[1])));
        fields.put("serviceScore", RequestBody.create(text, String.valueOf(scores[2])));
        fields.put("content", RequestBody.create(text, content));
        List<MultipartBody.Part> files = new ArrayList<>();
        // Skips the empty add slot. Each real picture becomes a "file" part named after its file.
        for (String path : pictures) {
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                files.add(MultipartBody.Part.createFormData("file", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file)));
            }
        }
        // The loading dialog is dismissed in both callbacks below.
        showLoadingDialog("提交中");
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().evaluateGoodsOrder(fields, files)
                .compose(RxHelper.<StatusCode<Object>>getObservaleTransformer()), new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> result) {
                dismissLoadingDialog();
                ToastUtils.makeText("评价成功");
                // Posted before finish so that listening order lists can reload.
                EventBus.getDefault().post(new UpdateOrderListEvent());
                finish();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }
}
