/*
 * Feedback screen: the user toggles up to three category labels, types details, attaches photos
 * and submits them all in one multipart POST. Photo paths from the camera or gallery picker go
 * into adapterList, which the horizontal RecyclerView shows. A compression step then refills
 * commitFileList, the files that are actually uploaded. Deleting a thumbnail removes the entry at
 * the same index from both lists. Before each picker launch the callback field is rebuilt, because
 * the picker receives whatever object that field holds.
 */
package com.brarivo.gobackdoor.activity.mine;

import android.Manifest;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.BaseResultModel;
import com.brarivo.gobackdoor.utils.CameraOptimizeUtils;
import com.brarivo.gobackdoor.utils.LubanCompressUtil;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 意见反馈界面
 */

@SuppressWarnings("FieldCanBeLocal")
public class SuggestActivity extends BaseActivity {

    private static final String TAG = "Gallery";
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_radio_a)
    ImageView ivRadioA;
    @Bind(R.id.iv_radio_b)
    ImageView ivRadioB;
    @Bind(R.id.iv_radio_c)
    ImageView ivRadioC;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.ll_add_view)
    LinearLayout llAddView;
    @Bind(R.id.et_suggest_detail)
    EditText etSuggestDetail;
    private SuggestAdapter suggestAdapter;
    /**
     * Each flag pairs with the suggest string of the same letter: the flag is true exactly when
     * that string holds its category label.
     */
    private boolean isCheckedA;//A选项是否选中
    private boolean isCheckedB;//B选项是否选中
    private boolean isCheckedC;//C选项是否选中
    private static final int REQUEST_CODE = 100;
    private GalleryConfig galleryConfig;
    private IHandlerCallBack iHandlerCallBack;
    //文件路径集合
    private List<String> path = new ArrayList<>();
    //RecyclerView展示界面的
    private List<String> adapterList = new ArrayList<>();
    //提交文件集合
    private List<File> commitFileList = new ArrayList<>();
    private ProgressDialog dialog;
    /**
     * Sent as the userId form parameter on every submission.
     */
    private String userId;
    //选择的三个选项
    private String suggestA = "";
    private String suggestB = "";
    private String suggestC = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_suggest);
        // Binding must follow setContentView, because the binder searches the view hierarchy that
        // call inflates.
        ButterKnife.bind(this);
        //初始化复选框选中状态
        isCheckedA = false;
        isCheckedB = false;
        isCheckedC = false;
        //获取用户id
        userId = SP.getString(this, "userId", "374043");
        initData();
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initTitle(tvTitle, "意见反馈");
        //初始化RecyclerView
        initThisRecyclerView();
    }

    private void initThisRecyclerView() {
        // The adapter is built on adapterList itself; code elsewhere changes that list and then
        // calls notifyDataSetChanged to refresh the rows.
        suggestAdapter = new SuggestAdapter(R.layout.individual_suggest_pic, adapterList);
        suggestAdapter.openLoadAnimation();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(suggestAdapter);
    }

    @OnClick({R.id.ll_back, R.id.iv_radio_a, R.id.iv_radio_b, R.id.iv_radio_c, R.id.btn_commit, R.id.ll_add_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_commit:
                // The detail text is read at the moment of the tap, so later edits are not sent.
                String suggestDetail = etSuggestDetail.getText().toString();
                doCommit(suggestDetail);
                break;
            case R.id.iv_radio_a:
                // Each tap flips the state. The first tap shows the checked drawable and stores
                // the label; the second tap restores the unchecked drawable and empties the
                // string. B and C follow the same pattern.
                if (isCheckedA) {
                    ivRadioA.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                    isCheckedA = false;
                    suggestA = "";
                } else {
                    ivRadioA.setBackgroundResource(R.drawable.ic_radio_button_checked_colorprimary_24dp);
                    isCheckedA = true;
                    suggestA = "功能异常";
                }
                break;
            case R.id.iv_radio_b:
                if (isCheckedB) {
                    ivRadioB.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                    isCheckedB = false;
                    suggestB = "";
                } else {
                    ivRadioB.setBackgroundResource(R.drawable.ic_radio_button_checked_colorprimary_24dp);
                    isCheckedB = true;
                    suggestB = "产品建议";
                }
                break;
            case R.id.iv_radio_c:
                if (isCheckedC) {
                    ivRadioC.setBackgroundResource(R.drawable.ic_radio_button_unchecked_grey_500_24dp);
                    isCheckedC = false;
                    suggestC = "";
                } else {
                    ivRadioC.setBackgroundResource(R.drawable.ic_radio_button_checked_colorprimary_24dp);
                    isCheckedC = true;
                    suggestC = "其他问题";
                }
                break;
            case R.id.ll_add_view:
                //点击选择图片
                showDialog();
                break;
            default:
        }
    }

    /**
     * 提交数据
     *
     * @param suggestDetail 反馈详情
     */
    private void doCommit(String suggestDetail) {
        // Each file in commitFileList becomes a part under the same form key. If no photo was
        // added or compression has not yet filled the list, the request carries only the text
        // parameters.
        PostFormBuilder formBuilder = OkHttpUtils.post();
        for (File file : commitFileList) {
            formBuilder.addFile("multipartfiles",
                    file.getName(), file);
        }
        formBuilder
                .url("https://www.app-server.example/app/api/feedback")
                .addParams("userId", userId)
                .addParams("suggest", suggestA + suggestB + suggestC + suggestDetail)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The screen stays open and nothing is cleared, so the user can simply tap
                        // commit again.
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        BaseResultModel apiData =
                                gson.fromJson(response, BaseResultModel.class);
                        if (apiData.getStatus() == 1) {
                            T.showShort("您的建议/意见已提交成功！");
                            finish();
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    //根据文件路径设置列表项图片
    class SuggestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public SuggestAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String individualModel) {
            ImageView ivSuggestPic = helper.getView(R.id.iv_suggest_pic);
            ImageView ivDelete = helper.getView(R.id.iv_delete);
            // The position is captured when the row is bound, and the delete click uses that
            // captured index.
            final int adapterPosition = helper.getAdapterPosition();
            // Glide loads the image straight from the local path string stored in adapterList.
            Glide.with(SuggestActivity.this).load(adapterList.get(adapterPosition)).into(ivSuggestPic);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterList.remove(adapterPosition);
                    // commitFileList is filled only by the compression callback, so it can hold
                    // fewer entries than adapterList. This check avoids removing an index that
                    // does not exist there.
                    if (adapterPosition < commitFileList.size()) {
                        commitFileList.remove(adapterPosition);
                    }
                    // Rebinding every row after a removal refreshes the positions each row
                    // captured for its delete button.
                    suggestAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    private void showDialog() {
        List<CharSequence> chooses = new ArrayList<>();
        chooses.add("拍照");
        chooses.add("从手机选择");
        // A bottom sheet offers two labelled choices plus a cancel entry. The chosen label text
        // decides which picker is launched.
        StyledDialog.buildBottomItemDialog(chooses, "取消", new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                // The switch compares the label text, so each case string must match the label
                // added to chooses exactly.
                String choose = (String) text;
                // The callback is rebuilt here so that iHandlerCallBack is non-null before it is
                // passed to either picker setup.
                initIHandlerCallBack();
                switch (choose) {
                    case "拍照":
                        CameraOptimizeUtils.initGalleryConfigByCamera(SuggestActivity.this, Manifest.permission.CAMERA, iHandlerCallBack);
                        break;
                    case "从手机选择":
                        CameraOptimizeUtils.initGalleryConfigByMulti(SuggestActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, iHandlerCallBack, adapterList, 3);
                        break;
                    default:
                }
            }
        }).show();
    }

    /**
     * 得到图片路径的回调方法
     */
    private void initIHandlerCallBack() {
        // Only onSuccess does anything. The start, cancel, finish and error callbacks are empty,
        // so a cancelled or failed pick leaves both lists unchanged.
        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
            }

            //处理从相册获取的数据集合
            @Override
            public void onSuccess(List<String> photoList) {
                // The new paths are appended after the existing ones and shown at once, before any
                // compression result arrives.
                adapterList.addAll(photoList);
                suggestAdapter.notifyDataSetChanged();
                //处理压缩的数据集合
                LubanCompressUtil.getInstance()
                        .setCompressImgsListener(SuggestActivity.this, adapterList, new LubanCompressUtil.FileListCallBack() {
                            @Override
                            public void doSomeThingWithList(List<File> fileList) {
                                // The list is cleared before the results are added, so it holds
                                // only the latest compression run and earlier photos are not
                                // uploaded twice.
                                commitFileList.clear();
                                commitFileList.addAll(fileList);
                            }
                        });
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError() {
            }
        };
    }
}
