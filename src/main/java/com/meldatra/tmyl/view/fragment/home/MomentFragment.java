package com.meldatra.tmyl.view.fragment.home;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.model.MomentListRepo;

import java.util.ArrayList;
import java.util.List;

/**
 * The moment tab: the user's moments, newest page first.
 */
public class MomentFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_list;
    }

    @Override
    public void lazyLoad(Bundle savedInstanceState) {
        ListView list = getView().findViewById(R.id.tab_list);
        TextView empty = getView().findViewById(R.id.tab_list_empty);
        list.setEmptyView(empty);
        PagerRequest request = new PagerRequest();
        request.setPageNumber(0);
        new MomentListRepo().getMoments(request).compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<List<MomentBean>>() {
                    @Override
                    public void onSuccess(List<MomentBean> moments) {
                        List<String> texts = new ArrayList<>();
                        for (MomentBean moment : moments) {
                            texts.add(moment.getContent());
                        }
                        empty.setText(R.string.start_no_moments);
                        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, texts));
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        empty.setText(e.getErrorMessage());
                    }
                });
    }
}
