package com.brarivo.gobackdoor.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * The base of every fragment: {@link #mActivity} is the host. Subclasses inflate and bind their own
 * views, then call {@link #initView()} and {@link #initData()} themselves.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    public abstract void initData();

    public abstract void initView();

    public void toNextActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    public void toNextActivityWithIntent(Class<?> cls, Intent intent) {
        intent.setClass(mActivity, cls);
        startActivity(intent);
    }
}
