/*
 * Shows the background choices as a RecyclerView of image tiles, one per Model, each drawn from
 * that entry's backgroundColor resource id. Position 0 is the reset tile and gets an inset on
 * every side, while every other position gets plain full-size params. The list and activity come
 * from the constructor and are kept by reference, not copied.
 */
package shiv.squareimage.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import shiv.squareimage.Model.Model;
import shiv.squareimage.R;

public class AdapterBackgroundImageData extends RecyclerView.Adapter<AdapterBackgroundImageData.MyViewHolder> {
    /**
     * Read on every bind and by getItemCount, so later changes to the caller's list show once the
     * adapter is notified.
     */
    ArrayList<Model> arrayListBackgroundColor;
    Activity activity;

    public AdapterBackgroundImageData(ArrayList<Model> arrayListBackgroundColor, Activity activity) {
        this.activity = activity;
        this.arrayListBackgroundColor = arrayListBackgroundColor;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.custom_background_image_data, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The id is loaded as an image for every position, including position 0, before the layout
        // params are chosen.
        holder.imgBackgroundData.setImageResource(arrayListBackgroundColor.get(position).backgroundColor);
        if (position == 0) {
            setResetBackgroundImage(holder);
        } else {
            // A recycled holder may have been the reset icon's, so its inset is taken off again.
            holder.imgBackgroundData.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    private void setResetBackgroundImage(MyViewHolder holder) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // setMargins takes pixels, so 30 here is 30 px on every side, not 30 dp.
        layoutParams.setMargins(30, 30, 30, 30);
        holder.imgBackgroundData.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no tiles, including no reset tile.
        return arrayListBackgroundColor.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_background_data)
        ImageView imgBackgroundData;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
