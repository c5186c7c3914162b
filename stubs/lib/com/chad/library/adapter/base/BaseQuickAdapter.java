// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseQuickAdapter):
// a RecyclerView adapter over a list with one item layout, a header row, an empty view, a
// load-more footer and item / child click listeners, limited to what the app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rows run as header row, data rows, then a load-more footer. While data is empty and an empty
 * view is set, that one row replaces all others. Positions given to convert and to the item click
 * listener have the header row subtracted.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x00000111;
    private static final int LOADING_VIEW = 0x00000222;
    private static final int EMPTY_VIEW = 0x00000555;

    private static final int LOAD_MORE_DEFAULT = 0;
    private static final int LOAD_MORE_LOADING = 1;
    private static final int LOAD_MORE_FAIL = 2;
    private static final int LOAD_MORE_END = 3;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;

    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mLoadMoreRecyclerView;
    private int mLoadMoreStatus = LOAD_MORE_DEFAULT;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        // The list is kept, not copied: callers that change it afterwards only notify.
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mLoadMoreStatus = LOAD_MORE_DEFAULT;
        }
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int oldSize = mData.size();
        mData.addAll(newData);
        if (oldSize == 0) {
            // The empty view or the missing footer changes the row count in other ways.
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderLayoutCount() + oldSize, newData.size());
        }
    }

    public void setData(int index, @NonNull T data) {
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position + getHeaderLayoutCount());
        }
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    /**
     * Shown in place of every row while the data is empty.
     */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mEmptyLayout.addView(emptyView, lp);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /**
     * A footer row follows the data; when it is bound the listener is asked for the next page,
     * once, until loadMoreComplete / loadMoreFail / loadMoreEnd reports the outcome.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mLoadMoreRecyclerView = recyclerView;
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        setLoadMoreStatus(LOAD_MORE_DEFAULT);
    }

    public void loadMoreEnd() {
        setLoadMoreStatus(LOAD_MORE_END);
    }

    public void loadMoreFail() {
        setLoadMoreStatus(LOAD_MORE_FAIL);
    }

    private void setLoadMoreStatus(int status) {
        mLoadMoreStatus = status;
        if (getLoadMoreViewCount() > 0) {
            notifyItemChanged(getHeaderLayoutCount() + mData.size());
        }
    }

    int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getLoadMoreViewCount() {
        return mRequestLoadMoreListener == null || mData.isEmpty() ? 0 : 1;
    }

    private boolean isEmptyViewShown() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (isEmptyViewShown()) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyViewShown()) {
            return EMPTY_VIEW;
        }
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        if (position - headers < mData.size()) {
            return 0;
        }
        return LOADING_VIEW;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        BaseViewHolder holder;
        switch (viewType) {
            case HEADER_VIEW:
                holder = new BaseViewHolder(detached(mHeaderLayout));
                break;
            case EMPTY_VIEW:
                holder = new BaseViewHolder(detached(mEmptyLayout));
                break;
            case LOADING_VIEW:
                holder = new BaseViewHolder(createLoadMoreView(parent.getContext()));
                break;
            default:
                holder = new BaseViewHolder(getItemView(mLayoutResId, parent));
                break;
        }
        holder.setAdapter(this);
        // Every holder is a plain BaseViewHolder cast to K, so an adapter declared with a
        // BaseViewHolder subclass fails with ClassCastException where K is used. The library
        // instead creates the K subclass by reflection.
        return (K) holder;
    }

    /**
     * Header and empty layouts are single views; a holder created again for them takes them over.
     */
    private static View detached(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    /**
     * The footer is a plain TextView with fixed texts, not the library's LoadMoreView layout.
     */
    private View createLoadMoreView(Context context) {
        TextView view = new TextView(context);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> {
            if (mLoadMoreStatus == LOAD_MORE_FAIL) {
                setLoadMoreStatus(LOAD_MORE_DEFAULT);
            }
        });
        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                bindLoadMore((TextView) holder.itemView);
                break;
            default:
                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(v -> {
                        int adapterPosition = holder.getAdapterPosition();
                        if (mOnItemClickListener == null || adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        mOnItemClickListener.onItemClick(this, v, adapterPosition - getHeaderLayoutCount());
                    });
                }
                convert(holder, mData.get(position - getHeaderLayoutCount()));
                break;
        }
    }

    private void bindLoadMore(TextView view) {
        switch (mLoadMoreStatus) {
            case LOAD_MORE_FAIL:
                view.setText("加载失败，点击重试");
                break;
            case LOAD_MORE_END:
                view.setText("没有更多数据了");
                break;
            default:
                view.setText("正在加载...");
                break;
        }
        if (mLoadMoreStatus == LOAD_MORE_DEFAULT && mRequestLoadMoreListener != null) {
            mLoadMoreStatus = LOAD_MORE_LOADING;
            // Posted so the listener does not change the adapter in the middle of a layout pass.
            final RequestLoadMoreListener listener = mRequestLoadMoreListener;
            if (mLoadMoreRecyclerView != null) {
                mLoadMoreRecyclerView.post(listener::onLoadMoreRequested);
            } else {
                view.post(listener::onLoadMoreRequested);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup itemLookup = gridManager.getSpanSizeLookup();
            // Header, empty view and footer take a whole row.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == 0) {
                        return itemLookup.getSpanSize(position);
                    }
                    return gridManager.getSpanCount();
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
