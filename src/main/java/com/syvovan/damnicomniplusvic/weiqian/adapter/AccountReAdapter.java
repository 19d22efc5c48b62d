/*
 * Shows a list of Weibo users as rows with an avatar, a screen name and an add-or-delete button,
 * and passes button clicks on to a listener. setList replaces the list and refreshes every row.
 * Each bind loads the large avatar with Glide, sets the name, and marks the button with tag 1 or 2
 * depending on whether the name is empty. The click handler reads that tag back to choose between
 * the listener's add and del calls.
 */
package com.syvovan.damnicomniplusvic.weiqian.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvovan.damnicomniplusvic.weiqian.R;
import com.syvovan.damnicomniplusvic.weiqian.customview.RoundImageView;
import com.sina.weibo.sdk.openapi.models.User;

import java.util.List;

public class AccountReAdapter extends RecyclerView.Adapter {
    /**
     * Null until setList is called; until then getItemCount reports zero rows.
     */
    List<User> mList;
    ClickEvent mClickEvent;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(parent.getContext()).inflate(R.layout.account_recycle_item,parent,false);
        return new AccountViewholder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
       AccountViewholder viewholder= (AccountViewholder) holder;
        User bean =mList.get(position);
        Glide.with(holder.itemView.getContext()).
                load(bean.avatar_large).
                into(viewholder.headimg);
        viewholder.nickname.setText(bean.screen_name);
        // A user with a non-empty screen name gets tag 1 and the fensi background, so a click
        // deletes it; a null or empty name gets tag 2 and the tianjia background, so a click calls
        // add.
        if(bean.screen_name!=null&&!bean.screen_name.equals("")){
            viewholder.addordel.setBackgroundResource(R.drawable.fensi);
            viewholder.addordel.setTag(1);
        }else{
            viewholder.addordel.setBackgroundResource(R.drawable.tianjia);
            viewholder.addordel.setTag(2);
        }
        viewholder.addordel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a ClickEvent is set are ignored.
                if(mClickEvent==null){
                    return;
                }
                if(((Integer)v.getTag())==2){
                    mClickEvent.add();
                    Log.i("AccountReAdapter", "onClick: login");
                } else{
                    // position is the value captured when this row was bound, handed to the
                    // listener as the index to delete.
                    mClickEvent.del(position);
                }
            }
        });


    }

    public void setList(List<User> list){
        mList=list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }

    static class AccountViewholder extends RecyclerView.ViewHolder{
        @Bind(R.id.account_item_nickname)
        TextView nickname;
        @Bind(R.id.account_item_headimg)
        RoundImageView headimg;
        @Bind(R.id.account_item_add_del)
        Button addordel;
        public AccountViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public interface ClickEvent{
        void add();
        void del(int position);
    }
    public void setClickEvent(ClickEvent clickEvent){
        mClickEvent=clickEvent;
    }
}
