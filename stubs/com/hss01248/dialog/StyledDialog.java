// Stand-in for DialogUtil's StyledDialog (com.hss01248.dialog): iOS/Material-style alerts and a bottom item sheet, built in code on the foreground Activity.
package com.hss01248.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hss01248.dialog.interfaces.MyDialogListener;
import com.hss01248.dialog.interfaces.MyItemDialogListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class StyledDialog {

    private static final int IOS = 0;
    private static final int IOS_VERTICAL = 1;
    private static final int MD = 2;
    private static final int BOTTOM_ITEMS = 3;

    private static Application application;
    private static WeakReference<Activity> current = new WeakReference<>(null);

    /** Starts following the foreground Activity, which every dialog is shown on. */
    public static void init(Context context) {
        if (context instanceof Activity) {
            current = new WeakReference<>((Activity) context);
        }
        Application app = (Application) context.getApplicationContext();
        if (app == application) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (current.get() == activity) {
                    current = new WeakReference<>(null);
                }
            }
        });
    }

    public static Builder buildIosAlert(CharSequence title, CharSequence msg, MyDialogListener listener) {
        return new Builder(IOS, title, msg, listener);
    }

    public static Builder buildIosAlertVertical(CharSequence title, CharSequence msg, MyDialogListener listener) {
        return new Builder(IOS_VERTICAL, title, msg, listener);
    }

    public static Builder buildMdAlert(CharSequence title, CharSequence msg, MyDialogListener listener) {
        return new Builder(MD, title, msg, listener);
    }

    public static Builder buildBottomItemDialog(List<? extends CharSequence> items, CharSequence bottomText,
                                                MyItemDialogListener listener) {
        Builder builder = new Builder(BOTTOM_ITEMS, null, null, null);
        builder.items = items;
        builder.bottomText = bottomText;
        builder.itemListener = listener;
        return builder;
    }

    public static class Builder {
        private final int style;
        private final CharSequence title;
        private final CharSequence msg;
        private final MyDialogListener listener;
        private List<? extends CharSequence> items;
        private CharSequence bottomText;
        private MyItemDialogListener itemListener;
        private CharSequence[] btnTexts = {"确定", "取消"};
        private int btnSizeSp = 17;
        private int titleColorRes;
        private int msgColorRes;
        private int[] btnColorRes = new int[3];
        private Activity activity;
        private Dialog dialog;

        Builder(int style, CharSequence title, CharSequence msg, MyDialogListener listener) {
            this.style = style;
            this.title = title;
            this.msg = msg;
            this.listener = listener;
        }

        /** Texts of the first, second and third buttons; an empty text leaves that button out. */
        public Builder setBtnText(CharSequence... texts) {
            btnTexts = texts;
            return this;
        }

        /** Button text size in sp. */
        public Builder setBtnSize(int sp) {
            btnSizeSp = sp;
            return this;
        }

        public Builder setTitleColor(int colorRes) {
            titleColorRes = colorRes;
            return this;
        }

        public Builder setMsgColor(int colorRes) {
            msgColorRes = colorRes;
            return this;
        }

        public Builder setBtnColor(int firstColorRes, int secondColorRes, int thirdColorRes) {
            btnColorRes = new int[]{firstColorRes, secondColorRes, thirdColorRes};
            return this;
        }

        public Dialog show() {
            activity = current.get();
            if (activity == null) {
                throw new IllegalStateException("StyledDialog.init(context) was not called, or no Activity is open");
            }
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(style == BOTTOM_ITEMS ? itemsView() : alertView());
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            if (style == BOTTOM_ITEMS) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                window.setLayout(width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
            return dialog;
        }

        private View alertView() {
            LinearLayout root = card();
            int pad = dp(16);
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = text(title, 18, titleColorRes, Color.BLACK);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setGravity(style == MD ? Gravity.START : Gravity.CENTER);
                titleView.setPadding(pad, pad, pad, TextUtils.isEmpty(msg) ? pad : dp(6));
                root.addView(titleView);
            }
            if (!TextUtils.isEmpty(msg)) {
                TextView msgView = text(msg, 15, msgColorRes, Color.DKGRAY);
                msgView.setGravity(style == MD ? Gravity.START : Gravity.CENTER);
                msgView.setPadding(pad, TextUtils.isEmpty(title) ? pad : 0, pad, pad);
                root.addView(msgView);
            }
            LinearLayout buttons = new LinearLayout(activity);
            buttons.setOrientation(style == IOS_VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            if (style == MD) {
                buttons.setGravity(Gravity.END);
            }
            for (int i = 0; i < btnTexts.length && i < 3; i++) {
                if (TextUtils.isEmpty(btnTexts[i])) {
                    continue;
                }
                final int which = i;
                TextView button = text(btnTexts[i], btnSizeSp, btnColorRes[i], Color.rgb(0, 122, 255));
                button.setGravity(Gravity.CENTER);
                button.setPadding(pad, dp(12), pad, dp(12));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (which == 0) {
                            listener.onFirst();
                        } else if (which == 1) {
                            listener.onSecond();
                        } else {
                            listener.onThird();
                        }
                    }
                });
                if (style == IOS) {
                    buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                } else if (style == IOS_VERTICAL) {
                    buttons.addView(divider());
                    buttons.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    buttons.addView(button);
                }
            }
            if (style == IOS) {
                root.addView(divider());
            }
            root.addView(buttons);
            return root;
        }

        private View itemsView() {
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(dp(8), dp(8), dp(8), dp(8));
            LinearLayout list = card();
            for (int i = 0; i < items.size(); i++) {
                final int position = i;
                final CharSequence item = items.get(i);
                if (i > 0) {
                    list.addView(divider());
                }
                TextView row = text(item, 17, 0, Color.rgb(0, 122, 255));
                row.setGravity(Gravity.CENTER);
                row.setPadding(0, dp(14), 0, dp(14));
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        itemListener.onItemClick(item, position);
                    }
                });
                list.addView(row);
            }
            root.addView(list);
            LinearLayout bottom = card();
            TextView bottomButton = text(bottomText, 17, 0, Color.rgb(0, 122, 255));
            bottomButton.setGravity(Gravity.CENTER);
            bottomButton.setTypeface(Typeface.DEFAULT_BOLD);
            bottomButton.setPadding(0, dp(14), 0, dp(14));
            bottomButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    itemListener.onBottomBtnClick();
                }
            });
            bottom.addView(bottomButton);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = dp(8);
            root.addView(bottom, params);
            return root;
        }

        private LinearLayout card() {
            LinearLayout card = new LinearLayout(activity);
            card.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(10));
            card.setBackground(background);
            return card;
        }

        private TextView text(CharSequence content, int sizeSp, int colorRes, int defaultColor) {
            TextView view = new TextView(activity);
            view.setText(content);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            view.setTextColor(colorRes != 0 ? activity.getResources().getColor(colorRes) : defaultColor);
            return view;
        }

        private View divider() {
            View line = new View(activity);
            line.setBackgroundColor(Color.rgb(220, 220, 220));
            line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            return line;
        }

        private int dp(int value) {
            return (int) (value * activity.getResources().getDisplayMetrics().density);
        }
    }
}
