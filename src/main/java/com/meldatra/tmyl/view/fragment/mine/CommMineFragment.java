/*
 * Shows the signed-in user's own profile page and sends each tap on one of its entries to the
 * matching screen. The page holds the avatar, nickname, age, city and ID, the wallet balances, the
 * level, and the counts of follows, fans, album photos and moments. renderUserInfo draws all of
 * this from a UserInfoBean. It runs once with the user cached in UserManager when the view is
 * created, and it is also the MineView callback declared by the contract. On resume the presenter
 * is asked to refresh user info. Each time the fragment becomes visible it clears the message-tab
 * flag, updates MainActivity's tabs and asks for fresh counts. Which entries appear depends on
 * anchor status, gender, live ability, guest status, hidden prices and audit mode, and later
 * checks in renderUserInfo override earlier ones.
 */
package com.meldatra.tmyl.view.fragment.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.AppManager;
import com.comm.lib.util.ScreenUtils;
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.AuditConfig;
import com.meldatra.tmyl.comm.BeautyManager;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.ConfigManager;
import com.meldatra.tmyl.comm.DialogUtils;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.OneKeyMatchState;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.MineContract;
import com.meldatra.tmyl.helper.CustomerServiceHelper;
import com.meldatra.tmyl.presenter.MinePresenter;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.utils.ClipboardUtil;
import com.meldatra.tmyl.utils.LevelResUtil;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.auth.BindingTeacherActivity;
import com.meldatra.tmyl.view.activity.auth.MatcherRecruit2Activity;
import com.meldatra.tmyl.view.activity.mine.AristocraticActivity;
import com.meldatra.tmyl.view.activity.mine.CertificationCenterActivity;
import com.meldatra.tmyl.view.activity.mine.FUBeautyActivity;
import com.meldatra.tmyl.view.activity.mine.FeedbackActivity;
import com.meldatra.tmyl.view.activity.mine.GreetingSettingsActivity;
import com.meldatra.tmyl.view.activity.mine.MatcherCenterActivity;
import com.meldatra.tmyl.view.activity.mine.MyFansActivity;
import com.meldatra.tmyl.view.activity.mine.MyFollowActivity;
import com.meldatra.tmyl.view.activity.mine.MyGradesActivity;
import com.meldatra.tmyl.view.activity.mine.MyIntegralActivity;
import com.meldatra.tmyl.view.activity.mine.MyKnapsackActivity;
import com.meldatra.tmyl.view.activity.mine.MyLevelActivity;
import com.meldatra.tmyl.view.activity.mine.MyVisitorsActivity;
import com.meldatra.tmyl.view.activity.mine.SettingActivity;
import com.meldatra.tmyl.view.activity.mine.TaskCenterV2Activity;
import com.meldatra.tmyl.view.activity.mine.V3BuyVipActivity;
import com.meldatra.tmyl.view.activity.moment.MyMomentActivity;
import com.meldatra.tmyl.view.activity.moment.PublishMomentActivity;
import com.meldatra.tmyl.view.activity.other.InviteFriendActivity;
import com.meldatra.tmyl.view.activity.user.EditUserInfoActivity;
import com.meldatra.tmyl.view.activity.user.MyAlbumActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;
import com.meldatra.tmyl.view.activity.wallet.ThePurseGainsActivity;
import com.meldatra.tmyl.view.activity.wallet.WalletAnchorActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Both MinePresenter casts in this class rely on createPresenter returning a MinePresenter.
 */
public class CommMineFragment extends BaseFragment implements MineContract.MineView {

