/*
 * Base RecyclerView adapter over a list of T that wires optional click and long-click listeners
 * onto each bound row and leaves filling the row to initData in the subclass. The list is replaced
 * wholesale by setData. addData and removeData only send insert and remove notices, so the caller
 * must already have changed the list at that position.
 */
package com.selvovel.interest.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter {

    protected Context context;
    protected WeakReference<RecyclerView.ViewHolder> holder;
    protected int layoutId;
    protected List<T> mDatas = new ArrayList<>();
    protected LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;
    private OnItemLongClickLitener mOnItemLongClickLitener;

    /***
     *构造函数
     * @param context
     * @param datas 数据集合
     * @param layoutId 布局资源ID
     */
    public BaseRecycleAdapter(Context context, List<T> datas,
                              int layoutId) {
        this.mDatas = datas;
        this.layoutId = layoutId;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    public void setOnItemLongClickLitener(OnItemLongClickLitener onItemLongClickLitener) {
        this.mOnItemLongClickLitener = onItemLongClickLitener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns whatever holder the weak reference field points at; no view is inflated here
        // from layoutId or mInflater.
        return holder.get();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Rows are marked not recyclable, so RecyclerView does not reuse this holder for another
        // position.
        holder.setIsRecyclable(false);
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the bind argument,
                    // so a row shifted by later inserts or removes reports where it now sits.
                    int position = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });

        }

        if (mOnItemLongClickLitener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemLongClickLitener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
        initData(holder, position);
    }

    protected abstract void initData(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setData(null) shows no rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    public void addData(int position) {
        notifyItemInserted(position);
    }

    public void removeData(int position) {
        notifyItemRemoved(position);
    }

    public void setData(List<T> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public View getView() {
        return holder.get().itemView;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickLitener {
        void onItemLongClick(View view, int position);
    }
}
