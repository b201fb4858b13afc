/*
 * Supplies the ad SDK with a custom dislike dialog: the SDK inflates dlg_dislike_custom and is
 * told the list id lv_dislike_custom. The constructor flattens the ad's nested reasons into one
 * list, which the inner adapter shows as centred black text rows; tapping a row closes the dialog
 * and hands the chosen FilterWord to the listener from setListener.
 */
package com.elnodor.image.nten.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.gnnghson.puoyiakt.iitgi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义不喜欢弹窗，以列表展示不喜欢原因
 */
public class DislikeDialog extends TTDislikeDialogAbstract {
    final DislikeInfo dislikeInfo; //不喜欢信息
    final List<FilterWord> filterWords; //不喜欢原因列表
    final PersonalizationPrompt personalizationPrompt; //个性化提示
    private FilterWordListener listener;//点击“选项”后的接口回调

    public interface FilterWordListener {
        void onWordSelected(FilterWord word);
    }

    public interface ShowListener {

    }


    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        // Flattened once at construction, so the adapter indexes a plain list and never sees an
        // entry that has second-level options.
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * Recursive depth-first walk in which an entry with second options is replaced by its leaf
     * options, in order; for example [A, B(B1, B2), C] becomes [A, B1, B2, C]. A null list at any
     * level contributes nothing, so a null input gives an empty list.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> filterWords) {
        List<FilterWord> list = new ArrayList<>();
        if (filterWords != null) {
            for (FilterWord fw : filterWords) {
                if (fw.hasSecondOptions()) {
                    list.addAll(flattenFilterWords(fw.getOptions()));
                } else {
                    list.add(fw);
                }
            }
        }
        return list;
    }

    public void setListener(FilterWordListener listener) {
        this.listener = listener;
    }

    public void setShowListener(ShowListener showListener) {
    }

    /**
     * 布局内容为dlg_dislike_custom, 以名为 lv_dislike_custom 列表展示伪下拉。
     *
     * @return 自定义的布局ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    /**
     * 布局参数
     *
     * @return 返回null，使用默认布局参数
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    /**
     * 以ListView展示不喜欢原因
     *
     * @return ListView所在的布局id数组
     */
    @Override
    public int[] getTTDislikeListViewIds() {
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast relies on lv_dislike_custom in the layout being a TTDislikeListView, the same
        // id returned by getTTDislikeListViewIds.
        TTDislikeListView dislikeListView = (TTDislikeListView) findViewById(R.id.lv_dislike_custom);
        dislikeListView.setAdapter(new FilterWordAdapter());
        dislikeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before the callback, so the dialog is already closing when the
                // listener runs.
                dismiss();
                if (listener != null) {
                    FilterWord filterWord = null;
                    // A failed lookup or cast is swallowed, and the listener is then called with
                    // null.
                    try {
                        Object itemObj = parent.getAdapter().getItem(position);
                        filterWord = (FilterWord) itemObj;
                    } catch (Throwable e) {

                    }
                    listener.onWordSelected(filterWord);
                }

            }
        });

    }

    /**
     * Item ids are simply the positions in filterWords.
     */
    class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord) getItem(position);
            // Each call builds a new TextView with 40 pixel padding on all sides, showing only the
            // reason's name.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());//使用filterWord里的名称
            return textView;
        }
    }
}