    @BindView(R.id.mine_aristocratic)
    RelativeLayout mineAristocratic;
    @BindView(R.id.mine_album)
    RelativeLayout mineAlbum;
    @BindView(R.id.mine_authcenter)
    TextView mineAuthcenter;
    @BindView(R.id.mine_feeset)
    TextView mineFeeset;
    @BindView(R.id.mine_feedback)
    TextView mineFeedback;
    @BindView(R.id.mine_setting)
    TextView mineSetting;
    @BindView(R.id.mine_service)
    TextView mineService;
    @BindView(R.id.mine_head)
    CircleImageView mineHead;
    @BindView(R.id.mine_nickname)
    TextView mineNickname;
    @BindView(R.id.mine_age_sex)
    TextView mineAgeSex;
    @BindView(R.id.mine_city)
    TextView mineCity;
    @BindView(R.id.userLevel)
    TextView userLevel;
    @BindView(R.id.mine_userid)
    TextView mineUserid;
    @BindView(R.id.mine_userid_copy)
    TextView mineUseridCopy;
    @BindView(R.id.mine_edit_info)
    RelativeLayout mineEditInfo;
    @BindView(R.id.mine_amount_count)
    TextView mineAmountCount;
    @BindView(R.id.mine_withdraw_able)
    TextView mineWithdrawAble;
    @BindView(R.id.mine_amount)
    RelativeLayout mineAmount;
    @BindView(R.id.mine_coin_wallet)
    LinearLayout mineCoinWallet;
    @BindView(R.id.mine_wallet_count)
    TextView mineWalletCount;
    @BindView(R.id.mine_wallet)
    RelativeLayout mineWallet;
    @BindView(R.id.mine_vip)
    RelativeLayout mineVip;
    @BindView(R.id.mine_mylevel)
    RelativeLayout mineMylevel;
    @BindView(R.id.mine_mylevel_num)
    TextView mineMylevelNum;
    @BindView(R.id.mine_integral)
    RelativeLayout mineIntegral;
    @BindView(R.id.mine_integral_count)
    TextView mineIntegralCount;
    @BindView(R.id.mine_info_audit)
    TextView mineInfoAudit;
    @BindView(R.id.mine_become_anchor)
    ImageView mineBecomeAnchor;
    @BindView(R.id.mine_taskcenter)
    RelativeLayout mineTaskcenter;
    @BindView(R.id.mine_receivegifts)
    RelativeLayout mineReceivegifts;
    @BindView(R.id.mine_invitefriend)
    TextView mineInvitefriend;
    @BindView(R.id.mine_receivegifts_count)
    TextView mineReceivegiftsCount;
    @BindView(R.id.mine_my_follow_count)
    TextView mineMyFollowCount;
    @BindView(R.id.mine_my_follow)
    RelativeLayout mineMyFollow;
    @BindView(R.id.mine_myfans_count)
    TextView mineMyfansCount;
    @BindView(R.id.mine_myfans)
    RelativeLayout mineMyfans;
    @BindView(R.id.mine_album_count)
    TextView mineAlbumCount;
    @BindView(R.id.mine_mydynamic_count)
    TextView mineMydynamicCount;
    @BindView(R.id.mine_mydynamic)
    RelativeLayout mineMydynamic;
    @BindView(R.id.mine_beauty)
    TextView mineBeauty;
    @BindView(R.id.mylevel)
    TextView mylevel;
    @BindView(R.id.mygrades)
    RelativeLayout mygrades;
    @BindView(R.id.mine_matcher_center)
    TextView mineMatcherCenter;
    @BindView(R.id.binding_the_teacher)
    RelativeLayout bindingTheTeacher;
    @BindView(R.id.no_binding_the_teacher)
    TextView noBindingTheTeacher;
    @BindView(R.id.greeting_settings)
    TextView greetingSettings;

