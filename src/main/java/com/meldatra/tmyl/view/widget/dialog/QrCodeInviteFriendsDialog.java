/*
 * Shows a centered invite card with the user's avatar, nickname, a QR code image and two reward
 * titles, and lets the user share a snapshot of that card to one of two share targets. The caller
 * must set qrCodeUrl and inviteFriendResponse before the dialog's view is created, since
 * onViewCreated reads both. onCreateView inflates and binds the layout, onStart sizes the window,
 * onViewCreated fills in the data, and onDestroyView releases the bindings.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.comm.lib.util.BitmapUtil;
import com.comm.lib.util.ScreenUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.ShareBean;
import com.meldatra.tmyl.bean.response.InviteFriendResponse;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.WeChatLoginManager;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.view.widget.BTextView;

/**
 * 好友邀请-qrcode弹窗
 */
public class QrCodeInviteFriendsDialog extends DialogFragment {

    @BindView(R.id.userImg)
    ImageView userImg;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.qr_code_img)
    ImageView qrCodeImg;
    @BindView(R.id.invitefriends_wx_friends)
    LinearLayout invitefriendsWxFriends;
    @BindView(R.id.invitefriends_wx_circle)
    LinearLayout invitefriendsWxCircle;
    @BindView(R.id.viewBitmap)
    LinearLayout viewBitmap;
    @BindView(R.id.blindDateRewardTitle)
    TextView blindDateRewardTitle;
    @BindView(R.id.rechargeRewardTitle)
    BTextView rechargeRewardTitle;
    private View contentView;
    /**
     * Image address for the QR code, handed as is to the image loader in onViewCreated.
     */
    String qrCodeUrl;
    /**
     * Supplies both reward titles; it and its config must be non-null by the time onViewCreated
     * runs, or the title lookups throw.
     */
    InviteFriendResponse inviteFriendResponse;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can clear the view fields and
     * click listeners.
     */
    protected Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // The title feature has to be turned off before the dialog's content is attached, so it is
        // requested before inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = inflater.inflate(R.layout.dialog_qr_code_invitefriends, container);
        unbinder = ButterKnife.bind(this,contentView);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        // A transparent window background lets the layout draw its own background instead of the
        // default dialog frame.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width is fixed at 320 dp converted to pixels, while the height follows the content.
        lp.width = ScreenUtils.dp2px(getActivity(), 320);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageLoader.load(qrCodeUrl, qrCodeImg);
        ImageLoader.loadCircle(UserManager.getInstance().getUser().getAvatar(), userImg);
        userName.setText(UserManager.getInstance().getUser().getNickname());
        //盲恋奖励标题
        blindDateRewardTitle.setText(inviteFriendResponse.getConfig().getBlindDateRewardTitle());
        //充值奖励标题
        rechargeRewardTitle.setText(inviteFriendResponse.getConfig().getRechargeRewardTitle());
        //清除view的焦点
        qrCodeImg.clearFocus();
        userImg.clearFocus();
        blindDateRewardTitle.clearFocus();
        rechargeRewardTitle.clearFocus();
        viewBitmap.clearFocus();
    }



    @OnClick({R.id.invitefriends_wx_friends, R.id.invitefriends_wx_circle})
    public void onViewClicked(View view) {
        // Both branches build the same payload: a bitmap rendered from viewBitmap at scale 1, that
        // is the card at its on-screen size, plus a fixed path. They differ only in the integer
        // share target passed, 0 or 1.
        switch (view.getId()) {
            case R.id.invitefriends_wx_friends:
                ShareBean bean =new ShareBean();
                bean.setPath("http://www.baidu.com");
                bean.setBitmap(BitmapUtil.fromView(viewBitmap, 1f));
                WeChatLoginManager.getInstance().share(getContext(), 0, bean);
                // dismissAllowingStateLoss still closes the dialog if the host state has already
                // been saved, where plain dismiss would throw.
                dismissAllowingStateLoss();
                break;
            case R.id.invitefriends_wx_circle:
                ShareBean bean1 =new ShareBean();
                bean1.setPath("http://www.baidu.com");
                bean1.setBitmap(BitmapUtil.fromView(viewBitmap, 1f));
                WeChatLoginManager.getInstance().share(getContext(), 1, bean1);
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The null check covers the case where onCreateView never ran; the binding itself throws
        // if it is unbound twice.
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }
}
