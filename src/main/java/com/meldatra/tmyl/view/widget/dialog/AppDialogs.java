/*
 * Central launcher for the app's dialogs, built on three mechanisms that callers see only as
 * "show" methods. DialogFragments are configured with setData or setListener and shown through a
 * FragmentManager under a string tag. Plain Dialog subclasses get their window centered or
 * bottom-anchored, with a dp width (usually 270, 300, 310 or 330), before show(). Activity-styled
 * dialogs are started by Intent with their data in extras. The only shared state is the
 * login-expiry dialog reference used to avoid stacking duplicates. loadCoinsAndShowPay fetches the
 * coin list and then routes, through DialogHelper.getDialogs(), to one of three intent-launched
 * payment screens.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.util.ScreenUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.AddEntry;
import com.meldatra.tmyl.bean.emums.FamilyRole;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.InviteScenes;
import com.meldatra.tmyl.bean.emums.MemberRankExplain;
import com.meldatra.tmyl.bean.emums.MyGradesShowType;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.PayEnums;
import com.meldatra.tmyl.bean.emums.PrivilegeEnum;
import com.meldatra.tmyl.bean.emums.RedEnvelopeType;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.ShareEntry;
import com.meldatra.tmyl.bean.other.GoodImpressionPopConfig;
import com.meldatra.tmyl.bean.other.JsonBean;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.other.PayHandleBean;
import com.meldatra.tmyl.bean.other.WishInfo;
import com.meldatra.tmyl.bean.request.ListCoinsRequest;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.FamilyJumpSetResponse;
import com.meldatra.tmyl.bean.response.FamilyRankExplainResponse;
import com.meldatra.tmyl.bean.response.FamilyRecommend;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.bean.response.FirstGiftPackResponse;
import com.meldatra.tmyl.bean.response.GetCallInfoResponse;
import com.meldatra.tmyl.bean.response.GetRedEnvelopeResponse;
import com.meldatra.tmyl.bean.response.GrabRedEnvelopesResponse;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.bean.response.ToFamilyResponse;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.bean.vo.CoinProductVO;
import com.meldatra.tmyl.bean.vo.FamilyMemberVO;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.bean.vo.LuckyDrawGiftVO;
import com.meldatra.tmyl.bean.vo.ProductVO;
import com.meldatra.tmyl.callback.CommBtnCallback;
import com.meldatra.tmyl.callback.LeaveAppCallback;
import com.meldatra.tmyl.callback.WheelCallback;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.comm.GlobalConfigManager;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.message.content.GroupGiftMsg;
import com.meldatra.tmyl.message.content.GuestInviteDatePopupMessage;
import com.meldatra.tmyl.message.content.MiniInviteMessage;
import com.meldatra.tmyl.message.content.PopupNoticeMessage;
import com.meldatra.tmyl.message.content.RedEnvelopeMsg;
import com.meldatra.tmyl.message.content.RoomInvitePopupMessage;
import com.meldatra.tmyl.message.content.SystemWarningPopMessage;
import com.meldatra.tmyl.message.content.TaskRewardMessage;
import com.meldatra.tmyl.network.ApiClient;
import com.meldatra.tmyl.view.activity.mine.TaskRedpkgActivityDialog;
import com.meldatra.tmyl.view.activity.other.PermissionActivity;
import com.meldatra.tmyl.view6.dialog.V6PrivacyAgreeDialog;
import com.meldatra.tmyl.view7.dialog.V7PrivacyAgreeDialog;
import com.meldatra.tmyl.view8.dialog.V8PrivacyAgreeDialog;

import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * Stateless apart from loginExpireDialog, so almost every method builds a fresh dialog per call.
 * The duplicate check for the login-expiry dialog only sees dialogs shown through this same
 * instance, because the reference is an instance field.
 */
public class AppDialogs {

    /**
     * The most recent login-expiry dialog, or null before the first one is shown. It is read only
     * to test whether that dialog is still on screen, so a new one is not stacked on top of it.
     */
    private DialogFragment loginExpireDialog;

