/*
 * Lists search results by screen name, each row with an add image whose click reports the row's
 * position to an AddClickListener. setList swaps in a new list and redraws every row, and binding
 * fills the nickname and attaches the click handler.
 */
package com.syvovan.damnicomniplusvic.weiqian.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syvovan.damnicomniplusvic.weiqian.Bean.SearchAccountBean;
import com.syvovan.damnicomniplusvic.weiqian.R;

import java.util.List;

public class SearchReAdapter extends RecyclerView.Adapter{
    /**
     * getItemCount reads this list's size directly, so setList must have supplied a list before
     * the adapter is asked for its count.
     */
    private List<SearchAccountBean> mList;
    private AddClickListener mAddClickListener;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(parent.getContext()).inflate(R.layout.search_recycle_item,parent,false);
        return new SViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SViewHolder viewholder= (SViewHolder) holder;
        SearchAccountBean bean =mList.get(position);
        viewholder.nickname.setText(bean.getScreen_name());
        viewholder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before setAddClickListener is called do nothing; after that, the
                // position captured at bind time is passed on.
                if(mAddClickListener!=null){
                    mAddClickListener.add(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    public void setList(List<SearchAccountBean> list){
     mList=list;
        this.notifyDataSetChanged();
    }
    /**
     * Not static, so each holder keeps a reference to its adapter.
     */
    class SViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.search_item_add)
        ImageView add;
        @Bind(R.id.search_item_nickname)
        TextView nickname;
        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public void setAddClickListener(AddClickListener listener){
        mAddClickListener=listener;
    }
    public interface AddClickListener{
        void add(int position);
    }
}
