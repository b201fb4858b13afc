/*
 * Applies a confirmed rename by giving the typed base name its kept suffix back, so song.mp3
 * renamed to track becomes track.mp3. The row at the holder's current position is then refreshed.
 */
package com.elnodor.image.nten.activity;

import com.elnodor.image.nten.view.RenameDialog;

final class RenameConfirmListener implements RenameDialog.OnClickBottomListener {

    final RenameClickListener listener;
    final String suffix;

    RenameConfirmListener(RenameClickListener listener, String suffix) {
        this.listener = listener;
        this.suffix = suffix;
    }

    @Override
    public final void onPositiveClick(final String newName) {
        listener.item.setName(newName + "." + suffix);
        listener.adapter.setData(listener.holder.getAdapterPosition(), listener.item);
    }
}
