/*
 * Lets the user choose which of the 24 hours of the day are selected. The hours are shown as rows
 * in seven labelled groups of 6, 3, 3, 3, 4, 2 and 3 hours, each group with a header toggle icon.
 * singleCheckList holds one flag per hour and groupCheckList one per group. A row tap flips one
 * hour and then recomputes its group's flag, while a header tap, a tap on the floating bar or
 * select-all sets a whole group at once. A floating bar follows scrolling and shows the label and
 * icon of the current group. onCreate binds the views before initData fills both lists and before
 * initView attaches the scroll listener, because every handler indexes those lists and uses the
 * bound views.
 */
package com.brarivo.gobackdoor.activity.mine.adOld;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.utils.DensityUtils;
import com.brarivo.gobackdoor.utils.L;
import com.brarivo.gobackdoor.view.StickyScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Hour i (0-23) maps to row ll_time_i, icon ivCheck_i and singleCheckList index i. Group g (0-6)
 * maps to groupCheckList index g and to position g in the seven-label list used in onViewClicked
 * and initSinglesSectionListening. The hour ranges of the groups are written out separately in the
 * scroll bands, the bar cases, setIVCheckState and the group toggles, and these must stay in
 * agreement.
 */
public class AddAdTimeChooseActivity extends BaseActivity {