    /**
     * One handler serves every id in this list and picks the action by view id. An id handled in
     * the switch but missing from this list is never routed here.
     */
    @OnClick(value = {
            R.id.mine_edit_info, R.id.mine_authcenter, R.id.mine_amount, R.id.mine_vip, R.id.mine_wallet, R.id.mine_feeset, R.id.mine_feedback,
            R.id.mine_setting, R.id.mine_service, R.id.mine_integral, R.id.mine_become_anchor, R.id.mine_invitefriend, R.id.mine_my_follow, R.id.mine_myfans, R.id.mine_album,
            R.id.mine_mydynamic, R.id.mine_taskcenter, R.id.mine_receivegifts, R.id.mine_matcher_center, R.id.mine_beauty, R.id.mine_userid_copy,
            R.id.binding_the_teacher, R.id.mine_mylevel, R.id.mygrades, R.id.mine_aristocratic, R.id.greeting_settings})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_edit_info:
                //编辑资料
                openActivity(EditUserInfoActivity.class);
                break;
            case R.id.mine_authcenter:
                //认证中心
                openActivity(CertificationCenterActivity.class);
                break;
            case R.id.mine_matcher_center:
                //艺人中心
                openActivity(MatcherCenterActivity.class);
                break;
            case R.id.mine_amount:
                //充值
                BuyCoinActivity.start(getActivity(), PayEntry.USER_CENTER);
                break;
            case R.id.mine_vip:
                //VIP
                V3BuyVipActivity.start(getActivity(), PayEntry.USER_CENTER);
                break;
            case R.id.mine_wallet:
                // 钱包
                //判断钱包类型
                if (UserManager.getInstance().getUser().getGender() == Gender.MALE) {
                    openActivity(WalletAnchorActivity.class);
                } else {
                    openActivity(ThePurseGainsActivity.class);
                }
                break;
            case R.id.mine_beauty:
                //美颜
                if (!BeautyManager.getInstance().getBeautyHelper().isResourceReady()) {
                    DialogUtils.getInstance().showToast(getActivity(), R.string.hint_beauty_downloading);
                    return;
                } else if (OneKeyMatchState.isMatching) {
                    DialogUtils.getInstance().showToast(getActivity(), R.string.hint_please_turnoff_onekeymatch);
                    return;
                } else if (CallManager.getInstance().isInCall()) {
                    DialogUtils.getInstance().showToast(getActivity(), R.string.hint_please_hangup_call);
                    return;
                }
                openActivity(FUBeautyActivity.class);
                break;
            case R.id.mine_feeset:
                //通话设置
                HybridHelper.openCallSetting(getActivity());
                break;
            case R.id.mine_feedback:
                //意见反馈
                openActivity(FeedbackActivity.class);
                break;
            case R.id.mine_setting:
                //设置
                openActivity(SettingActivity.class);
                break;
            case R.id.mine_service:
                //客服
                if (UserManager.getInstance().getUser().isAnchor()) {
                    if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getAnchorQQ()))
                        HybridHelper.openQQ(getActivity(), UserManager.getInstance().getUser().getAnchorQQ());
                } else {
                    CustomerServiceHelper.getInstance().openCustomerService(getActivity());
                }
                break;
            case R.id.mine_integral:
                //积分
                openActivity(MyIntegralActivity.class);
                break;
            case R.id.mine_become_anchor:
                openActivity(MatcherRecruit2Activity.class);
                break;
            case R.id.mine_receivegifts:
                //作品背包
                openActivity(MyKnapsackActivity.class);
                break;
            case R.id.mine_invitefriend:
                //邀请好友
                openActivity(InviteFriendActivity.class);
                break;
            case R.id.mine_my_follow:
                //关注
                openActivity(MyFollowActivity.class);
                break;
            case R.id.mine_myfans:
                //粉丝
                openActivity(MyFansActivity.class);
                break;
            case R.id.mine_album:
                //相册
                openActivity(MyAlbumActivity.class);
                break;
            case R.id.mine_mydynamic:
                //我的动态
                if (UserManager.getInstance().getUser().getMomentCount() <= 0) {
                    openActivity(PublishMomentActivity.class);
                } else {
                    openActivity(MyMomentActivity.class);
                }
                break;
            case R.id.mine_taskcenter:
                //任务中心
                openActivity(TaskCenterV2Activity.class);
                break;
            case R.id.mine_userid_copy:
                //复制ID
                ClipboardUtil.copyText(getActivity(),
                        UserManager.getInstance().getUser().getId());
                DialogUtils.getInstance().showToast(getActivity(), R.string.copyed);
                break;
            case R.id.mine_visitors:
                //访客
                openActivity(MyVisitorsActivity.class);
                break;
            case R.id.mygrades:
                // The false flag is passed straight to MyGradesActivity.start. Its meaning is
                // decided there.
                MyGradesActivity.start(getActivity(), false);
                break;
            case R.id.mine_mylevel:
                //我的等级
                openActivity(MyLevelActivity.class);
                break;
            case R.id.mine_aristocratic:
                AristocraticActivity.start(getActivity());
                break;
            case R.id.greeting_settings:
                //问候设置
                openActivity(GreetingSettingsActivity.class);
                break;
            case R.id.binding_the_teacher:
                //绑定老师
                openActivity(BindingTeacherActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Part of the MineView contract: a message from the presenter is shown as a toast on the host
     * activity.
     */
    @Override
    public void showMessage(String message) {
        DialogUtils.getInstance().showToast(getActivity(), message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_commmine;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Draws the cached user at once, so the page is filled before any refresh from the
        // presenter arrives. renderUserInfo returns early if no user is cached yet.
        renderUserInfo(UserManager.getInstance().getUser());
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Prompts the user to bind a phone number when none is stored on the cached profile.
        promptBindPhone();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MinePresenter) presenter).refreshUserInfo();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();

        // The cast assumes the host is MainActivity. Any other host makes it throw
        // ClassCastException.
        AppManager.getInstance().setMessageTab(false);
        ((MainActivity) getActivity()).updateTabState();
        ((MinePresenter) presenter).refreshCount();
    }

    @Override
    public void renderUserInfo(UserInfoBean userInfo) {
        // A null user leaves every view as it was.
        if (userInfo == null) {
            return;
        }

        String enableInvite = ConfigManager.getInstance().getConfig().getConfigValue("enableInviteFriendEarnMoney");
        // The invite entry shows only when the config value parses as true, ignoring case. For
        // example, "TRUE" shows it, while "1", "yes", an empty string or a missing key hide it.
        mineInvitefriend.setVisibility((!TextUtils.isEmpty(enableInvite) && Boolean.parseBoolean(enableInvite)) ? View.VISIBLE : View.GONE);
        // Anchors see the beauty entry, greeting settings and their own QQ number in the service
        // label. Other users see grades, VIP and the aristocratic entry, with the plain
        // contact-service text. The VIP entry may still be hidden below by isHideAllPrice.
        if (userInfo.isAnchor()) {
            mineBeauty.setVisibility(View.VISIBLE);
            mineIntegral.setVisibility(View.GONE);
            mineService.setText(getString(R.string.service_qq, userInfo.getAnchorQQ()));
            mygrades.setVisibility(View.GONE);
            mineVip.setVisibility(View.GONE);
            greetingSettings.setVisibility(View.VISIBLE);
            mineAristocratic.setVisibility(View.GONE);
        } else {
            mygrades.setVisibility(View.VISIBLE);
            mineBeauty.setVisibility(View.GONE);
            mineIntegral.setVisibility(View.GONE);
            mineService.setText(R.string.contact_service);
            mineVip.setVisibility(View.VISIBLE);
            greetingSettings.setVisibility(View.GONE);
            mineAristocratic.setVisibility(View.VISIBLE);
        }

        if (userInfo.isAbilityLive()) {
            mineMatcherCenter.setVisibility(View.VISIBLE);
        } else {
            mineMatcherCenter.setVisibility(View.GONE);
        }
        // Gender switches the level label between pride level for MALE and charm level for
        // everyone else. It also swaps the task center for feedback, though audit mode below can
        // still hide the task center.
        if (userInfo.getGender() == Gender.MALE) {
            mineTaskcenter.setVisibility(View.VISIBLE);
            mineFeedback.setVisibility(View.GONE);
            mylevel.setText(R.string.prideLevel);
        } else {
            mineTaskcenter.setVisibility(View.GONE);
            mineFeedback.setVisibility(View.VISIBLE);
            mylevel.setText(R.string.charmLevel);
        }
        // Fee settings and my-level are hidden for female guests, and for users with live ability
        // who are not MALE. For example, a MALE user with live ability keeps both entries, while a
        // non-MALE user with live ability loses them even when not a guest.
        if (userInfo.isFemaleGuest() || (userInfo.isAbilityLive() && userInfo.getGender() != Gender.MALE)) {
            mineFeeset.setVisibility(View.GONE);
            mineMylevel.setVisibility(View.GONE);
        } else {
            mineFeeset.setVisibility(View.VISIBLE);
            mineMylevel.setVisibility(View.VISIBLE);
        }
        // Only female guests see the bind-teacher row. Among them, the become-anchor banner
        // appears only when they lack live ability, and the row's label reflects whether a
        // qualified worker is already bound.
        if (userInfo.isFemaleGuest()) {
            bindingTheTeacher.setVisibility(View.VISIBLE);
            if (userInfo.isAbilityLive()) {
                mineBecomeAnchor.setVisibility(View.GONE);
            } else {
                mineBecomeAnchor.setVisibility(View.VISIBLE);
            }
            if (userInfo.isBindQualifiedWorker()) {
                noBindingTheTeacher.setText(getResources().getString(R.string.bounded));
            } else {
                noBindingTheTeacher.setText(getResources().getString(R.string.unbounded));
            }
        } else {
            mineBecomeAnchor.setVisibility(View.GONE);
            bindingTheTeacher.setVisibility(View.GONE);
        }
        mineInfoAudit.setVisibility(userInfo.isProfileInReview() ? View.VISIBLE : View.GONE);

        // This runs after the role checks, so hidden prices override them. The coin wallet, VIP
        // and fee settings disappear even for users the earlier branches made them visible for.
        if (userInfo.isHideAllPrice()) {
            mineCoinWallet.setVisibility(View.GONE);
            mineVip.setVisibility(View.GONE);
            mineFeeset.setVisibility(View.GONE);
        }
        // This comes last among the visibility rules, so audit mode wins over the gender and role
        // branches above.
        if (AuditConfig.getInstance().isLiveAuditMode()) {
            //审核模式下隐藏任务中心和收费设置
            mineTaskcenter.setVisibility(View.GONE);
            mineFeeset.setVisibility(View.GONE);
        }
        ImageLoader.load(userInfo.getAvatar(), mineHead);
        mineNickname.setText(userInfo.getNickname());
        mineAgeSex.setBackgroundResource(userInfo.getGender() == Gender.MALE ? R.drawable.bg_male_v2 : R.drawable.bg_female_v2);
        // setCompoundDrawables uses the drawable's own bounds, so they must be set first. Without
        // bounds the drawable has zero size and does not show.
        Drawable drawable = getResources().getDrawable(userInfo.getGender() == Gender.MALE ? R.drawable.ic_sex_male_white : R.drawable.ic_sex_female_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mineAgeSex.setCompoundDrawables(drawable, null, null, null);
        // Appending "" makes a String, so the CharSequence overload of setText is used. An int
        // would instead be taken as a string resource id. The same pattern is used for the coin,
        // album, moment and point counts below.
        mineAgeSex.setText(userInfo.getAge() + "");
        mineCity.setText(userInfo.getCity());
        mineUserid.setText("ID:" + userInfo.getId());
        // getWallet() is dereferenced without a null check here and on the following lines.
        mineAmountCount.setText(userInfo.getWallet().getCoins() + "");
        mineWithdrawAble.setText(userInfo.getWallet().getMoneyTag());
        mineWalletCount.setText(userInfo.getWallet().getMoney());
        // If the insignia or its level is null, both this block and the next are skipped, and
        // userLevel keeps whatever it showed before.
        if (userInfo.getInsignia() != null && userInfo.getInsignia().getUserLevel() != null) {
            userLevel.setText(getString(R.string.lv_level, userInfo.getInsignia().getUserLevel()));
        }

        if (userInfo.getInsignia() != null && userInfo.getInsignia().getUserLevel() != null) {
            Drawable levelDrawable = getResources().getDrawable(LevelResUtil.getLevelIconRes(userInfo.getInsignia().getUserLevel()));
            // The level icon is forced to a 15 dp square whatever its intrinsic size, so every
            // level icon lines up the same beside the text.
            levelDrawable.setBounds(0, 0, ScreenUtils.dp2px(getContext(), 15.0F), ScreenUtils.dp2px(getContext(), 15.0F));
            userLevel.setCompoundDrawables(levelDrawable, null, null, null);
            userLevel.setText(getString(R.string.lv_level, userInfo.getInsignia().getUserLevel()));
            // The background also depends on the level, so both the icon and the badge colour
            // change when the level crosses a boundary defined in LevelResUtil.
            userLevel.setBackgroundResource(LevelResUtil.getLevelBackgroundRes(userInfo.getInsignia().getUserLevel()));
        }
        mineMyFollowCount.setText(userInfo.getFollow());
        mineMyfansCount.setText(userInfo.getFans());
        // A null album list is shown as "0". Otherwise the number of loaded album entries is
        // shown, not a separate server count.
        mineAlbumCount.setText(userInfo.getAlbums() != null ? (userInfo.getAlbums().size() + "") : "0");
        // A count of zero or less shows the publish prompt instead of a number, which matches the
        // click handler opening the publish screen in that case.
        if (userInfo.getMomentCount() <= 0) {
            mineMydynamicCount.setText(R.string.go_publish);
        } else {
            mineMydynamicCount.setText(userInfo.getMomentCount() + "");
        }
        // This shows getLevel(), a separate value from the insignia level used for the userLevel
        // badge above.
        mineMylevelNum.setText("LV." + userInfo.getLevel());
        mineIntegralCount.setText(userInfo.getWallet().getPoint() + "");
    }

    private void promptBindPhone() {
        // TextUtils.isEmpty treats both null and "" as no mobile number, so either case opens the
        // bind-phone dialog.
        if (TextUtils.isEmpty(UserManager.getInstance().getUser().getMobile())) {
            DialogUtils.getBindHelper().showBindPhoneDialog(getActivity());
        }
    }

}
