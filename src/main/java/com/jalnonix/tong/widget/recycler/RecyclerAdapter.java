package com.jalnonix.tong.widget.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * A RecyclerView adapter over a list of Data: each row's layout is the view type that
 * getItemViewType gives, its holder's views are bound with ButterKnife, and a tap on a row goes to
 * the listener.
 */
public abstract class RecyclerAdapter<Data> extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder<Data>> {
    private List<Data> mDataList = new ArrayList<>();
    private AdapterListener<Data> mListener;

    /**
     * Keeps the caller's list itself, so later changes to it show after notifyDataSetChanged.
     */
    public void setDataList(List<Data> dataList) {
        // A null list is accepted; getItemCount then reports 0 rows.
        mDataList = dataList;
    }

    public void setListener(AdapterListener<Data> listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned is used as a layout id when the row is inflated.
        return getItemViewType(position, mDataList.get(position));
    }

    /**
     * The layout id of the row at this position.
     */
    protected abstract int getItemViewType(int position, Data data);

    protected abstract ViewHolder<Data> onCreateViewHolder(View root, int viewType);

    @Override
    public ViewHolder<Data> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is inflated as a layout resource, so it has to be a valid layout id.
        View root = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        final ViewHolder<Data> holder = onCreateViewHolder(root, viewType);
        // Binding happens after the subclass has built the holder, so bound fields are not yet set
        // inside its constructor.
        ButterKnife.bind(holder, root);
        root.setOnClickListener(v -> {
            // The position is read at tap time, because holders are reused and rows move. It is
            // NO_POSITION while an update is pending, and then the tap is dropped.
            int position = holder.getAdapterPosition();
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                mListener.onItemClick(holder, mDataList.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder<Data> holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public interface AdapterListener<Data> {
        void onItemClick(ViewHolder<Data> holder, Data data);
    }

    /**
     * No-op implementation, so callers can override only the method they need.
     */
    public static class AdapterListenerImpl<Data> implements AdapterListener<Data> {
        @Override
        public void onItemClick(ViewHolder<Data> holder, Data data) {
        }
    }

    public static abstract class ViewHolder<Data> extends RecyclerView.ViewHolder {
        protected Data mData;
        protected View mView;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
        }

        void bind(Data data) {
            // mData is set before onBind, so subclasses can also read it later, for example in
            // click handlers.
            mData = data;
            onBind(data);
        }

        protected abstract void onBind(Data data);
    }
}
