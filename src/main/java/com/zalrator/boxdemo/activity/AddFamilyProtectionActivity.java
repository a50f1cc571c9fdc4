/*
 * Screen where the user enters an account number and picks its relation to the child, then sends
 * both to the server to add a family protector. The layout is set in initView, and the title field
 * must already be bound when initData writes to it. Every click passes through onViewClicked,
 * which switches on the view id. The relation label opens an action sheet that updates both the
 * relation code and the label text. The confirm button checks the trimmed account and calls
 * addParents, which on a non-null reply posts a RelationEvent and closes the screen.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.RelationEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 增加家庭保护人页面
 */

public class AddFamilyProtectionActivity extends BaseActivity {

    @BindView(R.id.tv_title_activity_baseperson)
    TextView tvTitle;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    /**
     * Codes 1 to 5 match indices 0 to 4 of relations, so code = index + 1; the default of 1 is
     * sent if the user never opens the picker.
     */
    private int relation = 1;//与孩子的关系:1 爸爸 , 2 妈妈, 3爷爷,4 奶奶,5 其他
    /**
     * The order of this array is significant: it is the list shown in the action sheet, and a
     * picked position maps straight to a relation code.
     */
    private String[] relations = new String[]{"爸爸", "妈妈", "爷爷", "奶奶", "其他"};
    /**
     * Stores the last trimmed account submitted; addParents receives the same value as its
     * argument.
     */
    private String parentsNumber;


    @Override
    protected void onNetReload(View v) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_family_protection);

    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("添加账号");

    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    /**
     * 添加家长（家庭保护）
     */
    private void addParents(String parentsNumber) {
        // The request body carries the account and the relation code, for example relation 2 when
        // 妈妈 is picked, and is then wrapped into a RequestBean with mContext.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("parentsNumber", parentsNumber);
        jsonObject.addProperty("relation", relation);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi()
                .addParents(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> data) {
                // Any non-null reply counts as success; subscribers to RelationEvent are notified
                // before the screen closes.
                if (data != null) {
                    EventBus.getDefault().post(new RelationEvent());
                    AddFamilyProtectionActivity.this.finish();

                }

            }

            @Override
            protected void _onError(String message) {
                // On failure the message is shown as a toast and the screen stays open, so the
                // user can correct the input and try again.
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);

    }

    @OnClick({R.id.iv_back_activity_basepersoninfo, R.id.tv_relation, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_basepersoninfo:
                finish();
                break;
            case R.id.tv_relation:
                // The action sheet lists relations with a cancel button; the position passed back
                // indexes that same array.
                AlertView mWeChatView = new AlertView(null, null, "取消", null, relations, this, AlertView.Style.ActionSheet,
                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                // Negative positions are ignored, so the relation code and the
                                // label keep their previous values.
                                if (position >= 0) {
                                    // For example, picking position 2 (爷爷) sets relation to 3 and
                                    // the label to 爷爷.
                                    AddFamilyProtectionActivity.this.relation = position + 1;
                                    tvRelation.setText(relations[position]);
                                }
                            }
                        });
                mWeChatView.show();
                break;
            case R.id.tv_sure:
                // Trimming first means input made only of spaces counts as empty and is rejected
                // without any request being sent.
                parentsNumber = etAccount.getText().toString().trim();
                if (TextUtils.isEmpty(parentsNumber)) {
                    ToastUtils.makeText("请先填写账号！");
                    return;
                }
                addParents(parentsNumber);
                break;
        }
    }


    /**
     * Callers need only a Context; the intent carries no extras, so every launch starts with
     * relation 1 and an empty form.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AddFamilyProtectionActivity.class);
        context.startActivity(intent);
    }
}