    /**
     * Shows a modal prompt that the session has expired or the account signed in elsewhere; its
     * only button runs restartToLogin. The context is cast to FragmentActivity at show(), so it
     * must be one or a ClassCastException is thrown.
     */
    public void showLoginExpireDialog(Context context){
        // With no activity on ActivityStack there is nothing to host the dialog, and
        // restartToLogin would have no activity to start the login screen from, so nothing is
        // shown.
        if(ActivityStack.getInstance().getTopActivity() == null){
            return ;
        }
        // Stops duplicates. If, say, three requests fail at once with an expired session, only the
        // first call builds a dialog; the next two return here while it is still showing.
        if(loginExpireDialog != null && loginExpireDialog.getDialog() != null && loginExpireDialog.getDialog().isShowing()){
            return ;
        }
        // Neither the back key nor an outside touch can close this dialog, so the positive button
        // is the only way out and the user is always sent through restartToLogin.
        loginExpireDialog = new CircleDialog.Builder()
                .setTitle(context.getString(R.string.hint))
                .setText(context.getString(R.string.user_login_expire_or_otherlogin))
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        // Width is given as the float 0.7f, a proportion rather than a pixel or dp
                        // size.
                        params.width = 0.7f;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        // The title is set to 50, slightly larger than the body text size of 45
                        // set below.
                        params.textSize = 50;
                    }
                })
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.textSize = 45;
                    }
                })
                .setPositive(context.getString(R.string.confirm), v -> restartToLogin(context,v))
                .show(((FragmentActivity) context).getSupportFragmentManager());
    }


    /**
     * Tears the session down in a fixed order: leave any chat room, log out, open the login
     * activity from the current top activity, then call finishActivity with the login activity
     * class. Every step sits in one try block, so an exception in any step skips the ones after it
     * and is only printed.
     */
    private static void restartToLogin(Context context,View v){
        try{
            // The room is left before logout so that room teardown still runs while the user's
            // session exists.
            RoomManager.getInstance().exitRoom(null);
            UserManager.getInstance().logout(context);
            // The login screen is started from ActivityStack's top activity rather than from the
            // passed context. If there is no top activity, the resulting NullPointerException is
            // caught below.
            ActivityStack.getInstance().getTopActivity().
                    startActivity(new Intent(ActivityStack.getInstance().getTopActivity(), HybridHelper.getLoginActivityClass()));
            // Runs after the new login activity has been started, passing the login activity class
            // to ActivityStack.finishActivity.
            ActivityStack.getInstance().finishActivity(HybridHelper.getLoginActivityClass());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Bottom-sheet payment list. The entry point is handed over before show() so the dialog has it
     * from its first display.
     */
    public void showPayListDialog(Context context, PayEntry payEntry) {
        final PayListDialog dialog = new PayListDialog(context, R.style.BottomInDialog);
        dialog.setPayEntry(payEntry);
        dialog.show();
    }

    /**
     * Text greeting editor shown from the bottom. The listener is attached before show() so no
     * user action can happen without a receiver.
     */
    public void showAddGreetingDialog(Context context, AddGreetingDialog.Listener l) {
        final AddGreetingDialog dialog = new AddGreetingDialog(context, R.style.BottomInDialog);
        dialog.setListener(l);
        dialog.show();
    }

    /**
     * Voice greeting counterpart of showAddGreetingDialog, with the same bottom style and the same
     * listener-then-show order.
     */
    public void showAddVoiceGreetingDialog(Context context, AddVoiceGreetingDialog.Listener l) {
        final AddVoiceGreetingDialog dialog = new AddVoiceGreetingDialog(context, R.style.BottomInDialog);
        dialog.setListener(l);
        dialog.show();
    }

    /**
     * Returns the shown update dialog so the caller can dismiss it later, or null when no activity
     * is on top; callers have to handle the null.
     */
    public Dialog showUpdateDialog(Context context, UpdateBean updateBean,
                                   DialogInterface.OnCancelListener cancelListener) {
        if(ActivityStack.getInstance().getTopActivity() == null){
            return null;
        }
        final UpdateDialog dialog = new UpdateDialog(context, R.style.ACPLDialog,
                updateBean, cancelListener);
        // The window's attributes are read, edited and written back with setAttributes, which is
        // what applies the new gravity and the 270dp width to the dialog window.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.dp2px(context, 270);
        dialog.getWindow().setAttributes(params);
        // A forced update turns off back-key cancel, so the user cannot get past it. An optional
        // update can be cancelled with back but never by touching outside.
        dialog.setCancelable(!updateBean.isForceUpdate());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Only a FragmentActivity is accepted; for any other activity the call does nothing and never
     * reaches the listener.
     */
    public void showRegisterFemaleDialog(Activity activity, RegisterFemaleDialog.OnConfirmListener l) {
        if (activity instanceof FragmentActivity) {
            final RegisterFemaleDialog dialog = new RegisterFemaleDialog(activity, R.style.ACPLDialog);
            dialog.setListener(l);
            dialog.show();
        }
    }

    /**
     * Same FragmentActivity guard as above. The dialog takes no data and is shown directly.
     */
    public void showLastWeekRecordDialog(Activity activity) {
        if (activity instanceof FragmentActivity) {
            final lastWeekRecordDialog dialog = new lastWeekRecordDialog(activity, R.style.ACPLDialog);
            dialog.show();
        }
    }

    /**
     * Single-button content dialog under the tag "comm_btn". Whether back cancels it is the
     * caller's choice through the cancel flag; a non-FragmentActivity shows nothing.
     */
    public void showCommBtnContentDialog(Activity activity, String title, String content, String btnText, boolean cancel,CommBtnCallback commBtnCallback) {
        if (activity instanceof FragmentActivity) {
            CommBtnContentDialog dialog = new CommBtnContentDialog();
            dialog.setCancelable(cancel);
            dialog.setData(title, content, btnText,commBtnCallback);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "comm_btn");
        }
    }

    /**
     * Two-button dialog with a second content string, always cancelable, under the tag
     * "comm_btn_2". The listener travels inside setData rather than through a separate setter.
     */
    public void showCommBtnLeftAndRightDialog(Activity activity, String title, String content, String leftBtnText, String rightBtnText, String content2, CommBtnLeftAndRightDialog.Listener l) {
        if (activity instanceof FragmentActivity) {
            CommBtnLeftAndRightDialog dialog = new CommBtnLeftAndRightDialog();
            dialog.setData(title, content, leftBtnText, rightBtnText, content2, l);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "comm_btn_2");
        }
    }

    /**
     * Same as the two-button dialog, but the body is a caller-supplied View instead of text. It is
     * always cancelable and uses the tag "comm_btn_view".
     */
    public void showCommBtnLeftAndRightViewDialog(Activity activity, String title, View view, String leftBtnText, String rightBtnText, CommBtnLeftAndRightViewDialog.Listener l) {
        if (activity instanceof FragmentActivity) {
            CommBtnLeftAndRightViewDialog dialog = new CommBtnLeftAndRightViewDialog();
            dialog.setData(title, view, leftBtnText, rightBtnText, l);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "comm_btn_view");
        }
    }

    /**
     * Returns the dialog so the caller can track or dismiss it. There is no activity-type check,
     * and the window size is left to the style and the dialog itself.
     */
    public Dialog showResonateWithManyDialog(Activity activity, HundredResponseVO responseVO) {
        ResonateWithManyDialog dialog = new ResonateWithManyDialog(activity, R.style.ACPLDialog);
        dialog.setData(responseVO);
        dialog.show();
        return dialog;
    }

    /**
     * A null context returns early, because both the dialog constructor and the dp conversion
     * below need it.
     */
    public void showBindPhoneDialog(Context context) {
        if(context == null){
            return ;
        }
        // Centered at 270dp. Back cancels it, but a touch outside does not.
        BindPhoneDialog dialog = new BindPhoneDialog(context,R.style.ACPLDialog);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.dp2px(context, 270);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The listener and the phon value both go in one setData call, made before show(). The window
     * is 270dp, cancelable by back only.
     */
    public void showLogOutDialog(Context context,String phon,LogOutDialog.Listener listener) {
        LogOutDialog dialog = new LogOutDialog(context,R.style.ACPLDialog);
        dialog.setData(listener,phon);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.dp2px(context, 270);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * The dialog gets everything through its constructor and is shown with no window adjustments
     * here, so its size comes from the class itself.
     */
    public void showLogoffVerify(Context context, String mobile, LogoffVerifyDialog.Listener listener) {
        new LogoffVerifyDialog(context, mobile, listener).show();
    }

    /**
     * Centered at 300dp, wider than the 270dp phone-binding dialogs. Back cancels it; an outside
     * touch does not.
     */
    public void showLogoutBindphoneDialog(Context context) {
        LogoutBindphoneDialog dialog = new LogoutBindphoneDialog(context,R.style.ACPLDialog);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.dp2px(context, 300);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Same 300dp centered layout and cancel rules as showLogoutBindphoneDialog, using a different
     * dialog class.
     */
    public void showAuthBindphoneDialog(Context context) {
        AuthBindphoneDialog dialog = new AuthBindphoneDialog(context,R.style.ACPLDialog);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.dp2px(context, 300);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Confirmation step at the same 300dp width and with the same cancel rules as the other
     * logout-binding dialogs.
     */
    public void showLogoutBindphoneConfirmDialog(Context context) {
        LogoutBindphoneConfirmDialog dialog = new LogoutBindphoneConfirmDialog(context,R.style.ACPLDialog);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.dp2px(context, 300);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Payment hint at 270dp, cancelable by back only.
     */
    public void showAibeiPayHintDialog(Context context) {
        AibeiPayHintDialog dialog = new AibeiPayHintDialog(context, R.style.ACPLDialog);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.dp2px(context, 270);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Not cancelable, so back cannot dismiss it and only the dialog's own controls, reported
     * through the listener, can close it.
     */
    public void showPermissionHomeDialog(FragmentManager fm, PermissionHomeDialog.Listener listener) {
        PermissionHomeDialog dialog = new PermissionHomeDialog();
        dialog.setCancelable(false);
        dialog.setListener(listener);
        dialog.show(fm, "permission_home");
    }

    /**
     * Two-level cascading picker: the second-level list at index i holds the choices shown when
     * item i of the first level is selected, so both lists must be the same length and in the same
     * order.
     */
    public void showAddressPickerDialog(Context context, String title, List<JsonBean> pickerViewList, List<List<String>> list, OnOptionsSelectListener listener) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, listener)
                .setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The data is attached after build() and before show(), because the view needs its options
        // in place before it appears.
        pickerView.setPicker(pickerViewList, list);
        pickerView.show();
    }

    /**
     * Returns the fragment so the caller can dismiss it; it is shown under the tag
     * "ZQActivitiesDialog".
     */
    public DialogFragment showZQActivitiesDialog(FragmentManager fm) {
        ZQActivitiesDialog dialog = new ZQActivitiesDialog();
        dialog.show(fm, "ZQActivitiesDialog");
        return dialog;
    }

    /**
     * Weekly list for one user and room. uid is an int here, unlike the string ids used by most
     * room dialogs.
     */
    public void showEveryWeekDialog(FragmentManager fm, int uid, String roomName, ListEveryWeekDialog.Listener listener) {
        ListEveryWeekDialog dialog = new ListEveryWeekDialog();
        dialog.setData(uid, roomName, listener);
        dialog.show(fm, "everyweek");
    }

    /**
     * Room rules. The room number and the room owner's uid are both passed as strings.
     */
    public void showRuleDescriptionDialog(FragmentManager fm, String roomNum, String roomUid) {
        RuleDescriptionDialog dialog = new RuleDescriptionDialog();
        dialog.setData(roomNum, roomUid);
        dialog.show(fm, "ruleDesc");
    }

    /**
     * One of the few plain dialogs with a fixed height: 310 by 460dp. It is the only one here that
     * an outside touch also closes.
     */
    public void showLocalMusicDialog(Context context) {
        LocalMusicDialog dialog = new LocalMusicDialog(context, R.style.ACPLDialog);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.dp2px(context, 310);
        params.height = ScreenUtils.dp2px(context, 460);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Returns the fragment so the caller can close the beauty panel itself; back dismisses it.
     */
    public DialogFragment showBeautyFilterDialog(FragmentManager fm) {
        BeautyFilterDialog dialog = new BeautyFilterDialog();
        dialog.setCancelable(true);
        dialog.show(fm, "room_beauty");
        return dialog;
    }

    /**
     * Room tool panel; the room id and room mode are set before show().
     */
    public void showRoomToolkitDialog(FragmentManager fm, String roomId, RoomMode roomType) {
        RoomToolkitDialog dialog = new RoomToolkitDialog();
        dialog.setData(roomId, roomType);
        dialog.show(fm, "RoomToolkitDialog");
    }

    /**
     * Management panel taking the same room id and mode as the tool panel.
     */
    public void showRoomManagementDialog(FragmentManager fm, String roomId, RoomMode roomType) {
        RoomManagementDialog dialog = new RoomManagementDialog();
        dialog.setData(roomId, roomType);
        dialog.show(fm, "RoomToolkitDialog");
    }

    /**
     * The invite scene is given before show(), so the dialog knows its context from the start.
     */
    public void showInviteFriendsDialog(FragmentManager fm, InviteScenes inviteScenes) {
        InviteFriendsDialog dialog = new InviteFriendsDialog();
        dialog.setInviteScenes(inviteScenes);
        dialog.show(fm, "InviteFriendsDialog");
    }

    /**
     * Share sheet for an entry point and a numeric user id, under the tag "invite-share".
     */
    public void showShareDialog(FragmentManager fm, ShareEntry shareEntry, int uid) {
        ShareDialog dialog = new ShareDialog();
        dialog.setData(shareEntry, uid);
        dialog.show(fm, "invite-share");
    }

    /**
     * Privilege dialog for one privilege type in a given room.
     */
    public void showAristocraticDialog(FragmentManager fm, PrivilegeEnum type, String roomId, String roomUid) {
        AristocraticDialog dialog = new AristocraticDialog();
        dialog.setData(type, roomId, roomUid);
        dialog.show(fm, "AristocraticDialog");
    }

    /**
     * Returns the payment fragment so the caller can close it after a purchase. The bank-card
     * flags decide which payment options it offers, and giftName is passed through unchanged.
     */
    public DialogFragment showAristocraticPayDialog(FragmentManager fm, PayEntry payEntry, List<ProductVO> vipList, PayEnums type, String roomId, String roomUid, boolean showBankCardPay, boolean boundBankCard, String giftName) {
        AristocraticPayDialog dialog = new AristocraticPayDialog();
        dialog.setData(payEntry, vipList, type, roomId, roomUid, showBankCardPay, boundBankCard, giftName);
        dialog.setCancelable(true);
        dialog.show(fm, "pay");
        return dialog;
    }

    /**
     * Anchor wish list for a room, keyed by room id and room owner uid.
     */
    public void showAnchorWishListDialog(FragmentManager fm, String roomId, String roomUid) {
        AnchorWishListDialog dialog = new AnchorWishListDialog();
        dialog.setData(roomId, roomUid);
        dialog.show(fm, "AnchorWishListDialog");
    }

    /**
     * Wish completion view. Besides the room it takes the wish data, a seat id and a user id.
     */
    public void showAnchorWishCompleteDialog(FragmentManager fm, String roomId, String roomUid, WishInfo data, String seatId, String userId) {
        AnchorWishCompleteDialog dialog = new AnchorWishCompleteDialog();
        dialog.setData(roomId, roomUid, data, seatId, userId);
        dialog.show(fm, "AnchorWishCompleteDialog");
    }

    /**
     * Returns the concrete RoseRankDialog type rather than DialogFragment, so callers can use its
     * own methods. setData takes userId first, unlike this method's parameter order.
     */
    public RoseRankDialog showRoseRankDialog(FragmentManager fm, String roomId, String roomUid, String userId) {
        RoseRankDialog dialog = new RoseRankDialog();
        dialog.setData(userId, roomId, roomUid);
        dialog.setCancelable(true);
        dialog.show(fm, "rose_rank");
        return dialog;
    }

    /**
     * Returns the fragment; the listener reaches the dialog through setData together with the room
     * id and avatar.
     */
    public DialogFragment showSingleTeamDialog(FragmentManager fm, String roomId, String roomAvatar, SingleTeamDialog.Listener listener) {
        SingleTeamDialog dialog = new SingleTeamDialog();
        dialog.setData(roomId, roomAvatar, listener);
        dialog.setCancelable(true);
        dialog.show(fm, "single_team");
        return dialog;
    }

    /**
     * Mic application list built from the room id and the current mic list; returned so the caller
     * can dismiss it.
     */
    public DialogFragment showRoomOnWheatApplyDialog(FragmentManager fm, String roomId, List<MicVO> micList) {
        RoomOnWheatAapplyDialog dialog = new RoomOnWheatAapplyDialog();
        dialog.setData(roomId, micList);
        dialog.setCancelable(true);
        dialog.show(fm, "room_userlist");
        return dialog;
    }

    /**
     * Not cancelable, so back cannot interrupt it. It is shown under the tag
     * "SmashingTheEggAwardDialog", the same tag the award dialog below uses.
     */
    public DialogFragment showTwistedEggMachineDialog(FragmentManager fm, String userId) {
        TwistedEggMachineDialog dialog = new TwistedEggMachineDialog();
        dialog.setCancelable(false);
        dialog.setData(userId);
        dialog.show(fm, "SmashingTheEggAwardDialog");
        return dialog;
    }

    /**
     * Shows the list of lucky-draw gifts won, handed over in one setData call.
     */
    public DialogFragment showObtainGiftsDialog(FragmentManager fm, List<LuckyDrawGiftVO> list) {
        ShowToObtainGifsDialog dialog = new ShowToObtainGifsDialog();
        dialog.setData(list);
        dialog.show(fm, "ShowToObtainGifsDialog");
        return dialog;
    }

    /**
     * Award dialog for a user, cancelable by back, returned so it can be closed.
     */
    public DialogFragment showSmashingTheEggAwardDialog(FragmentManager fm, String userId) {
        SmashingTheEggAwardDialog dialog = new SmashingTheEggAwardDialog();
        dialog.setData(userId);
        dialog.setCancelable(true);
        dialog.show(fm, "SmashingTheEggAwardDialog");
        return dialog;
    }

    /**
     * Couples dialog for a user in a room.
     */
    public void showCouplesDialog(FragmentManager fm, String roomId, String roomUid, String userId) {
        CouplesDialog dialog = new CouplesDialog();
        dialog.setData(roomId, roomUid, userId);
        dialog.show(fm, "CouplesDialog");
    }

    /**
     * Exit confirmation. It receives a seconds count, both user ids, an auth flag and the listener
     * in a single setData call before show().
     */
    public void showExitRoomDialog(FragmentManager fm, int seconds, String roomId, String roomUid, String userId, String targetUserId, boolean auth, ExitRoomDialog.Listener listener) {
        ExitRoomDialog dialog = new ExitRoomDialog();
        dialog.setData(seconds, roomId, roomUid, userId, targetUserId, auth, listener);
        dialog.show(fm, "ExitRoomDialog");
    }

    /**
     * Grades view; viewType chooses the display variant and currentIndex the starting position.
     */
    public void showMyGradesDialog(FragmentManager fm, MyGradesShowType viewType, String starNum, int currentIndex, String roomId, String roomUid) {
        MyGradesDialog dialog = new MyGradesDialog();
        dialog.setData(viewType, starNum, currentIndex, roomId, roomUid);
        dialog.show(fm, "MyGradesDialog");
    }

    /**
     * Online user list, where tabType picks the initial tab; returned for later dismissal.
     */
    public DialogFragment showRoomOnlineUserDialog(FragmentManager fm, String roomId, int tabType) {
        RoomOnlineUserDialog dialog = new RoomOnlineUserDialog();
        dialog.setData(roomId, tabType);
        dialog.setCancelable(true);
        dialog.show(fm, "RoomOnlineUserDialog");
        return dialog;
    }

    /**
     * Note that the listener type is AddMyWishGifDialog.Listener, not one belonging to the list
     * dialog itself.
     */
    public void showAddMyWishGifListDialog(FragmentManager fm, String roomId, AddMyWishGifDialog.Listener listener) {
        AddMyWishGifListDialog dialog = new AddMyWishGifListDialog();
        dialog.setData(roomId, listener);
        dialog.show(fm, "AddMyWishGifListDialog");
    }

    /**
     * Adds a wish gift at the given slot index; here the listener type belongs to MyWishGifDialog.
     */
    public void showAddMyWishGifDialog(FragmentManager fm, String roomId, int index, MyWishGifDialog.Listener listener) {
        AddMyWishGifDialog dialog = new AddMyWishGifDialog();
        dialog.setData(roomId, index, listener);
        dialog.show(fm, "AddMyWishGifDialog");
    }

    /**
     * The current user's wish gifts for a room.
     */
    public void showMyWishGifDialog(FragmentManager fm, String roomId) {
        MyWishGifDialog dialog = new MyWishGifDialog();
        dialog.setData(roomId);
        dialog.show(fm, "AnchorWishCompleteDialog");
    }

    /**
     * The arguments reach setData in a different order than this method's parameters: userId,
     * allowLinkMicUserCount, sex, count. allowLinkMicUserCount is a boxed Integer and is passed
     * through even when null.
     */
    public DialogFragment showRoomUserListDialog(FragmentManager fm, String userId, Gender sex, Integer allowLinkMicUserCount, int count) {
        RoomUserListDialog dialog = new RoomUserListDialog();
        dialog.setData(userId, allowLinkMicUserCount, sex, count);
        dialog.setCancelable(true);
        dialog.show(fm, "room_userlist");
        return dialog;
    }

    /**
     * Check-in result at 350dp, the widest of the centered dialogs here. Back cancels it; an
     * outside touch does not.
     */
    public void showSignSuccessfullyDialog(Context context, CheckInResponse checkInResponse) {
        SignSuccessfullyDialog dialog = new SignSuccessfullyDialog(context,R.style.ACPLDialog);
        dialog.setData(checkInResponse);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width =  ScreenUtils.dp2px(context, 350);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Requests the coin product list for payEntry and, on success, opens one of three payment
     * screens on the current top activity. The method has no context parameter, so the top
     * activity hosts whatever opens.
     */
    public void  loadCoinsAndShowPay(PayEntry payEntry,String userAvatar){
        SAPI api = ApiClient.getInstance().create(SAPI.class);
        // A fresh API proxy is created for each call; the response drives the branch in onSuccess.
        api.getCoinsList(new ListCoinsRequest(payEntry)).compose(RxUtils.ioToMain()).subscribe(new ApiSubscriber<ListCoinsResponse>() {
            // onError is empty, so a failed request ends silently, with no screen and no message.
            @Override
            public void onError(ApiException error) {
            }

            // The disposable is not kept, so nothing in this method can cancel the request once it
            // starts.
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(ListCoinsResponse response) {
                // Checked in priority order. The gift pack wins even when the first-charge flag is
                // also true. Both first-pay branches use PayEntry.FIRST_PAY instead of the
                // caller's entry, and only the last branch passes the original payEntry and the
                // whole response.
                if(response.isShowFirstGiftPack()){
                    DialogHelper.getDialogs().showFirstFlushPoliteDialog(ActivityStack.getInstance().getTopActivity(),PayEntry.FIRST_PAY,response.getFirstChargeProduct(),response.getGiftPackResponse(),response.isShowBankCardPay(),response.isBoundBankCard());
                }else if(response.isShowFirstCharge()){
                    // userAvatar arrives in showFirstFlushPayDialog as giftPic and is stored under
                    // the extra key "targetUserAvatar".
                    DialogHelper.getDialogs().showFirstFlushPayDialog(ActivityStack.getInstance().getTopActivity(),PayEntry.FIRST_PAY,response.getFirstChargeProduct(),userAvatar,response.isShowBankCardPay(),response.isBoundBankCard());
                }else {
                    DialogHelper.getDialogs().showRechargeCenterDiamondDialog(ActivityStack.getInstance().getTopActivity(), payEntry,response);
                }
            }
        });
    }

    /**
     * Starts the first-charge screen as an activity, with the product, entry, avatar and bank-card
     * flags as extras under fixed keys that the receiving activity reads back.
     */
    public void showFirstFlushPayDialog(Context context, PayEntry payEntry, CoinProductVO coinProductVO, String giftPic, boolean showBankCardPay, boolean boundBankCard){
        try {
            Intent intent = new Intent(context, TheFirstFlushAndPoliteDialog.class);
            intent.putExtra("coinProductVO",coinProductVO);
            intent.putExtra("payEntry",payEntry);
            intent.putExtra("targetUserAvatar",giftPic);
            intent.putExtra("showBankCardPay",showBankCardPay);
            intent.putExtra("boundBankCard",boundBankCard);
            // Any exception from startActivity is caught, printed and logged. One example is a
            // non-Activity context used without FLAG_ACTIVITY_NEW_TASK, which Android rejects.
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            Logger.e(String.valueOf(e.getMessage()));
        }

    }

    /**
     * Gift-pack variant of the first-charge launcher. It carries the gift pack response instead of
     * an avatar and uses the same catch-and-log handling.
     */
    public void showFirstFlushPoliteDialog(Context context, PayEntry payEntry, CoinProductVO coinProductVO, FirstGiftPackResponse giftPackResponse, boolean showBankCardPay, boolean boundBankCard){
        try {
            Intent intent = new Intent(context, TheFirstFlushAndPolite2Dialog.class);
            intent.putExtra("coinProductVO",coinProductVO);
            intent.putExtra("giftPackResponse",giftPackResponse);
            intent.putExtra("payEntry",payEntry);
            intent.putExtra("showBankCardPay",showBankCardPay);
            intent.putExtra("boundBankCard",boundBankCard);
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            Logger.e(String.valueOf(e.getMessage()));
        }
    }

    /**
     * Starts the recharge center with the full coin list response and the caller's entry.
     * startActivity is not wrapped here, so an exception goes back to the caller.
     */
    public void showRechargeCenterDiamondDialog(Context context, PayEntry payEntry,ListCoinsResponse response){
            Intent intent = new Intent(context, RechargeCenterDiamondDialog.class);
            intent.putExtra("listCoinsResponse",response);
            intent.putExtra("payEntry",payEntry);
            context.startActivity(intent);
    }

    /**
     * The payment screen receives everything it needs in a single PayHandleBean extra.
     */
    public void showPayDialog(Context context, PayHandleBean payHandleBean){
        Intent intent = new Intent(context, PayDialog.class);
        intent.putExtra("payHandleBean",payHandleBean);
        context.startActivity(intent);
}


    /**
     * Spans the full screen width in pixels rather than a dp width. The level is passed through
     * the constructor, so it is available before any setter runs.
     */
    public Dialog showVideoRingerVipDialog(Activity activity, int level, VideoRingerVipDialog.Listener listener) {
        VideoRingerVipDialog dialog = new VideoRingerVipDialog(activity, R.style.ACPLDialog, level);
        dialog.setListener(listener);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width =  ScreenUtils.getScreenWidth(activity);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * Every value, including the countdown length in seconds, is set before show(). The dialog is
     * not cancelable in any way, so it closes only through its own buttons or the countdown,
     * reported to the listener.
     */
    public void showCountDownDialog(Context context, String title, String content, long seconds, boolean showCancel,CountDownDialog.Listener listener) {
        CountDownDialog dialog = new CountDownDialog(context, R.style.ACPLDialog);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setTime(seconds);
        dialog.setShowCancel(showCancel);
        dialog.setListener(listener);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.dp2px(context, 270);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The message goes both to the constructor and to setMessage. Not cancelable, so the leave
     * click listener or the dialog's own controls must close it.
     */
    public void showPopupNoticeDialog(Context context,PopupNoticeMessage message, View.OnClickListener onClickListenerForLeave) {
        PopupNoticeDialog dialog = new PopupNoticeDialog(context, R.style.ACPLDialog,message);
        dialog.setMessage(message);
        dialog.setOnClickListenerForLeave(onClickListenerForLeave);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.dp2px(context, 270);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Shows the gold amount at the end of a call, in a 270dp window cancelable by back.
     */
    public void showCallEndGoldDialog(Context context, int gold) {
        CallEndGoldDialog dialog = new CallEndGoldDialog(context, R.style.ACPLDialog);
        dialog.setGold(gold);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.dp2px(context, 270);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Call type chooser, cancelable, only shown when the activity is a FragmentActivity.
     */
    public void showCallChooseDialog(Activity activity, GetCallInfoResponse callInfoResponse, CallChooseDialog.Listener l) {
        if (activity instanceof FragmentActivity) {
            final CallChooseDialog dialog = new CallChooseDialog();
            dialog.setCancelable(true);
            dialog.setData(callInfoResponse, l);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "call_choose");
        }
    }

    /**
     * Single-column wheel using a custom layout with a title and an add button. It shows five
     * rows, and an outside touch closes it. A defaultPos of -1 selects the middle: with 7 items, 7
     * / 2 = 3, the fourth item; an empty list gives 0. The picker is returned so the caller can
     * dismiss it.
     */
    public OptionsPickerView showWheelDialog(Context context, String title, List list, int defaultPos, OnOptionsSelectListener listener, View.OnClickListener addClickListener) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, listener)
                .setLayoutRes(R.layout.dialog_wheel, v -> bindWheelView(title, addClickListener, v))
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(5)
                .isAlphaGradient(true)
                .setOutSideCancelable(true)
                .setSelectOptions(defaultPos == -1 ? list.size() / 2 : defaultPos)
                .build();
        // The raw List is attached after build(), so the preselected index applies to these items.
        pickerView.setPicker(list);
        pickerView.show();
        return pickerView;
    }

    /**
     * Called when the custom layout is inflated. It fills the title and routes the add button to
     * the caller's listener; a null listener just leaves the button without a click handler.
     */
    private static void bindWheelView(String title, View.OnClickListener addClickListener, View v) {
        TextView tv_title = v.findViewById(R.id.tv_title);
        TextView tv_add = v.findViewById(R.id.tv_add);
        tv_title.setText(title);
        tv_add.setOnClickListener(addClickListener);
    }

    /**
     * Same wheel as showWheelDialog, but the layout has cancel and confirm buttons that report to
     * a WheelCallback instead of an add button. The preselection rule is the same: -1 means size /
     * 2.
     */
    public OptionsPickerView showWheel2Dialog(Context context, String title, List list, int defaultPos, OnOptionsSelectListener listener, WheelCallback wheelCallback) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, listener)
                .setLayoutRes(R.layout.dialog_wheel2, v -> bindWheel2View(title, wheelCallback, v))
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(5)
                .isAlphaGradient(true)
                .setOutSideCancelable(true)
                .setSelectOptions(defaultPos == -1 ? list.size() / 2 : defaultPos)
                .build();
        pickerView.setPicker(list);
        pickerView.show();
        return pickerView;
    }

    /**
     * Binds the title and both buttons of dialog_wheel2. The buttons only forward to the callback
     * and do not dismiss the picker here.
     */
    private static void bindWheel2View(String title, WheelCallback wheelCallback, View v) {
        TextView tv_title = v.findViewById(R.id.tv_title);
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        TextView tv_confirm = v.findViewById(R.id.tv_confirm);
        tv_title.setText(title);
        tv_cancel.setOnClickListener(v1 -> onWheelCancelClick(wheelCallback, v1));
        tv_confirm.setOnClickListener(v1 -> onWheelConfirmClick(wheelCallback, v1));
    }

    /**
     * Forwards the cancel tap only when a callback was given, so a null callback makes the button
     * do nothing.
     */
    private static void onWheelCancelClick(WheelCallback wheelCallback, View v1) {
        if (wheelCallback != null) {
            wheelCallback.onCancel(v1);
        }
    }

    /**
     * Confirm counterpart of onWheelCancelClick, with the same null tolerance.
     */
    private static void onWheelConfirmClick(WheelCallback wheelCallback, View v1) {
        if (wheelCallback != null) {
            wheelCallback.onConfirm(v1);
        }
    }

    /**
     * Builds a two-button confirm dialog from dialog_confirm at 300dp. Empty parts are hidden, and
     * each button dismisses the dialog before calling its listener. The title, content and cancel
     * button disappear when their text is empty, while the confirm button always stays visible.
     */
    public void showConfirmDialog(Context context, String title, String content, String cancelBtn, String confirmBtn, View.OnClickListener leftClick, View.OnClickListener rightClick) {
        View inflate = View.inflate(context, R.layout.dialog_confirm, null);
        Dialog dialog = new Dialog(context, R.style.ACPLDialog);
        dialog.setContentView(inflate);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtils.dp2px(context, 300);
        dialog.getWindow().setAttributes(params);
        TextView tv_title = inflate.findViewById(R.id.dialog_confirm_title);
        TextView tv_content = inflate.findViewById(R.id.dialog_confirm_content);
        TextView tv_cancel = inflate.findViewById(R.id.dialog_confirm_cancel);
        TextView tv_confirm = inflate.findViewById(R.id.dialog_confirm_confirm);
        // TextUtils.isEmpty treats null and "" alike, so either hides that view and removes it
        // from the layout.
        tv_content.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tv_cancel.setVisibility(TextUtils.isEmpty(cancelBtn) ? View.GONE : View.VISIBLE);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        // Markup is parsed only when the text contains "<br". For example "one<br>two" renders on
        // two lines, while "a<b>b" without "<br" is shown as literal characters.
        if (!TextUtils.isEmpty(content)&&content.contains("<br")) {
            tv_content.setText(Html.fromHtml(content));
        } else {
            tv_content.setText(content);
        }
        // Button labels are set even on a hidden cancel button; visibility alone decides what the
        // user sees.
        tv_cancel.setText(cancelBtn);
        tv_confirm.setText(confirmBtn);
        // Both buttons route through helpers that close the dialog first, so the user never has to
        // dismiss it separately.
        tv_cancel.setOnClickListener(v -> onConfirmDialogLeftClick(dialog, leftClick, v));
        tv_confirm.setOnClickListener(v -> onConfirmDialogRightClick(dialog, rightClick, v));
        dialog.show();
    }

    /**
     * Dismisses before calling the listener, so the dialog is already gone if the listener opens
     * another dialog or throws. A null listener only dismisses.
     */
    private static void onConfirmDialogLeftClick(Dialog dialog, View.OnClickListener leftClick, View v) {
        dialog.dismiss();
        if (leftClick != null) {
            leftClick.onClick(v);
        }
    }

    /**
     * Same dismiss-then-notify order as the left button, for the confirm side.
     */
    private static void onConfirmDialogRightClick(Dialog dialog, View.OnClickListener rightClick, View v) {
        dialog.dismiss();
        if (rightClick != null) {
            rightClick.onClick(v);
        }
    }

    /**
     * Single-button variant on the dialog_rule layout. The title and content follow the same
     * hide-when-empty and "<br" markup rules as the confirm dialog, and the button is always
     * shown.
     */
    public void showRuleDialog(Context context, String title, String content, String msg, View.OnClickListener click) {
        View inflate = View.inflate(context, R.layout.dialog_rule, null);
        Dialog dialog = new Dialog(context, R.style.ACPLDialog);
        dialog.setContentView(inflate);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtils.dp2px(context, 300);
        dialog.getWindow().setAttributes(params);
        TextView tv_title = inflate.findViewById(R.id.dialog_rule_title);
        TextView tv_content = inflate.findViewById(R.id.dialog_rule_content);
        TextView tv_confirm = inflate.findViewById(R.id.dialog_rule_confirm);
        tv_content.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)&&content.contains("<br")) {
            tv_content.setText(Html.fromHtml(content));
        } else {
            tv_content.setText(content);
        }
        tv_confirm.setText(msg);
        tv_confirm.setOnClickListener(v -> onRuleDialogClick(dialog, click, v));
        dialog.show();
    }

    /**
     * Dismisses first, then calls the optional click listener.
     */
    private static void onRuleDialogClick(Dialog dialog, View.OnClickListener click, View v) {
        dialog.dismiss();
        if (click != null) {
            click.onClick(v);
        }
    }

    /**
     * Confirm dialog with color overrides. Each color argument is a color resource id, and 0 keeps
     * the layout's own color. The content text is fixed at 12sp. Clicks follow the same
     * dismiss-then-notify rule as showConfirmDialog.
     */
    public void showIconConfirmDialog(Context context, String title, int titleColor,
                                      String content, int contentColor, String cancelStr, int leftColor,
                                      String confirmStr, View.OnClickListener leftClick, View.OnClickListener rightClick) {
        View inflate = View.inflate(context, R.layout.dialog_confirm, null);
        Dialog dialog = new Dialog(context, R.style.ACPLDialog);
        dialog.setContentView(inflate);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtils.dp2px(context, 300);
        dialog.getWindow().setAttributes(params);
        TextView tv_title = inflate.findViewById(R.id.dialog_confirm_title);
        ImageView iv_title = inflate.findViewById(R.id.titleImg);
        // A titleColor of 0 leaves the title color as defined in the layout; any other value is
        // looked up as a resource.
        if (titleColor != 0) {
            tv_title.setTextColor(context.getResources().getColor(titleColor));
        }
        TextView tv_content = inflate.findViewById(R.id.dialog_confirm_content);
        if (contentColor != 0) {
            tv_content.setTextColor(context.getResources().getColor(contentColor));
        }
        // setTextSize with a plain float is read as scaled pixels, so the content is 12sp.
        tv_content.setTextSize(12);
        TextView tv_cancel = inflate.findViewById(R.id.dialog_confirm_cancel);
        TextView tv_confirm = inflate.findViewById(R.id.dialog_confirm_confirm);
        tv_content.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tv_cancel.setVisibility(TextUtils.isEmpty(cancelStr) ? View.GONE : View.VISIBLE);
        // A non-zero leftColor recolors the cancel text and also replaces its background with
        // bg_bubble_left2.
        if (leftColor != 0) {
            tv_cancel.setTextColor(context.getResources().getColor(leftColor));
            tv_cancel.setBackgroundResource(R.drawable.bg_bubble_left2);
        }
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        // Uses the same "<br" test as the other confirm dialogs, but content is not checked for
        // emptiness first.
        if (content.contains("<br")) {
            tv_content.setText(Html.fromHtml(content));
        } else {
            tv_content.setText(content);
        }
        tv_cancel.setText(cancelStr);
        tv_confirm.setText(confirmStr);
        tv_cancel.setOnClickListener(v -> onIconConfirmLeftClick(dialog, leftClick, v));
        tv_confirm.setOnClickListener(v -> onIconConfirmRightClick(dialog, rightClick, v));
        dialog.show();
    }

    /**
     * Dismiss, then forward to the optional left listener.
     */
    private static void onIconConfirmLeftClick(Dialog dialog, View.OnClickListener leftClick, View v) {
        dialog.dismiss();
        if (leftClick != null) {
            leftClick.onClick(v);
        }
    }

    /**
     * Dismiss, then forward to the optional right listener.
     */
    private static void onIconConfirmRightClick(Dialog dialog, View.OnClickListener rightClick, View v) {
        dialog.dismiss();
        if (rightClick != null) {
            rightClick.onClick(v);
        }
    }

    /**
     * leftColor and rightColor only act as on/off switches here. A non-zero leftColor applies the
     * fixed color resource color_00CEBF and bg_bubble_left to the cancel button, and a non-zero
     * rightColor applies bg_bubble_right to the confirm button. Their values are not used as
     * colors.
     */
    public void showColoredConfirmDialog(Context context, String title, String content, String cancelBtn, String confirmBtn, int leftColor, int rightColor, View.OnClickListener leftClick, View.OnClickListener rightClick) {
        View inflate = View.inflate(context, R.layout.dialog_confirm, null);
        Dialog dialog = new Dialog(context, R.style.ACPLDialog);
        dialog.setContentView(inflate);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtils.dp2px(context, 300);
        dialog.getWindow().setAttributes(params);
        TextView tv_title = inflate.findViewById(R.id.dialog_confirm_title);
        TextView tv_content = inflate.findViewById(R.id.dialog_confirm_content);
        TextView tv_cancel = inflate.findViewById(R.id.dialog_confirm_cancel);
        TextView tv_confirm = inflate.findViewById(R.id.dialog_confirm_confirm);
        if (leftColor != 0) {
            tv_cancel.setTextColor(context.getResources().getColor(R.color.color_00CEBF));
            tv_cancel.setBackgroundResource(R.drawable.bg_bubble_left);
        }
        if (rightColor != 0) {
            tv_confirm.setBackgroundResource(R.drawable.bg_bubble_right);
        }
        tv_content.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tv_cancel.setVisibility(TextUtils.isEmpty(cancelBtn) ? View.GONE : View.VISIBLE);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        // Markup is parsed only when "<br" appears; other text is set as typed.
        if (content.contains("<br")) {
            tv_content.setText(Html.fromHtml(content));
        } else {
            tv_content.setText(content);
        }
        tv_cancel.setText(cancelBtn);
        tv_confirm.setText(confirmBtn);
        tv_cancel.setOnClickListener(v -> onColoredConfirmLeftClick(dialog, leftClick, v));
        tv_confirm.setOnClickListener(v -> onColoredConfirmRightClick(dialog, rightClick, v));
        dialog.show();
    }

    /**
     * Left button: close the dialog, then call the listener if one was given.
     */
    private static void onColoredConfirmLeftClick(Dialog dialog, View.OnClickListener leftClick, View v) {
        dialog.dismiss();
        if (leftClick != null) {
            leftClick.onClick(v);
        }
    }

    /**
     * Right button: close the dialog, then call the listener if one was given.
     */
    private static void onColoredConfirmRightClick(Dialog dialog, View.OnClickListener rightClick, View v) {
        dialog.dismiss();
        if (rightClick != null) {
            rightClick.onClick(v);
        }
    }


    /**
     * Same build as showConfirmDialog, but on the dialog_live_time layout and with the title color
     * forced to black_333333 whatever the layout specifies.
     */
    public void showLiveTimeDialog(Context context, String title, String content, String cancelBtn, String confirmBtn, View.OnClickListener leftClick, View.OnClickListener rightClick) {
        View inflate = View.inflate(context, R.layout.dialog_live_time, null);
        Dialog dialog = new Dialog(context, R.style.ACPLDialog);
        dialog.setContentView(inflate);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtils.dp2px(context, 300);
        dialog.getWindow().setAttributes(params);
        TextView tv_title = inflate.findViewById(R.id.dialog_confirm_title);
        TextView tv_content = inflate.findViewById(R.id.dialog_confirm_content);
        TextView tv_cancel = inflate.findViewById(R.id.dialog_confirm_cancel);
        TextView tv_confirm = inflate.findViewById(R.id.dialog_confirm_confirm);
        tv_content.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tv_cancel.setVisibility(TextUtils.isEmpty(cancelBtn) ? View.GONE : View.VISIBLE);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_title.setTextColor(context.getResources().getColor(R.color.black_333333));
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (content.contains("<br")) {
            tv_content.setText(Html.fromHtml(content));
        } else {
            tv_content.setText(content);
        }


        tv_cancel.setText(cancelBtn);
        tv_confirm.setText(confirmBtn);
        tv_cancel.setOnClickListener(v -> onLiveTimeLeftClick(dialog, leftClick, v));
        tv_confirm.setOnClickListener(v -> onLiveTimeRightClick(dialog, rightClick, v));
        dialog.show();
    }

    /**
     * Closes before forwarding to the optional left listener.
     */
    private static void onLiveTimeLeftClick(Dialog dialog, View.OnClickListener leftClick, View v) {
        dialog.dismiss();
        if (leftClick != null) {
            leftClick.onClick(v);
        }
    }

    /**
     * Closes before forwarding to the optional right listener.
     */
    private static void onLiveTimeRightClick(Dialog dialog, View.OnClickListener rightClick, View v) {
        dialog.dismiss();
        if (rightClick != null) {
            rightClick.onClick(v);
        }
    }

    /**
     * Binding dialog between a target user and the current user id, with the result reported to
     * the listener.
     */
    public void showBindingTeacherDialog(FragmentManager fm, String goalUserId, String userId, BindingTeacherDialog.OnDialogListener listener) {
        BindingTeacherDialog dialog = new BindingTeacherDialog();
        dialog.setData(goalUserId, userId, listener);
        dialog.show(fm, "openBindingTeacherDialog");
    }

    /**
     * Confirm dialog that differs from showConfirmDialog only in giving the confirm button the
     * btn_comm_live background.
     */
    public void showLiveConfirmDialog(Context context, String title, String content, String cancelBtn, String confirmBtn, View.OnClickListener leftClick, View.OnClickListener rightClick) {
        View inflate = View.inflate(context, R.layout.dialog_confirm, null);
        Dialog dialog = new Dialog(context, R.style.ACPLDialog);
        dialog.setContentView(inflate);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtils.dp2px(context, 300);
        dialog.getWindow().setAttributes(params);
        TextView tv_title = inflate.findViewById(R.id.dialog_confirm_title);
        TextView tv_content = inflate.findViewById(R.id.dialog_confirm_content);
        TextView tv_cancel = inflate.findViewById(R.id.dialog_confirm_cancel);
        TextView tv_confirm = inflate.findViewById(R.id.dialog_confirm_confirm);

        tv_content.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tv_cancel.setVisibility(TextUtils.isEmpty(cancelBtn) ? View.GONE : View.VISIBLE);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        if (content.contains("<br")) {
            tv_content.setText(Html.fromHtml(content));
        } else {
            tv_content.setText(content);
        }

        tv_cancel.setText(cancelBtn);
        tv_confirm.setBackgroundResource(R.drawable.btn_comm_live);
        tv_confirm.setText(confirmBtn);
        tv_cancel.setOnClickListener(v -> onLiveConfirmLeftClick(dialog, leftClick, v));
        tv_confirm.setOnClickListener(v -> onLiveConfirmRightClick(dialog, rightClick, v));
        dialog.show();
    }

    /**
     * Dismiss, then the optional left callback.
     */
    private static void onLiveConfirmLeftClick(Dialog dialog, View.OnClickListener leftClick, View v) {
        dialog.dismiss();
        if (leftClick != null) {
            leftClick.onClick(v);
        }
    }

    /**
     * Dismiss, then the optional right callback.
     */
    private static void onLiveConfirmRightClick(Dialog dialog, View.OnClickListener rightClick, View v) {
        dialog.dismiss();
        if (rightClick != null) {
            rightClick.onClick(v);
        }
    }

    /**
     * Gift panel for a source user in a room. The mic list and entry point tell it who can
     * receive; it is returned so the caller can close it.
     */
    public DialogFragment showSendGiftDialog(FragmentManager fm, String sourceUserId, String roomId, List<MicVO> micList, AddEntry entry, SendGiftDialog.Listener l) {
        SendGiftDialog dialog = new SendGiftDialog();
        dialog.setData(sourceUserId, roomId, micList, entry, l);
        dialog.setCancelable(true);
        dialog.show(fm, "gift");
        return dialog;
    }

    /**
     * Summary of the previous live session, shown only on a FragmentActivity and cancelable by
     * back.
     */
    public void showTransRoomPreLiveDataDialog(
            Activity activity,
            LiveEndInfoResponse liveEndInfoResponse) {
        if (activity instanceof FragmentActivity) {
            TransRoomPreLiveDataDialog dialog = new TransRoomPreLiveDataDialog();
            dialog.setData(liveEndInfoResponse);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(),
                    "trans_room_pre_livedata");
        }
    }

    /**
     * Card dialog with its pop configuration and listener, set before show().
     */
    public void showFemaleCardDialog(FragmentManager fm, String userId, String roomId, GoodImpressionPopConfig popConfig, FemaleCardDialog.Listener l) {
        FemaleCardDialog dialog = new FemaleCardDialog();
        dialog.setData(userId, roomId, popConfig, l);
        dialog.setCancelable(true);
        dialog.show(fm, "FemaleCardDialog");
    }

    /**
     * Bottom sheet that spans the full width through MATCH_PARENT and closes on back or outside
     * touch. The concrete type is returned so the caller can call its methods.
     */
    public PrivateRoomLinkMicDialog showPrivateRoomLinkMicDialog(Context context) {
        PrivateRoomLinkMicDialog dialog = new PrivateRoomLinkMicDialog(context, R.style.BottomInDialog);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * Bottom sheet like the link-mic one, but with a fixed height of 280dp.
     */
    public RoomQuickGreetDialog showRoomQuickGreetDialog(Context context) {
        RoomQuickGreetDialog dialog = new RoomQuickGreetDialog(context, R.style.BottomInDialog);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ScreenUtils.dp2px(context, 280);

        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * Quick greeting list for chat; nothing is shown unless the activity is a FragmentActivity.
     */
    public void showImQuickGreetDialog(Activity activity, ImQuickGreetDialog.Listener l) {
        if (activity instanceof FragmentActivity) {
            ImQuickGreetDialog dialog = new ImQuickGreetDialog();
            dialog.setListener(l);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(),
                    "im_quick_greet");
        }
    }

    /**
     * Room red packet sender, with no data passed in; cancelable.
     */
    public void showSendRoomRedpkgDialog(Activity activity) {
        if (activity instanceof FragmentActivity) {
            SendRoomRedpkgDialog dialog = new SendRoomRedpkgDialog();
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(),
                    "send_room_redpkg");
        }
    }

    /**
     * Profile card looked up by user id and room id.
     */
    public void showUserProfileCardDialog(FragmentManager fm, String userId, String roomId) {
        UserProfileCardDialog dialog = new UserProfileCardDialog();
        dialog.setData(userId, roomId);
        dialog.setCancelable(true);
        dialog.show(fm, "room_userinfo");
    }

    /**
     * Profile card built from a mic seat. The ids come from the MicVO, so mic and mic.getUser()
     * must be non-null, and the whole MicVO is passed as a third argument.
     */
    public void showMicUserProfileCardDialog(FragmentManager fm, MicVO mic) {
        UserProfileCardDialog dialog = new UserProfileCardDialog();
        dialog.setData(mic.getRoomId(), mic.getUser().getId(), mic);
        dialog.setCancelable(true);
        dialog.show(fm, "room_userinfo");
    }

    /**
     * Profile card for family chats. Nothing opens when userId matches the logged-in user's id, so
     * users never open their own card here; that check needs UserManager to hold a user.
     */
    public void showFamilyUserProfileCardDialog(Activity activity, String userId, String userName, Conversation.ConversationType conversationType) {
        if(activity instanceof FragmentActivity){
            if(TextUtils.equals(userId,UserManager.getInstance().getUser().getId())){
                return;
            }
            FamilyUserProfileCardDialog dialog = new FamilyUserProfileCardDialog();
            dialog.setData(userId, userName,conversationType);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(),
                    "family_userinfo");
        }
    }

    /**
     * Null context returns early. The dialog is centered at 310dp and closes on back only.
     */
    public void showBindUpdatePhoneDialog(Context context) {
        if(context == null){
            return ;
        }
        BindUpdatePhoneDialog dialog = new BindUpdatePhoneDialog(context,R.style.ACPLDialog);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.dp2px(context, 310);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * changeType and the listener are handed over before show(). setData sits between the
     * attribute edits, which has no effect because they only apply at setAttributes.
     */
    public void showMessageBindPhoneDialog(Context context, int changeType, MessageBindPhoneDialog.OnBindListener l) {
        if(context == null){
            return ;
        }
        MessageBindPhoneDialog dialog = new MessageBindPhoneDialog(context,R.style.ACPLDialog);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        dialog.setData(changeType, l);
        params.width = ScreenUtils.dp2px(context, 310);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The listener goes in through the constructor. The window is 310dp, centered, and cancelable
     * by back only.
     */
    public void showAuthUpdatePhoneDialog(Context context, AuthUpdatePhoneDialog.Listener l) {
        if(context == null){
            return ;
        }
        AuthUpdatePhoneDialog dialog = new AuthUpdatePhoneDialog(context,R.style.ACPLDialog, l);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.dp2px(context, 310);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Mute options dialog, returned for dismissal and shown under the tag "shutup".
     */
    public DialogFragment showShutupDialog(FragmentManager fm, ShutupDialog.Listener l) {
        ShutupDialog dialog = new ShutupDialog();
        dialog.setListener(l);
        dialog.show(fm, "shutup");
        return dialog;
    }

    /**
     * Confirmation for a chosen mute value, with the listener and the value set together.
     */
    public DialogFragment showShutupOkDialog(FragmentManager fm, ShutupOKDialog.Listener l, int mute) {
        ShutupOKDialog dialog = new ShutupOKDialog();
        dialog.setData(l, mute);
        dialog.show(fm, "shutupOk");
        return dialog;
    }

    /**
     * Assistant link dialog for one user, cancelable by back.
     */
    public void showLinkAssistantDialog(FragmentManager fm, String userId) {
        LinkAssistantdialog dialog = new LinkAssistantdialog();
        dialog.setCancelable(true);
        dialog.setUserId(userId);
        dialog.show(fm, "link_assistant");
    }

    /**
     * Prompt with an optional checkbox. showCheckBox decides whether the box and checkBoxMsg
     * appear, and the listener gets the result.
     */
    public void showCheckBoxPromptDialog(FragmentManager fm, String title, String content, boolean showCheckBox, String cancelBtn, String confirmBtn, String checkBoxMsg, CheckBoxPromptDialog.Listener listener) {
        CheckBoxPromptDialog dialog = new CheckBoxPromptDialog();
        dialog.setData(title, content, showCheckBox, cancelBtn, confirmBtn, checkBoxMsg, listener);
        dialog.setCancelable(true);
        dialog.show(fm, "cb_prompt");
    }

    /**
     * Anchors are loaded into the dialog before the window is sized to 330dp; back cancels it, an
     * outside touch does not.
     */
    public void showTodayFateDialog(Context context, FateDayResponse fateDayResponse, TodayFateDialog.AccostListener listener) {
        TodayFateDialog dialog = new TodayFateDialog(context, R.style.ACPLDialog);
        dialog.showAnchors(fateDayResponse, listener);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.dp2px(context, 330);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The reward message travels as a Serializable in a Bundle under "task_reward", so
     * TaskRewardMessage must implement Serializable for putSerializable to accept it.
     */
    public void showTaskRedpkgDialog(Context context, TaskRewardMessage taskRewardMessage) {
        Intent intent = new Intent(context, TaskRedpkgActivityDialog.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("task_reward",taskRewardMessage);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Picks the privacy dialog by the global UI version. V8 and the default case use plain
     * dialogs, centered at 310dp with wrap-content height and not cancelable; V7 and V6 use
     * DialogFragments, whose cancel behaviour is set by those classes. All four get the same
     * listener.
     */
    public void showPrivacyAgreeDialog(FragmentActivity activity, PermissionActivity.Listener listener) {
        switch (GlobalConfigManager.getInstance().getGlobalUIVersion()) {
            case V8: {
                V8PrivacyAgreeDialog dialog = new V8PrivacyAgreeDialog(activity, R.style.ACPLDialog);
                dialog.setListener(listener);
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.gravity = Gravity.CENTER;
                params.width = ScreenUtils.dp2px(activity, 310);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setAttributes(params);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            }
            case V7: {
                V7PrivacyAgreeDialog dialog = new V7PrivacyAgreeDialog();
                dialog.setListener(listener);
                dialog.show(activity.getSupportFragmentManager(), "V7PrivacyAgreeDialog");
                break;
            }
            case V6: {
                V6PrivacyAgreeDialog dialog = new V6PrivacyAgreeDialog();
                dialog.setListener(listener);
                dialog.show(activity.getSupportFragmentManager(), "V6PrivacyAgreeDialog");
                break;
            }
            default: {
                PrivacyAgreeDialog dialog = new PrivacyAgreeDialog(activity, R.style.ACPLDialog);
                dialog.setListener(listener);
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.gravity = Gravity.CENTER;
                params.width = ScreenUtils.dp2px(activity, 310);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setAttributes(params);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            }
        }
    }

    /**
     * Binding prompt that shows the days left, a phone link and a number. It is not cancelable, so
     * the listener path is the only way on.
     */
    public void showHomeBindPhoneDialog(Context context, long leftDay, String phoneUrl, String jgPhone, HomeBindPhoneJGDialog.Listener listener) {
        HomeBindPhoneJGDialog dialog = new HomeBindPhoneJGDialog(context, R.style.ACPLDialog);
        dialog.setData(context, leftDay, phoneUrl, jgPhone, listener);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.dp2px(context, 270);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * CommonDialog in its type-driven form. The type, message, two button labels and changePhone
     * go in before show(); not cancelable.
     */
    public void showCommonDialog(Context context, int type, String content_msg, String leftbtn, String rightBtn, String changePhone, CommonDialog.Listener l) {
        CommonDialog dialog = new CommonDialog(context, R.style.ACPLDialog);
        dialog.setData(type, content_msg, leftbtn, rightBtn, changePhone, l);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.dp2px(context, 270);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Verification prompt for account cancellation at 330dp, not cancelable, with the phone and
     * verification response handed over first.
     */
    public void showAuthCancellationDialog(Context context, String phone, RealPersonVerResponse verResponse, AuthCancellationDialog.Listener l) {
        AuthCancellationDialog dialog = new AuthCancellationDialog(context, R.style.ACPLDialog);
        dialog.setData(phone, verResponse, l);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.dp2px(context, 330);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Casts activity straight to FragmentActivity with no instanceof guard, so any other activity
     * throws ClassCastException. Only the code and the cancel flag are set.
     */
    public void showImageAuthenticationDialog(Activity activity, int authCode, String authTip) {
        ImageAuthenticationDialog dialog = new ImageAuthenticationDialog();
        dialog.setCode(authCode);
        dialog.setCancelable(false);
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "account_lock");
    }

    /**
     * Phone verification before a withdrawal, 270dp and not cancelable.
     */
    public void showWithDrawAuthenticationDialog(Context context, String phone) {
        WithDrawAuthenticationDialog dialog = new WithDrawAuthenticationDialog(context, R.style.ACPLDialog);
        dialog.setPhone(phone);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.dp2px(context, 270);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Uses the other CommonDialog setData form, with a title and four button labels instead of a
     * type and message; the window and cancel rules are the same.
     */
    public void showCommonFiveTextDialog(Context context, String title, String btn1, String btn2, String btn3, String btn4, CommonDialog.Listener l) {
        CommonDialog dialog = new CommonDialog(context, R.style.ACPLDialog);
        dialog.setData(title, btn1, btn2, btn3, btn4, l);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.dp2px(context, 270);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * DialogFragment counterpart of showCommonDialog with the same setData arguments, but
     * cancelable by back.
     */
    public void showCommon2Dialog(Activity activity, int type, String content_msg, String leftbtn, String rightBtn, String changePhone, Common2Dialog.Listener l) {
        if (activity instanceof FragmentActivity) {
            final Common2Dialog dialog = new Common2Dialog();
            dialog.setData(type, content_msg, leftbtn, rightBtn, changePhone, l);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "doalog_commone2");
        }
    }

    /**
     * Web content dialog with a url, a link and a jump url. It is not cancelable, so it closes
     * only from inside.
     */
    public void showCommWebDialog(Activity activity, String url, String link, String jumpUrl) {
        if (activity instanceof FragmentActivity) {
            CommWebDialog dialog = new CommWebDialog();
            dialog.setData(url, link, jumpUrl);
            dialog.setCancelable(false);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "doalog_commone_web");
        }
    }

    /**
     * Love fund dialog with no data, shown only on a FragmentActivity.
     */
    public void showLoveFundDialog(Activity activity) {
        if (activity instanceof FragmentActivity) {
            LoveFundDialog dialog = new LoveFundDialog();
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "love_fund");
        }
    }

    /**
     * Turntable for one room; the room id is set before show().
     */
    public void showLuckyTurntableDialog(Activity activity, String roomId) {
        if (activity instanceof FragmentActivity) {
            LuckyTurntableDialog dialog = new LuckyTurntableDialog();
            dialog.setRoomId(roomId);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "lucky_turntable");
        }
    }

    /**
     * Room notice editor with no data passed in.
     */
    public void showEditRoomNoticeDialog(Activity activity) {
        if (activity instanceof FragmentActivity) {
            EditRoomNoticeDialog dialog = new EditRoomNoticeDialog();
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "room_notice_edit");
        }
    }

    /**
     * Award center, cancelable, shown only on a FragmentActivity.
     */
    public void showAwardCenterDialog(Activity activity) {
        if (activity instanceof FragmentActivity) {
            AwardCenterDialog dialog = new AwardCenterDialog();
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "award_center");
        }
    }

    /**
     * Invite popup for a normal room, built from the pushed invite message.
     */
    public void showRoomInviteNormalDialog(Activity activity, RoomInvitePopupMessage message) {
        if (activity instanceof FragmentActivity) {
            RoomInviteNormalDialog dialog = new RoomInviteNormalDialog();
            dialog.setMessage(message);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "live_invite_normal");
        }
    }

    /**
     * Private-room version of the invite popup, taking the same message type.
     */
    public void showRoomInvitePrivateDialog(Activity activity, RoomInvitePopupMessage message) {
        if (activity instanceof FragmentActivity) {
            RoomInvitePrivateDialog dialog = new RoomInvitePrivateDialog();
            dialog.setMessage(message);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "live_invite_private");
        }
    }

    /**
     * Date invite in a 270dp window, not cancelable in either way.
     */
    public void showInviteDateDialog(Context context, GuestInviteDatePopupMessage guestInviteDatePopupMessage) {
        InviteDateDialog dialog = new InviteDateDialog(context, R.style.ACPLDialog);
        dialog.setMessage(guestInviteDatePopupMessage);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.dp2px(context, 270);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * System warning, not cancelable, so the user has to answer it inside the dialog.
     */
    public void showSystemWarningDialog(Activity activity, SystemWarningPopMessage systemWarningPopMessage) {
        if (activity instanceof FragmentActivity) {
            SystemWarningDialog dialog = new SystemWarningDialog();
            dialog.setMessage(systemWarningPopMessage);
            dialog.setCancelable(false);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "system_warning");
        }
    }

    /**
     * Account lock notice for a user id, not cancelable, under the tag "account_lock".
     */
    public void showAccountLockDialog(Activity activity, String userId) {
        if (activity instanceof FragmentActivity) {
            AccountLockDialog dialog = new AccountLockDialog();
            dialog.setData(userId);
            dialog.setCancelable(false);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "account_lock");
        }
    }

    /**
     * VIP purchase dialog returned for dismissal, shown under the same tag "pay" as the
     * aristocratic pay dialog.
     */
    public DialogFragment showVipPayDialog(FragmentManager fm, PayEntry entry, ListVipsResponse data) {
        VipPayDialog dialog = new VipPayDialog();
        dialog.setData(entry, data);
        dialog.setCancelable(true);
        dialog.show(fm, "pay");
        return dialog;
    }

    /**
     * Teenage mode dialog showing the current mode state, returned so the caller can close it.
     */
    public DialogFragment showTeenageModeDialog(FragmentManager fm, NonageModeStateResponse state) {
        TeenageModeDialog dialog = new TeenageModeDialog();
        dialog.setData(state);
        dialog.setCancelable(true);
        dialog.show(fm, "teenage_mode");
        return dialog;
    }

    /**
     * Takes its host from ActivityStack instead of a parameter, so it can be called from message
     * handling that has no activity. It shows nothing when the top activity is missing or is not a
     * FragmentActivity, and it is not cancelable.
     */
    public void showMiniInviteDialog(MiniInviteMessage msg) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity!=null&&activity instanceof FragmentActivity) {
            MiniInviteDialog dialog = new MiniInviteDialog();
            dialog.setMessage(msg);
            dialog.setCancelable(false);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "miniinvite");
        }
    }

    /**
     * Dialog for the current user's own mic seat in an audio room.
     */
    public void showAudioRoomSelfMicDialog(FragmentManager fm, MicVO mic) {
        AudioRoomSelfMicDialog dialog = new AudioRoomSelfMicDialog();
        dialog.setData(mic);
        dialog.setCancelable(true);
        dialog.show(fm, "arselfmic");
    }

    /**
     * Shown on leaving the app while a conversation has unread messages. The conversation and
     * callback are passed together.
     */
    public void showLeaveAppHasMsgUnreadDialog(FragmentManager fm, Conversation c, LeaveAppCallback cb) {
        LeaveAppHasMsgUnreadDialog dialog = new LeaveAppHasMsgUnreadDialog();
        dialog.setData(c, cb);
        dialog.setCancelable(true);
        dialog.show(fm, "lahmu");
    }

    /**
     * Share prompt on leaving the app; the callback receives the user's choice.
     */
    public void showLeaveAppShareDialog(FragmentManager fm, LeaveAppCallback cb) {
        LeaveAppShareDialog dialog = new LeaveAppShareDialog();
        dialog.setCallback(cb);
        dialog.setCancelable(true);
        dialog.show(fm, "leave_app_share");
    }

    /**
     * Gender warning that reports to the listener and is cancelable by back.
     */
    public void showGenderWarningDialog(FragmentManager fm, GenderWarningDialog.Listener l) {
        GenderWarningDialog dialog = new GenderWarningDialog();
        dialog.setListener(l);
        dialog.setCancelable(true);
        dialog.show(fm, "gender_warning");
    }

    /**
     * Withdrawal dialog with no data, shown under the tag "female_f_w_p".
     */
    public void showMsgUIWithdrawDialog(FragmentManager fm) {
        MsgUIWithdrawDialog dialog = new MsgUIWithdrawDialog();
        dialog.setCancelable(true);
        dialog.show(fm, "female_f_w_p");
    }

    /**
     * Friend invite dialog with no data.
     */
    public void showInviteFriendDialog(FragmentManager fm) {
        InviteFriendDialog dialog = new InviteFriendDialog();
        dialog.setCancelable(true);
        dialog.show(fm, "invite_friend");
    }

    /**
     * Location requirement screen started as an activity with no extras; the context must be able
     * to start activities.
     */
    public void showLocRequireDialog(Context context) {
        Intent intent = new Intent(context, LocRequireDialog.class);
        context.startActivity(intent);
    }

    /**
     * Party VIP upsell with no data.
     */
    public void showBecomePartyVipDialog(FragmentManager fm) {
        BecomePartyVipDialog dialog = new BecomePartyVipDialog();
        dialog.setCancelable(true);
        dialog.show(fm, "party_vip");
    }

    /**
     * Recommendation popup carrying a greeting string and a listener.
     */
    public void showRecommendPopDialog(FragmentManager fm, String hello, RecommendPopDialog.Listener l) {
        RecommendPopDialog dialog = new RecommendPopDialog();
        dialog.setCancelable(true);
        dialog.setData(hello, l);
        dialog.show(fm, "recommend_pop");
    }

    /**
     * Wall news dialog built from the records response, shown only on a FragmentActivity.
     */
    public void showHowUpWallDialog(Activity activity, TvWallNewsRecordsResponse response) {
        if (activity instanceof FragmentActivity) {
            HowUpWallDialog dialog = new HowUpWallDialog();
            dialog.setCancelable(true);
            dialog.setData(response);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "how_upwall");
        }
    }

    /**
     * userIds arrives as a single string and is passed through unchanged.
     */
    public void showIntimacyDialog(FragmentManager fm, String userIds) {
        IntimacyDialog dialog = new IntimacyDialog();
        dialog.setData(userIds);
        dialog.setCancelable(true);
        dialog.show(fm, "intimacy_dialog");
    }

    /**
     * Notification permission prompt, cancelable by back.
     */
    public void showNotificationPermissionDialog(FragmentManager fm) {
        NotificationPermissionDialog dialog = new NotificationPermissionDialog();
        dialog.setCancelable(true);
        dialog.show(fm, "noti_permission");
    }

    /**
     * Family recruit red packet, not cancelable, built from the envelope response.
     */
    public void showFamilyRecruitDialog(FragmentManager fm, GetRedEnvelopeResponse response) {
        FamilyRecruitDialog dialog = new FamilyRecruitDialog();
        dialog.setData(response);
        dialog.setCancelable(false);
        dialog.show(fm, "family_recruit_redpkg");
    }

    /**
     * Family recommendation, not cancelable, built from the family response.
     */
    public void showRecommendFamilyDialog(FragmentManager fm, ToFamilyResponse response) {
        RecommendFamilyDialog dialog = new RecommendFamilyDialog();
        dialog.setData(response);
        dialog.setCancelable(false);
        dialog.show(fm, "recommend_family");
    }

    /**
     * Family creation tip, shown under the tag "privacy_c_f".
     */
    public void showFamilyCreateTipDialog(FragmentManager fm) {
        FamilyCreateTipDialog dialog = new FamilyCreateTipDialog();
        dialog.setCancelable(true);
        dialog.show(fm, "privacy_c_f");
    }

    /**
     * Explains family ranking using the server's explanation response.
     */
    public void showFamilyRankExplainDialog(FragmentManager fm, FamilyRankExplainResponse response) {
        FamilyRankExplainDialog dialog = new FamilyRankExplainDialog();
        dialog.setData(response);
        dialog.setCancelable(true);
        dialog.show(fm, "family_rank_explain");
    }

    /**
     * Explanation chosen by the MemberRankExplain value.
     */
    public void showOfferUpAndIntimacyExplainDialog(FragmentManager fm,MemberRankExplain memberRankExplain) {
        OfferUpAndIntimacyExplainDialog dialog = new OfferUpAndIntimacyExplainDialog();
        dialog.setData(memberRankExplain);
        dialog.setCancelable(true);
        dialog.show(fm, "offup_intimacy_explain");
    }

    /**
     * Sort options for family members, reported to the listener.
     */
    public void showFamilyMemberSortingDialog(FragmentManager fm, FamilyMemberSortingDialog.Listener listener) {
        FamilyMemberSortingDialog dialog = new FamilyMemberSortingDialog();
        dialog.setListener(listener);
        dialog.setCancelable(true);
        dialog.show(fm, "FamilyMemberSortingDialog");
    }

    /**
     * Management actions for one member. The caller's own role is passed so the dialog can decide
     * what to offer.
     */
    public void showFamilyManagementDialog(FragmentManager fm, String familyId, FamilyRole myRole, FamilyMemberVO memberVO, FamilyManagementDialog.Listener l) {
        FamilyManagementDialog dialog = new FamilyManagementDialog();
        dialog.setData(familyId, myRole, memberVO, l);
        dialog.setCancelable(true);
        dialog.show(fm, "FamilyManagementDialog");
    }

    /**
     * Ban toggle for a family member; isEnable carries the current state into the dialog.
     */
    public void showFamilyManagementBannedDialog(FragmentManager fm, boolean isEnable, String familyId, String targetUserId, String nickname, FamilyManagementBannedDialog.Listener l) {
        FamilyManagementBannedDialog dialog = new FamilyManagementBannedDialog();
        dialog.setData(isEnable, familyId, targetUserId, nickname, l);
        dialog.setCancelable(true);
        dialog.show(fm, "FamilyManagementBannedDialog");
    }

    /**
     * Checks the arguments in order, first an empty familyId and then a null envelope type. Each
     * failure shows a message with its own code and returns, even when the activity is not a
     * FragmentActivity. With valid arguments it opens a non-cancelable publish dialog.
     */
    public void showPublishRedpkgDialog(Activity activity, String familyId, RedEnvelopeType envelopeType) {
        if (TextUtils.isEmpty(familyId)) {
            DialogHelper.getMessageHelper().showMessage(activity, "红包参数错误-1000");
            return;
        }
        if (envelopeType == null) {
            DialogHelper.getMessageHelper().showMessage(activity, "红包参数错误-1001");
            return;
        }
        if (activity instanceof FragmentActivity) {
            PublishRedpkgDialog dialog = new PublishRedpkgDialog();
            dialog.setData(familyId, envelopeType);
            dialog.setCancelable(false);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "redpkg_publish");
        }
    }

    /**
     * Red packet grab dialog. It receives the packet message, the chat UI message it came from and
     * a listener.
     */
    public void showRedpkgDialog(Activity activity, RedEnvelopeMsg msg, UiMessage uiMessage, RedpkgDialog.Listener l) {
        if (activity instanceof FragmentActivity) {
            RedpkgDialog dialog = new RedpkgDialog();
            dialog.setData(msg, uiMessage, l);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "redpkg_grab");
        }
    }

    /**
     * Red packet detail. isSender switches between the sender's and a receiver's view of the grab
     * response.
     */
    public void showRedpkgDetailDialog(Activity activity, boolean isSender, GrabRedEnvelopesResponse response) {
        if (activity instanceof FragmentActivity) {
            RedpkgDetailDialog dialog = new RedpkgDetailDialog();
            dialog.setData(isSender, response);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "redpkg_detail");
        }
    }

    /**
     * Join setting dialog. The data and the listener are set through separate calls before show().
     */
    public void showFamilyApplySettingDialog(FragmentManager fm, String familyId, FamilyJumpSetResponse response, FamilyApplySettingDialog.Listener l) {
        FamilyApplySettingDialog dialog = new FamilyApplySettingDialog();
        dialog.setData(familyId, response);
        dialog.setListener(l);
        dialog.setCancelable(true);
        dialog.show(fm, "family_apply_set");
    }

    /**
     * Group gift info for a conversation type and related user, shown only on a FragmentActivity.
     */
    public void showGroupGiftInfoDialog(Activity activity, GroupGiftMsg msg, Conversation.ConversationType conversationType, String relatedUserId) {
        if (activity instanceof FragmentActivity) {
            GroupGiftInfoDialog dialog = new GroupGiftInfoDialog();
            dialog.setData(msg, conversationType, relatedUserId);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "group_gift_info");
        }
    }

    /**
     * Family greeting with the previous greeting text and the family id.
     */
    public void showFamilyGreetDialog(FragmentManager fm, String history, String familyId) {
        FamilyGreetDialog dialog = new FamilyGreetDialog();
        dialog.setData(history, familyId);
        dialog.setCancelable(true);
        dialog.show(fm, "family_greet");
    }

    /**
     * Album chooser that reports the selection to the listener.
     */
    public void showChooseAlbumDialog(FragmentManager fm, ChooseAlbumDialog.Listener l) {
        ChooseAlbumDialog dialog = new ChooseAlbumDialog();
        dialog.setListener(l);
        dialog.setCancelable(true);
        dialog.show(fm, "choose_album");
    }

    /**
     * Explains an unmet join condition for a recommended family.
     */
    public void showFamilyJoinConditionNotEnableDialog(FragmentManager fm, FamilyRecommend familyRecommend) {
        FamilyJoinConditionNotEnableDialog dialog = new FamilyJoinConditionNotEnableDialog();
        dialog.setData(familyRecommend);
        dialog.setCancelable(true);
        dialog.show(fm, "family_jcne");
    }

    /**
     * One-key match dialog showing the given avatar; cancelable by back.
     */
    public void showHomeOneKeyMatchDialog(FragmentManager fm, String avatar) {
        HomeOneKeyMatchDialog dialog = new HomeOneKeyMatchDialog();
        dialog.setAvatar(avatar);
        dialog.setCancelable(true);
        dialog.show(fm, "home_okm_dialog");
    }
}
