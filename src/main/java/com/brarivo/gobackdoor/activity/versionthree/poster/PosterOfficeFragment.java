/*
 * Shows one category of poster templates as a three-column grid and opens a tapped template in the
 * image editor. onCreateView reads the category that newInstance put in the arguments, and
 * initData then fetches the list. The response installs an adapter whose click handler downloads
 * the image on a worker thread and starts EditImageActivity through the host activity. The host
 * hands the result back to onActivityResult, which passes on either the edited file or the
 * original download kept in pathIn to EditPicEndAcitivity.
 */
package com.brarivo.gobackdoor.activity.versionthree.poster;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.PosterOfficeAdapter;
import com.brarivo.gobackdoor.base.BaseFragment;
import com.brarivo.gobackdoor.model.MyPosterListModel;
import com.brarivo.gobackdoor.utils.FileUtils;
import com.brarivo.gobackdoor.utils.L;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.yjing.imageeditlibrary.editimage.EditImageActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import okhttp3.Call;

public class PosterOfficeFragment extends BaseFragment {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private String userId;
    private String category;
    private ArrayList<Object> originList = new ArrayList<>();
    private List<MyPosterListModel.InfoBean.ContentBean> list = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;

    /**
     * Request code passed to the host activity's startActivityForResult; onActivityResult here
     * does not compare it.
     */
    public static final int ACTION_REQUEST_EDITIMAGE = 9;
    /**
     * Absolute path of the last downloaded template. It is set on the download thread and read in
     * onActivityResult when the editor reports no edit.
     */
    private String pathIn;
    private int RESULT_OK = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_poster_office, null);
        ButterKnife.bind(this, fragmentView);
        userId = SP.getString(mActivity, "userId", "374043");
        // getArguments holds "category" when the fragment came from newInstance, which is how
        // CustomPosterActivity creates each tab.
        category = getArguments().getString("category");
        initData();
        initView();
        return fragmentView;
    }

    private View fragmentView;

    @Override
    public void initData() {
        initPageData();
    }

    private void initPageData() {
        // The userId sent is the literal "0", not the field read in onCreateView, together with
        // this tab's category, page 0 and pageSize 20.
        OkHttpUtils
                .get()
                .url("http://www.poster.example/app/api/customPoster/findByType")
                .addParams("userId", "0")
                .addParams("category", category)
                .addParams("page", "0")
                .addParams("pageSize", "20")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A response that arrives after onDestroyView finds recyclerView null,
                        // because ButterKnife.unbind cleared it, and is dropped.
                        if (recyclerView == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        MyPosterListModel apiData = gson.fromJson(response, MyPosterListModel.class);
                        if (apiData.getStatus() == 1){
                            // The field is replaced, not appended to, so the click handler below
                            // reads the list from the latest response.
                            list = apiData.getInfo().getContent();
                            PosterOfficeAdapter adapter = new PosterOfficeAdapter(mActivity, R.layout.individual_img_txt, list);
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
                            recyclerView.setLayoutManager(gridLayoutManager);
                            recyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                                    L.i(position+"");

                                    // future.get() blocks until the download finishes, so it runs
                                    // on a new thread instead of the main thread.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String imgUrl = list.get(position).getImgUrl();
                                            // downloadOnly(500, 500) saves the image in Glide's
                                            // disk cache and the future yields that cached file,
                                            // which the editor opens.
                                            FutureTarget<File> future = Glide
                                                    .with(mActivity)
                                                    .load(imgUrl)
                                                    .downloadOnly(500, 500);

                                            try {
                                                File cacheFile = future.get();
                                                // Kept in a field because onActivityResult falls
                                                // back to this path when the editor makes no edit.
                                                pathIn = cacheFile.getAbsolutePath();
                                                //这个是编辑完成之后的输出地址
                                                final File outputFile = FileUtils.genEditFile();

                                                final Intent it = new Intent(mActivity, EditImageActivity.class);
                                                it.putExtra("file_path", pathIn);
                                                it.putExtra("extra_output", outputFile.getAbsolutePath());

                                                // Started from the host activity, not the fragment,
                                                // so the result reaches
                                                // CustomPosterActivity.onActivityResult, which hands
                                                // it to the fragment on the current page.
                                                mActivity.startActivityForResult(it, ACTION_REQUEST_EDITIMAGE);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                                // Both failure paths report through
                                                // showDownloadError, which moves the toast onto the
                                                // main thread.
                                                showDownloadError(e);
                                            } catch (ExecutionException e) {
                                                e.printStackTrace();
                                                showDownloadError(e);
                                            }
                                        }
                                    }).start();
                                }
                            });
                        }else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    @Override
    public void initView() {
    }

    /**
     * Called from the download thread, so the toast is posted to the main thread.
     */
    private void showDownloadError(final Exception e) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                T.showShort(e.toString());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a cancelled editor returns no data
        if (data == null) {
            return;
        }
        String newFilePath = data.getStringExtra("save_file_path");
        boolean isImageEdit = data.getBooleanExtra("image_is_edit", false);
        // If the editor saved an edit, its save path is used and shown. Otherwise newFilePath
        // becomes pathIn, so EditPicEndAcitivity receives the unchanged download.
        if (isImageEdit) {
            T.showShort("保存路径到:" + newFilePath);
        } else {
            newFilePath = pathIn;
        }

        L.d("image is edit", isImageEdit + "");

        Intent intent = new Intent();
        intent.putExtra("picPath", newFilePath);
        toNextActivityWithIntent(EditPicEndAcitivity.class, intent);
    }

    /**
     * Puts the category in the arguments Bundle, which Android keeps when it recreates the
     * fragment; for example, newInstance("3") is the fourth tab's fragment with category "3".
     */
    public static PosterOfficeFragment newInstance(String category) {

        PosterOfficeFragment fragment = new PosterOfficeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls recyclerView, which the guard in the initPageData response callback checks.
        ButterKnife.unbind(this);
    }
}
