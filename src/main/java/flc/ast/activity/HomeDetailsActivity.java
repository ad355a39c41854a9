/*
 * Fills a details screen from the movie resource held in the static myBean. It loads the
 * thumbnail, poster and background through Glide, writes the name in 《》, the labelled actor and
 * release-date lines, up to two tags and the description, and feeds the actor list to a horizontal
 * RecyclerView. The share button sends the bean's URL through an ACTION_SEND chooser.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;

import csxm.yymy.myspy.R;

import flc.ast.BaseAc;
import flc.ast.adapter.ActorAdapter;
import flc.ast.databinding.ActivityHomeDetailsBinding;
import flc.ast.utils.MyStkResMovieExtra;

import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBeanExtraData;

public class HomeDetailsActivity extends BaseAc<ActivityHomeDetailsBinding> {

    /**
     * Static, so its value stays available to initData and the share click; null leaves the screen
     * empty and makes share do nothing.
     */
    public static StkResBeanExtraData<MyStkResMovieExtra> myBean;
    private ActorAdapter actorAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_home_details;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.secondContainer);
        mDataBinding.ivHomeDetailsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivHomeDetailsShare.setOnClickListener(this);
        // Horizontal, non-reversed layout so the actors scroll sideways in one row.
        mDataBinding.rvHomeDetailsActor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        actorAdapter = new ActorAdapter();
        mDataBinding.rvHomeDetailsActor.setAdapter(actorAdapter);
    }

    @Override
    public void initData() {
        if (myBean == null) {
            return;
        }
        // The same thumb URL fills both the thumbnail and the poster view.
        Glide.with(this).load(myBean.getThumbUrl()).into(mDataBinding.ivHomeDetailsThumb);
        Glide.with(this).load(myBean.getThumbUrl()).into(mDataBinding.ivHomeDetailsPoster);
        mDataBinding.tvHomeDetailsName.setText("《" + myBean.getName() + "》");
        // The director label is followed by the bean's getActor() value.
        mDataBinding.tvHomeDetailsDirector.setText(getString(R.string.director_text) + " " + myBean.getActor());
        mDataBinding.tvHomeDetailsDate.setText(getString(R.string.date_text) + " " + myBean.getExtraData().releaseDate);
        // A tag the bean does not carry stays blank.
        List<String> tagNames = myBean.getTagNameList();
        mDataBinding.tvHomeDetailsTag1.setText(tagNames.size() > 0 ? tagNames.get(0) : "");
        mDataBinding.tvHomeDetailsTag2.setText(tagNames.size() > 1 ? tagNames.get(1) : "");
        // The actor list comes from the extra data, as do the release date and background image.
        actorAdapter.setList(myBean.getExtraData().actorList);
        mDataBinding.tvHomeDetailsDesc.setText(myBean.getDesc());
        Glide.with(this).load(myBean.getExtraData().bgImage).into(mDataBinding.ivHomeDetailsBg);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivHomeDetailsShare) {
            if (myBean == null) {
                return;
            }
            shareUrl(myBean.getUrl());
        }
    }

    private void shareUrl(String url) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // Sent as plain text, so the chooser lists apps that accept text.
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }
}
