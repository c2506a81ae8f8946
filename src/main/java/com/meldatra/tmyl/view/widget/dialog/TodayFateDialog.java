/*
 * Dialog that shows a two-column grid of anchors, lets the user toggle any of them as selected,
 * and hands the selected ids to a callback when the accost button is pressed. The constructor
 * inflates the layout and binds views through the generated binding; showAnchors must then be
 * called to install the adapter and listener before item taps or the accost button are used.
 * Selection state is kept on each FateDayVO in the adapter's data, and getSelectedIds reads it
 * back in list order.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.bean.vo.FateDayVO;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.view.adapter.TodayFateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's item-click interface so that taps on grid cells come back to
 * onItemClick, which toggles selection.
 */
public class TodayFateDialog extends Dialog implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.todayfate_recyclerview)
    RecyclerView todayfateRecyclerview;
    @BindView(R.id.todayfate_no_alert_again)
    CheckBox todayfateNoAlertAgain;
    @BindView(R.id.todayfate_accost)
    Button todayfateAccost;
    @BindView(R.id.todayfate_close)
    ImageView todayfateClose;

    /**
     * Set only in showAnchors; may stay null, in which case an accost press just dismisses the
     * dialog.
     */
    private AccostListener accostListener;
    /**
     * Null until showAnchors runs; onItemClick and getSelectedIds both read it.
     */
    private TodayFateAdapter adapter;


    public TodayFateDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated with no parent and then set as the content, so the dialog window
        // supplies the layout parameters.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_todayfate, null);
        setContentView(view);
        // Binding must follow setContentView and must run before showAnchors, which uses
        // todayfateRecyclerview.
        ButterKnife.bind(this, view);
    }

    /**
     * A new adapter is built on each call from rp.getAnchorList(), replacing any earlier list and
     * its selection state.
     */
    public void showAnchors(FateDayResponse rp, AccostListener listener) {
        this.accostListener = listener;
        adapter = new TodayFateAdapter(R.layout.item_todayfate, rp.getAnchorList());
        adapter.setOnItemClickListener(this);
        todayfateRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        todayfateRecyclerview.setAdapter(adapter);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Toggles the tapped item's flag in the dialog's own adapter data; the adapter passed in
        // is the same one, since this dialog registered itself only on that adapter.
        this.adapter.getData().get(position).setSelected(!this.adapter.getData().get(position).isSelected());
        // Only the changed cell is redrawn, so it can show its new selected state without
        // rebinding the whole grid.
        adapter.notifyItemChanged(position);
    }

    @OnClick({R.id.todayfate_accost, R.id.todayfate_close})
    @SingleClick()
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.todayfate_accost:
                List<String> ids = getSelectedIds();
                // With nothing selected, a toast is shown and the dialog stays open so the user
                // can pick an anchor.
                if (ids.size() == 0) {
                    DialogHelper.getToaster().showMessageRes(getContext(), R.string.hint_please_choose_a_anchor);
                    return;
                }
                // The callback gets the ids before dismiss(); for anchors A, B, C with A and C
                // selected it receives [A's id, C's id].
                if (null != accostListener) {
                    accostListener.onClick(view, ids);
                }
                dismiss();
                break;
            case R.id.todayfate_close:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Walks the adapter's full data list and collects getId() of each selected item, keeping list
     * order; the result is empty, never null, when none are selected.
     */
    private List<String> getSelectedIds() {
        List<String> selectedIds = new ArrayList<>();
        List<FateDayVO> data = adapter.getData();
        for (FateDayVO vo : data) {
            if (vo.isSelected()) {
                selectedIds.add(vo.getId());
            }
        }
        return selectedIds;
    }

    /**
     * Receives the clicked accost view and the selected anchor ids; called at most once per
     * dialog, just before it closes.
     */
    public interface AccostListener {
        void onClick(View view, List<String> anchorIds);
    }
}
