/*
 * Renders one row of an anchor ranking list: rank number, avatar, nickname, income, the gap to the
 * next rank and a follow button. convert hands each RankingUser to bindRankingUser, which fills
 * the row and uses formatCoins to shorten large coin counts before they go into HTML string
 * resources. The rank type given to the constructor decides whether the income line uses the
 * monthly or the total wording.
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

public class AnchorRinkingSubAdapter extends BaseQuickAdapter<RankingUser,BaseViewHolder> {



    /**
     * Fixed at construction; MONTH picks the monthly income string and any other value picks the
     * total income string.
     */
    private RankType rankType;

    public AnchorRinkingSubAdapter(int layoutResId, RankType rankType) {
        super(layoutResId);
        this.rankType = rankType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingUser item) {
        bindRankingUser(helper,item);
    }

    /**
     * Protected so a subclass can reuse or extend the binding for its own row layout.
     */
    protected void bindRankingUser(BaseViewHolder helper, RankingUser item){
        helper.setText(R.id.item_ranking_anchor_rankingnum,item.getIndex());
        CircleImageView avatarView= helper.getView(R.id.item_ranking_anchor_head);
        ImageLoader.loadImage(item.getUser().getAvatar(),avatarView);
        helper.setText(R.id.item_ranking_anchor_nickname, item.getUser().getNickname());
        // The coin count is shortened, run through StringUtils.toHtml and then inserted into the
        // string resource, and Html.fromHtml renders the markup of the result.
        String income=StringUtils.toHtml(formatCoins(item.getCoins()));
        helper.setText(R.id.item_ranking_anchor_income, Html.fromHtml(mContext.getString(rankType==RankType.MONTH?R.string.rinking_monthincome:R.string.rinking_totalincome,income)));

        String differ=StringUtils.toHtml(formatCoins(item.getDifferCoins()));
        helper.setText(R.id.item_ranking_anchor_gap, Html.fromHtml(mContext.getString(R.string.rinking_anchor_gap,differ)));

        // The follow button text and background reflect the item's current follow state, so a
        // change in that state shows only after the row is bound again.
        if (item.getFollow()){
            helper.setText(R.id.item_ranking_anchor_follow,mContext.getString(R.string.attentioned));
            helper.setBackgroundRes(R.id.item_ranking_anchor_follow,R.drawable.bg_rect_gray_rad3);
        }else{
            helper.setText(R.id.item_ranking_anchor_follow,mContext.getString(R.string.follow_plus));
            helper.setBackgroundRes(R.id.item_ranking_anchor_follow,R.drawable.bg_rect_red_rad3);
        }
        // These child clicks go to the adapter's item child click listener, so the screen can open
        // the user or toggle following from there.
        helper.addOnClickListener(R.id.item_ranking_anchor_head);
        helper.addOnClickListener(R.id.item_ranking_anchor_follow);

    }
    /**
     * Counts below 10,000 print as they are, so 9999 stays "9999". Larger counts are divided by
     * 10,000 and printed with one decimal and a W suffix, so 12,345 becomes "1.2W". String.format
     * uses the default locale, which can change the decimal separator.
     */
    private String formatCoins(long coins){
        if (coins<10_000){
            return coins+"";
        }
        return String.format("%.1fW",coins/10000f);
    }
}
