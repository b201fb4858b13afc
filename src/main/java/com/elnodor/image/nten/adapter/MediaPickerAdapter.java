/*
 * Shows media items as checkable rows and keeps the selection at or below maxCount. A row tap goes
 * to onItemClick, which edits selectedItems, refreshes the changed rows with notifyItemChanged and
 * reports the new count or the limit to the SelectionListener. convert then redraws each row's
 * check box from that same list. With maxCount 1, a tap on another item swaps the selection
 * instead of being refused.
 */
package com.elnodor.image.nten.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gnnghson.puoyiakt.iitgi.R;
import com.elnodor.image.nten.entity.MediaModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.ArrayList;
import java.util.List;

//媒体选择器适配器
public class MediaPickerAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> implements OnItemClickListener {

    /**
     * Cap on selectedItems; with 1 the adapter works as single choice, where a new tap replaces
     * the old pick.
     */
    private final int maxCount;
    /**
     * Shared by onItemClick, convert and getSelectedItems; membership is tested with contains, so
     * matching follows MediaModel's equals.
     */
    private final ArrayList<MediaModel> selectedItems = new ArrayList<>();
    private SelectionListener listener;

    public MediaPickerAdapter(List<MediaModel> paths, int maxCount) {
        super(R.layout.item_picker_media, paths);
        setOnItemClickListener(this);
        this.maxCount = maxCount;
    }
    public MediaPickerAdapter(List<MediaModel> paths, int maxCount,ArrayList<MediaModel> selectedList) {
        super(R.layout.item_picker_media, paths);
        setOnItemClickListener(this);
        this.maxCount = maxCount;
        selectedItems.clear();
        // Preselected items are copied into the adapter's own list, so later edits to the caller's
        // list don't change the selection.
        selectedItems.addAll(selectedList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MediaModel mediaModel = getItem(position);

        if (selectedItems.contains(mediaModel)) {
            selectedItems.remove(mediaModel);
            notifyItemChanged(position);
            if (listener != null) {
                listener.onSelectionChanged(selectedItems.size());
            }
        } else if (maxCount == 1 && selectedItems.size() == maxCount) {
            // The old item's position is read before clear, because once cleared it can no longer
            // be reached through selectedItems.
            int removedPosition = getItemPosition(selectedItems.get(0));
            selectedItems.clear();
            notifyItemChanged(removedPosition);
            selectedItems.add(mediaModel);
            notifyItemChanged(position);
            if (listener != null) {
                listener.onSelectionChanged(selectedItems.size());
            }
        } else if (selectedItems.size() == maxCount) {
            if (listener != null) {
                listener.onLimitReached();
            }
        } else {
            selectedItems.add(mediaModel);
            notifyItemChanged(position);
            if (listener != null) {
                listener.onSelectionChanged(selectedItems.size());
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel mediaModel) {
        QMUIRadiusImageView2 imageView2 = holder.getView(R.id.qiv2_item);
        if (mediaModel.getFlag() == 1) {
            // A load still pending for the row's earlier item would cover the icon later.
            Glide.with(getContext()).clear(imageView2);
            imageView2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView2.setImageResource(R.drawable.icon_audio);
        } else {
            imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext())
                    .load(mediaModel.getPath())
                    .into(imageView2);
        }
        CheckBox checkBox = holder.getView(R.id.cb_item);
        checkBox.clearFocus();
        // Rows are reused, so the check state is set from selectedItems on every bind rather than
        // left over from an earlier item.
        checkBox.setChecked(selectedItems.contains(mediaModel));

        TextView textView = holder.getView(R.id.tv_item);
        // The duration label shows for any flag other than 0, which includes the audio rows with
        // flag 1.
        if (mediaModel.getFlag() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(mediaModel.getDuration());
        }

    }

    public ArrayList<MediaModel> getSelectedItems() {
        // Returns the adapter's own list, not a copy, so changing it alters what convert checks
        // and what onItemClick counts.
        return selectedItems;
    }

    public void setOnSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    public interface SelectionListener {
        void onSelectionChanged(int selectedCount);

        void onLimitReached();
    }
}
