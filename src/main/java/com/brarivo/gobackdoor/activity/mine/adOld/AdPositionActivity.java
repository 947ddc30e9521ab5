/*
 * Lets the user pick an ad placement, previews it, then opens the upload screen matching the
 * placement type. onCreate binds views, sets the title and builds btnList. onViewClicked records
 * the type in AD_FLAG, swaps the preview drawable and highlights the tapped button through
 * setCheckedButtonState. On next step it maps AD_FLAG to an activity. btnList and AD_FLAG are the
 * state shared across these calls.
 */
package com.brarivo.gobackdoor.activity.mine.adOld;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class AdPositionActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_next_step)
    Button btnNextStep;
    @Bind(R.id.iv_preview)
    RoundImageView ivPreview;
    @Bind(R.id.btn_position_first_a)
    Button btnPositionFirstA;
    @Bind(R.id.btn_position_first_c)
    Button btnPositionFirstC;
    @Bind(R.id.btn_position_first_d)
    Button btnPositionFirstD;
    @Bind(R.id.btn_position_third_a)
    Button btnPositionThirdA;
    @Bind(R.id.btn_position_third_b)
    Button btnPositionThirdB;
    @Bind(R.id.btn_position_forth_a)
    Button btnPositionForthA;

    /**
     * Holds 0, 1 or 2, set by the last tapped position button. It starts at 0, so pressing next
     * step without choosing anything opens AdPutPicActivity.
     */
    private int AD_FLAG = 0;

    /**
     * Null until initAllButtons runs, so position clicks require initView to have completed.
     */
    private List<Button> btnList;
    @Bind(R.id.btn_position_first_b)
    Button btnPositionFirstB;
    @Bind(R.id.btn_position_first_e)
    Button btnPositionFirstE;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_position);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("广告位选择");

        initAllButtons();

    }

    /**
     * Holds six buttons. first_b and first_e are not in it, so setCheckedButtonState never resets
     * them to the gray style.
     */
    private void initAllButtons() {
        btnList = new ArrayList<>();
        btnList.add(btnPositionFirstA);
        btnList.add(btnPositionFirstC);
        btnList.add(btnPositionFirstD);
        btnList.add(btnPositionThirdA);
        btnList.add(btnPositionThirdB);
        btnList.add(btnPositionForthA);
    }

    @OnClick({R.id.ll_back, R.id.btn_position_first_a, R.id.btn_position_first_b,
            R.id.btn_position_first_c, R.id.btn_position_first_d, R.id.btn_position_first_e,
            R.id.btn_position_third_a, R.id.btn_position_third_b, R.id.btn_position_forth_a,
            R.id.btn_next_step, R.id.iv_preview})
    public void onViewClicked(View view) {
        // Ids listed in @OnClick that have no case here, namely first_b, first_e and iv_preview,
        // fall through the switch and change nothing.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_position_first_a:
                //轮播图
                AD_FLAG = 0;
                ivPreview.setBackgroundResource(R.drawable.bg_add_preview_b);

                setCheckedButtonState(btnPositionFirstA);

                break;
            case R.id.btn_position_first_c:
                //轮播图
                AD_FLAG = 0;
                ivPreview.setBackgroundResource(R.drawable.bg_add_preview_c);

                setCheckedButtonState(btnPositionFirstC);

                break;
            case R.id.btn_position_first_d:
                //轮播图
                AD_FLAG = 0;
                ivPreview.setBackgroundResource(R.drawable.bg_add_preview_a);

                setCheckedButtonState(btnPositionFirstD);

                break;
            case R.id.btn_position_third_a:
                //文字图片
                AD_FLAG = 1;
                ivPreview.setBackgroundResource(R.drawable.bg_add_preview_c);

                setCheckedButtonState(btnPositionThirdA);

                break;
            case R.id.btn_position_third_b:
                //文字图片
                AD_FLAG = 1;
                ivPreview.setBackgroundResource(R.drawable.bg_add_preview_b);

                setCheckedButtonState(btnPositionThirdB);

                break;
            case R.id.btn_position_forth_a:
                //视频广告
                AD_FLAG = 2;
                ivPreview.setBackgroundResource(R.drawable.bg_add_preview_b);

                setCheckedButtonState(btnPositionForthA);

                break;
            // Worked example: tapping third_b sets AD_FLAG to 1, so next step opens
            // AdPutPicTxTActivity. A value outside 0 to 2 leaves the user on this screen.
            case R.id.btn_next_step:
                switch (AD_FLAG) {
                    case 0:
                        toNextActivity(AdPutPicActivity.class);
                        break;
                    case 1:
                        toNextActivity(AdPutPicTxTActivity.class);
                        break;
                    case 2:
                        toNextActivity(AdPutVideoActivity.class);
                        break;
                    default:
                        break;
                }

                break;
        }
    }

    /**
     * Resets every button in btnList to the gray stroke and dark text, then highlights the given
     * one. The order matters, because resetting afterwards would also clear the chosen button when
     * it is in the list. Any button can be passed, but later calls only un-highlight list members.
     */
    private void setCheckedButtonState(Button button) {
        for (int i = 0; i < btnList.size(); i++) {
            btnList.get(i).setBackgroundResource(R.drawable.bg_corners_stroke_gray_little_radius);
            btnList.get(i).setTextColor(getResources().getColor(R.color.little_little_black));
        }

        button.setBackgroundResource(R.drawable.bg_corners_stroke_colorprimary_little_radius);
        button.setTextColor(getResources().getColor(R.color.colorPrimary));
    }
}
