/*
 * Lets the user pick a VIP package and a payment channel, then passes a PayRequest to PayPresenter
 * to start the payment. The result of the presenter's loadVips call arrives in onVipsLoaded. That
 * method builds the package and privilege lists, then applies the hot package's channel
 * visibility, labels and default selection. Channel buttons only toggle selected states. The pay
 * button puts pid, uid and an optional target phone into the shared payRequest, and startPay reads
 * whichever channel view is selected to set the plugin flags and choose wechatPay or aliPay.
 * Clicks pass through SingleClickAspect throttling, and a PaySuccessEvent on RxBus closes the
 * screen.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.app.AppManager;
import com.comm.lib.bus.RxBus;
import com.comm.lib.util.MainHandler;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextValidator;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.loading.LoadingDialog;
import com.comm.lib.view.widgets.loading.LoadingRetryListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.PayEnums;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.bean.response.VipItem;
import com.meldatra.tmyl.bean.response.VipPrivilege;
import com.meldatra.tmyl.bean.rxbus.PaySuccessEvent;
import com.meldatra.tmyl.comm.DialogUtils;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.PayContract;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.presenter.PayPresenter;
import com.meldatra.tmyl.view.adapter.ComboViewAdapterV2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Acts as the PayContract view that the presenter calls back, and as the click listener of the
 * package list.
 */
