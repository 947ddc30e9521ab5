/*
 * Lets the user swipe through five bundled posters and share the one in front. initGallery fills a
 * horizontal card list and attaches a scale helper that tracks the current card. Tapping share
 * passes that position to showSharePop. showSharePop builds a poster with a QR code of a link
 * ending in the user id, previews it in a full-screen popup and keeps it in sharedBitmap. The
 * popup's two rows then hand that same bitmap to doShare for the chosen Wechat platform.
 */
package com.brarivo.gobackdoor.activity.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.CardAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.ugc.utils.DensityUtil;
import com.brarivo.gobackdoor.utils.SP;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.view.jameson.library.CardScaleHelper;
import com.view.jameson.library.SpeedRecyclerView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Description  海报选择界面
 *
 */
public class PosterChooseActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    SpeedRecyclerView mRecyclerView;
    @Bind(R.id.btn_share)
    Button btnShare;
    @Bind(R.id.frame_container)
    FrameLayout frameContainer;

    /**
     * Tracks which card is in front. That position picks the poster in initSharedBitmap.
     */
    private CardScaleHelper mCardScaleHelper;
    /**
     * Drawable ids in display order. Each index must match its case in initSharedBitmap.
     */
    private List<Integer> mList = new ArrayList<>();
    private CardAdapter cardAdapter;
    private String userId;
    /**
     * Set by showSharePop and read by doShare, so a share sends the poster last previewed.
     */
    private Bitmap sharedBitmap;
    private String shareTxt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_poster);
        ButterKnife.bind(this);
        // Needed before any poster is built, because the link encoded in the QR code ends with
        // this id.
        userId = SP.getString(this, "userId", "374043");
        initData();
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("分享");
        initGallery();
    }

    /**
     * 初始化选择list
     */
    private void initGallery() {
        // Order matters: position 0 is poster_a and position 4 is poster_e, the same mapping
        // initSharedBitmap uses.
        mList.add(R.drawable.poster_a);
        mList.add(R.drawable.poster_b);
        mList.add(R.drawable.poster_c);
        mList.add(R.drawable.poster_d);
        mList.add(R.drawable.poster_e);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        cardAdapter = new CardAdapter(mList);
        mRecyclerView.setAdapter(cardAdapter);
        mCardScaleHelper = new CardScaleHelper();
        // Starts on the second card, so sharing without swiping uses position 1, which is
        // poster_b.
        mCardScaleHelper.setCurrentItemPos(1);
        mCardScaleHelper.attachToRecyclerView(mRecyclerView);
    }

    @OnClick({R.id.ll_back, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_share:
                int currentItemPos = mCardScaleHelper.getCurrentItemPos();//获取当前显示的图
                showSharePop(currentItemPos);
                break;
            default:
                break;
        }
    }

    /**
     * 分享弹出框
     *
     */
    private void showSharePop(int currentItemPos) {
        View popView = getLayoutInflater().inflate(R.layout.pop_share_no_ad, null);
        RelativeLayout rlCancelAnim = (RelativeLayout) popView.findViewById(R.id.rl_cancel_anim);
        LinearLayout llShareWechat = (LinearLayout) popView.findViewById(R.id.ll_share_wechat);
        LinearLayout llShareWechatMoment = (LinearLayout) popView.findViewById(R.id.ll_share_wechat_moment);
        ImageView ivPoster = (ImageView) popView.findViewById(R.id.iv_poster);
        // The poster is compressed to PNG bytes only for Glide's preview. PNG ignores the quality
        // value of 100, and the original bitmap is kept for sharing.
        sharedBitmap = initSharedBitmap(currentItemPos);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        sharedBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        Glide.with(this).load(bytes).into(ivPoster);
        // Full-screen and focusable, so the popup takes touches and the back key. The grey
        // background at alpha 200 dims the screen behind the preview.
        final PopupWindow pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.argb(200, 41, 41, 41)));
        // frameContainer only supplies the window to attach to. Offset 0,0 with no gravity places
        // the full-screen popup at the top-left.
        pop.showAtLocation(frameContainer, Gravity.NO_GRAVITY, 0, 0);
        pop.update();
        rlCancelAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        llShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShare(Wechat.NAME);
            }
        });
        llShareWechatMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShare(WechatMoments.NAME);
            }
        });
    }

    /**
     * 微信分享
     *
     */
    private void doShare(String platform) {
        // Targets the given platform directly, turns off SSO during authorization and shares the
        // stored bitmap as image data.
        OnekeyShare oks = new OnekeyShare();
        //微信分享
        oks.setPlatform(platform);
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        //分享bitmap
        oks.setImageData(sharedBitmap);
        // 启动分享GUI
        oks.show(this);

    }

    /***
     * 获取分享图片
     */
    private Bitmap initSharedBitmap(int currentItemPos) {
        Bitmap qrBitmap;
        Bitmap bgBitmap = null;
        int qrBitmapWidth = DensityUtil.dip2px(this, 55);
        int qrBitmapHeight = DensityUtil.dip2px(this,55);
        // Default link for positions 1 to 3. Cases 0 and 4 replace it with their own page, and
        // each version ends in the user id.
        shareTxt = "http://www.app-server.example/shareIMG/index.html?ref_id=" + userId;
        // For example, position 4 decodes poster_e and replaces the link, so its QR code encodes a
        // different page than poster_b's.
        switch (currentItemPos) {
            case 0: {
                bgBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.poster_a);
                shareTxt = "http://www.app-server.example/share_poster/index.html?ref_id=" + userId;
                break;

            }
            case 1: {
                bgBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.poster_b);
                break;

            }case 2: {
                bgBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.poster_c);
                break;
            }
            case 3: {
                bgBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.poster_d);
                break;

            }
            case 4: {
                bgBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.poster_e);
                shareTxt = "http://www.app-server.example/shareIMGtwo/index.html?ref_id=" + userId;
                break;

            }
        }
        // The QR code is 55dp square, converted to pixels above, and is drawn without a centre
        // logo because that argument is null.
        qrBitmap = CodeUtils.createImage(shareTxt, qrBitmapWidth, qrBitmapHeight, null);
        return combineBitmap(bgBitmap, qrBitmap);
    }

    /***
     * 合成分享图
     */
    public Bitmap combineBitmap(Bitmap background, Bitmap foreground) {
        // Without a decoded poster there is nothing to draw on, so null is returned.
        if (background == null) {
            return null;
        }
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        int fgWidth = foreground.getWidth();
        int fgHeight = foreground.getHeight();
        //create the new blank bitmap 创建一个新的和SRC长度宽度一样的位图
        Bitmap newmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        // With a 1080x1920 poster, a 165-pixel QR code and a 450-pixel offset, the QR code lands
        // at x=(1080-165)/2=457 and y=(1920-165)/2+450=877+450=1327. Integer division drops the
        // halves.
        int moreHeight = DensityUtil.dip2px(this, 150);
        // Drawing onto a new bitmap leaves the decoded poster untouched. The result keeps the
        // poster's size, so any part of the QR code pushed past the bottom edge is clipped.
        Canvas cv = new Canvas(newmap);
        //draw bg into
        cv.drawBitmap(background, 0, 0, null);//在 0，0坐标开始画入bg
        //draw fg into
        cv.drawBitmap(foreground, (bgWidth - fgWidth) / 2, (bgHeight - fgHeight) / 2 + moreHeight, null);//在bg水平居中、中心偏下150dp处画入fg
        //save all clip
        cv.save(Canvas.ALL_SAVE_FLAG);//保存
        //restore
        cv.restore();//恢复
        // This ARGB_8888 composite is what showSharePop previews and doShare sends.
        return newmap;
    }
}
