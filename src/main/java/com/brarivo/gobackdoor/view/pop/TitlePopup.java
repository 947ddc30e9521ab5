/*
 * A focusable popup whose content is a vertical list built one row at a time. addAction appends
 * the item to mActionItems and a matching TextView to the layout at the same index. Each row's
 * click handler captures that index, dismisses the popup, and then reports the item and its index.
 * The listener is read at click time, so it can be set before or after items are added.
 */
package com.brarivo.gobackdoor.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题栏弹窗菜单: a PopupWindow listing its ActionItems one per row (icon left of the title). A
 * click on a row dismisses the popup and reports the item and its position.
 */
public class TitlePopup extends PopupWindow {

    private Context mContext;
    private LinearLayout mListLayout;
    private List<ActionItem> mActionItems = new ArrayList<>();
    private OnItemOnClickListener mItemOnClickListener;

    public TitlePopup(Context context, int width, int height) {
        super(context);
        this.mContext = context;
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mListLayout = new LinearLayout(context);
        mListLayout.setOrientation(LinearLayout.VERTICAL);
        mListLayout.setBackgroundColor(Color.parseColor("#CC000000"));
        setContentView(mListLayout);
    }

    public void addAction(ActionItem action) {
        if (action == null) {
            return;
        }
        // The position is taken before the add, so the first item gets 0, the second 1, and so on.
        // Null items are ignored and take no index.
        final int position = mActionItems.size();
        mActionItems.add(action);

        int padding = dp2px(12);
        TextView itemView = new TextView(mContext);
        itemView.setText(action.mTitle);
        itemView.setTextColor(Color.WHITE);
        itemView.setTextSize(15);
        itemView.setGravity(Gravity.CENTER_VERTICAL);
        // The right padding is doubled. At density 2 a row has 24px on three sides and 48px on the
        // right.
        itemView.setPadding(padding, padding, padding * 2, padding);
        itemView.setCompoundDrawablesWithIntrinsicBounds(action.mDrawable, null, null, null);
        itemView.setCompoundDrawablePadding(dp2px(8));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mItemOnClickListener != null) {
                    mItemOnClickListener.onItemClick(mActionItems.get(position), position);
                }
            }
        });
        mListLayout.addView(itemView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        this.mItemOnClickListener = onItemOnClickListener;
    }

    private int dp2px(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 8dp at density
        // 1.33 is 10.64, plus 0.5 is 11.14, giving 11.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }
}
