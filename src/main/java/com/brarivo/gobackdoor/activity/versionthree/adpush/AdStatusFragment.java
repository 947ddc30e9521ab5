/*
 * Lists the current user's ads for one status. newInstance stores the status in the arguments.
 * onCreateView inflates and binds the layout, reads the status and user id, and posts a query
 * whose response callback fills the RecyclerView. onDestroyView unbinds, which nulls recyclerView,
 * and the callback checks for that before touching it.
 */
package com.brarivo.gobackdoor.activity.versionthree.adpush;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.AdStatusListTempAdapter;
import com.brarivo.gobackdoor.base.BaseFragment;
import com.brarivo.gobackdoor.model.AdStatusModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class AdStatusFragment extends BaseFragment {


    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private View fragmentView;

    private List<AdStatusModel.InfoBean.ListBean> adList;

    private String status, userId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.fragment_ad_status, null);

        ButterKnife.bind(this, fragmentView);

        userId = SP.getString(mActivity, "userId", "374043");
        // Precondition: create the fragment through newInstance, because that is the only place
        // shown that puts the status into the arguments read here.
        status = getArguments().getString("status");

        initData();
        initView();

        return fragmentView;
    }

    @Override
    public void initData() {
        initPageData(status);
    }

    private void initPageData(String status) {
        // Requests only the first page of at most 20 ads; no later pages are fetched.
        OkHttpUtils.post().url("http://www.adserver.example/app/api/query_advert_list_new")
                .addParams("status", status)
                .addParams("userId", userId)
                .addParams("currentPage", "1")
                .addParams("pageSize", "20")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                AdStatusModel apiData = gson.fromJson(response, AdStatusModel.class);
                if (apiData.getStatus() == 1) {
                    adList = apiData.getInfo().getList();
                    AdStatusListTempAdapter adStatusListTempAdapter = new AdStatusListTempAdapter(mActivity, R.layout.individual_ad_status_temp, adList);
                    // The view can be destroyed before the response arrives, and unbinding then
                    // leaves recyclerView null. In that case the callback returns without showing
                    // the list.
                    if (recyclerView == null) {
                        return;
                    }
                    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                    recyclerView.setAdapter(adStatusListTempAdapter);
                } else {
                    T.showShort(apiData.getMsg());
                }
            }
        });
    }

    @Override
    public void initView() {

    }

    /**
     * The status string is stored in the arguments and later sent unchanged as the request's
     * status parameter.
     */
    public static AdStatusFragment newInstance(String status) {
        AdStatusFragment fragment = new AdStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);//传值给 Fragment
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view so the fragment does not keep it after its view is destroyed.
        ButterKnife.unbind(this);
    }
}
