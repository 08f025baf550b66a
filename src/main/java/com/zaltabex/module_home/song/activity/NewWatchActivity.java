/*
 * Opens a screen listing the images for a title passed in by the launching intent, and lets the
 * user page through them full screen. initView derives the search title from the intent and asks
 * SongModel for matching RoomOneEntity rows through LiveData. Each delivered list goes to
 * initImage, which collects the non-empty oss_file values into image_list. Both the list adapter
 * and the click handler read image_list, so the viewer pages in the same order the list shows.
 */
package com.zaltabex.module_home.song.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2;
import com.zaltabex.module_home.R;
import com.zaltabex.module_home.databinding.ActivityNewWatchBinding;
import com.zaltabex.module_home.model.ResumesModelFactory;
import com.zaltabex.module_home.model.SongModel;
import com.zaltabex.module_home.song.adapter.DetailedSongPictureAdapter;
import com.teldalin.custom.adapter.find_id.OnItemClickListener;
import com.teldalin.custom.adapter.find_id.RVBaseAdapter;
import com.teldalin.model_adapter.room.entity.RoomOneEntity;
import com.king.image.imageviewer.ImageViewer;
import com.king.image.imageviewer.loader.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewWatchActivity extends BaseViewModelActivity2<SongModel, ActivityNewWatchBinding> {
    /**
     * Intent extra key written by start and read by initView; both must use it for the title to
     * arrive.
     */
    private static final String TYPE_TITLE_KEY = "TYPE_TITLE_KEY";
    private List<String> image_list = new ArrayList<>();
    private DetailedSongPictureAdapter pictureAdapter;

    /**
     * Launch helper; initView drops the text from the title's last hyphen onward.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, NewWatchActivity.class);
        intent.putExtra(TYPE_TITLE_KEY, title);
        context.startActivity(intent);
    }

    @Override
    protected SongModel createViewModel() {
        // The factory builds SongModel, and the provider keeps one instance for this activity
        // across configuration changes.
        return new ViewModelProvider(this, new ResumesModelFactory()).get(SongModel.class);
    }

    @Override
    protected ActivityNewWatchBinding createViewBinding() {
        return ActivityNewWatchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        MyStatusBarUtils.setStatusBar(this, "#00000000");
        String typeTitle = getIntent().getStringExtra(TYPE_TITLE_KEY);
        String analysis_title = "暗香";
        if (!TextUtils.isEmpty(typeTitle)) {
            // Keeps the text before the last hyphen, so "Rain-3" becomes "Rain"; a null or empty
            // extra leaves the fixed default title.
            analysis_title = typeTitle.substring(0, typeTitle.lastIndexOf("-"));
        }
        binding.myActionBar.setTitle(analysis_title);
        // With this activity as lifecycle owner, delivery stops once it is destroyed; each
        // delivered list is logged as JSON before being shown.
        model.getNewSong(analysis_title).observe(this, new Observer<List<RoomOneEntity>>() {
            @Override
            public void onChanged(List<RoomOneEntity> roomOneEntities) {
                LogUtils.json(roomOneEntities);
                initImage(roomOneEntities);
            }
        });
    }

    private void initImage(List<RoomOneEntity> roomOneEntities) {
        for (RoomOneEntity bean : roomOneEntities) {
            // Rows without an image path are skipped, so the list and the viewer hold only usable
            // entries.
            if (!TextUtils.isEmpty(bean.getOss_file())) {
                image_list.add(bean.getOss_file());
            }
        }
        // With no images the adapter is never set and the list stays empty.
        if (image_list.size() > 0) {
            pictureAdapter = new DetailedSongPictureAdapter(image_list, 2);
            binding.rvImage.setLayoutManager(new LinearLayoutManager(this));
            binding.rvImage.setAdapter(pictureAdapter);
            pictureAdapter.setOnItemClick(new OnItemClickListener<String>() {
                @Override
                public void onItemClick(RVBaseAdapter<String> adapter, View view, String itemData, int position) {
                    // The viewer gets the whole image_list and opens on the tapped position, so
                    // list order and viewer order match.
                    ImageViewer.load(image_list)
                            .imageLoader(new GlideImageLoader())
                            .selection(position)
                            .placeholder(R.mipmap.ic_loading)
                            .error(R.mipmap.ic_error)
                            .start(NewWatchActivity.this);
                }
            });
        }
    }
}
