/*
 * Binds the mine screen's layout to CommMineFragment: each view is looked up by resource id in the
 * root passed to the constructor, checked against its declared type and stored in the fragment.
 * Clickable views also get a debouncing listener that forwards the click to the fragment's single
 * onViewClicked method, and this binder keeps its own reference to each of them. unbind reverses
 * all of this in one pass: it clears the fragment's fields, detaches every listener and drops the
 * binder's references. The constructor runs once per instance, and a second unbind throws instead
 * of clearing again.
 */
package com.meldatra.tmyl.view.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Keeps the bound fragment plus one View per clickable id, 27 in all, so unbind can still reach
 * every view that has a listener. It can do this even after the fragment's own fields are nulled,
 * and even for mine_visitors, which has no fragment field.
 */
public class CommMineFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind runs, and null after that. unbind uses null here as
     * its only sign that the bindings are already cleared.
     */
    private CommMineFragment target;
    /**
     * Each of these fields holds a view that got a click listener in the constructor. They are
     * typed as plain View because unbind only needs to call setOnClickListener(null) on them.
     */
    private View mineUseridCopyView;
    private View mineEditInfoView;
    private View mineAmountView;
    private View mineWalletView;
    private View mineBeautyView;
    private View mineMyFollowView;
    private View mineMyfansView;
    private View mineAlbumView;
    private View mineMydynamicView;
    private View mineIntegralView;
    private View mineInvitefriendView;
    private View mineReceivegiftsView;
    private View mineTaskcenterView;
    private View mineMylevelView;
    private View mineServiceView;
    private View mineSettingView;
    private View mineAuthcenterView;
    private View mineFeesetView;
    private View mineFeedbackView;
    private View mineMatcherCenterView;
    private View greetingSettingsView;
    private View mineVipView;
    private View mygradesView;
    private View bindingTheTeacherView;
    private View mineAristocraticView;
    private View mineBecomeAnchorView;
    /**
     * The only listener view with no matching fragment field, so this binder holds the only
     * reference to it.
     */
    private View mineVisitorsView;

    /**
     * source must be the root of the inflated mine layout. Every lookup is required: a missing id
     * throws IllegalStateException, and a view of the wrong type throws from the cast. Binding
     * runs top to bottom, so a failure partway leaves the fragment fields set before it filled and
     * those after it null.
     */
    public CommMineFragment_ViewBinding(final CommMineFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType does the lookup and the type check in one call. The quoted text
        // is used only in the exception message, so it names the field that failed to bind.
        target.mineHead = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mineHead'", CircleImageView.class);
        target.mineNickname = Utils.findRequiredViewAsType(source, R.id.mine_nickname, "field 'mineNickname'", TextView.class);
        target.mineAgeSex = Utils.findRequiredViewAsType(source, R.id.mine_age_sex, "field 'mineAgeSex'", TextView.class);
        target.mineCity = Utils.findRequiredViewAsType(source, R.id.mine_city, "field 'mineCity'", TextView.class);
        target.mineUserid = Utils.findRequiredViewAsType(source, R.id.mine_userid, "field 'mineUserid'", TextView.class);
        // Lookup and cast are split into two calls here because the same view is needed twice:
        // typed for the fragment field and untyped for the listener. The message names both the
        // field and onViewClicked, so a missing id shows which click binding it breaks.
        View view = Utils.findRequiredView(source, R.id.mine_userid_copy, "field 'mineUseridCopy' and method 'onViewClicked'");
        // castView checks the view against TextView.class and throws if the layout declares a
        // different type. A layout change then fails at bind time, not with a ClassCastException
        // later.
        target.mineUseridCopy = Utils.castView(view, R.id.mine_userid_copy, "field 'mineUseridCopy'", TextView.class);
        // Saved before the listener is attached, so unbind can detach the listener from this exact
        // view later.
        this.mineUseridCopyView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous
        // click's posted re-enable has run, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same method with the clicked view,
                // so the view's id is the only thing that tells the 27 clicks apart.
                target.onViewClicked(v);
            }
        });
        // mine_edit_info follows the same steps as mine_userid_copy: look up, cast, keep the view,
        // then attach the listener. The only difference is that castView checks against
        // RelativeLayout.
        View view2 = Utils.findRequiredView(source, R.id.mine_edit_info, "field 'mineEditInfo' and method 'onViewClicked'");
        target.mineEditInfo = Utils.castView(view2, R.id.mine_edit_info, "field 'mineEditInfo'", RelativeLayout.class);
        this.mineEditInfoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as fields only, with no listener, so this binder routes no clicks from
        // mine_coin_wallet or mine_amount_count.
        target.mineCoinWallet = Utils.findRequiredViewAsType(source, R.id.mine_coin_wallet, "field 'mineCoinWallet'", LinearLayout.class);
        target.mineAmountCount = Utils.findRequiredViewAsType(source, R.id.mine_amount_count, "field 'mineAmountCount'", TextView.class);
        // mineAmount and mineAmountCount come from different ids. Only the row at mine_amount gets
        // a listener; the count TextView bound just above it is a separate field.
        View view3 = Utils.findRequiredView(source, R.id.mine_amount, "field 'mineAmount' and method 'onViewClicked'");
        target.mineAmount = Utils.castView(view3, R.id.mine_amount, "field 'mineAmount'", RelativeLayout.class);
        this.mineAmountView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mineWalletCount = Utils.findRequiredViewAsType(source, R.id.mine_wallet_count, "field 'mineWalletCount'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.mine_wallet, "field 'mineWallet' and method 'onViewClicked'");
        target.mineWallet = Utils.castView(view4, R.id.mine_wallet, "field 'mineWallet'", RelativeLayout.class);
        this.mineWalletView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only TextViews like these sit between the clickable rows. Each uses the one-call
        // lookup, so no View reference is kept for it and unbind only nulls the fragment field.
        target.mineWithdrawAble = Utils.findRequiredViewAsType(source, R.id.mine_withdraw_able, "field 'mineWithdrawAble'", TextView.class);
        target.mineMyFollowCount = Utils.findRequiredViewAsType(source, R.id.mine_my_follow_count, "field 'mineMyFollowCount'", TextView.class);
        // mine_beauty is bound as a clickable TextView rather than a RelativeLayout row. Changing
        // its type in the layout means changing the class passed here as well.
        View view5 = Utils.findRequiredView(source, R.id.mine_beauty, "field 'mineBeauty' and method 'onViewClicked'");
        target.mineBeauty = Utils.castView(view5, R.id.mine_beauty, "field 'mineBeauty'", TextView.class);
        this.mineBeautyView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.mine_my_follow, "field 'mineMyFollow' and method 'onViewClicked'");
        target.mineMyFollow = Utils.castView(view6, R.id.mine_my_follow, "field 'mineMyFollow'", RelativeLayout.class);
        this.mineMyFollowView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.mine_myfans, "field 'mineMyfans' and method 'onViewClicked'");
        target.mineMyfans = Utils.castView(view7, R.id.mine_myfans, "field 'mineMyfans'", RelativeLayout.class);
        this.mineMyfansView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The count for mine_myfans is bound right after the row itself, while for mine_mydynamic
        // below the count comes first. The order of binding has no effect on the result, because
        // each lookup is independent.
        target.mineMyfansCount = Utils.findRequiredViewAsType(source, R.id.mine_myfans_count, "field 'mineMyfansCount'", TextView.class);
        View view8 = Utils.findRequiredView(source, R.id.mine_album, "field 'mineAlbum' and method 'onViewClicked'");
        target.mineAlbum = Utils.castView(view8, R.id.mine_album, "field 'mineAlbum'", RelativeLayout.class);
        this.mineAlbumView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mineAlbumCount = Utils.findRequiredViewAsType(source, R.id.mine_album_count, "field 'mineAlbumCount'", TextView.class);
        target.mineMydynamicCount = Utils.findRequiredViewAsType(source, R.id.mine_mydynamic_count, "field 'mineMydynamicCount'", TextView.class);
        View view9 = Utils.findRequiredView(source, R.id.mine_mydynamic, "field 'mineMydynamic' and method 'onViewClicked'");
        target.mineMydynamic = Utils.castView(view9, R.id.mine_mydynamic, "field 'mineMydynamic'", RelativeLayout.class);
        this.mineMydynamicView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.mine_integral, "field 'mineIntegral' and method 'onViewClicked'");
        target.mineIntegral = Utils.castView(view10, R.id.mine_integral, "field 'mineIntegral'", RelativeLayout.class);
        this.mineIntegralView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mineIntegralCount = Utils.findRequiredViewAsType(source, R.id.mine_integral_count, "field 'mineIntegralCount'", TextView.class);
        // mine_invitefriend, mine_service, mine_setting, mine_authcenter, mine_feeset,
        // mine_feedback, mine_matcher_center and greeting_settings are cast to TextView. The
        // remaining clickable entries are RelativeLayout rows, except mine_userid_copy and
        // mine_beauty (TextView) and mine_become_anchor (ImageView).
        View view11 = Utils.findRequiredView(source, R.id.mine_invitefriend, "field 'mineInvitefriend' and method 'onViewClicked'");
        target.mineInvitefriend = Utils.castView(view11, R.id.mine_invitefriend, "field 'mineInvitefriend'", TextView.class);
        this.mineInvitefriendView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.mine_receivegifts, "field 'mineReceivegifts' and method 'onViewClicked'");
        target.mineReceivegifts = Utils.castView(view12, R.id.mine_receivegifts, "field 'mineReceivegifts'", RelativeLayout.class);
        this.mineReceivegiftsView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mineReceivegiftsCount = Utils.findRequiredViewAsType(source, R.id.mine_receivegifts_count, "field 'mineReceivegiftsCount'", TextView.class);
        View view13 = Utils.findRequiredView(source, R.id.mine_taskcenter, "field 'mineTaskcenter' and method 'onViewClicked'");
        target.mineTaskcenter = Utils.castView(view13, R.id.mine_taskcenter, "field 'mineTaskcenter'", RelativeLayout.class);
        this.mineTaskcenterView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mineMylevelNum = Utils.findRequiredViewAsType(source, R.id.mine_mylevel_num, "field 'mineMylevelNum'", TextView.class);
        View view14 = Utils.findRequiredView(source, R.id.mine_mylevel, "field 'mineMylevel' and method 'onViewClicked'");
        target.mineMylevel = Utils.castView(view14, R.id.mine_mylevel, "field 'mineMylevel'", RelativeLayout.class);
        this.mineMylevelView = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view15 = Utils.findRequiredView(source, R.id.mine_service, "field 'mineService' and method 'onViewClicked'");
        target.mineService = Utils.castView(view15, R.id.mine_service, "field 'mineService'", TextView.class);
        this.mineServiceView = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view16 = Utils.findRequiredView(source, R.id.mine_setting, "field 'mineSetting' and method 'onViewClicked'");
        target.mineSetting = Utils.castView(view16, R.id.mine_setting, "field 'mineSetting'", TextView.class);
        this.mineSettingView = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view17 = Utils.findRequiredView(source, R.id.mine_authcenter, "field 'mineAuthcenter' and method 'onViewClicked'");
        target.mineAuthcenter = Utils.castView(view17, R.id.mine_authcenter, "field 'mineAuthcenter'", TextView.class);
        this.mineAuthcenterView = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view18 = Utils.findRequiredView(source, R.id.mine_feeset, "field 'mineFeeset' and method 'onViewClicked'");
        target.mineFeeset = Utils.castView(view18, R.id.mine_feeset, "field 'mineFeeset'", TextView.class);
        this.mineFeesetView = view18;
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view19 = Utils.findRequiredView(source, R.id.mine_feedback, "field 'mineFeedback' and method 'onViewClicked'");
        target.mineFeedback = Utils.castView(view19, R.id.mine_feedback, "field 'mineFeedback'", TextView.class);
        this.mineFeedbackView = view19;
        view19.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Declared under the id userLevel, spelled differently from the mine_ ids around it. A
        // layout must use exactly that id or binding stops here with an exception.
        target.userLevel = Utils.findRequiredViewAsType(source, R.id.userLevel, "field 'userLevel'", TextView.class);
        View view20 = Utils.findRequiredView(source, R.id.mine_matcher_center, "field 'mineMatcherCenter' and method 'onViewClicked'");
        target.mineMatcherCenter = Utils.castView(view20, R.id.mine_matcher_center, "field 'mineMatcherCenter'", TextView.class);
        this.mineMatcherCenterView = view20;
        view20.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view21 = Utils.findRequiredView(source, R.id.greeting_settings, "field 'greetingSettings' and method 'onViewClicked'");
        target.greetingSettings = Utils.castView(view21, R.id.greeting_settings, "field 'greetingSettings'", TextView.class);
        this.greetingSettingsView = view21;
        view21.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mine_info_audit is a display field only, bound between two clickable entries.
        target.mineInfoAudit = Utils.findRequiredViewAsType(source, R.id.mine_info_audit, "field 'mineInfoAudit'", TextView.class);
        View view22 = Utils.findRequiredView(source, R.id.mine_vip, "field 'mineVip' and method 'onViewClicked'");
        target.mineVip = Utils.castView(view22, R.id.mine_vip, "field 'mineVip'", RelativeLayout.class);
        this.mineVipView = view22;
        view22.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view23 = Utils.findRequiredView(source, R.id.mygrades, "field 'mygrades' and method 'onViewClicked'");
        target.mygrades = Utils.castView(view23, R.id.mygrades, "field 'mygrades'", RelativeLayout.class);
        this.mygradesView = view23;
        view23.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view24 = Utils.findRequiredView(source, R.id.binding_the_teacher, "field 'bindingTheTeacher' and method 'onViewClicked'");
        target.bindingTheTeacher = Utils.castView(view24, R.id.binding_the_teacher, "field 'bindingTheTeacher'", RelativeLayout.class);
        this.bindingTheTeacherView = view24;
        view24.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view25 = Utils.findRequiredView(source, R.id.mine_aristocratic, "field 'mineAristocratic' and method 'onViewClicked'");
        target.mineAristocratic = Utils.castView(view25, R.id.mine_aristocratic, "field 'mineAristocratic'", RelativeLayout.class);
        this.mineAristocraticView = view25;
        view25.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view26 = Utils.findRequiredView(source, R.id.mine_become_anchor, "field 'mineBecomeAnchor' and method 'onViewClicked'");
        // The only ImageView in this binder. castView rejects any other view class at this id.
        target.mineBecomeAnchor = Utils.castView(view26, R.id.mine_become_anchor, "field 'mineBecomeAnchor'", ImageView.class);
        this.mineBecomeAnchorView = view26;
        view26.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mylevel is a separate id from mine_mylevel and mine_mylevel_num, each bound to its own
        // fragment field.
        target.noBindingTheTeacher = Utils.findRequiredViewAsType(source, R.id.no_binding_the_teacher, "field 'noBindingTheTeacher'", TextView.class);
        target.mylevel = Utils.findRequiredViewAsType(source, R.id.mylevel, "field 'mylevel'", TextView.class);
        // The message names only the method because mine_visitors has no fragment field.
        // findRequiredView is used without a cast, and the view is kept solely in
        // mineVisitorsView.
        View view27 = Utils.findRequiredView(source, R.id.mine_visitors, "method 'onViewClicked'");
        this.mineVisitorsView = view27;
        view27.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called at most once, after the constructor. It nulls the fragment's view fields so
     * the fragment stops holding views from a discarded layout. It also removes the listeners,
     * because each one captures the fragment and would otherwise keep it reachable from those
     * views.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the clearing below still has
        // the fragment to work on.
        CommMineFragment target = this.target;
        if (target != null) {
            // Cleared before anything else, so any later unbind call sees null and throws.
            this.target = null;
            // After this point the fragment's bound fields read null until a new binder is
            // created, so fragment code that touches them after unbind must expect null.
            target.mineHead = null;
            target.mineNickname = null;
            target.mineAgeSex = null;
            target.mineCity = null;
            target.mineUserid = null;
            target.mineUseridCopy = null;
            target.mineEditInfo = null;
            target.mineCoinWallet = null;
            target.mineAmountCount = null;
            target.mineAmount = null;
            target.mineWalletCount = null;
            target.mineWallet = null;
            target.mineWithdrawAble = null;
            target.mineMyFollowCount = null;
            target.mineBeauty = null;
            target.mineMyFollow = null;
            target.mineMyfans = null;
            target.mineMyfansCount = null;
            target.mineAlbum = null;
            target.mineAlbumCount = null;
            target.mineMydynamicCount = null;
            target.mineMydynamic = null;
            target.mineIntegral = null;
            target.mineIntegralCount = null;
            target.mineInvitefriend = null;
            target.mineReceivegifts = null;
            target.mineReceivegiftsCount = null;
            target.mineTaskcenter = null;
            target.mineMylevelNum = null;
            target.mineMylevel = null;
            target.mineService = null;
            target.mineSetting = null;
            target.mineAuthcenter = null;
            target.mineFeeset = null;
            target.mineFeedback = null;
            target.userLevel = null;
            target.mineMatcherCenter = null;
            target.greetingSettings = null;
            target.mineInfoAudit = null;
            target.mineVip = null;
            target.mygrades = null;
            target.bindingTheTeacher = null;
            target.mineAristocratic = null;
            target.mineBecomeAnchor = null;
            target.noBindingTheTeacher = null;
            target.mylevel = null;
            // The saved View fields are used here instead of the fragment's fields, which were
            // nulled above. mine_visitors could not be reached through the fragment anyway.
            this.mineUseridCopyView.setOnClickListener(null);
            this.mineUseridCopyView = null;
            this.mineEditInfoView.setOnClickListener(null);
            this.mineEditInfoView = null;
            this.mineAmountView.setOnClickListener(null);
            this.mineAmountView = null;
            this.mineWalletView.setOnClickListener(null);
            this.mineWalletView = null;
            this.mineBeautyView.setOnClickListener(null);
            this.mineBeautyView = null;
            this.mineMyFollowView.setOnClickListener(null);
            this.mineMyFollowView = null;
            this.mineMyfansView.setOnClickListener(null);
            this.mineMyfansView = null;
            this.mineAlbumView.setOnClickListener(null);
            this.mineAlbumView = null;
            this.mineMydynamicView.setOnClickListener(null);
            this.mineMydynamicView = null;
            this.mineIntegralView.setOnClickListener(null);
            this.mineIntegralView = null;
            this.mineInvitefriendView.setOnClickListener(null);
            this.mineInvitefriendView = null;
            this.mineReceivegiftsView.setOnClickListener(null);
            this.mineReceivegiftsView = null;
            this.mineTaskcenterView.setOnClickListener(null);
            this.mineTaskcenterView = null;
            this.mineMylevelView.setOnClickListener(null);
            this.mineMylevelView = null;
            this.mineServiceView.setOnClickListener(null);
            this.mineServiceView = null;
            this.mineSettingView.setOnClickListener(null);
            this.mineSettingView = null;
            this.mineAuthcenterView.setOnClickListener(null);
            this.mineAuthcenterView = null;
            this.mineFeesetView.setOnClickListener(null);
            this.mineFeesetView = null;
            this.mineFeedbackView.setOnClickListener(null);
            this.mineFeedbackView = null;
            this.mineMatcherCenterView.setOnClickListener(null);
            this.mineMatcherCenterView = null;
            this.greetingSettingsView.setOnClickListener(null);
            this.greetingSettingsView = null;
            this.mineVipView.setOnClickListener(null);
            this.mineVipView = null;
            this.mygradesView.setOnClickListener(null);
            this.mygradesView = null;
            this.bindingTheTeacherView.setOnClickListener(null);
            this.bindingTheTeacherView = null;
            this.mineAristocraticView.setOnClickListener(null);
            this.mineAristocraticView = null;
            this.mineBecomeAnchorView.setOnClickListener(null);
            this.mineBecomeAnchorView = null;
            // The last listener removed is the one reachable only through this binder, the
            // mine_visitors view.
            this.mineVisitorsView.setOnClickListener(null);
            this.mineVisitorsView = null;
            // A normal unbind returns here, so the exception below is reached only when target was
            // already null.
            return;
        }
        // Thrown on a repeated unbind, since target is null after the first call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
