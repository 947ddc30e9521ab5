/*
 * Screen for choosing hours of the day, shown as a sectioned list of 24 hourly rows under seven
 * period headers, with a floating bar over the list that shows the current period name. onCreate
 * sets the layout, binds views, then runs initData and initView, which builds the list and its
 * adapter. A scroll listener reads the bar's label to decide which header to track and moves the
 * bar as that header reaches it. Item clicks change the radio icon in the tapped row, and clicks
 * on back, the right title action and the bar go through onViewClicked by id.
 */
package com.brarivo.gobackdoor.activity.mine.adOld;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.TimeCheckAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.MySection;
import com.brarivo.gobackdoor.utils.L;
import com.brarivo.gobackdoor.utils.T;

import java.util.ArrayList;
import java.util.List;

public class ZOldAddAdTimeChooseActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.ll_check_all)
    LinearLayout llCheckAll;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.ll_suspension)
    LinearLayout llSuspension;
    @Bind(R.id.iv_suspension)
    ImageView ivSuspension;
    @Bind(R.id.tv_suspension)
    TextView tvSuspension;
    private TimeCheckAdapter timeCheckAdapter;
    private List<MySection> setionList;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Height of llSuspension in pixels, refreshed on each scroll-state change; it stays 0 until
     * the first such change.
     */
    private int suspensionHeight;

    /**
     * Indices in setionList of the 早上, 上午, 中午 and 下午 headers; for example 7 follows the 凌晨 header
     * at 0 and its six rows 00:00 to 05:00 at 1 to 6.
     */
    private int POSITION_MORNING = 7;
    private int POSITION_FORENOON = 11;
    private int POSITION_NOON = 15;
    private int POSITION_AFTERNOON = 19;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ad_time_choose);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public void initData() {
        // One flag per hour, all starting true; checkList already exists here because its field
        // initializer runs when the activity is constructed, before onCreate.
        for (int i = 0; i < 24; i++) {
            checkList.add(true);
        }
    }

    @Override
    public void initView() {
        tvTitle.setText("时间段设置");
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);
        initTimeRecyclerView();
    }

    private void initTimeRecyclerView() {
        // Entries go in display order, each header directly before its hours, giving 7 headers
        // plus 24 hours, 31 entries; the position constants and click positions refer to indices
        // in this list.
        setionList = new ArrayList<>();
        MySection mySectiona = new MySection(true, "凌晨");
        MySection time0 = new MySection("00:00");
        MySection time1 = new MySection("01:00");
        MySection time2 = new MySection("02:00");
        MySection time3 = new MySection("03:00");
        MySection time4 = new MySection("04:00");
        MySection time5 = new MySection("05:00");
        MySection mySectionb = new MySection(true, "早上");
        MySection time6 = new MySection("06:00");
        MySection time7 = new MySection("07:00");
        MySection time8 = new MySection("08:00");
        MySection mySectionc = new MySection(true, "上午");
        MySection time9 = new MySection("09:00");
        MySection time10 = new MySection("10:00");
        MySection time11 = new MySection("11:00");
        MySection mySectiond = new MySection(true, "中午");
        MySection time12 = new MySection("12:00");
        MySection time13 = new MySection("13:00");
        MySection time14 = new MySection("14:00");
        MySection mySectione = new MySection(true, "下午");
        MySection time15 = new MySection("15:00");
        MySection time16 = new MySection("16:00");
        MySection time17 = new MySection("17:00");
        MySection time18 = new MySection("18:00");
        MySection mySectionf = new MySection(true, "傍晚");
        MySection time19 = new MySection("19:00");
        MySection time20 = new MySection("20:00");
        MySection mySectiong = new MySection(true, "晚上");
        MySection time21 = new MySection("21:00");
        MySection time22 = new MySection("22:00");
        MySection time23 = new MySection("23:00");
        setionList.add(mySectiona);
        setionList.add(time0);
        setionList.add(time1);
        setionList.add(time2);
        setionList.add(time3);
        setionList.add(time4);
        setionList.add(time5);
        setionList.add(mySectionb);
        setionList.add(time6);
        setionList.add(time7);
        setionList.add(time8);
        setionList.add(mySectionc);
        setionList.add(time9);
        setionList.add(time10);
        setionList.add(time11);
        setionList.add(mySectiond);
        setionList.add(time12);
        setionList.add(time13);
        setionList.add(time14);
        setionList.add(mySectione);
        setionList.add(time15);
        setionList.add(time16);
        setionList.add(time17);
        setionList.add(time18);
        setionList.add(mySectionf);
        setionList.add(time19);
        setionList.add(time20);
        setionList.add(mySectiong);
        setionList.add(time21);
        setionList.add(time22);
        setionList.add(time23);
        // Two layout resources are passed, one for hour rows and one for section headers, together
        // with the 31-entry list.
        timeCheckAdapter = new TimeCheckAdapter(R.layout.individual_time_check, R.layout.individual_time_decor, setionList);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(timeCheckAdapter);
        //item点击事件，item点击后改变checkbox状态
        timeCheckAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes setionList directly, so header taps and hour taps are told
                // apart by the entry's isHeader flag.
                MySection mySection = setionList.get(position);
                if (mySection.isHeader) {
                    ImageView ivSectionCheck = (ImageView) view.findViewById(R.id.iv_time_section_all_checked);
                    ivSectionCheck.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                } else {
                    // Only positions 1 to 6, the rows 00:00 to 05:00 under the first header,
                    // change their icon; other hour rows are left as they are.
                    if (1 <= position && position <= 6) {
                        ImageView ivIfCheck = (ImageView) view.findViewById(R.id.iv_time_if_checked);
                        ivIfCheck.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        L.i("clickPosition", "" + position);
                    }
                }
            }
        });
        //滑动监听事件，获取上部悬挂悬挂
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Re-measured here and used by onScrolled as the distance over which the next
                // header pushes the bar up.
                suspensionHeight = llSuspension.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                String tvSuspensionName = tvSuspension.getText().toString();
                // The bar's current label selects what to track; 凌晨 and 早上 both watch the 早上
                // header at POSITION_MORNING.
                switch (tvSuspensionName) {
                    case "凌晨":
                        // findViewByPosition returns null when that row is not laid out, so the
                        // bar is left unchanged.
                        View morningView = linearLayoutManager.findViewByPosition(POSITION_MORNING);
                        // the item is not laid out while scrolled off screen
                        if (morningView == null) {
                            break;
                        }
                        // Three zones by the header's top edge: at or above 0 it has reached the
                        // bar, so the label becomes 早上 and the bar rests at 0; between 0 and
                        // suspensionHeight it pushes the bar up, e.g. height 40 and top 25 gives
                        // setY(-15); below that the bar shows 凌晨 at 0.
                        if (morningView.getTop() <= 0) {
                            tvSuspension.setText("早上");
                            llSuspension.setY(0);
                        } else if (morningView.getTop() > 0 && morningView.getTop() <= suspensionHeight) {
                            tvSuspension.setText("凌晨");
                            llSuspension.setY(-(suspensionHeight - morningView.getTop()));
                        } else if (morningView.getTop() > suspensionHeight) {
                            tvSuspension.setText("凌晨");
                            llSuspension.setY(0);
                        }
                        L.i("dy", "" + dy);
                        break;
                    case "早上":
                        View morningView1 = linearLayoutManager.findViewByPosition(POSITION_MORNING);
                        if (morningView1 == null) {
                            break;
                        }
                        // While labelled 早上, the bar is updated only when dy is negative,
                        // scrolling back toward the top, so it can hand back to 凌晨 as the 早上
                        // header moves down again.
                        if (dy < 0) {
                            if (morningView1.getTop() <= 0) {
                                tvSuspension.setText("早上");
                                llSuspension.setY(0);
                            } else if (morningView1.getTop() > 0 && morningView1.getTop() <= suspensionHeight) {
                                tvSuspension.setText("凌晨");
                                llSuspension.setY(-(suspensionHeight - morningView1.getTop()));
                            } else if (morningView1.getTop() > suspensionHeight) {
                                tvSuspension.setText("凌晨");
                                llSuspension.setY(0);
                            }
                        }
                        break;
                    // For the 上午 and 中午 labels nothing is moved or relabelled.
                    case "上午":

                        break;
                    case "中午":

                        break;
                }

            }
        });
    }

    private void updateSuspensionBar() {
        llSuspension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private List<Boolean> checkList = new ArrayList<>();

    @OnClick({R.id.ll_back, R.id.ll_suspension, R.id.tv_right, R.id.ll_check_all})
    public void onViewClicked(View view) {
        // Dispatched by view id from the bindings; ll_check_all is bound to this method but
        // matches no case.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_suspension:
                // The bar's tap acts on the period whose name it currently shows; only 凌晨 and 早上
                // produce a message.
                String timeGroupName = tvSuspension.getText().toString();
                switch (timeGroupName) {
                    case "凌晨":
                        T.showShort("全选或反选凌晨");
                        break;
                    case "早上":
                        T.showShort("全选或反选早上");
                        break;
                }
                break;
            case R.id.tv_right:
                T.showShort("已经完成时间的挑选工作");
                break;
        }
    }

    @OnClick(R.id.iv_suspension)
    public void onViewClicked() {


    }

}
