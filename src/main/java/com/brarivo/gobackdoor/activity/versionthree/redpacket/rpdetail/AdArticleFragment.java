/*
 * Shows the text detail of one advert: its title, body and publish date, a fixed author label, a
 * list of QR code images, and a call button that appears only when the advert has a phone number.
 * newInstance stores the advert id in the arguments, and onCreateView binds the views, reads that
 * id and fires a single request. The response callback fills every view, so nothing is drawn until
 * the reply arrives. If the views were unbound in the meantime, the callback returns early.
 */
package com.brarivo.gobackdoor.activity.versionthree.redpacket.rpdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.AdDetailQRListAdapter;
import com.brarivo.gobackdoor.base.BaseFragment;
import com.brarivo.gobackdoor.model.AdvertDetailModel;
import com.brarivo.gobackdoor.utils.DateUtil;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AdArticleFragment extends BaseFragment {

    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    private View fragmentView;
    @Bind(R.id.tv_content_title)
    TextView tvContentTitle;
    @Bind(R.id.tv_author)
    TextView tvAuthor;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_content_text)
    TextView tvContentText;
    @Bind(R.id.recyclerView_qrcode)
    RecyclerView recyclerViewQrcode;
    @Bind(R.id.tv_call)
    TextView tvCall;
    private String advertId;
    private String mobile = "";
    private String contentTitle;
    private String createTimeStr;
    private String source;
    private String contentText;
    /**
     * Starts empty and is replaced by the server's list. The reply may hold null here, which the
     * callback checks before building the adapter.
     */
    private List<AdvertDetailModel.InfoBean.AdvertQrCodeListBean> advertQrCodeList = new ArrayList<>();
    private AdDetailQRListAdapter adapter;

    @Override
    public void initData() {
        initContact();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.activity_news_ad_article_fragment, null);
        ButterKnife.bind(this, fragmentView);
        // The fragment must be created with arguments holding advertId, as newInstance does;
        // otherwise getArguments returns null at this point.
        advertId = getArguments().getString("advertId");
        initData();
        initView();
        return fragmentView;
    }

    @Override
    public void initView() {

    }

    private void initContact() {
        OkHttpUtils
                .get()
                .url("http://www.app-service.example/app/api/query_advert_detail")
                .addParams("advertId", advertId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Gson gson = new Gson();
                        final AdvertDetailModel apiData = gson.fromJson(s, AdvertDetailModel.class);
                        if (apiData.getStatus() == 1) {
                            // tvCall serves as the sign that the views are still bound. After
                            // onDestroyView every bound field is null, so the whole update is
                            // skipped.
                            if (tvCall == null) {
                                return;
                            }
                            advertQrCodeList = apiData.getInfo().getAdvertQrCodeList();
                            mobile = apiData.getInfo().getMobile();
                            // A null or empty mobile hides the call button, and any other value
                            // shows it; for example, "" gives GONE and "123" gives VISIBLE.
                            if (TextUtils.isEmpty(mobile)){
                                tvCall.setVisibility(View.GONE);
                            }else {
                                tvCall.setVisibility(View.VISIBLE);
                            }
                            // The QR list is attached only when it has at least one entry. A null
                            // or empty list leaves the RecyclerView without an adapter.
                            if (advertQrCodeList != null && advertQrCodeList.size() != 0) {
                                adapter = new AdDetailQRListAdapter(mActivity, R.layout.individual_qrcode_ad_detail, advertQrCodeList);
                                recyclerViewQrcode.setLayoutManager(new LinearLayoutManager(mActivity));
                                recyclerViewQrcode.setAdapter(adapter);
                            }

                            tvContentTitle.setText(apiData.getInfo().getTitle());
                            tvContentText.setText(apiData.getInfo().getContentText());
                            // DateUtil turns the server's createTime value into a short date
                            // string before it is shown.
                            String createTimeStr = DateUtil.long2strTimeShort(apiData.getInfo().getCreateTime());
                            tvDate.setText(createTimeStr);
                            // The author line is a fixed label and is not taken from the reply.
                            tvAuthor.setText("作者:佚名");

                        } else {
                            // A status other than 1 shows the server's message and leaves every
                            // view unchanged.
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * Puts the advert id into the arguments bundle, which the fragment keeps across re-creation,
     * so onCreateView can read it.
     */
    public static AdArticleFragment newInstance(String advertId) {

        AdArticleFragment fragment = new AdArticleFragment();
        Bundle args = new Bundle();
        args.putString("advertId", advertId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
