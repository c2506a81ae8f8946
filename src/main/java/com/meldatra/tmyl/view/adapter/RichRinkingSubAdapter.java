/*
 * Binds each RankingUser to one row of a ranking list: rank, avatar, nickname, coin total and the
 * coin gap. The RankType given to the constructor picks the monthly or the total wording for the
 * coin line. formatCoins shortens large amounts before they are placed into HTML string resources.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.util.StringUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.response.RankingUser;
import com.meldatra.tmyl.comm.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class RichRinkingSubAdapter extends BaseQuickAdapter<RankingUser,BaseViewHolder> {

    private RankType rankType;

    public RichRinkingSubAdapter(int layoutResId, RankType rankType) {
        super(layoutResId);
        this.rankType = rankType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingUser item) {
        bindRanking(helper,item);
    }

    protected void bindRanking(BaseViewHolder helper, RankingUser item) {
        helper.setText(R.id.item_ranking_anchor_rankingnum,item.getIndex());

        CircleImageView headview = helper.getView(R.id.item_ranking_anchor_head);
        ImageLoader.load(item.getUser().getAvatar(),headview);

        // The monthly-consumption string is used only for RankType.MONTH; every other type gets
        // the total-consumption string.
        helper.setText(R.id.item_ranking_anchor_nickname,item.getUser().getNickname())

                .setText(R.id.item_ranking_anchor_income,Html.fromHtml(mContext.getString(rankType == RankType.MONTH?R.string.rinking_monthconsume : R.string.rinking_totalconsume,
                StringUtils.toHtml(formatCoins(item.getCoins())))));

        // The follow view is hidden on every row of this list.
        helper.setText(R.id.item_ranking_anchor_gap,Html.fromHtml(mContext.getString(R.string.rinking_gap,StringUtils.toHtml(formatCoins(item.getDifferCoins())))))
                .setGone(R.id.item_ranking_anchor_follow,false);

    }

    // Amounts of 10000 and more are shown in units of ten thousand ("W")
    private String formatCoins(long coins){
        // For example, 9999 gives "9999", 25000 gives 25000/10000f = 2.5 and so "2.5W", and 10000
        // gives "1.0W".
        if(coins  < 10000){
            return coins+"";
        }

        return  String.format("%.1fW",coins/10000f);
    }
}