public class BuyVipV2Activity
extends BaseActivity<PayPresenter>
implements BaseQuickAdapter.OnItemClickListener,
PayContract.PayView {
    /**
     * Set once by initJoinPoints from the static initializer. Every onViewClicked call reuses it
     * to build a join point, so it must be set before any click arrives.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;
    /**
     * Stays null until the first onVipsLoaded and is replaced on every reload. The pay click and
     * selectPayType test it for null for that reason.
     */
    private ComboViewAdapterV2 comboAdapter;
    @BindView(R.id.buyvipv2_alipay)
    TextView buyvipv2Alipay;
    @BindView(R.id.buyvipv2_alipay_bak)
    TextView buyvipv2AlipayBak;
    @BindView(R.id.buyvipv2_backdes)
    TextView buyvipv2Backdes;
    @BindView(R.id.buyvipv2_combo_recyclerview)
    RecyclerView buyvipv2ComboRecyclerview;
    @BindView(R.id.buyvipv2_pay)
    Button buyvipv2Pay;
    @BindView(R.id.buyvipv2_privilege_count)
    TextView buyvipv2PrivilegeCount;
    @BindView(R.id.buyvipv2_privilege_recyclerview)
    RecyclerView buyvipv2PrivilegeRecyclerview;
    @BindView(R.id.buyvipv2_telphone)
    EditText buyvipv2Telphone;
    @BindView(R.id.buyvipv2_telphone_parent)
    LinearLayout buyvipv2TelphoneParent;
    @BindView(R.id.buyvipv2_wechat)
    TextView buyvipv2Wechat;
    @BindView(R.id.buyvipv2_wechat_plugin)
    TextView buyvipv2WechatPlugin;
    @BindView(R.id.buyvipv2_wechat_plugin2)
    TextView buyvipv2WechatPlugin2;
    private LoadingDialog loadingDialog;
    private PayEntry payEntry;
    /**
     * One request object is reused across pay attempts. Each attempt sets pid, uid, target phone
     * and all three channel flags again, so values from an earlier attempt do not carry over.
     */
    private PayRequest payRequest = new PayRequest();

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    public void initView(Bundle bundle) {
        this.setToolbarTitle(R.string.vip_recharge_v2);
        // The intent must carry extras holding a serializable under "pay_entity". Without extras,
        // getExtras() returns null and this line throws.
        this.payEntry = (PayEntry)this.getIntent().getExtras().getSerializable("pay_entity");
        this.payRequest.setPayEntry(this.payEntry);
        // The dialog's error view retries by calling loadVips again, the same request that
        // initView makes below.
        this.loadingDialog = LoadingDialog.create(this, new LoadingRetryListener(){

            @Override
            public void onErrorViewCreated(View view) {
                view.setOnClickListener(clickedView -> this.onRetryClick(clickedView));
            }

            private void onRetryClick(View view) {
                BuyVipV2Activity.this.presenter.loadVips();
            }
        });
        // Setting the underline flag replaces all other paint flags on this view.
        this.buyvipv2Backdes.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The outcome comes back through showLoading, onLoadError or onVipsLoaded.
        this.presenter.loadVips();
    }

    /**
     * Reached through the RxBus subscription. It closes the screen on any PaySuccessEvent,
     * including the one that showPaySuccess posts.
     */
    private void onPaySuccessEvent(PaySuccessEvent paySuccessEvent) throws Exception {
        this.finish();
    }

    @Override
    protected void registerEvents() {
        // Ties the subscription to this activity, so success events from anywhere in the app close
        // this screen.
        RxBus.subscribe(this, PaySuccessEvent.class, event -> this.onPaySuccessEvent(event));
    }

    // Click handling is woven with SingleClickAspect to throttle repeated clicks
    @OnClick({R.id.buyvipv2_backdes, R.id.buyvipv2_alipay, R.id.buyvipv2_alipay_bak, R.id.buyvipv2_wechat, R.id.buyvipv2_wechat_plugin, R.id.buyvipv2_wechat_plugin2, R.id.buyvipv2_pay})
    public void onViewClicked(View view) {
        // The join point carries this activity and the clicked view as its argument, so the advice
        // can find the View among the arguments.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        BuyVipV2Activity.onViewClickedAroundAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    // Runs the click only if the interval has passed, or if the view id is excepted by @SingleClick
    private static final void onViewClickedAroundAdvice(BuyVipV2Activity buyVipV2Activity, View view, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            // The annotation is read from the method in the join point's signature. When it is
            // absent, the default interval and no exceptions apply.
            Method method = ((MethodSignature)proceedingJoinPoint.getSignature()).getMethod();
            int index = 0;
            int annotated;
            if (method != null && method.isAnnotationPresent(SingleClick.class)) {
                annotated = 1;
            } else {
                annotated = 0;
            }
            // Used as the throttle interval unless the method carries @SingleClick, whose value
            // replaces it.
            int interval = 500;
            if (annotated != 0) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            // When no View argument is found, the id checks are skipped and only the fallback
            // check below decides.
            View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (annotated != 0) {
                    SingleClick annotation = method.getAnnotation(SingleClick.class);
                    int[] exceptIds = annotation.except();
                    // Excepted ids bypass the throttle but still record the click time, so the
                    // next ordinary click is measured from this one.
                    for (int exceptId : exceptIds) {
                        if (exceptId == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            BuyVipV2Activity.onViewClickedBody(buyVipV2Activity, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    // Names are resolved to ids in the app's package. A name that does not resolve
                    // gives 0, which matches no view id assigned through resources.
                    String[] exceptIdNames = annotation.exceptIdName();
                    Resources resources = clickedView.getResources();
                    int length = exceptIdNames.length;
                    for (; index < length; index++) {
                        if (resources.getIdentifier(exceptIdNames[index], "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            BuyVipV2Activity.onViewClickedBody(buyVipV2Activity, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // This is the ordinary throttled path. When it refuses, control falls through to
                // the second check below.
                if (aspect.canClick(interval)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    BuyVipV2Activity.onViewClickedBody(buyVipV2Activity, view, proceedingJoinPoint);
                    return;
                }
            }
            // Reached when no View argument was found, or after the check above refused. It asks
            // canClick once more with the same interval.
            if (aspect.canClick(interval)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                BuyVipV2Activity.onViewClickedBody(buyVipV2Activity, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // Any exception thrown by the throttle logic still runs the click, so a failure there
            // never swallows a tap.
            BuyVipV2Activity.onViewClickedBody(buyVipV2Activity, view, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(BuyVipV2Activity buyVipV2Activity, View view, JoinPoint joinPoint) {
        // The six option ids only change which channel is marked. Only the pay id builds and sends
        // a request.
        switch (view.getId()) {
            case R.id.buyvipv2_backdes: {
                buyVipV2Activity.openActivity(BackDesActivity.class);
                return;
            }
            case R.id.buyvipv2_alipay: {
                buyVipV2Activity.selectPayType(PayEnums.ALI_PAY);
                return;
            }
            case R.id.buyvipv2_alipay_bak: {
                buyVipV2Activity.selectPayType(PayEnums.ALI_PAY_BAK);
                return;
            }
            case R.id.buyvipv2_wechat: {
                buyVipV2Activity.selectPayType(PayEnums.WX_PAY);
                return;
            }
            case R.id.buyvipv2_wechat_plugin: {
                buyVipV2Activity.selectPayType(PayEnums.WX_PLUGIN_PAY);
                return;
            }
            case R.id.buyvipv2_wechat_plugin2: {
                buyVipV2Activity.selectPayType(PayEnums.WX_PLUGIN_PAY2);
                return;
            }
            case R.id.buyvipv2_pay: {
                // Before any packages have loaded, pressing pay does nothing.
                if (buyVipV2Activity.comboAdapter == null) {
                    return;
                }
                // The package id and the user id are written before validation runs, so they are
                // set even when the phone check fails.
                buyVipV2Activity.payRequest.setPid(buyVipV2Activity.comboAdapter.getSelectedItem().getId());
                buyVipV2Activity.payRequest.setUid(UserManager.getInstance().getUser().getId());
                // Validator.validate runs checkTargetPhone and passes its outcome to startPay.
                Validator.validate(() -> buyVipV2Activity.checkTargetPhone(), valid -> buyVipV2Activity.startPay(valid));
                return;
            }
        }
    }

    private void checkTargetPhone() throws Exception {
        // Whitespace-only input, such as "  ", trims to empty. Empty input sets targetTel to null,
        // which clears a number kept from an earlier attempt.
        if (!TextUtils.isEmpty(this.buyvipv2Telphone.getText().toString().trim())) {
            // The target phone is stored only if this check returns without throwing. A failing
            // check reports error_phone_invalid on the field.
            TextValidator.phone(this.buyvipv2Telphone, true).check(R.string.error_phone_invalid);
            this.payRequest.setTargetTel(this.buyvipv2Telphone.getText().toString().trim());
            return;
        }
        this.payRequest.setTargetTel(null);
    }

    static {
        // Runs when the class is initialized, before any instance exists, so the static part is
        // ready before the first click.
        BuyVipV2Activity.initJoinPoints();
    }

    private void startPay(Boolean valid) throws Exception {
        // Options are checked in a fixed order and the first selected one wins. If none is
        // selected, no payment starts. For example, with only the second plugin option selected,
        // plugin=true, plugin2=true and bak=false are sent through wechatPay.
        if (this.buyvipv2Wechat.isSelected()) {
            this.payRequest.setPlugin(false);
            this.payRequest.setPlugin2(false);
            this.payRequest.setBak(false);
            this.presenter.wechatPay(this.payRequest);
            return;
        }
        if (this.buyvipv2WechatPlugin.isSelected()) {
            this.payRequest.setPlugin(true);
            this.payRequest.setPlugin2(false);
            this.payRequest.setBak(false);
            this.presenter.wechatPay(this.payRequest);
            return;
        }
        if (this.buyvipv2WechatPlugin2.isSelected()) {
            this.payRequest.setPlugin(true);
            this.payRequest.setPlugin2(true);
            this.payRequest.setBak(false);
            this.presenter.wechatPay(this.payRequest);
            return;
        }
        if (this.buyvipv2Alipay.isSelected()) {
            this.payRequest.setPlugin(false);
            this.payRequest.setPlugin2(false);
            this.payRequest.setBak(false);
            this.presenter.aliPay(this.payRequest);
            return;
        }
        if (this.buyvipv2AlipayBak.isSelected()) {
            this.payRequest.setPlugin(false);
            this.payRequest.setPlugin2(false);
            this.payRequest.setBak(true);
            this.presenter.aliPay(this.payRequest);
            return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Compares by identity with the current selection. Tapping the already selected package
        // returns early, so the user's channel choice is not reset by selectVipItem.
        VipItem vipItem = (VipItem)baseQuickAdapter.getData().get(position);
        if (this.comboAdapter.getSelectedItem() == vipItem) {
            return;
        }
        this.selectVipItem(vipItem);
    }

    @Override
    public void showLoading() {
        this.loadingDialog.showLoading();
    }

    @Override
    public void onLoadError(String message) {
        // Shows the dialog's error view, whose click handler retries loadVips, and also shows the
        // message as a toast.
        this.loadingDialog.showError();
        DialogUtils.getToastHelper().showText(this, message);
    }

    @Override
    public void onVipsLoaded(ListVipsResponse listVipsResponse) {
        // The content must be shown before the lists are built, so a retry after an error reveals
        // the fresh lists.
        this.loadingDialog.showContent();
        this.setupComboList(listVipsResponse.getVipItems());
        this.setupPrivilegeList(listVipsResponse.getVipPrivileges());
        // Every hot item is selected in turn, so the last hot item wins. For example, if items 2
        // and 3 are hot, item 3 ends up selected. With no hot item, selectVipItem is never called.
        for (VipItem vipItem : listVipsResponse.getVipItems()) {
            if (!vipItem.isHot()) continue;
            this.selectVipItem(vipItem);
        }
    }

    private void selectVipItem(VipItem vipItem) {
        // Selection is kept as a flag on the adapter's items. All flags are cleared first, so
        // exactly one item remains marked.
        for (VipItem item : this.comboAdapter.getData()) {
            item.setSelected(false);
        }
        vipItem.setSelected(true);
        if (this.comboAdapter != null) {
            // Clears the adapter's pay type, because the channel returns to this package's default
            // below.
            this.comboAdapter.setPayType(null);
        }
        // Moves the first channel view within its parent: to index 4 when isWxPluginOnTop,
        // otherwise to index 0. Index 4 needs at least four children left in the parent after the
        // removal.
        ViewGroup viewGroup = (ViewGroup)this.buyvipv2Wechat.getParent();
        viewGroup.removeView(this.buyvipv2Wechat);
        if (vipItem.isWxPluginOnTop()) {
            viewGroup.addView(this.buyvipv2Wechat, 4);
        } else {
            viewGroup.addView(this.buyvipv2Wechat, 0);
        }
        // Hidden options are GONE, so they take no space.
        this.buyvipv2Wechat.setVisibility(vipItem.isShowWX() ? View.VISIBLE : View.GONE);
        this.buyvipv2WechatPlugin.setVisibility(vipItem.isShowWXPlugin() ? View.VISIBLE : View.GONE);
        this.buyvipv2WechatPlugin2.setVisibility(vipItem.isShowWXPlugin() ? View.VISIBLE : View.GONE);
        this.buyvipv2Alipay.setVisibility(vipItem.isShowAliPay() ? View.VISIBLE : View.GONE);
        this.buyvipv2AlipayBak.setVisibility(vipItem.isShowAliPayBak() ? View.VISIBLE : View.GONE);
        // Each label is the name, plus the description in parentheses and red when it is not
        // empty. For example, name "X" and description "Y" give "X <font
        // color='#f2484d'>(Y)</font>", while an empty description gives just "X".
        String wxText = new StringBuilder().append(vipItem.getWxName()).append(TextUtils.isEmpty(vipItem.getWxDesc()) ? "" : " <font color='#f2484d'>(" + vipItem.getWxDesc() + ")</font>").toString();
        // Both plugin labels use the same plugin name and description and differ only by the
        // suffix "1" or "2".
        String wxPluginText = new StringBuilder().append(vipItem.getWxPluginName()).append("1").append(TextUtils.isEmpty(vipItem.getWxPluginDesc()) ? "" : " <font color='#f2484d'>(" + vipItem.getWxPluginDesc() + ")</font>").toString();
        String wxPlugin2Text = new StringBuilder().append(vipItem.getWxPluginName()).append("2").append(TextUtils.isEmpty(vipItem.getWxPluginDesc()) ? "" : " <font color='#f2484d'>(" + vipItem.getWxPluginDesc() + ")</font>").toString();
        String alipayText = new StringBuilder().append(vipItem.getAlipayName()).append(TextUtils.isEmpty(vipItem.getAliPayDesc()) ? "" : " <font color='#f2484d'>(" + vipItem.getAliPayDesc() + ")</font>").toString();
        String alipayBakText = new StringBuilder().append(vipItem.getAlipayBakName()).append(TextUtils.isEmpty(vipItem.getAliPayBakDesc()) ? "" : " <font color='#f2484d'>(" + vipItem.getAliPayBakDesc() + ")</font>").toString();
        this.buyvipv2Wechat.setText(Html.fromHtml(wxText));
        this.buyvipv2WechatPlugin.setText(Html.fromHtml(wxPluginText));
        this.buyvipv2WechatPlugin2.setText(Html.fromHtml(wxPlugin2Text));
        this.buyvipv2Alipay.setText(Html.fromHtml(alipayText));
        this.buyvipv2AlipayBak.setText(Html.fromHtml(alipayBakText));
        // The package's default channel decides which option starts selected. A null default
        // throws, because Java cannot switch on a null enum. The default branch leaves the current
        // selection unchanged, and WX_PAY falls through to the code after the switch.
        switch (vipItem.getDefaultSelectPayType()) {
            default: {
                return;
            }
            case ALI_PAY_BAK: {
                this.buyvipv2Wechat.setSelected(false);
                this.buyvipv2WechatPlugin.setSelected(false);
                this.buyvipv2WechatPlugin2.setSelected(false);
                this.buyvipv2Alipay.setSelected(false);
                this.buyvipv2AlipayBak.setSelected(true);
                return;
            }
            case ALI_PAY: {
                this.buyvipv2Wechat.setSelected(false);
                this.buyvipv2WechatPlugin.setSelected(false);
                this.buyvipv2WechatPlugin2.setSelected(false);
                this.buyvipv2Alipay.setSelected(true);
                this.buyvipv2AlipayBak.setSelected(false);
                return;
            }
            case WX_PLUGIN_PAY2: 
            case WX_PLUGIN_PAY: {
                this.buyvipv2Wechat.setSelected(false);
                this.buyvipv2WechatPlugin.setSelected(true);
                this.buyvipv2WechatPlugin2.setSelected(false);
                this.buyvipv2Alipay.setSelected(false);
                this.buyvipv2AlipayBak.setSelected(false);
                return;
            }
            case WX_PAY: 
        }
        this.buyvipv2Wechat.setSelected(true);
        this.buyvipv2WechatPlugin.setSelected(false);
        this.buyvipv2WechatPlugin2.setSelected(false);
        this.buyvipv2Alipay.setSelected(false);
        this.buyvipv2AlipayBak.setSelected(false);
    }

    /**
     * Marks exactly one channel option for the known enum values, and tells the adapter the chosen
     * type. Any other value returns without changing the selection.
     */
    private void selectPayType(PayEnums payEnums) {
        if (this.comboAdapter != null) {
            this.comboAdapter.setPayType(payEnums);
        }
        switch (payEnums) {
            default: {
                return;
            }
            case ALI_PAY_BAK: {
                this.buyvipv2Wechat.setSelected(false);
                this.buyvipv2WechatPlugin.setSelected(false);
                this.buyvipv2WechatPlugin2.setSelected(false);
                this.buyvipv2Alipay.setSelected(false);
                this.buyvipv2AlipayBak.setSelected(true);
                return;
            }
            case ALI_PAY: {
                this.buyvipv2Wechat.setSelected(false);
                this.buyvipv2WechatPlugin.setSelected(false);
                this.buyvipv2WechatPlugin2.setSelected(false);
                this.buyvipv2Alipay.setSelected(true);
                this.buyvipv2AlipayBak.setSelected(false);
                return;
            }
            case WX_PLUGIN_PAY2: {
                this.buyvipv2Wechat.setSelected(false);
                this.buyvipv2WechatPlugin.setSelected(false);
                this.buyvipv2WechatPlugin2.setSelected(true);
                this.buyvipv2Alipay.setSelected(false);
                this.buyvipv2AlipayBak.setSelected(false);
                return;
            }
            case WX_PLUGIN_PAY: {
                this.buyvipv2Wechat.setSelected(false);
                this.buyvipv2WechatPlugin.setSelected(true);
                this.buyvipv2WechatPlugin2.setSelected(false);
                this.buyvipv2Alipay.setSelected(false);
                this.buyvipv2AlipayBak.setSelected(false);
                return;
            }
            // WX_PAY has no body here and falls through to the statements after the switch, which
            // select the first channel option.
            case WX_PAY: 
        }
        this.buyvipv2Wechat.setSelected(true);
        this.buyvipv2WechatPlugin.setSelected(false);
        this.buyvipv2WechatPlugin2.setSelected(false);
        this.buyvipv2Alipay.setSelected(false);
        this.buyvipv2AlipayBak.setSelected(false);
    }

    private void setupComboList(List<VipItem> list) {
        // Orientation 0 is horizontal. A new layout manager and adapter are created on each load,
        // which replaces any earlier list.
        this.buyvipv2ComboRecyclerview.setLayoutManager(new LinearLayoutManager(this, 0, false){

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        this.comboAdapter = new ComboViewAdapterV2(R.layout.item_buyvipv2_combo, list);
        // Taps on a package reach onItemClick in this activity.
        this.comboAdapter.setOnItemClickListener(this);
        this.buyvipv2ComboRecyclerview.setAdapter(this.comboAdapter);
    }

    private void setupPrivilegeList(List<VipPrivilege> list) {
        // With a null list, the count text and the grid keep whatever they showed before.
        if (list == null) {
            return;
        }
        // The list size fills both placeholders of have_privilege. For example, 6 privileges
        // supplies 6 twice.
        this.buyvipv2PrivilegeCount.setText(this.getString(R.string.have_privilege, new Object[]{list.size(), list.size()}));
        // The grid has two columns, so 6 privileges take 3 rows. Vertical scrolling is turned off
        // for this list.
        this.buyvipv2PrivilegeRecyclerview.setLayoutManager(new GridLayoutManager(this, 2){

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Binds each privilege's title and description into the item layout's two text views.
        BaseQuickAdapter<VipPrivilege, BaseViewHolder> privilegeAdapter = new BaseQuickAdapter<VipPrivilege, BaseViewHolder>(R.layout.item_buyvipv2_privilege, list){

            @Override
            protected void convert(BaseViewHolder holder, VipPrivilege privilege) {
                holder.setText(R.id.item_buyvipv2_privilege_title, privilege.getTitle());
                holder.setText(R.id.item_buyvipv2_privilege_des, privilege.getDesc());
            }
        };
        this.buyvipv2PrivilegeRecyclerview.setAdapter(privilegeAdapter);
    }

    @Override
    public void showExitDialog() {
        // Confirming the exit dialog calls onExitConfirmed.
        DialogUtils.getDialogHelper().showExitDialog(this, view -> this.onExitConfirmed(view));
    }

    private void onExitConfirmed(View view) {
        // Opens the main activity named by HybridHelper when it is not alive, so closing this
        // screen still leaves that screen behind it.
        if (!AppManager.getInstance().isActivityAlive(HybridHelper.getMainActivityClass())) {
            this.openActivity(HybridHelper.getMainActivityClass());
        }
        this.finish();
    }

    private void showPluginDownloading() {
        this.showLoadingDialog(R.string.plugin_downing);
    }

    @Override
    public void onPayProcessing(String message) {
    }

    @Override
    public void showPayLoading() {
        // Uses the loading dialog from BaseActivity, separate from the loadingDialog field used
        // for the package list.
        this.showLoadingDialog(R.string.waitting);
    }

    @Override
    public void onPayError(String message) {
        // Dismisses the waiting dialog before the toast, so the message is not hidden behind it.
        this.dismissLoadingDialog();
        DialogUtils.getToastHelper().showText(this, message);
    }

    @Override
    public void hidePayLoading() {
        this.dismissLoadingDialog();
    }

    @Override
    public void onPayResult(AlipayResult.AlipayType alipayType, String message) {
        DialogUtils.getToastHelper().showText(this, message);
        // Only the ALIPAY_AIBEI result type adds a hint dialog after the toast.
        if (alipayType == AlipayResult.AlipayType.ALIPAY_AIBEI) {
            DialogUtils.getDialogHelper().showAibeiPayHintDialog(this);
        }
    }

    @Override
    public void showPaySuccess() {
        DialogUtils.getToastHelper().showTextRes(this, R.string.pay_success);
        // Besides notifying other subscribers, this event reaches this activity's own
        // subscription, which finishes it.
        RxBus.post(new PaySuccessEvent());
    }

    @Override
    public void onOpenPayWebPage(String url) {
        // Finishing right after opening the page means leaving the page does not return to this
        // screen.
        HybridHelper.openPage(this, this.getString(R.string.pay), url, true);
        this.finish();
    }

    @Override
    public void showWechatInstallDialog(String pluginUrl, String message) {
        // Choosing install passes the plugin URL to the presenter's downloadPlugin.
        DialogUtils.getConfirmHelper().showConfirmDialog(this, this.getString(R.string.hint), message, this.getString(R.string.install), view -> this.presenter.downloadPlugin(pluginUrl));
    }

    @Override
    public void showAlipayInstallDialog(String pluginUrl, String message) {
        // Works the same as the wechat install dialog, also calling downloadPlugin with the given
        // URL.
        DialogUtils.getConfirmHelper().showConfirmDialog(this, this.getString(R.string.hint), message, this.getString(R.string.install), view -> this.presenter.downloadPlugin(pluginUrl));
    }

    @Override
    public void onPluginDownloading() {
        // The dialog change is posted through MainHandler instead of running inline, so it happens
        // after this callback returns.
        MainHandler.getInstance().post(() -> this.showPluginDownloading());
    }

    @Override
    public void showPluginError(String message) {
        DialogUtils.getToastHelper().showText(this, message);
    }

    private void hidePluginDownloading() {
        this.dismissLoadingDialog();
    }

    @Override
    public void onPluginDownloadDone() {
        // Posted the same way as onPluginDownloading, so the two dialog changes reach the handler
        // in call order.
        MainHandler.getInstance().post(() -> this.hidePluginDownloading());
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BuyVipV2Activity.java", BuyVipV2Activity.class);
        // Describes onViewClicked as a public void method with one View parameter named view,
        // which is the static part the join points refer to.
        onViewClickedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view.activity.wallet.BuyVipV2Activity", "android.view.View", "view", "", "void"), 124);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every view id bound by the @BindView fields above.
        return R.layout.activity_buyvipv2;
    }
}