        /**
         * These fields are package-visible so the view binder in this package can assign them.
         * They are null before bind and after unbind.
         */
        @Bind(R.id.ll_back)
        LinearLayout llBack;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_right)
        TextView tvRight;
        @Bind(R.id.ll_check_all)
        LinearLayout llCheckAll;
        /**
         * ivSuspension shows the flag of the group that tvSuspension names. Row taps repaint it in
         * initSinglesSectionListening. Every other path repaints it directly or through the sync
         * at the end of onViewClicked.
         */
        @Bind(R.id.iv_suspension)
        ImageView ivSuspension;
        /**
         * The label text is also the state key. The bar tap and initSinglesSectionListening
         * compare it with the group labels, so it must be exactly one of the seven labels for
         * those paths to act.
         */
        @Bind(R.id.tv_suspension)
        TextView tvSuspension;
        @Bind(R.id.ll_suspensionbar)
        LinearLayout llSuspensionbar;
        @Bind(R.id.stickyScrollView)
        StickyScrollView stickyScrollView;
        @Bind(R.id.ll_time_00)
        LinearLayout llTime00;
        @Bind(R.id.ll_time_01)
        LinearLayout llTime01;
        @Bind(R.id.ll_time_02)
        LinearLayout llTime02;
        @Bind(R.id.ll_time_03)
        LinearLayout llTime03;
        @Bind(R.id.ll_time_04)
        LinearLayout llTime04;
        @Bind(R.id.ll_time_05)
        LinearLayout llTime05;
        @Bind(R.id.ll_time_06)
        LinearLayout llTime06;
        @Bind(R.id.ll_time_07)
        LinearLayout llTime07;
        @Bind(R.id.ll_time_08)
        LinearLayout llTime08;
        @Bind(R.id.ll_time_09)
        LinearLayout llTime09;
        @Bind(R.id.ll_time_10)
        LinearLayout llTime10;
        @Bind(R.id.ll_time_11)
        LinearLayout llTime11;
        @Bind(R.id.ll_time_12)
        LinearLayout llTime12;
        @Bind(R.id.ll_time_13)
        LinearLayout llTime13;
        @Bind(R.id.ll_time_14)
        LinearLayout llTime14;
        @Bind(R.id.ll_time_15)
        LinearLayout llTime15;
        @Bind(R.id.ll_time_16)
        LinearLayout llTime16;
        @Bind(R.id.ll_time_17)
        LinearLayout llTime17;
        @Bind(R.id.ll_time_18)
        LinearLayout llTime18;
        @Bind(R.id.ll_time_19)
        LinearLayout llTime19;
        @Bind(R.id.ll_time_20)
        LinearLayout llTime20;
        @Bind(R.id.ll_time_21)
        LinearLayout llTime21;
        @Bind(R.id.ll_time_22)
        LinearLayout llTime22;
        @Bind(R.id.ll_time_23)
        LinearLayout llTime23;
        @Bind(R.id.iv_check_00)
        ImageView ivCheck00;
        @Bind(R.id.iv_check_01)
        ImageView ivCheck01;
        @Bind(R.id.iv_check_02)
        ImageView ivCheck02;
        @Bind(R.id.iv_check_03)
        ImageView ivCheck03;
        @Bind(R.id.iv_check_04)
        ImageView ivCheck04;
        @Bind(R.id.iv_check_05)
        ImageView ivCheck05;
        @Bind(R.id.iv_check_06)
        ImageView ivCheck06;
        @Bind(R.id.iv_check_07)
        ImageView ivCheck07;
        @Bind(R.id.iv_check_08)
        ImageView ivCheck08;
        @Bind(R.id.iv_check_09)
        ImageView ivCheck09;
        @Bind(R.id.iv_check_10)
        ImageView ivCheck10;
        @Bind(R.id.iv_check_11)
        ImageView ivCheck11;
        @Bind(R.id.iv_check_12)
        ImageView ivCheck12;
        @Bind(R.id.iv_check_13)
        ImageView ivCheck13;
        @Bind(R.id.iv_check_14)
        ImageView ivCheck14;
        @Bind(R.id.iv_check_15)
        ImageView ivCheck15;
        @Bind(R.id.iv_check_16)
        ImageView ivCheck16;
        @Bind(R.id.iv_check_17)
        ImageView ivCheck17;
        @Bind(R.id.iv_check_18)
        ImageView ivCheck18;
        @Bind(R.id.iv_check_19)
        ImageView ivCheck19;
        @Bind(R.id.iv_check_20)
        ImageView ivCheck20;
        @Bind(R.id.iv_check_21)
        ImageView ivCheck21;
        @Bind(R.id.iv_check_22)
        ImageView ivCheck22;
        @Bind(R.id.iv_check_23)
        ImageView ivCheck23;
        @Bind(R.id.iv_section_weehours)
        ImageView ivSectionWeeHours;
        @Bind(R.id.iv_section_morning)
        ImageView ivSectionMorning;
        @Bind(R.id.iv_section_forenoon)
        ImageView ivSectionForenoon;
        @Bind(R.id.iv_section_noon)
        ImageView ivSectionNoon;
        @Bind(R.id.iv_section_afternoon)
        ImageView ivSectionAfternoon;
        @Bind(R.id.iv_section_forenight)
        ImageView ivSectionForenight;
        @Bind(R.id.iv_section_night)
        ImageView ivSectionNight;

        /**
         * One flag per hour, where the index is the hour. initData fills it with 24 trues, and
         * every get and set assumes that size, so a handler that ran before initData would throw
         * IndexOutOfBoundsException.
         */
        private List<Boolean> singleCheckList = new ArrayList<Boolean>();
        /**
         * One flag per group, indexed 0-6 in label order. The group toggles drive it directly. A
         * row tap only changes it when the group's range turns out all checked or all unchecked,
         * and a mixed range keeps the earlier value.
         */
        private List<Boolean> groupCheckList =new ArrayList<Boolean>();
        private HashMap<Boolean,List<Boolean>>groupMap=new HashMap<Boolean, List<Boolean>>();

        /**
         * The order matters. bind must follow setContentView so the ids resolve. initData must
         * fill the lists before any handler reads them. initView comes last because it writes into
         * bound views and registers the scroll listener.
         */
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_add_ad_time_choose_new);
                ButterKnife.bind(this);
                initData();
                initView();
        }

        @Override
        public void initData() {

              // 24 entries, one for each hour from 0 to 23, all starting checked.
              for (int i=0;i<24;i++){
                   singleCheckList.add(true);
              }
              // 7 entries, one per group, all true, which matches every hour starting true.
              for (int i=0;i<7;i++){
                   groupCheckList.add(true);
              }
        }

        @Override
        public void initView() {
                tvTitle.setText("选择时间");
                tvRight.setText("完成");
                tvRight.setVisibility(View.VISIBLE);
                initStickyListen();
        }

        /**
         * Maps the scroll value t to the floating bar's label, icon and Y offset. Each group owns
         * a band of t that is its hour count times singleHeight. It is followed by a band one
         * singleHeight long in which the bar slides up out of the way. With singleHeight 80, 凌晨
         * covers t below 480, its slide band is 480 to 560, 早上 is 560 to 800, and so on up to 晚上,
         * which covers every t past 2160.
         */
        private void initStickyListen() {
                stickyScrollView.setScrollViewListener(new StickyScrollView.ScrollViewListener() {
                        @Override
                        public void onMyScrollChanged(StickyScrollView stickyScrollView, int l, int t, int oldl, int oldt) {
                                // singleHeight is the pixel size of 40dp on this device and is
                                // recomputed on every scroll event. All bands below are multiples
                                // of it, so they only line up with the rows if each hour row is
                                // that tall.
                                int singleHeight = DensityUtils.dp2px(AddAdTimeChooseActivity.this,40);
                                if (t<singleHeight*6){
                                        tvSuspension.setText("凌晨");
                                        llSuspensionbar.setY(0f);
                                        // The bar icon is repainted from the group flag on every
                                        // event, so it follows the group whose label the bar
                                        // shows.
                                        decideIvSuspensionBGByScroll(0);
                                }
                                // In a slide band the bar moves up by the distance t has gone past
                                // the band start. With singleHeight 80 and t = 520, Y becomes
                                // -(520 - 480) = -40, half of its travel.
                                if (singleHeight*6<t&&t<singleHeight*7){
                                        llSuspensionbar.setY(-(t-singleHeight*6));
                                        tvSuspension.setText("凌晨");
                                        decideIvSuspensionBGByScroll(0);
                                }
                                // Each full band pins the bar back to Y 0, which removes any
                                // offset left over from the slide band before it.
                                if (singleHeight*7<t&&t<singleHeight*10){
                                        tvSuspension.setText("早上");
                                        llSuspensionbar.setY(0f);
                                        decideIvSuspensionBGByScroll(1);
                                }
                                if (singleHeight*10<t&&t<singleHeight*11){
                                        llSuspensionbar.setY(-(t-singleHeight*10));
                                        tvSuspension.setText("早上");
                                        decideIvSuspensionBGByScroll(1);
                                }
                                if (singleHeight*11<t&&t<singleHeight*14){
                                        tvSuspension.setText("上午");
                                        decideIvSuspensionBGByScroll(2);
                                        llSuspensionbar.setY(0f);
                                }
                                if (singleHeight*14<t&&t<singleHeight*15){
                                        llSuspensionbar.setY(-(t-singleHeight*14));
                                        tvSuspension.setText("上午");
                                        decideIvSuspensionBGByScroll(2);
                                }
                                if (singleHeight*15<t&&t<singleHeight*18){
                                        tvSuspension.setText("中午");
                                        decideIvSuspensionBGByScroll(3);
                                        llSuspensionbar.setY(0f);
                                }
                                if (singleHeight*18<t&&t<singleHeight*19){
                                        llSuspensionbar.setY(-(t-singleHeight*18));
                                        tvSuspension.setText("中午");
                                        decideIvSuspensionBGByScroll(3);
                                }
                                // 下午 has four hours, so its full band runs from 19 to 23
                                // singleHeights, one longer than the bands of the three-hour
                                // groups.
                                if (singleHeight*19<t&&t<singleHeight*23){
                                        tvSuspension.setText("下午");
                                        llSuspensionbar.setY(0f);
                                        decideIvSuspensionBGByScroll(4);
                                }
                                if (singleHeight*23<t&&t<singleHeight*24){
                                        llSuspensionbar.setY(-(t-singleHeight*23));
                                        tvSuspension.setText("下午");
                                        decideIvSuspensionBGByScroll(4);
                                }
                                // 傍晚 has only two hours, so its full band is just 24 to 26
                                // singleHeights.
                                if (singleHeight*24<t&&t<singleHeight*26){
                                        tvSuspension.setText("傍晚");
                                        llSuspensionbar.setY(0f);
                                        decideIvSuspensionBGByScroll(5);
                                }
                                if (singleHeight*26<t&&t<singleHeight*27){
                                        llSuspensionbar.setY(-(t-singleHeight*26));
                                        tvSuspension.setText("傍晚");
                                        decideIvSuspensionBGByScroll(5);
                                }
                                // The last group has no upper limit and no slide band, so the bar
                                // stays at 0 for all further scrolling.
                                if (singleHeight*27<t){
                                        tvSuspension.setText("晚上");
                                        llSuspensionbar.setY(0f);
                                        decideIvSuspensionBGByScroll(6);
                                }
                        }
                });
        }

        /**
         * Handles every id listed in the annotation; the hour rows have their own handlers. After
         * the switch it always sets the bar icon again from the flag of the group the bar names.
         * That covers header toggles and select-all, which change flags without painting
         * ivSuspension.
         */
        @OnClick({R.id.ll_back, R.id.tv_right, R.id.ll_check_all, R.id.ll_suspensionbar, R.id.iv_section_weehours, R.id.iv_section_morning, R.id.iv_section_forenoon, R.id.iv_section_noon, R.id.iv_section_afternoon, R.id.iv_section_forenight, R.id.iv_section_night})
        public void onViewClicked(View view) {
                switch (view.getId()) {
                        case R.id.ll_back:
                                // finish only asks for the activity to close. Execution still goes
                                // on to the icon sync after the switch.
                                finish();
                                break;
                        case R.id.ll_check_all:
                                // Clearing every group flag first makes each group toggle below check its hours.
                                for (int g=0;g<groupCheckList.size();g++){
                                        groupCheckList.set(g,false);
                                }
                                // Each toggle now finds its flag false, so it paints its hours
                                // checked and sets its flag true. Whatever the state before, the
                                // result is all 24 hours and all 7 groups true. Pressing it again
                                // gives the same result, so this path never unchecks anything.
                                ivSectionWeeHoursClick();
                                ivSectionMorningClick();
                                ivSectionForenoonClick();
                                ivSectionNoonClick();
                                ivSectionAfternoonClick();
                                ivSectionForenightClick();
                                ivSectionNightClick();
                                break;
                        case R.id.iv_section_weehours:
                                ivSectionWeeHoursClick();
                                break;
                        case R.id.iv_section_morning:
                                ivSectionMorningClick();
                                break;
                        case R.id.iv_section_forenoon:
                                ivSectionForenoonClick();
                                break;
                        case R.id.iv_section_noon:
                                ivSectionNoonClick();
                                break;
                        case R.id.iv_section_afternoon:
                                ivSectionAfternoonClick();
                                break;
                        case R.id.iv_section_forenight:
                                ivSectionForenightClick();
                                break;
                        case R.id.iv_section_night:
                                ivSectionNightClick();
                                break;
                        case R.id.ll_suspensionbar://多功能，同分组的圈圈一起点击全选或全非
                                // The label written by the scroll listener chooses the group. Text
                                // outside the seven cases leaves all state unchanged.
                                String suspensionName = tvSuspension.getText().toString();
                                switch (suspensionName) {
                                        case "凌晨":
                                                if (groupCheckList.get(0)){//原来为true,勾上的，要去掉
                                                        ivSuspension.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        // Each case repeats the work of the matching header
                                                        // toggle method and also paints ivSuspension. Any
                                                        // change to a group's hour range has to be made both
                                                        // here and in that method.
                                                        ivCheck00.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivCheck01.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivCheck02.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivCheck03.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivCheck04.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivCheck05.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivSectionWeeHours.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        groupCheckList.set(0,false);
                                                        // Hours 0-5 inclusive, the same range as
                                                        // ivSectionWeeHoursClick and the first branch of
                                                        // setIVCheckState.
                                                        for (int i=0;i<=5;i++){
                                                                singleCheckList.set(i,false);
                                                        }
                                                }else {//原来为false,没勾上的，要放上
                                                        ivSuspension.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck00.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck01.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck02.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck03.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck04.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck05.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivSectionWeeHours.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        groupCheckList.set(0,true);
                                                        for (int i=0;i<=5;i++){
                                                                singleCheckList.set(i,true);
                                                        }
                                                }
                                                break;
                                        case "早上":
                                                if (groupCheckList.get(1)){//原来为true,勾上的，要去掉
                                                        ivSuspension.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivCheck06.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivCheck07.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivCheck08.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivSectionMorning.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        groupCheckList.set(1,false);
                                                        // Hours 6-8, matching ivSectionMorningClick.
                                                        for (int i=6;i<=8;i++){
                                                                singleCheckList.set(i,false);
                                                        }
                                                }else {//原来为false,没勾上的，要放上
                                                        ivSuspension.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck06.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck07.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck08.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivSectionMorning.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        groupCheckList.set(1,true);
                                                        for (int i=6;i<=8;i++){
                                                                singleCheckList.set(i,true);
                                                        }
                                                }
                                                break;
                                        case "上午":
                                                if (groupCheckList.get(2)){//原来为true,勾上的，要去掉
                                                        ivSuspension.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivCheck09.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivCheck10.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivCheck11.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivSectionForenoon.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        groupCheckList.set(2,false);
                                                        for (int i=9;i<=11;i++){
                                                                singleCheckList.set(i,false);
                                                        }
                                                }else {//原来为false,没勾上的，要放上
                                                        ivSuspension.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck09.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck10.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck11.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivSectionForenoon.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        groupCheckList.set(2,true);
                                                        for (int i=9;i<=11;i++){
                                                                singleCheckList.set(i,true);
                                                        }
                                                }
                                                break;
                                        case "中午":
                                                if (groupCheckList.get(3)){//原来为true,勾上的，要去掉
                                                        ivSuspension.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivCheck12.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivCheck13.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivCheck14.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivSectionNoon.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        groupCheckList.set(3,false);
                                                        for (int i=12;i<=14;i++){
                                                                singleCheckList.set(i,false);
                                                        }
                                                }else {//原来为false,没勾上的，要放上
                                                        ivSuspension.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck12.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck13.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck14.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivSectionNoon.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        groupCheckList.set(3,true);
                                                        for (int i=12;i<=14;i++){
                                                                singleCheckList.set(i,true);
                                                        }
                                                }
                                                break;
                                        case "下午":
                                                if (groupCheckList.get(4)){//原来为true,勾上的，要去掉
                                                        ivSuspension.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivCheck15.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivCheck16.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivCheck17.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivCheck18.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivSectionAfternoon.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        groupCheckList.set(4,false);
                                                        // Four hours, 15-18, matching the four-hour 下午 band
                                                        // in the scroll listener.
                                                        for (int i=15;i<=18;i++){
                                                                singleCheckList.set(i,false);
                                                        }
                                                }else {//原来为false,没勾上的，要放上
                                                        ivSuspension.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck15.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck16.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck17.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck18.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivSectionAfternoon.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        groupCheckList.set(4,true);
                                                        for (int i=15;i<=18;i++){
                                                                singleCheckList.set(i,true);
                                                        }
                                                }
                                                break;
                                        case "傍晚":
                                                if (groupCheckList.get(5)){//原来为true,勾上的，要去掉
                                                        ivSuspension.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivCheck19.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivCheck20.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivSectionForenight.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        groupCheckList.set(5,false);
                                                        // Two hours, 19-20, matching the two-hour 傍晚 scroll
                                                        // band.
                                                        for (int i=19;i<=20;i++){
                                                                singleCheckList.set(i,false);
                                                        }
                                                }else {//原来为false,没勾上的，要放上
                                                        ivSuspension.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck19.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck20.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivSectionForenight.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        groupCheckList.set(5,true);
                                                        for (int i=19;i<=20;i++){
                                                                singleCheckList.set(i,true);
                                                        }
                                                }
                                                break;
                                        case "晚上":
                                                if (groupCheckList.get(6)){//原来为true,勾上的，要去掉
                                                        ivSuspension.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivCheck21.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivCheck22.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivCheck23.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        ivSectionNight.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                                                        groupCheckList.set(6,false);
                                                        for (int i=21;i<=23;i++){
                                                                singleCheckList.set(i,false);
                                                        }
                                                }else {//原来为false,没勾上的，要放上
                                                        ivSuspension.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck21.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck22.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivCheck23.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        ivSectionNight.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                                                        groupCheckList.set(6,true);
                                                        for (int i=21;i<=23;i++){
                                                                singleCheckList.set(i,true);
                                                        }
                                                }
                                                break;
                                }
                                break;
                        case R.id.tv_right:
                                // Only logs each hour's index and flag. No other use of the
                                // selection appears in this class.
                                for (int i=0;i<singleCheckList.size();i++){
                                        boolean b = singleCheckList.get(i);
                                        L.i(i+"=====",""+b);
                                }

                                break;
                }
                // Finds the group index of the current bar label. indexOf returns -1 for any other
                // text, and the guard skips that value, so get(-1) is never reached.
                int shown = Arrays.asList("凌晨", "早上", "上午", "中午", "下午", "傍晚", "晚上").indexOf(tvSuspension.getText().toString());
                if (shown>=0) decideIvSuspensionBGByScroll(shown);
        }

        /**
         * which is a group index 0-6. The icon is taken from groupCheckList alone, so it reflects
         * the last group-level toggle or the last time all the group's hours were set alike.
         */
        private void decideIvSuspensionBGByScroll(int which) {
                // A value outside 0-6 throws IndexOutOfBoundsException. The scroll listener passes
                // only literals 0-6, and onViewClicked passes only a checked indexOf result.
                if (groupCheckList.get(which)){
                        ivSuspension.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                }else {
                        ivSuspension.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                }
        }
        /**
         * Each hour handler passes its own icon and its own index, and both must name the same
         * hour: the icon is what gets painted, and the index chooses the flag.
         */
        @OnClick(R.id.ll_time_00)
        public void onLlTime00Clicked() {
                setIVCheckState(ivCheck00,0);
        }

        @OnClick(R.id.ll_time_01)
        public void onLlTime01Clicked() {
                setIVCheckState(ivCheck01,1);
        }

        @OnClick(R.id.ll_time_02)
        public void onLlTime02Clicked() {
                setIVCheckState(ivCheck02,2);
        }

        @OnClick(R.id.ll_time_03)
        public void onLlTime03Clicked() {
                setIVCheckState(ivCheck03,3);
        }

        @OnClick(R.id.ll_time_04)
        public void onLlTime04Clicked() {
                setIVCheckState(ivCheck04,4);
        }

        @OnClick(R.id.ll_time_05)
        public void onLlTime05Clicked() {
                setIVCheckState(ivCheck05,5);
        }

        @OnClick(R.id.ll_time_06)
        public void onLlTime06Clicked() {
                setIVCheckState(ivCheck06,6);
        }

        @OnClick(R.id.ll_time_07)
        public void onLlTime07Clicked() {
                setIVCheckState(ivCheck07,7);
        }

        @OnClick(R.id.ll_time_08)
        public void onLlTime08Clicked() {
                setIVCheckState(ivCheck08,8);
        }

        @OnClick(R.id.ll_time_09)
        public void onLlTime09Clicked() {
                setIVCheckState(ivCheck09,9);
        }

        @OnClick(R.id.ll_time_10)
        public void onLlTime10Clicked() {
                setIVCheckState(ivCheck10,10);
        }

        @OnClick(R.id.ll_time_11)
        public void onLlTime11Clicked() {
                setIVCheckState(ivCheck11,11);
        }

        @OnClick(R.id.ll_time_12)
        public void onLlTime12Clicked() {
                setIVCheckState(ivCheck12,12);
        }

        @OnClick(R.id.ll_time_13)
        public void onLlTime13Clicked() {
                setIVCheckState(ivCheck13,13);
        }

        @OnClick(R.id.ll_time_14)
        public void onLlTime14Clicked() {
                setIVCheckState(ivCheck14,14);
        }

        @OnClick(R.id.ll_time_15)
        public void onLlTime15Clicked() {
                setIVCheckState(ivCheck15,15);
        }

        @OnClick(R.id.ll_time_16)
        public void onLlTime16Clicked() {
                setIVCheckState(ivCheck16,16);
        }

        @OnClick(R.id.ll_time_17)
        public void onLlTime17Clicked() {
                setIVCheckState(ivCheck17,17);
        }

        @OnClick(R.id.ll_time_18)
        public void onLlTime18Clicked() {
                setIVCheckState(ivCheck18,18);
        }

        @OnClick(R.id.ll_time_19)
        public void onLlTime19Clicked() {
                setIVCheckState(ivCheck19,19);
        }

        @OnClick(R.id.ll_time_20)
        public void onLlTime20Clicked() {
                setIVCheckState(ivCheck20,20);
        }

        @OnClick(R.id.ll_time_21)
        public void onLlTime21Clicked() {
                setIVCheckState(ivCheck21,21);
        }

        @OnClick(R.id.ll_time_22)
        public void onLlTime22Clicked() {
                setIVCheckState(ivCheck22,22);
        }

        @OnClick(R.id.ll_time_23)
        public void onLlTime23Clicked() {
                setIVCheckState(ivCheck23,23);
        }

        /**
         * Flips one hour's flag and icon, then has the hour's group work out its own flag and icon
         * from all of its hours. For example, with hours 6-8 all checked, tapping hour 7 leaves
         * true, false, true. That matches neither expected string, so the flag of 早上 stays true
         * until hours 6 and 8 are also cleared.
         */
        private void setIVCheckState(ImageView iv,int which) {

                // which must be 0-23. The branches below cover exactly that range, and any other
                // value throws at this get first.
                boolean check = singleCheckList.get(which);
                if (check){
                        iv.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        singleCheckList.set(which,false);
                } else {
                        iv.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        singleCheckList.set(which,true);
                }

                // In each pair the word is repeated once per hour of the group: six times for 0-5,
                // four times for 15-18, twice for 19-20 and three times for the others.
                if (which>=0&&which<=5){
                        String allChecked = "truetruetruetruetruetrue";
                        String AllUnChecked = "falsefalsefalsefalsefalsefalse";
                        initSinglesSectionListening(ivSectionWeeHours, "凌晨", 0, 5, allChecked, AllUnChecked);
                }else if (6<=which&&which<=8){
                        String allChecked = "truetruetrue";
                        String AllUnChecked = "falsefalsefalse";
                        initSinglesSectionListening(ivSectionMorning, "早上", 6, 8, allChecked, AllUnChecked);
                }else if (9<=which&&which<=11){
                        String allChecked = "truetruetrue";
                        String AllUnChecked = "falsefalsefalse";
                        initSinglesSectionListening(ivSectionForenoon, "上午", 9, 11, allChecked, AllUnChecked);
                }else if (12<=which&&which<=14){
                        String allChecked = "truetruetrue";
                        String AllUnChecked = "falsefalsefalse";
                        initSinglesSectionListening(ivSectionNoon, "中午", 12, 14, allChecked, AllUnChecked);
                }else if (15<=which&&which<=18){
                        String allChecked = "truetruetruetrue";
                        String AllUnChecked = "falsefalsefalsefalse";
                        initSinglesSectionListening(ivSectionAfternoon, "下午", 15, 18, allChecked, AllUnChecked);
                }else if (19<=which&&which<=20){
                        String allChecked = "truetrue";
                        String AllUnChecked = "falsefalse";
                        initSinglesSectionListening(ivSectionForenight, "傍晚", 19, 20, allChecked, AllUnChecked);
                }else if (21<=which&&which<=23){
                        String allChecked = "truetruetrue";
                        String AllUnChecked = "falsefalsefalse";
                        initSinglesSectionListening(ivSectionNight, "晚上", 21, 23, allChecked, AllUnChecked);
                }
        }

        /**
         * Builds the text of each flag from start to end inclusive and compares it with the two
         * expected strings. For example, hours 19 and 20 both checked give "truetrue", and 19
         * checked with 20 unchecked gives "truefalse". The expected strings must repeat their word
         * exactly end - start + 1 times, or they can never match. A match also sets the group's
         * flag, so its header tap then acts on the state shown. A mixed range matches neither, so
         * the icons and the flag keep their current state.
         */
        private void initSinglesSectionListening(ImageView ivYourCheckedSection, String groupName, int start, int end, String allChecked, String AllUnChecked) {
                String sectionStateStr="";
                String suspensionStr = tvSuspension.getText().toString();
                // The group index comes from the label's position, so groupName must be one of the
                // seven labels in this order. Any other name gives -1, and the set calls below
                // would throw on a match.
                int group = Arrays.asList("凌晨", "早上", "上午", "中午", "下午", "傍晚", "晚上").indexOf(groupName);
                for (int i=start;i<=end;i++){
                        boolean b = singleCheckList.get(i);
                        // Appending a boolean adds true or false as text, so the string records
                        // the range in hour order.
                        sectionStateStr=sectionStateStr+b;
                }
                if (sectionStateStr.equals(allChecked)){
                        ivYourCheckedSection.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        groupCheckList.set(group, true);
                        // The bar icon is repainted only when the bar shows this group. Row taps
                        // do not pass through onViewClicked, so this is the only sync of the bar
                        // icon on that path.
                        if (suspensionStr.equals(groupName)){
                                ivSuspension.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        }
                }
                if (sectionStateStr.equals(AllUnChecked)){
                        ivYourCheckedSection.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        groupCheckList.set(group, false);
                        if (suspensionStr.equals(groupName)){
                                ivSuspension.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        }
                }
        }

        /**
         * Toggles group 6 as a whole. Based on its flag, it sets hours 21-23, their icons, the
         * header icon and the flag to the opposite value. It reads only the group flag and not the
         * hours, so a mixed range whose flag is still true is cleared on the first tap.
         */
        private void ivSectionNightClick() {
                if (groupCheckList.get(6)) {
                        ivCheck21.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivCheck22.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivCheck23.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivSectionNight.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        groupCheckList.set(6, false);
                        for (int i = 21; i <= 23; i++) {
                                singleCheckList.set(i, false);
                        }
                } else {
                        ivCheck21.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivCheck22.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivCheck23.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivSectionNight.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        groupCheckList.set(6, true);
                        for (int i = 21; i <= 23; i++) {
                                singleCheckList.set(i, true);
                        }
                }
        }

        /**
         * Group 5, hours 19-20. It does the same flag-driven flip as the other header toggles and
         * leaves ivSuspension to the caller.
         */
        private void ivSectionForenightClick() {
                if (groupCheckList.get(5)){
                        ivCheck19.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivCheck20.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivSectionForenight.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        groupCheckList.set(5,false);
                        for (int i=19;i<=20;i++){
                                singleCheckList.set(i,false);
                        }
                }else {
                        ivCheck19.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivCheck20.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivSectionForenight.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        groupCheckList.set(5,true);
                        for (int i=19;i<=20;i++){
                                singleCheckList.set(i,true);
                        }
                }
        }

        /**
         * Group 4, hours 15-18, the only four-hour group. The range must match the 下午 branches in
         * setIVCheckState and in the bar handler.
         */
        private void ivSectionAfternoonClick() {
                if (groupCheckList.get(4)) {
                        ivCheck15.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivCheck16.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivCheck17.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivCheck18.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivSectionAfternoon.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        groupCheckList.set(4, false);
                        for (int i = 15; i <= 18; i++) {
                                singleCheckList.set(i, false);
                        }
                } else {
                        ivCheck15.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivCheck16.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivCheck17.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivCheck18.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivSectionAfternoon.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        groupCheckList.set(4, true);
                        for (int i = 15; i <= 18; i++) {
                                singleCheckList.set(i, true);
                        }
                }
        }

        /**
         * Group 3, hours 12-14. When the flag is false, every hour in the range ends checked, even
         * hours that were already checked.
         */
        private void ivSectionNoonClick() {
                if (groupCheckList.get(3)) {
                        ivCheck12.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivCheck13.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivCheck14.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivSectionNoon.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        groupCheckList.set(3, false);
                        for (int i = 12; i <= 14; i++) {
                                singleCheckList.set(i, false);
                        }
                } else {
                        ivCheck12.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivCheck13.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivCheck14.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivSectionNoon.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        groupCheckList.set(3, true);
                        for (int i = 12; i <= 14; i++) {
                                singleCheckList.set(i, true);
                        }
                }
        }

        /**
         * Group 2, hours 9-11, with the same flip driven by the group flag.
         */
        private void ivSectionForenoonClick() {
                if (groupCheckList.get(2)){
                        ivCheck09.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivCheck10.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivCheck11.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivSectionForenoon.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        groupCheckList.set(2,false);
                        for (int i=9;i<=11;i++){
                                singleCheckList.set(i,false);
                        }
                }else {
                        ivCheck09.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivCheck10.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivCheck11.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivSectionForenoon.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        groupCheckList.set(2,true);
                        for (int i=9;i<=11;i++){
                                singleCheckList.set(i,true);
                        }
                }
        }

        /**
         * Group 1, hours 6-8. Select-all calls this after clearing the flag, so it always takes
         * the checking branch there.
         */
        private void ivSectionMorningClick() {
                if (groupCheckList.get(1)){
                        ivCheck06.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivCheck07.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivCheck08.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivSectionMorning.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        groupCheckList.set(1,false);
                        for (int i=6;i<=8;i++){
                                singleCheckList.set(i,false);
                        }
                }else {
                        ivCheck06.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivCheck07.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivCheck08.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivSectionMorning.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        groupCheckList.set(1,true);
                        for (int i=6;i<=8;i++){
                                singleCheckList.set(i,true);
                        }
                }
        }

        /**
         * Group 0, hours 0-5, the largest group. Like every header toggle, it does not paint
         * ivSuspension; onViewClicked syncs that icon after the switch.
         */
        private void ivSectionWeeHoursClick() {
                if (groupCheckList.get(0)){
                        ivCheck00.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivCheck01.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivCheck02.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivCheck03.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivCheck04.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivCheck05.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        ivSectionWeeHours.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                        groupCheckList.set(0,false);
                        for (int i=0;i<=5;i++){
                                singleCheckList.set(i,false);
                        }
                }else {
                        ivCheck00.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivCheck01.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivCheck02.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivCheck03.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivCheck04.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivCheck05.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        ivSectionWeeHours.setBackgroundResource(R.drawable.ic_check_circle_red_900_24dp);
                        groupCheckList.set(0,true);
                        for (int i=0;i<=5;i++){
                                singleCheckList.set(i,true);
                        }
                }
        }


}
