/*
 * Shows the available-balance tab of the wallet detail: a header with the balance above a paged
 * list of payment records fetched over HTTP. onCreateView binds the views, reads the user id,
 * builds the header, starts the first request and sets up pull-to-refresh and load-more. Both
 * gestures reuse initPageData, whose callback shares mCurrentPosition and originList with them. A
 * position of 1 means rebuild the adapter and header; any other value means append. onDestroyView
 * unbinds the views, and the callbacks check for the nulled views before touching them.
 */
package com.brarivo.gobackdoor.activity.fallpie;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.WalleteACanUserAdapter;
import com.brarivo.gobackdoor.base.BaseFragment;
import com.brarivo.gobackdoor.model.WalletACanUserBanlanceModel;
import com.brarivo.gobackdoor.utils.L;
import com.brarivo.gobackdoor.utils.SP;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WalletDetailACanUseFragment extends BaseFragment{
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.easyrefreshlayout)
    EasyRefreshLayout easyrefreshlayout;

    private View fragmentView;
    private View headView;
    private TextView tvHeadTitle;
    private TextView tvHeadNumValue;

    private WalleteACanUserAdapter walleteACanUserAdapter;
    /**
     * Holds the rows shown by the adapter. Later pages are added to it, but a first-page response
     * replaces the reference with the parsed list.
     */
    private List<WalletACanUserBanlanceModel.InfoBean.ListBean> originList = new ArrayList<>();
    private List<WalletACanUserBanlanceModel.InfoBean.ListBean> addList = new ArrayList<>();
    /**
     * Sent as currentPage. It starts at 1 and moves by PAGESIZE on each load-more, so the second
     * request sends 101 and the third sends 201.
     */
    private int mCurrentPosition = 1;
    /**
     * Sent as pageSize and also used as the step for mCurrentPosition.
     */
    private int PAGESIZE = 100;
    private String userId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout params of the layout's root are not resolved
        // against container.
        fragmentView = inflater.inflate(R.layout.fragment_category, null);
        ButterKnife.bind(this, fragmentView);
        // Falls back to a fixed default id when none is stored.
        userId = SP.getString(mActivity, "userId", "374043");
        // The header must exist before the first response arrives, since onResponse attaches
        // headView and sets its texts.
        initHeadView();
        initData();
        initView();
        return fragmentView;
    }

    @Override
    public void initData() {
        initPageData(mCurrentPosition);
    }

    @Override
    public void initView() {
        initRefreshLayout();
    }

    private void initHeadView() {
        headView = LayoutInflater.from(mActivity).inflate(R.layout.head_wallet_detail, null);
        tvHeadTitle = ((TextView) headView.findViewById(R.id.tv_head_title));
        tvHeadNumValue = ((TextView) headView.findViewById(R.id.tv_head_num_value));
    }
    private void initRefreshLayout() {
        easyrefreshlayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        easyrefreshlayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                // Clears the list and notifies the adapter at once, so the list empties while the
                // new first page is loading.
                originList.clear();
                if (walleteACanUserAdapter != null) {
                    walleteACanUserAdapter.notifyDataSetChanged();
                }
                mCurrentPosition=1;
                initPageData(mCurrentPosition);
            }

            @Override
            public void onLoadMore() {
                // Advances by the page size rather than by one; from 1, the next request uses 101.
                mCurrentPosition = mCurrentPosition + PAGESIZE;
                initPageData(mCurrentPosition);
            }
        });
    }
    /**
     * The parameter shadows the field, so inside the callbacks mCurrentPosition is the value this
     * request was sent with, not whatever the field holds when the response arrives.
     */
    private void initPageData(final int mCurrentPosition) {
        OkHttpUtils.get()
                .url("http://www.shop.example/app/api/getBalancePaymentsDetail")
                .addParams("userId", userId)
                .addParams("currentPage", mCurrentPosition + "")
                .addParams("pageSize", PAGESIZE + "")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.i("onError", String.valueOf(e));
                        // A failed load-more rolls the field back one step. For example, if the
                        // request sent with 101 fails, the field returns to 1, so the next
                        // load-more sends 101 again. A failed first page leaves the field at 1.
                        if (mCurrentPosition != 1) {
                            WalletDetailACanUseFragment.this.mCurrentPosition = mCurrentPosition - PAGESIZE;
                        }
                        // The view may have been destroyed and unbound before the callback runs.
                        if (easyrefreshlayout == null) {
                            return;
                        }
                        // Stops whichever indicator started this request: the refresh spinner for
                        // the first page, the load-more footer otherwise.
                        if (mCurrentPosition == 1) {
                            easyrefreshlayout.refreshComplete();
                        } else {
                            easyrefreshlayout.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        L.i("onResponse", response);
                        if (recyclerview == null || easyrefreshlayout == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        // Parses the whole body into the model with a new Gson instance on each
                        // response.
                        WalletACanUserBanlanceModel walletCanUserBanlanceModel = gson.fromJson(response, WalletACanUserBanlanceModel.class);
                        // First page: replace the list, create a new adapter over it, attach the
                        // adapter with a fresh linear layout manager, and add the header again.
                        if (mCurrentPosition == 1) {
                            originList.clear();
                            // An empty or missing list keeps the just-cleared originList, so only
                            // the header is shown.
                            if (walletCanUserBanlanceModel.getInfo().getList()!=null&&walletCanUserBanlanceModel.getInfo().getList().size() != 0) {
                                originList = walletCanUserBanlanceModel.getInfo().getList();
                            }
                            walleteACanUserAdapter = new WalleteACanUserAdapter(mActivity, R.layout.individual_wallet_detail_bottom, originList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                            recyclerview.setLayoutManager(linearLayoutManager);
                            recyclerview.setAdapter(walleteACanUserAdapter);
                            // Each first-page response builds a new adapter, so the header is
                            // added once per adapter.
                            walleteACanUserAdapter.addHeaderView(headView);
                            tvHeadTitle.setText("可用余额");
                            // Concatenating with "" turns the balance into text whatever its
                            // numeric type.
                            tvHeadNumValue.setText("" + walletCanUserBanlanceModel.getInfo().getBalance());
                            easyrefreshlayout.refreshComplete();
                        } else {
                            // Later pages are appended to originList and the adapter is notified;
                            // an empty page only stops the load-more footer.
                            if (walletCanUserBanlanceModel.getInfo().getList()!=null&&walletCanUserBanlanceModel.getInfo().getList().size() != 0) {
                                addList = walletCanUserBanlanceModel.getInfo().getList();
                                originList.addAll(addList);
                                walleteACanUserAdapter.notifyDataSetChanged();
                            }
                            easyrefreshlayout.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * Returns a fragment with an empty argument bundle; the fragment reads no arguments.
     */
    public static WalletDetailACanUseFragment newInstance() {
        WalletDetailACanUseFragment fragment = new WalletDetailACanUseFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so network callbacks that arrive late return early.
        ButterKnife.unbind(this);
    }
}
