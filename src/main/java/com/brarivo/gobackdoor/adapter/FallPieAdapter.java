/*
 * Builds the earnings screen as a multi-type list with five row layouts: a gauge header, a wallet
 * summary with three amounts and two links, a vertical rolling notice bar, and three image
 * buttons. Type 4 is inflated, but nothing is bound into it. Every figure and notice shown is a
 * fixed value set in convert, not read from the item. The adapter itself is the click listener for
 * every view it makes clickable. onClick picks the action by view id: it opens
 * WalletDetailActivity with a position extra, opens WalletWithdrawActivity, starts a ShareSDK
 * share dialog, or shows a toast.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.fallpie.WalletDetailActivity;
import com.brarivo.gobackdoor.activity.fallpie.WalletWithdrawActivity;
import com.brarivo.gobackdoor.model.MultipleItemMake;
import com.brarivo.gobackdoor.utils.T;
import com.brarivo.gobackdoor.view.IndexView;
import com.brarivo.gobackdoor.view.NumberAnimTextView;
import com.brarivo.gobackdoor.view.RoundImageView;
import com.xiaosu.DataSetAdapter;
import com.xiaosu.VerticalRollingTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * description:赚饼模块主界面
 */
public class FallPieAdapter extends BaseMultiItemQuickAdapter<MultipleItemMake, BaseViewHolder> implements View.OnClickListener {

    /**
     * Activity used to build Intents, start activities and show the share dialog.
     */
    private Activity act;


    /**
     * Types 0 to 4 map in order to the five layouts; convert has no case for type 4.
     */
    public FallPieAdapter(Activity act, @Nullable List<MultipleItemMake> data) {
        super(data);
        this.act = act;
        addItemType(0, R.layout.make_money_head);
        addItemType(1, R.layout.make_money_second);
        addItemType(2, R.layout.make_money_third);
        addItemType(3, R.layout.make_money_forth);
        addItemType(4, R.layout.make_money_fifth);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultipleItemMake individualModel) {
        switch (helper.getItemViewType()) {
            case 0:
                //指针
                IndexView indexView = helper.getView(R.id.indexView);
                // The gauge is set to the fixed value 50.0 on every bind.
                indexView.setIndexNumber(50.0);
                break;
            case 1:
                //累计收益、今日收益、余额
                LinearLayout llDeposit = helper.getView(R.id.ll_deposit);
                LinearLayout llAccumulative = helper.getView(R.id.ll_accumulative);
                LinearLayout llBalance = helper.getView(R.id.ll_balance);
                TextView tvWalletDetail = helper.getView(R.id.tv_wallet_detail);
                TextView tvWalletWithdraw = helper.getView(R.id.tv_wallet_withdraw);
                NumberAnimTextView tvDeposit = helper.getView(R.id.tv_deposit);
                NumberAnimTextView tvAccumulative = helper.getView(R.id.tv_accumulative);
                NumberAnimTextView tvBalance = helper.getView(R.id.tv_balance);
                // Fixed amounts passed as strings; the item's data is not used.
                tvDeposit.setNumberString("220.90");
                tvAccumulative.setNumberString("1.22");
                tvBalance.setNumberString("1.21");
                // All five views share this adapter as their listener, so every click lands in
                // onClick. Setting it again on each bind just sets the same listener object.
                llDeposit.setOnClickListener(this);
                llAccumulative.setOnClickListener(this);
                llBalance.setOnClickListener(this);
                tvWalletDetail.setOnClickListener(this);
                tvWalletWithdraw.setOnClickListener(this);
                break;
            case 2:
                //用于展示通告的 垂直滚动控件
                VerticalRollingTextView verticalRollingTextView = helper.getView(R.id.verticalRollingTextView);
                initVerticalTextView(verticalRollingTextView);
                break;
            case 3:
                RoundImageView ivA = helper.getView(R.id.iv_a);
                RoundImageView ivB = helper.getView(R.id.iv_b);
                RoundImageView ivC = helper.getView(R.id.iv_c);
                ivA.setOnClickListener(this);
                ivB.setOnClickListener(this);
                ivC.setOnClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves every row, so the action is chosen only by the clicked view's id.
        switch (v.getId()) {
            // The entry points send different defaultPosition extras: the deposit block and the
            // detail link send 2, the accumulated block sends 1, and the balance block sends 0.
            case R.id.ll_deposit:
                //饼包明细
                Intent intent = new Intent(act, WalletDetailActivity.class);
                intent.putExtra("defaultPosition", 2);
                act.startActivity(intent);
                break;

            case R.id.ll_accumulative:
                //饼包明细
                Intent intent1 = new Intent(act, WalletDetailActivity.class);
                intent1.putExtra("defaultPosition", 1);
                act.startActivity(intent1);
                break;
            case R.id.ll_balance:
                //饼包明细
                Intent intent2 = new Intent(act, WalletDetailActivity.class);
                intent2.putExtra("defaultPosition", 0);
                act.startActivity(intent2);
                break;

            case R.id.tv_wallet_detail:
                //饼包明细
                Intent i = new Intent(act, WalletDetailActivity.class);
                i.putExtra("defaultPosition", 2);
                act.startActivity(i);
                break;
            // The withdraw screen opens with no extras.
            case R.id.tv_wallet_withdraw:
                //饼包提现
                Intent i2 = new Intent(act, WalletWithdrawActivity.class);
                act.startActivity(i2);
                break;
            // Only iv_a starts a share dialog; iv_b and iv_c only show a toast.
            case R.id.iv_a:
                showShare();
                break;
            case R.id.iv_b:
                T.showShort("触发微信朋友圈及好友分享");
                break;
            case R.id.iv_c:
                T.showShort("触发微信朋友圈及好友分享");
                break;
        }
    }

    /**
     * Gives the rolling view three fixed notice strings through an anonymous DataSetAdapter whose
     * text() returns each string unchanged. It runs on every bind of the type-2 row, so each bind
     * sets a new adapter and calls run() again.
     */
    private void initVerticalTextView(VerticalRollingTextView verticalRollingTextView) {
        List<String> rightStrings = new ArrayList<>();
        rightStrings.add("618大促销通告");
        rightStrings.add("购买后，需返回后门再购买商品");
        rightStrings.add("萌萌 有一笔淘宝订单，存款新增2元");
        DataSetAdapter<String> rightAdapter = new DataSetAdapter<String>(rightStrings) {
            @Override
            protected String text(String s) {
                return s;
            }
        };
        verticalRollingTextView.setDataSetAdapter(rightAdapter);
        verticalRollingTextView.run();
    }

    /**
     * Builds a OnekeyShare with fixed title, text, image path, URL and comment, then shows its
     * dialog over the Activity. The image path must point to an existing file, as the comment on
     * setImagePath says.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle("test title");
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl("http://sharesdk.cn");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("我是分享文本");
        // imagePath是图片的本地路径，Linked-In以外的平台都支持此参数
        oks.setImagePath("/sdcard/test.jpg");// 确保SDcard下面存在此张图片
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl("http://sharesdk.cn");
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("我是测试评论文本");

        // 启动分享GUI
        oks.show(act);
    }
}
