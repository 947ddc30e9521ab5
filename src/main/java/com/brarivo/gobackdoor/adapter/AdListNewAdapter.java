/*
 * Adapter for the user's advert list, with one row layout per advert kind. convert first binds the
 * fields specific to each kind and sets an edit button that opens the matching modify screen with
 * the ad's data as extras. It then applies the parts all kinds share: the cover image, a status
 * label whose color depends on the status, and a refusal reason shown only for failed audits. The
 * delete button opens a confirm dialog, which posts a delete request and removes the row locally
 * only after the server reports success.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.ad.FunNewsModifyActivity;
import com.brarivo.gobackdoor.activity.ad.HomeBannerModifyActivity;
import com.brarivo.gobackdoor.activity.ad.PasteModifyActivity;
import com.brarivo.gobackdoor.activity.ad.TaobaoGoodsModifyActivity;
import com.brarivo.gobackdoor.model.AdListNewModel;
import com.brarivo.gobackdoor.model.BaseResultModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class AdListNewAdapter extends BaseMultiItemQuickAdapter<AdListNewModel.InfoBean.ListBean, BaseViewHolder> {
    private Activity act;
    /**
     * These four values are compared with each item's status in convert to choose the label and
     * its color.
     */
    private int STATUS_WAIT_AUDIT = 1;
    private int STATUS_IS_SHOWING = 2;
    private int STATUS_AUDIT_FAIL = 3;
    private int STATUS_PAUSE_SHOW = 4;
    /**
     * Kept in a field so the positive button's handler can dismiss the dialog; each tap on a
     * refusal reason replaces it with a newly built dialog.
     */
    private AlertDialog alertDialog;

    /**
     * Maps each item type to its row layout: 0 is the home recommendation, 1 the Taobao goods, 2
     * the fan story and 3 the paste advert. Types 2 and 3 share one layout.
     * BaseMultiItemQuickAdapter reads each item's type from the item itself to choose among these.
     */
    public AdListNewAdapter(Activity act, @Nullable List<AdListNewModel.InfoBean.ListBean> data) {
        super(data);
        this.act = act;
        addItemType(0, R.layout.individual_new_ad_homebanner);
        addItemType(2, R.layout.individual_new_ad_funs_news);
        addItemType(1, R.layout.individual_new_ad_taobao_goods);
        addItemType(3, R.layout.individual_new_ad_funs_news);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdListNewModel.InfoBean.ListBean individualModel) {
        // These five views are looked up before the switch and used for every kind of row, so each
        // of the three layouts has to define these ids.
        ImageView ivCover = helper.getView(R.id.iv_cover);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvResuseReason = helper.getView(R.id.tv_resuse_reason);
        LinearLayout llEdit = helper.getView(R.id.ll_edit);
        LinearLayout llDelete = helper.getView(R.id.ll_delete);
        String cover = individualModel.getCover();
        int status = individualModel.getStatus();
        // Declared final so the edit click handlers can capture it.
        final String advertId = individualModel.getAdvertId();
        // Only the four registered types have branches here; a row of any other type gets only the
        // shared UI below.
        switch (helper.getItemViewType()) {
            case 0:// 首页推荐
                llEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The content type is read when the button is tapped rather than when the
                        // row is bound, so the value on the item at that moment is what gets sent.
                        int contentType = individualModel.getContentType();
                        Intent intent = new Intent(act, HomeBannerModifyActivity.class);
                        intent.putExtra("contentType", contentType);
                        intent.putExtra("advertId", advertId);
                        intent.putExtra("imgCoverUrl", cover);
                        // Here id is passed with whatever type getId returns, while the Taobao
                        // branch passes it as a String, so each modify screen has to read it with
                        // the matching getter.
                        intent.putExtra("id", individualModel.getId());
                        // Type 2, the picture, adds nothing more because the cover URL is already
                        // in imgCoverUrl; type 3 adds the target URL as link.
                        if (contentType == 1) {// 图文
                            intent.putExtra("contentTitle", individualModel.getContentTitle());
                            intent.putExtra("contentText", individualModel.getContentText());
                        } else if (contentType == 2) {// 图片
                        } else if (contentType == 3) {// 跳转网页
                            intent.putExtra("link", individualModel.getContentUrl());
                        }
                        act.startActivity(intent);
                    }
                });
                break;
            // Same extras as the recommendation branch, plus the title.
            case 2:// 粉丝故事
                TextView tvTitleFuns = helper.getView(R.id.tv_title);
                String titleFuns = individualModel.getTitle();
                tvTitleFuns.setText(titleFuns);
                llEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int contentType = individualModel.getContentType();
                        Intent intent = new Intent(act, FunNewsModifyActivity.class);
                        intent.putExtra("contentType", contentType);
                        intent.putExtra("advertId", advertId);
                        intent.putExtra("imgCoverUrl", cover);
                        intent.putExtra("title", individualModel.getTitle());
                        intent.putExtra("id", individualModel.getId());
                        if (contentType == 1) {// 图文
                            intent.putExtra("contentTitle", individualModel.getContentTitle());
                            intent.putExtra("contentText", individualModel.getContentText());
                        } else if (contentType == 2) {// 图片
                        } else if (contentType == 3) {// 跳转网页
                            intent.putExtra("link", individualModel.getContentUrl());
                        }
                        act.startActivity(intent);
                    }
                });
                break;
            // Taobao goods rows show a title and two prices, and their edit screen takes goods
            // fields rather than content type extras.
            case 1:// 淘宝店铺
                TextView tvTitleTaobao = helper.getView(R.id.tv_title);
                TextView tvOriginPrice = helper.getView(R.id.tv_price_origin);
                TextView tvActualPrice = helper.getView(R.id.tv_price_actual);
                String origiPrice = individualModel.getOrigiPrice();
                String actualPrice = individualModel.getActualPrice();
                String titleTaobao = individualModel.getTitle();
                // Only the original price gets the currency prefix; the actual price is shown as
                // the raw string.
                tvOriginPrice.setText("原价￥" + origiPrice);
                tvActualPrice.setText(actualPrice);
                // Concatenating with an empty string makes a null title appear as the text null
                // rather than failing.
                tvTitleTaobao.setText("" + titleTaobao);
                llEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(act, TaobaoGoodsModifyActivity.class);
                        intent.putExtra("title", individualModel.getTitle());
                        intent.putExtra("origiPrice", individualModel.getOrigiPrice());
                        intent.putExtra("actualPrice", individualModel.getActualPrice());
                        intent.putExtra("contentUrl", individualModel.getContentUrl());
                        intent.putExtra("cover", individualModel.getCover());
                        // Converted to a String here, unlike the other three branches, which pass
                        // id as it is.
                        intent.putExtra("id", individualModel.getId() + "");
                        intent.putExtra("advertId", individualModel.getAdvertId());
                        act.startActivity(intent);
                    }
                });
                break;
            // Same extras as the fan story branch, but the edit button opens the paste modify
            // screen.
            case 3:// 委托粘贴
                TextView tvTitlePaste = helper.getView(R.id.tv_title);
                String titlePaste = individualModel.getTitle();
                tvTitlePaste.setText(titlePaste);
                llEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int contentType = individualModel.getContentType();
                        Intent intent = new Intent(act, PasteModifyActivity.class);
                        intent.putExtra("contentType", contentType);
                        intent.putExtra("advertId", advertId);
                        intent.putExtra("imgCoverUrl", cover);
                        intent.putExtra("title", individualModel.getTitle());
                        intent.putExtra("id", individualModel.getId());
                        if (contentType == 1) {// 图文
                            intent.putExtra("contentTitle", individualModel.getContentTitle());
                            intent.putExtra("contentText", individualModel.getContentText());
                        } else if (contentType == 2) {// 图片
                        } else if (contentType == 3) {// 跳转网页
                            intent.putExtra("link", individualModel.getContentUrl());
                        }
                        act.startActivity(intent);
                    }
                });
                break;
        }
        // 公用UI
        Glide.with(act).load(cover).into(ivCover);
        // Hidden first on every bind because row views are reused; otherwise a row that once
        // showed a failed audit would keep its reason visible for an ad with another status.
        tvResuseReason.setVisibility(View.GONE);
        // Status 1 shows a yellow under-review label, 2 a green showing label, 3 a failed label
        // plus its reason, and 4 a yellow paused label.
        if (status == STATUS_WAIT_AUDIT) {
            tvStatus.setText("审核中");
            tvStatus.setTextColor(act.getResources().getColor(R.color.little_yellow));
        } else if (status == STATUS_IS_SHOWING) {
            tvStatus.setText("投放中");
            tvStatus.setTextColor(act.getResources().getColor(R.color.dark_green));
        } else if (status == STATUS_AUDIT_FAIL) {
            tvStatus.setText("审核不通过");
            tvStatus.setTextColor(act.getResources().getColor(R.color.colorPrimary));
            tvResuseReason.setVisibility(View.VISIBLE);// 不通过理由
            // Taken when the row is bound, so the dialog shows the reason the item held at that
            // time.
            final String audit = individualModel.getAudit();
            tvResuseReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(act);
                    builder.setTitle("审核原因");
                    builder.setMessage(audit);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dismisses through the field, which holds the dialog built by the
                            // most recent tap.
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog = builder.create();
                    alertDialog.show();
                }
            });
        } else if (status == STATUS_PAUSE_SHOW) {
            tvStatus.setText("暂停投放广告");
            tvStatus.setTextColor(act.getResources().getColor(R.color.little_yellow));
        }
        // Rebound on every convert, so the listener always refers to the item now shown in this
        // row.
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the holder's position at the time of the tap along with the item.
                showDeleteDialog(helper.getPosition(), individualModel);
            }
        });
    }


    /**
     * Shows a confirm dialog whose first button runs the delete request; the second and third
     * buttons do nothing. The nested helpers live inside the listener so they can use
     * individualModel.
     */
    private void showDeleteDialog(final int position, final AdListNewModel.InfoBean.ListBean individualModel) {
        StyledDialog.buildMdAlert("提示", "确定要删除该条广告吗?", new MyDialogListener() {
            @Override
            public void onFirst() {
                commitDeleteAd();
            }

            // Removes the item by object equality from the adapter's own list, then redraws the
            // whole list.
            private void changeDeleteUI() {
                List<AdListNewModel.InfoBean.ListBean> data = getData();
                data.remove(individualModel);
                notifyDataSetChanged();
            }

            // Posts the advert id with the stored user id, again falling back to the fixed
            // default. The row is removed only when the response status is 1, so a failed request
            // leaves the list unchanged and shows the server's message or the error text instead.
            private void commitDeleteAd() {
                String advertId = individualModel.getAdvertId();
                String userId = SP.getString(act, "userId", "374043");
                OkHttpUtils
                        .post()
                        .url("http://www.backend.example/app/api/delete_advert")
                        .addParams("advertId", advertId)
                        .addParams("userId", userId)
                        .build()
                        .execute(
                                new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        T.showShort(e.toString());
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        Gson gson = new Gson();
                                        BaseResultModel apiData = gson.fromJson(response, BaseResultModel.class);
                                        if (apiData.getStatus() == 1) {
                                            changeDeleteUI();
                                            T.showShort("删除成功！");
                                        } else {
                                            T.showShort(apiData.getMsg());
                                        }
                                    }
                                }
                        );
            }

            @Override
            public void onSecond() {

            }

            @Override
            public void onThird() {

            }
        }).setBtnSize(20).setBtnText("确定", "取消", "").show();
    }
}
