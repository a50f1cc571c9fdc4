/*
 * Stand-in for the Aliyun short-video recorder module (com.aliyun.svideo.recorder.activity). The
 * camera recorder is a device part and is not rebuilt: this is a plain activity that takes the
 * recorder settings and the caller's entrance type and shows the allowed recording length.
 * Declare it in the manifest.
 */
package com.aliyun.svideo.recorder.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;

public class AlivcSvideoRecordActivity extends Activity {
    public static final String EXTRA_PARAM = "alivc_record_param";
    public static final String EXTRA_ENTRANCE = "alivc_record_entrance";

    public static void startRecord(Context context, AlivcRecordInputParam param, int entrance) {
        Intent intent = new Intent(context, AlivcSvideoRecordActivity.class);
        intent.putExtra(EXTRA_PARAM, param);
        intent.putExtra(EXTRA_ENTRANCE, entrance);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlivcRecordInputParam param = (AlivcRecordInputParam) getIntent().getSerializableExtra(EXTRA_PARAM);
        if (param == null) {
            param = new AlivcRecordInputParam.Builder().build();
        }
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText((param.getMinDuration() / 1000) + "-" + (param.getMaxDuration() / 1000) + "s");
        setContentView(text);
    }
}
