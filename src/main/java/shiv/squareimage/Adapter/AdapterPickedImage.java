/*
 * Shows picked image files in a RecyclerView, loading each through Picasso scaled to fill its view
 * and cropped to the centre. A tap on an image passes the holder's current adapter position to the
 * RvClickListener given in the constructor. The click listener is attached once per holder when it
 * is created, not on every bind, so a recycled holder reports whatever position it holds at tap
 * time.
 */
package shiv.squareimage.Adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import shiv.squareimage.Interface.RvClickListener;
import shiv.squareimage.R;

public class AdapterPickedImage extends RecyclerView.Adapter<AdapterPickedImage.MyViewHolder> {
    ArrayList<File> listImg;
    private Activity activity;
    private RvClickListener rvClickListener;

    public AdapterPickedImage(Activity activity, ArrayList<File> listImg, RvClickListener rvClickListener) {
        this.activity = activity;
        this.listImg = listImg;
        this.rvClickListener = rvClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_picked_image, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // fit() waits for the view to be measured and decodes at that size. Picasso needs fit or
        // an explicit resize before centerCrop, or it throws.
        Picasso.get().load(listImg.get(position))
                .fit()
                .centerCrop()
                .into(holder.ivPicked);
    }


    @Override
    public int getItemCount() {
        return listImg.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicked;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivPicked = itemView.findViewById(R.id.iv_picked_image);

            ivPicked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item is
                    // being removed or not yet laid out, and that value is passed on as is.
                    rvClickListener.onRvClick(getAdapterPosition());
                }
            });

        }
    }
}
