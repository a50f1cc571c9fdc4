/*
 * Builds a row of equal-width tabs from a title array, with an indicator view that slides under
 * the selected tab and a listener that reports which tab was tapped. The three-argument
 * constructor inflates the layout, reads the screen width and calls initdata. initdata adds one
 * item view per title to layout_1 and computes the slot width and indicator offset that moveview
 * later uses. setseletPosition animates the indicator and recolours the titles, unChoose hides the
 * indicator and greys every title, and steBackgound tints both containers.
 */
package com.zalrator.boxdemo.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.util.UIUtils;

public class MTabLayout extends LinearLayout {

    View view;
    LinearLayout layout_1;
    LinearLayout layout_2;
    String[] titledata;
    Context mContext;
    ListOnclickLister mlister;
    /**
     * Inflates nothing and leaves every field null or zero, so the other methods only work on
     * instances built with the three-argument constructor.
     */
    public MTabLayout(Context context) {
        super(context);
    }


    private int width=0;
    public MTabLayout(Context context, String[] titledata, ListOnclickLister mlister) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_mtablayout, this);
        mContext=context;
        this.titledata=titledata;
        this.mlister=mlister;
        layout_1=findViewById(R.id.layout_1);
        layout_2=findViewById(R.id.layout_2);
        view=findViewById(R.id.view);

        // Width comes from the whole screen rather than from this view, so the slot positions line
        // up only when the tab bar spans the full screen width.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
//屏幕宽度
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
         width = metrics.widthPixels;
        // Must run last, after width and the child views are set, because it divides width by the
        // title count and animates the indicator.
        initdata();

    }


    private void initdata(){
        // Requiring a non-empty array also keeps the division below from dividing by zero; with no
        // titles nothing is added and the indicator keeps the visibility the layout gives it.
        if(titledata.length>0){
            for (int i = 0; i <titledata.length ; i++) {
                // Zero width with weight 1 gives each tab an equal share of layout_1.
                LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1f);
                View view = UIUtils.inflate(mContext, R.layout.item_tablayout);
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title_text);
                // Copied on each iteration so each listener reports its own index rather than the
                // loop's final value.
                int position=i;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mlister!=null){
                            mlister.onclick(v,position);
                        }
                    }
                });
                view.setLayoutParams(params);
                tv_title.setText(titledata[i]);
                layout_1.addView(view);
            }
            // Example: a 1080-pixel screen with three titles gives tans_x 360; if dip2px(60)
            // returns 180, tans_view is (360 - 180) / 2 = 90, the margin that centres that span in
            // a slot.
            tans_x=width/titledata.length;
            tans_view=(tans_x- UIUtils.dip2px(60))/2;
            moveview(0);
            view.setVisibility(View.VISIBLE);
        }


    }
    private int tans_x=0;
    private int tans_view=0;
    //点击tab将要移动的距离
    private void moveview(int position){
        // Shown again here because unChoose hides it, so any later selection brings it back.
        view.setVisibility(View.VISIBLE);
        float distance;
        if(position==0){
            distance= tans_view;
        }else {
            // Slot start plus the centring offset; with the numbers above, position 2 gives 90 +
            // 360 * 2 = 810. The position 0 branch gives the same value as this formula.
            distance= tans_view +tans_x*position;
        }
        // Given a single value, the animator runs from the current translationX to distance over
        // 200 ms.
        ObjectAnimator animator_2 = ObjectAnimator.ofFloat(view, "translationX",distance);
        animator_2.setDuration(200);

        animator_2.start();

    }

    public void setseletPosition(int position){
        // An index at or past the end skips the move but still runs the loop below, which then
        // greys every title.
        if(position<titledata.length){
            moveview(position);
        }
        for (int i = 0; i <titledata.length ; i++) {
            // Relies on layout_1's i-th child being the i-th tab that initdata added.
            TextView tv_title = (TextView)layout_1.getChildAt(i).findViewById(R.id.tv_title_text);

            if(i==position){
                tv_title.setTextColor(mContext.getResources().getColor(R.color.c_d52e21));
            }else {
                tv_title.setTextColor(mContext.getResources().getColor(R.color.c_525259));
            }
        }
    }

    public void unChoose(){
        view.setVisibility(View.GONE);
        for (int i = 0; i <titledata.length ; i++) {
            TextView tv_title = (TextView)layout_1.getChildAt(i).findViewById(R.id.tv_title_text);
            tv_title.setTextColor(mContext.getResources().getColor(R.color.c_525259));
        }


    }

    /**
     * Takes a colour resource id, which is resolved through the context, not a packed colour
     * value.
     */
    public void steBackgound(int color){
        layout_1.setBackgroundColor(mContext.getResources().getColor(color));
        layout_2.setBackgroundColor(mContext.getResources().getColor(color));

    }
}
