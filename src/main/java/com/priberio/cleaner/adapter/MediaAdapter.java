/*
 * Shows media files in a RecyclerView. Items whose type is "TYPE_IMAGE" get an image thumbnail
 * row, and all others get a text row with icon, name, date and size. getItemViewType maps each
 * item's type string to one of two view types, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder tells the holders apart by class. Selection lives in each Media's
 * checked flag: radio-button and row taps only report the item to ICallback, while updateMedia,
 * checkAll and unCheckAll change the flag and redraw the whole list.
 */
package com.priberio.cleaner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.priberio.cleaner.R;
import com.priberio.cleaner.base.BaseAdapter;
import com.priberio.cleaner.entity.Media;
import com.priberio.cleaner.utils.CommonUtils;

import java.util.List;

public class MediaAdapter extends BaseAdapter {
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder. Any type
     * string other than "TYPE_IMAGE", "TYPE_AUDIO" included, maps to TYPE_MUSIC.
     */
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_MUSIC = 2;

    private ICallback callback;
    private Context context;
    private List<Media> mediaList;

    /**
     * Returns the adapter's own list, so the caller sees the checked flags the adapter changes.
     */
    public List<Media> getMediaList() {
        return mediaList;
    }

    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    public MediaAdapter(Context context, List<Media> mediaList) {
        this.context = context;
        this.mediaList = mediaList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_IMAGE) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_image, parent, false);
            return new ImageHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.row_media, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Media currentItem = mediaList.get(position);
        if (holder instanceof ImageHolder) {
            ImageHolder setupHolder = (ImageHolder) holder;
            // The stored path gets the file scheme prefixed, so Glide reads it from local storage.
            Glide.with(context).load("file://" + currentItem.getImage()).into(setupHolder.image);
            // Both branches set the radio button from the item's flag, so a recycled holder never
            // keeps the previous item's selection.
            if (currentItem.isChecked()) setupHolder.rdCheck.setChecked(true);
            else setupHolder.rdCheck.setChecked(false);
            setupHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.openMedia(currentItem);
                }
            });
            // The click only reports the item. The flag changes once updateMedia, checkAll or
            // unCheckAll runs, and the next bind sets the button from it.
            setupHolder.rdCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onClickItem(currentItem);
                }
            });
        } else {
            ViewHolder setupHolder = (ViewHolder) holder;
            // The date is stored as seconds in a string and multiplied by 1000 to give
            // milliseconds, so "120" becomes 120000. A non-numeric string makes parseLong throw
            // NumberFormatException.
            setupHolder.dateMedia.setText(CommonUtils.formatTime(Long.parseLong(currentItem.getDate()) * 1000));
            setupHolder.nameMedia.setText(currentItem.getName().substring(0, findChar(currentItem.getName())));
            setupHolder.sizeMedia.setText(CommonUtils.formatData(currentItem.getSize()));
            if (currentItem.getType().equals("TYPE_AUDIO")) {
                setupHolder.iconMedia.setImageResource(R.drawable.ic_audio);
            } else {
                setupHolder.iconMedia.setImageResource(R.drawable.ic_play);
            }
            setupHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.openMedia(currentItem);
                }
            });
            if (currentItem.isChecked()) {
                setupHolder.rdCheck.setChecked(true);
            } else {
                setupHolder.rdCheck.setChecked(false);
            }
            setupHolder.rdCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onClickItem(currentItem);
                }
            });
        }
    }

    /**
     * Returns where the shown name ends: the position of the first "-", or the full length if
     * there is none. For "song-live.mp3" it returns 4, which gives "song". For "song.mp3" it
     * returns 8, which gives the whole name.
     */
    private int findChar(String name) {
        int pos = name.indexOf("-");
        if (pos == -1) {
            return name.length();
        }
        return pos;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mediaList == null ? 0 : mediaList.size();
    }

    public void updateList(List<Media> mediaList) {
        this.mediaList = mediaList;
        notifyDataSetChanged();
    }

    public void checkAll() {
        for (Media media : mediaList) {
            media.setChecked(true);
        }
        notifyDataSetChanged();
    }

    public void unCheckAll() {
        for (Media media : mediaList) {
            media.setChecked(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Toggles the flag of the list entry equal to media, based on the argument's own flag. media
     * must be in the list, because indexOf otherwise returns -1 and get(-1) throws.
     */
    public void updateMedia(Media media) {
        if (media.isChecked()) {
            mediaList.get(mediaList.indexOf(media)).setChecked(false);
        } else {
            mediaList.get(mediaList.indexOf(media)).setChecked(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The type string is compared exactly, so any other spelling or case falls to TYPE_MUSIC.
        if (mediaList.get(position).getType().equals("TYPE_IMAGE")) {
            return TYPE_IMAGE;
        } else {
            return TYPE_MUSIC;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iconMedia)
        ImageView iconMedia;
        @BindView(R.id.nameMedia)
        TextView nameMedia;
        @BindView(R.id.dateMedia)
        TextView dateMedia;
        @BindView(R.id.sizeMedia)
        TextView sizeMedia;
        @BindView(R.id.rdCheck)
        RadioButton rdCheck;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private RadioButton rdCheck;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.bg_plane);
            rdCheck = itemView.findViewById(R.id.rdCheck);
        }
    }

    /**
     * onClickItem is called for a tap on the radio button, and openMedia for a tap on the row.
     */
    public interface ICallback {
        void onClickItem(Media media);

        void openMedia(Media media);
    }
}
