/*
 * Binds each saved address in the address picker and wires two actions. Tapping the left block
 * opens the payment screen with the chosen name, phone, joined address and id. The edit icon opens
 * the address form, prefilled for editing.
 */
package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.home.AddressAddActivity;
import com.brarivo.gobackdoor.activity.home.CommitPayActivity;
import com.brarivo.gobackdoor.model.AddressListModel;

import java.util.List;

public class AddressChooseAdapter extends BaseQuickAdapter<AddressListModel.InfoBean.ResultsBean, BaseViewHolder> {

    private Activity act;

    public AddressChooseAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<AddressListModel.InfoBean.ResultsBean> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressListModel.InfoBean.ResultsBean individualModel) {
        TextView tvname = helper.getView(R.id.tv_name);
        TextView tvMobile = helper.getView(R.id.tv_mobile);
        TextView tvPostalCode = helper.getView(R.id.tv_postal_code);
        TextView tvAddress = helper.getView(R.id.tv_address);
        ImageView ivEdit = helper.getView(R.id.iv_edit);
        LinearLayout llLeftWhole = helper.getView(R.id.ll_left_whole);

        // Read once into finals so the edit listener sends the values shown at bind time.
        final String name = individualModel.getName();
        final String mobile = individualModel.getMobile();
        final String zipCode = individualModel.getZipCode();
        final String area = individualModel.getArea();
        final String address = individualModel.getAddress();
        final String def = individualModel.getDef();
        final String addressId = individualModel.getAddressId();


        // The empty-string prefix makes a null name display as "null" instead of throwing.
        tvname.setText("" + name);
        tvMobile.setText("电话：" + mobile);
        tvPostalCode.setText("邮编：" + zipCode);
        // Area and address are joined with no separator, e.g. area "A区" and address "1号" give
        // 地址：A区1号.
        tvAddress.setText("地址：" + area + address);

        // This listener rereads the model when tapped instead of using the captured values, then
        // builds the same area-plus-address string shown in the row as addressWhole.
        llLeftWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String area = individualModel.getArea();
                String address = individualModel.getAddress();
                String name = individualModel.getName();
                String mobile = individualModel.getMobile();
                String addressWhole = area + address;
                Intent intent = new Intent(act, CommitPayActivity.class);
                intent.putExtra("realName", name);
                intent.putExtra("mobile", mobile);
                intent.putExtra("addressWhole", addressWhole);
                intent.putExtra("addressId", addressId);
                act.startActivity(intent);
            }
        });

        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact string "0" means not default; "1", any other value or null all
                // mark the address as default, e.g. def null gives true.
                boolean isDefaultAddress = ! "0".equals(def);
                Intent intent = new Intent(act, AddressAddActivity.class);
                // Marks the launch as an edit and passes every field plus addressId, so the form
                // receives the existing entry's values and id.
                intent.putExtra("isEdit", true);
                intent.putExtra("realName", name);
                intent.putExtra("area", area);
                intent.putExtra("address", address);
                intent.putExtra("zipCode", zipCode);
                intent.putExtra("mobile", mobile);
                intent.putExtra("isDefaultAddress", isDefaultAddress);
                intent.putExtra("addressId", addressId);
                act.startActivity(intent);
            }
        });
    }
}
