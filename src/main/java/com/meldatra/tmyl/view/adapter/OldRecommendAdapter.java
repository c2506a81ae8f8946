/*
 * Binds each HomeUserResponse to one row of a recommendation list: avatar, verification badge,
 * online state, nickname, gender and age chip, city, an action button, a coloured tag-and-slogan
 * line and a horizontal photo strip. convert hands every row to bindUser. bindUser reads only the
 * item and the signed-in user from UserManager, and uses tagName to turn tag indices into entries
 * of the tags string array. Most branches set a view's state both ways because rows are recycled,
 * so a value left from an earlier item would otherwise stay visible. The row button's click is
 * only registered here; whoever sets the adapter's child click listener handles it.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.util.StringUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.HomeUserResponse;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UserManager;

public class OldRecommendAdapter extends BaseQuickAdapter<HomeUserResponse,BaseViewHolder> {


    /**
     * The layout id goes to BaseQuickAdapter, which inflates it for every row, so that layout must
     * contain every item_recommend_* id that bindUser looks up.
     */
    public OldRecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeUserResponse item) {
        bindUser(helper,item);
    }

    protected void bindUser(BaseViewHolder holder, HomeUserResponse item) {
        ImageView headView = holder.getView(R.id.item_recommend_head);
        ImageLoader.load(item.getAvatar(),headView);

        TextView avatarVerify = holder.getView(R.id.item_recommend_realavatar);
        // Avatar verification takes priority over face verification: an item with both flags shows
        // only the avatar badge, and an item with neither hides the badge.
        if (item.isAvatarVerify()){
            avatarVerify.setVisibility(View.VISIBLE);
            avatarVerify.setBackgroundResource(R.drawable.bg_realavatar);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_avatar_verify);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // set to the drawable's minimum size first.
            drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            avatarVerify.setCompoundDrawables(drawable,null,null,null);
            avatarVerify.setText(mContext.getString(R.string.realavatar));
        }else if (item.isFaceVerify()){
            avatarVerify.setVisibility(View.VISIBLE);
            avatarVerify.setBackgroundResource(R.drawable.bg_realauth);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_face_verify);
            drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            avatarVerify.setCompoundDrawables(drawable,null,null,null);
            avatarVerify.setText(mContext.getString(R.string.realname_auth));
        }else{
            avatarVerify.setVisibility(View.GONE);
        }

        holder.setImageResource(R.id.item_recommend_state,item.getOnlineState().getResId())
                .setText(R.id.item_recommend_state_tv,item.getOnlineState().getDesc())
                .setText(R.id.item_recommend_nickname,item.getNickname());

        TextView sexage = holder.getView(R.id.item_recommend_age_sex);
        // Any gender other than MALE, including an unset one, gets the female background and icon.
        sexage.setBackgroundResource(item.getGender() == Gender.MALE ? R.drawable.bg_male_v2 : R.drawable.bg_female_v2);
        Drawable drawable = mContext.getResources().getDrawable(item.getGender() == Gender.MALE ? R.drawable.ic_sex_male_white : R.drawable.ic_sex_female_white);
        drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        sexage.setCompoundDrawables(drawable,null,null,null);
        // Appending an empty string turns the numeric age into text; passing an int straight to
        // TextView.setText would make it look up a string resource id instead.
        sexage.setText(item.getAge()+"");

        if(TextUtils.isEmpty(item.getCity())){
            // setGone shows the view when its flag is true and hides it when false, so an empty or
            // null city hides the label.
            holder.setGone(R.id.item_recommend_city,false);
        }else{
            // Long city names are cut down to 3 units by StringUtils.truncate.
            holder.setGone(R.id.item_recommend_city,true)
                    .setText(R.id.item_recommend_city,StringUtils.truncate(item.getCity(),3));
        }


        ImageView btnImg = holder.getView(R.id.item_recommend_btn_img);
        TextView btnTv = holder.getView(R.id.item_recommend_btn_tv);

        // The accost label, icon and red colour appear only when the signed-in user is male and
        // the listed user allows accosting. Every other case shows the chat label with its own
        // icon and colour.
        if (UserManager.getInstance().getUser().getGender() == Gender.MALE && item.isEnableAccost()) {
            holder.setText(R.id.item_recommend_btn_tv,R.string.strikeUpAConversationWith);
            btnImg.setImageResource(R.drawable.ic_home_accost_oranget);
            btnTv.setTextColor(mContext.getResources().getColor(R.color.color_FC3F58));
        } else {
            btnImg.setImageResource(
                    R.drawable.ic_home_chat_oranget);
            btnTv.setTextColor(mContext.getResources().getColor(R.color.color_4D30FE));
            holder.setText(R.id.item_recommend_btn_tv,R.string.chat);
        }

        holder.setGone(R.id.item_recommend_pretty,item.isPretty());
        String tag1 = "",tag2 = "";
        if (item.getTags() != null && item.getTags().size() >  0) {
            if (item.getTags().size() >= 1) {
                tag1 = tagName(item.getTags().get(0));
            }

            if (item.getTags().size() >= 2) {
                tag2 = tagName(item.getTags().get(1));
            }

            // The tags are joined with two spaces so the span offsets can be worked out. With tags
            // of 5 and 6 characters, the first colour covers 0 to 5, the second covers 7 to 13,
            // and the slogan starts after two more spaces. With only one tag, the second span is
            // empty (7 to 7).
            SpannableString  des = new SpannableString(tag1+"  "+tag2+"  "+item.getMomentSlogan());
            des.setSpan(new ForegroundColorSpan(Color.parseColor("#23B577")),0,tag1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            des.setSpan(new ForegroundColorSpan(Color.parseColor("#DB64B8")),tag1.length()+2,tag1.length()+tag2.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            holder.setText(R.id.item_recommend_des,des);
        } else {
            // Without tags the slogan is shown plain, with no colour spans.
            holder.setText(R.id.item_recommend_des,item.getMomentSlogan());
        }



        RecyclerView album = holder.getView(R.id.item_recommend_album);
        if (item.getNormalPics() != null && item.getNormalPics().size() > 0) {
            album.setVisibility(View.VISIBLE);
            // The override of canScrollVertically on the layout manager always returns false.
            album.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });


            // A new adapter holding this item's picture list is created on every bind.
            album.setAdapter(new RecommendAlbumAdapter(R.layout.item_recommendalbum,item.getNormalPics()));


        } else {
            album.setVisibility(View.GONE);
        }

        // Registers the row button with BaseQuickAdapter so that its clicks reach the adapter's
        // child click listener together with the row position.
        holder.addOnClickListener(R.id.item_recommend_btn);


    }

    /**
     * Returns the tag name at idx in the tags array, or an empty string when idx is null or past
     * the end of the array.
     */
    private String tagName(Integer idx){
        if(idx  != null){
            String[] tagArray = mContext.getResources().getStringArray(R.array.tags);
            if(idx >= tagArray.length){
                return "";
            }
            return tagArray[idx];
        }
        return  "";
    }
}
