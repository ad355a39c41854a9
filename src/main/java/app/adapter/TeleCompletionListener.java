/*
 * Completion callback for one row's VideoView. When the clip ends it restores the play icon,
 * clears the item's playing flag, pauses the view and rewinds the player to 1 ms, leaving the row
 * ready to play again.
 */
package app.adapter;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.bean.TeleData;
import csxm.yymy.myspy.R;

public class TeleCompletionListener implements MediaPlayer.OnCompletionListener {
    public final BaseViewHolder holder;
    public final TeleData data;
    public final VideoView view;

    public TeleCompletionListener(BaseViewHolder helper, TeleData data, VideoView vvTeleItemView) {
        this.holder = helper;
        this.data = data;
        this.view = vvTeleItemView;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        holder.setImageResource(R.id.ivTeleItemPlay, R.drawable.bofang3);
        // Clearing the flag stops a later rebind from starting the finished clip again.
        data.playing = false;
        view.pause();
        mediaPlayer.seekTo(1);
    }
}
